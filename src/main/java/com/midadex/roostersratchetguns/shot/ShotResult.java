package com.midadex.roostersratchetguns.shot;

import java.util.List;

import net.minecraft.class_243;

/**
 * Holds a shot's path as a list of start-to-end segments.
 */
public record ShotResult(List<PathSegment> segments) {

    public record PathSegment(class_243 start, class_243 end) {
    }
}
