// Stand-in for Architectury's NetworkManager.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class NetworkManager {

    public static final Map<Object, Object> REGISTERED = new HashMap<>();

    public enum Side { C2S }

    public interface NetworkReceiver<T> {

        void receive(T value, PacketContext context);
    }

    public record PacketContext(class_1657 getPlayer) {

        public void queue(Runnable task) {
            // Runs the task at once on the calling thread, unlike Architectury, which hands it to
            // the game's main thread.
            task.run();
        }
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static <T> void registerReceiver(Side side, class_8710.class_9154<T> type, Object codec,
            NetworkReceiver<T> receiver) {
        REGISTERED.put(type, receiver);
    }

    public static void registerS2CPayloadType(Object type, Object codec) {
        REGISTERED.put(type, codec);
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        player.received.add(payload);
    }
}
