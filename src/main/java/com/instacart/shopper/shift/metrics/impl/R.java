package com.instacart.shopper.shift.metrics.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource ids for the shift metrics pages.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165270;
        /**
         * Shares its value with is_shift_feedback_large in the feedback module.
         */
        public static int is_shift_feedback_large = 2131165776;
        public static int is_shift_metrics_average_margintop = 2131165777;
        public static int is_shift_metrics_footer_margintop = 2131165778;
        public static int is_shift_metrics_header_height = 2131165779;
        public static int is_shift_metrics_header_text = 2131165780;
        public static int is_shift_metrics_label_margintop = 2131165781;
        public static int is_shift_metrics_stopwatch_height = 2131165782;
        public static int is_shift_metrics_stopwatch_width = 2131165783;
        public static int is_shift_metrics_text = 2131165784;
        public static int is_text_timer = 2131165810;
        private dimen() {
        }
    }

    public static final class drawable {
        public static int bulb = 2131230962;
        public static int car = 2131230982;
        public static int check_mini = 2131230987;
        public static int ic_coupled_avocados = 2131231944;
        public static int order_history = 2131232402;
        public static int shift_metric_stopwatch_great = 2131232683;
        /**
         * shopper_metric_2 is 2131232688, not shopper_metric_1 + 1, because _10 and _11 sit between
         * them. Look each one up by name rather than by offset.
         */
        public static int shopper_metric_1 = 2131232685;
        public static int shopper_metric_10 = 2131232686;
        public static int shopper_metric_11 = 2131232687;
        public static int shopper_metric_2 = 2131232688;
        public static int shopper_metric_3 = 2131232689;
        public static int shopper_metric_4 = 2131232690;
        public static int shopper_metric_5 = 2131232691;
        public static int shopper_metric_6 = 2131232692;
        public static int shopper_metric_7 = 2131232693;
        public static int shopper_metric_8 = 2131232694;
        public static int shopper_metric_9 = 2131232695;
        public static int stopwatch_red = 2131232703;
        private drawable() {
        }
    }

    /**
     * View ids for the metrics pages. is_shiftFeedback_icon's value, 2131363716, falls between the
     * feedback module's is_shiftFeedback_complete (2131363715) and is_shiftFeedback_layout
     * (2131363717). The two modules draw from one id space.
     */
    public static final class id {
        public static int is_shiftFeedback_icon = 2131363716;
        public static int is_shiftMetricsReferral_button = 2131363719;
        public static int is_shiftMetricsReferral_headerText = 2131363720;
        public static int is_shiftMetricsReferral_text = 2131363721;
        public static int page_shift_metrics_delivery_header_textview = 2131364283;
        public static int page_shift_metrics_delivery_ontime_textview = 2131364284;
        public static int page_shift_metrics_picking_average_textview = 2131364285;
        public static int page_shift_metrics_picking_footer_items_textview = 2131364286;
        public static int page_shift_metrics_picking_footer_orders_textview = 2131364287;
        public static int page_shift_metrics_picking_footer_view = 2131364288;
        public static int page_shift_metrics_picking_header_textview = 2131364289;
        public static int page_shift_metrics_picking_metric_textview = 2131364290;
        public static int page_shift_metrics_picking_stopwatch_view = 2131364291;
        public static int page_shift_metrics_stopwatch_metric_textview = 2131364292;
        public static int page_shift_metrics_stopwatch_value_textview = 2131364293;
        public static int page_shift_metrics_tip_header_textview = 2131364294;
        public static int page_shift_metrics_tip_message_textview = 2131364295;
        public static int page_shift_metrics_tip_seemore_textview = 2131364296;
        public static int shift_metrics_dotview = 2131364791;
        public static int shift_metrics_pager = 2131364792;
        private id() {
        }
    }

    /**
     * Layout ids for the metrics activity and its pager pages. The values must stay in step with the
     * packaged resources.
     */
    public static final class layout {
        public static int activity_shift_metrics = 2131558539;
        public static int page_shift_metrics_delivery = 2131559141;
        public static int page_shift_metrics_header = 2131559142;
        public static int page_shift_metrics_picking = 2131559143;
        public static int page_shift_metrics_picking_footer = 2131559144;
        public static int page_shift_metrics_referral = 2131559145;
        public static int page_shift_metrics_stopwatch = 2131559146;
        public static int page_shift_metrics_tip = 2131559147;
        private layout() {
        }
    }

    /**
     * String ids for the metrics pages, including good, ok and bad message variants for picking and
     * delivery.
     */
    public static final class string {
        /**
         * Same value as format_shift in the feedback module's R$string.
         */
        public static int format_shift = 2131952854;
        public static int is_shiftMetrics_deliveriesOnTime = 2131954060;
        public static int is_shiftMetrics_deliveriesTitle_bad = 2131954061;
        public static int is_shiftMetrics_deliveriesTitle_good = 2131954062;
        public static int is_shiftMetrics_messageBad_delivery = 2131954063;
        public static int is_shiftMetrics_messageBad_picking = 2131954064;
        public static int is_shiftMetrics_messageGood = 2131954065;
        public static int is_shiftMetrics_messageGreat = 2131954066;
        public static int is_shiftMetrics_messageOk_delivery = 2131954067;
        public static int is_shiftMetrics_messageOk_picking = 2131954068;
        public static int is_shiftMetrics_secPerItem = 2131954069;
        public static int is_shiftMetrics_targetDelivery = 2131954070;
        public static int is_shiftMetrics_targetPicking = 2131954071;
        public static int is_shiftMetrics_tipFooter = 2131954072;
        public static int text_orders = 2131956417;
        public static int text_shift_store_speed = 2131956486;
        public static int text_shopper = 2131956498;
        public static int text_speed_tip = 2131956506;
        private string() {
        }
    }

    /**
     * Style ids for the transparent action bar, theme and toolbar.
     */
    public static final class style {
        public static int ISTextActionBar_Transparent = 2132017753;
        public static int ISTheme_TransparentActionBar = 2132017797;
        public static int ISToolbar_Transparent = 2132017802;
        private style() {
        }
    }
}
