/*
 * Holds a proto3 progress bar message made of a repeated list of ProgressBarItem, a background
 * color and an optional, deprecated OrientationCoachmark, with a Wire adapter for reading, writing
 * and redacting it. Nested values are handled by the ProgressBarItem, IDSColor and
 * OrientationCoachmark adapters instead of being encoded here. encodedSize, both encode methods
 * and decode must agree on tags 1 to 3 and on which defaults are skipped.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import okio.ByteString

class ProgressBar(
  items: List<ProgressBarItem> = emptyList(),
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "backgroundColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrientationCoachmark#ADAPTER",
    jsonName = "orientationCoachmark",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @Deprecated(message = "orientation_coachmark is deprecated")
  val orientation_coachmark: OrientationCoachmark? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressBar, Nothing>(ADAPTER, unknownFields) {
  /**
   * items is declared in the body, not the constructor, so its stored value comes from
   * immutableCopyOf of the argument; copy and decode both pass their lists through this same path.
   */
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ProgressBarItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val items: List<ProgressBarItem> = immutableCopyOf("items", items)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProgressBar) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    if (background_color != other.background_color) return false
    if (orientation_coachmark != other.orientation_coachmark) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field with 0 as not yet computed; a null
   * orientation_coachmark adds 0, since Kotlin's hashCode on a null reference returns 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + background_color.hashCode()
      result = result * 37 + orientation_coachmark.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints items only when non-empty and orientation_coachmark only when set, but always prints
   * background_color, even at IDS_COLOR_UNKNOWN.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (items.isNotEmpty()) result += """items=$items"""
    result += """background_color=$background_color"""
    orientation_coachmark?.let { result += """orientation_coachmark=$it""" }
    return result.joinToString(prefix = "ProgressBar{", separator = ", ", postfix = "}")
  }

  fun copy(
    items: List<ProgressBarItem> = this.items,
    background_color: IDSColor = this.background_color,
    orientation_coachmark: OrientationCoachmark? = this.orientation_coachmark,
    unknownFields: ByteString = this.unknownFields,
  ): ProgressBar = ProgressBar(items, background_color, orientation_coachmark, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProgressBar> = object : ProtoAdapter<ProgressBar>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProgressBar::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ProgressBar", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // The repeated adapter sizes each item with its own tag 1 key and length prefix, so an empty
      // list adds nothing; two items of 5 bytes each add 2 × (1 + 1 + 5) = 14 bytes. The null and
      // color checks must match encode.
      override fun encodedSize(value: ProgressBar): Int {
        var size = value.unknownFields.size
        size += ProgressBarItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            size += IDSColor.ADAPTER.encodedSizeWithTag(2, value.background_color)
        if (value.orientation_coachmark != null)
            size += OrientationCoachmark.ADAPTER.encodedSizeWithTag(3,
            value.orientation_coachmark)
        return size
      }

      // The deprecated coachmark is still written whenever it is set, so readers that use it keep
      // receiving it.
      override fun encode(writer: ProtoWriter, value: ProgressBar) {
        ProgressBarItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        if (value.orientation_coachmark != null)
            OrientationCoachmark.ADAPTER.encodeWithTag(writer, 3, value.orientation_coachmark)
        writer.writeBytes(value.unknownFields)
      }

      // Same fields as the forward encode but written last to first, since ReverseProtoWriter
      // builds its output from the end; items therefore still come first in the final bytes.
      override fun encode(writer: ReverseProtoWriter, value: ProgressBar) {
        writer.writeBytes(value.unknownFields)
        if (value.orientation_coachmark != null)
            OrientationCoachmark.ADAPTER.encodeWithTag(writer, 3, value.orientation_coachmark)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        ProgressBarItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ProgressBar {
        val items = mutableListOf<ProgressBarItem>()
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var orientation_coachmark: OrientationCoachmark? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Items are appended in the order their tag 1 entries appear, even with other tags
            // between them; with no tag 1 the list stays empty.
            1 -> items.add(ProgressBarItem.ADAPTER.decode(reader))
            2 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 3 replaces the earlier coachmark instead of merging with it.
            3 -> orientation_coachmark = OrientationCoachmark.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProgressBar(
          items = items,
          background_color = background_color,
          orientation_coachmark = orientation_coachmark,
          unknownFields = unknownFields
        )
      }

      // Runs each item and the coachmark, when present, through their own adapters' redact, then
      // drops unknown fields; background_color is kept unchanged.
      override fun redact(value: ProgressBar): ProgressBar = value.copy(
        items = value.items.redactElements(ProgressBarItem.ADAPTER),
        orientation_coachmark = value.orientation_coachmark?.let(OrientationCoachmark.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
