package com.instacart.shopper.returns.code.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * 2131955095 is 0x7F130D97: package byte 0x7F, type byte 0x13, entry 0x0D97.
         */
        public static int pin_code_section_description = 2131955095;
        public static int pin_code_section_title = 2131955096;
        public static int qr_code_section_description = 2131955152;
        public static int qr_code_section_title = 2131955153;
        public static int return_code_intro_title = 2131955312;

        private string() {
        }

        public static int card_section_description = 0x7f1314a4;
        public static int card_section_title = 0x7f1314a3;
    }
}
