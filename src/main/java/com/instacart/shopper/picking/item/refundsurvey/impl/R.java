package com.instacart.shopper.picking.item.refundsurvey.impl;

public final class R {
    private R() {
    }

    /**
     * The field holds a dimension resource id, not a pixel size; resolve it through Resources.
     */
    public static final class dimen {
        public static int multiple_line_input_height = 0x7f070567;

        private dimen() {
        }
    }

    /**
     * Each field is a view id for findViewById, not a position or count.
     */
    public static final class id {
        public static int btnRefund = 0x7f0a017b;

        public static int epoxy_recyclerview = 0x7f0a043b;

        public static int navigationLayout = 0x7f0a091c;

        private id() {
        }
    }

    /**
     * This is a layout resource id for inflate or setContentView, not a View.
     */
    public static final class layout {
        public static int activity_item_refund_survey_v2 = 0x7f0d0061;

        private layout() {
        }
    }

    /**
     * These are string resource ids; resolve them with getString to get the text.
     */
    public static final class string {
        public static int is_refund_reason_prompt_text = 0x7f13090a;

        public static int please_explain_why = 0x7f130d99;

        private string() {
        }
    }

    /**
     * This is a style resource id, meant to be applied as a style rather than read as a number.
     */
    public static final class style {
        public static int is_survey_radio_button = 0x7f140738;

        private style() {
        }
    }
}
