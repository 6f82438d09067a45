/*
 * Carries an ordered list of milestone id strings as a proto3 message and converts it to and from
 * bytes through the ADAPTER in the companion object. The ids and the raw bytes of any unrecognized
 * fields are kept side by side. Both take part in equals and hashCode, but toString shows only the
 * ids. The adapter writes each id as a repeated tag-1 string and then appends the unknown bytes.
 * Decoding collects tag-1 values in order and keeps every other tag as unknown bytes, so a decode
 * followed by an encode keeps fields this class does not declare.
 */
package instacart.fulfillment.public_apis.milestones.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class RecordMilestonesRequest(
  milestone_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecordMilestonesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "milestoneIds",
    schemaIndex = 0,
  )
  /**
   * Order is kept as given and duplicates are allowed; an empty list writes nothing on the wire.
   */
  public val milestone_ids: List<String> = immutableCopyOf("milestone_ids", milestone_ids)

  /**
   * Returns a new instance with the chosen parts replaced; redact relies on this to drop the
   * unknown bytes.
   */
  public fun copy(milestone_ids: List<String> = this.milestone_ids, unknownFields: ByteString =
      this.unknownFields): RecordMilestonesRequest = RecordMilestonesRequest(milestone_ids,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordMilestonesRequest) return false
    // Unknown bytes count toward equality, so two requests with the same ids but different
    // unrecognized fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (milestone_ids != other.milestone_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is unknownFields.hashCode() * 37 + milestone_ids.hashCode().
      result = result * 37 + milestone_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a request with no ids prints "RecordMilestonesRequest{}".
    if (milestone_ids.isNotEmpty()) result += """milestone_ids=${sanitize(milestone_ids)}"""
    return result.joinToString(prefix = "RecordMilestonesRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecordMilestonesRequest> = object :
        ProtoAdapter<RecordMilestonesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordMilestonesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/milestones/v1/record_milestones.proto"
    ) {
      override fun encodedSize(value: RecordMilestonesRequest): Int {
        var size = value.unknownFields.size
        // Each id costs a one-byte key, a length prefix and its bytes, so ids ["ab"] add 1 + 1 + 2
        // = 4 bytes.
        size += STRING.asRepeated().encodedSizeWithTag(1, value.milestone_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecordMilestonesRequest) {
        STRING.asRepeated().encodeWithTag(writer, 1, value.milestone_ids)
        // Known fields are written first and unknown bytes last.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RecordMilestonesRequest) {
        // ReverseProtoWriter fills from the end backwards, so the steps are inverted to give the
        // same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 1, value.milestone_ids)
      }

      override fun decode(reader: ProtoReader): RecordMilestonesRequest {
        val milestone_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends, so repeated entries build up in wire order.
            1 -> milestone_ids.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordMilestonesRequest(
          milestone_ids = milestone_ids,
          unknownFields = unknownFields
        )
      }

      // Keeps the ids and drops only the unrecognized bytes.
      override fun redact(value: RecordMilestonesRequest): RecordMilestonesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
