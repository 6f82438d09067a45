/*
 * Represents a proto3 response message that carries a single string field, result_yaml, plus any
 * unrecognised tags. The companion ADAPTER measures, encodes in forward or reverse order, decodes
 * and redacts it. An empty string is treated as absent on the wire. Unknown tags survive a
 * decode–encode round trip and take part in equality and hashing.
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

public class RunRecipeResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "resultYaml",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val result_yaml: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RunRecipeResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because no builder exists; copy is the way to get a modified instance.
   */
  @Deprecated(message = "Builders are not available", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Either argument falls back to this instance's value.
   */
  public fun copy(result_yaml: String = this.result_yaml, unknownFields: ByteString =
      this.unknownFields): RunRecipeResponse = RunRecipeResponse(result_yaml, unknownFields)

  /**
   * Equality includes unknownFields as well as result_yaml.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RunRecipeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (result_yaml != other.result_yaml) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 marks "not yet computed". The unknownFields
   * hash is combined with result_yaml using multiplier 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + result_yaml.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * result_yaml is printed even when empty, giving RunRecipeResponse{result_yaml=} in that case.
   * Unknown fields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """result_yaml=${sanitize(result_yaml)}"""
    return result.joinToString(prefix = "RunRecipeResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RunRecipeResponse> = object : ProtoAdapter<RunRecipeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RunRecipeResponse::class, 
      "type.googleapis.com/instacart.dev_gen.v1.RunRecipeResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/dev_gen/v1/dev_gen.proto"
    ) {
      // An empty result_yaml adds no bytes, so a response with no unknown fields measures 0. This
      // must match the condition used in both encode methods.
      public override fun encodedSize(`value`: RunRecipeResponse): Int {
        var size = value.unknownFields.size
        if (value.result_yaml != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.result_yaml)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RunRecipeResponse) {
        if (value.result_yaml != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result_yaml)
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknownFields first, because the reverse writer prepends. The tag-1 field therefore
      // ends up before them in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: RunRecipeResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.result_yaml != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result_yaml)
      }

      // If tag 1 never appears, result_yaml stays empty. If it appears more than once, the last
      // occurrence wins.
      public override fun decode(reader: ProtoReader): RunRecipeResponse {
        var result_yaml: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result_yaml = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RunRecipeResponse(
          result_yaml = result_yaml,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps result_yaml and clears only the unrecognised bytes.
      public override fun redact(`value`: RunRecipeResponse): RunRecipeResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
