package com.instacart.shopper.picking.stage.bags.impl;

public final class R {
    private R() {
    }

    /**
     * Plural resource ID. Resolve it with getQuantityString so the count picks the grammatical form.
     */
    public static final class plurals {
        private plurals() {
        }

        public static int picking_stage_bags_num_of_bags = 2131820609;
    }

    /**
     * String resource IDs. Pass them to getString rather than displaying the int.
     */
    public static final class string {
        private string() {
        }

        public static int picking_stage_bags_complete_batch = 2131955086;

        public static int picking_stage_bags_cta = 2131955087;

        public static int picking_stage_bags_title = 2131955088;

        public static int picking_stage_finish_up_batch_tag = 2131955089;

        public static int picking_stage_split_order = 2131955090;
    }
}
