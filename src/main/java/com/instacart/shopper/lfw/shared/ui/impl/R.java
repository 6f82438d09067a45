package com.instacart.shopper.lfw.shared.ui.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int canvas_padding = 2131165279;

        public static int test_far_offset = 2131166759;

        private dimen() {
        }
    }
}
