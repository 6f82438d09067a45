package com.instacart.shopper.batch.accept.iss.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource IDs, resolved through Resources at runtime.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int is_batchAccept_warehouse_logo = 2131165697;

        public static int is_newOrderAccept_timerSize = 2131165751;
    }

    /**
     * Drawable IDs for the warehouse logo header and the runner arrival icons.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int is_bg_batch_accept_warehouse_logo_header = 2131232118;

        public static int is_runner_customer_arrived = 2131232183;

        public static int is_runner_driver_arrived = 2131232184;
    }

    /**
     * View IDs for the batch accept picking and runner layouts. The names mix camelCase and
     * snake_case, and they are the lookup keys, so use them exactly as declared.
     */
    public static final class id {
        private id() {
        }

        public static int is_batchAcceptPicking_primaryBtn = 2131363429;

        public static int is_batchAcceptPicking_recycler = 2131363430;

        public static int is_batchAcceptPicking_secondaryBtn = 2131363431;

        public static int is_batchAcceptPicking_topBar = 2131363432;

        public static int is_batchAcceptRunner_footerInterruption = 2131363433;

        public static int is_batchAcceptRunner_icon = 2131363434;

        public static int is_batchAcceptRunner_primaryBtn = 2131363435;

        public static int is_batchAcceptRunner_secondaryBtn = 2131363436;

        public static int is_batchAcceptRunner_serviceMessage = 2131363437;

        public static int is_batchAcceptRunner_space = 2131363438;

        public static int is_batchAcceptRunner_timer = 2131363439;

        public static int is_batchAcceptRunner_title = 2131363440;

        public static int is_batchAccept_warehouseLogo = 2131363441;

        public static int is_batch_accept_runner_order_details = 2131363453;
    }

    /**
     * Layout IDs for the batch accept picking and runner screens and the warehouse logo view.
     */
    public static final class layout {
        private layout() {
        }

        public static int is_activity_batch_accept_picking = 2131558907;

        public static int is_activity_batch_accept_runner = 2131558908;

        public static int is_batch_accept_warehouse_logo = 2131558932;
    }

    /**
     * Plural resource IDs. Resolve them with getQuantityString and pass the count, so the right plural
     * form is chosen.
     */
    public static final class plurals {
        private plurals() {
        }

        public static int is_plural_num_orders = 2131820592;

        public static int tote_picking_num_labels = 2131820625;
    }

    /**
     * String IDs for batch acceptance. The IDs shown rise in name order across modules. That is why
     * batchAcceptRunner_ (2131951973) comes before batch_accept_items_and_units (2131951981), and
     * is_accept (2131953303) comes much later. Names with different prefixes are separate keys, so
     * keep each name exactly as declared.
     */
    public static final class string {
        private string() {
        }

        public static int batchAcceptRunner_replacementConfirmation_missingName = 2131951973;

        public static int batchTag_description_advancePicking = 2131951979;

        public static int batchTag_description_topUp = 2131951980;

        public static int batch_accept_items_and_units = 2131951981;

        public static int is_accept = 2131953303;

        public static int is_accept_format = 2131953304;

        public static int is_accept_handoff = 2131953305;

        public static int is_alcohol = 2131953318;

        public static int is_batchAcceptRunner_footerInterruptionCustomer = 2131953335;

        public static int is_batchAcceptRunner_footerInterruptionDriver = 2131953336;

        public static int is_batchAcceptRunner_replacementConfirmation_subtitle = 2131953337;

        public static int is_batchAcceptRunner_replacementConfirmation_title = 2131953338;

        public static int is_batchAcceptRunner_serviceMessage = 2131953339;

        public static int is_batchAcceptRunner_titleInterruptionCustomer = 2131953340;

        public static int is_batchAcceptRunner_titleInterruptionDriver = 2131953341;

        public static int is_batchAccept_section_format = 2131953342;

        public static int is_batchAcceptance_confirmationDialog_primaryBtnText = 2131953343;

        public static int is_batchAcceptance_deliveryLabel_format = 2131953344;

        public static int is_newOrderAccept_customer_approaching_title = 2131953690;

        public static int is_newOrderAccept_decline_stillBusy = 2131953691;

        public static int is_newOrderAccept_driver_approaching_title = 2131953692;

        public static int is_newOrderAccept_handoff_to_customer_title = 2131953693;

        public static int is_newOrderAccept_handoff_to_driver_title = 2131953694;

        public static int is_take_break = 2131954137;

        public static int split_order = 2131955784;
    }
}
