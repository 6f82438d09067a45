package com.instacart.shopper.delivery.feedback.block.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID. Pass it only to drawable lookups, never to string lookups.
     */
    public static final class drawable {
        public static int img_bc_block_customer = 2131232094;

        private drawable() {
        }
    }

    /**
     * bc_hint1 to bc_hint4 have consecutive IDs, but code should refer to each field by name.
     */
    public static final class string {
        public static int bc_block = 2131952012;

        public static int bc_dont_block = 2131952013;

        public static int bc_hint1 = 2131952014;

        public static int bc_hint2 = 2131952015;

        public static int bc_hint3 = 2131952016;

        public static int bc_hint4 = 2131952017;

        public static int bc_title = 2131952018;

        private string() {
        }
    }
}
