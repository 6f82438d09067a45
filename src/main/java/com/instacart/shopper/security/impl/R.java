package com.instacart.shopper.security.impl;

public final class R {
    private R() {
    }

    /**
     * Holds view resource ids as static fields. The private constructor blocks instantiation.
     */
    public static final class id {
        public static int toolbar = 2131365108;

        public static int verify_action = 2131365260;

        public static int verify_content = 2131365261;

        private id() {
        }
    }

    /**
     * Holds the layout resource id for the verification activity. This class is never instantiated.
     */
    public static final class layout {
        public static int activity_verification = 2131558559;

        private layout() {
        }
    }

    /**
     * String resource ids in two prefix groups, codeSent and mediumSelect. Each group has its own
     * title and details entry. The private constructor blocks instantiation.
     */
    public static final class string {
        public static int verifyShopper_codeSent_details = 2131956694;

        public static int verifyShopper_codeSent_enterCode = 2131956695;

        public static int verifyShopper_codeSent_resendCode = 2131956696;

        public static int verifyShopper_codeSent_title = 2131956697;

        public static int verifyShopper_codeSent_verifyWithEmail = 2131956698;

        public static int verifyShopper_codeSent_verifyWithPhone = 2131956699;

        public static int verifyShopper_mediumSelect_action = 2131956700;

        public static int verifyShopper_mediumSelect_currentEmail = 2131956701;

        public static int verifyShopper_mediumSelect_currentPhone = 2131956702;

        public static int verifyShopper_mediumSelect_details = 2131956703;

        public static int verifyShopper_mediumSelect_title = 2131956704;

        private string() {
        }

        public static int verifyShopper_mediumSelect_verificationInfo = 0x7f1314ba;
    }
}
