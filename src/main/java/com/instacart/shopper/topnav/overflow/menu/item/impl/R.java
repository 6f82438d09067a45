package com.instacart.shopper.topnav.overflow.menu.item.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension IDs that size and place the safety toolkit icon and its badge inside the overflow
     * sheet.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int safety_toolkit_icon_in_sheet_margin_left = 2131166614;

        public static int safety_toolkit_icon_in_sheet_padding_bottom = 2131166615;

        public static int safety_toolkit_icon_in_sheet_padding_start = 2131166616;

        public static int safety_toolkit_sheet_badge_size = 2131166617;

        public static int safety_toolkit_sheet_badge_stroke_width = 2131166618;
    }

    /**
     * Drawable ID for the safety toolkit badge background.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int safety_toolkit_sheet_badge = 2131232492;
    }

    /**
     * View IDs for the overflow sheet. badged_safety_toolkit matches the layout of the same name,
     * which is included in the sheet.
     */
    public static final class id {
        private id() {
        }

        /**
         * This view ID (2131362049) differs from the layout ID of the same name (2131558578), so the two
         * cannot be swapped.
         */
        public static int badged_safety_toolkit = 2131362049;

        public static int batch_details = 2131362093;

        public static int dashboard = 2131362639;

        public static int help_center = 2131363135;

        public static int overflow_sheet_container = 2131364273;

        public static int safety_toolkit_sheet_badge_text = 2131364579;

        public static int safety_toolkit_sheet_icon = 2131364580;

        public static int safety_toolkit_sheet_icon_container = 2131364581;
    }

    /**
     * Layout resource IDs for the overflow sheet and its safety toolkit entry.
     */
    public static final class layout {
        private layout() {
        }

        public static int badged_safety_toolkit = 2131558578;

        public static int overflow_sheet = 2131559140;
    }

    /**
     * String IDs for the overflow sheet rows. Four of them share values with the compose toolbar
     * module.
     */
    public static final class string {
        private string() {
        }

        public static int batch_details = 2131951984;

        public static int dashboard = 2131952406;

        public static int text_contact_dispatch = 2131956334;

        public static int text_help_center = 2131956374;

        public static int text_safety_tools = 2131956463;
    }
}
