package com.instacart.shopper.permissions;

public final class R {
    private R() {
    }

    /**
     * Integer ids of the string resources for the permission dialogs. Resolve them through Resources,
     * not by their numbers.
     */
    public static final class string {
        public static int is_camera_permission_needed_dialog_message_inapp = 2131953412;

        public static int is_camera_permission_needed_dialog_message_system = 2131953413;

        public static int is_permission_needed_dialog_title = 2131953877;

        public static int permission_dialog_actionSystem = 2131955025;

        public static int permission_dialog_content_camera = 2131955026;

        public static int permission_dialog_title = 2131955027;

        public static int text_goto_settings = 2131956372;

        /**
         * The private constructor blocks instances; the class is used only through its static fields.
         */
        private string() {
        }
    }
}
