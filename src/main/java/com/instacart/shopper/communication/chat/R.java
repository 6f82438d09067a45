package com.instacart.shopper.communication.chat;

public final class R {
    private R() {
    }

    /**
     * Menu item view IDs for the chat menu. The class is static only.
     */
    public static final class id {
        public static int menu_chat = 2131364029;

        public static int menu_envstrip = 2131364031;

        private id() {
        }
    }

    /**
     * Menu resource ID. Not final, so callers read the current value at run time.
     */
    public static final class menu {
        public static int is_chat = 2131689479;

        private menu() {
        }
    }

    /**
     * String resource ID for chat. A private constructor blocks instantiation.
     */
    public static final class string {
        public static int text_chat = 2131956328;

        private string() {
        }
    }
}
