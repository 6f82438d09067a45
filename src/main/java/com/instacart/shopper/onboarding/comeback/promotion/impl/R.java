package com.instacart.shopper.onboarding.comeback.promotion.impl;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs. They are non-final, so they cannot appear in switch cases.
     */
    public static final class color {
        public static int brand_secondary_dark = 2131099684;

        public static int promotion_brand_dark = 2131100847;

        private color() {
        }
    }

    /**
     * Drawable IDs for the promotion banner. The fields are not compile-time constants.
     */
    public static final class drawable {
        public static int background_rounded_card = 2131230913;

        public static int promotion_banner = 2131232468;

        private drawable() {
        }
    }

    /**
     * View IDs used by the promotion layouts. Each is a non-final static int, so it works for runtime
     * lookups like findViewById but cannot be a switch case label.
     */
    public static final class id {
        public static int banner_content = 2131362071;

        public static int banner_image = 2131362072;

        public static int bottom_row = 2131362137;

        public static int button_footer = 2131362192;

        public static int comeback_promo_view = 2131362537;

        public static int confetti = 2131362548;

        public static int header = 2131363091;

        public static int loading_view = 2131363959;

        public static int main_content = 2131363979;

        public static int main_content_scroll_view = 2131363980;

        public static int message = 2131364042;

        public static int promotion_content = 2131364404;

        public static int subheader = 2131364919;

        public static int top_nav_bar = 2131365127;

        private id() {
        }
    }

    /**
     * Layout resource IDs. The private constructor prevents instantiation.
     */
    public static final class layout {
        public static int activity_comeback_promotion_funnel = 2131558452;

        public static int view_comeback_prommotion = 2131559314;

        private layout() {
        }
    }
}
