/*
 * Holds a response made of a target locale and a list of Translation messages, and turns it into
 * protobuf bytes and back through the ADAPTER in its companion. The locale is a plain proto3
 * string, so the empty string is both its default and a value that is never written. Decoding a
 * message without tag 1 therefore gives back "". Every entry of translations is encoded and
 * decoded by Translation.ADAPTER. Unrecognized tags travel along as raw bytes and are written
 * after the known fields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances come from this constructor, from copy or from ADAPTER.decode, since newBuilder only
 * throws.
 */
public class GetTextTranslationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetLocale",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val target_locale: String = "",
  translations: List<Translation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTextTranslationResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.delivery.translation.v1.Translation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The exposed list is whatever immutableCopyOf returns for the constructor argument, labelled
   * "translations".
   */
  public val translations: List<Translation> = immutableCopyOf("translations", translations)

  /**
   * Always throws an AssertionError; use the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTextTranslationResponse) return false
    // Unknown field bytes take part in equality alongside both declared fields.
    if (unknownFields != other.unknownFields) return false
    if (target_locale != other.target_locale) return false
    if (translations != other.translations) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, where 0 means not yet computed; a hash that
    // comes out as 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // The locale is non-null, so the empty default contributes the empty string's hash of 0 at
      // this step.
      result = result * 37 + target_locale.hashCode()
      result = result * 37 + translations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The locale is always printed, even when empty, after passing through sanitize; translations
    // appear only when the list is non-empty.
    result += """target_locale=${sanitize(target_locale)}"""
    if (translations.isNotEmpty()) result += """translations=$translations"""
    return result.joinToString(prefix = "GetTextTranslationResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Arguments left out keep this instance's values, and the list is wrapped again by the
   * constructor.
   */
  public fun copy(
    target_locale: String = this.target_locale,
    translations: List<Translation> = this.translations,
    unknownFields: ByteString = this.unknownFields,
  ): GetTextTranslationResponse = GetTextTranslationResponse(target_locale, translations,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTextTranslationResponse> = object : ProtoAdapter<GetTextTranslationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTextTranslationResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.translation.v1.GetTextTranslationResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/translation/v1/translation.proto"
    ) {
      public override fun encodedSize(`value`: GetTextTranslationResponse): Int {
        var size = value.unknownFields.size
        // Because of OMIT_IDENTITY the empty string is skipped, so a response with an empty
        // locale, no translations and no unknown bytes has size 0.
        if (value.target_locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.target_locale)
        // Each translation is one length-delimited entry under tag 2, and an empty list adds
        // nothing.
        size += Translation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.translations)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTextTranslationResponse) {
        if (value.target_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.target_locale)
        Translation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.translations)
        // Unknown bytes are appended after both known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills output back to front, so unknown bytes go in first and tag 1
      // last; the final bytes read tag 1, the tag 2 entries, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetTextTranslationResponse) {
        writer.writeBytes(value.unknownFields)
        Translation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.translations)
        if (value.target_locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.target_locale)
      }

      public override fun decode(reader: ProtoReader): GetTextTranslationResponse {
        var target_locale: String = ""
        val translations = mutableListOf<Translation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps the last value, and an explicit empty string decodes the same
            // as an absent field.
            1 -> target_locale = ProtoAdapter.STRING.decode(reader)
            // Each entry is decoded by Translation.ADAPTER and appended in input order.
            2 -> translations.add(Translation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTextTranslationResponse(
          target_locale = target_locale,
          translations = translations,
          unknownFields = unknownFields
        )
      }

      // The locale is kept unchanged; only each translation passes through Translation.ADAPTER's
      // redact, and the unknown bytes are dropped.
      public override fun redact(`value`: GetTextTranslationResponse): GetTextTranslationResponse = value.copy(
        target_locale = value.target_locale,
        translations = value.translations.redactElements(Translation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
