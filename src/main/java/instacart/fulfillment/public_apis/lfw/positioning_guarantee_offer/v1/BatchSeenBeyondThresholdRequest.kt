/*
 * Holds a list of int64 batch IDs and converts it to and from protobuf proto3 bytes through the
 * companion ADAPTER, using packed encoding for the list. Decoding builds the list only once tag 1
 * values arrive, and it saves every other tag as unknownFields. Encoding writes the packed IDs
 * along with those saved bytes. List order is kept throughout and counts for equals and hashCode,
 * so the same IDs in a different order make an unequal request.
 */
package instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1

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

public class BatchSeenBeyondThresholdRequest(
  batch_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchSeenBeyondThresholdRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "batchIds",
    schemaIndex = 0,
  )
  /**
   * The constructor argument is not stored as given. It is passed through immutableCopyOf, with
   * the field name supplied for its messages.
   */
  val batch_ids: List<Long> = immutableCopyOf("batch_ids", batch_ids)

  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSeenBeyondThresholdRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_ids != other.batch_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashing follows element order, so [1, 2] and [2, 1] usually hash differently. The
      // result is cached in the base class, and 0 means not yet computed.
      result = result * 37 + batch_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so the string is then BatchSeenBeyondThresholdRequest{}.
    if (batch_ids.isNotEmpty()) result += """batch_ids=$batch_ids"""
    return result.joinToString(prefix = "BatchSeenBeyondThresholdRequest{", separator = ", ", postfix
        = "}")
  }

  public fun copy(batch_ids: List<Long> = this.batch_ids, unknownFields: ByteString =
      this.unknownFields): BatchSeenBeyondThresholdRequest =
      BatchSeenBeyondThresholdRequest(batch_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchSeenBeyondThresholdRequest> = object :
        ProtoAdapter<BatchSeenBeyondThresholdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchSeenBeyondThresholdRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.BatchSeenBeyondThresholdRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
    ) {
      public override fun encodedSize(`value`: BatchSeenBeyondThresholdRequest): Int {
        var size = value.unknownFields.size
        size += 
            ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.batch_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BatchSeenBeyondThresholdRequest) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.batch_ids)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: BatchSeenBeyondThresholdRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.batch_ids)
      }

      public override fun decode(reader: ProtoReader): BatchSeenBeyondThresholdRequest {
        // Stays null until the first tag 1, so a request with no IDs decodes to emptyList()
        // without allocating a list.
        var batch_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (batch_ids == null) {
                // Presize from the bytes left in the field; each value takes at least one byte.
                val initialCapacity = reader.nextFieldMinLengthInBytes()
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                batch_ids = ArrayList(initialCapacity)
              }
              // Each pass through tag 1 reads one ID and appends it, so IDs spread over several
              // occurrences of the tag are joined in the order read.
              batch_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchSeenBeyondThresholdRequest(
          batch_ids = batch_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the batch IDs and clears only the unknown bytes.
      public override fun redact(`value`: BatchSeenBeyondThresholdRequest): BatchSeenBeyondThresholdRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
