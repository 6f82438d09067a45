package com.instacart.shopper.automate.stow.help.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for the stow orientation pages. The fields are not final, so they are not
     * compile-time constants and each read takes the current value.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int orientation_stow_page_1 = 2131232444;

        public static int orientation_stow_page_2 = 2131232445;

        public static int orientation_stow_page_3 = 2131232446;
    }

    /**
     * String resource IDs for stow help and orientation. Orientation titles and descriptions come in
     * pages 1 to 3, the same page count as the orientation_stow_page drawables. A new page would need
     * a title, a description and a drawable.
     */
    public static final class string {
        private string() {
        }

        public static int automate_stow_help = 2131951880;

        public static int automate_stow_help_backstock_description = 2131951881;

        public static int automate_stow_help_backstock_title = 2131951882;

        public static int automate_stow_help_close = 2131951883;

        public static int automate_stow_help_contact_manager = 2131951884;

        public static int automate_stow_help_got_it = 2131951885;

        public static int automate_stow_help_location_full = 2131951886;

        public static int automate_stow_help_stowing_tips = 2131951887;

        public static int automate_stow_help_wrong_items_description = 2131951888;

        public static int automate_stow_help_wrong_items_title = 2131951889;

        public static int orientation_got_it = 2131954888;

        public static int orientation_next = 2131954903;

        public static int stow_complete_orientation_description = 2131955818;

        public static int stow_complete_orientation_title = 2131955819;

        public static int stow_details_orientation_description_page_1 = 2131955833;

        public static int stow_details_orientation_description_page_2 = 2131955834;

        public static int stow_details_orientation_description_page_3 = 2131955835;

        public static int stow_details_orientation_title_page_1 = 2131955836;

        public static int stow_details_orientation_title_page_2 = 2131955837;

        public static int stow_details_orientation_title_page_3 = 2131955838;
    }
}
