package com.instabug.library;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int close = 0x7f131443;
        public static int instabug_str_capturing_screenshot_error = 0x7f131442;
    }
}
