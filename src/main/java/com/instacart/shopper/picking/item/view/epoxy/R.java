package com.instacart.shopper.picking.item.view.epoxy;

public final class R {
    private R() {
    }

    /**
     * Child ids that ItemCardEpoxyBinding.bind looks up under its root.
     */
    public static final class id {
        public static int item = 2131363797;

        public static int item_status = 2131363824;

        private id() {
        }
    }

    /**
     * Layout ids for the card-style and row-style item list entries.
     */
    public static final class layout {
        public static int item_card_epoxy = 2131558979;

        public static int item_row_epoxy = 2131559004;

        private layout() {
        }
    }
}
