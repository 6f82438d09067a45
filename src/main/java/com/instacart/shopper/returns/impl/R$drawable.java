package com.instacart.shopper.returns.impl;

public final class R$drawable {
    /**
     * 2131231461 is 0x7F0802E5. Its type byte 0x08 differs from the 0x13 used by strings.
     */
    public static int discard = 2131231461;
    public static int returns = 2131232483;
    public static int support_while_you_shop = 2131232866;

    private R$drawable() {
    }
}
