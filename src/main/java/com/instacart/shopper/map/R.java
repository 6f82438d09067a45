package com.instacart.shopper.map;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_store_with_spark = 0x7f080540;
    }
}
