package com.instacart.shopper.onboarding.vm.provision.impl;

public final class R {
    private R() {
    }

    /**
     * Shared names such as content_body carry the same values as the modality picker's ids.
     */
    public static final class id {
        public static int content_body = 2131362582;

        public static int content_group = 2131362583;

        public static int footer_buttons = 2131362998;

        public static int loading = 2131363946;

        public static int top_nav_bar = 2131365127;

        public static int vm_provision_intro_description = 2131365302;

        public static int vm_provision_intro_illustration = 2131365303;

        private id() {
        }
    }

    /**
     * Layout ids for the intro screen; the private constructor forbids instances.
     */
    public static final class layout {
        public static int activity_vm_provision_intro = 2131558563;

        public static int vm_provision_intro_content = 2131559331;

        private layout() {
        }
    }
}
