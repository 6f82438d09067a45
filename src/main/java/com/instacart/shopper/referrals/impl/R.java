package com.instacart.shopper.referrals.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class drawable {
        public static int gray_border = 2131231777;

        public static int gray_button = 2131231778;

        public static int referral_illustration = 2131232476;

        private drawable() {
        }
    }

    /**
     * amount, divider, name, status and zone carry no referrals prefix, unlike the other ids here.
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class id {
        public static int amount = 2131361982;

        public static int divider = 2131362709;

        public static int name = 2131364116;

        public static int referrals_article_link = 2131364456;

        public static int referrals_body = 2131364457;

        public static int referrals_code = 2131364458;

        public static int referrals_copy_button = 2131364459;

        public static int referrals_history_amount = 2131364460;

        public static int referrals_history_recycleView = 2131364461;

        public static int referrals_history_title = 2131364462;

        public static int referrals_history_topbar = 2131364463;

        public static int referrals_illustration = 2131364464;

        public static int referrals_primary_button = 2131364465;

        public static int referrals_secondary_button = 2131364466;

        public static int referrals_title = 2131364467;

        public static int referrals_topbar = 2131364468;

        public static int status = 2131364878;

        public static int zone = 2131365407;

        private id() {
        }
    }

    /**
     * Layout ids for inflation. Fields are non-final, so they cannot be switch case labels.
     */
    public static final class layout {
        public static int activity_referrals = 2131558522;

        public static int activity_referrals_history = 2131558523;

        public static int referral_section_completed = 2131559182;

        private layout() {
        }
    }

    /**
     * String ids for the referral screens. Fields are non-final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int active = 2131951660;

        public static int completed = 2131952252;

        public static int copied = 2131952315;

        public static int copy = 2131952317;

        public static int expired = 2131952690;

        public static int refer_a_friend = 2131955208;

        public static int referral_history = 2131955209;

        public static int referral_shareText = 2131955210;

        public static int referral_terms_apply = 2131955211;

        public static int share_invites = 2131955647;

        public static int view_history = 2131956713;

        public static int you_earned = 2131956795;

        private string() {
        }
    }
}
