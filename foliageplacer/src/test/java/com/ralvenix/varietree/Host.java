/*
 * start must run before place. It constructs the mod, whose constructor attaches the register,
 * then posts a RegisterEvent so the placer types reach the registry that FoliagePlacer.CODEC
 * reads. main prints the level's slices, or the codec's message with exit status 1 when the JSON
 * is rejected.
 */
package com.ralvenix.varietree;

import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the host's part for the foliage placers on the stand-in game: starts the mod, then places a crown read from datapack JSON.
 * place '<json>'
 */
public class Host {
    /**
     * A second start without this guard would construct the mod again and attach its register a
     * second time.
     */
    private static boolean started;

    public static void main(String[] args) {
        start();
        LevelSimulatedReader level = new LevelSimulatedReader();
        try {
            // args[0] is the command word, so the JSON is args[1].
            place(level, args[1], new RandomSource(0));
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        System.out.print(level.slices());
    }

    static void start() {
        if (!started) {
            started = true;
            new Varietree();
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        }
    }

    static void place(LevelSimulatedReader level, String json, RandomSource random) {
        FoliagePlacer placer = FoliagePlacer.CODEC.decode(JsonParser.parseString(json));
        level.setBlock(new BlockPos(0, 0, 0), Blocks.f_49999_.defaultBlockState());
        // The crown attaches one block above the log set at the origin; f_50050_ prints as '*',
        // the symbol the tests count.
        placer.place(level, level::setBlock, random, new TreeConfiguration(BlockStateProvider.m_191382_(Blocks.f_50050_)), 1, new FoliagePlacer.FoliageAttachment(new BlockPos(0, 1, 0), 0, false));
    }
}
