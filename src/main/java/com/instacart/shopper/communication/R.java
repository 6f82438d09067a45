package com.instacart.shopper.communication;

public final class R {
    private R() {
    }

    /**
     * Color resource ID. The field is not final, so its value is read at run time.
     */
    public static final class color {
        public static int carousel_selector = 2131099704;

        private color() {
        }
    }

    /**
     * Dimension resource IDs. The numeric suffix in each name is part of the name only.
     */
    public static final class dimen {
        public static int ds_space_12pt = 2131165571;

        public static int ds_space_20pt = 2131165574;

        public static int ds_space_8pt = 2131165586;

        private dimen() {
        }
    }

    /**
     * Drawable resource ID. This is a static holder with no instances.
     */
    public static final class drawable {
        public static int button_bg_white = 2131230963;

        private drawable() {
        }
    }

    /**
     * View ID resource. Not final, so the value is not inlined into callers.
     */
    public static final class id {
        public static int chat_carousel_template_name = 2131362379;

        private id() {
        }
    }

    /**
     * Integer resource ID. This field holds the resource's identifier, not the length itself.
     */
    public static final class integer {
        public static int max_chat_message_length = 2131427387;

        private integer() {
        }
    }

    /**
     * Layout resource ID. A private constructor keeps this class a static holder.
     */
    public static final class layout {
        public static int item_chat_carousel_template_name = 2131558981;

        private layout() {
        }
    }

    /**
     * Style resource IDs. Underscores in field names stand where style names use dots.
     */
    public static final class style {
        public static int Carousel = 2132017646;

        public static int Carousel_Btn = 2132017647;

        public static int TMPButton = 2132018128;

        private style() {
        }
    }
}
