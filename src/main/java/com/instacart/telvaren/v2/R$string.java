package com.instacart.telvaren.v2;

/**
 * Firebase and Google service config strings and titles for feature modules. Only the resource IDs
 * live here; the values stay in resources.
 */
public final class R$string {
  public static int default_web_client_id = 0x7f130329;

  public static int firebase_database_url = 0x7f13048f;

  public static int gcm_defaultSenderId = 0x7f1304ed;

  public static int google_api_key = 0x7f1304f8;

  public static int google_app_id = 0x7f1304f9;

  public static int google_crash_reporting_api_key = 0x7f1304fa;

  public static int google_storage_bucket = 0x7f1304fc;

  public static int project_id = 0x7f130dc0;

  public static int title_onboarding_dynamic_feature = 0x7f131356;

  public static int title_pharma_rx = 0x7f131358;

  public static int title_receipt_ocr_dynamic_feature = 0x7f131360;

  public static int title_returns = 0x7f131366;

  private R$string() {
  }
}
