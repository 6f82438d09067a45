/*
 * Holds a confirmation sheet's title, subtitle and two optional buttons as an immutable protobuf
 * message, and the companion ADAPTER turns it into wire bytes and back. Every field may be null,
 * and a null field is left out of encoding, toString and redaction. Bytes for tags this type does
 * not know are kept in unknownFields, so they survive a decode and a later re-encode. Equality and
 * the cached hash cover the four fields and those kept bytes.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Title and subtitle go through the StringValue wrapper adapter, so null means the field is absent
 * and a non-null value, even an empty one, is written.
 */
class ConfirmationSheetContent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  val subtitle: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Button#ADAPTER",
    schemaIndex = 2,
    jsonName = "primaryButton",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val primary_button: Button? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Button#ADAPTER",
    schemaIndex = 3,
    jsonName = "secondaryButton",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val secondary_button: Button? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmationSheetContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws. Instances are made with the constructor or with copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmationSheetContent) return false
    // Unknown bytes are compared first, so two sheets with equal fields but different kept unknown
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (primary_button != other.primary_button) return false
    if (secondary_button != other.secondary_button) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached on Message. A cached 0 means it has not been computed yet, so a hash
    // that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, using 0 for null. With unknown-bytes
      // hash u and all fields null, the result is u·37⁴ = u·1874161.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (primary_button?.hashCode() ?: 0)
      result = result * 37 + (secondary_button?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed. With only a title of "Hi" this gives
    // ConfirmationSheetContent{title=Hi}, and with all fields null it gives
    // ConfirmationSheetContent{}.
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (primary_button != null) result += """primary_button=$primary_button"""
    if (secondary_button != null) result += """secondary_button=$secondary_button"""
    return result.joinToString(prefix = "ConfirmationSheetContent{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so kept unknown bytes carry over unless they are
   * replaced.
   */
  fun copy(
    title: String? = this.title,
    subtitle: String? = this.subtitle,
    primary_button: Button? = this.primary_button,
    secondary_button: Button? = this.secondary_button,
    unknownFields: ByteString = this.unknownFields,
  ): ConfirmationSheetContent = ConfirmationSheetContent(title, subtitle, primary_button,
      secondary_button, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConfirmationSheetContent> = object :
        ProtoAdapter<ConfirmationSheetContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmationSheetContent::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.ConfirmationSheetContent",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/sheets.proto"
    ) {
      // This must agree byte for byte with encode: each non-null field adds its tag, length and
      // body, a null field adds 0, and the raw unknown bytes are added last.
      override fun encodedSize(value: ConfirmationSheetContent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
        size += Button.ADAPTER.encodedSizeWithTag(3, value.primary_button)
        size += Button.ADAPTER.encodedSizeWithTag(4, value.secondary_button)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConfirmationSheetContent) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        Button.ADAPTER.encodeWithTag(writer, 3, value.primary_button)
        Button.ADAPTER.encodeWithTag(writer, 4, value.secondary_button)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills from the back, so it writes the unknown bytes first and tags 4 down to
      // 1. The finished output still reads tags 1 to 4 and then the unknown bytes, the same as the
      // forward writer.
      override fun encode(writer: ReverseProtoWriter, value: ConfirmationSheetContent) {
        writer.writeBytes(value.unknownFields)
        Button.ADAPTER.encodeWithTag(writer, 4, value.secondary_button)
        Button.ADAPTER.encodeWithTag(writer, 3, value.primary_button)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): ConfirmationSheetContent {
        var title: String? = null
        var subtitle: String? = null
        var primary_button: Button? = null
        var secondary_button: Button? = null
        // Tags may arrive in any order. A tag seen twice keeps only its last value, because each
        // occurrence overwrites the variable. Tags other than 1–4 are copied into the returned
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> primary_button = Button.ADAPTER.decode(reader)
            4 -> secondary_button = Button.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmationSheetContent(
          title = title,
          subtitle = subtitle,
          primary_button = primary_button,
          secondary_button = secondary_button,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is passed through its own adapter's redact, and null fields stay null.
      // Unknown bytes are dropped because their content cannot be inspected.
      override fun redact(value: ConfirmationSheetContent): ConfirmationSheetContent = value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
        primary_button = value.primary_button?.let(Button.ADAPTER::redact),
        secondary_button = value.secondary_button?.let(Button.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
