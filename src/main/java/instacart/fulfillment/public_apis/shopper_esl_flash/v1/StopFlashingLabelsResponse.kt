/*
 * Holds two lists of unsigned 64-bit product ids, acknowledged and not acknowledged, and converts
 * them to and from protobuf bytes through the companion ADAPTER. Decoding gathers tag 1 and tag 2
 * values into lists and keeps every other tag as raw unknownFields bytes. Encoding writes both
 * lists in packed form and then the kept unknown bytes, so fields this class doesn't declare
 * survive a decode and re-encode. The constructor stores read-only copies of the lists, and
 * equals, hashCode, toString and copy all work from those copies plus unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

public class StopFlashingLabelsResponse(
  acknowledged_product_ids: List<Long> = emptyList(),
  not_acknowledged_product_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StopFlashingLabelsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "acknowledgedProductIds",
    schemaIndex = 0,
  )
  /**
   * Copied at construction so later changes to the caller's list can't alter the message.
   */
  public val acknowledged_product_ids: List<Long> = immutableCopyOf("acknowledged_product_ids",
      acknowledged_product_ids)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "notAcknowledgedProductIds",
    schemaIndex = 1,
  )
  public val not_acknowledged_product_ids: List<Long> =
      immutableCopyOf("not_acknowledged_product_ids", not_acknowledged_product_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers change a message through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopFlashingLabelsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (acknowledged_product_ids != other.acknowledged_product_ids) return false
    if (not_acknowledged_product_ids != other.not_acknowledged_product_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
    // message whose combined hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + acknowledged_product_ids.hashCode()
      result = result * 37 + not_acknowledged_product_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a message with both lists empty prints as
    // StopFlashingLabelsResponse{}.
    if (acknowledged_product_ids.isNotEmpty()) result += """acknowledged_product_ids=$acknowledged_product_ids"""
    if (not_acknowledged_product_ids.isNotEmpty()) result +=
        """not_acknowledged_product_ids=$not_acknowledged_product_ids"""
    return result.joinToString(prefix = "StopFlashingLabelsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    acknowledged_product_ids: List<Long> = this.acknowledged_product_ids,
    not_acknowledged_product_ids: List<Long> = this.not_acknowledged_product_ids,
    unknownFields: ByteString = this.unknownFields,
  ): StopFlashingLabelsResponse = StopFlashingLabelsResponse(acknowledged_product_ids,
      not_acknowledged_product_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StopFlashingLabelsResponse> = object :
        ProtoAdapter<StopFlashingLabelsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopFlashingLabelsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.StopFlashingLabelsResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      override fun encodedSize(`value`: StopFlashingLabelsResponse): Int {
        var size = value.unknownFields.size
        // In packed form all values of one tag share a single length-delimited record.
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(1, value.acknowledged_product_ids)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(2,
            value.not_acknowledged_product_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StopFlashingLabelsResponse) {
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.acknowledged_product_ids)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.not_acknowledged_product_ids)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run in reverse: unknown
      // bytes, then tag 2, then tag 1. The bytes come out in the same order as the forward
      // encoder's.
      override fun encode(writer: ReverseProtoWriter, `value`: StopFlashingLabelsResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.not_acknowledged_product_ids)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.acknowledged_product_ids)
      }

      override fun decode(reader: ProtoReader): StopFlashingLabelsResponse {
        var acknowledged_product_ids: MutableList<Long>? = null
        var not_acknowledged_product_ids: MutableList<Long>? = null
        // forEachTag visits each field in turn and returns the bytes of every field handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created on the first value for this tag, and each later value is
              // appended to it.
              if (acknowledged_product_ids == null) {
                // Presize from the smallest byte count the rest of the field can take.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                acknowledged_product_ids = ArrayList(initialCapacity)
              }
              // UINT64 is read into a signed Long, so ids above Long.MAX_VALUE come out negative.
              acknowledged_product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            2 -> {
              if (not_acknowledged_product_ids == null) {
                // Every varint takes at least one byte, so dividing by 1 gives one slot per byte.
                // A 12-byte packed run reserves room for 12 ids, and the cap keeps the size within
                // an Int.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                not_acknowledged_product_ids = ArrayList(initialCapacity)
              }
              not_acknowledged_product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // A tag that never appears becomes an empty list, so neither property is ever null.
        return StopFlashingLabelsResponse(
          acknowledged_product_ids = acknowledged_product_ids ?: emptyList(),
          not_acknowledged_product_ids = not_acknowledged_product_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; both id lists are kept as they are.
      override fun redact(`value`: StopFlashingLabelsResponse): StopFlashingLabelsResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
