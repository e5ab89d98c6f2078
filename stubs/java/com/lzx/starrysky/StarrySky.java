// Stand-in for StarrySky's entry point (com.lzx.starrysky, not served).
package com.lzx.starrysky;

public class StarrySky {
    private static StarrySkyInstall config;
    private static PlayerControl control;

    private StarrySky() {
    }

    static synchronized void install(StarrySkyInstall install) {
        if (control != null) {
            control.stopMusic();
        }
        config = install;
        control = null;
    }

    /**
     * The app calls reset() and refresh() after it has set up the play list and its settings; this
     * player applies each of them at once, so nothing is left to do.
     */
    public static void reset() {
    }

    public static void refresh() {
    }

    /** The player set up by the last {@link StarrySkyInstall#apply()}. */
    public static synchronized PlayerControl with() {
        if (config == null) {
            throw new IllegalStateException("StarrySky is not installed");
        }
        if (control == null) {
            control = new PlayerControl(config);
        }
        return control;
    }
}
