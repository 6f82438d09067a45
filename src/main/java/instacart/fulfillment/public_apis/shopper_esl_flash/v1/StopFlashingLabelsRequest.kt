/*
 * Holds a request to stop flashing labels, identified by a batch id, a warehouse location id and a
 * list of product ids, and converts it to and from proto3 bytes. The companion ADAPTER computes
 * sizes, writes fields in tag order while skipping zero ids, and decodes back into a new instance.
 * Unrecognized tags are carried along in unknownFields. The class is immutable, and copy is the
 * only way to derive a changed request because newBuilder always throws.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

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

// Source: instacart.fulfillment.public_apis.shopper_esl_flash.v1.StopFlashingLabelsRequest in instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto
class StopFlashingLabelsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "warehouseLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val warehouse_location_id: Long = 0L,
  product_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopFlashingLabelsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * product_ids is declared in the body so that its stored value is the list immutableCopyOf
   * builds from the constructor parameter.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "productIds",
    label = WireField.Label.PACKED,
    schemaIndex = 2,
  )
  val product_ids: List<Long> = immutableCopyOf("product_ids", product_ids)

  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unspecified arguments keep the current values, including unknownFields.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    warehouse_location_id: Long = this.warehouse_location_id,
    product_ids: List<Long> = this.product_ids,
    unknownFields: ByteString = this.unknownFields
  ): StopFlashingLabelsRequest = StopFlashingLabelsRequest(batch_id, warehouse_location_id,
      product_ids, unknownFields)

  /**
   * unknownFields take part in equality, so requests that differ only in preserved unknown bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopFlashingLabelsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (product_ids != other.product_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the base class, where 0 marks it as not yet computed, so the
    // combination runs once per instance unless the result itself is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + product_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both ids are always printed, even when 0, while an empty product list is omitted, so a default
   * request prints StopFlashingLabelsRequest{batch_id=0, warehouse_location_id=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """warehouse_location_id=$warehouse_location_id"""
    if (product_ids.isNotEmpty()) result += """product_ids=$product_ids"""
    return result.joinToString(prefix = "StopFlashingLabelsRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StopFlashingLabelsRequest> = object :
        ProtoAdapter<StopFlashingLabelsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopFlashingLabelsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.StopFlashingLabelsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      override fun encodedSize(value: StopFlashingLabelsRequest): Int {
        var size = value.unknownFields.size
        // A zero id is the proto3 default and is not written, so a 0 and an absent field decode
        // identically.
        if (value.batch_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.batch_id)
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(2, value.warehouse_location_id)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(3, value.product_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StopFlashingLabelsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.warehouse_location_id != 0L)
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.warehouse_location_id)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 3, value.product_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse tag order because ReverseProtoWriter builds the output from the end,
      // giving the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: StopFlashingLabelsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 3, value.product_ids)
        if (value.warehouse_location_id != 0L)
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.warehouse_location_id)
        if (value.batch_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): StopFlashingLabelsRequest {
        // Starting at 0 means a request lacking tag 1 or 2 decodes with that id as 0.
        var batch_id: Long = 0L
        var warehouse_location_id: Long = 0L
        var product_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The uint64 is read into a signed Long, and a repeated tag 1 or 2 keeps the last
            // value read.
            1 -> batch_id = ProtoAdapter.UINT64.decode(reader)
            2 -> warehouse_location_id = ProtoAdapter.UINT64.decode(reader)
            3 -> {
              // The list is created on the first tag-3 occurrence so several packed runs merge
              // into one list; the capacity cap keeps the Long byte count from overflowing toInt.
              if (product_ids == null) {
                // Presize from the field's minimum length, one byte per element at least.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                product_ids = ArrayList(initialCapacity)
              }
              product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // An absent tag 3 leaves product_ids null, which orEmpty turns into an empty list.
        return StopFlashingLabelsRequest(
          batch_id = batch_id,
          warehouse_location_id = warehouse_location_id,
          product_ids = product_ids.orEmpty(),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the ids and the product list are kept as they are.
      override fun redact(value: StopFlashingLabelsRequest): StopFlashingLabelsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
