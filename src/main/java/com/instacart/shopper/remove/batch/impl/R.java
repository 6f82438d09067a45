package com.instacart.shopper.remove.batch.impl;

public final class R {
    private R() {
    }

    /**
     * Holds one array resource ID; the private constructor blocks instances.
     */
    public static final class array {
        public static int is_batchRemove_reasons = 2130903048;

        private array() {
        }
    }

    /**
     * Holds this package's view IDs; the private constructor means the class is never instantiated.
     */
    public static final class id {
        public static int holder_model_ds_input = 2131363143;

        public static int holder_model_ds_row_view = 2131363144;

        public static int is_batchRemove_submitButton = 2131363452;

        public static int is_remove_batch_recycler_view = 2131363695;

        public static int is_submit_progress_bar = 2131363758;

        public static int is_toolbar = 2131363769;

        private id() {
        }
    }

    /**
     * Holds three layout IDs; the private constructor blocks instances.
     */
    public static final class layout {
        public static int activity_remove_batch = 2131558525;

        public static int holder_model_ds_input = 2131558844;

        public static int holder_model_ds_row = 2131558845;

        private layout() {
        }
    }

    /**
     * Holds string resource IDs only; the private constructor keeps the class from being instantiated.
     */
    public static final class string {
        public static int is_batch_remove_add_details = 2131953392;

        public static int is_removeBatch_promptConfirm = 2131953937;

        public static int is_removeBatch_promptDescription = 2131953938;

        public static int is_removeBatch_promptDismiss = 2131953939;

        public static int is_removeBatch_promptTitle = 2131953940;

        public static int is_removeBatch_reason_acceptedByMistake = 2131953941;

        public static int is_removeBatch_submitText = 2131953942;

        public static int is_removeBatch_subtitle = 2131953943;

        public static int is_removeBatch_supportDialog_message = 2131953944;

        /**
         * Each _hideWithCauseReasons constant has an ID distinct from its plain counterpart, so the two
         * texts can be changed independently.
         */
        public static int is_removeBatch_supportDialog_message_hideWithCauseReasons = 2131953945;

        public static int is_removeBatch_supportDialog_negativeButton_text = 2131953946;

        public static int is_removeBatch_supportDialog_positiveButton_text = 2131953947;

        public static int is_removeBatch_supportDialog_positiveButton_text_hideWithCauseReasons = 2131953948;

        public static int is_removeBatch_supportDialog_title = 2131953949;

        public static int is_removeBatch_title = 2131953950;

        private string() {
        }
    }
}
