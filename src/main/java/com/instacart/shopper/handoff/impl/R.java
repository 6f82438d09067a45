package com.instacart.shopper.handoff.impl;

public final class R {
    private R() {
    }

    /**
     * These fields are non-final statics, so callers read their values at runtime instead of inlining
     * them.
     */
    public static final class drawable {
        public static int bg_grayscale_10_rounded_12dp = 2131230926;

        public static int ic_found = 2131231963;

        private drawable() {
        }
    }

    /**
     * Ids are non-final statics and so not compile-time constants. They cannot serve as switch case
     * labels, so compare them with if/else.
     */
    public static final class id {
        public static int is_fragmentDialog_imageViewPager = 2131363561;

        public static int is_fragmentDialog_okButton = 2131363562;

        public static int is_image_viewpager_dotView = 2131363577;

        public static int is_image_viewpager_viewPager = 2131363578;

        public static int is_runnerHandOff_list = 2131363704;

        public static int is_runnerHandOff_progressBar = 2131363705;

        public static int is_viewpager_page_caption = 2131363779;

        public static int is_viewpager_page_image = 2131363780;

        public static int items_refund_recyclerView = 2131363832;

        public static int items_refund_refundButton = 2131363833;

        public static int items_refund_swipeRefresh = 2131363834;

        public static int runnerHandOff_appbar = 2131364539;

        public static int runnerHandOff_button_container = 2131364540;

        public static int runnerHandOff_circleContainer = 2131364541;

        public static int runnerHandOff_complete_slider = 2131364542;

        public static int runnerHandOff_item_bag = 2131364543;

        public static int runnerHandOff_item_car_icon = 2131364544;

        public static int runnerHandOff_item_car_icon_container = 2131364545;

        public static int runnerHandOff_item_car_title = 2131364546;

        public static int runnerHandOff_item_doneLayout = 2131364547;

        public static int runnerHandOff_item_title = 2131364548;

        public static int runnerHandOff_items_container = 2131364549;

        public static int runnerHandOff_parking_info = 2131364550;

        public static int runnerHandOff_service_message = 2131364551;

        public static int runnerHandOff_verify_id_button = 2131364552;

        public static int toolbar_primary_layout = 2131365112;

        /**
         * The private constructor keeps this holder of ids from being instantiated.
         */
        private id() {
        }
    }

    /**
     * Same non-final rule as the other resource classes: values are read at runtime and never inlined
     * into callers.
     */
    public static final class layout {
        public static int activity_customer_handoff = 2131558453;

        public static int activity_items_refund = 2131558499;

        public static int is_fragment_dialog_handoff_instructions = 2131558940;

        public static int is_image_viewpager_page = 2131558945;

        public static int item_runnerhandoff = 2131559005;

        public static int view_image_viewpager = 2131559318;

        private layout() {
        }
    }

    /**
     * The quantity form of these plural resources is chosen when the string is resolved, not here.
     */
    public static final class plurals {
        public static int handoff_items_refunded = 2131820572;

        public static int handoff_return_items = 2131820573;

        private plurals() {
        }
    }

    /**
     * String ids are held as non-final statics. Reading one yields its current runtime value rather
     * than a compile-time copy, and none can label a switch case.
     */
    public static final class string {
        public static int handoff_alcohol_items_refunded = 2131952900;

        public static int handoff_cant_find_the_driver = 2131952901;

        public static int handoff_cant_find_the_driver_description = 2131952902;

        public static int handoff_complete_handoff = 2131952903;

        public static int handoff_complete_swipeText = 2131952904;

        public static int handoff_contactless_verify_button = 2131952905;

        public static int handoff_default_title = 2131952906;

        public static int handoff_deliver_order_to = 2131952907;

        public static int handoff_driver_call_button = 2131952908;

        public static int handoff_driver_cannot_find_button = 2131952909;

        public static int handoff_driver_cant_find_driver_primary_button = 2131952910;

        public static int handoff_driver_cant_find_driver_secondary_button = 2131952911;

        public static int handoff_driver_instacart_driver_subtitle = 2131952912;

        public static int handoff_hand_off_to = 2131952913;

        public static int handoff_parking_spot = 2131952914;

        public static int handoff_picking_up_for = 2131952915;

        public static int handoff_refund_alcohol_items = 2131952916;

        private string() {
        }
    }
}
