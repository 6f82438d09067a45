package com.instacart.shopper.safety.emergency.services.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID for the emergency services partner logo.
     */
    public static final class drawable {
        public static int logo_rapidsos = 2131232226;

        private drawable() {
        }
    }

    /**
     * View IDs for the emergency contact and EULA screens.
     */
    public static final class id {
        public static int btn_accept = 2131362175;

        public static int cancel_button = 2131362250;

        public static int confirm_button = 2131362550;

        public static int confirm_button_container = 2131362551;

        public static int content = 2131362577;

        public static int eula_content = 2131362913;

        public static int eula_title = 2131362914;

        public static int loading_state = 2131363957;

        public static int toolbar = 2131365108;

        private id() {
        }
    }

    /**
     * Layout resource IDs for the emergency contact and EULA activities.
     */
    public static final class layout {
        public static int activity_emergency_contact = 2131558466;

        public static int activity_eula_content = 2131558467;

        private layout() {
        }
    }

    /**
     * String resource IDs for the emergency contact screen, its cancel and failure dialogs, and EULA
     * acceptance. Code should refer to these fields by name. The numbers are fixed by the resource
     * table, not chosen here.
     */
    public static final class string {
        public static int emergencyContact_call = 2131952597;

        public static int emergencyContact_cancel_call_countDown = 2131952598;

        public static int emergencyContact_cancel_call_title = 2131952599;

        public static int emergencyContact_description = 2131952600;

        public static int emergencyContact_failureBody = 2131952601;

        public static int emergencyContact_failureTitle = 2131952602;

        public static int emergencyContact_failure_call_911 = 2131952603;

        public static int emergencyContact_failure_dismiss = 2131952604;

        public static int emergencyContact_number = 2131952605;

        public static int emergencyContact_poweredBy = 2131952606;

        public static int emergencyContact_request_cancel_close = 2131952607;

        public static int emergencyContact_request_cancel_dismiss = 2131952608;

        public static int emergencyContact_request_cancel_failed_title = 2131952609;

        public static int emergencyContact_request_cancel_retry = 2131952610;

        public static int emergencyContact_request_cancel_retry_title = 2131952611;

        public static int emergencyContact_title = 2131952612;

        public static int emergencyEula_acceptance_rapidsos = 2131952613;

        private string() {
        }
    }
}
