/*
 * Mod entry point that hooks config loading, a world tick handler and command registration into
 * Forge's event buses.
 */
package com.cytevia.oregeneration;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Oregeneration.MODID)
public class Oregeneration {
    public static final String MODID = "oregeneration";
    private static final Logger LOGGER = LogManager.getLogger();
    
    
    /**
     * The setup listener goes on the mod bus, while this instance and a WorldTickHandler go on the
     * Forge bus for game events such as command registration.
     */
    public Oregeneration() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        modEventBus.addListener(this::setup);
        
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new WorldTickHandler());
        
        OreRegenerationConfigSpec.register();
        
        LOGGER.info("Ore Regeneration Mod initialized!");
    }
    
    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the load on the main thread after parallel setup, when the block
        // registry is filled so validation can resolve ids.
        event.enqueueWork(() -> {
            OreRegenerationConfig.loadConfig();
        });
        
        LOGGER.info("Ore Regeneration Mod setup complete!");
    }
    
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Hands the dispatcher to RegisterCommands each time commands are registered.
        RegisterCommands.register(event.getDispatcher());
    }
}
