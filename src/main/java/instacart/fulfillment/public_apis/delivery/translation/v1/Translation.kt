/*
 * Defines an immutable proto3 message that holds a locale string and two optional text values,
 * along with the adapter that converts it to and from protobuf bytes. The adapter's encodedSize
 * and both encode methods must agree on which fields are written, because a buffer sized by one is
 * filled by another. Decoding keeps unrecognised tags as raw bytes in unknownFields, so
 * re-encoding passes them through. equals, hashCode and copy all take those retained bytes into
 * account.
 */
package instacart.fulfillment.public_apis.delivery.translation.v1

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
 * a single translation pair
 */
class Translation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sourceLocale",
    schemaIndex = 0,
  )
  val source_locale: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "sourceText",
    schemaIndex = 1,
  )
  val source_text: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "translatedText",
    schemaIndex = 2,
  )
  val translated_text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Translation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError; build changed instances with copy instead.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Translation) return false
    // Retained unknown bytes are compared first, so instances with identical known fields but
    // different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (source_locale != other.source_locale) return false
    if (source_text != other.source_text) return false
    if (translated_text != other.translated_text) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed,
    // so a value whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // both texts null, the result is ((u*37 + l)*37)*37, where u and l are the unknown-bytes and
      // locale hashes.
      result = result * 37 + source_locale.hashCode()
      result = result * 37 + (source_text?.hashCode() ?: 0)
      result = result * 37 + (translated_text?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The locale is always printed, even when empty, and goes through sanitize; the two texts
    // appear only when non-null and are printed as they are.
    result += """source_locale=${sanitize(source_locale)}"""
    source_text?.let { result += """source_text=$it""" }
    translated_text?.let { result += """translated_text=$it""" }
    return result.joinToString(prefix = "Translation{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance and never alters this one; unknownFields carry over unless replaced.
   */
  fun copy(
    source_locale: String = this.source_locale,
    source_text: String? = this.source_text,
    translated_text: String? = this.translated_text,
    unknownFields: ByteString = this.unknownFields,
  ): Translation = Translation(source_locale, source_text, translated_text, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a plain static field for Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<Translation> = object : ProtoAdapter<Translation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Translation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.translation.v1.Translation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/translation/v1/translation.proto"
    ) {
      override fun encodedSize(`value`: Translation): Int {
        var size = value.unknownFields.size
        // An empty locale is the proto3 default and is skipped. The texts use the StringValue
        // wrapper, so a non-null empty string is still written: Translation("", "", null) sizes
        // only tag 2.
        if (value.source_locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_locale)
        if (value.source_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.source_text)
        if (value.translated_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.translated_text)
        return size
      }

      // Writes fields in ascending tag order, then appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Translation) {
        if (value.source_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_locale)
        if (value.source_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.source_text)
        if (value.translated_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.translated_text)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these steps run opposite to
      // the forward encode and yield the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: Translation) {
        writer.writeBytes(value.unknownFields)
        if (value.translated_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.translated_text)
        if (value.source_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.source_text)
        if (value.source_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_locale)
      }

      override fun decode(reader: ProtoReader): Translation {
        var source_locale: String = ""
        var source_text: String? = null
        var translated_text: String? = null
        // forEachTag reads tags until the message ends and returns the bytes of unrecognised tags.
        // A repeated tag overwrites the earlier value, and absent tags keep the defaults above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> source_locale = ProtoAdapter.STRING.decode(reader)
            2 -> source_text = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> translated_text = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Translation(
          source_locale = source_locale,
          source_text = source_text,
          translated_text = translated_text,
          unknownFields = unknownFields
        )
      }

      // Keeps the locale, passes each non-null text through the StringValue adapter's redact, and
      // drops the unknown bytes.
      override fun redact(`value`: Translation): Translation = value.copy(
        source_text = value.source_text?.let(ProtoAdapter.STRING_VALUE::redact),
        translated_text = value.translated_text?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the Serializable Message base class.
    private const val serialVersionUID: Long = 0L
  }
}
