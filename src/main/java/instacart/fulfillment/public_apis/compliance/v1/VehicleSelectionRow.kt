/*
 * Holds one row of a vehicle selection list as an immutable proto3 message and converts it to and
 * from the protobuf wire format through the Wire library. Reading and writing go through the
 * companion ADAPTER: decode collects tags into locals and builds an instance, while encodedSize
 * and the two encode methods write only fields that differ from their defaults. Fields it does not
 * recognise are kept as raw bytes in unknownFields and written back out, so they survive a round
 * trip. The hash code is cached in the base Message once computed.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, so an empty vehicle_id, a null message or a false flag is never
 * written and reads back as that same default.
 */
class VehicleSelectionRow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "vehicleId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val vehicle_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val subtitle: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val image: IDSImage? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSelected",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val is_selected: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val editable: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleSelectionRow, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must build changed instances with copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to this instance's value, so copy(is_selected = true) changes only
   * that flag and carries unknownFields over unchanged.
   */
  fun copy(
    vehicle_id: String = this.vehicle_id,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    image: IDSImage? = this.image,
    is_selected: Boolean = this.is_selected,
    editable: Boolean = this.editable,
    unknownFields: ByteString = this.unknownFields
  ): VehicleSelectionRow = VehicleSelectionRow(vehicle_id, title, subtitle, image, is_selected,
      editable, unknownFields)

  /**
   * Unknown bytes count toward equality, so two rows with identical known fields differ if one
   * carries unrecognised data. The nested IDSText and IDSImage values are compared through their
   * own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleSelectionRow) return false
    if (unknownFields != other.unknownFields) return false
    if (vehicle_id != other.vehicle_id) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (image != other.image) return false
    if (is_selected != other.is_selected) return false
    if (editable != other.editable) return false
    return true
  }

  /**
   * A cached value of 0 is treated as "not yet computed", so a row whose hash really works out to
   * 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 standing in for a null
      // message.
      result = result * 37 + vehicle_id.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + is_selected.hashCode()
      result = result * 37 + editable.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null messages are left out, but vehicle_id and both flags always appear. A default row prints
   * as VehicleSelectionRow{vehicle_id=..., is_selected=false, editable=false}, where vehicle_id
   * shows whatever sanitize returns for the empty string.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """vehicle_id=${sanitize(vehicle_id)}"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (image != null) result += """image=$image"""
    result += """is_selected=$is_selected"""
    result += """editable=$editable"""
    return result.joinToString(prefix = "VehicleSelectionRow{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Encodes the row as a length-delimited message under the given type URL, using proto3 rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VehicleSelectionRow> = object :
        ProtoAdapter<VehicleSelectionRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleSelectionRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.VehicleSelectionRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
    ) {
      // Must skip exactly the fields that encode skips, or the size will not match the bytes
      // written. For example, vehicle_id "ab" with is_selected true gives 4 bytes (key, length and
      // two characters) plus 2 bytes (key and value) for the flag, for 6 in total.
      override fun encodedSize(value: VehicleSelectionRow): Int {
        var size = value.unknownFields.size
        if (value.vehicle_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.vehicle_id)
        if (value.title != null)
            size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null)
            size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        if (value.image != null)
            size += IDSImage.ADAPTER.encodedSizeWithTag(4, value.image)
        if (value.is_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.is_selected)
        if (value.editable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.editable)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: VehicleSelectionRow) {
        if (value.vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vehicle_id)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4, value.image)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_selected)
        if (value.editable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.editable)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so the same steps run in reverse
      // order to produce the byte layout of the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: VehicleSelectionRow) {
        writer.writeBytes(value.unknownFields)
        if (value.editable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.editable)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_selected)
        if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 4, value.image)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vehicle_id)
      }

      // The locals start at the field defaults, so any tag missing from the input leaves its field
      // at that default.
      override fun decode(reader: ProtoReader): VehicleSelectionRow {
        var vehicle_id: String = ""
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var image: IDSImage? = null
        var is_selected: Boolean = false
        var editable: Boolean = false
        // If a tag appears more than once, the last value read replaces the earlier ones, nested
        // messages included. forEachTag returns the bytes gathered by readUnknownField for
        // unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vehicle_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            4 -> image = IDSImage.ADAPTER.decode(reader)
            5 -> is_selected = ProtoAdapter.BOOL.decode(reader)
            6 -> editable = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleSelectionRow(
          vehicle_id = vehicle_id,
          title = title,
          subtitle = subtitle,
          image = image,
          is_selected = is_selected,
          editable = editable,
          unknownFields = unknownFields
        )
      }

      // Nested text and image messages are redacted by their own adapters and unknown bytes are
      // dropped. vehicle_id and both flags are kept as they are.
      override fun redact(value: VehicleSelectionRow): VehicleSelectionRow = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        image = value.image?.let(IDSImage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
