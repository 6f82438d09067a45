package com.instacart.shopper.app_ratings;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for the rating prompt. The fields are non-final, so they are not compile-time
     * constants.
     */
    public static final class drawable {
        public static int rounded_bottomsheet = 0x7f0806e7;

        public static int rounded_bottomsheet_v2 = 0x7f0806e8;

        private drawable() {
        }
    }

    /**
     * View IDs in the rating prompt layout. The fields are non-final, so they cannot label a switch
     * case.
     */
    public static final class id {
        public static int no_review_btn = 0x7f0a094c;

        public static int prompt_for_rating_title = 0x7f0a0a35;

        public static int write_review_btn = 0x7f0a0e19;

        private id() {
        }
    }

    /**
     * Layout ID for the rating bottom sheet. The field is non-final, so it is not a compile-time
     * constant.
     */
    public static final class layout {
        public static int view_bottomsheet_prompt_for_rating = 0x7f0d0390;

        private layout() {
        }
    }

    /**
     * String IDs for the rating prompt. The fields are non-final, so they are read at run time.
     */
    public static final class string {
        public static int are_you_enjoying_the_app = 0x7f1300ea;

        public static int review_app = 0x7f130ead;

        public static int write_no_review = 0x7f131431;

        private string() {
        }
    }

    /**
     * Style IDs for the rating buttons. The fields are non-final, so they cannot serve as switch case
     * labels.
     */
    public static final class style {
        public static int ISButtonBase = 0x7f140219;

        public static int ISButton_Primary = 0x7f140217;

        public static int ISButton_Secondary = 0x7f140218;

        private style() {
        }
    }
}
