package com.instacart.shopper.picking.bagstaging.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int bag_staging_qrcode_size=0x7f070059;

        /**
         * The private constructor keeps this holder of static fields from being instantiated.
         */
        private dimen() {
        }
    }

    public static final class drawable {
        /**
         * These fields are not final, so they cannot be used as constant expressions.
         */
        public static int ic_bag_check_instructions_grouping=0x7f08049f;
        public static int ic_bag_check_instructions_place_labels=0x7f0804a0;
        public static int ic_bag_check_instructions_print_labels=0x7f0804a1;

        private drawable() {
        }
    }

    /**
     * These view IDs are not final, so they cannot be switch case labels. Code that matches view IDs
     * must compare them in if-else chains.
     */
    public static final class id {
        public static int bag_staging_location_row_toggled_entry_rv=0x7f0a0109;
        public static int bag_staging_location_row_toggled_stepper=0x7f0a010a;
        public static int bag_staging_location_row_toggled_title_row=0x7f0a010b;
        public static int bag_staging_nav=0x7f0a010c;
        public static int bag_staging_next_btn=0x7f0a010d;
        public static int bag_staging_qr_card=0x7f0a010e;
        public static int bag_staging_qr_iv=0x7f0a010f;
        public static int bag_staging_rv=0x7f0a0110;
        public static int btn_got_it=0x7f0a0183;
        public static int button_holder=0x7f0a0191;
        public static int card_info=0x7f0a01e2;
        public static int content=0x7f0a0311;
        public static int div_bottom=0x7f0a0394;
        public static int education_image=0x7f0a041e;
        public static int loading=0x7f0a086a;
        public static int printerless_staging_label_tv=0x7f0a0a1b;
        public static int slider=0x7f0a0bd9;
        public static int slider_container=0x7f0a0bda;
        public static int sv_instructions=0x7f0a0c47;
        public static int top_nav=0x7f0a0d06;
        public static int tv_header_title=0x7f0a0d53;
        public static int tv_instructions=0x7f0a0d54;
        public static int tv_learn_more=0x7f0a0d55;
        public static int tv_notice_text=0x7f0a0d56;

        /**
         * The private constructor blocks instances. Only the static fields are for use.
         */
        private id() {
        }
    }

    public static final class layout {
        /**
         * These are non-final ints, so they work as runtime arguments but not as constant expressions.
         */
        public static int activity_staging_bag_restage=0x7f0d008d;
        public static int activity_staging_bags=0x7f0d008e;
        public static int bag_staging_location_row_toggled_for_input=0x7f0d00b3;
        public static int bag_staging_printerless=0x7f0d00b4;
        public static int bag_staging_scan_qr=0x7f0d00b5;
        public static int dialog_education=0x7f0d011d;

        private layout() {
        }
    }

    /**
     * This class and the R$string in the bagstaging package both use the bag_staging_ prefix, but they
     * hold different names. A name from one is absent from the other, so importing the wrong class
     * fails to compile.
     */
    public static final class string {
        public static int bag_staging_add_bag_locations_subtitle=0x7f130125;
        public static int bag_staging_add_bag_locations_title=0x7f130126;
        public static int bag_staging_bag_prep_action=0x7f130127;
        public static int bag_staging_batch_unassigned=0x7f130128;
        public static int bag_staging_card_title_bag_prep=0x7f130129;
        public static int bag_staging_grouping_subtitle=0x7f13012c;
        public static int bag_staging_grouping_title=0x7f13012d;
        public static int bag_staging_instructions_title=0x7f130135;
        public static int bag_staging_orientation_bag_location_subTitle=0x7f130138;
        public static int bag_staging_orientation_bag_location_title=0x7f130139;
        public static int bag_staging_orientation_mmb_subtitle=0x7f13013a;
        public static int bag_staging_orientation_mmb_title=0x7f13013b;
        public static int bag_staging_place_labels_subtitle=0x7f13013c;
        public static int bag_staging_place_labels_title=0x7f13013d;
        public static int bag_staging_print_labels_subtitle=0x7f130140;
        public static int bag_staging_print_labels_title=0x7f130141;
        public static int bag_staging_return_bags=0x7f130143;
        public static int bag_staging_return_bags_instruction=0x7f130144;
        public static int bag_staging_split_order=0x7f130146;
        public static int bag_staging_subTitle_text=0x7f130147;
        public static int bag_staging_title_bag_locations=0x7f13014f;
        public static int bag_staging_title_bag_locations_subtitle=0x7f130150;
        public static int bag_staging_title_bag_prep=0x7f130151;
        public static int bag_staging_title_label_print=0x7f130152;
        public static int bag_staging_title_label_print_subtitle=0x7f130153;
        public static int bag_staging_title_label_quantity=0x7f130154;
        public static int bag_staging_title_label_quantity_subtitle=0x7f130155;
        public static int bag_staging_title_locker_code=0x7f130156;
        public static int bag_staging_title_locker_code_subtitle=0x7f130157;
        public static int bag_staging_title_printerless=0x7f130158;
        public static int bag_staging_title_printerless_subtitle=0x7f130159;
        /**
         * The _v2 entry is a separate resource with its own ID. Choosing between the two picks different
         * text.
         */
        public static int bag_staging_title_temperature_label_quantity_subtitle=0x7f13015a;
        public static int bag_staging_title_temperature_label_quantity_subtitle_v2=0x7f13015b;
        public static int bag_staging_unassign=0x7f13015c;
        public static int button_learn_more=0x7f1301b5;
        public static int labels_needed_quantity_satisfaction_warning_description=0x7f130a6a;
        public static int labels_needed_quantity_satisfaction_warning_primary_text=0x7f130a6b;
        public static int labels_needed_quantity_satisfaction_warning_secondary_text=0x7f130a6c;
        public static int labels_needed_quantity_satisfaction_warning_title=0x7f130a6d;

        /**
         * The private constructor stops instances from being made. Only the static fields are used.
         */
        private string() {
        }

        public static int bag_staging_instruction_1 = 0x7f13148e;
        public static int bag_staging_instruction_2 = 0x7f13148f;
        public static int bag_staging_instruction_3 = 0x7f131490;
        public static int bag_staging_instruction_4 = 0x7f131491;
    }
}
