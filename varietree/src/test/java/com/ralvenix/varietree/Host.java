/*
 * Drives the mod against a simulated level, from the command line or from tests. start()
 * constructs the mod and posts registration and common setup on its bus. Then grow, mixin or place
 * writes blocks around ORIGIN, and main prints the level as slices. grow and mixin first plant a
 * dirt floor and saplings and return the Holder of the chosen tree; place decodes one placer from
 * JSON and draws it. Callers run start() first, because the registers are filled only by the
 * RegisterEvent it posts.
 */
package com.ralvenix.varietree;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.grower.OakTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Does the host's part for the mod on the stand-in game: starts it, then grows, weaves or places what it is asked to.
 * grow <oak|birch|spruce> <seed> [2x2] [flowers] | mixin <seed> [flowers] | place '<json>'
 */
public class Host {
    /**
     * Every grow, mixin and place works at this one position; plant puts the saplings here and the
     * dirt floor one block below.
     */
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * Maps the grow argument to a sapling block; any other name gives null here.
     */
    static final Map<String, Block> SAPLINGS = Map.of("oak", Blocks.f_50746_, "birch", Blocks.f_50748_, "spruce", Blocks.f_50747_);
    /**
     * Keeps start() to one construction of the mod, even when tests and main both call it.
     */
    private static boolean started;

    /**
     * args[0] picks the mode. For grow, args[1] is the sapling and args[2] the seed; for mixin,
     * args[1] is the seed; any other first word means place, with args[1] as the JSON. The words
     * 2x2 and flowers count wherever they appear, so "grow oak 7 flowers" plants one oak beside a
     * dandelion.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        LevelSimulatedReader level = new LevelSimulatedReader();
        List<String> options = Arrays.asList(args);
        switch (args[0]) {
            case "grow" -> System.out.println(grow(level, SAPLINGS.get(args[1]), new RandomSource(Long.parseLong(args[2])), options.contains("2x2"), options.contains("flowers")));
            case "mixin" -> System.out.println(mixin(level, new RandomSource(Long.parseLong(args[1])), options.contains("flowers")));
            // place always uses seed 0. Only an IllegalArgumentException is caught here, printed
            // to stderr and turned into exit status 1; failures in grow or mixin propagate.
            default -> {
                try {
                    place(level, args[1], new RandomSource(0));
                } catch (IllegalArgumentException e) {
                    System.err.println(e.getMessage());
                    System.exit(1);
                }
            }
        }
        System.out.print(level.slices());
    }

    /**
     * RegisterEvent is posted before FMLCommonSetupEvent, so the deferred registers attached in
     * the Varietree constructor hold their entries before any setup handler runs.
     */
    static void start() {
        if (!started) {
            started = true;
            new Varietree();
            IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
            modEventBus.post(new RegisterEvent());
            modEventBus.post(new FMLCommonSetupEvent());
        }
    }

    /**
     * Plants first so performBonemeal finds the saplings and any flower, then returns the Holder
     * of the feature it grew. The cast expects a SaplingBlock, as every SAPLINGS value is passed
     * in.
     */
    static Holder<?> grow(LevelSimulatedReader level, Block sapling, RandomSource random, boolean twoByTwo, boolean flowers) {
        plant(level, sapling, twoByTwo, flowers);
        return ((SaplingBlock) sapling).performBonemeal(level, random, ORIGIN);
    }

    /**
     * Plants a single oak sapling, never 2x2, and grows through the woven grower's m_213817_
     * rather than the sapling. Only the handler's choice and OakTreeGrower's own choice are
     * exercised.
     */
    static Holder<?> mixin(LevelSimulatedReader level, RandomSource random, boolean flowers) throws ReflectiveOperationException {
        plant(level, Blocks.f_50746_, false, flowers);
        return weave().m_213817_(level, ORIGIN, random);
    }

    /**
     * The foliage placer registry decides the branch. A registered crown type is decoded with
     * FoliagePlacer.CODEC and placed by the tree feature atop a one-block StraightTrunkPlacer(1,
     * 0, 0). Anything else goes to TrunkPlacer.CODEC, so an unregistered name such as
     * varietree:palm_placer fails there with the IllegalArgumentException the test expects.
     */
    static void place(LevelSimulatedReader level, String json, RandomSource random) {
        JsonObject placer = JsonParser.parseString(json).getAsJsonObject();
        if (ForgeRegistries.Keys.FOLIAGE_PLACER_TYPES.get(placer.get("type").getAsString()) != null) {
            Feature.f_65760_.place(tree(new StraightTrunkPlacer(1, 0, 0), FoliagePlacer.CODEC.decode(placer)), level, random, ORIGIN);
        } else {
            TrunkPlacer trunk = TrunkPlacer.CODEC.decode(placer);
            // The trunk is drawn straight into the level through level::setBlock, with a height
            // taken from the same random, so no foliage appears. The configuration's null foliage
            // placer is never consulted on this path.
            trunk.m_213934_(level, level::setBlock, random, trunk.getTreeHeight(random), ORIGIN, tree(trunk, null));
        }
    }

    /**
     * Whatever placer is tried, logs are f_49999_ and leaves f_50050_, so trunks print as '#' and
     * crowns as '*' in the slices.
     */
    private static TreeConfiguration tree(TrunkPlacer trunk, FoliagePlacer foliage) {
        return new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(Blocks.f_49999_), trunk, BlockStateProvider.m_191382_(Blocks.f_50050_), foliage, new TwoLayersFeatureSize(1, 0, 1)).m_68251_();
    }

    /**
     * Lays a 6 by 6 dirt floor at y=-1 over x and z from -2 to 3. It then puts one sapling at
     * ORIGIN, or four at x and z in {0, 1} for 2x2, and with flowers a dandelion at (-1, 0, 0).
     */
    private static void plant(LevelSimulatedReader level, Block sapling, boolean twoByTwo, boolean flowers) {
        for (int x = -2; x <= 3; x++) {
            for (int z = -2; z <= 3; z++) {
                level.setBlock(new BlockPos(x, -1, z), Blocks.DIRT.defaultBlockState());
            }
        }
        for (int x = 0; x < (twoByTwo ? 2 : 1); x++) {
            for (int z = 0; z < (twoByTwo ? 2 : 1); z++) {
                level.setBlock(new BlockPos(x, 0, z), sapling.defaultBlockState());
            }
        }
        if (flowers) {
            level.setBlock(new BlockPos(-1, 0, 0), Blocks.DANDELION.defaultBlockState());
        }
    }

    // Mixin's weaving: the handler that the config's refmap points at OakTreeGrower.m_213888_ runs first, and a value it sets is kept.
    private static AbstractTreeGrower weave() throws ReflectiveOperationException {
        JsonObject config = resource("varietree.mixins.json");
        // The class name is the config's package plus the first entry of its mixins array, and
        // only the first @Inject method found on that class is used.
        Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + config.getAsJsonArray("mixins").get(0).getAsString());
        Method handler = Arrays.stream(mixin.getDeclaredMethods()).filter(method -> method.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        // The refmap is keyed first by the mixin's slash-separated class name, then by the first
        // method named in @Inject, and yields a target descriptor string.
        String target = resource(config.get("refmap").getAsString()).getAsJsonObject("mappings").getAsJsonObject(mixin.getName().replace('.', '/'))
                .get(handler.getAnnotation(Inject.class).method()[0]).getAsString();
        // Fails early unless the target is m_213888_ on OakTreeGrower, because the override below
        // calls the handler for that method only.
        if (!target.startsWith("Lnet/minecraft/world/level/block/grower/OakTreeGrower;m_213888_(")) {
            throw new IllegalStateException("No target in OakTreeGrower: " + target);
        }
        // Opens reflective access in case the handler is private; the mixin class needs a
        // no-argument constructor for the next line.
        handler.setAccessible(true);
        Object instance = mixin.getDeclaredConstructor().newInstance();
        return new OakTreeGrower() {
            @Override
            protected Holder<? extends ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
                // A new cancellable callback is made on each call. The handler shares the caller's
                // random, so any ints it draws are gone before super.m_213888_ draws its own.
                CallbackInfoReturnable<Holder<? extends ConfiguredFeature<?, ?>>> callback = new CallbackInfoReturnable<>("m_213888_", true);
                try {
                    handler.invoke(instance, random, hasFlowers, callback);
                } catch (ReflectiveOperationException e) {
                    // Failures in reflection and exceptions thrown inside the handler (wrapped as
                    // InvocationTargetException) both surface as IllegalStateException.
                    throw new IllegalStateException(e);
                }
                // The callback's value is used only when isCancelled() is true; otherwise
                // OakTreeGrower chooses as usual.
                return callback.isCancelled() ? callback.getReturnValue() : super.m_213888_(random, hasFlowers);
            }
        };
    }

    private static JsonObject resource(String name) {
        // Reads from the classpath of Host's class loader; a missing name gives a null stream, and
        // InputStreamReader throws NullPointerException on it.
        return JsonParser.parseReader(new InputStreamReader(Host.class.getClassLoader().getResourceAsStream(name))).getAsJsonObject();
    }
}
