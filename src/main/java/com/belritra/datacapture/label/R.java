package com.belritra.datacapture.label;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int sc_ic_keyboard = 2131232588;
        public static int sc_ic_validation_clear = 2131232637;
        public static int sc_ic_validation_scan = 2131232638;
        public static int sc_validation_button_back = 2131232668;
        public static int sc_validation_pause_text_background = 2131232669;
    }
}
