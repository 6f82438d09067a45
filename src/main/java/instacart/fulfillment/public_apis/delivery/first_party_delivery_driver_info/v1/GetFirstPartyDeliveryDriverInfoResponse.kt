/*
 * Holds a proto3 response message with a single string field, the dispatch phone number, and
 * converts it to and from protobuf wire bytes through the companion ADAPTER. The constructor
 * passes ADAPTER and unknownFields to Wire's Message base, so bytes for tags this class does not
 * recognize survive a decode followed by an encode. Size calculation and both encoders skip the
 * field when it equals the empty string, so an empty number and a missing one decode to the same
 * object. Instances are immutable: copy builds changed variants, and hashCode caches its result in
 * the inherited hashCode field.
 */
package instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class GetFirstPartyDeliveryDriverInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "dispatchPhoneNumber",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val dispatch_phone_number: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFirstPartyDeliveryDriverInfoResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message =
      "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  /**
   * Calling this always throws AssertionError, so Kotlin callers build instances with the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(dispatch_phone_number: String = this.dispatch_phone_number, unknownFields: ByteString = this.unknownFields): GetFirstPartyDeliveryDriverInfoResponse = GetFirstPartyDeliveryDriverInfoResponse(dispatch_phone_number, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFirstPartyDeliveryDriverInfoResponse) return false
    // The preserved unknown bytes take part in equality, so two responses with the same phone
    // number but different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (dispatch_phone_number != other.dispatch_phone_number) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means "not computed yet", so a message whose real hash is 0 recomputes it on every
    // call; the returned value is correct either way.
    var result = this.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dispatch_phone_number.hashCode()
      this.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """dispatch_phone_number=${sanitize(dispatch_phone_number)}"""
    return result.joinToString(prefix = "GetFirstPartyDeliveryDriverInfoResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFirstPartyDeliveryDriverInfoResponse> = object :
        ProtoAdapter<GetFirstPartyDeliveryDriverInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFirstPartyDeliveryDriverInfoResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/first_party_delivery_driver_info/v1/first_party_delivery_driver_info.proto"
    ) {
      public override fun encodedSize(`value`: GetFirstPartyDeliveryDriverInfoResponse): Int {
        // The size starts from the raw unknown bytes; a non-empty number adds one tag byte, a
        // varint length and its UTF-8 bytes, so "abc" adds 1 + 1 + 3 = 5.
        var size = value.unknownFields.size
        if (value.dispatch_phone_number != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.dispatch_phone_number)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: GetFirstPartyDeliveryDriverInfoResponse) {
        if (value.dispatch_phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.dispatch_phone_number)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetFirstPartyDeliveryDriverInfoResponse) {
        // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite order to
        // the forward encoder: writing unknown bytes first places them last, giving the same
        // output.
        writer.writeBytes(value.unknownFields)
        if (value.dispatch_phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.dispatch_phone_number)
      }

      public override fun decode(reader: ProtoReader): GetFirstPartyDeliveryDriverInfoResponse {
        var dispatch_phone_number: String = ""
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField; if tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dispatch_phone_number = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFirstPartyDeliveryDriverInfoResponse(
          dispatch_phone_number = dispatch_phone_number,
          unknownFields = unknownFields
        )
      }

      // The redacted copy drops unknown fields but keeps dispatch_phone_number unchanged, because
      // its WireField has no redacted flag.
      public override fun redact(`value`: GetFirstPartyDeliveryDriverInfoResponse):
          GetFirstPartyDeliveryDriverInfoResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
