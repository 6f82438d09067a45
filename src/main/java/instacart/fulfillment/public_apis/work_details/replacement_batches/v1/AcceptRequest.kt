package instacart.fulfillment.public_apis.work_details.replacement_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * batch_id 0 is the proto3 default and is never written, so a decoded 0 cannot be told apart from
 * a missing field.
 */
public class AcceptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      AcceptRequest = AcceptRequest(batch_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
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
    // Printed even when 0, since a Long field cannot be null.
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "AcceptRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptRequest> = object : ProtoAdapter<AcceptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
    ) {
      public override fun encodedSize(value: AcceptRequest): Int {
        var size = value.unknownFields.size
        // Must test the same condition as encode, or the computed size will not match the written
        // bytes. Example: batch_id 300 takes 1 tag byte plus 2 varint bytes, 3 in all; any
        // negative id takes 11.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AcceptRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first because this writer works back to front; they end up
      // after tag 1.
      public override fun encode(writer: ReverseProtoWriter, value: AcceptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): AcceptRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps the last value read.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; batch_id is kept as is.
      public override fun redact(value: AcceptRequest): AcceptRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
