// Stand-in for Architectury's Platform, on a dedicated server.
package dev.architectury.platform;

import dev.architectury.utils.Env;

public final class Platform {

    public static Env getEnvironment() {
        // Always reports the server side, unlike Architectury, which reports the side actually
        // running.
        return Env.SERVER;
    }
}
