package com.instacart.shopper.earnings.batchsummary.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are static but not final, so they are not compile-time constants and cannot label switch
     * cases.
     */
    public static final class dimen {
        public static int confetti_height = 0x7f0700a1;

        public static int confetti_padding = 0x7f0700a2;

        public static int is_simpleRow_minHeight = 0x7f070259;

        public static int orderItemChange_image_size = 0x7f070578;

        public static int tips_send_thanks_button_height = 0x7f07062a;

        public static int warehouse_small_map_marker_size = 0x7f07066a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int is_refunded = 0x7f0805b5;

        public static int is_replaced = 0x7f0805b6;

        public static int is_tip_reimbursement = 0x7f0805cd;

        public static int is_weight_adjusted = 0x7f0805d9;

        /**
         * The private constructor stops this holder from being instantiated elsewhere.
         */
        private drawable() {
        }
    }

    /**
     * Each field is a mutable static int, so code reads it at run time and cannot use it as a switch
     * case label.
     */
    public static final class id {
        public static int batch_timeline_step_subtitle = 0x7f0a013b;

        public static int batch_tip_card_root = 0x7f0a013c;

        public static int batch_tip_card_thanks_button = 0x7f0a013d;

        public static int batch_tip_card_title = 0x7f0a013e;

        public static int epoxy_recycler_view = 0x7f0a0439;

        public static int image_view = 0x7f0a0599;

        public static int is_earningsBatchInfo_container = 0x7f0a06ca;

        public static int is_orderItemChange_itemDesc1 = 0x7f0a0715;

        public static int is_orderItemChange_itemDesc2 = 0x7f0a0716;

        public static int is_orderItemChange_itemImage = 0x7f0a0717;

        public static int is_orderItemChange_itemSeparatorText = 0x7f0a0718;

        public static int is_orderItemChange_itemSpecialText = 0x7f0a0719;

        public static int is_orderItemChange_verticalGuideline = 0x7f0a071a;

        public static int loading = 0x7f0a086a;

        public static int order_item_change = 0x7f0a0979;

        public static int text_view = 0x7f0a0c9b;

        public static int timeline_step_bottom_space = 0x7f0a0cc5;

        public static int timeline_step_icon = 0x7f0a0cc6;

        public static int timeline_step_line = 0x7f0a0cc7;

        public static int timeline_step_subtitles_container = 0x7f0a0cc8;

        public static int timeline_step_surtitle = 0x7f0a0cc9;

        public static int timeline_step_title = 0x7f0a0cca;

        public static int tip_animation = 0x7f0a0ccc;

        /**
         * The private constructor allows no instances; only the static fields are used.
         */
        private id() {
        }
    }

    /**
     * These layout fields are not final, so none of them can appear as a switch case constant.
     */
    public static final class layout {
        public static int batch_summary_timeline_step = 0x7f0d00bc;

        public static int batch_summary_timeline_step_subtitle = 0x7f0d00bd;

        public static int batch_tip_card = 0x7f0d00be;

        public static int changed_order_header = 0x7f0d00e1;

        public static int changed_order_item = 0x7f0d00e2;

        public static int earnings_batch_summary_activity = 0x7f0d017a;

        public static int item_order_item_change = 0x7f0d0250;

        private layout() {
        }
    }

    /**
     * Plural resource ids; the wording picked depends on the count given at lookup.
     */
    public static final class plurals {
        public static int is_num_refunds = 0x7f110028;

        public static int is_num_replacements = 0x7f110029;

        public static int is_num_weightAdjustments = 0x7f11002b;

        private plurals() {
        }
    }

    /**
     * Static but not final, so a switch statement cannot use these as case labels.
     */
    public static final class string {
        public static int is_earnings_dayBatch_orderItemChangeList_higherWeight = 0x7f130786;

        public static int is_earnings_dayBatch_orderItemChangeList_lowerWeight = 0x7f130787;

        public static int is_earnings_dayBatch_orderItemChangeList_replacedSeparator = 0x7f130788;

        public static int is_earnings_dayBatch_summary = 0x7f130789;

        private string() {
        }
    }
}
