package net.jaltalix.otherworld;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers the deferred registers, configs, network channel and listeners.
 */
@Mod(Otherworld.MODID)
public class Otherworld {
    public static final String MODID = "otherworld";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Otherworld() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> OtherworldClient.init(modBus));
        LOGGER.info("Otherworld loaded");
    }
}
