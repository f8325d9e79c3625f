/*
 * Holds the mod's single ratchet gun item, built from default item settings, and registers its
 * networking when init is called.
 */
package com.midadex.roostersratchetguns;

import com.midadex.roostersratchetguns.item.RatchetgunItem;
import com.midadex.roostersratchetguns.net.ModNetworking;

import net.minecraft.class_1792;

public final class RoostersRatchetGuns {

    public static final RatchetgunItem RATCHETGUN = new RatchetgunItem(new class_1792.class_1793());

    public static void init() {
        ModNetworking.register();
    }
}
