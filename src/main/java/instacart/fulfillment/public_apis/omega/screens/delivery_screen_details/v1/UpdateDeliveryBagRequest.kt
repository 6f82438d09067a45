/*
 * Holds an immutable request message made of an order delivery id, a bag index, an optional
 * verification time and a verification method, and converts it to and from protobuf bytes through
 * the companion ADAPTER. Encoding follows proto3 rules: a field equal to its default (0, null or
 * VERIFIED_VIA_UNKNOWN) is left out of the bytes, and decoding gives a missing tag that same
 * default, so the two cases cannot be told apart after a round trip. Tags the decoder does not
 * recognise are kept in unknownFields and written back out on encode, so they survive a
 * decode-encode cycle.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Every constructor default equals the value the adapter skips, so a no-argument instance encodes
 * to zero bytes.
 */
class UpdateDeliveryBagRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bagIndex",
    schemaIndex = 1,
  )
  public val bag_index: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "verifiedAt",
    schemaIndex = 2,
  )
  public val verified_at: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData${'$'}Bag${'$'}VerifiedVia#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "verifiedVia",
    schemaIndex = 3,
  )
  public val verified_via: DeliveryBagData.Bag.VerifiedVia = DeliveryBagData.Bag.VerifiedVia.VERIFIED_VIA_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateDeliveryBagRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, which is why the return type is Nothing; derive changed
   * instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateDeliveryBagRequest) return false
    // Retained unknown bytes count toward equality, so two requests with identical named fields
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (bag_index != other.bag_index) return false
    if (verified_at != other.verified_at) return false
    if (verified_via != other.verified_via) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a real hash of 0 is
    // simply recomputed on each call, giving the same value because every field is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + bag_index.hashCode()
      // The nullable hashCode call yields 0 when verified_at is null.
      result = result * 37 + verified_at.hashCode()
      result = result * 37 + verified_via.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """bag_index=$bag_index"""
    // Only verified_at is omitted when unset; the other fields print even at their defaults, and
    // unknownFields never print.
    if (verified_at != null) result += """verified_at=$verified_at"""
    result += """verified_via=$verified_via"""
    return result.joinToString(prefix = "UpdateDeliveryBagRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unless overridden, unknownFields carries over into the new instance.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    bag_index: Long = this.bag_index,
    verified_at: Instant? = this.verified_at,
    verified_via: DeliveryBagData.Bag.VerifiedVia = this.verified_via,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateDeliveryBagRequest = UpdateDeliveryBagRequest(order_delivery_id, bag_index, verified_at,
      verified_via, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateDeliveryBagRequest> = object :
        ProtoAdapter<UpdateDeliveryBagRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateDeliveryBagRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Must match what encode writes: each non-default field adds its key plus value bytes, for
      // example order_delivery_id = 5 adds 1 + 1 = 2 bytes, while bag_index = -1 adds 1 + 10 = 11
      // bytes because a negative int64 varint takes ten bytes.
      public override fun encodedSize(value: UpdateDeliveryBagRequest): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.bag_index != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.bag_index)
        if (value.verified_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.verified_at)
        if (value.verified_via != DeliveryBagData.Bag.VerifiedVia.VERIFIED_VIA_UNKNOWN)
            size += DeliveryBagData.Bag.VerifiedVia.ADAPTER.encodedSizeWithTag(4, value.verified_via)
        return size
      }

      // Fields go out in tag order, and unknown bytes are appended after them.
      public override fun encode(writer: ProtoWriter, value: UpdateDeliveryBagRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.bag_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bag_index)
        if (value.verified_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.verified_at)
        if (value.verified_via != DeliveryBagData.Bag.VerifiedVia.VERIFIED_VIA_UNKNOWN)
            DeliveryBagData.Bag.VerifiedVia.ADAPTER.encodeWithTag(writer, 4, value.verified_via)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so writing unknown bytes first
      // and tag 1 last produces the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: UpdateDeliveryBagRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.verified_via != DeliveryBagData.Bag.VerifiedVia.VERIFIED_VIA_UNKNOWN)
            DeliveryBagData.Bag.VerifiedVia.ADAPTER.encodeWithTag(writer, 4, value.verified_via)
        if (value.verified_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.verified_at)
        if (value.bag_index != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bag_index)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      public override fun decode(reader: ProtoReader): UpdateDeliveryBagRequest {
        var order_delivery_id: Long = 0L
        var bag_index: Long = 0L
        var verified_at: Instant? = null
        var verified_via: DeliveryBagData.Bag.VerifiedVia = DeliveryBagData.Bag.VerifiedVia.VERIFIED_VIA_UNKNOWN
        // forEachTag visits every tag up to the end of the message and returns the bytes collected
        // for unknown tags; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> bag_index = ProtoAdapter.INT64.decode(reader)
            3 -> verified_at = ProtoAdapter.INSTANT.decode(reader)
            // When the number matches no enum constant, it is stored as a varint unknown field,
            // and verified_via keeps whatever value it held before, which is the default if tag 4
            // was not seen earlier.
            4 -> try {
              verified_via =
                  DeliveryBagData.Bag.VerifiedVia.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateDeliveryBagRequest(
          order_delivery_id = order_delivery_id,
          bag_index = bag_index,
          verified_at = verified_at,
          verified_via = verified_via,
          unknownFields = unknownFields
        )
      }

      // Only verified_at is passed through INSTANT.redact and unknownFields are dropped; the id,
      // bag index and verified_via are returned unchanged.
      public override
          fun redact(value: UpdateDeliveryBagRequest): UpdateDeliveryBagRequest = value.copy(
        verified_at = value.verified_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
