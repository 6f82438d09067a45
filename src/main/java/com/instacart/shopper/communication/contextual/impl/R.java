package com.instacart.shopper.communication.contextual.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for contextual communication. The fields are static and not final, so
     * their values are read at run time and are not inlined.
     */
    public static final class drawable {
        public static int arrow_green = 2131230907;

        public static int arrow_round_right = 2131230908;

        public static int arrow_round_up = 2131230909;

        public static int bottom_sheet_rounded_bg = 2131230953;

        public static int edittext_bg_white = 2131231754;

        public static int refunded = 2131232477;

        private drawable() {
        }
    }

    /**
     * View IDs for contextual communication. Each field is a resource identifier, and none is final,
     * so other classes read it at run time.
     */
    public static final class id {
        public static int contextualComms_banner_row = 2131362587;

        public static int contextualComms_button = 2131362588;

        public static int contextualComms_edit = 2131362589;

        public static int contextualComms_recycler = 2131362590;

        public static int contextualComms_replacement = 2131362591;

        public static int contextualComms_sendLayout = 2131362592;

        private id() {
        }
    }

    /**
     * Layout resource ID for the contextual communication dialog.
     */
    public static final class layout {
        public static int contextual_comms_dialog = 2131558664;

        private layout() {
        }
    }

    /**
     * String resource IDs for contextual communication. This holder cannot be instantiated.
     */
    public static final class string {
        public static int compliance_customerChoice = 2131952253;

        public static int compliance_recommended = 2131952254;

        public static int compliance_refund = 2131952255;

        public static int message = 2131954672;

        private string() {
        }
    }

    /**
     * Style resource IDs. Underscores stand where style names use dots.
     */
    public static final class style {
        public static int Carousel_Edit = 2132017648;

        public static int Carousel_EditLayout = 2132017649;

        public static int CommunicationBottomSheet = 2132017650;

        public static int CommunicationBottomSheetStyle = 2132017651;

        private style() {
        }
    }
}
