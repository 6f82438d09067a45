package com.instacart.shopper.profile.impl;

/**
 * Layout resource IDs. Each name maps to a binding class by the view binding naming rule:
 * is_activity_profile gives IsActivityProfileBinding.
 */
public final class R$layout {
  public static int activity_edit_mailing_address = 2131558463;

  public static int activity_edit_profile_field = 2131558464;

  public static int activity_update_zones = 2131558554;

  public static int address_suggestion_sheet = 2131558570;

  public static int is_activity_changeprofilephoto = 2131558914;

  public static int is_activity_editaddress = 2131558916;

  public static int is_activity_profile = 2131558924;

  public static int is_changeprofilephoto_toolbar = 2131558936;

  public static int item_update_zones_error = 2131559008;

  public static int item_update_zones_loading = 2131559009;

  public static int zones_header = 2131559406;

  private R$layout() {
  }
}
