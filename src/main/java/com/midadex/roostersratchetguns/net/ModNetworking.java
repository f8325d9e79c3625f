/*
 * Wires the mod's network traffic through Architectury's NetworkManager. register installs four
 * client-to-server receivers. Each receiver queues its work, checks that the sender is a server
 * player, and hands off to RatchetgunItem or FireController. Wind and unload first resolve the
 * main-hand gun via heldGun. sendShot goes the other way: it flattens server-side ShotResult
 * segments into one polyline per shot, wraps them in a single ShotPathPacket, and sends that
 * packet to each player in the level within range. The nested records are the payloads, and each
 * one's id is built by type.
 */
package com.midadex.roostersratchetguns.net;

import com.midadex.roostersratchetguns.core.TrailStyle;
import com.midadex.roostersratchetguns.item.FireController;
import com.midadex.roostersratchetguns.item.RatchetgunItem;
import com.midadex.roostersratchetguns.shot.ShotResult;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Centralized packet registration and dispatch. S2C payload types are only
 * registered here on a dedicated server.
 */
public final class ModNetworking {

    /**
     * Squared range, 16384, kept squared so the per-player check in sendShot compares against it
     * directly without a square root.
     */
    private static final double SHOT_VISIBLE_DISTANCE_SQR = 128D * 128D;

    private ModNetworking() {
    }

    public static void register() {
        // C2S: client sends only an intent. The server resolves the held gun.
        NetworkManager.registerReceiver(NetworkManager.c2s(), WindPacket.TYPE, WindPacket.CODEC,
                (packet, ctx) -> ctx.queue(() -> {
                    // ctx.queue defers the body to the game thread, and this pattern drops any
                    // sender that is not a server player before touching game state.
                    if (!(ctx.getPlayer() instanceof class_3222 player)) return;
                    class_1799 gun = heldGun(player);
                    // The client names no gun; heldGun re-reads the main hand on the server, and
                    // wind is skipped when that yields the fallback stack.
                    if (!gun.method_7960()) RatchetgunItem.wind(player, gun);
                }));

        NetworkManager.registerReceiver(NetworkManager.c2s(), FirePacket.TYPE, FirePacket.CODEC,
                (packet, ctx) -> ctx.queue(() -> {
                    if (!(ctx.getPlayer() instanceof class_3222 player)) return;
                    // No stack is resolved here; fire receives only the player.
                    RatchetgunItem.fire(player);
                }));

        NetworkManager.registerReceiver(NetworkManager.c2s(), UnloadPacket.TYPE, UnloadPacket.CODEC,
                (packet, ctx) -> ctx.queue(() -> {
                    if (!(ctx.getPlayer() instanceof class_3222 player)) return;
                    class_1799 gun = heldGun(player);
                    if (!gun.method_7960()) RatchetgunItem.unload(player, gun);
                }));

        NetworkManager.registerReceiver(NetworkManager.c2s(), AutoFirePacket.TYPE, AutoFirePacket.CODEC,
                (packet, ctx) -> ctx.queue(() -> {
                    if (!(ctx.getPlayer() instanceof class_3222 player)) return;
                    // The packet's initial flag is passed through unchanged to
                    // FireController.autoHeld.
                    FireController.autoHeld(player, packet.initial());
                }));

        if (Platform.getEnvironment() == Env.SERVER) {
            NetworkManager.registerS2CPayloadType(ShotPathPacket.TYPE, ShotPathPacket.CODEC);
            NetworkManager.registerS2CPayloadType(GunDataSyncPacket.TYPE, GunDataSyncPacket.CODEC);
            NetworkManager.registerS2CPayloadType(RecoilPacket.TYPE, RecoilPacket.CODEC);
        }
    }

    /** The main-hand Ratchetgun, or empty if the player isn't holding one. */
    public static class_1799 heldGun(class_1657 player) {
        class_1799 main = player.method_6047();
        // Only the item type in the main hand is tested, so a gun in the offhand is ignored and
        // the shared fallback constant comes back instead.
        return main.method_7909() instanceof RatchetgunItem ? main : class_1799.field_8037;
    }

    /** Build the polyline list from server-side shot results and send it to nearby players. */
    public static void sendShot(class_3218 level, class_1657 shooter, List<ShotResult> shots, TrailStyle trailStyle) {
        // One inner list per shot, in the same order as shots, so a shot with no segments still
        // contributes an empty polyline.
        List<List<class_243>> paths = new ArrayList<>();
        for (ShotResult shot : shots) {
            List<class_243> polyline = new ArrayList<>();
            for (ShotResult.PathSegment seg : shot.segments()) {
                // The start point is added only for the first segment, so each later segment adds
                // just its end. Two segments A to B and B to C give the list A, B, C.
                if (polyline.isEmpty()) polyline.add(seg.start());
                polyline.add(seg.end());
            }
            paths.add(polyline);
        }
        // One packet is built before the loop and reused for every recipient.
        ShotPathPacket packet = new ShotPathPacket(shooter.method_5628(), paths, trailStyle);
        for (class_3222 sp : level.method_18456()) {
            // The shooter is also in the level's player list and is measured against itself, so it
            // passes this check too. A value of 10000 passes the 16384 limit, while 20000 does
            // not.
            if (sp.method_5858(shooter) < SHOT_VISIBLE_DISTANCE_SQR) {
                NetworkManager.sendToPlayer(sp, packet);
            }
        }
    }

    /**
     * Every payload id shares the roostersratchetguns namespace, so passing wind yields
     * roostersratchetguns:wind; a path used twice would give two types the same id.
     */
    private static <T> class_8710.class_9154<T> type(String path) {
        return new class_8710.class_9154<>(class_2960.method_60655("roostersratchetguns", path));
    }

    public record WindPacket() implements class_8710 {

        static final class_9154<WindPacket> TYPE = type("wind");
        /**
         * The payload has no fields, so the codec writes nothing and decodes to this single shared
         * instance.
         */
        static final class_9139<class_9129, WindPacket> CODEC = class_9139.method_56431(new WindPacket());
    }

    public record FirePacket() implements class_8710 {

        static final class_9154<FirePacket> TYPE = type("fire");
        static final class_9139<class_9129, FirePacket> CODEC = class_9139.method_56431(new FirePacket());
    }

    public record UnloadPacket() implements class_8710 {

        static final class_9154<UnloadPacket> TYPE = type("unload");
        static final class_9139<class_9129, UnloadPacket> CODEC = class_9139.method_56431(new UnloadPacket());
    }

    public record AutoFirePacket(boolean initial) implements class_8710 {

        static final class_9154<AutoFirePacket> TYPE = type("auto_fire");
        static final class_9139<class_9129, AutoFirePacket> CODEC = class_9139.method_56438(
                (packet, buf) -> { throw new UnsupportedOperationException(); },
                buf -> { throw new UnsupportedOperationException(); });
    }

    /**
     * shooterId is taken from the shooter in sendShot, and paths holds one polyline per shot in
     * the order sendShot built them.
     */
    public record ShotPathPacket(int shooterId, List<List<class_243>> paths, TrailStyle trailStyle) implements class_8710 {

        static final class_9154<ShotPathPacket> TYPE = type("shot_path");
        static final class_9139<class_9129, ShotPathPacket> CODEC = class_9139.method_56438(
                (packet, buf) -> { throw new UnsupportedOperationException(); },
                buf -> { throw new UnsupportedOperationException(); });
    }

    public record GunDataSyncPacket() implements class_8710 {

        static final class_9154<GunDataSyncPacket> TYPE = type("gun_data_sync");
        static final class_9139<class_9129, GunDataSyncPacket> CODEC = class_9139.method_56431(new GunDataSyncPacket());
    }

    public record RecoilPacket() implements class_8710 {

        static final class_9154<RecoilPacket> TYPE = type("recoil");
        static final class_9139<class_9129, RecoilPacket> CODEC = class_9139.method_56431(new RecoilPacket());
    }
}
