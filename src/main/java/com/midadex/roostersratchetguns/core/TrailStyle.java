package com.midadex.roostersratchetguns.core;

/**
 * Lists the visual styles a shot trail can take; only a tracer exists.
 */
public enum TrailStyle {

    TRACER
}
