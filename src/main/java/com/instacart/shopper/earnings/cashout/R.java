package com.instacart.shopper.earnings.cashout;

public final class R {
    private R() {
    }

    /**
     * Non-final statics are read at run time rather than inlined as constants.
     */
    public static final class string {
        public static int cashout_label = 0x7f130201;

        public static int is_current_balance = 0x7f130760;

        public static int is_instant_cashout_button = 0x7f1307ce;

        public static int is_instant_cashout_button_empty = 0x7f1307cf;

        public static int is_instant_cashout_button_message = 0x7f1307d0;

        private string() {
        }
    }
}
