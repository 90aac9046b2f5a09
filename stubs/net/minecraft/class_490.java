// Stand-in for the game's class_490 (the player's inventory screen): its slots on a 176×166 background, centred.
package net.minecraft;

public class class_490 extends class_437 {
    private final class_1657 player;

    /** The inventory screen of this player. */
    public class_490(class_1657 player) {
        super(class_2561.method_43470("Inventory"));
        this.player = player;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int left = (field_22789 - 176) / 2, top = (field_22790 - 166) / 2;
        context.method_25294(left, top, left + 176, top + 166, 0xFFC6C6C6);
        for (class_1735 slot : player.field_7512.field_7761) {
            int sx = left + slot.field_7873, sy = top + slot.field_7872;
            context.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF373737);
            context.method_25294(sx, sy, sx + 16, sy + 16, 0xFF8B8B8B);
            if (!slot.method_7677().method_7960()) {
                String id = class_7923.field_41178.method_10221(slot.method_7677().method_7909()).toString();
                // Items show as squares coloured from their id's hash, where the game draws each
                // item's texture.
                context.method_25294(sx + 2, sy + 2, sx + 14, sy + 14, 0xFF000000 | id.hashCode());
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
