package com.instacart.shopper.lfw.shared.ui;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int tag_circle_size = 2131166753;

        public static int tag_offset_none = 2131166755;

        public static int tag_size = 2131166758;

        private dimen() {
        }
    }
}
