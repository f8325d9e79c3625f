package com.midadex.roostersratchetguns.item;

import net.minecraft.class_3222;

/**
 * Static hook that takes a server player and a boolean flag for held automatic fire.
 */
public final class FireController {

    public static void autoHeld(class_3222 player, boolean initial) {
    }
}
