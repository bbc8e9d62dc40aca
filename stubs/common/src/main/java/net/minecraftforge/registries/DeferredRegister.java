// Stand-in for Forge's DeferredRegister: creates its entries under "modid:name" when the host fires registration.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final ResourceKey<T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>(modid + ":" + name, factory);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.register(this);
    }

    /**
     * Every RegisterEvent adds all entries here, whatever its registry, whereas Forge's
     * DeferredRegister acts only on the event for its own registry.
     */
    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        for (RegistryObject<? extends T> entry : entries) {
            registry.register(entry.id, entry.create());
        }
    }
}
