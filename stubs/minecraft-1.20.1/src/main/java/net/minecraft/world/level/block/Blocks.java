// Stand-in for Minecraft 1.20.1's Blocks: the oak log and leaves a crown is shown with.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_49999_ = new Block('#');
    public static final Block f_50050_ = new Block('*');
}
