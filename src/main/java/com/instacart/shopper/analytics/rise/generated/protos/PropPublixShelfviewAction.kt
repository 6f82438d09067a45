/*
 * Maps a shelf-view action between its wire integer (0, 1 or 2) and an enum constant, and exposes
 * a Wire ProtoAdapter so messages can read and write the value as a field.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropPublixShelfviewAction(
  override val value: Int
) : WireEnum {
  PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN(0),
  PROP_PUBLIX_SHELFVIEW_ACTION_TAPPED(1),
  PROP_PUBLIX_SHELFVIEW_ACTION_REFRESH(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropPublixShelfviewAction> =
        object : EnumAdapter<PropPublixShelfviewAction>(PropPublixShelfviewAction::class,
        Syntax.PROTO_3, PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN) {
      override fun fromValue(`value`: Int): PropPublixShelfviewAction? =
          PropPublixShelfviewAction.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): PropPublixShelfviewAction? = when (value) {
      0 -> PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN
      1 -> PROP_PUBLIX_SHELFVIEW_ACTION_TAPPED
      2 -> PROP_PUBLIX_SHELFVIEW_ACTION_REFRESH
      else -> null
    }
  }
}
