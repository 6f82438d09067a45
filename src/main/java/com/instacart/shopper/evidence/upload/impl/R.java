package com.instacart.shopper.evidence.upload.impl;

public final class R {
    private R() {
    }

    /**
     * Resource IDs for the evidence-upload views, read statically and never instantiated.
     */
    public static final class id {
        public static int camera = 2131362211;

        public static int loading = 2131363946;

        public static int nav_bar = 2131364120;

        private id() {
        }
    }

    /**
     * Layout resource ID; the private constructor blocks instances of this holder.
     */
    public static final class layout {
        public static int activity_evidence_upload = 2131558468;

        private layout() {
        }
    }

    /**
     * String resource IDs for this module; the holder cannot be instantiated.
     */
    public static final class string {
        public static int text_retake = 2131956458;

        public static int text_submit = 2131956514;

        private string() {
        }
    }
}
