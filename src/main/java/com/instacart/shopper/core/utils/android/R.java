package com.instacart.shopper.core.utils.android;

public final class R {
    private R() {
    }

    /**
     * View animation resource IDs, for use with AnimationUtils or as activity transition animations.
     */
    public static final class anim {
        private anim() {
        }

        public static int do_nothing = 0x7f01001c;

        public static int fade_out = 0x7f01002a;

        public static int slide_in_bottom = 0x7f010046;

        public static int slide_in_left = 0x7f010047;

        public static int slide_in_right = 0x7f010048;

        public static int slide_out_bottom = 0x7f010049;

        public static int slide_out_left = 0x7f01004a;

        public static int slide_out_right = 0x7f01004b;
    }

    /**
     * Property animator ID. Load it with AnimatorInflater, not AnimationUtils.
     */
    public static final class animator {
        private animator() {
        }

        public static int toolbar_elevation_animator = 0x7f020035;
    }

    public static final class dimen {
        private dimen() {
        }

        /**
         * This is an ID, not a size. Resolve it with getDimension or getDimensionPixelSize before use.
         */
        public static int is_corner_radius_more = 0x7f07021e;
    }

    public static final class id {
        private id() {
        }

        /**
         * Compare this value with a view or menu item ID. It is not resolved through Resources.
         */
        public static int action_open_help = 0x7f0a0087;
    }

    public static final class integer {
        private integer() {
        }

        /**
         * This is a resource ID, not a duration. Read the number with Resources.getInteger().
         */
        public static int duration_anim_short = 0x7f0b0011;
    }

    public static final class menu {
        private menu() {
        }

        /**
         * Menu resource ID to pass to MenuInflater.inflate().
         */
        public static int help_center = 0x7f0f0001;
    }

    /**
     * Plural resource IDs. Resolve them with getQuantityString(id, count, ...) so the count selects
     * the grammatical form.
     */
    public static final class plurals {
        private plurals() {
        }

        public static int formatted_hrs = 0x7f110018;

        public static int formatted_mins = 0x7f11001a;

        public static int formatted_secs = 0x7f11001b;

        public static int is_num_items = 0x7f110026;

        public static int is_num_orders = 0x7f110027;

        public static int is_num_units = 0x7f11002a;

        public static int is_photos = 0x7f11002e;

        public static int is_plural_orders = 0x7f110031;
    }

    /**
     * Shared string IDs. Full day names, short day names and the is_schedule_*_short entries are
     * separate resources with separate IDs.
     */
    public static final class string {
        private string() {
        }

        public static int back = 0x7f130114;

        public static int chat_disabled_subtitle = 0x7f130224;

        public static int chat_disabled_title = 0x7f130225;

        public static int done = 0x7f130382;

        public static int dynamic_module_receipt_ocr = 0x7f1303b9;

        public static int formatted_time = 0x7f1304d8;

        public static int fri = 0x7f1304e6;

        public static int friday = 0x7f1304e7;

        public static int go_back = 0x7f1304f5;

        public static int got_it = 0x7f1304fd;

        public static int is_pause = 0x7f1308ca;

        public static int is_resume = 0x7f130924;

        /**
         * The IDs do not follow weekday order. Friday is 0x7f13094e and Monday is 0x7f130950, so one
         * day's ID cannot be worked out from another's.
         */
        public static int is_schedule_friday_short = 0x7f13094e;

        public static int is_schedule_monday_short = 0x7f130950;

        public static int is_schedule_saturday_short = 0x7f13095f;

        public static int is_schedule_sunday_short = 0x7f130960;

        public static int is_schedule_thursday_short = 0x7f130961;

        public static int is_schedule_tuesday_short = 0x7f130964;

        public static int is_schedule_wednesday_short = 0x7f13096b;

        public static int learn_more = 0x7f130a7b;

        public static int loading = 0x7f130aa3;

        public static int mon = 0x7f130bfa;

        public static int monday = 0x7f130bfb;

        public static int navigate = 0x7f130c49;

        public static int next = 0x7f130c54;

        public static int not_now = 0x7f130c73;

        public static int ok = 0x7f130c81;

        public static int okay = 0x7f130c82;

        public static int sat = 0x7f130ebf;

        public static int saturday = 0x7f130ec0;

        public static int sun = 0x7f1311fe;

        public static int sunday = 0x7f1311ff;

        public static int text_close = 0x7f13126c;

        public static int text_demo_functiondisabled = 0x7f13127e;

        public static int text_dismiss = 0x7f131280;

        public static int text_error_title = 0x7f131288;

        public static int text_help = 0x7f131295;

        public static int text_hey_excl = 0x7f131297;

        public static int text_no_map_app = 0x7f1312b9;

        public static int text_retake_photo = 0x7f1312eb;

        public static int text_try_again = 0x7f13132a;

        public static int text_unable_to_open_camera = 0x7f13132d;

        public static int text_use_photo = 0x7f131332;

        public static int thurs = 0x7f131347;

        public static int thursday = 0x7f131348;

        public static int tues = 0x7f1313ad;

        public static int tuesday = 0x7f1313ae;

        public static int wed = 0x7f13140c;

        public static int wednesday = 0x7f13140d;
    }

    public static final class style {
        private style() {
        }

        /**
         * Style resource ID, for use wherever a style or theme ID is expected.
         */
        public static int IndeterminateProgressBar = 0x7f14028f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int feature_order_icon_question = 0x7f080a45;
    }
}
