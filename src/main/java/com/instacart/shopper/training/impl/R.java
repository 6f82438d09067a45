package com.instacart.shopper.training.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for the training, food safety and cooler bag screens.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int big_bulky_sheet_illustration = 2131230939;

        public static int ic_food_safety_bag_review = 2131231959;

        public static int ic_food_safety_bag_side_view = 2131231960;

        public static int ic_food_safety_bag_top_down = 2131231961;

        public static int ic_food_safety_bags = 2131231962;

        public static int ic_lock = 2131231983;

        public static int img_alcohol_submission_success = 2131232093;

        public static int ready_for_shift_1 = 2131232471;

        public static int training_status_card = 2131232886;
    }

    /**
     * View IDs for the training screens. The prefixes group them by screen: confirmation_,
     * food_safety_intro_, is_compliance_status_, training_info_ and training_status_.
     */
    public static final class id {
        private id() {
        }

        public static int compliance_button = 2131362541;

        public static int compliance_scrollview = 2131362542;

        public static int confirmation_button = 2131362552;

        public static int confirmation_checkbox = 2131362553;

        public static int confirmation_description = 2131362555;

        public static int confirmation_title = 2131362556;

        public static int confirmation_topbar = 2131362557;

        public static int food_safety_intro_actions = 2131362981;

        public static int food_safety_intro_content = 2131362982;

        public static int food_safety_intro_image = 2131362983;

        public static int food_safety_intro_title = 2131362984;

        public static int food_safety_intro_toolbar = 2131362985;

        public static int food_safety_loading = 2131362986;

        public static int food_safety_non_loading_components = 2131362987;

        /**
         * is_action_quick_help is a menu item ID, which fits the quick_help menu in R$menu.
         */
        public static int is_action_quick_help = 2131363420;

        public static int is_compliance_status_description = 2131363489;

        public static int is_compliance_status_recycleView = 2131363490;

        public static int is_compliance_status_title = 2131363491;

        public static int is_compliance_status_toolbar = 2131363492;

        /**
         * toolbar is a generic ID, so any training layout using it resolves to the same number,
         * 2131365108.
         */
        public static int toolbar = 2131365108;

        public static int training_checklist_content = 2131365152;

        public static int training_content_scrollView = 2131365153;

        public static int training_headerSection_description = 2131365154;

        public static int training_headerSection_title = 2131365155;

        public static int training_info_actions_negative = 2131365156;

        public static int training_info_actions_positive = 2131365157;

        public static int training_info_content = 2131365158;

        public static int training_info_image = 2131365159;

        public static int training_info_title = 2131365160;

        public static int training_status_button = 2131365161;

        /**
         * The view ID training_status_card (2131365162) and the drawable of the same name (2131230939
         * range, 2131232886) are different resources.
         */
        public static int training_status_card = 2131365162;

        public static int training_status_card_action_icon = 2131365163;

        public static int training_status_card_description = 2131365164;

        public static int training_status_card_image = 2131365165;

        public static int training_status_card_status = 2131365166;

        public static int training_status_card_title = 2131365167;

        public static int training_status_description = 2131365168;

        public static int training_status_recycleView = 2131365169;

        public static int training_status_scrollview = 2131365170;

        public static int training_status_topbar = 2131365171;
    }

    /**
     * Layout IDs for the training activities and list sections.
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_food_safety_intro = 2131558471;

        public static int activity_training = 2131558548;

        public static int activity_training_info = 2131558549;

        public static int activity_training_status = 2131558550;

        public static int activity_training_status_confirmation = 2131558551;

        /**
         * activity_training_status_depr sits beside activity_training_status. The two IDs, 2131558552
         * and 2131558550, are distinct, so each layout must be inflated by its own ID.
         */
        public static int activity_training_status_depr = 2131558552;

        public static int training_section_checklist_item = 2131559304;

        public static int training_section_header = 2131559305;

        public static int training_status_section_card = 2131559306;
    }

    /**
     * Menu resource ID for the training screens' quick help action.
     */
    public static final class menu {
        private menu() {
        }

        public static int quick_help = 2131689488;
    }

    /**
     * String IDs for the training, food safety and cooler bag flows.
     */
    public static final class string {
        private string() {
        }

        public static int big_bulky_sheet_close = 2131952022;

        public static int big_bulky_sheet_description = 2131952023;

        public static int big_bulky_sheet_title = 2131952024;

        public static int food_safety_evidenceUpload_intro_description = 2131952810;

        public static int food_safety_evidenceUpload_intro_title = 2131952811;

        /**
         * The dashboard and shoptab variants of the review button and description come in pairs, so a
         * caller picks one key per entry point.
         */
        public static int food_safety_evidenceUpload_review_buttonText_dashboard = 2131952812;

        public static int food_safety_evidenceUpload_review_buttonText_shoptab = 2131952813;

        public static int food_safety_evidenceUpload_review_description_dashboard = 2131952814;

        public static int food_safety_evidenceUpload_review_description_shoptab = 2131952815;

        public static int food_safety_evidenceUpload_review_title = 2131952816;

        public static int food_safety_evidenceUpload_sideView_description = 2131952817;

        public static int food_safety_evidenceUpload_sideView_title = 2131952818;

        public static int food_safety_evidenceUpload_topDownView_description = 2131952819;

        public static int food_safety_evidenceUpload_topDownView_title = 2131952820;

        public static int photo_preview = 2131955031;

        public static int text_take_photo = 2131956517;

        public static int training_checklist_successDescription = 2131956635;

        public static int training_checklist_successTitle = 2131956636;

        public static int training_checklist_title = 2131956637;

        /**
         * Cooler bag side and top-down strings mirror the food safety sideView and topDownView pairs.
         */
        public static int training_evidenceUpload_coolerBag_side_description = 2131956638;

        public static int training_evidenceUpload_coolerBag_side_title = 2131956639;

        public static int training_evidenceUpload_coolerBag_topDown_description = 2131956640;

        public static int training_evidenceUpload_coolerBag_topDown_title = 2131956641;
    }
}
