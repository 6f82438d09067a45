/*
 * Maps three contact kinds to their protobuf integer values and back, with a proto3 enum adapter
 * whose default value is CONTACT_TYPE_UNKNOWN (0).
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ContactType(
  override val value: Int,
) : WireEnum {
  CONTACT_TYPE_UNKNOWN(0),
  CONTACT_TYPE_CALL(1),
  CONTACT_TYPE_MESSAGE(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContactType> = object : EnumAdapter<ContactType>(
      ContactType::class,
      Syntax.PROTO_3,
      CONTACT_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ContactType? = ContactType.fromValue(value)
    }

    @kotlin.jvm.JvmStatic
    fun fromValue(`value`: Int): ContactType? = when (value) {
      0 -> CONTACT_TYPE_UNKNOWN
      1 -> CONTACT_TYPE_CALL
      2 -> CONTACT_TYPE_MESSAGE
      else -> null
    }
  }
}
