/*
 * Carries a shopper id and a batch id as the proto3 request of the driver-info RPC, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Both ids default to 0, and 0 is
 * never written, so after decoding an explicit 0 and a missing id look the same. Unrecognized tags
 * are kept in unknownFields and written back on encode.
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
import com.squareup.wire.WireField.Label
import okio.ByteString

/**
 * Both ids are signed 64-bit values stored as plain INT64 varints, not zigzag encoded.
 */
class GetFirstPartyDeliveryDriverInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = Label.OMIT_IDENTITY,
    jsonName = "shopperId",
    schemaIndex = 0,
  )
  val shopper_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 1,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFirstPartyDeliveryDriverInfoRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so new values must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Identity check first, then unknown bytes, then each id. Differing retained unknown fields make
   * otherwise equal requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFirstPartyDeliveryDriverInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_id != other.shopper_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The hash is cached in the base class and treated as missing while it equals 0. Each id's Long
   * hash is folded in with a factor of 37 after the unknown bytes' hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unlike encode, both ids are printed even when 0, giving
   * GetFirstPartyDeliveryDriverInfoRequest{shopper_id=0, batch_id=0} for a default instance.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_id=$shopper_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetFirstPartyDeliveryDriverInfoRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Unspecified arguments keep this instance's values, including unknownFields.
   */
  fun copy(
    shopper_id: Long = this.shopper_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetFirstPartyDeliveryDriverInfoRequest = GetFirstPartyDeliveryDriverInfoRequest(shopper_id, batch_id, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFirstPartyDeliveryDriverInfoRequest> = object : ProtoAdapter<GetFirstPartyDeliveryDriverInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFirstPartyDeliveryDriverInfoRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/first_party_delivery_driver_info/v1/first_party_delivery_driver_info.proto"
    ) {
      // Each non-zero id costs one tag byte plus its varint length. For example, shopper_id 150
      // gives 1 + 2 = 3 bytes. A negative id always takes a 10-byte varint, so it costs 11 bytes.
      override fun encodedSize(value: GetFirstPartyDeliveryDriverInfoRequest): Int {
        var size = value.unknownFields.size
        if (value.shopper_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
        return size
      }

      // Emits ids in tag order, skipping zeros, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetFirstPartyDeliveryDriverInfoRequest) {
        if (value.shopper_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse because this writer prepends, which yields the same bytes as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: GetFirstPartyDeliveryDriverInfoRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.shopper_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_id)
      }

      // Both ids start at 0. A repeated tag overwrites the earlier value, and any other tag is
      // read into the unknown-field bytes.
      override fun decode(reader: ProtoReader): GetFirstPartyDeliveryDriverInfoRequest {
        var shopper_id: Long = 0L
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFirstPartyDeliveryDriverInfoRequest(
          shopper_id = shopper_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Zeroes both ids and drops unknown bytes, so a redacted request encodes to zero bytes.
      override fun redact(value: GetFirstPartyDeliveryDriverInfoRequest): GetFirstPartyDeliveryDriverInfoRequest = value.copy(
        shopper_id = 0L,
        batch_id = 0L,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
