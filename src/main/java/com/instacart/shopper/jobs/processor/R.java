package com.instacart.shopper.jobs.processor;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_notif_batch_sync = 2131232001;

        /**
         * Private constructor: this class only carries a drawable id.
         */
        private drawable() {}
    }

    /**
     * Plain static ints, not constants, so switch labels cannot use them.
     */
    public static final class string {
        public static int workers_notification_channel_processor_description = 2131956782;

        public static int workers_notification_channel_processor_name = 2131956783;

        public static int workers_notification_name = 2131956784;

        private string() {}
    }
}
