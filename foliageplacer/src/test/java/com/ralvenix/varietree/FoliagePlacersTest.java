/*
 * Starts the mod once, then decodes placer JSON as a datapack would and places a crown on a fresh
 * level. The tests check the registered names, one leaf position, the leaf count of each printed
 * slice and the codec's height limit. The counts depend on seed 0 and on the crown shapes, so
 * changing a shape means updating its expected row.
 */
package com.ralvenix.varietree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvenix.varietree.foliageplacer.ModFoliagePlacers;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FoliagePlacersTest {
    @BeforeAll
    static void start() {
        // Registration must come before every decode, because the codec finds placer types by name
        // in the registry.
        Host.start();
    }

    @Test
    void loadingRegistersTheEightPlacersUnderTheModId() {
        // Exactly these eight names may be present, so a placer added without updating this set
        // fails here.
        assertEquals(Set.of("varietree:big_birch_foliage_placer", "varietree:lollipop_birch_foliage_placer", "varietree:rod_birch_foliage_placer",
                "varietree:lollipop_oak_foliage_placer", "varietree:sandwich_oak_foliage_placer", "varietree:short_oak_foliage_placer",
                "varietree:candle_spruce_foliage_placer", "varietree:xmas_spruce_foliage_placer"), ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES.names());
        assertSame(ModFoliagePlacers.XMAS_SPRUCE_FOLIAGE_PLACER.get(), ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES.get("varietree:xmas_spruce_foliage_placer"));
    }

    @Test
    void datapackJsonPlacesTheNamedCrown() {
        LevelSimulatedReader level = new LevelSimulatedReader();
        Host.place(level, "{\"type\": \"varietree:xmas_spruce_foliage_placer\", \"radius\": 2, \"offset\": 0, \"height\": 5}", new RandomSource(0));
        // '*' is the leaf block that Host.place hands the placer, so this asserts a leaf two
        // blocks above the attachment at y=1.
        assertEquals('*', level.symbolAt(new BlockPos(0, 3, 0)));
    }

    @ParameterizedTest
    @CsvSource({
        "big_birch_foliage_placer, 1 5 13 13 20 25 33 25",
        "lollipop_birch_foliage_placer, 5 12 21 13",
        "rod_birch_foliage_placer, 1 5 5 8 9 9 5",
        "lollipop_oak_foliage_placer, 5 20 25 13",
        "sandwich_oak_foliage_placer, 5 13 36 21 37 9",
        "short_oak_foliage_placer, 5 20 25 13",
        "candle_spruce_foliage_placer, 1 1 5 9 20 13 5",
        "xmas_spruce_foliage_placer, 1 1 5 4 9 13 21 25 21",
    })
    void eachCrownHasItsLeavesPerRow(String placer, String leaves) {
        LevelSimulatedReader level = new LevelSimulatedReader();
        // Each number in the expected string is the leaf count of one slice. All cases share
        // radius 2, offset 0, height 3 and seed 0.
        Host.place(level, "{\"type\": \"varietree:" + placer + "\", \"radius\": 2, \"offset\": 0, \"height\": 3}", new RandomSource(0));
        assertEquals(leaves, leavesPerRow(level));
    }

    @Test
    void shortOakCrownTurnsEitherWay() {
        // With m_188499_ fixed, false gives 5 12 25 21 and true gives 5 20 25 13, the same counts
        // as the seed-0 short oak row above.
        assertEquals("5 12 25 21", leavesPerRow(shortOak(false)));
        assertEquals("5 20 25 13", leavesPerRow(shortOak(true)));
    }

    @Test
    void datapackJsonRefusesAHeightOutsideZeroToSixteen() {
        // Decoding throws before Host.place touches the level, so a rejected height leaves the
        // level empty.
        String message = assertThrows(IllegalArgumentException.class, () -> Host.place(new LevelSimulatedReader(),
                "{\"type\": \"varietree:rod_birch_foliage_placer\", \"radius\": 2, \"offset\": 0, \"height\": 17}", new RandomSource(0))).getMessage();
        assertTrue(message.startsWith("height: "), message);
    }

    private static String leavesPerRow(LevelSimulatedReader level) {
        // skip(1) drops the text before the first "y=", then '*' is counted in each remaining
        // slice; for example, "ay=1**y=2*" gives "2 1".
        return Arrays.stream(level.slices().split("y=")).skip(1).map(slice -> String.valueOf(slice.chars().filter(c -> c == '*').count())).collect(Collectors.joining(" "));
    }

    private static LevelSimulatedReader shortOak(boolean narrow) {
        LevelSimulatedReader level = new LevelSimulatedReader();
        Host.place(level, "{\"type\": \"varietree:short_oak_foliage_placer\", \"radius\": 2, \"offset\": 0, \"height\": 3}", new RandomSource(0) {
            @Override
            public boolean m_188499_() {
                return narrow;
            }
        });
        return level;
    }
}
