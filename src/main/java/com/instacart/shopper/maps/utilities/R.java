package com.instacart.shopper.maps.utilities;

public final class R {
    private R() {
    }

    /**
     * Each value here reappears, in the same order, in R$styleable.MapCardTooltipLayout.
     */
    public static final class attr {
        public static int arrowCornerRadius = 0x7f04004a;

        public static int arrowSize = 0x7f04004d;

        public static int bodyCornerRadius = 0x7f040089;

        public static int shadowColor = 0x7f040610;

        public static int shadowDeltaY = 0x7f040611;

        public static int shadowSize = 0x7f040612;

        public static int tooltipArrow = 0x7f040748;

        private attr() {
        }
    }

    /**
     * Three color IDs, consecutive from 0x7f06016e and ordered by name.
     */
    public static final class color {
        public static int ic__map_logo_transformation_shadow_end = 0x7f06016e;

        public static int ic__map_logo_transformation_shadow_start = 0x7f06016f;

        public static int ic__map_logo_transformation_stroke = 0x7f060170;

        private color() {
        }
    }

    /**
     * Non-final, so these cannot serve as annotation values or switch constants.
     */
    public static final class dimen {
        public static int is_medium_marker_padding = 0x7f070235;

        public static int is_small_marker_padding = 0x7f07025a;

        private dimen() {
        }
    }

    /**
     * Layout IDs here use the 0x7f0d prefix, as in the other R$layout classes.
     */
    public static final class layout {
        public static int is_map_fragment = 0x7f0d022f;

        private layout() {
        }
    }

    /**
     * A single raw resource ID; the class cannot be instantiated from outside.
     */
    public static final class raw {
        public static int gmaps_theme = 0x7f120005;

        private raw() {
        }
    }

    /**
     * Only one string ID; callers read it at runtime since it is not final.
     */
    public static final class string {
        public static int map_turn_on_location_to_delivery = 0x7f130b1b;

        private string() {
        }
    }

    public static final class styleable {
        /**
         * Holds the R$attr IDs in ascending order; each index constant below is a position in this
         * array.
         */
        public static int[] MapCardTooltipLayout = {
          0x7f04004a, 0x7f04004d, 0x7f040089, 0x7f040610, 0x7f040611, 0x7f040612,
          0x7f040748
        };

        public static int MapCardTooltipLayout_arrowCornerRadius = 0;

        public static int MapCardTooltipLayout_arrowSize = 1;

        public static int MapCardTooltipLayout_bodyCornerRadius = 2;

        /**
         * For example, index 3 picks 0x7f040610, which equals R$attr.shadowColor.
         */
        public static int MapCardTooltipLayout_shadowColor = 3;

        public static int MapCardTooltipLayout_shadowDeltaY = 4;

        public static int MapCardTooltipLayout_shadowSize = 5;

        public static int MapCardTooltipLayout_tooltipArrow = 6;

        private styleable() {
        }
    }
}
