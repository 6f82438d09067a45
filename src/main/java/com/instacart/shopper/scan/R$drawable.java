package com.instacart.shopper.scan;

/**
 * Drawable resource IDs. Resolve them through a Context so density-specific variants apply.
 */
public final class R$drawable {

    public static int ic_scan_success = 2131232052;

    public static int id_scanning_back_side_helper = 2131232087;

    public static int id_scanning_front_side_helper = 2131232088;

    public static int id_scanning_mrz_helper = 2131232089;

    public static int id_scanning_passport_helper = 2131232090;

    public static int is_viewfinder_white = 2131232211;

    private R$drawable() {
    }
}
