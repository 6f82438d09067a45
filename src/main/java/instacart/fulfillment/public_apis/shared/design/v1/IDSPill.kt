/*
 * Defines an immutable proto3 pill message (text, selection flag, pill type, two optional icons
 * and an optional tracking event) and the adapter that turns it into protobuf bytes and back.
 * Encoding skips any field that holds its default (empty text, false, PILL_TYPE_UNKNOWN, null), so
 * such fields cost no bytes and decode back to the same defaults. Decoding accepts fields in any
 * order. Tags it does not know, and enum numbers it cannot map, are kept as unknownFields.
 * Equality, hashing and re-encoding all carry those unknownFields along, while redaction drops
 * them.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import instacart.fulfillment.public_apis.shared.analytics.v1.Tracking

import okio.ByteString

/**
 * Each property has a proto3 default, so a pill built with no arguments encodes to zero bytes
 * apart from any unknownFields passed in.
 */
class IDSPill(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val selected: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.PillType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val type: PillType = PillType.PILL_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "leadingIcon",
    schemaIndex = 3
  )
  val leading_icon: IDSIcon? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "trailingIcon",
    schemaIndex = 4
  )
  val trailing_icon: IDSIcon? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.shared.analytics.v1.Tracking#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onSelectedTrackingEvent",
    schemaIndex = 5
  )
  val on_selected_tracking_event: Tracking? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IDSPill, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")
  // Every call throws, so a changed instance must be made through copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so copy(selected = true) changes one field and
  // keeps everything else, including unknownFields.
  public fun copy(
    text: String = this.text,
    selected: Boolean = this.selected,
    type: PillType = this.type,
    leading_icon: IDSIcon? = this.leading_icon,
    trailing_icon: IDSIcon? = this.trailing_icon,
    on_selected_tracking_event: Tracking? = this.on_selected_tracking_event,
    unknownFields: ByteString = this.unknownFields
  ): IDSPill = IDSPill(text, selected, type, leading_icon, trailing_icon, on_selected_tracking_event, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSPill) return false
    // Unknown bytes are compared first. Two pills with identical visible fields but different
    // retained unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (selected != other.selected) return false
    if (type != other.type) return false
    if (leading_icon != other.leading_icon) return false
    if (trailing_icon != other.trailing_icon) return false
    if (on_selected_tracking_event != other.on_selected_tracking_event) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 marks it as not yet computed. A hash that really
    // comes out as 0 is therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + selected.hashCode()
      result = result * 37 + type.hashCode()
      // A null nested message contributes 0 before the next multiply by 37.
      result = result * 37 + (leading_icon?.hashCode() ?: 0)
      result = result * 37 + (trailing_icon?.hashCode() ?: 0)
      result = result * 37 + (on_selected_tracking_event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only text goes through sanitize. The three scalar fields always appear, while null nested
    // fields are left out entirely.
    result += """text=${sanitize(text)}"""
    result += """selected=$selected"""
    result += """type=$type"""
    if (leading_icon != null) result += """leading_icon=$leading_icon"""
    if (trailing_icon != null) result += """trailing_icon=$trailing_icon"""
    if (on_selected_tracking_event != null) result +=
        """on_selected_tracking_event=$on_selected_tracking_event"""
    return result.joinToString(prefix = "IDSPill{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IDSPill> = object : ProtoAdapter<IDSPill>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSPill::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSPill", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_pill.proto"
    ) {
      // The skip conditions here must match encode exactly. A parent writes this size as the
      // length prefix, so any mismatch would corrupt the surrounding message.
      override fun encodedSize(value: IDSPill): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.selected)
        if (value.type != PillType.PILL_TYPE_UNKNOWN) size += PillType.ADAPTER.encodedSizeWithTag(3,
            value.type)
        if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(4,
            value.leading_icon)
        if (value.trailing_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(5,
            value.trailing_icon)
        if (value.on_selected_tracking_event != null) size +=
            Tracking.ADAPTER.encodedSizeWithTag(6, value.on_selected_tracking_event)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IDSPill) {
        // Fields go out in ascending tag order 1 to 6, and the retained unknown bytes are appended
        // last.
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.selected)
        if (value.type != PillType.PILL_TYPE_UNKNOWN) PillType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.leading_icon)
        if (value.trailing_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 5,
            value.trailing_icon)
        if (value.on_selected_tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 6,
            value.on_selected_tracking_event)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards. The calls therefore run in
      // the opposite order (unknown bytes first, tag 1 last) to give the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: IDSPill) {
        writer.writeBytes(value.unknownFields)
        if (value.on_selected_tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 6,
            value.on_selected_tracking_event)
        if (value.trailing_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 5,
            value.trailing_icon)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 4, value.leading_icon)
        if (value.type != PillType.PILL_TYPE_UNKNOWN) PillType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        if (value.selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.selected)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): IDSPill {
        // Locals start at the proto3 defaults, so any tag missing from the input leaves its field
        // at the default value.
        var text: String = ""
        var selected: Boolean = false
        var type: PillType = PillType.PILL_TYPE_UNKNOWN
        var leading_icon: IDSIcon? = null
        var trailing_icon: IDSIcon? = null
        var on_selected_tracking_event: Tracking? = null
        // forEachTag reads until the message ends and returns the bytes gathered through
        // readUnknownField and addUnknownField. Those bytes become the new instance's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch assigns rather than merges, so if a tag repeats, the last occurrence
            // wins.
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> selected = ProtoAdapter.BOOL.decode(reader)
            // If the number has no PillType constant, type keeps its earlier value. The raw number
            // is stored as a varint under tag 3, so re-encoding writes it out unchanged.
            3 -> try {
              type = PillType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognized enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
            5 -> trailing_icon = IDSIcon.ADAPTER.decode(reader)
            6 -> on_selected_tracking_event = Tracking.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSPill(
          text = text,
          selected = selected,
          type = type,
          leading_icon = leading_icon,
          trailing_icon = trailing_icon,
          on_selected_tracking_event = on_selected_tracking_event,
          unknownFields = unknownFields
        )
      }

      // Text, selected and type pass through as they are. Each non-null nested message is redacted
      // by its own adapter. Unknown fields are emptied because their contents cannot be inspected.
      override fun redact(value: IDSPill): IDSPill = value.copy(
        leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
        trailing_icon = value.trailing_icon?.let(IDSIcon.ADAPTER::redact),
        on_selected_tracking_event = value.on_selected_tracking_event?.let(Tracking.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version identifier for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
