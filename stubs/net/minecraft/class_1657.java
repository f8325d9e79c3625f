// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 {

    private static int players;

    private final int id = players++;
    public class_243 pos = new class_243(0, 0, 0);
    /**
     * Main-hand stack is a plain field here; Minecraft reads it from inventory.
     */
    public class_1799 mainHand = class_1799.field_8037;

    public int method_5628() {
        return id;
    }

    public double method_5858(class_1657 other) {
        double x = pos.x() - other.pos.x(), y = pos.y() - other.pos.y(), z = pos.z() - other.pos.z();
        return x * x + y * y + z * z;
    }

    public class_1799 method_6047() {
        return mainHand;
    }
}
