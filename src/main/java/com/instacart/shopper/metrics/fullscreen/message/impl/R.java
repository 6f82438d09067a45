package com.instacart.shopper.metrics.fullscreen.message.impl;

public final class R {
    private R() {
    }

    /**
     * Style ID holder. The private constructor keeps the class from being instantiated.
     */
    public static final class style {
        public static int MetricsFullscreenMessage = 2132017939;

        private style() {
        }
    }
}
