/*
 * Checks three things: the shared registry instance, lookup by name in the containers map, and the
 * text toString gives for the active containers.
 */
package app.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import testing.NamedContainer;

public class ContainerRegistryTest {
    @Test
    public void getInstanceIsOneSharedRegistry() {
        assertSame(ContainerRegistry.getInstance(), ContainerRegistry.getInstance());
    }

    @Test
    public void getContainerGivesTheNamedContainerOrNull() {
        ContainerRegistry registry = new ContainerRegistry();
        Container a = new NamedContainer("a");
        // The map is filled directly, so only the lookup done by getContainer is under test.
        registry.containers.put("a", a);
        assertSame(a, registry.getContainer("a"));
        assertNull(registry.getContainer("b"));
    }

    @Test
    public void toStringListsActiveContainers() {
        ContainerRegistry registry = new ContainerRegistry();
        registry.activeContainers.add(new NamedContainer("a"));
        registry.activeContainers.add(new NamedContainer("b"));
        // Every active container is followed by a comma, the last one too.
        assertEquals("activeContainers=2, [a,b,]", registry.toString());
    }
}
