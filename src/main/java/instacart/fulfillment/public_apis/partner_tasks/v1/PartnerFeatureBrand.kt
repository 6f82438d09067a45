/*
 * Holds a proto3 message with two strings, image_url under tag 1 and name under tag 2, plus the
 * raw bytes of any tags it does not recognise. Instances are immutable, and copy builds changed
 * ones. The companion ADAPTER converts instances to bytes and back. Its size and encode methods
 * skip empty strings, decode accepts tags in any order, and the kept unknown bytes are written
 * back out, so unrecognised data survives a round trip.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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

public class PartnerFeatureBrand(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val image_url: String = "",
    name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerFeatureBrand, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val name: String = name

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when both strings and the kept unknown bytes match, so two brands that differ only
   * in unrecognised fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerFeatureBrand) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Takes the hash of unknownFields, multiplies by 37 and adds image_url's hash, then multiplies
   * by 37 and adds name's hash. The result is cached in the inherited hashCode field, where zero
   * means not yet computed, so a result of exactly zero is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + image_url.hashCode()
    result = result * 37 + name.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_url=${sanitize(image_url)}"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "PartnerFeatureBrand{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image_url: String = this.image_url,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerFeatureBrand = PartnerFeatureBrand(image_url, name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerFeatureBrand> = object :
        ProtoAdapter<PartnerFeatureBrand>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerFeatureBrand::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureBrand", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: PartnerFeatureBrand): Int {
        var size = value.unknownFields.size
        // An empty string is the proto3 default and is omitted. A brand with both fields empty and
        // no unknown bytes therefore has size 0, and these checks must match the ones in both
        // encode methods.
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerFeatureBrand): Unit {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go first and image_url
      // last. This gives the same byte order as the forward encode: tag 1, then tag 2, then
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerFeatureBrand): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      public override fun decode(reader: ProtoReader): PartnerFeatureBrand {
        var imageUrl: String = ""
        var name: String = ""
        // A tag that appears twice keeps its later value, and absent tags leave the empty-string
        // defaults. forEachTag returns the bytes of every tag passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> imageUrl = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerFeatureBrand(
          image_url = imageUrl,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Neither string is marked as redacted, so both are
      // kept.
      public override fun redact(`value`: PartnerFeatureBrand): PartnerFeatureBrand =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
