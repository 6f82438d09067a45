package com.instacart.tooltip;

public final class R {
    private R() {
    }

    /**
     * Attribute ids used to build the TooltipLayout and TooltipOverlay arrays in R$styleable. Changing
     * a value changes what those arrays hold.
     */
    public static final class attr {
        public static int ttlm_arrowRatio = 2130970473;
        public static int ttlm_backgroundColor = 2130970474;
        public static int ttlm_cornerRadius = 2130970475;
        public static int ttlm_defaultStyle = 2130970476;
        public static int ttlm_duration = 2130970477;
        public static int ttlm_elevation = 2130970478;
        public static int ttlm_font = 2130970479;
        public static int ttlm_overlayStyle = 2130970480;
        public static int ttlm_padding = 2130970481;
        public static int ttlm_repeatCount = 2130970482;
        public static int ttlm_strokeColor = 2130970483;
        public static int ttlm_strokeWeight = 2130970484;

        private attr() {
        }
    }

    /**
     * Dimension resource ids whose names mark them as tooltip defaults.
     */
    public static final class dimen {
        public static int ttlm_default_corner_radius = 2131166782;
        public static int ttlm_default_elevation = 2131166783;
        public static int ttlm_default_padding = 2131166784;
        public static int ttlm_default_stroke_weight = 2131166785;

        private dimen() {
        }
    }

    /**
     * Layout resource id for the tooltip text view.
     */
    public static final class layout {
        public static int tooltip_textview = 2131559303;

        private layout() {
        }
    }

    /**
     * Style resource ids for the default tooltip layout and overlay styles.
     */
    public static final class style {
        public static int ToolTipLayoutDefaultStyle = 2132018490;
        public static int ToolTipOverlayDefaultStyle = 2132018491;

        private style() {
        }
    }

    /**
     * Each index constant must equal the position of its attribute in the array of the same prefix.
     * For example, TooltipLayout_ttlm_arrowRatio = 2 selects R$attr.ttlm_arrowRatio in TooltipLayout.
     */
    public static final class styleable {
        public static int TooltipLayout_android_gravity = 1;
        public static int TooltipLayout_android_textAppearance = 0;
        public static int TooltipLayout_ttlm_arrowRatio = 2;
        public static int TooltipLayout_ttlm_backgroundColor = 3;
        public static int TooltipLayout_ttlm_cornerRadius = 4;
        public static int TooltipLayout_ttlm_elevation = 5;
        public static int TooltipLayout_ttlm_font = 6;
        public static int TooltipLayout_ttlm_overlayStyle = 7;
        public static int TooltipLayout_ttlm_padding = 8;
        public static int TooltipLayout_ttlm_strokeColor = 9;
        public static int TooltipLayout_ttlm_strokeWeight = 10;
        public static int TooltipOverlay_android_alpha = 2;
        public static int TooltipOverlay_android_color = 1;
        public static int TooltipOverlay_android_layout_margin = 0;
        public static int TooltipOverlay_ttlm_duration = 3;
        public static int TooltipOverlay_ttlm_repeatCount = 4;
        /**
         * Eleven entries, indices 0 to 10. The two framework ids come first, then the ttlm attributes
         * in the order their index constants give.
         */
        public static int[] TooltipLayout = {16842804, 16842927, attr.ttlm_arrowRatio, attr.ttlm_backgroundColor, attr.ttlm_cornerRadius, attr.ttlm_elevation, attr.ttlm_font, attr.ttlm_overlayStyle, attr.ttlm_padding, attr.ttlm_strokeColor, attr.ttlm_strokeWeight};
        /**
         * Five entries, indices 0 to 4, matching the TooltipOverlay_ constants.
         */
        public static int[] TooltipOverlay = {16842998, 16843173, 16843551, attr.ttlm_duration, attr.ttlm_repeatCount};

        private styleable() {
        }
    }
}
