package com.instacart.shopper.delivery.feedback.intro.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID. The private constructor keeps the class from being instantiated.
     */
    public static final class drawable {
        public static int bg_screen = 2131230937;

        private drawable() {
        }
    }

    /**
     * cd_dislike and cd_like have adjacent IDs, while sheet_title lies in a separate range.
     */
    public static final class string {
        public static int cd_dislike = 2131952136;

        public static int cd_like = 2131952137;

        public static int sheet_title = 2131955648;

        private string() {
        }
    }
}
