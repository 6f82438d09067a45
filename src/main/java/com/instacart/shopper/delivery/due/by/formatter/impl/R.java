package com.instacart.shopper.delivery.due.by.formatter.impl;

public final class R {
    private R() {
    }

    /**
     * Each due label has a badge-label variant with the next ID. The due_by variant carries a _v2
     * suffix.
     */
    public static final class string {
        public static int cbi_due_asap = 2131952130;

        public static int cbi_due_asap_with_badge_label = 2131952131;

        public static int cbi_due_by = 2131952132;

        public static int cbi_due_by_with_badge_label_v2 = 2131952133;

        public static int cbi_order_completed = 2131952134;

        public static int cbi_order_completed_with_badge_label = 2131952135;

        private string() {
        }
    }
}
