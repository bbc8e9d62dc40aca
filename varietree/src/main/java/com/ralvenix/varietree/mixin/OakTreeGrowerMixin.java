/*
 * Replaces OakTreeGrower's feature choice with one that can yield this mod's lollipop, short and
 * sandwich oaks. The handler is injected at the head of getConfiguredFeature and marked
 * cancellable, so setting a return value on the callback ends the call before the original body
 * runs.
 */
package com.ralvenix.varietree.mixin;

import com.ralvenix.varietree.registry.ConfiguredFeatureRegistry;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.OakTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(OakTreeGrower.class)
public class OakTreeGrowerMixin {
    /**
     * Every branch below sets a return value, so the original method body never executes, whatever
     * the input.
     */
    @Inject(method = "getConfiguredFeature", at = @At(value = "HEAD"), cancellable = true)
    protected void getConfiguredFeature(RandomSource pRandom, boolean pLargeHive, CallbackInfoReturnable<Holder<? extends ConfiguredFeature<?, ?>>> cir) {
        if (pRandom.m_188503_(10) == 0) {
            cir.setReturnValue(pLargeHive ? TreeFeatures.f_195111_ : TreeFeatures.f_195130_);
        } else {
            // Unlike OakNewTreeGrower, cases 0 to 2 ignore pLargeHive and never return the _005
            // variants. Only the first branch and the case 3/default branch consult pLargeHive.
            switch (pRandom.m_188503_(4)) {
                case 0:
                    cir.setReturnValue(ConfiguredFeatureRegistry.LOLLIPOP_OAK.getHolder().get());
                    break;
                case 1:
                    cir.setReturnValue(ConfiguredFeatureRegistry.SHORT_OAK.getHolder().get());
                    break;
                case 2:
                    cir.setReturnValue(ConfiguredFeatureRegistry.SANDWICH_OAK.getHolder().get());
                    break;
                case 3:
                default:
                    cir.setReturnValue(pLargeHive ? TreeFeatures.f_195142_ : TreeFeatures.f_195123_);
                    break;
            }
        }
    }
}
