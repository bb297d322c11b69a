package app.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Map;

import org.junit.Test;

public class ContainerRegistryTest {
    private static Container named(String name) {
        return new Container() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public void initialize(Map<String, Object> arguments) {
            }
        };
    }

    @Test
    public void getInstanceIsOneSharedRegistry() {
        assertSame(ContainerRegistry.getInstance(), ContainerRegistry.getInstance());
    }

    @Test
    public void getContainerGivesTheNamedContainerOrNull() {
        ContainerRegistry registry = new ContainerRegistry();
        Container a = named("a");
        registry.containers.put("a", a);
        assertSame(a, registry.getContainer("a"));
        assertNull(registry.getContainer("b"));
    }

    @Test
    public void toStringListsActiveContainers() {
        ContainerRegistry registry = new ContainerRegistry();
        registry.activeContainers.add(named("a"));
        registry.activeContainers.add(named("b"));
        assertEquals("activeContainers=2, [a,b,]", registry.toString());
    }
}
