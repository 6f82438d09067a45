/*
 * Holds a proto3 sheet made of a title, a list of DeviceSection entries and an assign-button
 * label, and keeps any unrecognized field bytes in unknownFields. The companion ADAPTER does all
 * the wire work: decode reads tags into locals and then builds an instance, encode and encodedSize
 * write or measure the same fields, and redact returns a reduced copy. Instances are immutable, so
 * copy is the way to make changed versions.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

class DeviceSelectionSheet(
  title: String = "",
  sections: List<DeviceSection> = listOf(),
  assign_button_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceSelectionSheet, Nothing>(ADAPTER, unknownFields) {
  @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
  /**
   * OMIT_IDENTITY makes "" the proto3 default, and an empty title is never written, so an empty
   * title and a missing one decode alike.
   */
  val title: String = title

  @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "assignButtonText",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
  val assign_button_text: String = assign_button_text

  @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.DeviceSection#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
  /**
   * Tag 2 is repeated, and immutableCopyOf stores a read-only copy, so later changes to the
   * caller's list do not reach the message.
   */
  val sections: List<DeviceSection> = immutableCopyOf("sections", sections)

  fun copy(
    title: String = this.title,
    sections: List<DeviceSection> = this.sections,
    assign_button_text: String = this.assign_button_text,
    unknownFields: ByteString = this.unknownFields
  ): DeviceSelectionSheet =
      DeviceSelectionSheet(title, sections, assign_button_text, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceSelectionSheet) return false
    // unknownFields count toward equality, so two sheets with the same fields but different
    // unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (sections != other.sections) return false
    if (assign_button_text != other.assign_button_text) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, and 0 means "not yet computed", so a hash that
    // really works out to 0 is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + sections.hashCode()
      result = result * 37 + assign_button_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    // An empty sections list is left out of the text, while both strings go through sanitize and
    // always appear, even when empty.
    if (sections.isNotEmpty()) result += """sections=$sections"""
    result += """assign_button_text=${sanitize(assign_button_text)}"""
    return result.joinToString(prefix = "DeviceSelectionSheet{", separator = ", ", postfix = "}")
  }

  @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN
    )
  /**
   * Kotlin callers cannot see this method and it throws if reached, so use copy to derive changed
   * instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceSelectionSheet> = object :
        ProtoAdapter<DeviceSelectionSheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceSelectionSheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.DeviceSelectionSheet", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      // This size must equal what encode writes: a field equal to "" adds nothing, and the
      // repeated adapter adds one tagged entry per section, so an empty list adds 0.
      override fun encodedSize(value: DeviceSelectionSheet): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += DeviceSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sections)
        if (value.assign_button_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.assign_button_text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceSelectionSheet) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        DeviceSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
        if (value.assign_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.assign_button_text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes the fields in the opposite
      // order (unknown bytes, then tag 3, 2 and 1) to give the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceSelectionSheet) {
        writer.writeBytes(value.unknownFields)
        if (value.assign_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.assign_button_text)
        DeviceSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): DeviceSelectionSheet {
        var title: String = ""
        val sections = mutableListOf<DeviceSection>()
        var assign_button_text: String = ""
        // forEachTag visits every field and returns the bytes that readUnknownField collected. A
        // repeated tag 1 or 3 keeps the last value read, and each tag 2 appends one section, so
        // the sections keep their wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> sections.add(DeviceSection.ADAPTER.decode(reader))
            3 -> assign_button_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceSelectionSheet(
          title = title,
          sections = sections,
          assign_button_text = assign_button_text,
          unknownFields = unknownFields
        )
      }

      // Only the sections are redacted, each one through DeviceSection.ADAPTER; title and label
      // stay unchanged and the unknown bytes are dropped.
      override fun redact(value: DeviceSelectionSheet): DeviceSelectionSheet = value.copy(
        sections = value.sections.redactElements(DeviceSection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
