package com.instacart.shopper.delivery.orientation.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int do_header = 0x7f13037b;

        /**
         * do_row1 to do_row4 are four separate resources with ids one apart, 0x7f13037c to 0x7f13037f.
         */
        public static int do_row1 = 0x7f13037c;

        public static int do_row2 = 0x7f13037d;

        public static int do_row3 = 0x7f13037e;

        public static int do_row4 = 0x7f13037f;

        private string() {
        }
    }
}
