package com.instacart.shopper.metrics.event.info.impl;

public final class R {
    private R() {
    }

    /**
     * Static int handle for a drawable resource. The field is not final, so it cannot be a switch case
     * label.
     */
    public static final class drawable {
        public static int recognition_avatar_placeholder = 2131232472;

        private drawable() {
        }
    }

    /**
     * Holds a theme style ID. It is not final, so it is no compile-time constant.
     */
    public static final class style {
        public static int ISTheme_NoTitleBar_EventInfo = 2132017786;

        private style() {
        }
    }
}
