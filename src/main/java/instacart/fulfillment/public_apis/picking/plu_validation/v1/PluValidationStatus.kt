/*
 * Maps the wire integers 0, 1 and 2 to the three status constants and back. fromValue returns null
 * for any other number, and the EnumAdapter then rejects the value.
 * GetPluValidationResponse.decode catches that rejection and keeps the number as an unknown field.
 */
package instacart.fulfillment.public_apis.picking.plu_validation.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of the PLU validation operation
 */
public enum class PluValidationStatus(
  override val `value`: Int,
) : WireEnum {
  PLU_VALIDATION_STATUS_UNKNOWN(0),
  PLU_VALIDATION_STATUS_SUCCESS(1),
  PLU_VALIDATION_STATUS_INVALID_ITEM(2),
  ;

  public companion object {
    /**
     * UNKNOWN is passed as the identity value, the proto3 default that the message encoders leave
     * out.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PluValidationStatus> = object :
        EnumAdapter<PluValidationStatus>(PluValidationStatus::class, Syntax.PROTO_3,
        PLU_VALIDATION_STATUS_UNKNOWN) {
      public override fun fromValue(`value`: Int): PluValidationStatus? =
          PluValidationStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PluValidationStatus? = when (value) {
      0 -> PLU_VALIDATION_STATUS_UNKNOWN
      1 -> PLU_VALIDATION_STATUS_SUCCESS
      2 -> PLU_VALIDATION_STATUS_INVALID_ITEM
      else -> null
    }
  }
}
