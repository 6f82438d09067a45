package com.instacart.shopper.vehicle.capture.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are not final, so they are not compile-time constants and cannot be switch case labels.
     */
    public static final class dimen {
        public static int tile_grid_padding = 2131166760;

        public static int tile_padding = 2131166761;

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs; they are not final, so each use reads the current value.
     */
    public static final class drawable {
        public static int foreground_selector = 2131231767;

        public static int vehicle_card_unselected = 2131232895;

        private drawable() {
        }
    }

    /**
     * View IDs for this module; mutable statics, so a use reads the value at runtime and cannot be a
     * case label.
     */
    public static final class id {
        public static int epoxy_recycler = 2131362872;

        public static int footer_buttons = 2131362998;

        public static int just_vehicle_tile = 2131363842;

        public static int loading = 2131363946;

        public static int row_view = 2131364537;

        public static int title = 2131365069;

        public static int top_nav_bar = 2131365127;

        public static int vehicle_image = 2131365259;

        private id() {
        }
    }

    /**
     * just_vehicle_tile and loading share names with R$id fields but hold layout IDs, a different
     * resource type.
     */
    public static final class layout {
        public static int activity_vehicle_capture = 2131558558;

        public static int just_vehicle_tile = 2131559010;

        public static int loading = 2131559042;

        public static int row = 2131559189;

        public static int vehicle_tile = 2131559307;

        private layout() {
        }
    }
}
