/*
 * Defines an immutable proto3 message carrying a user id, a YAML script body and a script title,
 * plus the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The companion ADAPTER is
 * handed to the Message base class, so encoding an instance goes through it. Fields equal to their
 * defaults (0 or the empty string) are left off the wire. Tags the decoder does not recognize are
 * kept as raw unknownFields bytes and written back out on encode, so they survive a decode/encode
 * round trip.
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

/**
 * OMIT_IDENTITY on each field means a value equal to its default is treated as absent on the wire,
 * so a decoded message cannot tell an explicit 0 or empty string from a field that was never sent.
 */
class RunScriptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val user_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "scriptYaml",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val script_yaml: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "scriptTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val script_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RunScriptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; Kotlin callers change values with copy instead, and the HIDDEN deprecation
   * keeps this method out of Kotlin source.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RunScriptRequest) return false
    // Retained unknown bytes take part in equality, so two messages with identical known fields
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (script_yaml != other.script_yaml) return false
    if (script_title != other.script_title) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is a cached field from the base class where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on each call; the cache stays valid because
    // every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + script_yaml.hashCode()
      result = result * 37 + script_title.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_id=${user_id}"""
    // String values pass through sanitize before being joined into the braces-and-commas layout,
    // while user_id is printed as is.
    result += """script_yaml=${sanitize(script_yaml)}"""
    result += """script_title=${sanitize(script_title)}"""
    return result.joinToString(prefix = "RunScriptRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    user_id: Long = this.user_id,
    script_yaml: String = this.script_yaml,
    script_title: String = this.script_title,
    unknownFields: ByteString = this.unknownFields
  ): RunScriptRequest = RunScriptRequest(user_id, script_yaml, script_title, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RunScriptRequest> = object : ProtoAdapter<RunScriptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RunScriptRequest::class, 
      "type.googleapis.com/instacart.dev_gen.v1.RunScriptRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/dev_gen/v1/dev_gen.proto"
    ) {
      override fun encodedSize(`value`: RunScriptRequest): Int {
        var size = value.unknownFields.size
        // The size must match exactly what encode writes, so it applies the same non-default
        // checks and counts unknownFields as raw bytes.
        if (value.user_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
        if (value.script_yaml != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.script_yaml)
        if (value.script_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.script_title)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RunScriptRequest) {
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
        if (value.script_yaml != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.script_yaml)
        if (value.script_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.script_title)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it emits unknown bytes first and then
      // tags 3, 2, 1 to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RunScriptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.script_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.script_title)
        if (value.script_yaml != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.script_yaml)
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
      }

      override fun decode(reader: ProtoReader): RunScriptRequest {
        var user_id: Long = 0L
        var script_yaml: String = ""
        var script_title: String = ""
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField; a repeated tag overwrites the earlier value, so the last one wins, and
        // a missing tag keeps its default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.INT64.decode(reader)
            2 -> script_yaml = ProtoAdapter.STRING.decode(reader)
            3 -> script_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RunScriptRequest(
          user_id = user_id,
          script_yaml = script_yaml,
          script_title = script_title,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; no known field is marked redacted, so the user id,
      // script and title stay as they are.
      override fun redact(`value`: RunScriptRequest): RunScriptRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
