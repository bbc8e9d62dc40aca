/*
 * JUnit tests that boot the mod once through Host.start and check it end to end: the names each
 * register holds, which tree each sapling or the woven oak grower picks, and the blocks each
 * placer draws. script() replaces randomness with a queue of ints and one fixed boolean, which
 * forces every grower choice. count() turns Host's slice printout into space-separated per-slice
 * symbol counts, and the expected strings are compared against those.
 */
package com.ralvenix.varietree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvenix.varietree.registry.FoliagePlacerTypeRegistry;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class VarietreeTest {
    @BeforeAll
    static void start() {
        // Host.start guards itself, so this and any other caller share one construction of the
        // mod.
        Host.start();
    }

    @Test
    void loadingRegistersEveryPartUnderTheModId() {
        assertEquals(Set.of("varietree:big_birch_placer", "varietree:lollipop_birch_placer", "varietree:rod_birch_placer", "varietree:lollipop_oak_placer",
                "varietree:sandwich_oak_placer", "varietree:short_oak_placer", "varietree:candle_spruce_placer", "varietree:xmas_spruce_placer"),
                ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES.names());
        assertEquals(Set.of("varietree:mega_oak_trunk_placer"), Registry.f_122849_.names());
        assertEquals(Set.of("varietree:rod_birch", "varietree:lollipop_birch", "varietree:big_birch", "varietree:lollipop_oak", "varietree:lollipop_oak_005",
                "varietree:short_oak", "varietree:short_oak_005", "varietree:sandwich_oak", "varietree:sandwich_oak_005", "varietree:mega_oak",
                "varietree:xmas_spruce", "varietree:candle_spruce"), Registry.f_122881_.names());
        assertSame(FoliagePlacerTypeRegistry.XMAS_SPRUCE_PLACER.get(), ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES.get("varietree:xmas_spruce_placer"));
    }

    @Test
    void oakSaplingGrowsANewOak() {
        // script(false, 1, 0) queues 1 then 0; without flowers that gives lollipop_oak, and with
        // flowers the table below expects lollipop_oak_005.
        assertGrown("varietree:lollipop_oak", Host.grow(new LevelSimulatedReader(), Blocks.f_50746_, script(false, 1, 0), false, false));
    }

    @Test
    void birchSaplingGrowsANewBirch() {
        LevelSimulatedReader level = new LevelSimulatedReader();
        // A single int, 2, picks the birch. assertBuiltOf then checks that every block placed is
        // f_50001_ for logs or f_50052_ for leaves.
        assertGrown("varietree:big_birch", Host.grow(level, Blocks.f_50748_, script(false, 2), false, false));
        assertBuiltOf(level, Blocks.f_50001_, Blocks.f_50052_);
    }

    @Test
    void spruceSaplingGrowsANewSpruce() {
        LevelSimulatedReader level = new LevelSimulatedReader();
        assertGrown("varietree:xmas_spruce", Host.grow(level, Blocks.f_50747_, script(false, 1), false, false));
        assertBuiltOf(level, Blocks.f_50000_, Blocks.f_50051_);
    }

    @Test
    void mixinMakesTheGamesOakTreeGrowerAnswerANewOak() throws ReflectiveOperationException {
        // Grows through the woven OakTreeGrower, not the sapling; the ints 1 then 2 make it answer
        // sandwich_oak.
        assertGrown("varietree:sandwich_oak", Host.mixin(new LevelSimulatedReader(), script(false, 1, 2), false));
    }

    @Test
    void datapackJsonPlacesTheNamedPlacers() {
        LevelSimulatedReader crown = new LevelSimulatedReader();
        // The crown sits over the one-block trunk that place adds, and a leaf '*' is expected
        // three above ORIGIN.
        Host.place(crown, "{\"type\": \"varietree:xmas_spruce_placer\", \"radius\": 2, \"offset\": 0}", new RandomSource(0));
        assertEquals('*', crown.symbolAt(new BlockPos(0, 3, 0)));
        LevelSimulatedReader trunk = new LevelSimulatedReader();
        // The mega oak trunk must set a log at (1, 0, 1), so its base is wider than the single
        // column at ORIGIN.
        Host.place(trunk, "{\"type\": \"varietree:mega_oak_trunk_placer\", \"base_height\": 12, \"height_rand_a\": 2, \"height_rand_b\": 2}", new RandomSource(0));
        assertEquals('#', trunk.symbolAt(new BlockPos(1, 0, 1)));
    }

    /**
     * Each row gives the sapling or mixin, the ints queued, the value m_188499_ returns, 2x2,
     * flowers, and the expected Holder name. For example, oak with 1 2 and flowers yields
     * varietree:sandwich_oak_005, while oak with 1 3 and no flowers falls back to minecraft:oak.
     */
    @ParameterizedTest
    @CsvSource({
        "oak, 0, false, false, false, minecraft:fancy_oak",
        "oak, 0, false, false, true, minecraft:fancy_oak_bees_005",
        "oak, 1 1, false, false, true, varietree:short_oak_005",
        "oak, 1 2, false, false, true, varietree:sandwich_oak_005",
        "oak, 1 3, false, false, false, minecraft:oak",
        "oak, 1 0, false, false, true, varietree:lollipop_oak_005",
        "oak, 1 3, false, true, false, varietree:mega_oak",
        "birch, 0, false, false, true, minecraft:super_birch_bees_0002",
        "birch, 1 3, false, false, true, minecraft:birch_bees_005",
        "birch, 0, false, false, false, varietree:rod_birch",
        "birch, 1, false, false, false, varietree:lollipop_birch",
        "spruce, 0, false, false, false, minecraft:pine",
        "spruce, 2, false, false, false, varietree:candle_spruce",
        "spruce, 3, false, false, true, minecraft:spruce",
        "spruce, 1, true, true, false, minecraft:mega_spruce",
        "spruce, 1, false, true, false, minecraft:mega_pine",
        "mixin, 0, false, false, true, minecraft:fancy_oak_bees_005",
        "mixin, 1 0, false, false, true, varietree:lollipop_oak",
        "mixin, 1 1, false, false, false, varietree:short_oak",
        "mixin, 1 3, false, false, true, minecraft:oak_bees_005",
    })
    void growersPickByFlowersOneInTenAndTwoByTwo(String sapling, String ints, boolean flip, boolean twoByTwo, boolean flowers, String grown) throws ReflectiveOperationException {
        // The ints column is split on spaces, so "1 3" queues 1 then 3; every bounded draw after
        // that returns 0.
        RandomSource random = script(flip, Arrays.stream(ints.split(" ")).mapToInt(Integer::parseInt).toArray());
        LevelSimulatedReader level = new LevelSimulatedReader();
        // Mixin rows ignore twoByTwo, because Host.mixin plants one oak sapling only.
        Holder<?> tree = sapling.equals("mixin") ? Host.mixin(level, random, flowers) : Host.grow(level, Host.SAPLINGS.get(sapling), random, twoByTwo, flowers);
        assertEquals(grown, tree.toString());
    }

    @Test
    void beeTreesCarryABeehiveAndEveryCrownStaysAboveTheSapling() {
        // Places each configured feature under Registry.f_122881_ with a script that returns 0 for
        // every int and false for every boolean.
        for (String name : Registry.f_122881_.names()) {
            TreeConfiguration config = (TreeConfiguration) Registry.f_122881_.get(name).config();
            // Exactly one decorator for names ending in _005, none for the rest; the name serves
            // as the failure message.
            assertEquals(name.endsWith("_005") ? 1 : 0, config.decorators.size(), name);
            LevelSimulatedReader level = new LevelSimulatedReader();
            Registry.f_122881_.get(name).place(level, script(false), new BlockPos(0, 0, 0));
            // The last two per-slice leaf counts in the printout must both be zero, which the test
            // takes as no crown reaching down to the sapling.
            assertTrue(leavesPerRow(level.slices()).endsWith(" 0 0"), name);
        }
    }

    /**
     * Each crown is placed with radius 2, offset 0 and seed 0 over a one-block trunk, and its
     * leaves are counted per slice in printout order. For example, lollipop_oak_placer yields
     * slices of 5, 20, 24 and 13 leaves.
     */
    @ParameterizedTest
    @CsvSource({
        "big_birch_placer, 1 5 13 13 20 24 33 25",
        "lollipop_birch_placer, 5 12 20 13",
        "rod_birch_placer, 1 5 5 8 8 9 5",
        "lollipop_oak_placer, 5 20 24 13",
        "sandwich_oak_placer, 5 13 36 20 37 9",
        "short_oak_placer, 5 16 24 17",
        "candle_spruce_placer, 1 1 5 9 20 12 5",
        "xmas_spruce_placer, 1 1 5 4 8 13 21 25 21",
    })
    void eachCrownHasItsLeavesPerRow(String placer, String leaves) {
        LevelSimulatedReader level = new LevelSimulatedReader();
        Host.place(level, "{\"type\": \"varietree:" + placer + "\", \"radius\": 2, \"offset\": 0}", new RandomSource(0));
        assertEquals(leaves, leavesPerRow(level.slices()));
    }

    @Test
    void shortOakCrownTurnsEitherWay() {
        // The two placements differ only in the scripted boolean. The blocks at (2, 0, 1) and (2,
        // 0, -1) swap between '.' and '*', so that boolean picks which side of the crown is
        // filled.
        LevelSimulatedReader flat = new LevelSimulatedReader();
        Host.place(flat, "{\"type\": \"varietree:short_oak_placer\", \"radius\": 2, \"offset\": 0}", script(false));
        LevelSimulatedReader narrow = new LevelSimulatedReader();
        Host.place(narrow, "{\"type\": \"varietree:short_oak_placer\", \"radius\": 2, \"offset\": 0}", script(true));
        assertEquals(".*", "" + flat.symbolAt(new BlockPos(2, 0, 1)) + flat.symbolAt(new BlockPos(2, 0, -1)));
        assertEquals("*.", "" + narrow.symbolAt(new BlockPos(2, 0, 1)) + narrow.symbolAt(new BlockPos(2, 0, -1)));
    }

    @Test
    void megaOakTrunkStandsOnFourColumnsWithBranchesOnFourSides() {
        LevelSimulatedReader level = new LevelSimulatedReader();
        // With both random parts at 0 the trunk height is base_height 12. The '#' counts show the
        // wider base rows, and '=' appears only in the final slice, four blocks of it.
        Host.place(level, "{\"type\": \"varietree:mega_oak_trunk_placer\", \"base_height\": 12, \"height_rand_a\": 0, \"height_rand_b\": 0}", new RandomSource(0));
        String slices = level.slices();
        assertEquals("1 2 2 8 2 2 4 12 4 4 4 4 0", count(slices, '#'));
        assertEquals("0 0 0 0 0 0 0 0 0 0 0 0 4", count(slices, '='));
        // Branch logs are expected on all four sides: at y=4 two blocks out from the 2x2 footprint
        // at x and z 0..1, and at y=8 one block out.
        for (BlockPos branch : new BlockPos[] {new BlockPos(0, 4, -2), new BlockPos(1, 4, 3), new BlockPos(3, 4, 0), new BlockPos(-2, 4, 1),
                new BlockPos(0, 8, -1), new BlockPos(1, 8, 2), new BlockPos(2, 8, 0), new BlockPos(-1, 8, 1)}) {
            assertEquals('#', level.symbolAt(branch), branch.toString());
        }
    }

    @Test
    void datapackJsonRefusesAFieldOutOfRangeAndAnUnknownType() {
        // A radius of 17 must be refused with a message starting with the field name,
        // height_rand_a 25 likewise, and an unregistered type's message must contain that type.
        String radius = assertThrows(IllegalArgumentException.class, () -> Host.place(new LevelSimulatedReader(), "{\"type\": \"varietree:rod_birch_placer\", \"radius\": 17, \"offset\": 0}", new RandomSource(0))).getMessage();
        assertTrue(radius.startsWith("radius: "), radius);
        String height = assertThrows(IllegalArgumentException.class, () -> Host.place(new LevelSimulatedReader(), "{\"type\": \"varietree:mega_oak_trunk_placer\", \"base_height\": 12, \"height_rand_a\": 25, \"height_rand_b\": 2}", new RandomSource(0))).getMessage();
        assertTrue(height.startsWith("height_rand_a: "), height);
        String type = assertThrows(IllegalArgumentException.class, () -> Host.place(new LevelSimulatedReader(), "{\"type\": \"varietree:palm_placer\"}", new RandomSource(0))).getMessage();
        assertTrue(type.contains("varietree:palm_placer"), type);
    }

    private static void assertGrown(String name, Holder<?> tree) {
        assertEquals(name, tree.toString());
        // Besides the name, m_203334_ must return non-null, so a Holder that has a name but no
        // value fails.
        assertTrue(tree.m_203334_() != null);
    }

    private static void assertBuiltOf(LevelSimulatedReader level, Block log, Block leaves) {
        // Scans a 7 by 13 by 7 box above the dirt floor: a set block must be the log if its symbol
        // is '#' and the leaves otherwise. ORIGIN must end up as log, so the sapling there was
        // replaced.
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y <= 12; y++) {
                for (int z = -3; z <= 3; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = level.getBlockState(pos);
                    assertTrue(state == null || state.getBlock() == (state.getBlock().symbol() == '#' ? log : leaves), pos.toString());
                }
            }
        }
        assertSame(log, level.getBlockState(Host.ORIGIN).getBlock());
    }

    private static String leavesPerRow(String slices) {
        return count(slices, '*');
    }

    private static String count(String slices, char symbol) {
        // Splits on "y=", drops the text before the first marker, and counts the symbol in each
        // slice. For example, "y=1 #*# y=0 #" with '#' gives "2 1".
        return Arrays.stream(slices.split("y=")).skip(1).map(slice -> String.valueOf(slice.chars().filter(c -> c == symbol).count())).collect(Collectors.joining(" "));
    }

    private static RandomSource script(boolean flip, int... ints) {
        // Ints are served in the order given, then 0 forever; the bound passed in is ignored, so a
        // scripted int is returned as is.
        Deque<Integer> queue = new ArrayDeque<>(Arrays.stream(ints).boxed().toList());
        return new RandomSource(0) {
            @Override
            public int m_188503_(int bound) {
                return queue.isEmpty() ? 0 : queue.pop();
            }

            @Override
            public boolean m_188499_() {
                // Every boolean draw returns the same flip value.
                return flip;
            }
        };
    }
}
