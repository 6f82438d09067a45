/*
 * Lists the return instruction kinds with their protobuf wire numbers, and ADAPTER converts
 * between those numbers and the constants when PropReturnItemInstruction reads or writes its tag
 * 2. fromValue returns null for any number outside 0 to 3, and the adapter relies on that to
 * report a value it cannot match. UNKNOWN (0) is the adapter's default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropReturnItemInstructionType(
  override val value: Int
) : WireEnum {
  PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN(0),
  PROP_RETURN_ITEM_INSTRUCTION_TYPE_DELIVER(1),
  PROP_RETURN_ITEM_INSTRUCTION_TYPE_RETURN(2),
  PROP_RETURN_ITEM_INSTRUCTION_TYPE_DISPOSE(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropReturnItemInstructionType> = object :
        EnumAdapter<PropReturnItemInstructionType>(
      PropReturnItemInstructionType::class, 
      Syntax.PROTO_3, 
      PropReturnItemInstructionType.PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): PropReturnItemInstructionType? =
          PropReturnItemInstructionType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropReturnItemInstructionType? = when (value) {
      0 -> PROP_RETURN_ITEM_INSTRUCTION_TYPE_UNKNOWN
      1 -> PROP_RETURN_ITEM_INSTRUCTION_TYPE_DELIVER
      2 -> PROP_RETURN_ITEM_INSTRUCTION_TYPE_RETURN
      3 -> PROP_RETURN_ITEM_INSTRUCTION_TYPE_DISPOSE
      else -> null
    }
  }
}
