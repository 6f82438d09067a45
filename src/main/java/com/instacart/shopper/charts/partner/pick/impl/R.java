package com.instacart.shopper.charts.partner.pick.impl;

public final class R {
    private R() {
    }

    /**
     * This is a colour resource handle, not a colour value; resolve it through a Context.
     */
    public static final class color {
        public static int bar_shadow_color = 0x7f060023;

        private color() {
        }
    }

    /**
     * This is a dimension resource handle, not a pixel size; resolve it through Resources.
     */
    public static final class dimen {
        public static int cpp_chart_height = 0x7f0700a3;

        private dimen() {
        }
    }

    /**
     * These are drawable resource handles; load each one through a Context or Resources.
     */
    public static final class drawable {
        public static int chart_legend_color = 0x7f080107;

        public static int marker_background = 0x7f080603;

        public static int marker_caret = 0x7f080604;

        private drawable() {
        }
    }

    /**
     * These are view ID handles. leading_label2 and trailing_label2 differ from leading_label and
     * trailing_label, so a lookup by one never returns views tagged with the other.
     */
    public static final class id {
        public static int chart = 0x7f0a0248;

        public static int footer = 0x7f0a04ac;

        public static int footer_chevron = 0x7f0a04b7;

        public static int footer_container = 0x7f0a04b8;

        public static int footer_text = 0x7f0a04b9;

        public static int header = 0x7f0a0513;

        public static int leading_label = 0x7f0a080f;

        public static int leading_label2 = 0x7f0a0810;

        public static int legend = 0x7f0a0816;

        public static int marker_caret = 0x7f0a0897;

        public static int marker_content = 0x7f0a0899;

        public static int marker_root = 0x7f0a089b;

        public static int orders_lost = 0x7f0a098c;

        public static int pills = 0x7f0a09f4;

        public static int progress_bar = 0x7f0a0a23;

        public static int trailing_label = 0x7f0a0d1e;

        public static int trailing_label2 = 0x7f0a0d1f;

        public static int updated_at = 0x7f0a0d72;

        private id() {
        }
    }

    /**
     * These are layout handles for inflation; each card layout is inflated only through its own ID.
     */
    public static final class layout {
        public static int chart_footer = 0x7f0d00e3;

        public static int chart_header = 0x7f0d00e4;

        public static int epoxy_capacity_off_chart_card = 0x7f0d0186;

        public static int epoxy_five_hour_availability_chart_card = 0x7f0d018c;

        public static int epoxy_sales_orders_chart_card = 0x7f0d0197;

        public static int marker_view = 0x7f0d028c;

        private layout() {
        }
    }

    /**
     * These are plural handles; resolve them with getQuantityString and a count, not getString.
     */
    public static final class plurals {
        public static int cpp_hours = 0x7f110007;

        public static int cpp_hrs = 0x7f110008;

        public static int cpp_orders = 0x7f110009;

        public static int cpp_orders_lost = 0x7f11000a;

        public static int cpp_total_orders = 0x7f11000b;

        private plurals() {
        }
    }

    /**
     * These are string handles resolved through getString, and the ints are lookup keys only. cpp_5HA
     * and cpp_5_hour_availability are separate entries with different values.
     */
    public static final class string {
        public static int cpp_5HA = 0x7f1302e0;

        public static int cpp_5_hour_availability = 0x7f1302e1;

        public static int cpp_85_goal = 0x7f1302e2;

        public static int cpp_all = 0x7f1302e3;

        public static int cpp_capacity_off = 0x7f1302e4;

        public static int cpp_capacity_off_footer = 0x7f1302e5;

        public static int cpp_delivery = 0x7f1302e6;

        public static int cpp_due_to_capacity = 0x7f1302e7;

        public static int cpp_five_hour_availability_footer = 0x7f1302e8;

        public static int cpp_off = 0x7f1302e9;

        public static int cpp_orders_footer = 0x7f1302ea;

        public static int cpp_pickup = 0x7f1302eb;

        public static int cpp_sales = 0x7f1302ec;

        public static int cpp_sales_footer = 0x7f1302ed;

        public static int cpp_total_sales = 0x7f1302ee;

        private string() {
        }
    }
}
