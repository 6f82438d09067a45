package com.instacart.shopper.picking.bagstaging;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * This field is not final, so it cannot be a switch case label.
         */
        public static int ds_units_bag_label=0x7f080400;

        private drawable() {
        }
    }

    public static final class raw {
        /**
         * None of these fields is final, so Java treats none of them as a compile-time constant.
         */
        public static int label_template_no_total_bags_count=0x7f120009;

        public static int label_template_split_order=0x7f12000a;

        public static int label_template_temperature_tagged=0x7f12000b;

        public static int label_template_temperature_tagged_4x4=0x7f12000c;

        public static int label_template_temperature_tagged_updated=0x7f12000d;

        public static int label_template_v2=0x7f12000e;

        private raw() {
        }
    }

    /**
     * These fields are not final, so none is a compile-time constant. Each read goes through the field
     * at run time, and none can be used as a switch case label.
     */
    public static final class string {
        public static int bag_staging_freezer_label=0x7f13012a;
        public static int bag_staging_fridge_label=0x7f13012b;
        public static int bag_staging_help_printer_description=0x7f13012e;
        public static int bag_staging_help_printer_other_issue=0x7f13012f;
        public static int bag_staging_help_printer_paper_jammed=0x7f130130;
        public static int bag_staging_help_printer_wont_turn_on=0x7f130131;
        public static int bag_staging_help_printing_incorrectly=0x7f130132;
        public static int bag_staging_help_printing_out_of_labels=0x7f130133;
        public static int bag_staging_hot_box_label=0x7f130134;
        public static int bag_staging_locations_button_text=0x7f130136;
        public static int bag_staging_previously_staged_bags_locations_subtitle=0x7f13013e;
        public static int bag_staging_previously_staged_bags_locations_title=0x7f13013f;
        public static int bag_staging_reprint_labels_tip=0x7f130142;
        public static int bag_staging_shelf_label=0x7f130145;
        public static int bag_staging_text_add=0x7f130148;
        public static int bag_staging_text_add_bags=0x7f130149;
        public static int bag_staging_text_complete_batch=0x7f13014a;
        public static int bag_staging_text_confirm=0x7f13014b;
        public static int bag_staging_text_edit=0x7f13014c;
        public static int bag_staging_text_next=0x7f13014d;
        public static int finish_up_batch_tag=0x7f13048d;
        public static int report_printer_issue=0x7f130e5b;

        /**
         * The private constructor stops instances from being made. Only the static fields are meant for
         * use.
         */
        private string() {
        }

        public static int location_labels_header = 0x7f13146d;
    }
}
