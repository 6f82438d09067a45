package com.instacart.telvaren;

/**
 * Color resource IDs, not ARGB values. Resolve them with a color lookup such as
 * ContextCompat.getColor before painting. Used directly as a color, the ID is read as an unrelated
 * ARGB value.
 */
public final class R$color {
    public static int deactivated_step_number_text_color = 2131099774;
    public static int deactivated_title_text_color = 2131099775;
    public static int is_hour_check = 2131100058;
    public static int is_hour_text_color = 2131100059;
    public static int is_permission_overlay_background = 2131100061;
    /**
     * IDs follow name order, not numeric suffix: color_1 is 2131100064, color_10 is 2131100065 and
     * color_2 is 2131100075. Adding N to color_1 therefore lands on the wrong shade, so map zone
     * numbers to fields explicitly.
     */
    public static int is_zoneGoogleMap_color_1 = 2131100064;
    public static int is_zoneGoogleMap_color_10 = 2131100065;
    public static int is_zoneGoogleMap_color_11 = 2131100066;
    public static int is_zoneGoogleMap_color_12 = 2131100067;
    public static int is_zoneGoogleMap_color_13 = 2131100068;
    public static int is_zoneGoogleMap_color_14 = 2131100069;
    public static int is_zoneGoogleMap_color_15 = 2131100070;
    public static int is_zoneGoogleMap_color_16 = 2131100071;
    public static int is_zoneGoogleMap_color_17 = 2131100072;
    public static int is_zoneGoogleMap_color_18 = 2131100073;
    public static int is_zoneGoogleMap_color_19 = 2131100074;
    public static int is_zoneGoogleMap_color_2 = 2131100075;
    public static int is_zoneGoogleMap_color_20 = 2131100076;
    public static int is_zoneGoogleMap_color_3 = 2131100077;
    public static int is_zoneGoogleMap_color_4 = 2131100078;
    public static int is_zoneGoogleMap_color_5 = 2131100079;
    public static int is_zoneGoogleMap_color_6 = 2131100080;
    public static int is_zoneGoogleMap_color_7 = 2131100081;
    public static int is_zoneGoogleMap_color_8 = 2131100082;
    public static int is_zoneGoogleMap_color_9 = 2131100083;
    public static int link_text_color_selector = 2131100087;
    public static int marqeta_green = 2131100529;
    public static int marqeta_green_light = 2131100530;
    public static int marqeta_grey = 2131100531;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$color() {
    }
}
