/*
 * Identifies which screen opened the contact-support sheet, with six constants numbered 0 through
 * 5 for proto3 encoding. Decoding goes from the companion's adapter into fromValue, so the
 * when-table there is the only place where numbers become constants.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The source screen that opened the contact support sheet.
 */
enum class PropContactSupportSheetSourceScreen(
  override val value: Int,
) : WireEnum {
  /**
   * Zero is kept for the unset case, so an event that leaves out the source screen decodes to this
   * constant instead of null.
   */
  PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN(0),

  PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_MIA_TO_UNATTENDED(1),

  PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_MIA(2),

  PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_ID_VERIFICATION(3),

  PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_ID_SCAN(4),

  PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_CONFIRM_HANDOFF_PIN(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropContactSupportSheetSourceScreen> = object :
        EnumAdapter<PropContactSupportSheetSourceScreen>(
      PropContactSupportSheetSourceScreen::class,
      Syntax.PROTO_3,
      PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropContactSupportSheetSourceScreen? =
          PropContactSupportSheetSourceScreen.fromValue(value)
    }

    /**
     * A number with no branch, such as 6, gives null rather than UNKNOWN.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropContactSupportSheetSourceScreen? = when (value) {
      0 -> PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN
      1 -> PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_MIA_TO_UNATTENDED
      2 -> PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_MIA
      3 -> PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_ID_VERIFICATION
      4 -> PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_ID_SCAN
      5 -> PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_CONFIRM_HANDOFF_PIN
      else -> null
    }
  }
}
