// Stand-in of FML's loader: inside the game's loader it runs the game's bootstrap, then constructs each mod's
// @Mod class with what its constructor asks for, loads the configs it registered and posts the mod bus events.
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FMLLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("FML");
    private static final FMLLoader CURRENT = new FMLLoader();
    public final List<ModContainer> mods = new ArrayList<>();

    public static FMLLoader getCurrent() {
        return CURRENT;
    }

    /**
     * Always CLIENT here; the real loader reports the side it runs on.
     */
    public Dist getDist() {
        return Dist.CLIENT;
    }

    /** Constructs each mod, given as mod id to @Mod class name. */
    public static void start(Map<String, String> modClasses) throws ReflectiveOperationException {
        ClassLoader loader = FMLLoader.class.getClassLoader();
        Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("bootstrap").invoke(null);
        for (Map.Entry<String, String> mod : modClasses.entrySet()) {
            ModContainer container = new ModContainer(mod.getKey(), BusBuilder.builder().build());
            Constructor<?> constructor = Class.forName(mod.getValue(), true, loader).getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = constructor.getParameterTypes()[i];
                args[i] = type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : CURRENT.getDist();
            }
            constructor.newInstance(args);
            container.loadConfigs();
            container.getEventBus().post(new RegisterPayloadHandlersEvent());
            if (CURRENT.getDist() == Dist.CLIENT) container.getEventBus().post(new RegisterKeyMappingsEvent());
            CURRENT.mods.add(container);
            LOGGER.info("Loaded mod {}", mod.getKey());
        }
    }
}
