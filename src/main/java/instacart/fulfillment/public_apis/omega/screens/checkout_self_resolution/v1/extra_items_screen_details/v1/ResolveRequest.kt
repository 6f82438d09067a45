/*
 * Holds a request made of two 64-bit ids and a ResolutionType, and converts it to and from proto3
 * protobuf bytes. The constructor and copy build immutable values, and equals, hashCode and
 * toString read the same three fields plus any unknown bytes. The companion ADAPTER does all the
 * wire work. encodedSize and both encode methods skip any field left at its default (0 or
 * RESOLUTION_TYPE_UNKNOWN). decode starts from those defaults and overwrites them as each tag
 * arrives, and bytes it cannot map are kept in unknownFields so encode writes them back out
 * unchanged.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolutionType.RESOLUTION_TYPE_UNKNOWN
import okio.ByteString

/**
 * A field equal to its default is left out of the encoded bytes. So a request with batch_id 0
 * looks the same on the wire as one that never set it. unknownFields carries the raw bytes of tags
 * this type does not know.
 */
public class ResolveRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolutionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resolveType",
    schemaIndex = 2,
  )
  public val resolve_type: ResolutionType = RESOLUTION_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResolveRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so build instances with the constructor or
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance, and any argument left out keeps this instance's value, including the
   * unknown bytes.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    resolve_type: ResolutionType = this.resolve_type,
    unknownFields: ByteString = this.unknownFields,
  ): ResolveRequest = ResolveRequest(batch_id, order_delivery_id, resolve_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResolveRequest) return false
    // Unknown bytes take part in equality, so two requests with equal ids and type but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (resolve_type != other.resolve_type) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is a cache field inherited from Message, where 0 means not yet computed. A set
    // of fields that truly hashes to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash. For
      // example, a running value of 5 and a batch_id of 2 give 5*37+2 = 187.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + resolve_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """resolve_type=$resolve_type"""
    return result.joinToString(prefix = "ResolveRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResolveRequest> = object : ProtoAdapter<ResolveRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResolveRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto"
    ) {
      // Must count exactly the bytes encode writes, so its skip conditions mirror those in encode.
      override fun encodedSize(value: ResolveRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.resolve_type != RESOLUTION_TYPE_UNKNOWN)
            size += ResolutionType.ADAPTER.encodedSizeWithTag(3, value.resolve_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ResolveRequest) {
        // Tags are written in ascending order, and the unknown bytes are appended after them.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.resolve_type != RESOLUTION_TYPE_UNKNOWN)
            ResolutionType.ADAPTER.encodeWithTag(writer, 3, value.resolve_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ResolveRequest) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
        // bytes first and tag 1 last. The result has the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.resolve_type != RESOLUTION_TYPE_UNKNOWN)
            ResolutionType.ADAPTER.encodeWithTag(writer, 3, value.resolve_type)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): ResolveRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var resolve_type: ResolutionType = RESOLUTION_TYPE_UNKNOWN
        // forEachTag runs the block once per field read and returns the bytes recorded as unknown.
        // If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            // A number that matches no ResolutionType constant does not fail the decode. It is
            // kept as an unknown varint under tag 3, and resolve_type keeps whatever value it
            // already held.
            3 -> try {
              resolve_type = ResolutionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ResolveRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          resolve_type = resolve_type,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, so the ids and resolution type come back unchanged.
      override fun redact(value: ResolveRequest): ResolveRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
