package com.instacart.telvaren;

/**
 * Menu resource IDs, inflated with MenuInflater.inflate into a Menu. They name whole menus; the
 * items inside carry R$id values.
 */
public final class R$menu {
    public static int in_app_support = 2131689476;
    public static int logout = 2131689480;
    public static int menu = 2131689481;
    public static int menu_bottom_nav = 2131689482;
    public static int menu_env_strip = 2131689483;
    /**
     * This menu resource (2131689486) is not R$id.menu_submit (2131364041). Compare a selected
     * item's getItemId() against the R$id field.
     */
    public static int menu_submit = 2131689486;
    public static int onboarding_quick_help = 2131689487;
    public static int quick_help = 2131689488;
    public static int schedule_availability_zones = 2131689490;
    public static int survey_menu_options = 2131689494;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$menu() {
    }
}
