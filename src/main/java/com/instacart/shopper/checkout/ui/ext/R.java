package com.instacart.shopper.checkout.ui.ext;

public final class R {
    private R() {
    }

    /**
     * Font resource IDs. The private constructor means only the static fields are used.
     */
    public static final class font {
        public static int id_automation_databar = 2131296263;

        public static int fenrevik_databar_34 = 2131296264;

        private font() {
        }
    }

    /**
     * String resource IDs for checkout UI extensions. This class is a holder for static values and
     * cannot be instantiated.
     */
    public static final class string {
        public static int bypass_barcode_shopper_indicated_failure_action_text = 2131952063;

        public static int bypass_barcode_shopper_indicated_failure_subtitle = 2131952064;

        public static int bypass_barcode_shopper_indicated_failure_title = 2131952065;

        public static int checkout_text_close = 2131952178;

        public static int payment_instruction_skip_pay = 2131955005;

        private string() {
        }
    }
}
