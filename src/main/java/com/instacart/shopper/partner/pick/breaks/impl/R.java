package com.instacart.shopper.partner.pick.breaks.impl;

public final class R {
    private R() {
    }

    /**
     * Shares its name with R$style.is_countdown but holds a separate ID, 2131165727 here.
     */
    public static final class dimen {
        public static int is_countdown = 2131165727;

        private dimen() {
        }
    }

    /**
     * Holds one drawable ID; the private constructor prevents instances.
     */
    public static final class drawable {
        public static int is_breaks_empty = 2131232121;

        private drawable() {
        }
    }

    /**
     * Each screen has its own topBar and recycler IDs, and only CurrentBreak adds button and slider
     * IDs.
     */
    public static final class id {
        public static int is_partnerPickBreaks_recycler = 2131363611;
        public static int is_partnerPickBreaks_topBar = 2131363612;
        public static int is_partnerPickCurrentBreak_button = 2131363613;
        public static int is_partnerPickCurrentBreak_recycler = 2131363614;
        public static int is_partnerPickCurrentBreak_slider = 2131363615;
        public static int is_partnerPickCurrentBreak_topBar = 2131363616;
        public static int is_partnerPickStartBreak_recycler = 2131363629;
        public static int is_partnerPickStartBreak_topBar = 2131363630;

        private id() {
        }
    }

    /**
     * Holds one layout ID per screen: landing, current break and start break.
     */
    public static final class layout {
        public static int is_activity_partner_pick_breaks_landing = 2131558917;
        public static int is_activity_partner_pick_current_break = 2131558918;
        public static int is_activity_partner_pick_start_break = 2131558919;

        private layout() {
        }
    }

    /**
     * Fields are public, static and non-final, so any code can reassign them; the private constructor
     * only blocks instances. Names sort in the same order as values, from 2131953329 to 2131953957.
     */
    public static final class string {
        /**
         * The entries is_back, is_got_it, is_next, is_pause_orders, is_remove and is_resume_orders sit
         * outside the is_partnerPickBreaks_ group but in this same class.
         */
        public static int is_back = 2131953329;
        public static int is_got_it = 2131953595;
        public static int is_next = 2131953696;
        public static int is_partnerPickBreaks_addButton = 2131953826;
        public static int is_partnerPickBreaks_currentBreak_subtitle = 2131953827;
        public static int is_partnerPickBreaks_emptyBreaks_subtitle = 2131953828;
        public static int is_partnerPickBreaks_header = 2131953829;
        public static int is_partnerPickBreaks_loadErrorDescription = 2131953830;
        public static int is_partnerPickBreaks_loadErrorTitle = 2131953831;
        public static int is_partnerPickBreaks_remove_format = 2131953832;
        public static int is_partnerPickBreaks_resumeOrders_confirmDescription = 2131953833;
        public static int is_partnerPickBreaks_resumeOrders_confirmTitle = 2131953834;
        public static int is_partnerPickBreaks_resumeOrders_subtitle = 2131953835;
        public static int is_partnerPickBreaks_row_format = 2131953836;
        public static int is_partnerPickBreaks_startBreak_confirmDescription = 2131953837;
        public static int is_partnerPickBreaks_startBreak_confirmTitle = 2131953838;
        public static int is_partnerPickBreaks_startBreak_footerHandoffsEnabled = 2131953839;
        public static int is_partnerPickBreaks_startBreak_subtitle = 2131953840;
        public static int is_partnerPickBreaks_toggle = 2131953841;
        public static int is_pause_orders = 2131953867;
        public static int is_remove = 2131953936;
        public static int is_resume_orders = 2131953957;

        private string() {
        }

        public static int is_partnerPickBreaks_selectBreaksSubtitle = 0x7f1314a0;
        public static int is_partnerPickBreaks_subtitle = 0x7f13149f;
        public static int is_partnerPickBreaks_title = 0x7f13149e;
    }

    public static final class style {
        /**
         * Shares its name with R$dimen.is_countdown but holds a different ID, 2132018992 here.
         */
        public static int is_countdown = 2132018992;

        private style() {
        }
    }
}
