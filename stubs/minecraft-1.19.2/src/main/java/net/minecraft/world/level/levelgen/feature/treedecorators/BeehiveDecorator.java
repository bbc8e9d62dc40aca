// Stand-in for Minecraft's BeehiveDecorator: a beehive on a tree with this probability; only held here.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public class BeehiveDecorator extends TreeDecorator {
    public BeehiveDecorator(float probability) {
    }
}
