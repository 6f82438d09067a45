/*
 * A protobuf response holding a route-preference screen: an optional title, description text, a
 * banner, a repeated list of switcher rows, an editable flag, a help-center deeplink and an
 * action. The constructor stores each field, and the switcher rows pass through immutableCopyOf
 * before they are kept. The companion ADAPTER sizes, encodes forward and in reverse, decodes and
 * redacts. Its size method and both encoders must visit the same tags and skip the same defaults,
 * or the computed length will not match the bytes written. equals, hashCode and toString cover
 * every field plus the unknown-field bytes, and the hash is stored on the base Message after its
 * first computation.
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
import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction

import okio.ByteString

class GetComplianceRoutePreferencesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val description: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.compliance.v1.CalloutBanner#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val banner: CalloutBanner? = null,
  switcher_rows: List<RoutePreferenceSwitcherRow> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val editable: Boolean = false,
  /**
   * Help center deeplink.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "helpCenterDeeplink",
    schemaIndex = 5,
  )
  val help_center_deeplink: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction#ADAPTER",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val action: DeeplinkAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetComplianceRoutePreferencesResponse,
    Nothing>(ADAPTER, unknownFields) {
  /**
   * The property is declared in the body, not in the constructor, so that the raw argument goes
   * through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.compliance.v1.RoutePreferenceSwitcherRow#ADAPTER",
    jsonName = "switcherRows",
    schemaIndex = 3,
    label = WireField.Label.REPEATED,
  )
  val switcher_rows: List<RoutePreferenceSwitcherRow> = immutableCopyOf("switcher_rows",
      switcher_rows)

  /**
   * Always throws, so a modified instance has to come from copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(editable = true) changes only that flag
   * and keeps every other field, including unknownFields.
   */
  fun copy(
    title: String? = this.title,
    description: IDSText? = this.description,
    banner: CalloutBanner? = this.banner,
    switcher_rows: List<RoutePreferenceSwitcherRow> = this.switcher_rows,
    editable: Boolean = this.editable,
    help_center_deeplink: String? = this.help_center_deeplink,
    action: DeeplinkAction? = this.action,
    unknownFields: ByteString = this.unknownFields
  ): GetComplianceRoutePreferencesResponse = GetComplianceRoutePreferencesResponse(
    title = title,
    description = description,
    banner = banner,
    switcher_rows = switcher_rows,
    editable = editable,
    help_center_deeplink = help_center_deeplink,
    action = action,
    unknownFields = unknownFields
  )

  /**
   * Unknown bytes are compared first, then each field in tag order. The switcher_rows comparison
   * uses List equality, so the same rows in a different order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetComplianceRoutePreferencesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (banner != other.banner) return false
    if (switcher_rows != other.switcher_rows) return false
    if (editable != other.editable) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    if (action != other.action) return false
    return true
  }

  /**
   * A value of 0 in super.hashCode means not yet computed. If the combined hash itself works out
   * to 0, it is recomputed on every call. Null fields add 0 before each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + switcher_rows.hashCode()
      result = result * 37 + editable.hashCode()
      result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty row list are left out, but editable is always printed, so a default
   * instance prints GetComplianceRoutePreferencesResponse{editable=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (banner != null) result += """banner=$banner"""
    if (switcher_rows.isNotEmpty()) result += """switcher_rows=$switcher_rows"""
    result += """editable=$editable"""
    if (help_center_deeplink != null) result +=
        """help_center_deeplink=$help_center_deeplink"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix =
        "GetComplianceRoutePreferencesResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetComplianceRoutePreferencesResponse> = object :
        ProtoAdapter<GetComplianceRoutePreferencesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetComplianceRoutePreferencesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto"
    ) {
      // This must equal the byte count that encode produces, because length-delimited framing
      // relies on it.
      override fun encodedSize(`value`: GetComplianceRoutePreferencesResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        size += IDSText.ADAPTER.encodedSizeWithTag(2, value.description)
        size += CalloutBanner.ADAPTER.encodedSizeWithTag(3, value.banner)
        size += RoutePreferenceSwitcherRow.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.switcher_rows)
        // False is the proto3 default and is not sent. True costs 2 bytes: a one-byte key for tag
        // 5 with varint type ((5 shl 3) or 0 = 40) plus a one-byte varint 1.
        if (value.editable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.editable)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.help_center_deeplink)
        size += DeeplinkAction.ADAPTER.encodedSizeWithTag(7, value.action)
        return size
      }

      // Fields are written in ascending tag order, with the preserved unknown bytes appended last.
      override fun encode(writer: ProtoWriter, `value`: GetComplianceRoutePreferencesResponse) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        CalloutBanner.ADAPTER.encodeWithTag(writer, 3, value.banner)
        RoutePreferenceSwitcherRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.switcher_rows)
        if (value.editable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.editable)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.help_center_deeplink)
        DeeplinkAction.ADAPTER.encodeWithTag(writer, 7, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. Writing the unknown bytes first and the
      // tags in descending order therefore gives the same final byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter,
          `value`: GetComplianceRoutePreferencesResponse) {
        writer.writeBytes(value.unknownFields)
        DeeplinkAction.ADAPTER.encodeWithTag(writer, 7, value.action)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.help_center_deeplink)
        if (value.editable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.editable)
        RoutePreferenceSwitcherRow.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.switcher_rows)
        CalloutBanner.ADAPTER.encodeWithTag(writer, 3, value.banner)
        IDSText.ADAPTER.encodeWithTag(writer, 2, value.description)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // Each local starts at its default, so a tag missing from the input leaves that default in
      // place. For singular tags, a later occurrence overwrites an earlier one, so the last value
      // read wins.
      override fun decode(reader: ProtoReader): GetComplianceRoutePreferencesResponse {
        var title: String? = null
        var description: IDSText? = null
        var banner: CalloutBanner? = null
        val switcher_rows = mutableListOf<RoutePreferenceSwitcherRow>()
        var editable: Boolean = false
        var help_center_deeplink: String? = null
        var action: DeeplinkAction? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> description = IDSText.ADAPTER.decode(reader)
            3 -> banner = CalloutBanner.ADAPTER.decode(reader)
            // Each tag-4 record appends one row, keeping wire order, so rows split across several
            // records are all collected.
            4 -> switcher_rows.add(RoutePreferenceSwitcherRow.ADAPTER.decode(reader))
            5 -> editable = ProtoAdapter.BOOL.decode(reader)
            6 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> action = DeeplinkAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The token from beginMessage must be passed back here to close this message. Any tags
        // that fell to readUnknownField come back as the unknownFields bytes.
        return GetComplianceRoutePreferencesResponse(
          title = title,
          description = description,
          banner = banner,
          switcher_rows = switcher_rows,
          editable = editable,
          help_center_deeplink = help_center_deeplink,
          action = action,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each nullable field is redacted through its own adapter only when present, and null stays
      // null. Rows are redacted element by element, editable is carried over unchanged, and the
      // unknown bytes are dropped.
      override fun redact(`value`: GetComplianceRoutePreferencesResponse):
          GetComplianceRoutePreferencesResponse = value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        banner = value.banner?.let(CalloutBanner.ADAPTER::redact),
        switcher_rows = value.switcher_rows.redactElements(RoutePreferenceSwitcherRow.ADAPTER),
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        action = value.action?.let(DeeplinkAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
