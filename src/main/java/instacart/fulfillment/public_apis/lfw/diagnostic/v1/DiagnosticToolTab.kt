/*
 * Models one diagnostic tool tab as a proto3 message and converts it to and from its binary form.
 * A tab has a type, a title, an optional refresh time, a list of status boxes and an optional
 * banner, and it also keeps any field numbers it does not recognize. The companion ADAPTER does
 * the work: decode builds an instance tag by tag, and encodedSize and both encode methods skip a
 * field under the same conditions, so the computed size matches the bytes written. redact makes a
 * copy that drops unknownFields and redacts the nested messages. hashCode stores its result in the
 * base class after the first call.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.Banner
import okio.ByteString

public class DiagnosticToolTab(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolTabType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: DiagnosticToolTabType = DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "lastRefreshTime",
    schemaIndex = 2,
  )
  public val last_refresh_time: String? = null,
  status_boxes: List<StatusBox> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.Banner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val banner: Banner? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DiagnosticToolTab, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.StatusBox#ADAPTER",
    jsonName = "statusBoxes",
    schemaIndex = 3,
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument is not stored directly; it goes through immutableCopyOf, and equals,
   * hashCode, toString and the adapter all read this property instead.
   */
  public val status_boxes: List<StatusBox> = immutableCopyOf("status_boxes", status_boxes)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws; to change a field, call copy with named arguments.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two tabs are equal only if their unknown bytes match and every declared field matches; the
   * lists are compared element by element, in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiagnosticToolTab) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (last_refresh_time != other.last_refresh_time) return false
    if (status_boxes != other.status_boxes) return false
    if (banner != other.banner) return false
    return true
  }

  /**
   * Zero in super.hashCode means not yet computed, so a hash that really comes out as 0 is
   * recomputed on every call. Each step multiplies the running value by 37 and adds the next
   * field's hash, and a null field adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (last_refresh_time?.hashCode() ?: 0)
      result = result * 37 + status_boxes.hashCode()
      result = result * 37 + (banner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * type and title always appear, and title passes through sanitize. The other fields appear only
   * when they are set or not empty, so a tab with only a type and a title prints as
   * DiagnosticToolTab{type=…, title=…}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """title=${sanitize(title)}"""
    if (last_refresh_time != null) result += """last_refresh_time=$last_refresh_time"""
    if (status_boxes.isNotEmpty()) result += """status_boxes=$status_boxes"""
    if (banner != null) result += """banner=$banner"""
    return result.joinToString(prefix = "DiagnosticToolTab{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, and the result goes back through the
   * constructor, so status_boxes is passed through immutableCopyOf again.
   */
  public fun copy(
    type: DiagnosticToolTabType = this.type,
    title: String = this.title,
    last_refresh_time: String? = this.last_refresh_time,
    status_boxes: List<StatusBox> = this.status_boxes,
    banner: Banner? = this.banner,
    unknownFields: ByteString = this.unknownFields,
  ): DiagnosticToolTab = DiagnosticToolTab(type, title, last_refresh_time, status_boxes, banner,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DiagnosticToolTab> = object : ProtoAdapter<DiagnosticToolTab>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiagnosticToolTab::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolTab", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      // These conditions must match encode. type is skipped when it is UNKNOWN, and title is
      // skipped when it is empty. last_refresh_time counts whenever it is non-null, even if it is
      // empty, because the wrapper type separates absent from empty. An empty status_boxes list
      // adds 0.
      public override fun encodedSize(`value`: DiagnosticToolTab): Int {
        var size = value.unknownFields.size
        if (value.type != DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN)
            size += DiagnosticToolTabType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.last_refresh_time != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.last_refresh_time)
        size += StatusBox.ADAPTER.asRepeated().encodedSizeWithTag(4, value.status_boxes)
        if (value.banner != null) size += Banner.ADAPTER.encodedSizeWithTag(5, value.banner)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DiagnosticToolTab) {
        if (value.type != DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN)
            DiagnosticToolTabType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.last_refresh_time != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.last_refresh_time)
        StatusBox.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.status_boxes)
        if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 5, value.banner)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in from tag 5 down to tag 1 after the
      // unknown bytes. The finished output then reads tags 1 to 5 followed by the unknown bytes,
      // as the forward encode does.
      public override fun encode(writer: ReverseProtoWriter, `value`: DiagnosticToolTab) {
        writer.writeBytes(value.unknownFields)
        if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 5, value.banner)
        StatusBox.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.status_boxes)
        if (value.last_refresh_time != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.last_refresh_time)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.type != DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN)
            DiagnosticToolTabType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each local starts at the value a missing field should have, so a field absent from the
      // input keeps that default.
      public override fun decode(reader: ProtoReader): DiagnosticToolTab {
        var type: DiagnosticToolTabType = DiagnosticToolTabType.DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN
        var title: String = ""
        var last_refresh_time: String? = null
        val status_boxes = mutableListOf<StatusBox>()
        var banner: Banner? = null
        // forEachTag returns the bytes that the else branch collects with readUnknownField, and
        // those bytes are stored as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the enum number has no constant, for example 7, the number is kept as an unknown
            // varint field and type keeps its previous value. Encoding the tab later writes the 7
            // back out.
            1 -> try {
              type = DiagnosticToolTabType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2, 3 or 5 occurs more than once, each later value replaces the earlier one.
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> last_refresh_time = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each tag-4 record adds one element, so the list keeps the order in which the
            // elements arrived.
            4 -> status_boxes.add(StatusBox.ADAPTER.decode(reader))
            5 -> banner = Banner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiagnosticToolTab(
          type = type,
          title = title,
          last_refresh_time = last_refresh_time,
          status_boxes = status_boxes,
          banner = banner,
          unknownFields = unknownFields
        )
      }

      // type and title are copied unchanged. The refresh time and the nested messages pass through
      // their own adapters' redact, and unknownFields is cleared.
      public override fun redact(`value`: DiagnosticToolTab): DiagnosticToolTab = value.copy(
        last_refresh_time = value.last_refresh_time?.let(ProtoAdapter.STRING_VALUE::redact),
        status_boxes = value.status_boxes.redactElements(StatusBox.ADAPTER),
        banner = value.banner?.let(Banner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
