/*
 * Keeps containers by name, plus a separate ordered list of active ones, and offers one shared
 * registry through a holder class.
 */
package app.containers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ContainerRegistry {
    public final Map<String, Container> containers = new HashMap<>();
    public final LinkedList<Container> activeContainers = new LinkedList<>();

    // Holds the lazily created shared instance.
    public static class Holder {
        public static final ContainerRegistry instance = new ContainerRegistry();
    }

    public ContainerRegistry() {
    }

    /**
     * Always returns the same holder instance, though the public constructor can still create
     * separate registries.
     */
    public static ContainerRegistry getInstance() {
        return Holder.instance;
    }

    public Container getContainer(String name) {
        // Returns null for a name with no entry.
        if (containers.containsKey(name)) {
            return containers.get(name);
        }

        return null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("activeContainers=" + activeContainers.size() + ", [");

        // Each name gets a trailing comma, so active containers a and b print as
        // activeContainers=2, [a,b,].
        activeContainers.forEach(container -> builder.append(container.getName() + ","));

        return builder.append("]").toString();
    }
}
