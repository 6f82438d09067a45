/*
 * Carries a single 64-bit batch_id in a proto3 reply and converts it to and from protobuf bytes
 * through the companion ADAPTER, which the Message base class receives at construction. Decoding
 * reads tag 1 into batch_id and keeps all other tags as raw unknownFields, which encoding writes
 * back out. equals, hashCode and copy cover both batch_id and unknownFields.
 */
package instacart.fulfillment.public_apis.work_details.accept.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AcceptResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      AcceptResponse = AcceptResponse(batch_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptResponse) return false
    // Preserved unknown tags count toward equality, so matching batch_id values alone do not make
    // two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 marks it as not yet computed, so a computed
    // hash of 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "AcceptResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptResponse> = object : ProtoAdapter<AcceptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.accept.v2.AcceptResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/accept/v2/accept.proto"
    ) {
      public override fun encodedSize(value: AcceptResponse): Int {
        var size = value.unknownFields.size
        // A batch_id of 0 is the proto3 default and is left off the wire, so it decodes the same
        // as an absent field. A value of 300 costs one key byte plus two varint bytes, 3 in all.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AcceptResponse) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first here
      // still places them after tag 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, value: AcceptResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): AcceptResponse {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptResponse(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only unknownFields and keeps batch_id.
      public override fun redact(value: AcceptResponse): AcceptResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
