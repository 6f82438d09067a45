package com.instacart.shopper.create.account.impl;

public final class R {
    private R() {
    }

    /**
     * Sole dimension id here; non-final, so every read fetches the current value.
     */
    public static final class dimen {
        public static int is_create_account_text_size = 2131165728;

        private dimen() {
        }
    }

    /**
     * Strings for the create-account screen; fields are non-final, so none can be a switch case label.
     */
    public static final class string {
        public static int is_create_account_create = 2131953486;

        public static int is_create_account_email = 2131953487;

        public static int is_create_account_fn = 2131953488;

        /**
         * The invalid-email message and the required-field message are separate entries with distinct
         * ids.
         */
        public static int is_create_account_invalid_email = 2131953489;

        public static int is_create_account_ln = 2131953490;

        public static int is_create_account_login = 2131953491;

        public static int is_create_account_phone = 2131953492;

        public static int is_create_account_pp = 2131953493;

        public static int is_create_account_referral = 2131953494;

        public static int is_create_account_required_field = 2131953495;

        public static int is_create_account_sheet_close = 2131953496;

        public static int is_create_account_tos = 2131953497;

        /**
         * The three cpra_choices parts have consecutive values, as do the three tos_full parts below.
         */
        public static int is_create_account_tos_cpra_choices_part_1 = 2131953498;

        public static int is_create_account_tos_cpra_choices_part_2 = 2131953499;

        public static int is_create_account_tos_cpra_choices_part_3 = 2131953500;

        public static int is_create_account_tos_full_part_1 = 2131953501;

        public static int is_create_account_tos_full_part_2 = 2131953502;

        public static int is_create_account_tos_full_part_3 = 2131953503;

        private string() {
        }
    }
}
