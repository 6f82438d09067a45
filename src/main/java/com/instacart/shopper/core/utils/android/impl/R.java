package com.instacart.shopper.core.utils.android.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are not final, so they cannot serve as switch case labels.
     */
    public static final class id {
        public static int module_last_element_spacer = 2131364063;

        public static int module_retry = 2131364064;

        public static int module_status = 2131364065;

        public static int overlay_detection = 2131364276;

        private id() {
        }
    }

    public static final class layout {
        /**
         * The field names of ActivityModuleLoaderBinding match the module_* ids in R$id of this package.
         */
        public static int activity_module_loader = 2131558506;

        private layout() {
        }
    }

    /**
     * Static and non-final, so a runtime reassignment changes the id every later reader sees.
     */
    public static final class string {
        public static int app_name = 2131951844;

        public static int error_while_installing_module = 2131952680;

        public static int installing_x = 2131953244;

        public static int retry = 2131955310;

        public static int status = 2131955791;

        public static int text_clear = 2131956331;

        private string() {
        }
    }

    public static final class style {
        /**
         * The private constructor below keeps this holder of static ids from being instantiated.
         */
        public static int ISModuleBottomSheetStyle = 2132017728;

        public static int ISTextAppearance = 2132017754;

        public static int ISTextAppearance_Body = 2132017755;

        private style() {
        }
    }

    public static final class xml {
        /**
         * Sole entry here; being non-final, javac reads it at each use instead of inlining it.
         */
        public static int provider_paths = 2132148227;

        private xml() {
        }
    }
}
