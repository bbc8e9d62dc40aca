// Stand-in for Minecraft's Direction: only its axes.
package net.minecraft.core;

public enum Direction {
    /**
     * No directions at all, unlike Minecraft's six.
     */
    ;

    public enum Axis {
        X, Y, Z
    }
}
