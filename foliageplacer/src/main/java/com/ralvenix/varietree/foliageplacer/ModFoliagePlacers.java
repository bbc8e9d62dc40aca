/*
 * Declares the mod's eight foliage placer types on one deferred register under the mod id. Each
 * entry pairs a name with a factory that wraps that placer's codec in a FoliagePlacerType. The
 * factories run only when the host posts registration, after Varietree's constructor has attached
 * the register to the mod event bus. Before that, calling get() on any of these fields throws, so
 * nothing may read them during class loading or mod construction.
 */
package com.ralvenix.varietree.foliageplacer;

import com.ralvenix.varietree.Varietree;
import com.ralvenix.varietree.foliageplacer.birch.BigBirchFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.birch.LollipopBirchFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.birch.RodBirchFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.oak.LollipopOakFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.oak.SandwichOakFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.oak.ShortOakFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.spruce.CandleSpruceFoliagePlacer;
import com.ralvenix.varietree.foliageplacer.spruce.XmasSpruceFoliagePlacer;

import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFoliagePlacers {
    /**
     * The mod id becomes the namespace of every entry, so datapack JSON must name these types in
     * its "type" field as "varietree:" followed by the registered name.
     */
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS = DeferredRegister.create(ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES, Varietree.MOD_ID);

    /**
     * Each name here is what datapacks and the tests refer to. Renaming one makes any JSON that
     * uses the old name fail to decode, since the codec finds placer types by this name.
     */
    public static final RegistryObject<FoliagePlacerType<BigBirchFoliagePlacer>> BIG_BIRCH_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("big_birch_foliage_placer", () -> new FoliagePlacerType<>(BigBirchFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<LollipopBirchFoliagePlacer>> LOLLIPOP_BIRCH_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("lollipop_birch_foliage_placer", () -> new FoliagePlacerType<>(LollipopBirchFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<RodBirchFoliagePlacer>> ROD_BIRCH_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("rod_birch_foliage_placer", () -> new FoliagePlacerType<>(RodBirchFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<LollipopOakFoliagePlacer>> LOLLIPOP_OAK_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("lollipop_oak_foliage_placer", () -> new FoliagePlacerType<>(LollipopOakFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<SandwichOakFoliagePlacer>> SANDWICH_OAK_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("sandwich_oak_foliage_placer", () -> new FoliagePlacerType<>(SandwichOakFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<ShortOakFoliagePlacer>> SHORT_OAK_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("short_oak_foliage_placer", () -> new FoliagePlacerType<>(ShortOakFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<CandleSpruceFoliagePlacer>> CANDLE_SPRUCE_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("candle_spruce_foliage_placer", () -> new FoliagePlacerType<>(CandleSpruceFoliagePlacer.CODEC));
    public static final RegistryObject<FoliagePlacerType<XmasSpruceFoliagePlacer>> XMAS_SPRUCE_FOLIAGE_PLACER = FOLIAGE_PLACERS.register("xmas_spruce_foliage_placer", () -> new FoliagePlacerType<>(XmasSpruceFoliagePlacer.CODEC));
}
