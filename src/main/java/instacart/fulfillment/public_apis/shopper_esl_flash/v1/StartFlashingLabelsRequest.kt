/*
 * Defines an immutable proto3 message that carries a batch id, a warehouse location id, a list of
 * product ids and an optional duration, together with the adapter that converts it to and from
 * protobuf bytes. The constructor stores the product ids through immutableCopyOf. Equality, the
 * cached hash and copy all cover every field, unknown fields included. When writing, the adapter
 * skips zero ids and a null duration, sends the product ids as one packed field, and writes the
 * unknown fields back out so unrecognised tags survive a decode-then-encode round trip. Decoding
 * starts from defaults and overwrites them per tag, so empty input yields zeros, an empty list and
 * a null duration.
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
import java.time.Duration
import okio.ByteString

/**
 * Fields 1 and 2 use OMIT_IDENTITY, so an id of 0 is never written and reads back the same as an
 * absent field. product_ids is a plain parameter so the stored property below can hold a copy of
 * it.
 */
public class StartFlashingLabelsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLocationId",
    schemaIndex = 1,
  )
  public val warehouse_location_id: Long = 0L,
  product_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val duration: Duration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartFlashingLabelsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "productIds",
    schemaIndex = 2,
  )
  /**
   * Because the property holds a copy, a caller that mutates its own list after construction does
   * not change this message.
   */
  public val product_ids: List<Long> = immutableCopyOf("product_ids", product_ids)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartFlashingLabelsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (product_ids != other.product_ids) return false
    if (duration != other.duration) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet. A message whose hash really is
    // 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + product_ids.hashCode()
      // Because duration is nullable, a null value hashes to 0 here.
      result = result * 37 + duration.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are always printed, even when they are 0, while the list and the duration appear
    // only when they are present.
    result += """batch_id=$batch_id"""
    result += """warehouse_location_id=$warehouse_location_id"""
    if (product_ids.isNotEmpty()) result += """product_ids=$product_ids"""
    if (duration != null) result += """duration=$duration"""
    return result.joinToString(prefix = "StartFlashingLabelsRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * copy goes back through the constructor, so the product_ids argument is copied again.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    warehouse_location_id: Long = this.warehouse_location_id,
    product_ids: List<Long> = this.product_ids,
    duration: Duration? = this.duration,
    unknownFields: ByteString = this.unknownFields,
  ): StartFlashingLabelsRequest = StartFlashingLabelsRequest(batch_id, warehouse_location_id,
      product_ids, duration, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartFlashingLabelsRequest> = object :
        ProtoAdapter<StartFlashingLabelsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartFlashingLabelsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.StartFlashingLabelsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      public override fun encodedSize(value: StartFlashingLabelsRequest): Int {
        var size = value.unknownFields.size
        // Each term mirrors a write in encode, and a skipped field adds nothing. For example,
        // batch_id = 5 adds one tag byte plus one varint byte, which is 2 bytes.
        if (value.batch_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.batch_id)
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(2, value.warehouse_location_id)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(3, value.product_ids)
        if (value.duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(4, value.duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: StartFlashingLabelsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.warehouse_location_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.warehouse_location_id)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 3, value.product_ids)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 4, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so writing the unknown fields first and
      // batch_id last produces the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: StartFlashingLabelsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 4, value.duration)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 3, value.product_ids)
        if (value.warehouse_location_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.warehouse_location_id)
        if (value.batch_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): StartFlashingLabelsRequest {
        var batch_id: Long = 0L
        var warehouse_location_id: Long = 0L
        var product_ids: MutableList<Long>? = null
        var duration: Duration? = null
        // forEachTag runs the block once per field read and returns the bytes of the fields that
        // went to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.UINT64.decode(reader)
            2 -> warehouse_location_id = ProtoAdapter.UINT64.decode(reader)
            // Values from every occurrence of tag 3 are appended in the order they are read, so a
            // list split across several occurrences is joined into one.
            3 -> {
              // Pre-size the list from the remaining field bytes (at least one byte per value).
              if (product_ids == null) {
                val minimumByteSize = 1
                // With 10 bytes left in the field the capacity is 10, and the cap at Int.MAX_VALUE
                // keeps toInt from wrapping on an oversized length.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                product_ids = ArrayList(initialCapacity)
              }
              product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            // Singular fields are plain assignments, so if a tag appears more than once the last
            // value read is kept.
            4 -> duration = ProtoAdapter.DURATION.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartFlashingLabelsRequest(
          batch_id = batch_id,
          warehouse_location_id = warehouse_location_id,
          product_ids = product_ids ?: listOf(),
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both ids and the product ids, passes the duration through its own
      // adapter's redact, and discards all unknown fields.
      public override fun redact(value: StartFlashingLabelsRequest): StartFlashingLabelsRequest =
          value.copy(
        duration = value.duration?.let(ProtoAdapter.DURATION::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
