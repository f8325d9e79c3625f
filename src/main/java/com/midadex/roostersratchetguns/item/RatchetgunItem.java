package com.midadex.roostersratchetguns.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * The gun is a plain Minecraft item built from the settings it is given. Static wind, unload and
 * fire hooks each take a server player, and wind and unload also take the gun stack.
 */
public class RatchetgunItem extends class_1792 {

    public RatchetgunItem(class_1793 settings) {
        super(settings);
    }

    public static void wind(class_3222 player, class_1799 gun) {
    }

    public static void unload(class_3222 player, class_1799 gun) {
    }

    public static void fire(class_3222 player) {
    }
}
