/*
 * Holds one option of an item as an immutable proto3 message made of a label string and a value
 * string, and its companion adapter sizes, writes, reads and redacts it. Empty strings are the
 * defaults and are never written, so a Variant with both fields empty encodes to nothing but its
 * unknown bytes. Tags not recognised while decoding are kept in unknownFields, written back on
 * encode, and counted in equality and hashing.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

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
 * Variant represents an option for an item such as color or size.
 */
public class Variant(
  /**
   * name can be any representation of a variant. Examples: "Color", "Size".
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val name: String = "",
  /**
   * value holds the actual underlying value of the variant. Examples: "Red",
   * "Large".
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "value",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val value_: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Variant, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown fields count too, so two variants with equal name and value_ but different preserved
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Variant) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, and 0 means it has not been computed yet, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """value_=${sanitize(value_)}"""
    return result.joinToString(prefix = "Variant{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, and redact relies on this to clear only
   * unknownFields.
   */
  public fun copy(
    name: String = this.name,
    value_: String = this.value_,
    unknownFields: ByteString = this.unknownFields,
  ): Variant = Variant(name, value_, unknownFields)

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws, so changed instances have to be built through the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Variant> = object : ProtoAdapter<Variant>(
      FieldEncoding.LENGTH_DELIMITED, 
      Variant::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.Variant", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
    ) {
      // Has to match what encode writes. Each non-empty string adds a one-byte key, a length
      // prefix and its UTF-8 bytes, so name "Size" and value_ "Large" give 6 + 7 = 13 bytes plus
      // any unknown bytes.
      public override fun encodedSize(`value`: Variant): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Variant) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so fields go in reverse order, unknown bytes
      // first and tag 1 last, which gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Variant) {
        writer.writeBytes(value.unknownFields)
        if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): Variant {
        var name: String = ""
        var value_: String = ""
        // forEachTag visits every field and returns the bytes of tags not handled here; if a tag
        // repeats, the later string overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Variant(
          name = name,
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so both strings are kept and only the unknown bytes are
      // dropped.
      public override fun redact(`value`: Variant): Variant = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
