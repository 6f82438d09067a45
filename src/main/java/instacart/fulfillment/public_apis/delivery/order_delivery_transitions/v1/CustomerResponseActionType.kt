/*
 * Lists the numbered response action types as a proto3 enum. Number 0 is the default, and a
 * message adapter leaves the field out when it holds that value. fromValue maps a number to its
 * constant, and the adapter uses it when decoding.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class CustomerResponseActionType(
  override val `value`: Int,
) : WireEnum {
  /**
   * Default constant; the adapter is built with it, and messages skip writing a field set to it.
   */
  CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN(0),
  CUSTOMER_RESPONSE_ACTION_TYPE_FOUND_CUSTOMER(1),
  CUSTOMER_RESPONSE_ACTION_TYPE_LEAVE_AT_DOOR(2),
  CUSTOMER_RESPONSE_ACTION_TYPE_WAIT_TIMER(3),
  CUSTOMER_RESPONSE_ACTION_TYPE_MARK_RE_ATTEMPT(4),
  CUSTOMER_RESPONSE_ACTION_TYPE_MARK_CANCEL(5),
  CUSTOMER_RESPONSE_ACTION_TYPE_CONTACT_SUPPORT(6),
  CUSTOMER_RESPONSE_ACTION_TYPE_WAIT_THEN_MARK_RE_ATTEMPT(7),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomerResponseActionType> = object :
        EnumAdapter<CustomerResponseActionType>(
      CustomerResponseActionType::class, 
      PROTO_3, 
      CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN
    ) {
      // When fromValue returns null, the enum adapter throws EnumConstantNotFoundException, which
      // the message decoders catch to keep the raw number.
      override fun fromValue(`value`: Int): CustomerResponseActionType? =
          CustomerResponseActionType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): CustomerResponseActionType? = when (value) {
      0 -> CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN
      1 -> CUSTOMER_RESPONSE_ACTION_TYPE_FOUND_CUSTOMER
      2 -> CUSTOMER_RESPONSE_ACTION_TYPE_LEAVE_AT_DOOR
      3 -> CUSTOMER_RESPONSE_ACTION_TYPE_WAIT_TIMER
      4 -> CUSTOMER_RESPONSE_ACTION_TYPE_MARK_RE_ATTEMPT
      5 -> CUSTOMER_RESPONSE_ACTION_TYPE_MARK_CANCEL
      6 -> CUSTOMER_RESPONSE_ACTION_TYPE_CONTACT_SUPPORT
      7 -> CUSTOMER_RESPONSE_ACTION_TYPE_WAIT_THEN_MARK_RE_ATTEMPT
      else -> null
    }
  }
}
