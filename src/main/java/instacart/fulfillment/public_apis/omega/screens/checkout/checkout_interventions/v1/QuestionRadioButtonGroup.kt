/*
 * Holds an immutable proto3 message with an optional title, an optional subtitle and a list of
 * radio-button items, and serializes it with Wire. Callers build values with the constructor or
 * copy, and the companion ADAPTER sizes, encodes, decodes and redacts them. The adapter hands each
 * field to CompositeText.ADAPTER or QuestionRadioButtonItem.ADAPTER. Tags the decoder does not
 * know are kept as raw bytes in unknownFields and written back on encode, so a decode/encode round
 * trip keeps them. equals and hashCode both take unknownFields into account.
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
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * A null title or subtitle means the field was absent; OMIT_IDENTITY marks these fields so that a
 * null value is not written at all.
 */
class QuestionRadioButtonGroup(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: CompositeText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val subtitle: CompositeText? = null,
  options: List<QuestionRadioButtonItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuestionRadioButtonGroup, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionRadioButtonItem#ADAPTER",
    label = REPEATED,
    schemaIndex = 2,
  )
  /**
   * The caller's list is copied into an immutable list, so later changes to the list passed in do
   * not show through this message.
   */
  val options: List<QuestionRadioButtonItem> = immutableCopyOf("options", options)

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

  /**
   * unknownFields is part of equality, so two messages with equal known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuestionRadioButtonGroup) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (options != other.options) return false
    return true
  }

  /**
   * The hash is cached in the base class, and 0 means "not computed yet". A hash that really comes
   * out as 0 is therefore recomputed on every call, which is correct but not cached.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + options.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null and empty fields are left out, so a default instance prints as
   * QuestionRadioButtonGroup{}; unknownFields is never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (options.isNotEmpty()) result += """options=$options"""
    return result.joinToString(prefix = "QuestionRadioButtonGroup{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: CompositeText? = this.title,
    subtitle: CompositeText? = this.subtitle,
    options: List<QuestionRadioButtonItem> = this.options,
    unknownFields: ByteString = this.unknownFields,
  ): QuestionRadioButtonGroup =
      QuestionRadioButtonGroup(title, subtitle, options, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<QuestionRadioButtonGroup> = object :
        ProtoAdapter<QuestionRadioButtonGroup>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuestionRadioButtonGroup::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionRadioButtonGroup", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // This must agree byte for byte with encode: a null title or subtitle adds 0, an empty
      // options list adds 0, and each item adds its own tag, length prefix and body.
      override fun encodedSize(value: QuestionRadioButtonGroup): Int {
        var size = value.unknownFields.size
        size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.title)
        size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
        size += QuestionRadioButtonItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.options)
        return size
      }

      // Known fields are written in ascending tag order, then the retained unknown bytes are
      // appended.
      override fun encode(writer: ProtoWriter, value: QuestionRadioButtonGroup) {
        CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
        QuestionRadioButtonItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.options)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encode to yield the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: QuestionRadioButtonGroup) {
        writer.writeBytes(value.unknownFields)
        QuestionRadioButtonItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.options)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
        CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): QuestionRadioButtonGroup {
        var title: CompositeText? = null
        var subtitle: CompositeText? = null
        val options = mutableListOf<QuestionRadioButtonItem>()
        // Each tag-3 record appends one item in wire order. A repeated tag 1 or 2 replaces the
        // earlier value rather than merging with it. Any other tag is read into the unknownFields
        // bytes returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = CompositeText.ADAPTER.decode(reader)
            2 -> subtitle = CompositeText.ADAPTER.decode(reader)
            3 -> options.add(QuestionRadioButtonItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return QuestionRadioButtonGroup(
          title = title,
          subtitle = subtitle,
          options = options,
          unknownFields = unknownFields
        )
      }

      // Nested texts and every item are redacted through their own adapters, and unknownFields is
      // cleared because its raw bytes cannot be inspected for redaction.
      override fun redact(value: QuestionRadioButtonGroup): QuestionRadioButtonGroup = value.copy(
        title = value.title?.let(CompositeText.ADAPTER::redact),
        subtitle = value.subtitle?.let(CompositeText.ADAPTER::redact),
        options = value.options.redactElements(QuestionRadioButtonItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
