// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {

    public final List<class_8710> received = new ArrayList<>();

    public class_3222(class_3218 world) {
        // Joins the world's player list when constructed, which Minecraft's constructor does not
        // do.
        world.method_18456().add(this);
    }
}
