// Stand-in for Minecraft's ResourceKey of a registry; here the key also holds that registry's entries by "namespace:path".
package net.minecraft.resources;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ResourceKey<T> {
    private final Map<String, T> entries = new LinkedHashMap<>();

    public void register(String name, T value) {
        entries.put(name, value);
    }

    public T get(String name) {
        return entries.get(name);
    }

    public Set<String> names() {
        return entries.keySet();
    }
}
