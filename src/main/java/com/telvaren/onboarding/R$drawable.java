package com.telvaren.onboarding;

/**
 * Drawable IDs use type byte 02; the low 16 bits count up from zero in name order, so selected_dot
 * is entry 10.
 */
public final class R$drawable {
    private R$drawable() {
    }

    public static int bottom_stroke = 0x80020000;

    public static int default_dot = 0x80020001;

    public static int front_of_license_illustration = 0x80020002;

    public static int handoff_celebration_card = 0x80020003;

    public static int ic_caravailability = 0x80020004;

    public static int ic_checkbox_deselected = 0x80020005;

    public static int ic_checkbox_selected = 0x80020006;

    public static int ic_gpay_onboarding_illustration = 0x80020007;

    public static int ic_noisemaker = 0x80020008;

    public static int role_requirements_banner_background = 0x80020009;

    public static int selected_dot = 0x8002000a;

    public static int tab_dot_selector = 0x8002000b;
}
