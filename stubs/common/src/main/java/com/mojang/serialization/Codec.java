// Stand-in for Mojang DataFixerUpper's Codec: reads a value from datapack JSON and refuses what does not fit.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import net.minecraft.resources.ResourceKey;

import java.util.function.Function;

public interface Codec<A> {
    /**
     * Failures throw IllegalArgumentException here, whereas DataFixerUpper's decode takes
     * DynamicOps and reports failure in a DataResult.
     */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            int value = json.getAsInt();
            if (value < min || value > max) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            }
            return value;
        };
    }

    @SuppressWarnings("unchecked")
    static <T, A> Codec<A> dispatch(ResourceKey<T> registry, Function<T, Codec<?>> codecOf) {
        return json -> {
            String type = json.getAsJsonObject().get("type").getAsString();
            T entry = registry.get(type);
            if (entry == null) {
                throw new IllegalArgumentException("Unknown type: " + type);
            }
            return (A) codecOf.apply(entry).decode(json);
        };
    }
}
