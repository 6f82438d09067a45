package com.instacart.design.shopper;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs as non-final ints, so callers read them at runtime instead of inlining
     * them.
     */
    public static final class drawable {
        public static int cp_id_a = 2131231227;
        public static int cp_id_b = 2131231228;
        public static int cp_id_c = 2131231229;
        public static int cp_id_d = 2131231230;
        public static int cp_id_e = 2131231231;
        public static int cp_id_f = 2131231232;
        public static int cp_id_g = 2131231233;
        public static int cp_id_h = 2131231234;
        public static int cp_id_j = 2131231235;
        public static int cp_id_k = 2131231236;

        private drawable() {
        }
    }
}
