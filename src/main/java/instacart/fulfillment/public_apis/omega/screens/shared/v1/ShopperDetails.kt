/*
 * Holds a shopper's name plus an optional avatar URL and description, and converts them to and
 * from protobuf bytes through the companion ADAPTER. ADAPTER.decode builds instances by reading
 * tags 1 to 3, while encodedSize and both encode methods write the same fields back, so all four
 * must change together when a field is added. Bytes under tags it does not know are kept in
 * unknownFields, written out again after the known fields, and counted in equality and hashing.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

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
 * Shopper details.
 * @param name Shopper name
 * @param shopper_avatar_url Url of the shopper's avatar
 * @param shopper_description Shopper's description
 */
public class ShopperDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "shopperAvatarUrl",
    schemaIndex = 1,
  )
  public val shopper_avatar_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "shopperDescription",
    schemaIndex = 2,
  )
  public val shopper_description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperDetails, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance in which any argument left out keeps this instance's value, including
   * the retained unknown bytes.
   */
  public fun copy(
    name: String = this.name,
    shopper_avatar_url: String? = this.shopper_avatar_url,
    shopper_description: String? = this.shopper_description,
    unknownFields: ByteString = this.unknownFields,
  ): ShopperDetails = ShopperDetails(name, shopper_avatar_url, shopper_description, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperDetails) return false
    // Unknown bytes are compared as well, so two messages with equal fields still differ if they
    // carried different unrecognised bytes.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (shopper_avatar_url != other.shopper_avatar_url) return false
    if (shopper_description != other.shopper_description) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (shopper_avatar_url?.hashCode() ?: 0)
      result = result * 37 + (shopper_description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only name goes through sanitize; the optional strings are printed as they are and left out
    // when null, so a default instance prints as ShopperDetails{name=}.
    result += """name=${sanitize(name)}"""
    if (shopper_avatar_url != null) result += """shopper_avatar_url=$shopper_avatar_url"""
    if (shopper_description != null) result += """shopper_description=$shopper_description"""
    return result.joinToString(prefix = "ShopperDetails{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShopperDetails> = object :
        ProtoAdapter<ShopperDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.ShopperDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/shopper_details.proto"
    ) {
      public override fun encodedSize(`value`: ShopperDetails): Int {
        var size = value.unknownFields.size
        // An empty name is not written at all and decodes back to the default empty string, so
        // empty and unset cannot be told apart.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // These use the string wrapper type, so a non-null empty string is still written and
        // decodes as empty rather than null.
        if (value.shopper_avatar_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.shopper_avatar_url)
        if (value.shopper_description != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.shopper_description)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ShopperDetails): Unit {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.shopper_avatar_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.shopper_avatar_url)
        if (value.shopper_description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.shopper_description)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in opposite order, with
      // unknown bytes first and tag 1 last, to give the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ShopperDetails): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.shopper_description)
        if (value.shopper_avatar_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.shopper_avatar_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): ShopperDetails {
        var name: String = ""
        var shopper_avatar_url: String? = null
        var shopper_description: String? = null
        // forEachTag collects every tag not handled here into the returned unknownFields; if a tag
        // repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> shopper_avatar_url = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> shopper_description = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShopperDetails(
          name = name,
          shopper_avatar_url = shopper_avatar_url,
          shopper_description = shopper_description,
          unknownFields = unknownFields
        )
      }

      // The name is kept as is, the optional strings pass through the wrapper adapter's redact
      // only when non-null, and all unknown bytes are dropped.
      public override fun redact(`value`: ShopperDetails): ShopperDetails = value.copy(
        shopper_avatar_url = value.shopper_avatar_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
          
        shopper_description = value.shopper_description?.let {
            ProtoAdapter.STRING_VALUE.redact(it) },
          
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
