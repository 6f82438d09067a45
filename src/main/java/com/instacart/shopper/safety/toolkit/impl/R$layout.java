package com.instacart.shopper.safety.toolkit.impl;

/**
 * The layout resource ID that SafetyToolkitContainerBinding wraps once it is inflated.
 */
public final class R$layout {

    public static int safety_toolkit_container = 2131559194;

    private R$layout() {
    }
}
