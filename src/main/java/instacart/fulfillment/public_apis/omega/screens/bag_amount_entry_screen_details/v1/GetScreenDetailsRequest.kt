/*
 * Holds a proto3 request made of one batch id and two lists of 64-bit ids, and turns it into
 * protobuf bytes and back through the companion ADAPTER. The constructor stores both lists through
 * immutableCopyOf, and equals, hashCode and toString cover every field, unknownFields included,
 * except toString, which leaves unknownFields out. ADAPTER's encodedSize and its two encode
 * methods must agree on which fields they write, and all three skip a zero batch_id. decode keeps
 * the bytes of any tag it does not know as unknownFields, so encoding the result writes those
 * bytes back out.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * batch_id uses OMIT_IDENTITY, so 0L is never written, and after decoding an explicit 0 cannot be
 * told apart from an absent field.
 */
class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * PACKED means the encoders write the list as one tag-2 length-delimited run of varints rather
   * than one tag per element.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * The cached hashCode below is only correct as long as this list does not change after
   * construction.
   */
  val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 2,
  )
  val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids",
      ordered_work_unit_ids)

  /**
   * Always throws AssertionError; use copy to derive a changed request.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two requests with the same ids but different unrecognized
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
   * request whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * batch_id is always shown, even at 0, while the lists appear only when non-empty; batch_id 5
   * with empty lists gives "GetScreenDetailsRequest{batch_id=5}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Goes back through the constructor, so any list passed here is stored through immutableCopyOf
   * as well.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids,
      ordered_work_unit_ids, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field; the Message superclass receives
    // this same adapter.
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
    ) {
      // Must return exactly the number of bytes encode writes, because the writer relies on it for
      // length prefixes.
      override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // The zero check mirrors encode; batch_id 5 adds 2 bytes (one tag byte, one varint byte),
        // while a negative id takes a 10-byte varint.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards (unknown
      // bytes, then tags 3, 2, 1) to give the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Locals start at the proto3 defaults, so a field missing from the input keeps its default
      // value.
      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_ids: MutableList<Long>? = null
        var ordered_work_unit_ids: MutableList<Long>? = null
        // forEachTag calls the block once per field read and returns the raw bytes of the tags
        // passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // The list is created only when the first tag-2 value arrives; it stays null while
              // the field is absent.
              if (order_delivery_ids == null) {
                // Pre-size from the field's byte length; each INT64 takes at least one byte
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // Each callback for tag 2 appends one decoded value, keeping wire order.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> {
              if (ordered_work_unit_ids == null) {
                // Same sizing as for tag 2, applied to the tag-3 list.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                ordered_work_unit_ids = ArrayList(initialCapacity)
              }
              ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A list that never received a value becomes emptyList(), so the request never holds null
        // lists.
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; batch_id and both id lists stay unchanged.
      override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
