package com.instacart.shopper.safety.toolkit;

/**
 * String resource IDs. Resolve them through a Context so the current locale applies.
 */
public final class R$string {

    public static int orientation_safety_toolkit_subtitle = 2131954912;

    public static int orientation_safety_toolkit_title = 2131954913;

    public static int text_safety_tools = 2131956463;

    private R$string() {
    }
}
