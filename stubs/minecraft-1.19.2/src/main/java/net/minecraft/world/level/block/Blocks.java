// Stand-in for Minecraft 1.19.2's Blocks: the blocks the mod's trees and their saplings use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.OakTreeGrower;

public class Blocks {
    public static final Block DIRT = new Block('=');
    public static final Block DANDELION = new Block('%');
    public static final Block f_49999_ = new RotatedPillarBlock('#');
    public static final Block f_50000_ = new RotatedPillarBlock('#');
    public static final Block f_50001_ = new RotatedPillarBlock('#');
    public static final Block f_50050_ = new Block('*');
    public static final Block f_50051_ = new Block('*');
    public static final Block f_50052_ = new Block('*');
    public static final Block f_50746_ = new SaplingBlock(new OakTreeGrower());
    // The game's own birch and spruce growers are not stood in for.
    public static final Block f_50747_ = new SaplingBlock(null);
    public static final Block f_50748_ = new SaplingBlock(null);
}
