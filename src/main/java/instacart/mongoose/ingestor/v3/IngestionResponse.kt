/*
 * Defines an immutable protocol buffer message with one string field, batch_id, and the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Encoding follows proto3 rules: an
 * empty batch_id is left out of the bytes, and decoding input with no tag 1 gives back the
 * empty-string default. Tags the adapter does not recognise are kept in unknownFields on decode
 * and written back on encode, so they survive a round trip. equals and hashCode cover those bytes
 * as well as batch_id.
 */
package instacart.mongoose.ingestor.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IngestionResponse(
    @field:WireField(label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1, jsonName = "batchId", schemaIndex = 0)
    val batch_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IngestionResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing {
      // Calling this always throws, so build instances with the constructor or change them with
      // copy.
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IngestionResponse) return false
      if (unknownFields != other.unknownFields) return false
      return batch_id == other.batch_id
    }

    override fun hashCode(): Int {
      // The hash is cached in the base class field, where 0 means "not computed yet", so a message
      // whose hash works out to exactly 0 is recomputed on each call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + batch_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """batch_id=${sanitize(batch_id)}"""
      return result.joinToString(prefix = "IngestionResponse{", separator = ", ", postfix = "}")
    }

    fun copy(batch_id: String = this.batch_id, unknownFields: ByteString = this.unknownFields): IngestionResponse =
        IngestionResponse(batch_id, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IngestionResponse> = object : ProtoAdapter<IngestionResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        IngestionResponse::class, 
        "type.googleapis.com/instacart.mongoose.ingestor.v3.IngestionResponse", 
        Syntax.PROTO_3, 
        null, 
        "ingestor.proto"
      ) {
        override fun encodedSize(value: IngestionResponse): Int {
          var size = value.unknownFields.size
          // The size must match what encode writes: the unknown bytes, plus the tag-1 field only
          // when batch_id is non-empty.
          if (value.batch_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.batch_id)
          return size
        }

        override fun encode(writer: ProtoWriter, value: IngestionResponse) {
          if (value.batch_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.batch_id)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter builds its output from the end backwards, so writing the unknown
        // bytes first here places them after batch_id, the same layout the forward encoder
        // produces.
        override fun encode(writer: ReverseProtoWriter, value: IngestionResponse) {
          writer.writeBytes(value.unknownFields)
          if (value.batch_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.batch_id)
        }

        override fun decode(reader: ProtoReader): IngestionResponse {
          var batch_id: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, each later value overwrites the earlier one, so
              // the last one wins.
              1 -> batch_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IngestionResponse(
            batch_id = batch_id,
            unknownFields = unknownFields
          )
        }

        // Redaction clears only the preserved unknown bytes and leaves batch_id unchanged.
        override fun redact(value: IngestionResponse): IngestionResponse = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
      private const val serialVersionUID: Long = 0L
    }
}
