package com.instacart.shopper.edge.to.edge;

public final class R {
    private R() {
    }

    /**
     * Android view ID; refer to it by name, never by number.
     */
    public static final class id {
        public static int edge_to_edge_initial_layout_params = 0x7f0a0413;

        private id() {
        }
    }
}
