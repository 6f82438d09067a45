/*
 * Models the response carrying four optional nested messages (status, configuration, dashboard and
 * orientation) at tags 1 to 4, plus any unrecognized bytes. The companion ADAPTER converts between
 * this class and wire bytes. Its decode fills one local per tag and builds the instance once the
 * message ends, while both encode paths and encodedSize hand each field to that field's own
 * adapter. A null field is simply absent from the output, and redact, equals, hashCode and
 * toString each walk the same four fields.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each field is nullable with a null default. A null value is left out when encoding, and a field
 * stays null when decoding finds no such tag.
 */
public class GetGoOnlineDashboardResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineStatus#ADAPTER",
    jsonName = "onlineStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val online_status: OnlineStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineConfiguration#ADAPTER",
    jsonName = "onlineConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val online_config: OnlineConfiguration? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineDashboard#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val dashboard: GoOnlineDashboard? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineOrientation#ADAPTER",
    jsonName = "goOnlineOrientation",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val go_online_orientation: GoOnlineOrientation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoOnlineDashboardResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; "
      + "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoOnlineDashboardResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (online_status != other.online_status) return false
    if (online_config != other.online_config) return false
    if (dashboard != other.dashboard) return false
    if (go_online_orientation != other.go_online_orientation) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so a message
    // whose real hash is 0 is recomputed on every call. Fields are folded in tag order as
    // result*37 + next, and a null field adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + online_status.hashCode()
      result = result * 37 + online_config.hashCode()
      result = result * 37 + dashboard.hashCode()
      result = result * 37 + go_online_orientation.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed. A response with just dashboard set prints
    // GetGoOnlineDashboardResponse{dashboard=...}, and one with none set prints
    // GetGoOnlineDashboardResponse{}.
    if (online_status != null) result += """online_status=$online_status"""
    if (online_config != null) result += """online_config=$online_config"""
    if (dashboard != null) result += """dashboard=$dashboard"""
    if (go_online_orientation != null) result += """go_online_orientation=$go_online_orientation"""
    return result.joinToString(prefix = "GetGoOnlineDashboardResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    online_status: OnlineStatus? = this.online_status,
    online_config: OnlineConfiguration? = this.online_config,
    dashboard: GoOnlineDashboard? = this.dashboard,
    go_online_orientation: GoOnlineOrientation? = this.go_online_orientation,
    unknownFields: ByteString = this.unknownFields,
  ): GetGoOnlineDashboardResponse = GetGoOnlineDashboardResponse(
    online_status = online_status,
    online_config = online_config,
    dashboard = dashboard,
    go_online_orientation = go_online_orientation,
    unknownFields = unknownFields,
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoOnlineDashboardResponse> = object :
        ProtoAdapter<GetGoOnlineDashboardResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGoOnlineDashboardResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      // Each encodedSizeWithTag call returns 0 for a null field. The total is therefore the
      // unknown bytes plus the tag, length prefix and body of each present field.
      public override fun encodedSize(value: GetGoOnlineDashboardResponse): Int {
        var size = value.unknownFields.size
        size += OnlineStatus.ADAPTER.encodedSizeWithTag(1, value.online_status)
        size += OnlineConfiguration.ADAPTER.encodedSizeWithTag(2, value.online_config)
        size += GoOnlineDashboard.ADAPTER.encodedSizeWithTag(3, value.dashboard)
        size += GoOnlineOrientation.ADAPTER.encodedSizeWithTag(4, value.go_online_orientation)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetGoOnlineDashboardResponse) {
        // Fields go out in ascending tag order, with the retained unknown bytes last.
        OnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.online_status)
        OnlineConfiguration.ADAPTER.encodeWithTag(writer, 2, value.online_config)
        GoOnlineDashboard.ADAPTER.encodeWithTag(writer, 3, value.dashboard)
        GoOnlineOrientation.ADAPTER.encodeWithTag(writer, 4, value.go_online_orientation)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetGoOnlineDashboardResponse) {
        // ReverseProtoWriter builds its output from the end backwards, so these steps run in the
        // opposite order. The result has the same byte layout as the forward encode: tags 1 to 4,
        // then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        GoOnlineOrientation.ADAPTER.encodeWithTag(writer, 4, value.go_online_orientation)
        GoOnlineDashboard.ADAPTER.encodeWithTag(writer, 3, value.dashboard)
        OnlineConfiguration.ADAPTER.encodeWithTag(writer, 2, value.online_config)
        OnlineStatus.ADAPTER.encodeWithTag(writer, 1, value.online_status)
      }

      public override fun decode(reader: ProtoReader): GetGoOnlineDashboardResponse {
        var online_status: OnlineStatus? = null
        var online_config: OnlineConfiguration? = null
        var dashboard: GoOnlineDashboard? = null
        var go_online_orientation: GoOnlineOrientation? = null
        val token = reader.beginMessage()
        // Reads tags until nextTag returns -1. If a tag appears more than once, the later value
        // replaces the earlier one rather than being merged with it.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> online_status = OnlineStatus.ADAPTER.decode(reader)
            2 -> online_config = OnlineConfiguration.ADAPTER.decode(reader)
            3 -> dashboard = GoOnlineDashboard.ADAPTER.decode(reader)
            4 -> go_online_orientation = GoOnlineOrientation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown tags read inside the loop are collected here, and this call also closes the
        // message opened by beginMessage.
        return GetGoOnlineDashboardResponse(
          online_status = online_status,
          online_config = online_config,
          dashboard = dashboard,
          go_online_orientation = go_online_orientation,
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Each present nested message is passed through its own adapter's redact, nulls stay null,
      // and the unknown bytes are dropped. Redaction therefore reaches the whole tree of nested
      // messages.
      public override fun redact(value: GetGoOnlineDashboardResponse): GetGoOnlineDashboardResponse = value.copy(
        online_status = value.online_status?.let(OnlineStatus.ADAPTER::redact),
        online_config = value.online_config?.let(OnlineConfiguration.ADAPTER::redact),
        dashboard = value.dashboard?.let(GoOnlineDashboard.ADAPTER::redact),
        go_online_orientation = value.go_online_orientation?.let(GoOnlineOrientation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
