package com.instacart.shopper.account.impl;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int compose_view = 0x7f0a0f03;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_account = 0x7f0d03f6;
    }

    public static final class string {
        private string() {
        }

        public static int account = 0x7f13149b;
        public static int logout = 0x7f131499;
        public static int problem_loading_the_page = 0x7f13149a;
        public static int settings = 0x7f13149c;
    }
}
