package com.instacart.shopper.returns.initiation.impl;

public final class R$drawable {
    /**
     * These three drawable IDs are consecutive, 0x7F0808EF through 0x7F0808F1.
     */
    public static int warning_dispose = 2131233007;
    public static int warning_return = 2131233008;
    public static int warning_return_and_dispose = 2131233009;

    private R$drawable() {
    }
}
