// Stand-in for Minecraft's Holder: a registry entry under its name; the game's own trees have no value here.
package net.minecraft.core;

public final class Holder<T> {
    private final String name;
    private final T value;

    public Holder(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T m_203334_() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
