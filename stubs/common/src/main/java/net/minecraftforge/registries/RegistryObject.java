// Stand-in for Forge's RegistryObject: the entry its DeferredRegister created, once the host fired registration.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;

import java.util.Optional;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    final String id;
    private final Supplier<? extends T> factory;
    private Holder<T> holder;

    RegistryObject(String id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /**
     * Calls the factory itself; Forge's object instead fetches the entry from the registry.
     */
    T create() {
        holder = new Holder<>(id, factory.get());
        return holder.m_203334_();
    }

    @Override
    public T get() {
        if (holder == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return holder.m_203334_();
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }
}
