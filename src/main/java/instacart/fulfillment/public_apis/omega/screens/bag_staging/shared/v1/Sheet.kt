/*
 * Holds a sheet as a proto3 message with a title, a description and up to two Button messages,
 * together with the Wire adapter that sizes, encodes, decodes and redacts it. Each encoder leaves
 * out a string when it is empty and a button when it is null. decode gives any missing tag that
 * same default, so an encode followed by a decode gives back an equal sheet. Buttons are handled
 * entirely through Button.ADAPTER in every path, including sizing and redaction. Tags that decode
 * does not recognise are kept in unknownFields and written back out by both encoders.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A sheet with a title, a description and two optional buttons
 */
class Sheet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    jsonName = "primaryButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val primary_button: Button? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    jsonName = "secondaryButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val secondary_button: Button? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Sheet, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and any call throws AssertionError, so a changed sheet
   * has to come from copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this sheet's value, and the button references are passed along as
   * they are, not rebuilt, so the copy shares its Button objects with this sheet.
   */
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    primary_button: Button? = this.primary_button,
    secondary_button: Button? = this.secondary_button,
    unknownFields: ByteString = this.unknownFields
  ): Sheet = Sheet(title, description, primary_button, secondary_button, unknownFields)

  /**
   * Buttons are compared with Button's own equals, and two null buttons count as equal. Unknown
   * fields must also match, so a decoded sheet carrying extra tags differs from one built
   * directly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Sheet) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (primary_button != other.primary_button) return false
    if (secondary_button != other.secondary_button) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * sheet whose hash works out to 0 is recomputed on every call. A null button contributes 0, and
   * the fields are folded in the same order that equals compares them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + (primary_button?.hashCode() ?: 0)
      result = result * 37 + (secondary_button?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The title and description always appear, even when empty, and both go through sanitize. Each
   * button appears only when set, printed by its own toString. For example, title "Done", an empty
   * description and no buttons give Sheet{title=Done, description=}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    if (primary_button != null) result += """primary_button=$primary_button"""
    if (secondary_button != null) result += """secondary_button=$secondary_button"""
    return result.joinToString(prefix = "Sheet{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Sheet> = object : ProtoAdapter<Sheet>(
      FieldEncoding.LENGTH_DELIMITED,
      Sheet::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Sheet",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/shared/v1/navigation.proto"
    ) {
      // This must skip the same fields as both encode methods, or the length written ahead of this
      // sheet would not match its bytes. For example, title "Done" costs a 1-byte key, a 1-byte
      // length and 4 bytes, which is 6. An empty description and null buttons add nothing, so the
      // total is 6 when there are no unknown fields.
      override fun encodedSize(value: Sheet): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.primary_button != null) size += Button.ADAPTER.encodedSizeWithTag(3,
            value.primary_button)
        if (value.secondary_button != null) size += Button.ADAPTER.encodedSizeWithTag(4,
            value.secondary_button)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: Sheet) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.primary_button != null) Button.ADAPTER.encodeWithTag(writer, 3,
            value.primary_button)
        if (value.secondary_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.secondary_button)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so tags are written from 4
      // down to 1 after the unknown bytes to get the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: Sheet) {
        writer.writeBytes(value.unknownFields)
        if (value.secondary_button != null) Button.ADAPTER.encodeWithTag(writer, 4,
            value.secondary_button)
        if (value.primary_button != null) Button.ADAPTER.encodeWithTag(writer, 3,
            value.primary_button)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // If a tag repeats, the later value replaces the earlier one, including a whole Button. Any
      // other tag goes to readUnknownField, and forEachTag returns those bytes as unknownFields.
      override fun decode(reader: ProtoReader): Sheet {
        var title: String = ""
        var description: String = ""
        var primary_button: Button? = null
        var secondary_button: Button? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> primary_button = Button.ADAPTER.decode(reader)
            4 -> secondary_button = Button.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Sheet(
          title = title,
          description = description,
          primary_button = primary_button,
          secondary_button = secondary_button,
          unknownFields = unknownFields
        )
      }

      // Each button that is present is replaced by the result of Button.ADAPTER's redact, and null
      // buttons stay null. The title and description are copied unchanged, and unknownFields are
      // dropped.
      override fun redact(value: Sheet): Sheet = value.copy(
        primary_button = value.primary_button?.let(Button.ADAPTER::redact),
        secondary_button = value.secondary_button?.let(Button.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
