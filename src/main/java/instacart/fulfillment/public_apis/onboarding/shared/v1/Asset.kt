/*
 * Immutable proto3 message holding at most one of two URL strings, image_url or lottie_url, which
 * share the oneof named asset. The companion ADAPTER turns instances into wire bytes and back.
 * Encoding writes whichever field is set under its tag, then the preserved unknown bytes. Decoding
 * gathers both tags and any unrecognised ones before calling the constructor, whose init block
 * enforces the at-most-one rule. hashCode caches its result in the field inherited from Message.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields default to null, so an Asset with neither set is valid and encodes to nothing but
 * its unknown-field bytes.
 */
class Asset(
  /**
   * Contains at most one of following: [image_url, lottie_url]
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    oneofName = "asset",
    schemaIndex = 0
  )
  val image_url: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lottieUrl",
    oneofName = "asset",
    schemaIndex = 1
  )
  val lottie_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments, and require throws IllegalArgumentException when
    // both are set; this also runs on decoded input, so bytes carrying both tags fail to decode.
    require(countNonNull(image_url, lottie_url) <= 1) {
      "At most one of image_url, lottie_url may be non-null"
    }
  }

  /**
   * Always throws AssertionError; use copy to derive modified instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Goes through the constructor, so the oneof check runs again: copy(lottie_url = "x") on an
   * Asset with image_url set throws unless image_url = null is passed too.
   */
  fun copy(
    image_url: String? = this.image_url,
    lottie_url: String? = this.lottie_url,
    unknownFields: ByteString = this.unknownFields
  ): Asset = Asset(image_url, lottie_url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Asset) return false
    // Preserved unknown bytes take part in equality, so two Assets with the same URLs but
    // different unknownFields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (lottie_url != other.lottie_url) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means not yet computed; a combined hash that is itself zero is recomputed on every
    // call. A null URL contributes 0 through Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + lottie_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty Asset prints as Asset{}.
    if (image_url != null) result += """image_url=${sanitize(image_url)}"""
    if (lottie_url != null) result += """lottie_url=${sanitize(lottie_url)}"""
    return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
      FieldEncoding.LENGTH_DELIMITED,
      Asset::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Asset",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
    ) {
      // encodedSizeWithTag yields 0 for a null value, so an unset field adds no bytes; this must
      // match what encode writes.
      override fun encodedSize(value: Asset): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
          value.image_url) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.lottie_url) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: Asset) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lottie_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so fields go in reverse order to
      // produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Asset) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lottie_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): Asset {
        var image_url: String? = null
        var lottie_url: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later value overwrites the earlier one.
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> lottie_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Asset(
          image_url = image_url,
          lottie_url = lottie_url,
          unknownFields = unknownFields
        )
      }

      // Both URLs are kept; only the unknown bytes are dropped.
      override fun redact(value: Asset): Asset = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
