/*
 * Defines a proto3 request message holding one 64-bit batch id and two lists of 64-bit ids,
 * together with the adapter that sizes, writes, reads and redacts it. Instances act as values:
 * equals and hashCode cover the unknown field bytes and every declared field, and the hash is
 * cached after its first computation. Encoding leaves out a zero batch_id and writes both lists in
 * packed form under tags 2 and 3. Decoding collects list entries into lazily created lists, and
 * keeps unrecognised tags as unknownFields bytes, which encode writes back out after the known
 * fields.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * batch_id uses 0 both as its default and as the value left off the wire, so a decoded request
 * cannot tell an explicit 0 from an absent field.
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
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * The property holds the immutableCopyOf result for the constructor argument of the same name,
   * labelled with the field name, not the argument itself.
   */
  val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 2,
  )
  val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

  /**
   * Always throws, so use copy() or the constructor to derive a changed request.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so a request decoded with extra tags is not equal to one
   * built with the same three known fields.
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
   * The cached hashCode uses 0 to mean "not yet computed", so a hash that really comes out as 0 is
   * recomputed on every call, giving the same result each time.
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
   * batch_id is always printed, even when 0, while empty lists are left out. For example, batch_id
   * 5 with order_delivery_ids [1, 2] prints GetScreenDetailsRequest{batch_id=5,
   * order_delivery_ids=[1, 2]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(separator = ", ", prefix = "GetScreenDetailsRequest{", postfix =
        "}")
  }

  /**
   * Goes back through the primary constructor, so list arguments pass through immutableCopyOf
   * again.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids,
      ordered_work_unit_ids, unknownFields)

  companion object {
    // This one shared adapter is passed to the Message superclass and serves every instance, and
    // @JvmField exposes it to Java as a static field.
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Must match both encode overloads byte for byte: the same zero check on batch_id, the same
      // packed form for the lists, plus the raw length of the retained unknown bytes.
      override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2,
            value.order_delivery_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3,
            value.ordered_work_unit_ids)
        return size
      }

      // The forward writer emits tags in ascending order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so the steps run in the opposite order
      // to the forward encode to give the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Each visit to tag 2 or 3 appends one decoded value. A list stays null until its tag
      // appears, and only then is it allocated.
      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_ids: MutableList<Long>? = null
        var ordered_work_unit_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // Pre-size from the remaining field length, capped at Int.MAX_VALUE.
              if (order_delivery_ids == null) {
                // The cap comes before toInt because a length such as 1L shl 40 would otherwise
                // wrap to a wrong Int, while clamping yields 2147483647.
                val initialCapacity = reader.nextFieldMinLengthInBytes()
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // The branch above has just assigned the list if it was null, so the non-null
              // assertion cannot fail.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> {
              // Tag 3 uses the same lazy, pre-sized allocation as tag 2.
              if (ordered_work_unit_ids == null) {
                val initialCapacity = reader.nextFieldMinLengthInBytes()
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                ordered_work_unit_ids = ArrayList(initialCapacity)
              }
              ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Lists that never appeared fall back to emptyList().
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and batch_id and both lists come back unchanged.
      override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
