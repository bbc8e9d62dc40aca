// Stand-in for Minecraft's IntProvider: a number sampled per use; datapack JSON gives it as a plain number.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public static Codec<IntProvider> codec(int min, int max) {
        Codec<Integer> range = Codec.intRange(min, max);
        // Reads plain numbers only, unlike Minecraft, which also reads typed providers.
        return json -> ConstantInt.m_146483_(range.decode(json));
    }

    public abstract int sample(RandomSource random);
}
