package com.instacart.shopper.topnav.badged.menu_items;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs for the badged menu items.
     */
    public static final class color {
        private color() {
        }

        public static int fab_background = 2131099991;

        public static int fab_foreground = 2131099992;
    }

    /**
     * Dimension resource IDs that position and outline the menu item badge.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int menu_item_badge_right_margin = 2131166366;

        public static int menu_item_badge_stroke_width = 2131166367;

        public static int menu_item_badge_top_margin = 2131166368;
    }

    /**
     * Drawable resource IDs for the unread badge in two styles.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int badge_unread = 2131230915;

        public static int modern_badge_unread = 2131232331;
    }

    /**
     * View IDs looked up inside the badge layouts listed in R$layout.
     */
    public static final class id {
        private id() {
        }

        public static int menu_item_fab = 2131364033;

        public static int view_notification_badged_text_view_small = 2131365269;

        public static int view_notification_icon_badge_textview = 2131365270;

        public static int view_notification_icon_icon_imageview = 2131365271;
    }

    /**
     * Layout resource IDs for the badged menu item views.
     */
    public static final class layout {
        private layout() {
        }

        public static int internal_fab_menu_item_badge_view = 2131558905;

        public static int internal_menu_item_badge_view = 2131558906;

        public static int menu_item_badge_view = 2131559081;
    }
}
