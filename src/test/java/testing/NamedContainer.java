/*
 * Implements Container with a fixed name given at construction and an initialize that ignores its
 * arguments.
 */
package testing;

import app.containers.Container;

import java.util.Map;

/** A container as the registry's caller implements it. */
public final class NamedContainer implements Container {
    private final String name;

    public NamedContainer(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void initialize(Map<String, Object> arguments) {
    }
}
