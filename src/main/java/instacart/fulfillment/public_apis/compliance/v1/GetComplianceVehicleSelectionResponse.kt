/*
 * Models a response holding an optional title and description, an optional banner, a repeated list
 * of vehicle rows, an optional string-wrapper deeplink and any unknown bytes. The companion
 * ADAPTER converts it to and from proto3 wire format. encodedSize and both encode overloads skip
 * null fields and add each present one under its tag; the forward writer goes in ascending tag
 * order, and the reverse writer calls them in descending order so the bytes come out the same.
 * decode collects fields into locals per tag and then builds the instance. hashCode caches its
 * result in the base message, and redact passes every nested value through its own adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * vehicle_rows is a plain constructor parameter so that the property declared in the body can
 * store an immutable copy rather than the caller's list.
 */
class GetComplianceVehicleSelectionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val description: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.compliance.v1.CalloutBanner#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val banner: CalloutBanner? = null,
  vehicle_rows: List<VehicleSelectionRow> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
    jsonName = "helpCenterDeeplink"
  )
  val help_center_deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetComplianceVehicleSelectionResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.compliance.v1.VehicleSelectionRow#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
    jsonName = "vehicleRows"
  )
  /**
   * Copying here means a later change to the passed list, such as the mutable list built in
   * decode, cannot alter this message.
   */
  val vehicle_rows: List<VehicleSelectionRow> = immutableCopyOf("vehicle_rows", vehicle_rows)

  /**
   * Calling this always throws; use the constructor or copy.
   */
  @Deprecated(message = "Builders are not supported in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Comparison covers the unknown bytes plus all five declared fields, and the list is compared
   * element by element.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetComplianceVehicleSelectionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (banner != other.banner) return false
    if (vehicle_rows != other.vehicle_rows) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so the hash is built once and stored; a hash
    // that happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field, so
      // field order affects the result.
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + vehicle_rows.hashCode()
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields and a non-empty list are printed. For example, with just the title set
   * the output is the class name followed by braces around the title entry alone.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (banner != null) result += """banner=$banner"""
    if (vehicle_rows.isNotEmpty()) result += """vehicle_rows=$vehicle_rows"""
    if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
    return result.joinToString(prefix = "GetComplianceVehicleSelectionResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: IDSText? = this.title,
    description: IDSText? = this.description,
    banner: CalloutBanner? = this.banner,
    vehicle_rows: List<VehicleSelectionRow> = this.vehicle_rows,
    help_center_deeplink: String? = this.help_center_deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): GetComplianceVehicleSelectionResponse = GetComplianceVehicleSelectionResponse(title, description, banner,
      vehicle_rows, help_center_deeplink, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetComplianceVehicleSelectionResponse> = object : ProtoAdapter<GetComplianceVehicleSelectionResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetComplianceVehicleSelectionResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
    ) {
      override fun encodedSize(value: GetComplianceVehicleSelectionResponse): Int {
        var size = value.unknownFields.size
        // Null singular fields add nothing, so an all-default message sizes to its unknown byte
        // count.
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
        if (value.banner != null) size += CalloutBanner.ADAPTER.encodedSizeWithTag(3, value.banner)
        // asRepeated sizes each row separately under tag 4, and an empty list adds 0.
        size += VehicleSelectionRow.ADAPTER.asRepeated().encodedSizeWithTag(4, value.vehicle_rows)
        // As a string wrapper, the deeplink is written whenever it is non-null, even when empty,
        // so an empty value stays distinct from an absent one.
        if (value.help_center_deeplink != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.help_center_deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetComplianceVehicleSelectionResponse) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.banner != null) CalloutBanner.ADAPTER.encodeWithTag(writer, 3, value.banner)
        VehicleSelectionRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vehicle_rows)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.help_center_deeplink)
        // Unknown bytes follow all known fields, which matches what the reverse overload produces.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetComplianceVehicleSelectionResponse) {
        // The reverse writer fills its buffer from the end, so unknown bytes are written first and
        // fields then go in descending tag order; this gives the same final layout as the forward
        // encoder.
        writer.writeBytes(value.unknownFields)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.help_center_deeplink)
        VehicleSelectionRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vehicle_rows)
        if (value.banner != null) CalloutBanner.ADAPTER.encodeWithTag(writer, 3, value.banner)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): GetComplianceVehicleSelectionResponse {
        var title: IDSText? = null
        var description: IDSText? = null
        var banner: CalloutBanner? = null
        var help_center_deeplink: String? = null
        // Each tag-4 occurrence appends one row, while a repeated singular tag simply overwrites
        // its local with the later value.
        val vehicle_rows = mutableListOf<VehicleSelectionRow>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = IDSText.ADAPTER.decode(reader)
            2 -> description = IDSText.ADAPTER.decode(reader)
            3 -> banner = CalloutBanner.ADAPTER.decode(reader)
            // Rows keep their wire order, so encoding again writes them back in the same sequence.
            4 -> vehicle_rows.add(VehicleSelectionRow.ADAPTER.decode(reader))
            5 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetComplianceVehicleSelectionResponse(
          title = title,
          description = description,
          banner = banner,
          vehicle_rows = vehicle_rows,
          help_center_deeplink = help_center_deeplink,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements are redacted by their own adapters, null fields stay
      // null, and the unknown bytes are cleared.
      override fun redact(value: GetComplianceVehicleSelectionResponse): GetComplianceVehicleSelectionResponse = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        banner = value.banner?.let(CalloutBanner.ADAPTER::redact),
        vehicle_rows = value.vehicle_rows.redactElements(VehicleSelectionRow.ADAPTER),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
