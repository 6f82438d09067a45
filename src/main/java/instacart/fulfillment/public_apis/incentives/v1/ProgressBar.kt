/*
 * Models a progress bar as a proto3 message with a float progress value and a fill colour and
 * background colour, both IDSColor. Each field is left off the wire when it holds its default (0f
 * or IDS_COLOR_UNKNOWN). Decoding fills in those defaults for any tag that is absent. The size and
 * encode methods must agree on which fields are skipped, because the byte count from encodedSize
 * has to match what encode writes. Enum numbers unknown to IDSColor are not lost. They are kept in
 * unknownFields and written back out.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import okio.ByteString

/**
 * Progress is not range-checked, so any float, including negatives or values above 1, is stored
 * and sent as given.
 */
class ProgressBar(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val progress: Float = 0f,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 2,
  )
  val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressBar, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProgressBar) return false
    if (unknownFields != other.unknownFields) return false
    // Float is compared with IEEE rules here, so two different instances both holding NaN are
    // unequal, while 0f and -0f compare equal.
    if (progress != other.progress) return false
    if (color != other.color) return false
    return background_color == other.background_color
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Same lazy caching as the base hash field: 0 means not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + progress.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + background_color.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the wire form, all three fields are always printed, so a default bar still shows
    // progress=0.0 and both colours.
    result += """progress=$progress"""
    result += """color=$color"""
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "ProgressBar{", separator = ", ", postfix = "}")
  }

  fun copy(
    progress: Float = this.progress,
    color: IDSColor = this.color,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): ProgressBar = ProgressBar(progress, color, background_color, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProgressBar> = object : ProtoAdapter<ProgressBar>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProgressBar::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.ProgressBar", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      override fun encodedSize(`value`: ProgressBar): Int {
        var size = value.unknownFields.size
        // The boxed equals treats -0f as different from 0f, so a progress of -0f is still counted
        // and written. Only a positive zero is skipped.
        if (!value.progress.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.progress)
        if (value.color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.color)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(3, value.background_color)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProgressBar) {
        // Fields are written in tag order 1, 2, 3, followed by the preserved unknown bytes. Each
        // condition matches the one in encodedSize.
        if (!value.progress.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.progress)
        if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
            value.color)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ProgressBar) {
        // Written first because the reverse writer fills from the end, so the bytes still come out
        // with fields 1, 2, 3 and then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
        if (value.color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
            value.color)
        if (!value.progress.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.progress)
      }

      override fun decode(reader: ProtoReader): ProgressBar {
        // Locals start at the defaults so that missing tags decode to them. If a tag repeats, the
        // last value read wins.
        var progress: Float = 0f
        var color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> progress = ProtoAdapter.FLOAT.decode(reader)
            // An unrecognised enum number leaves the field at its default and saves the raw varint
            // as an unknown field. For example, colour number 999 decodes as IDS_COLOR_UNKNOWN,
            // but 999 is re-emitted under tag 2 when encoded.
            2 -> try {
              color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled the same way as tag 2, so an unknown background colour number is also
            // preserved rather than dropped.
            3 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProgressBar(
          progress = progress,
          color = color,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // None of the three fields is marked for redaction, so they are all kept and only the
      // unknown bytes are cleared.
      override fun redact(`value`: ProgressBar): ProgressBar = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
