// Stand-in for the game's item registry: one item for each identifier.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemRegistry {
    private final Map<class_2960, class_1792> items = new LinkedHashMap<>();

    ItemRegistry(String... paths) {
        for (String path : paths) items.put(class_2960.method_12829(path), new class_1792());
    }

    /** Whether an item has this id. */
    public boolean method_10250(class_2960 id) {
        return items.containsKey(id);
    }

    /** The item of this id. */
    public class_1792 method_10223(class_2960 id) {
        // An unknown id gives null here, whereas the game's item registry is defaulted and gives
        // air.
        return items.get(id);
    }

    /** The id of this item. */
    public class_2960 method_10221(class_1792 item) {
        for (Map.Entry<class_2960, class_1792> e : items.entrySet()) if (e.getValue() == item) return e.getKey();
        return null;
    }
}
