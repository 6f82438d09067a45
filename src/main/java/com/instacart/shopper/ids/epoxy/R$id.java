package com.instacart.shopper.ids.epoxy;

/**
 * View ids for the epoxy rows, splash, map and shimmer layouts; the private constructor blocks
 * instances.
 */
public final class R$id {
    public static int bottom_row = 2131362137;
    public static int divider = 2131362709;
    public static int ds_divider = 2131362762;
    public static int epoxy_map_layout = 2131362870;
    public static int epoxy_viewbinding = 2131362878;
    public static int image_view = 2131363225;
    public static int loading_text = 2131363958;
    public static int marker_container = 2131363992;
    public static int marker_row = 2131363996;
    public static int shimmer_layout = 2131364794;
    public static int splash_imageView = 2131364850;
    public static int splash_mask = 2131364851;
    public static int splash_orderNameTextView = 2131364852;
    public static int splash_root = 2131364853;
    public static int tile_container = 2131365041;
    public static int top_row = 2131365131;

    private R$id() {
    }
}
