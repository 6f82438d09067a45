/*
 * Models a proto3 response holding a list of zones (numeric id, name, optional outline text) and
 * an optional pair of outline colors, and converts it to and from protobuf bytes with Wire. Each
 * message class is immutable and keeps any bytes it could not map to a field in unknownFields. The
 * companion ADAPTER of each class does the encoding, decoding and redaction: the outer adapter
 * delegates to Zone.ADAPTER and OutlineConfig.ADAPTER, and Zone's adapter delegates to
 * ZoneOutline.ADAPTER. Fields at their default (0, "", IDS_COLOR_UNKNOWN, null or an empty list)
 * are never written, so they read back as that same default.
 */
package instacart.fulfillment.public_apis.lfw.opportunities.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

import okio.ByteString

/**
 * Top-level message; a null highlighted_outline_config means tag 2 was absent, and an empty zones
 * list means no tag 1 entries were present.
 */
public class GetOpportunitiesZonesResponse(
  zones: List<Zone> = emptyList(),
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse${'$'}OutlineConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "highlightedOutlineConfig",
    schemaIndex = 1,
  )
  public val highlighted_outline_config: OutlineConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOpportunitiesZonesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse${'$'}Zone#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the constructor argument into an unmodifiable list, so the decoder's mutable list or a
   * caller's list cannot change this message afterwards.
   */
  public val zones: List<Zone> = immutableCopyOf("zones", zones)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two responses with the same zones and config but
   * different preserved unknown bytes are not equal; zones compare element by element through
   * Zone.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOpportunitiesZonesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (zones != other.zones) return false
    if (highlighted_outline_config != other.highlighted_outline_config) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash really comes out as 0 is recomputed on each call. With unknownFields hash
   * u, zones hash z and config hash c, the result is (u*37 + z)*37 + c, with c taken as 0 when the
   * config is null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + zones.hashCode()
      result = result * 37 + (highlighted_outline_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty zones and a null config are left out, so a default instance prints as
   * GetOpportunitiesZonesResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (zones.isNotEmpty()) result += """zones=$zones"""
    highlighted_outline_config?.let { result += """highlighted_outline_config=$it""" }
    return result.joinToString(prefix = "GetOpportunitiesZonesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the zones argument is copied again; the Zone objects
   * themselves are shared, not copied.
   */
  public fun copy(
    zones: List<Zone> = this.zones,
    highlighted_outline_config: OutlineConfig? = this.highlighted_outline_config,
    unknownFields: ByteString = this.unknownFields,
  ): GetOpportunitiesZonesResponse = GetOpportunitiesZonesResponse(zones, highlighted_outline_config,
      unknownFields)

  /**
   * One zone entry; zone_outline is null when tag 3 was absent from the bytes.
   */
  public class Zone(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "zoneId",
      schemaIndex = 0,
    )
    public val zone_id: Long = 0L,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "zoneName",
      schemaIndex = 1,
    )
    public val zone_name: String = "",
    @WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse${'$'}Zone${'$'}ZoneOutline#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "zoneOutline",
      schemaIndex = 2,
    )
    public val zone_outline: ZoneOutline? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Zone, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Zone) return false
      if (unknownFields != other.unknownFields) return false
      if (zone_id != other.zone_id) return false
      if (zone_name != other.zone_name) return false
      if (zone_outline != other.zone_outline) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + zone_id.hashCode()
        result = result * 37 + zone_name.hashCode()
        result = result * 37 + (zone_outline?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Unlike the outer toString, id and name are always printed, even at 0 and "", while a null
    // outline is left out.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """zone_id=$zone_id"""
      result += """zone_name=${sanitize(zone_name)}"""
      zone_outline?.let { result += """zone_outline=$it""" }
      return result.joinToString(prefix = "Zone{", separator = ", ", postfix = "}")
    }

    public fun copy(
      zone_id: Long = this.zone_id,
      zone_name: String = this.zone_name,
      zone_outline: ZoneOutline? = this.zone_outline,
      unknownFields: ByteString = this.unknownFields,
    ): Zone = Zone(zone_id, zone_name, zone_outline, unknownFields)

    // Holds the outline as an unparsed string; nothing here checks that it is valid GeoJSON.
    public class ZoneOutline(
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val geojson: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ZoneOutline, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZoneOutline) return false
        if (unknownFields != other.unknownFields) return false
        if (geojson != other.geojson) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + geojson.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """geojson=${sanitize(geojson)}"""
        return result.joinToString(prefix = "ZoneOutline{", separator = ", ", postfix = "}")
      }

      public fun copy(
        geojson: String = this.geojson,
        unknownFields: ByteString = this.unknownFields,
      ): ZoneOutline = ZoneOutline(geojson, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZoneOutline> = object : ProtoAdapter<ZoneOutline>(
          FieldEncoding.LENGTH_DELIMITED, 
          ZoneOutline::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse.Zone.ZoneOutline",
          PROTO_3,
          null,
          "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
        ) {
          // Must give exactly the byte count that encode writes. For geojson "{}" it is 1 key byte
          // + 1 length byte + 2 text bytes = 4, plus the size of unknownFields.
          override fun encodedSize(value: ZoneOutline): Int {
            var size = value.unknownFields.size
            if (value.geojson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.geojson)
            return size
          }

          // Known fields go first and the preserved unknown bytes are appended after them.
          override fun encode(writer: ProtoWriter, `value`: ZoneOutline) {
            if (value.geojson != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.geojson)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds the output from the end backwards, so the steps run in the
          // opposite order to the forward encode and yield the same byte sequence.
          override fun encode(writer: ReverseProtoWriter, `value`: ZoneOutline) {
            writer.writeBytes(value.unknownFields)
            if (value.geojson != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.geojson)
          }

          // Starts from the proto3 default and lets forEachTag walk each field. Unrecognised tags
          // are collected and returned as unknownFields; if tag 1 appears twice, the last value
          // wins.
          override fun decode(reader: ProtoReader): ZoneOutline {
            var geojson: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> geojson = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ZoneOutline(
              geojson = geojson,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped; geojson is kept as it is.
          override fun redact(`value`: ZoneOutline): ZoneOutline = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Zone> = object : ProtoAdapter<Zone>(
        FieldEncoding.LENGTH_DELIMITED, 
        Zone::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse.Zone",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        // Example: zone_id 5 and zone_name "A" with no outline give 2 bytes for tag 1 (key plus a
        // one-byte varint) and 3 bytes for tag 2 (key, length, text), 5 in all. A negative id
        // would take a 10-byte varint, as int64 always does in protobuf.
        override fun encodedSize(value: Zone): Int {
          var size = value.unknownFields.size
          if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.zone_id)
          if (value.zone_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.zone_name)
          // The nested outline is written length-delimited, so its own encodedSize decides both
          // its length prefix and its body.
          if (value.zone_outline != null) size += ZoneOutline.ADAPTER.encodedSizeWithTag(3, value.zone_outline)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Zone) {
          if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
          if (value.zone_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zone_name)
          if (value.zone_outline != null) ZoneOutline.ADAPTER.encodeWithTag(writer, 3,
              value.zone_outline)
          writer.writeBytes(value.unknownFields)
        }

        // Writes tags 3, 2, 1 backwards so the final bytes read 1, 2, 3 followed by unknownFields,
        // matching the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Zone) {
          writer.writeBytes(value.unknownFields)
          if (value.zone_outline != null) ZoneOutline.ADAPTER.encodeWithTag(writer, 3,
              value.zone_outline)
          if (value.zone_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zone_name)
          if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.zone_id)
        }

        override fun decode(reader: ProtoReader): Zone {
          var zone_id: Long = 0L
          var zone_name: String = ""
          var zone_outline: ZoneOutline? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> zone_id = ProtoAdapter.INT64.decode(reader)
              2 -> zone_name = ProtoAdapter.STRING.decode(reader)
              // A second tag 3 replaces the earlier outline rather than merging into it.
              3 -> zone_outline = ZoneOutline.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Zone(
            zone_id = zone_id,
            zone_name = zone_name,
            zone_outline = zone_outline,
            unknownFields = unknownFields
          )
        }

        // Recurses into the outline so its unknown bytes are dropped as well; id and name are
        // kept.
        override fun redact(`value`: Zone): Zone = value.copy(
          zone_outline = value.zone_outline?.let(ZoneOutline.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Pair of colors for an outline; IDS_COLOR_UNKNOWN serves as the proto3 default and is treated
   * as not set when encoding.
   */
  public class OutlineConfig(
    @WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "fillColor",
      schemaIndex = 0,
    )
    public val fill_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "borderColor",
      schemaIndex = 1,
    )
    public val border_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OutlineConfig, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OutlineConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (fill_color != other.fill_color) return false
      if (border_color != other.border_color) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + fill_color.hashCode()
        result = result * 37 + border_color.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both colors are always printed, including IDS_COLOR_UNKNOWN.
      result += """fill_color=$fill_color"""
      result += """border_color=$border_color"""
      return result.joinToString(prefix = "OutlineConfig{", separator = ", ", postfix = "}")
    }

    public fun copy(
      fill_color: IDSColor = this.fill_color,
      border_color: IDSColor = this.border_color,
      unknownFields: ByteString = this.unknownFields,
    ): OutlineConfig = OutlineConfig(fill_color, border_color, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<OutlineConfig> = object : ProtoAdapter<OutlineConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        OutlineConfig::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse.OutlineConfig",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
      ) {
        override fun encodedSize(value: OutlineConfig): Int {
          var size = value.unknownFields.size
          // Each color counts only when it differs from IDS_COLOR_UNKNOWN, which keeps the size in
          // step with encode.
          if (value.fill_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
              IDSColor.ADAPTER.encodedSizeWithTag(1, value.fill_color)
          if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
              IDSColor.ADAPTER.encodedSizeWithTag(2, value.border_color)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OutlineConfig) {
          if (value.fill_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              1, value.fill_color)
          if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              2, value.border_color)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: OutlineConfig) {
          writer.writeBytes(value.unknownFields)
          if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              2, value.border_color)
          if (value.fill_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              1, value.fill_color)
        }

        override fun decode(reader: ProtoReader): OutlineConfig {
          var fill_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
          var border_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A number with no matching IDSColor constant does not fail decoding. The raw value
              // is stored under the same tag as a varint in unknownFields, and fill_color keeps
              // its earlier value. For example, an incoming 999 leaves fill_color as
              // IDS_COLOR_UNKNOWN, and 999 is written back after the known fields when the message
              // is re-encoded.
              1 -> try {
                fill_color = IDSColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Same handling as tag 1, applied to border_color.
              2 -> try {
                border_color = IDSColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return OutlineConfig(
            fill_color = fill_color,
            border_color = border_color,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes, including any unrecognised color numbers kept there by
        // decode; both known colors stay as they are.
        override fun redact(`value`: OutlineConfig): OutlineConfig = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOpportunitiesZonesResponse> = object :
        ProtoAdapter<GetOpportunitiesZonesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOpportunitiesZonesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/opportunities/v1/opportunities.proto"
    ) {
      override fun encodedSize(value: GetOpportunitiesZonesResponse): Int {
        var size = value.unknownFields.size
        // asRepeated writes one length-delimited tag 1 entry per zone, so an empty list adds 0
        // bytes.
        size += Zone.ADAPTER.asRepeated().encodedSizeWithTag(1, value.zones)
        if (value.highlighted_outline_config != null) size +=
            OutlineConfig.ADAPTER.encodedSizeWithTag(2, value.highlighted_outline_config)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetOpportunitiesZonesResponse) {
        // Zones are written before the config, so the forward byte order is tag 1 entries, then
        // tag 2, then unknownFields.
        Zone.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.zones)
        if (value.highlighted_outline_config != null) OutlineConfig.ADAPTER.encodeWithTag(writer, 2,
            value.highlighted_outline_config)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetOpportunitiesZonesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.highlighted_outline_config != null) OutlineConfig.ADAPTER.encodeWithTag(writer, 2,
            value.highlighted_outline_config)
        // Zones come last here because the reverse writer prepends, which puts them first in the
        // output.
        Zone.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.zones)
      }

      override fun decode(reader: ProtoReader): GetOpportunitiesZonesResponse {
        // Each tag 1 occurrence appends one zone in arrival order; the constructor then copies
        // this list into an unmodifiable one.
        val zones = mutableListOf<Zone>()
        var highlighted_outline_config: OutlineConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> zones.add(Zone.ADAPTER.decode(reader))
            // A repeated tag 2 replaces the earlier config rather than merging into it.
            2 -> highlighted_outline_config = OutlineConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOpportunitiesZonesResponse(
          zones = zones,
          highlighted_outline_config = highlighted_outline_config,
          unknownFields = unknownFields
        )
      }

      // Redacts each zone and the config through their own adapters and clears the top-level
      // unknown bytes. Since no field in this file is marked as redacted, only preserved unknown
      // data is removed at each level.
      override fun redact(`value`: GetOpportunitiesZonesResponse): GetOpportunitiesZonesResponse =
          value.copy(
        zones = value.zones.redactElements(Zone.ADAPTER),
        highlighted_outline_config = value.highlighted_outline_config?.let(OutlineConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
