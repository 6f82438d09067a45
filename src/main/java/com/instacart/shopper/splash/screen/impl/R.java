package com.instacart.shopper.splash.screen.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension id for the splash icon size; the class cannot be instantiated.
     */
    public static final class dimen {
        public static int splash_icon_size = 0x7f0705ae;

        private dimen() {
        }
    }

    /**
     * Drawable id for the splash icon; the class cannot be instantiated.
     */
    public static final class drawable {
        public static int ic_splash_carrot = 0x7f08053d;

        private drawable() {
        }
    }

    /**
     * String ids for the terms of service sheet; the class cannot be instantiated.
     */
    public static final class string {
        public static int terms_of_service_sheet_button_label = 0x7f131235;

        public static int terms_of_service_sheet_description = 0x7f131236;

        public static int terms_of_service_sheet_title = 0x7f131237;

        private string() {
        }
    }

    /**
     * Style ids for the splash and post-splash themes; the class cannot be instantiated.
     */
    public static final class style {
        public static int ISTheme_NoTitleBar_PostSplash = 0x7f14027e;

        public static int ISTheme_NoTitleBar_Splash_New = 0x7f140280;

        private style() {
        }
    }
}
