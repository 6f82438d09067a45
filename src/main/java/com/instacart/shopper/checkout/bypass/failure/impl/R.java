package com.instacart.shopper.checkout.bypass.failure.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        /**
         * This field is not final, so it is not a constant expression. Read it at runtime rather than in
         * a switch label.
         */
        public static int is_divider = 0x7f070228;

        private dimen() {
        }
    }

    /**
     * Holds one drawable id. The private constructor blocks instantiation from outside the class.
     */
    public static final class drawable {
        public static int divider_horizontal_1px = 0x7f0802e8;

        private drawable() {
        }
    }

    /**
     * Ids mix snake_case and camelCase, as in is_bypassActionRequired_button. References must match
     * that spelling exactly.
     */
    public static final class id {
        public static int is_action_quick_help = 0x7f0a065c;

        public static int is_bypassActionRequired_button = 0x7f0a068a;

        public static int is_bypassActionRequired_headerBadge = 0x7f0a068b;

        public static int is_bypassActionRequired_headerText = 0x7f0a068c;

        public static int is_bypassActionRequired_orderItemRow = 0x7f0a068d;

        public static int is_bypassActionRequired_progress = 0x7f0a068e;

        public static int is_bypassActionRequired_recycler = 0x7f0a068f;

        private id() {
        }
    }

    public static final class layout {
        /**
         * Layout names spell actionrequired in lowercase, unlike the camelCase ids and strings.
         */
        public static int is_activity_bypass_actionrequired = 0x7f0d0201;

        public static int is_bypassactionrequired_row_header = 0x7f0d0216;

        public static int is_bypassactionrequired_row_orderitem = 0x7f0d0217;

        private layout() {
        }
    }

    public static final class menu {
        /**
         * A menu id that is static but not final, so it cannot serve as a switch case label.
         */
        public static int quick_help = 0x7f0f0010;

        private menu() {
        }
    }

    /**
     * Refund, order-canceled and batch-canceled each have title, header and button strings. Only the
     * batch-canceled button name ends in _dashboard.
     */
    public static final class string {
        public static int is_bypassActionRequired_buttonBatchCanceled_dashboard = 0x7f1306f8;

        public static int is_bypassActionRequired_buttonOrderCanceled = 0x7f1306f9;

        public static int is_bypassActionRequired_buttonRefund = 0x7f1306fa;

        public static int is_bypassActionRequired_confirmationSheetTitle = 0x7f1306fb;

        public static int is_bypassActionRequired_headerBatchCanceled = 0x7f1306fc;

        public static int is_bypassActionRequired_headerOrderCanceled = 0x7f1306fd;

        public static int is_bypassActionRequired_headerRefund = 0x7f1306fe;

        public static int is_bypassActionRequired_titleBatchCanceled = 0x7f1306ff;

        public static int is_bypassActionRequired_titleOrderCanceled = 0x7f130700;

        public static int is_bypassActionRequired_titleRefund = 0x7f130701;

        public static int text_refunded = 0x7f1312df;

        public static int text_yes = 0x7f13133f;

        private string() {
        }
    }
}
