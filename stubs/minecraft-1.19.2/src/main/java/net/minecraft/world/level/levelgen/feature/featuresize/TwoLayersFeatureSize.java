// Stand-in for Minecraft's TwoLayersFeatureSize: the room a tree needs in two layers; only held here.
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize extends FeatureSize {
    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
    }
}
