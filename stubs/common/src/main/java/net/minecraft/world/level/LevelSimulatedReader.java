// Stand-in for Minecraft's level: positions to block states, air where none is set; prints its blocks as slices.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class LevelSimulatedReader {
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    /**
     * An unset position gives null here, whereas a Minecraft level returns an air state.
     */
    public BlockState getBlockState(BlockPos pos) {
        return states.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state == null) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
    }

    public char symbolAt(BlockPos pos) {
        BlockState state = states.get(pos);
        return state == null ? '.' : state.getBlock().symbol();
    }

    /**
     * Leaves are recognised here only by the '*' symbol, not by Minecraft's leaves block tag.
     */
    public boolean isAirOrLeaves(BlockPos pos) {
        char symbol = symbolAt(pos);
        return symbol == '.' || symbol == '*';
    }

    public String slices() {
        BlockPos min = states.keySet().stream().reduce(new BlockPos(0, 0, 0), (a, b) -> new BlockPos(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z())));
        BlockPos max = states.keySet().stream().reduce(new BlockPos(0, 0, 0), (a, b) -> new BlockPos(Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z())));
        StringBuilder out = new StringBuilder();
        for (int y = max.y(); y >= min.y(); y--) {
            out.append("y=").append(y).append('\n');
            for (int z = min.z(); z <= max.z(); z++) {
                for (int x = min.x(); x <= max.x(); x++) {
                    out.append(symbolAt(new BlockPos(x, y, z)));
                }
                out.append('\n');
            }
        }
        return out.toString();
    }
}
