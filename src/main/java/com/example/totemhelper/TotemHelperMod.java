package com.example.totemhelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * Main client entrypoint.
 *
 * <p>Responsibilities:
 * - Registers GUI keybinding (O)
 * - Wires tick managers
 * - Registers cursor totem icon rendering inside screens</p>
 *
 * <p>The cursor icon rendering uses screen-event callbacks rather than
 * injecting into {@code HandledScreen}/{@code AbstractInventoryScreen} drawing.
 * </p>
 */
@Environment(EnvType.CLIENT)
public final class TotemHelperMod implements ClientModInitializer {
	public static TotemHelperConfig CONFIG;

	public static final CursorTotemHelper CURSOR = new CursorTotemHelper();
	public static final AuraManager AURA = new AuraManager();

	private static class_304 openGuiKey;

	@SuppressWarnings({"deprecation", "removal"})
	@Override
	public void onInitializeClient() {
		// Must be loaded before any callback is registered, since every callback reads
		// CONFIG.enabled without a null check.
		CONFIG = TotemHelperConfig.load();

		// --- Keybind (O) to open settings ---
		openGuiKey = KeyBindingHelper.registerKeyBinding(createCompatKeyBinding("totemhelpergui", GLFW.GLFW_KEY_O));

		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			if (client == null) return;

			// Keybind: O opens the totem helper GUI.
			// The currently open screen becomes the GUI's "previous" screen.
			while (openGuiKey.method_1436()) {
				client.method_1507(new TotemHelperGui(client.field_1755));
			}

			// If the mod is disabled, cursor and aura work is a no-op.
			if (!CONFIG.enabled) return;

			CURSOR.tick(client);
			AURA.tick(client);
		});

		// HUD callback does no drawing of its own.
		HudRenderCallback.EVENT.register((context, tickCounter) -> {
			class_310 client = class_310.method_1551();
			if (client == null || client.field_1724 == null) return;
			if (!CONFIG.enabled) return;
			// Actual cursor-icon render happens in the screen callbacks registered below.
		});

		// Cursor icon rendering at the cursor position inside screens.
		ScreenEvents.AFTER_INIT.register((client, screen, screenWidth, screenHeight) -> {
			// Hooked on every screen after init, so the cursor icon is drawn over whatever screen
			// is open, not only inventories.
			ScreenEvents.afterRender(screen).register((class_437 s, class_332 context, int mouseX, int mouseY, float tickDelta) -> {
				// Checked on every frame rather than when the screen opens, so toggling enabled
				// takes effect on screens that are already open.
				if (!CONFIG.enabled) return;
				CURSOR.render(client, context, tickDelta);
			});
		});
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static class_304 createCompatKeyBinding(String translationKey, int keyCode) {
		String categoryId = "category.totemhelper.keybinds";

		// Newer Minecraft/Yarn: KeyBinding constructor expects a Category.
		try {
			// A production client runs under intermediary names, so Category is taken from the
			// four-argument constructor whose last parameter is not a String. Without one,
			// ClassNotFoundException skips the whole Category path. If neither create nor
			// MISC yields a value, cat stays null and the String form is tried instead.
			Class<?> catCls = null;
			for (Constructor<?> c : class_304.class.getConstructors()) {
				if (c.getParameterCount() == 4 && c.getParameterTypes()[3] != String.class) catCls = c.getParameterTypes()[3];
			}
			if (catCls == null) throw new ClassNotFoundException("KeyBinding category");
			Object cat = null;

			// Try Category.create("...") or create(Identifier), found by signature for the same reason
			try {
				for (Method create : catCls.getMethods()) {
					if (cat != null || !Modifier.isStatic(create.getModifiers()) || create.getReturnType() != catCls || create.getParameterCount() != 1) continue;
					Class<?> arg = create.getParameterTypes()[0];
					// A null receiver means create is called as a static factory.
					if (arg == String.class) cat = create.invoke(null, categoryId);
					else if (arg == class_2960.class) cat = create.invoke(null, class_2960.method_12829("totemhelper:keybinds"));
				}
			} catch (ReflectiveOperationException ignored) {
			}

			// Fallback: Category.MISC
			if (cat == null) {
				try {
					cat = catCls.getField("MISC").get(null);
				} catch (ReflectiveOperationException ignored) {
				}
			}

			if (cat != null) {
				// getConstructor throws NoSuchMethodException when this four-argument form is
				// absent, which drops control to the String-category form below.
				Constructor<class_304> ctor = class_304.class.getConstructor(String.class, class_3675.class_307.class, int.class, catCls);
				return ctor.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, cat);
			}
		} catch (ReflectiveOperationException ignored) {
			// Ignore - we'll fallback to the older signature.
		}

		// Older Minecraft/Yarn: KeyBinding constructor takes category as String id.
		try {
			Constructor<class_304> ctor = class_304.class.getConstructor(String.class, class_3675.class_307.class, int.class, String.class);
			return ctor.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, categoryId);
		} catch (ReflectiveOperationException e) {
			// No null is ever returned. Failure here aborts onInitializeClient, so the tick and
			// render callbacks are never registered.
			throw new RuntimeException("Unable to create key binding for this Minecraft version.", e);
		}
	}
}
