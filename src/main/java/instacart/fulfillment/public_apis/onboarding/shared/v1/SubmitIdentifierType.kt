/*
 * Lists the identifier kinds a submit action can name, each bound to its protobuf enum number, and
 * supplies the adapter that maps numbers back to constants, with 0 as the default.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SubmitIdentifierType(override val value: Int) : WireEnum {
  SUBMIT_IDENTIFIER_TYPE_UNKNOWN(0),
  SUBMIT_IDENTIFIER_TYPE_VEHICLE_CAPTURE(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitIdentifierType> = object : EnumAdapter<SubmitIdentifierType>(
      SubmitIdentifierType::class, 
      Syntax.PROTO_3, 
      SUBMIT_IDENTIFIER_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): SubmitIdentifierType? = SubmitIdentifierType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SubmitIdentifierType? = when (value) {
      0 -> SUBMIT_IDENTIFIER_TYPE_UNKNOWN
      1 -> SUBMIT_IDENTIFIER_TYPE_VEHICLE_CAPTURE
      else -> null
    }
  }
}
