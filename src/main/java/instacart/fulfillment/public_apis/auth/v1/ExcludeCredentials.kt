/*
 * Holds a proto3 message with two optional string fields, type and id, plus the raw bytes of any
 * tags it does not recognise. The companion ADAPTER sizes, encodes (forward and reverse), decodes
 * and redacts instances. Equality, hashing and toString are built from the same fields, and
 * unknown bytes count toward equality and the hash.
 */
package instacart.fulfillment.public_apis.auth.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields default to the empty string, which is the proto3 identity value and is left off the
 * wire. unknownFields carries bytes for unrecognised tags so they survive a decode and re-encode.
 */
public class ExcludeCredentials(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExcludeCredentials, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to derive a changed instance instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExcludeCredentials) return false
    // Unknown bytes take part in equality, so two messages with equal type and id but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, with 0 meaning not yet computed. A message whose
    // hash really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=${sanitize(type)}"""
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "ExcludeCredentials{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: String = this.type,
    id: String = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): ExcludeCredentials = ExcludeCredentials(type, id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExcludeCredentials> = object : ProtoAdapter<ExcludeCredentials>(
      FieldEncoding.LENGTH_DELIMITED,
      ExcludeCredentials::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.auth.v1.ExcludeCredentials",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
    ) {
      override fun encodedSize(`value`: ExcludeCredentials): Int {
        var size = value.unknownFields.size
        // Empty strings add nothing, matching encode, so the size equals the bytes written. For
        // example, type "ab" with id "" costs one key byte, one length byte and two data bytes: 4,
        // plus the unknown bytes.
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExcludeCredentials) {
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ExcludeCredentials) {
        // The reverse writer fills from the end backward, so steps run opposite to the forward
        // encode to yield the same order: type, id, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): ExcludeCredentials {
        var type: String = ""
        var id: String = ""
        // Each tag is read in turn and unrecognised ones are collected into the returned bytes. A
        // repeated tag keeps its last value, and a missing tag leaves "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExcludeCredentials(
          type = type,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; type and id are kept as they are.
      override fun redact(`value`: ExcludeCredentials): ExcludeCredentials = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
