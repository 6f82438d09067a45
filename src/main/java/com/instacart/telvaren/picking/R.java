package com.instacart.telvaren.picking;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for orientation screens. The fields are not final, so callers read them at runtime
     * rather than inlining a constant.
     */
    public static final class drawable {
        public static int orientation_chat_intro = 0x7f08069f;

        public static int orientation_esl_flash = 0x7f0806a5;

        public static int orientation_high_quality = 0x7f0806ab;

        public static int orientation_multibatch_1 = 0x7f0806ae;

        public static int orientation_multibatch_2 = 0x7f0806af;

        public static int orientation_multibatch_3 = 0x7f0806b0;

        public static int orientation_no_timer = 0x7f0806b1;

        public static int orientation_picking = 0x7f0806b3;

        private drawable() {
        }
    }

    /**
     * View IDs for the cancel-order screen and picking rows. The cancel_order and sheet_compose names
     * line up with ActivityCancelOrderBinding's fields.
     */
    public static final class id {
        public static int cancel_order_back_button = 0x7f0a01cb;

        public static int cancel_order_call_customer = 0x7f0a01cd;

        public static int cancel_order_cancel_button = 0x7f0a01ce;

        public static int cancel_order_header = 0x7f0a01cf;

        public static int cancel_order_text_customer = 0x7f0a01d0;

        public static int picking_row_with_buttons_buttons = 0x7f0a09eb;

        public static int picking_row_with_buttons_row = 0x7f0a09ec;

        public static int sheet_compose = 0x7f0a0b8b;

        private id() {
        }
    }

    /**
     * Layout IDs. The fields are not final, so they are read at runtime, not inlined.
     */
    public static final class layout {
        public static int activity_cancel_order = 0x7f0d002e;

        public static int epoxy_row_with_buttons = 0x7f0d0194;

        private layout() {
        }
    }

    /**
     * num_items is a plurals resource, so a lookup needs a count to pick the form.
     */
    public static final class plurals {
        public static int num_items = 0x7f11003c;

        private plurals() {
        }
    }

    /**
     * String IDs for picking screens. The numbered multibatch titles and descriptions come in pairs 1
     * to 3, matching orientation_multibatch_1 to _3 in R$drawable by suffix.
     */
    public static final class string {
        public static int cancelOrder_callCustomer = 0x7f1301e6;

        public static int cancelOrder_cancelInstructions = 0x7f1301e8;

        public static int cancelOrder_cancel_order = 0x7f1301e9;

        public static int cancelOrder_complete_batch = 0x7f1301ea;

        public static int cancelOrder_goBackShopping = 0x7f1301eb;

        public static int cancelOrder_lastItemRefunded = 0x7f1301ec;

        public static int cancelOrder_never_mind = 0x7f1301ed;

        public static int cancelOrder_textCustomer = 0x7f1301ee;

        public static int is_customer = 0x7f130762;

        public static int orientation_chatIntro_description = 0x7f130cac;

        public static int orientation_chatIntro_title = 0x7f130cad;

        public static int orientation_close = 0x7f130cb6;

        public static int orientation_esl_flash_description = 0x7f130cc1;

        public static int orientation_esl_flash_title = 0x7f130cc2;

        public static int orientation_gotIt = 0x7f130cc7;

        public static int orientation_highQuality_description = 0x7f130cc9;

        public static int orientation_highQuality_title = 0x7f130cca;

        public static int orientation_mixedCartRx_description = 0x7f130ccf;

        public static int orientation_mixedCartRx_title = 0x7f130cd0;

        /**
         * Keep the description, title and drawable suffixes in step. A fourth multibatch page needs all
         * three entries.
         */
        public static int orientation_multibatch_description_1 = 0x7f130cd1;

        public static int orientation_multibatch_description_2 = 0x7f130cd2;

        public static int orientation_multibatch_description_3 = 0x7f130cd3;

        public static int orientation_multibatch_title_1 = 0x7f130cd4;

        public static int orientation_multibatch_title_2 = 0x7f130cd5;

        public static int orientation_multibatch_title_3 = 0x7f130cd6;

        public static int orientation_next = 0x7f130cd7;

        public static int orientation_noTimer_description = 0x7f130cd8;

        public static int orientation_noTimer_title = 0x7f130cd9;

        public static int orientation_picking_description = 0x7f130cda;

        public static int orientation_picking_title = 0x7f130cdb;

        public static int scan_qr_code = 0x7f130f67;

        public static int text_cant_scan_barcode = 0x7f131263;

        public static int text_invalid_barcode = 0x7f13129d;

        public static int text_rx_forcemark_title_v2 = 0x7f1312ee;

        private string() {
        }
    }
}
