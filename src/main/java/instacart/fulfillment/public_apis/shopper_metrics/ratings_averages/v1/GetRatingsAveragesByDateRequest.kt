/*
 * Holds a request with two string fields, start_date and end_date, and converts it to and from
 * protobuf bytes. The companion ADAPTER does all the wire work. Its size and encode methods skip
 * any field equal to the empty string. Its decode rebuilds an instance from tags 1 and 2 and keeps
 * any other tag as raw unknownFields, which encode writes back out. equals and hashCode also cover
 * those unknown bytes, and copy is the way to get a changed instance because newBuilder always
 * throws.
 */
package instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The empty-string defaults match what decode produces for absent fields, so a default-constructed
 * request with no unknown bytes encodes to zero bytes.
 */
public class GetRatingsAveragesByDateRequest(
  start_date: String = "",
  end_date: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRatingsAveragesByDateRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY treats the empty string as unset: it is never written, and a message without tag
   * 1 decodes to the empty string, so empty and absent cannot be told apart.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startDate",
    schemaIndex = 0,
  )
  public val start_date: String = start_date

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "endDate",
    schemaIndex = 1,
  )
  public val end_date: String = end_date

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws AssertionError, so use copy to change a
   * field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRatingsAveragesByDateRequest) return false
    // Unknown bytes take part in equality, so two requests with the same start_date and end_date
    // but different unrecognised fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (start_date != other.start_date) return false
    if (end_date != other.end_date) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where zero means not yet computed, so
    // a value whose hash really is zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + start_date.hashCode()
      result = result * 37 + end_date.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """start_date=${sanitize(start_date)}"""
    result += """end_date=${sanitize(end_date)}"""
    return result.joinToString(prefix = "GetRatingsAveragesByDateRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    start_date: String = this.start_date,
    end_date: String = this.end_date,
    unknownFields: ByteString = this.unknownFields,
  ): GetRatingsAveragesByDateRequest = GetRatingsAveragesByDateRequest(start_date, end_date,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRatingsAveragesByDateRequest> = object :
        ProtoAdapter<GetRatingsAveragesByDateRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRatingsAveragesByDateRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesByDateRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/ratings_averages/v1/ratings_averages.proto"
    ) {
      public override fun encodedSize(`value`: GetRatingsAveragesByDateRequest): Int {
        var size = value.unknownFields.size
        // Each non-empty string costs one key byte, a length varint and its UTF-8 bytes; for
        // start_date = "ab" that is 1 + 1 + 2 = 4 bytes.
        if (value.start_date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.start_date)
        if (value.end_date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.end_date)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetRatingsAveragesByDateRequest):
          Unit {
        if (value.start_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.start_date)
        if (value.end_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.end_date)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetRatingsAveragesByDateRequest): Unit {
        // The reverse writer fills its buffer from the end, so the steps run opposite to
        // encode(ProtoWriter): unknown bytes, then tag 2, then tag 1, which gives the same
        // ascending-tag output.
        writer.writeBytes(value.unknownFields)
        if (value.end_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.end_date)
        if (value.start_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.start_date)
      }

      public override fun decode(reader: ProtoReader): GetRatingsAveragesByDateRequest {
        var start_date: String = ""
        var end_date: String = ""
        // forEachTag calls the lambda once per field and returns the bytes of every field passed
        // to readUnknownField; if tag 1 or 2 appears twice, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start_date = ProtoAdapter.STRING.decode(reader)
            2 -> end_date = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRatingsAveragesByDateRequest(
          start_date = start_date,
          end_date = end_date,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; start_date and end_date are kept unchanged.
      public override fun redact(`value`: GetRatingsAveragesByDateRequest):
          GetRatingsAveragesByDateRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
