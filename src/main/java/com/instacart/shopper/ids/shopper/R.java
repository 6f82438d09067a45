package com.instacart.shopper.ids.shopper;

public final class R {
    private R() {
    }

    /**
     * Attribute ids; R$styleable arrays list these same values.
     */
    public static final class attr {
        public static int contentScrollingEnabled = 2130968979;
        public static int emptyColor = 2130969124;
        public static int fullColor = 2130969267;
        public static int level = 2130969548;

        private attr() {
        }
    }

    /**
     * Dimension ids for the sheet, pull handle and item images.
     */
    public static final class dimen {
        public static int elevation_sheet = 2131165617;
        public static int fulfillment_item_image_size = 2131165622;
        public static int pull_radius = 2131166599;
        public static int pull_vertical_margin = 2131166600;
        public static int pull_width = 2131166601;

        private dimen() {
        }
    }

    /**
     * Drawable ids for item location, eyebrow, illustrations, icons and the welcome page dots. The
     * private constructor blocks instances.
     */
    public static final class drawable {
        public static int background_item_location_color = 2131230912;
        public static int border_gray_full_bg_transparent = 2131230947;
        public static int eyebrow_background = 2131231764;
        public static int ic_card = 2131231916;
        public static int ic_check_circle_bg_green = 2131231925;
        public static int rating_protection_illustration = 2131232470;
        public static int refer_a_friend_hero_illustration = 2131232473;
        public static int sequential_batch_illustration = 2131232676;
        public static int sheet_pull_indicator = 2131232681;
        public static int si_life_style = 2131232699;
        public static int si_physical_card = 2131232700;
        public static int si_shop = 2131232701;
        public static int welcome_bg_dot = 2131233010;
        public static int welcome_bg_dotactive = 2131233011;

        private drawable() {
        }
    }

    /**
     * View ids for the design-system label rows, the eyebrow pieces and the expanding sheet parts. Ids
     * used in more than one layout appear here once.
     */
    public static final class id {
        public static int container = 2131362576;
        public static int ds_badge = 2131362755;
        public static int ds_icon = 2131362765;
        public static int ds_image = 2131362766;
        public static int ds_label = 2131362783;
        public static int ds_location = 2131362786;
        public static int ds_subtitle = 2131362802;
        public static int ds_title = 2131362806;
        public static int dynamic_labels_container = 2131362819;
        /**
         * The eyebrow group covers the view, its sheath and border, title, spinner and icons.
         */
        public static int eyebrow = 2131362938;
        public static int eyebrow_leading_view = 2131362939;
        public static int eyebrow_loading_spinner = 2131362940;
        public static int eyebrow_sheath = 2131362941;
        public static int eyebrow_sheath_border = 2131362942;
        public static int eyebrow_title = 2131362944;
        public static int eyebrow_trailing_icon = 2131362945;
        public static int eyebrow_view = 2131362946;
        public static int pick_to_light_icon = 2131364330;
        public static int pull = 2131364407;
        public static int sheet_content = 2131364749;
        public static int sheet_scroll_view = 2131364756;
        public static int sheet_top = 2131364757;
        public static int sheet_top_compose_view = 2131364758;

        private id() {
        }
    }

    /**
     * Layout ids for the sheet, eyebrow, labels, items and date picker.
     */
    public static final class layout {
        public static int dynamic_label = 2131558777;
        public static int expanding_sheet = 2131558816;
        public static int fulfillment_item = 2131558838;
        public static int generic_loading_container = 2131558841;
        public static int sheet_content = 2131559218;
        public static int sheet_eyebrow = 2131559219;
        public static int sheet_scrollable_content = 2131559220;
        public static int sheet_top = 2131559221;
        public static int shopper_date_picker = 2131559228;

        private layout() {
        }
    }

    /**
     * String ids for item, PLU, sold-out and rating-protection text.
     */
    public static final class string {
        public static int cd_order_items = 2131952138;
        public static int ids_shopper_plu = 2131953102;
        public static int original_item_text = 2131954941;
        public static int rating_protection_description = 2131955180;
        public static int rating_protection_title = 2131955182;
        public static int sold_out_tag = 2131955767;

        private string() {
        }
    }

    /**
     * Holds the date picker theme style id.
     */
    public static final class style {
        public static int ThemeDatePicker = 2132018371;

        private style() {
        }
    }

    public static final class styleable {
        /**
         * Holds the contentScrollingEnabled attr id; the _contentScrollingEnabled constant indexes it.
         */
        public static int[] ExpandingSheetView = {2130968979};
        public static int ExpandingSheetView_contentScrollingEnabled = 0;
        public static int[] ItemLocationView = {16843173};
        public static int ItemLocationView_android_color = 0;
        /**
         * Indices 0, 1 and 2 match emptyColor, fullColor and level.
         */
        public static int[] ds_inventory_icon_attrs = {2130969124, 2130969267, 2130969548};
        public static int ds_inventory_icon_attrs_emptyColor = 0;
        public static int ds_inventory_icon_attrs_fullColor = 1;
        public static int ds_inventory_icon_attrs_level = 2;

        private styleable() {
        }
    }
}
