// Stand-in for Minecraft's Block, printed as one character in a slice: # log, * leaves, = dirt, i sapling, % flower.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

import java.util.Map;

public class Block {
    private final char symbol;
    private final BlockState defaultState = new BlockState(this, Map.of());

    public Block(char symbol) {
        this.symbol = symbol;
    }

    public char symbol() {
        return symbol;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
