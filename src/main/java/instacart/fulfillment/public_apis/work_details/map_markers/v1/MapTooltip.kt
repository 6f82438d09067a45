/*
 * Holds an immutable proto3 tooltip with an optional IDSText title at tag 1 and an IDSColor
 * background at tag 5, and converts it to and from protobuf bytes through the companion ADAPTER. A
 * field at its proto3 default (a null title or IDS_COLOR_UNKNOWN) is skipped by both the size and
 * the encode step, so a tooltip holding only defaults encodes to just its unknown bytes. Decoding
 * starts from those defaults and overwrites them as tags arrive. A colour number this build does
 * not recognise is kept as an unknown varint instead of failing. redact clears the unknown bytes
 * and redacts the title, but leaves the colour as it is.
 */
package instacart.fulfillment.public_apis.work_details.map_markers.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

public class MapTooltip(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 1,
  )
  val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MapTooltip, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MapTooltip) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (background_color != other.background_color) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null title adds 0 here, so two untitled tooltips that match in their other fields hash
      // the same.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + background_color.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += "title=$title"
    // Unlike title, the colour is always printed, even when it is IDS_COLOR_UNKNOWN.
    result += "background_color=$background_color"
    return result.joinToString(prefix = "MapTooltip{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    title: IDSText? = this.title,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): MapTooltip = MapTooltip(title, background_color, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MapTooltip> = object : ProtoAdapter<MapTooltip>(
      FieldEncoding.LENGTH_DELIMITED, 
      MapTooltip::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.map_markers.v1.MapTooltip", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/map_markers/v1/map_markers.proto"
    ) {
      public override fun encodedSize(`value`: MapTooltip): Int {
        var size = value.unknownFields.size
        if (value.title != null) {
          size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        }
        // encodedSize must skip exactly the fields that encode skips. If it counted the default
        // colour, the length prefix a parent message writes would not match the bytes actually
        // written.
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) {
          size += IDSColor.ADAPTER.encodedSizeWithTag(5, value.background_color)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MapTooltip): Unit {
        if (value.title != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) {
          IDSColor.ADAPTER.encodeWithTag(writer, 5, value.background_color)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so the unknown bytes go in first and
      // the title last. This gives the same byte order as the forward encode: title, colour,
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: MapTooltip): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) {
          IDSColor.ADAPTER.encodeWithTag(writer, 5, value.background_color)
        }
        if (value.title != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        }
      }

      public override fun decode(reader: ProtoReader): MapTooltip {
        var title: IDSText? = null
        // If tag 5 never appears, the colour stays IDS_COLOR_UNKNOWN. A missing colour and an
        // explicit IDS_COLOR_UNKNOWN therefore decode to the same value.
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A plain assignment, so if tag 1 appears more than once, the last title read replaces
            // the earlier ones.
            1 -> title = IDSText.ADAPTER.decode(reader)
            // Unrecognized enum values are kept as unknown fields.
            5 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number goes into unknownFields under tag 5 while background_color keeps
              // its default. Re-encoding then writes that number back after the known fields, so
              // the value is not lost.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MapTooltip(
          title = title,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Because copy keeps background_color by default, the colour passes through unchanged. A
      // null title stays null, and a non-null title is replaced by the result of
      // IDSText.ADAPTER.redact.
      public override fun redact(`value`: MapTooltip): MapTooltip = value.copy(
        title = value.title?.run { IDSText.ADAPTER.redact(this) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
