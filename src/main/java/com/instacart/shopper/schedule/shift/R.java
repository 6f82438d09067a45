package com.instacart.shopper.schedule.shift;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int schedule_dialog_more = 0x7f1314a6;
        public static int schedule_dialog_ok = 0x7f1314a5;
    }
}
