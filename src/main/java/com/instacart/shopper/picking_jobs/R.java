package com.instacart.shopper.picking_jobs;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int is_refresh_required = 0x7f1314bb;
    }
}
