/*
 * Models a protobuf message with no declared fields, so every field it decodes is kept as raw
 * unknown bytes and written back unchanged. Equality, hashing, copying, sizing, encoding and
 * redaction all work on that one byte string, and the companion ADAPTER is what other messages use
 * to nest it.
 */
package instacart.events.emission.roulette.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CommonExternalProperties(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonExternalProperties, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so instances can only be made through the constructor or
   * copy.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonExternalProperties) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes only unknownFields, which matches equals, since that is the only state the class holds.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CommonExternalProperties{}"

  fun copy(unknownFields: ByteString = this.unknownFields): CommonExternalProperties =
      CommonExternalProperties(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CommonExternalProperties> = object :
        ProtoAdapter<CommonExternalProperties>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommonExternalProperties::class, 
      "type.googleapis.com/instacart.events.emission.roulette.v1.CommonExternalProperties", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/roulette/v1/common_external.proto"
    ) {
      // With no known fields, the size is just the length of the kept bytes. A value holding 7
      // unknown bytes encodes to exactly 7 bytes.
      override fun encodedSize(`value`: CommonExternalProperties): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CommonExternalProperties) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CommonExternalProperties) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to the else branch, so forEachTag gathers the whole input into
      // unknownFields. An empty input gives an instance holding ByteString.EMPTY.
      override fun decode(reader: ProtoReader): CommonExternalProperties {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return CommonExternalProperties(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the kept bytes, so the result always equals a default-constructed
      // instance.
      override fun redact(`value`: CommonExternalProperties): CommonExternalProperties = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
