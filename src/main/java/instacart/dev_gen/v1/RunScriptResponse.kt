/*
 * Defines an immutable proto3 message holding a single YAML result string, together with the Wire
 * ProtoAdapter that the Message base class uses to size, encode, decode and redact it. An empty
 * result_yaml is the default and is left off the wire entirely, so an empty response encodes to
 * nothing but its retained unknown bytes. Tags other than 1 are kept as unknownFields so they pass
 * through a decode/encode round trip.
 */
package instacart.dev_gen.v1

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

class RunScriptResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resultYaml",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result_yaml: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RunScriptResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RunScriptResponse) return false
    // Retained unknown bytes count toward equality, so equal result text alone is not enough.
    if (unknownFields != other.unknownFields) return false
    if (result_yaml != other.result_yaml) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; the cache is safe to keep because the fields
    // never change after construction.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + result_yaml.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """result_yaml=${sanitize(result_yaml)}"""
    return result.joinToString(prefix = "RunScriptResponse{", separator = ", ", postfix = "}")
  }

  fun copy(result_yaml: String = this.result_yaml, unknownFields: ByteString = this.unknownFields):
      RunScriptResponse = RunScriptResponse(result_yaml, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RunScriptResponse> = object : ProtoAdapter<RunScriptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RunScriptResponse::class, 
      "type.googleapis.com/instacart.dev_gen.v1.RunScriptResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/dev_gen/v1/dev_gen.proto"
    ) {
      override fun encodedSize(`value`: RunScriptResponse): Int {
        var size = value.unknownFields.size
        // Counts the tag byte, a length prefix and the UTF-8 bytes; for example "a: 1" is 4 bytes,
        // so the field costs 1 + 1 + 4 = 6 bytes.
        if (value.result_yaml != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.result_yaml)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RunScriptResponse) {
        if (value.result_yaml != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result_yaml)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes are written before tag 1 to end
      // up after it, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RunScriptResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.result_yaml != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result_yaml)
      }

      override fun decode(reader: ProtoReader): RunScriptResponse {
        var result_yaml: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence replaces earlier ones.
            1 -> result_yaml = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RunScriptResponse(
          result_yaml = result_yaml,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; result_yaml is not marked redacted and is kept unchanged.
      override fun redact(`value`: RunScriptResponse): RunScriptResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
