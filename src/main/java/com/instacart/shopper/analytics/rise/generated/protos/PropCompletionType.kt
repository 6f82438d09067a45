/*
 * Lists the ways a job can be completed and gives each a fixed integer, so the completion type can
 * travel in proto3 payloads and be read back.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Job completion type (receipt, associate only, care, etc.)
 */
enum class PropCompletionType(
  override val value: Int,
) : WireEnum {
  PROP_COMPLETION_TYPE_UNKNOWN(0),

  PROP_COMPLETION_TYPE_RECEIPT_UPLOAD(1),

  PROP_COMPLETION_TYPE_ASSOCIATE_INFOS_UPLOAD(2),

  PROP_COMPLETION_TYPE_ITEMS_NOT_ACCEPTED(3),

  PROP_COMPLETION_TYPE_CARE_FORCE(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropCompletionType> = object : EnumAdapter<PropCompletionType>(
      PropCompletionType::class,
      Syntax.PROTO_3,
      PROP_COMPLETION_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropCompletionType? = PropCompletionType.fromValue(value)
    }

    /**
     * Decoding 4 returns CARE_FORCE, and 5 returns null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropCompletionType? = when (value) {
      0 -> PROP_COMPLETION_TYPE_UNKNOWN
      1 -> PROP_COMPLETION_TYPE_RECEIPT_UPLOAD
      2 -> PROP_COMPLETION_TYPE_ASSOCIATE_INFOS_UPLOAD
      3 -> PROP_COMPLETION_TYPE_ITEMS_NOT_ACCEPTED
      4 -> PROP_COMPLETION_TYPE_CARE_FORCE
      else -> null
    }
  }
}
