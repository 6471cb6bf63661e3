/*
 * Defines the mod's common config spec, which holds one integer: the tick count between automatic
 * regeneration runs. The builder collects the setting, build() fixes it into SPEC, register()
 * hands SPEC to Forge, and getRegenerationIntervalTicks() reads the current value from the loaded
 * config.
 */
package com.cytevia.oregeneration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Forge config (oregeneration-common.toml) holding the interval of the automatic regeneration.
 */
public class OreRegenerationConfigSpec {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The range of 1 to Integer.MAX_VALUE keeps the interval at one tick or more.
     */
    private static final ForgeConfigSpec.IntValue REGENERATION_INTERVAL_TICKS = BUILDER
            .comment("Ticks between automatic ore regeneration runs (1200 ticks is one minute)")
            .defineInRange("regeneration_interval_ticks", 1200, 1, Integer.MAX_VALUE);

    private static final ForgeConfigSpec SPEC = BUILDER.build();

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC);
    }

    public static int getRegenerationIntervalTicks() {
        return REGENERATION_INTERVAL_TICKS.get();
    }
}
