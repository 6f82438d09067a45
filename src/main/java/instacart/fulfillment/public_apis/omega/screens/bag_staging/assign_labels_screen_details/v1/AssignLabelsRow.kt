/*
 * Holds a row with an optional icon and a title as a proto3 message, keeping unrecognised field
 * bytes. Unlike the title, the icon uses null to mean absent rather than a default value. The
 * companion ADAPTER encodes a field only when it is non-null or non-empty, and decode rebuilds the
 * row from whichever tags are present. Equality and hashing include the unknown bytes. redact
 * keeps the title, redacts the icon and drops the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon

import okio.ByteString

/**
 * Row with an optional icon and a title.
 */
public class AssignLabelsRow(
  icon: IDSIcon? = null,
  title: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AssignLabelsRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * The icon is a nested message, so null here means tag 1 is not written at all. Decoding without
   * tag 1 gives null.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val icon: IDSIcon? = icon

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * An empty title is omitted from the output and comes back as "" after decoding.
   */
  public val title: String = title

  /**
   * Arguments left out keep their current values. For example, copy(title = "B") keeps the same
   * icon and unknown bytes.
   */
  public fun copy(
    icon: IDSIcon? = this.icon,
    title: String = this.title,
    unknownFields: ByteString = this.unknownFields
  ): AssignLabelsRow = AssignLabelsRow(icon, title, unknownFields)


  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Rows with equal icon and title but different unrecognised bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignLabelsRow) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (title != other.title) return false
    return true
  }

  /**
   * A null icon contributes 0 through Kotlin's nullable hashCode. The cached value is recomputed
   * on each call when the real hash is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + title.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A null icon is left out of the text, the title is always shown after sanitize, and unknown
   * bytes never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    result += """title=${sanitize(title)}"""
    return result.joinToString(prefix = "AssignLabelsRow{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignLabelsRow> = object : ProtoAdapter<AssignLabelsRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignLabelsRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
    ) {
      // The skips here match both encode methods, so the computed size agrees with the bytes
      // actually written.
      override fun encodedSize(value: AssignLabelsRow): Int {
        var size = value.unknownFields.size
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AssignLabelsRow) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        writer.writeBytes(value.unknownFields)
      }

      // Writing runs backwards: the unknown bytes first, then title, then icon, so the final order
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AssignLabelsRow) {
        writer.writeBytes(value.unknownFields)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): AssignLabelsRow {
        var icon: IDSIcon? = null
        var title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier icon rather than combining with it.
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignLabelsRow(
          icon = icon,
          title = title,
          unknownFields = unknownFields
        )
      }

      // A null icon stays null. Otherwise it is replaced by IDSIcon's redacted form, and the title
      // is left unchanged.
      override fun redact(value: AssignLabelsRow): AssignLabelsRow = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
