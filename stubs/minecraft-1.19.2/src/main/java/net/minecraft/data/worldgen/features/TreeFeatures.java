// Stand-in for Minecraft 1.19.2's TreeFeatures: the game's own trees, named but not drawn here.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final Holder<ConfiguredFeature<?, ?>> f_195123_ = vanilla("oak");
    public static final Holder<ConfiguredFeature<?, ?>> f_195142_ = vanilla("oak_bees_005");
    public static final Holder<ConfiguredFeature<?, ?>> f_195130_ = vanilla("fancy_oak");
    public static final Holder<ConfiguredFeature<?, ?>> f_195111_ = vanilla("fancy_oak_bees_005");
    public static final Holder<ConfiguredFeature<?, ?>> f_195125_ = vanilla("birch");
    public static final Holder<ConfiguredFeature<?, ?>> f_195108_ = vanilla("birch_bees_005");
    public static final Holder<ConfiguredFeature<?, ?>> f_195135_ = vanilla("super_birch_bees_0002");
    public static final Holder<ConfiguredFeature<?, ?>> f_195127_ = vanilla("spruce");
    public static final Holder<ConfiguredFeature<?, ?>> f_195128_ = vanilla("pine");
    public static final Holder<ConfiguredFeature<?, ?>> f_195133_ = vanilla("mega_spruce");
    public static final Holder<ConfiguredFeature<?, ?>> f_195134_ = vanilla("mega_pine");

    /**
     * The value is null here, where the game's holders carry the configured tree, so reading one
     * gives null.
     */
    private static Holder<ConfiguredFeature<?, ?>> vanilla(String name) {
        return new Holder<>("minecraft:" + name, null);
    }
}
