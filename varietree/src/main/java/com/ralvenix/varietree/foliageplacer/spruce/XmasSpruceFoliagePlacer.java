/*
 * Shapes a taller spruce crown from a fixed run of nine layer calls and removes positions through
 * a coordinate test on five of those layers. The codec and type hook follow the same pattern as
 * the candle placer but point at XMAS_SPRUCE_PLACER. The height hook answers 0 for every input,
 * and the layer calls use hard-coded integers instead of the sampled foliage values.
 */
package com.ralvenix.varietree.foliageplacer.spruce;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvenix.varietree.foliageplacer.ModFoliagePlacer;
import com.ralvenix.varietree.registry.FoliagePlacerTypeRegistry;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class XmasSpruceFoliagePlacer extends ModFoliagePlacer {
    public XmasSpruceFoliagePlacer(IntProvider pRadius, IntProvider pOffset) {
        super(pRadius, pOffset);
    }

    /**
     * The two IntProvider constructor parameters must match the values m_68573_ groups, in type
     * and order.
     */
    public static final Codec<XmasSpruceFoliagePlacer> CODEC =
            RecordCodecBuilder.create((spruceFoliagePlacerInstance) ->
                    m_68573_(spruceFoliagePlacerInstance).apply(spruceFoliagePlacerInstance, XmasSpruceFoliagePlacer::new));

    /**
     * Reads the registry entry on each call instead of keeping it in a field.
     */
    protected FoliagePlacerType<?> m_5897_() {
        return FoliagePlacerTypeRegistry.XMAS_SPRUCE_PLACER.get();
    }

    protected void m_213633_(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, TreeConfiguration pConfig, int pMaxFreeTreeHeight, FoliagePlacer.FoliageAttachment pAttachment, int pFoliageHeight, int pFoliageRadius, int pOffset) {
        // The second integer steps from 2 down to -6 by one across nine calls. The first follows
        // 0, 0, 1, 1, 1, 2, 2, 2, 2, rising twice and never falling back. Every call passes the
        // same attachment values, and pFoliageHeight, pFoliageRadius and pOffset are never read.
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 0, 2, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 0, 1, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, 0, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, -1, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 1, -2, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, -3, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, -4, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, -5, pAttachment.m_68590_());
        this.m_225628_(pLevel, pBlockSetter, pRandom, pConfig, pAttachment.m_161451_(), 2, -6, pAttachment.m_68590_());
    }

    /**
     * Returns 0 whatever the random source, height or config.
     */
    public int m_214116_(RandomSource pRandom, int pHeight, TreeConfiguration pConfig) {
        return 0;
    }

    // Leaves out corner blocks on selected layers to shape the crown
    protected boolean m_214203_(RandomSource pRandom, int pDx, int pY, int pDz, int pRadius, boolean pGiantTrunk) {
        // True when pDx and pDz both equal pRadius on y 0, -1, -4 or -6, or when pDx + pDz is
        // above 2 on y -3. With pRadius 2 on y -3, dx=2, dz=1 gives 3 and is dropped, while dx=1,
        // dz=1 gives 2 and stays. Y values 2, 1, -2 and -5 match no clause.
        return pDx == pRadius && pDz == pRadius && pY == 0 || pDx == pRadius && pDz == pRadius && pY == -1 || pDx + pDz > 2 && pY == -3 || pDx == pRadius && pDz == pRadius && pY == -4 || pDx == pRadius && pDz == pRadius && pY == -6;
    }
}
