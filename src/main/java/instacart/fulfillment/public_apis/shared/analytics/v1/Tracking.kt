/*
 * Defines an immutable proto3 message that holds a name and a string-to-string map, together with
 * the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The adapter writes field 1
 * only when the name is non-empty, and writes field 2 as one entry per map pair. Decode gathers
 * the known tags and keeps the bytes of any other tag as unknownFields, so they are written back
 * out on the next encode. encodedSize and both encode overloads must include exactly the same
 * fields, or the length prefix written ahead of an enclosing message will not match its bytes.
 */
package instacart.fulfillment.public_apis.shared.analytics.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Generic tracking struct.
 */
public class Tracking(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  properties: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Tracking, Nothing>(ADAPTER, unknownFields) {
  /**
   * String Key/Value pairs for tracking event data.
   */
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val properties: Map<String, String> = immutableCopyOf("properties", properties)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tracking) return false
    // Messages that match on name and properties but carry different preserved unknown bytes are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (properties != other.properties) return false
    return true
  }

  override fun hashCode(): Int {
    // A value of 0 means the hash has not been cached yet, so a message whose real hash is 0
    // recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result is built as ((unknownFields hash) * 37 + name hash) * 37 + properties hash.
      result = result * 37 + name.hashCode()
      result = result * 37 + properties.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is always listed, even when empty, and unknownFields are never listed.
    result += """name=${sanitize(name)}"""
    if (properties.isNotEmpty()) result += """properties=$properties"""
    return result.joinToString(prefix = "Tracking{", separator = ", ", postfix = "}")
  }

  /**
   * Builds the result through the constructor, so a replacement map is stored the same way as at
   * construction.
   */
  public fun copy(
    name: String = this.name,
    properties: Map<String, String> = this.properties,
    unknownFields: ByteString = this.unknownFields,
  ): Tracking = Tracking(name, properties, unknownFields)

  @Suppress("DEPRECATION")
  @Deprecated(level = DeprecationLevel.HIDDEN, message =
      "Shouldn't be used in Kotlin")
  /**
   * Always throws; it is hidden from Kotlin callers, and copy is the way to derive a changed
   * message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Tracking> = object : ProtoAdapter<Tracking>(
      FieldEncoding.LENGTH_DELIMITED, Tracking::class, "type.googleapis.com/instacart.fulfillment.public_apis.shared.analytics.v1.Tracking", Syntax.PROTO_3, null, "instacart/fulfillment/public_apis/shared/analytics/v1/tracking.proto"
    ) {
      // The map adapter is created on first use and reused afterwards, with STRING for both keys
      // and values.
      private val propertiesAdapter: ProtoAdapter<Map<String, String>> by lazy {
        newMapAdapter<String, String>(STRING, STRING)
      }

      override fun encodedSize(`value`: Tracking): Int {
        var size = value.unknownFields.size
        // An empty name adds 0 bytes, which matches encode skipping it.
        if (value.name != "") size += STRING.encodedSizeWithTag(1, value.name)
        size += propertiesAdapter.encodedSizeWithTag(2, value.properties)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Tracking) {
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
        propertiesAdapter.encodeWithTag(writer, 2, value.properties)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backwards, so the fields are written in the opposite
      // order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Tracking) {
        writer.writeBytes(value.unknownFields)
        propertiesAdapter.encodeWithTag(writer, 2, value.properties)
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): Tracking {
        var name: String = ""
        val properties = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> name = STRING.decode(reader)
            // Each tag-2 record carries one entry; if a key repeats, the later entry overwrites
            // the earlier one.
            2 -> properties.putAll(propertiesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Tracking(
          name = name,
          properties = properties,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, and name and properties pass through unchanged.
      override fun redact(`value`: Tracking): Tracking = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
