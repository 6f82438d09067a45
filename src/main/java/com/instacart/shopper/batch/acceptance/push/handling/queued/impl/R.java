package com.instacart.shopper.batch.acceptance.push.handling.queued.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * These are static but not final, so they cannot serve as switch case labels.
         */
        public static int accept=0x7f130028;

        public static int batch_added_to_queue=0x7f13016f;

        public static int decline=0x7f130321;

        private string() {
        }
    }
}
