package com.instacart.shopper.data;

/**
 * Raw resource IDs. These files are packaged unprocessed and are opened by ID, for example with
 * openRawResource.
 */
public final class R$raw {
    public static int chat_notification_heavy = 2131886082;
    public static int chat_notification_medium = 2131886083;
    public static int sfx_add_on_notification_shopper_friendly = 2131886113;
    public static int sfx_notification = 2131886114;
    public static int sfx_timer = 2131886115;
    public static int sfx_timer_loud = 2131886116;

    private R$raw() {
    }
}
