package com.example;

import com.example.totemhelper.TotemHelperGui;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client entry point: registers the key that opens TotemHelperGui and checks it once per client
 * tick.
 */
@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {

    /**
     * Null until onInitializeClient runs, so the tick callback must be registered after this is
     * assigned.
     */
    public static class_304 OPEN_GUI;

    @Override
    public void onInitializeClient() {
        OPEN_GUI = KeyBindingHelper.registerKeyBinding(
                createCompatKeyBinding("key.templatemod.open", GLFW.GLFW_KEY_O)
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client == null) return;
            // Loops while method_1436 returns true, so several presses in one tick each open a
            // fresh TotemHelperGui with the current client.field_1755.
            while (OPEN_GUI.method_1436()) {
                client.method_1507(new TotemHelperGui(client.field_1755));
            }
        });
    }

    /**
     * Tries three constructor shapes in order and returns the first that resolves. Only the last
     * attempt's failure is rethrown, wrapped in a RuntimeException.
     */
    private static class_304 createCompatKeyBinding(String translationKey, int keyCode) {
        String categoryId = "category.totemhelper.keybinds";

        // Try versions whose constructor expects a KeyBinding.Category object
        try {
            // A production client runs under intermediary names, so the category class is taken
            // from the four-argument constructor whose last parameter is not a String. Without
            // one, the ClassNotFoundException is a ReflectiveOperationException, so the
            // String-category forms below still run.
            Class<?> categoryClass = null;
            for (Constructor<?> c : class_304.class.getConstructors()) {
                if (c.getParameterCount() == 4 && c.getParameterTypes()[3] != String.class) categoryClass = c.getParameterTypes()[3];
            }
            if (categoryClass == null) throw new ClassNotFoundException("KeyBinding category");
            Object category = null;

            // Try Category.create(String) or create(Identifier), found by signature for the same reason
            try {
                for (Method create : categoryClass.getMethods()) {
                    if (category != null || !Modifier.isStatic(create.getModifiers()) || create.getReturnType() != categoryClass || create.getParameterCount() != 1) continue;
                    Class<?> arg = create.getParameterTypes()[0];
                    if (arg == String.class) category = create.invoke(null, categoryId);
                    else if (arg == class_2960.class) category = create.invoke(null, class_2960.method_12829("totemhelper:keybinds"));
                }
            } catch (ReflectiveOperationException ignored) {
            }

            // Try Category.MISC
            if (category == null) {
                // Field MISC is read only when no create is found or it fails. If neither
                // yields a category, the String-category forms are tried.
                try {
                    category = categoryClass.getField("MISC").get(null);
                } catch (ReflectiveOperationException ignored) {
                }
            }

            if (category != null) {
                Constructor<class_304> ctor = class_304.class.getConstructor(
                        String.class,
                        class_3675.class_307.class,
                        int.class,
                        categoryClass
                );
                return ctor.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, category);
            }
        } catch (ReflectiveOperationException ignored) {
        }

        // ctor(String, runtime class of the Type constant, int, String)
        try {
            // getConstructor matches parameter types exactly. The runtime class of field_1668 can
            // differ from class_307.class, so both forms are tried.
            Constructor<class_304> ctor = class_304.class.getConstructor(
                    String.class,
                    class_3675.class_307.field_1668.getClass(),
                    int.class,
                    String.class
            );
            return ctor.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, categoryId);
        } catch (ReflectiveOperationException ignored) {
        }

        // Fallback: ctor(String, Type, int, String)
        try {
            Constructor<class_304> ctor = class_304.class.getConstructor(
                    String.class,
                    class_3675.class_307.class,
                    int.class,
                    String.class
            );
            return ctor.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, categoryId);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create key binding for this Minecraft version.", e);
        }
    }
}
