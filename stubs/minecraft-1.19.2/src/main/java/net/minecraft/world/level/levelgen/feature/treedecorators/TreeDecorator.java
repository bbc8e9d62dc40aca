// Stand-in for Minecraft's TreeDecorator: what decorates a grown tree; only held here.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public abstract class TreeDecorator {
}
