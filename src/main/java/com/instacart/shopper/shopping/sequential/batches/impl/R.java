package com.instacart.shopper.shopping.sequential.batches.impl;

public final class R {
    private R() {
    }

    /**
     * String ids for the sequential batches intro title and its three steps; the class cannot be
     * instantiated.
     */
    public static final class string {
        public static int sequential_batches_intro_step_1 = 0x7f130fa4;

        public static int sequential_batches_intro_step_2 = 0x7f130fa5;

        public static int sequential_batches_intro_step_3 = 0x7f130fa6;

        public static int sequential_batches_intro_title = 0x7f130fa7;

        private string() {
        }
    }
}
