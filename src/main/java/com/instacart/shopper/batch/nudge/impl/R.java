package com.instacart.shopper.batch.nudge.impl;

public final class R {
    private R() {
    }

    /**
     * String ids for each batch nudge reason plus a close label. Fields are non-final, so each value
     * is read at runtime, not inlined into callers.
     */
    public static final class string {
        private string() {
        }

        public static int is_batchNudgeReason_appIssue = 2131953367;

        public static int is_batchNudgeReason_cannotFindAddress = 2131953368;

        public static int is_batchNudgeReason_cardDeclined = 2131953369;

        public static int is_batchNudgeReason_customerUnavailable = 2131953370;

        public static int is_batchNudgeReason_forgotCard = 2131953371;

        public static int is_batchNudgeReason_forgotScanId = 2131953372;

        public static int is_batchNudgeReason_linesTooLong = 2131953373;

        public static int is_batchNudgeReason_needHelpItem = 2131953374;

        public static int is_batchNudgeReason_outOfStock = 2131953375;

        public static int is_batchNudgeReason_personalEmergency = 2131953376;

        public static int is_batchNudgeReason_requestedCancellation = 2131953377;

        public static int is_batchNudgeReason_storeClosed = 2131953378;

        public static int is_batchNudgeReason_underage = 2131953379;

        public static int is_close = 2131953470;
    }
}
