/*
 * Carries a batch id, an order delivery id and a list of LabelAssignmentUpdate messages as one
 * proto3 request, with the companion ProtoAdapter handling wire encoding and decoding. The two ids
 * follow implicit presence: a value of 0 is neither sized nor written, and decode starts each id
 * at 0. The updates list is stored through immutableCopyOf and is encoded as one tag-3 record per
 * element by delegating to LabelAssignmentUpdate.ADAPTER, so that message's handling of defaults
 * and unknown fields applies inside each element. Tags the adapter does not recognize are kept in
 * unknownFields and written after the known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class UpdateAssignedLabelsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long = 0L,
  updates: List<LabelAssignmentUpdate> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateAssignedLabelsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.LabelAssignmentUpdate#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The stored property is the result of immutableCopyOf on the constructor argument, with
   * "updates" passed as the field name.
   */
  val updates: List<LabelAssignmentUpdate> = immutableCopyOf("updates", updates)

  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAssignedLabelsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    // List equality compares elements in order, so the same updates in a different order make
    // unequal requests.
    if (updates != other.updates) return false
    return true
  }

  override fun hashCode(): Int {
    // This uses the same zero-means-uncomputed cache as other messages; the list hash, which
    // depends on order, is folded in last.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + updates.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    // Both ids are always printed, but updates appear only when the list is non-empty, and
    // unknownFields are never printed.
    if (updates.isNotEmpty()) result += """updates=$updates"""
    return result.joinToString(prefix = "UpdateAssignedLabelsRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    updates: List<LabelAssignmentUpdate> = this.updates,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateAssignedLabelsRequest = UpdateAssignedLabelsRequest(batch_id, order_delivery_id,
      updates, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAssignedLabelsRequest> =
        object : ProtoAdapter<UpdateAssignedLabelsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAssignedLabelsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
    ) {
      override fun encodedSize(value: UpdateAssignedLabelsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        // Each element is sized as its own tag-3 record, and an empty list adds 0 bytes. For
        // example, batch_id 5 with the other fields at their defaults gives 1 key byte plus 1
        // varint byte, for a total of 2.
        size += LabelAssignmentUpdate.ADAPTER.asRepeated().encodedSizeWithTag(3, value.updates)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAssignedLabelsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        LabelAssignmentUpdate.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.updates)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse because the writer fills its buffer from the end; the output
      // still has tag 1, then tag 2, then the updates, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: UpdateAssignedLabelsRequest) {
        writer.writeBytes(value.unknownFields)
        LabelAssignmentUpdate.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.updates)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): UpdateAssignedLabelsRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        val updates = mutableListOf<LabelAssignmentUpdate>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            // Each tag-3 record decodes one element and appends it, so updates build up in wire
            // order, whereas a repeated id tag keeps only its last value.
            3 -> updates.add(LabelAssignmentUpdate.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAssignedLabelsRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          updates = updates,
          unknownFields = unknownFields
        )
      }

      // Each update is redacted through its own adapter, which clears that element's unknown
      // bytes, and then this message's own unknown bytes are cleared; both ids are kept.
      override fun redact(value: UpdateAssignedLabelsRequest): UpdateAssignedLabelsRequest = value.copy(
        updates = value.updates.redactElements(LabelAssignmentUpdate.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
