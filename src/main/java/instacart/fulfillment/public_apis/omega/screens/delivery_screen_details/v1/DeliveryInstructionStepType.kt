/*
 * Lists the kinds of delivery instruction step with their proto3 wire numbers and maps a number
 * back to its constant. The companion ADAPTER reads and writes these numbers.
 * DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN (0) serves as the default.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

/**
 * value is the number used on the wire; the declaration position (ordinal) is not used for
 * encoding.
 */
public enum class DeliveryInstructionStepType(
  public override val `value`: Int,
) : WireEnum {
  DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN(0),
  DELIVERY_INSTRUCTION_STEP_TYPE_MEET_CUSTOMER(1),
  DELIVERY_INSTRUCTION_STEP_TYPE_LEAVE_UNATTENDED(2),
  /**
   * Declared out of numeric order with number 9, so reordering or inserting constants must keep
   * each explicit number unchanged.
   */
  DELIVERY_INSTRUCTION_STEP_TYPE_LEAVE_UNATTENDED_RX(9),
  DELIVERY_INSTRUCTION_STEP_TYPE_CONFIRM_HANDOFF(3),
  DELIVERY_INSTRUCTION_STEP_TYPE_ID_VERIFY(4),
  DELIVERY_INSTRUCTION_STEP_TYPE_SIGNATURE(5),
  DELIVERY_INSTRUCTION_STEP_TYPE_CERTIFY(6),
  DELIVERY_INSTRUCTION_STEP_TYPE_ID_ALREADY_VERIFIED(7),
  DELIVERY_INSTRUCTION_STEP_TYPE_DELIVERY_ATTESTATION(8),
  DELIVERY_INSTRUCTION_STEP_TYPE_PACKAGE_SCAN(10),
  ;

  public companion object {
    /**
     * DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN is passed as the identity value, which is why
     * DeliveryInstructionStep skips tag 1 when the step has this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<DeliveryInstructionStepType> = object :
        EnumAdapter<DeliveryInstructionStepType>(
      DeliveryInstructionStepType::class, 
      PROTO_3, 
      DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN
    ) {
      public override fun fromValue(`value`: Int): DeliveryInstructionStepType? =
          DeliveryInstructionStepType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): DeliveryInstructionStepType? = when (value) {
      0 -> DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN
      1 -> DELIVERY_INSTRUCTION_STEP_TYPE_MEET_CUSTOMER
      2 -> DELIVERY_INSTRUCTION_STEP_TYPE_LEAVE_UNATTENDED
      9 -> DELIVERY_INSTRUCTION_STEP_TYPE_LEAVE_UNATTENDED_RX
      3 -> DELIVERY_INSTRUCTION_STEP_TYPE_CONFIRM_HANDOFF
      4 -> DELIVERY_INSTRUCTION_STEP_TYPE_ID_VERIFY
      5 -> DELIVERY_INSTRUCTION_STEP_TYPE_SIGNATURE
      6 -> DELIVERY_INSTRUCTION_STEP_TYPE_CERTIFY
      7 -> DELIVERY_INSTRUCTION_STEP_TYPE_ID_ALREADY_VERIFIED
      8 -> DELIVERY_INSTRUCTION_STEP_TYPE_DELIVERY_ATTESTATION
      10 -> DELIVERY_INSTRUCTION_STEP_TYPE_PACKAGE_SCAN
      else -> null
    }
  }
}
