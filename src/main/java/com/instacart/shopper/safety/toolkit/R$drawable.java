package com.instacart.shopper.safety.toolkit;

/**
 * Resource ID constants. Each value must match the packaged resource table.
 */
public final class R$drawable {
    public static int orientation_safety_toolkit = 2131232438;

    /**
     * The private constructor keeps this static-ID holder from being instantiated.
     */
    private R$drawable() {
    }
}
