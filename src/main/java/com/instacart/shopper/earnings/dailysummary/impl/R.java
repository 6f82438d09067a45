package com.instacart.shopper.earnings.dailysummary.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension id. It is non-final, so it cannot serve as a case label.
     */
    public static final class dimen {
        public static int earnings_adjustment_spacing_fix = 2131165616;

        private dimen() {
        }
    }

    /**
     * View ids for the day earnings screen, looked up at runtime.
     */
    public static final class id {
        public static int is_earnings_list = 2131363532;

        public static int is_earnings_spinner = 2131363534;

        public static int is_earnings_spinnerPagination = 2131363535;

        private id() {
        }
    }

    /**
     * Layout id for the day earnings screen. This class is never instantiated.
     */
    public static final class layout {
        public static int earnings_day_activity = 2131558779;

        private layout() {
        }
    }

    /**
     * String id. The private constructor keeps this class a holder of fields only.
     */
    public static final class string {
        public static int text_batches = 2131956294;

        private string() {
        }
    }
}
