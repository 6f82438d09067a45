/*
 * Holds a request with a list of texts and an optional target locale, and turns it into protobuf
 * bytes and back through the ADAPTER in its companion. Both fields use the StringValue wrapper
 * adapter, so a null locale is left out of the bytes instead of being written as an empty value.
 * Decoding fills a mutable list and a local locale, then hands both to the constructor. Tags the
 * adapter does not know are kept as raw bytes and written back after the known fields on encode.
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
import okio.ByteString

/**
 * Request to translate a list of texts to the target locale
 */
public class GetTextTranslationRequest(
  source_texts: List<String?> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "targetLocale",
    schemaIndex = 1,
  )
  public val target_locale: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTextTranslationRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    label = WireField.Label.REPEATED,
    jsonName = "sourceTexts",
    schemaIndex = 0,
  )
  /**
   * The exposed list is whatever immutableCopyOf returns for the constructor argument, labelled
   * "source_texts"; decode and copy both pass their lists through this same path.
   */
  public val source_texts: List<String?> = immutableCopyOf("source_texts", source_texts)

  /**
   * Always throws an AssertionError; build instances with the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTextTranslationRequest) return false
    // Unknown field bytes count toward equality, so two requests with the same texts and locale
    // differ if only one carried unrecognized tags.
    if (unknownFields != other.unknownFields) return false
    if (source_texts != other.source_texts) return false
    if (target_locale != other.target_locale) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, where 0 means not yet computed; a hash that
    // itself comes out as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash; with unknown bytes hashing to h and a null
      // locale (whose hashCode is 0), the result is (h * 37 + listHash) * 37.
      result = result * 37 + source_texts.hashCode()
      result = result * 37 + target_locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null locale are both omitted, so a default request prints as
    // GetTextTranslationRequest{}.
    if (source_texts.isNotEmpty()) result += """source_texts=$source_texts"""
    if (target_locale != null) result += """target_locale=$target_locale"""
    return result.joinToString(prefix = "GetTextTranslationRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument left out keeps this instance's value, and the list goes through the
   * constructor's immutableCopyOf again.
   */
  public fun copy(
    source_texts: List<String?> = this.source_texts,
    target_locale: String? = this.target_locale,
    unknownFields: ByteString = this.unknownFields,
  ): GetTextTranslationRequest = GetTextTranslationRequest(source_texts, target_locale,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTextTranslationRequest> = object : ProtoAdapter<GetTextTranslationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTextTranslationRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.translation.v1.GetTextTranslationRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/translation/v1/translation.proto"
    ) {
      public override fun encodedSize(`value`: GetTextTranslationRequest): Int {
        var size = value.unknownFields.size
        // asRepeated writes each text as its own tag 1 entry rather than as one packed block, and
        // an empty list adds 0 bytes.
        size += ProtoAdapter.STRING_VALUE.asRepeated().encodedSizeWithTag(1, value.source_texts)
        if (value.target_locale != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.target_locale)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetTextTranslationRequest) {
        ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 1, value.source_texts)
        if (value.target_locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.target_locale)
        // Unknown bytes go last, after both known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so the steps run in the opposite order:
      // writing unknown bytes first and tag 1 last yields tag 1, tag 2, then the unknown bytes,
      // the same layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetTextTranslationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.target_locale != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.target_locale)
        ProtoAdapter.STRING_VALUE.asRepeated().encodeWithTag(writer, 1, value.source_texts)
      }

      public override fun decode(reader: ProtoReader): GetTextTranslationRequest {
        val source_texts = mutableListOf<String?>()
        var target_locale: String? = null
        // forEachTag visits every field in whatever order the input has and returns the bytes of
        // those passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one text, so input order is preserved.
            1 -> source_texts.add(ProtoAdapter.STRING_VALUE.decode(reader))
            // If tag 2 appears more than once, the last value read wins.
            2 -> target_locale = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTextTranslationRequest(
          source_texts = source_texts,
          target_locale = target_locale,
          unknownFields = unknownFields
        )
      }

      // Every text and the locale go through the StringValue adapter's redact, and the unknown
      // bytes are dropped, so a redacted copy never carries unrecognized fields.
      public override fun redact(`value`: GetTextTranslationRequest): GetTextTranslationRequest =
          value.copy(
        source_texts = value.source_texts.redactElements(ProtoAdapter.STRING_VALUE),
        target_locale = value.target_locale?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
