/*
 * Holds one immutable proto3 radio-button choice: a reason type id string, an optional display
 * text and an optional nested free-form question. The companion ADAPTER computes size, encodes
 * with forward or reverse writers, decodes and redacts it. It delegates text to
 * CompositeText.ADAPTER and free_form to QuestionFreeFormTextWithInfoItems.ADAPTER. Unknown tags
 * read while decoding are kept in unknownFields and emitted again on encode. equals and hashCode
 * cover the three fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * reason_type_id defaults to the proto3 empty string, and the adapter treats that value as absent.
 * text and free_form are null when not present.
 */
class QuestionRadioButtonItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "reasonTypeId",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val reason_type_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val text: CompositeText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionFreeFormTextWithInfoItems#ADAPTER",
    jsonName = "freeForm",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val free_form: QuestionFreeFormTextWithInfoItems? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuestionRadioButtonItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; it is hidden from Kotlin callers, who use copy to derive changed values
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuestionRadioButtonItem) return false
    // Differences only in retained unknown bytes still make two items unequal.
    if (unknownFields != other.unknownFields) return false
    if (reason_type_id != other.reason_type_id) return false
    if (text != other.text) return false
    if (free_form != other.free_form) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning "not computed yet", so a real hash of 0
    // is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reason_type_id.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (free_form?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the optional fields, reason_type_id is always printed, even when empty, and it passes
    // through sanitize first.
    result += """reason_type_id=${sanitize(reason_type_id)}"""
    if (text != null) result += """text=$text"""
    if (free_form != null) result += """free_form=$free_form"""
    return result.joinToString(prefix = "QuestionRadioButtonItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    reason_type_id: String = this.reason_type_id,
    text: CompositeText? = this.text,
    free_form: QuestionFreeFormTextWithInfoItems? = this.free_form,
    unknownFields: ByteString = this.unknownFields,
  ): QuestionRadioButtonItem =
      QuestionRadioButtonItem(reason_type_id, text, free_form, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QuestionRadioButtonItem> = object :
        ProtoAdapter<QuestionRadioButtonItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuestionRadioButtonItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionRadioButtonItem", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      override fun encodedSize(value: QuestionRadioButtonItem): Int {
        var size = value.unknownFields.size
        // The empty string is not counted, matching both encode paths, which skip it; for example,
        // a default instance with no unknown bytes has size 0.
        if (value.reason_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.reason_type_id)
        size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
        size += QuestionFreeFormTextWithInfoItems.ADAPTER.encodedSizeWithTag(3, value.free_form)
        return size
      }

      override fun encode(writer: ProtoWriter, value: QuestionRadioButtonItem) {
        // Fields are written in ascending tag order, with the retained unknown bytes last.
        if (value.reason_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.reason_type_id)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        QuestionFreeFormTextWithInfoItems.ADAPTER.encodeWithTag(writer, 3, value.free_form)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse because this writer fills from the end, which yields the same
      // bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: QuestionRadioButtonItem) {
        writer.writeBytes(value.unknownFields)
        QuestionFreeFormTextWithInfoItems.ADAPTER.encodeWithTag(writer, 3, value.free_form)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
        if (value.reason_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.reason_type_id)
      }

      override fun decode(reader: ProtoReader): QuestionRadioButtonItem {
        var reason_type_id: String = ""
        var text: CompositeText? = null
        var free_form: QuestionFreeFormTextWithInfoItems? = null
        // Any field missing from the input keeps its default ("" or null). A field that repeats on
        // the wire keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reason_type_id = ProtoAdapter.STRING.decode(reader)
            2 -> text = CompositeText.ADAPTER.decode(reader)
            3 -> free_form = QuestionFreeFormTextWithInfoItems.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QuestionRadioButtonItem(
          reason_type_id = reason_type_id,
          text = text,
          free_form = free_form,
          unknownFields = unknownFields
        )
      }

      // Only the nested messages are redacted; reason_type_id is kept unchanged, and unknownFields
      // is dropped since its contents cannot be checked.
      override fun redact(value: QuestionRadioButtonItem): QuestionRadioButtonItem = value.copy(
        text = value.text?.let(CompositeText.ADAPTER::redact),
        free_form = value.free_form?.let(QuestionFreeFormTextWithInfoItems.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
