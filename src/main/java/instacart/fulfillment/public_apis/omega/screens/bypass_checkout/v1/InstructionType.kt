/*
 * Lists the instruction kinds with their proto3 numbers. INSTRUCTION_TYPE_UNKNOWN (0) is the
 * default, and Instruction skips it when encoding. ADAPTER reads and writes these values as
 * varints and maps numbers back to constants through fromValue.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class InstructionType(
  override val `value`: Int,
) : WireEnum {
  INSTRUCTION_TYPE_UNKNOWN(0),
  INSTRUCTION_TYPE_AWAIT_SCAN_LABEL(1),
  INSTRUCTION_TYPE_BYPASS_CHECKOUT_COMPLETED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstructionType> = object : EnumAdapter<InstructionType>(
      InstructionType::class, 
      Syntax.PROTO_3, 
      INSTRUCTION_TYPE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): InstructionType? =
          InstructionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): InstructionType? = when (value) {
      0 -> INSTRUCTION_TYPE_UNKNOWN
      1 -> INSTRUCTION_TYPE_AWAIT_SCAN_LABEL
      2 -> INSTRUCTION_TYPE_BYPASS_CHECKOUT_COMPLETED
      else -> null
    }
  }
}
