package com.telvaren.onboarding;

/**
 * Color resource IDs; second byte 01 marks the color type.
 */
public final class R$color {
    private R$color() {
    }

    public static int checkbox_button_tint_selector = 0x80010000;
}
