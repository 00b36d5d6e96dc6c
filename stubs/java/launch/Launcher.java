// Stand-in for Fabric Loader and the game: weaves the mixin, starts the mod, runs a night or a datagen.
package launch;

import java.io.InputStreamReader;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        run(System.out::println, args);
    }

    public static void run(Consumer<String> out, String... args) throws Exception {
        JsonObject mod = new JsonParser().parse(new InputStreamReader(
                MixinService.LOADER.getResourceAsStream("fabric.mod.json"), "UTF-8")).getAsJsonObject();
        if (MixinService.transformer == null) {
            MixinBootstrap.init();
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.INIT);
            gotoPhase.invoke(null, Phase.DEFAULT);
        }
        // Defines the game, Fabric, the mod and this class for play(), each woven by Mixin.
        ClassLoader game = new ClassLoader(MixinService.LOADER) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("net.") && !name.startsWith("org.evrivik.") && !name.equals("launch.Launcher")) {
                    return super.loadClass(name, resolve);
                }
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = MixinService.transformer.transformClassBytes(name, name, MixinService.bytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        game.loadClass("launch.Launcher").getMethod("play", Consumer.class, JsonObject.class, String[].class)
                .invoke(null, out, mod, args);
    }

    public static void play(Consumer<String> out, JsonObject mod, String[] args) throws Exception {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Every main and then every client entrypoint runs here in one process, whatever the
        // flags. Fabric Loader runs client entrypoints only in a client environment.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
        List<String> flags = List.of(args);
        if (flags.contains("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (JsonElement data : entrypoints.getAsJsonArray("fabric-datagen")) {
                ((DataGeneratorEntrypoint) create(data)).onInitializeDataGenerator(generator);
            }
            out.accept("datagen: " + generator.packs + " pack(s), no files written");
            return;
        }
        class_2874 dimension = new class_2874(!flags.contains("nobeds"));
        long time = Long.parseLong(args[0]);
        // Minecraft's server player needs a server world, but here the client flag puts one in a
        // client-side world.
        class_1937 world = flags.contains("client") ? new class_1937(dimension, time) : new class_3218(dimension, time);
        class_3222 player = new class_3222(world);
        player.method_5808(100.5, class_3218.SURFACE, 100.5, 0, 0);
        List<class_8710> received = ClientPlayNetworking.RECEIVED;
        for (int wakeUp = 1; wakeUp <= Integer.parseInt(args[1]); wakeUp++) {
            int payloads = received.size(), spawned = world.entities.size(), told = player.messages.size();
            player.method_7358(false, true);
            received.subList(payloads, received.size()).forEach(p -> out.accept("client received " + p.method_56479().id()));
            for (class_1297 entity : world.entities.subList(spawned, world.entities.size())) {
                class_1588 mob = (class_1588) entity;
                double x = mob.method_23317(), z = mob.method_23321();
                out.accept(String.format("spawned %s at %.1f %.1f %.1f, %.2f blocks away, reason %s, target %s",
                        mob.method_5477().getString(), x, mob.method_23318(), z,
                        Math.hypot(x - player.method_23317(), z - player.method_23321()),
                        mob.spawnReason, mob.target.method_5477().getString()));
            }
            player.messages.subList(told, player.messages.size()).forEach(m -> out.accept("player told: " + m));
            for (String frame = frame(); !frame.isEmpty(); frame = frame()) out.accept("frame: " + frame);
        }
    }

    // A client frame: tasks, HUD, then the tick's end, so a task's first frame comes before a tick.
    public static String frame() {
        class_310 client = class_310.method_1551();
        client.runTasks();
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(hud -> hud.onHudRender(context, new class_9779()));
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(tick -> tick.onEndTick(client));
        return String.join(" ", context.calls);
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString(), true, Launcher.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }
}
