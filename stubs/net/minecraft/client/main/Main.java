// Stand-in for the game's launcher: makes the client, starts the mods' client entrypoints as Fabric Loader does, then runs commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static class_310 client;

    /**
     * Unlike the game's entry point, this ignores its arguments and drives the client with text
     * commands, one per line, until input ends.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String out = run(line);
            if (!out.isEmpty()) System.out.println(out);
        }
    }

    /** Makes the one client of this JVM and starts every client entrypoint of every fabric.mod.json on the class path. */
    public static class_310 start() throws Exception {
        if (client != null) return client;
        System.setProperty("java.awt.headless", "true");
        client = new class_310();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject entrypoints;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            }
            // Main entrypoints are skipped here; Fabric Loader runs every main entrypoint before
            // the client ones.
            if (entrypoints == null || !entrypoints.has("client")) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                // Only a plain class name with a public no-argument constructor works here; Fabric
                // Loader also accepts Class::field or Class::method references and a per-entry
                // adapter.
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
            }
        }
        return client;
    }

    /** Runs one command; returns what it prints, or an empty string. */
    public static String run(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "key" -> client.key(GLFW.class.getField("GLFW_KEY_" + w[1]).getInt(null));
                case "click" -> client.click(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                case "type" -> client.type(line.trim().substring(5));
                case "slot" -> client.field_1724.field_7512.field_7761.get(Integer.parseInt(w[1])).setStack(stack(w[2]));
                case "spawn" -> {
                    double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]), z = Double.parseDouble(w[4]);
                    class_1309 e = switch (w[1]) {
                        case "player" -> new class_1657(x, y, z);
                        case "mob" -> new class_1308(x, y, z);
                        default -> throw new IllegalArgumentException(w[1]);
                    };
                    client.field_1687.entities.add(e);
                    return String.valueOf(e.method_5628());
                }
                case "move" -> {
                    int id = Integer.parseInt(w[1]);
                    class_1309 e = client.field_1687.entities.stream().filter(it -> it.method_5628() == id).findFirst().orElseThrow(IllegalArgumentException::new);
                    e.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                }
                case "wait" -> {
                    return waitMs(Long.parseLong(w[1]));
                }
                case "shot" -> client.shot(w[1]);
                default -> {
                    return "unknown command: " + line;
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException | NoSuchFieldException e) {
            return "malformed command: " + line;
        } catch (IOException e) {
            return "cannot run: " + line + " (" + e.getMessage() + ")";
        }
        return "";
    }

    private static class_1799 stack(String id) {
        if (id.equals("empty")) return class_1799.EMPTY;
        class_2960 ident = class_2960.method_12829(id);
        class_1792 item = ident == null ? null : class_7923.field_41178.method_10223(ident);
        if (item == null) throw new IllegalArgumentException(id);
        return new class_1799(item);
    }

    /** Runs ticks every 50 ms and frames about every 16 ms of real time, then tells the open screen, the cursor and the particles added. */
    private static String waitMs(long ms) throws InterruptedException {
        int particlesBefore = client.field_1713.added.size();
        long now = System.currentTimeMillis(), end = now + ms, nextTick = now, nextFrame = now;
        while (now < end) {
            if (now >= nextTick) {
                client.tick();
                nextTick += 50;
            }
            if (now >= nextFrame) {
                client.render();
                nextFrame += 16;
            }
            Thread.sleep(1);
            now = System.currentTimeMillis();
        }
        double[] cursor = client.method_22683().cursor();
        String screen = client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName();
        return String.format(java.util.Locale.ROOT, "screen %s cursor %.1f %.1f particles %d",
                screen, cursor[0], cursor[1], client.field_1713.added.size() - particlesBefore);
    }
}
