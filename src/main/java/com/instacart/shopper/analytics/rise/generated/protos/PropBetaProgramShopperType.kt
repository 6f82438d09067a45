/*
 * Records whether a shopper is in the beta program and, if so, which kind, as a proto3 enum with
 * one integer per constant.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Are they a beta shopper, and which type if so.
 */
enum class PropBetaProgramShopperType(
  override val value: Int,
) : WireEnum {
  /**
   * UNKNOWN at 0 doubles as the unset value, so on its own it cannot tell a shopper with no beta
   * type from one whose type was never set.
   */
  PROP_BETA_PROGRAM_SHOPPER_TYPE_UNKNOWN(0),

  PROP_BETA_PROGRAM_SHOPPER_TYPE_BUG_REPORTING(1),

  PROP_BETA_PROGRAM_SHOPPER_TYPE_NON_BUG_REPORTING(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropBetaProgramShopperType> = object :
        EnumAdapter<PropBetaProgramShopperType>(
      PropBetaProgramShopperType::class,
      Syntax.PROTO_3,
      PROP_BETA_PROGRAM_SHOPPER_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropBetaProgramShopperType? =
          PropBetaProgramShopperType.fromValue(value)
    }

    /**
     * Any value other than 0, 1 or 2 maps to null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropBetaProgramShopperType? = when (value) {
      0 -> PROP_BETA_PROGRAM_SHOPPER_TYPE_UNKNOWN
      1 -> PROP_BETA_PROGRAM_SHOPPER_TYPE_BUG_REPORTING
      2 -> PROP_BETA_PROGRAM_SHOPPER_TYPE_NON_BUG_REPORTING
      else -> null
    }
  }
}
