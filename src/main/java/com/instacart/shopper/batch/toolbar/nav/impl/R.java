package com.instacart.shopper.batch.toolbar.nav.impl;

public final class R {
    private R() {
    }

    public static final class id {
        /**
         * Not final, so using code reads this view ID at run time instead of inlining it.
         */
        public static int menu_item_info = 2131364034;

        /**
         * Private so this holder of constants is never instantiated.
         */
        private id() {
        }
    }

    public static final class layout {
        /**
         * This layout ID has the same name as R$id.menu_item_info but is a separate resource with its
         * own value.
         */
        public static int menu_item_info = 2131559082;

        private layout() {
        }
    }
}
