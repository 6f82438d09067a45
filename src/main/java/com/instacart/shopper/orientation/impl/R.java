package com.instacart.shopper.orientation.impl;

public final class R {
    private R() {
    }

    /**
     * Holds one ID, named like the orientations field of ActivityOrientationBinding.
     */
    public static final class id {
        public static int orientations = 2131364267;

        private id() {
        }
    }

    /**
     * Holds one layout ID; it is non-final, so it can be reassigned at runtime.
     */
    public static final class layout {
        public static int activity_orientation = 2131558514;

        private layout() {
        }
    }
}
