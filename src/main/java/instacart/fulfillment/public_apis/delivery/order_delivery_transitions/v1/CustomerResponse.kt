/*
 * Lists the customer responses as proto3 enum constants, each tied to a fixed wire number, with an
 * adapter that turns a number back into a constant. Value 0 is the default, and numbers not listed
 * map to null.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class CustomerResponse(
  override val value: Int,
) : WireEnum {
  /**
   * Being 0, this constant is the proto3 default, and the adapter is given it as the identity
   * value.
   */
  CUSTOMER_RESPONSE_UNKNOWN(0),
  CUSTOMER_RESPONSE_LEAVE_AT_DOOR(1),
  CUSTOMER_RESPONSE_NO_RESPONSE(2),
  CUSTOMER_RESPONSE_FOUND(3),
  CUSTOMER_RESPONSE_ASKED_TO_WAIT(4),
  CUSTOMER_RESPONSE_ASKED_TO_CANCEL(5),
  CUSTOMER_RESPONSE_INCORRECT_ADDRESS(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomerResponse> = object : EnumAdapter<CustomerResponse>(
      CustomerResponse::class, 
      Syntax.PROTO_3, 
      CUSTOMER_RESPONSE_UNKNOWN
    ) {
      // Delegates to the companion's fromValue; when that returns null, EnumAdapter reports the
      // number as an EnumConstantNotFoundException.
      override fun fromValue(`value`: Int): CustomerResponse? = CustomerResponse.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CustomerResponse? = when (value) {
      0 -> CUSTOMER_RESPONSE_UNKNOWN
      1 -> CUSTOMER_RESPONSE_LEAVE_AT_DOOR
      2 -> CUSTOMER_RESPONSE_NO_RESPONSE
      3 -> CUSTOMER_RESPONSE_FOUND
      4 -> CUSTOMER_RESPONSE_ASKED_TO_WAIT
      5 -> CUSTOMER_RESPONSE_ASKED_TO_CANCEL
      6 -> CUSTOMER_RESPONSE_INCORRECT_ADDRESS
      else -> null
    }
  }
}
