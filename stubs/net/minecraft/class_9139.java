// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {

    static <B, V> class_9139<B, V> method_56431(V value) {
        // Ignores the value and returns a codec with no behaviour, unlike Minecraft's unit codec,
        // which decodes to that value.
        return new class_9139<>() {};
    }

    static <B, V> class_9139<B, V> method_56438(BiConsumer<V, B> encoder, Function<B, V> decoder) {
        return new class_9139<>() {};
    }
}
