// Stand-in of the launcher FML runs under: reads every META-INF/neoforge.mods.toml, adds its mixin configs (and
// NeoForge's own patches to the game), finds
// each mod's @Mod class by reading class files without loading them, makes the game's loader and starts FML
// inside it; as a JUnit session listener it does the same before the tests, which then run inside the loaded game.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import standin.launch.Launch;

public class ModLauncher implements LauncherSessionListener {
    public static void main(String[] args) throws Exception {
        Launch.handOver(boot(), args);
    }

    /** A new loaded game with every mod constructed. */
    public static ClassLoader boot() throws Exception {
        List<String> mixinConfigs = new ArrayList<>(List.of("neoforge.mixins.json"));
        Map<String, String> modClasses = new LinkedHashMap<>();
        for (URL url : Collections.list(ModLauncher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Config toml;
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                toml = new TomlParser().parse(reader);
            }
            List<Config> mixins = toml.getOrElse("mixins", List.of());
            mixins.forEach(m -> mixinConfigs.add(m.get("config")));
            Path root = Path.of(url.toURI()).getParent().getParent();
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                modClasses.put(modId, findModClass(root, modId));
            }
        }
        ClassLoader loader = Launch.boot(mixinConfigs);
        Thread.currentThread().setContextClassLoader(loader);
        Class.forName(FMLLoader.class.getName(), true, loader).getMethod("start", Map.class).invoke(null, modClasses);
        return loader;
    }

    /** The class under root annotated @Mod(modId), read from its class file. */
    private static String findModClass(Path root, String modId) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;") && modId.equals(annotation.values.get(1))) {
                        return node.name.replace('/', '.');
                    }
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class under " + root);
    }

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
