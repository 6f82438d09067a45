package com.telvaren.onboarding;

/**
 * Style IDs use type byte 06; the one entry is index 0.
 */
public final class R$style {
    private R$style() {
    }

    public static int RoleSelectionCheckbox = 0x80060000;
}
