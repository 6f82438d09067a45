package com.instacart.shopper.safety.toolkit;

public final class R {
    private R() {
    }

    /**
     * Resource ID constants. Each value must match the packaged resource table.
     */
    public static final class drawable {
        public static int orientation_safety_toolkit = 2131232438;

        /**
         * The private constructor keeps this static-ID holder from being instantiated.
         */
        private drawable() {
        }
    }

    /**
     * String resource IDs. Resolve them through a Context so the current locale applies.
     */
    public static final class string {
        public static int orientation_safety_toolkit_subtitle = 2131954912;

        public static int orientation_safety_toolkit_title = 2131954913;

        public static int text_safety_tools = 2131956463;

        private string() {
        }
    }
}
