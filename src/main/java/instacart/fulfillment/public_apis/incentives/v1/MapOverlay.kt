/*
 * Models a map overlay as a proto3 message: an id, a geo_json string, an optional Timing window,
 * optional fill and border Color values and a list of MapMarker entries, with those three types
 * nested inside it. Each class is an immutable value with copy, equals, hashCode and toString, and
 * its companion ADAPTER sizes, encodes forward and in reverse, decodes and redacts it. The outer
 * adapter hands tags 3 to 6 to the nested adapters, which in turn call the shared IDSText,
 * IDSIcon, IDSColor and LatLng adapters. Fields at their default are skipped on write, and tags a
 * reader does not know are kept in unknownFields and written back out, so they survive a decode
 * and re-encode.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor.IDS_COLOR_UNKNOWN
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import java.time.Instant
import okio.ByteString

/**
 * Tags 1 to 5 come from the constructor properties; OMIT_IDENTITY means a field equal to its
 * default (0L, "" or null) is left out of the encoded bytes, so a decoder cannot tell a field set
 * to its default from one never set. The map_markers parameter is not a property here; the body
 * property below takes its value from it.
 */
public class MapOverlay(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "geoJson",
    schemaIndex = 1
  )
  public val geo_json: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.MapOverlay${'$'}Timing#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val timing: Timing? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.MapOverlay${'$'}Color#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val fill: Color? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.MapOverlay${'$'}Color#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val border: Color? = null,
  map_markers: List<MapMarker> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MapOverlay, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 6 is REPEATED, so on the wire each marker is its own tag-6 entry. The property is declared
   * in the body and filled through immutableCopyOf rather than straight from the parameter, which
   * is why its annotation sits here and not in the constructor.
   */
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.MapOverlay${'$'}MapMarker#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "mapMarkers",
    schemaIndex = 5
  )
  public val map_markers: List<MapMarker> = immutableCopyOf("map_markers", map_markers)

  /**
   * Always throws AssertionError, and the Nothing return type marks any code after a call as
   * unreachable; build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so naming only the changed fields gives a new
   * instance: overlay.copy(id = 7L) keeps geo_json, timing, colors, markers and unknownFields as
   * they were.
   */
  public fun copy(
    id: Long = this.id,
    geo_json: String = this.geo_json,
    timing: Timing? = this.timing,
    fill: Color? = this.fill,
    border: Color? = this.border,
    map_markers: List<MapMarker> = this.map_markers,
    unknownFields: ByteString = this.unknownFields
  ): MapOverlay = MapOverlay(id, geo_json, timing, fill, border, map_markers, unknownFields)

  /**
   * unknownFields is compared first, so two overlays with the same known fields but different
   * unrecognized bytes are not equal. Nested messages are compared through their own equals, and
   * the marker lists must match element by element in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MapOverlay) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (geo_json != other.geo_json) return false
    if (timing != other.timing) return false
    if (fill != other.fill) return false
    if (border != other.border) return false
    if (map_markers != other.map_markers) return false
    return true
  }

  /**
   * The result is cached in the base Message's hashCode field, with 0 meaning not yet computed; a
   * hash that truly comes out as 0 is simply recomputed on each call. Fields are folded in the
   * same order as equals with a multiplier of 37, and Int overflow wraps silently. With every
   * field at its default, the id, geo_json and null terms each add 0 and an empty list adds 1, so
   * the result is h·37⁶ + 1, where h is the hash of the empty unknownFields.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + geo_json.hashCode()
      result = result * 37 + (timing?.hashCode() ?: 0)
      result = result * 37 + (fill?.hashCode() ?: 0)
      result = result * 37 + (border?.hashCode() ?: 0)
      result = result * 37 + map_markers.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * id and geo_json are always printed, geo_json through sanitize; null nested messages and an
   * empty marker list are left out, so the text shows only what is set.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """geo_json=${sanitize(geo_json)}"""
    if (timing != null) result += """timing=$timing"""
    if (fill != null) result += """fill=$fill"""
    if (border != null) result += """border=$border"""
    if (map_markers.isNotEmpty()) result += """map_markers=$map_markers"""
    return result.joinToString(prefix = "MapOverlay{", separator = ", ", postfix = "}")
  }

  /**
   * One marker on the overlay: an optional label and icon, a background color and an optional
   * lat_lng position. background is a non-null enum whose default IDS_COLOR_UNKNOWN stands for
   * "not set" and is never written.
   */
  public class MapMarker(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val label: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val icon: IDSIcon? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val background: IDSColor = IDS_COLOR_UNKNOWN,
    @field:WireField(
      tag = 4,
      adapter = "com.google.type.LatLng#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "latLng",
      schemaIndex = 3
    )
    public val lat_lng: LatLng? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MapMarker, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same pattern as the outer copy: unnamed fields, unknownFields included, carry over
     * unchanged.
     */
    public fun copy(
      label: IDSText? = this.label,
      icon: IDSIcon? = this.icon,
      background: IDSColor = this.background,
      lat_lng: LatLng? = this.lat_lng,
      unknownFields: ByteString = this.unknownFields
    ): MapMarker = MapMarker(label, icon, background, lat_lng, unknownFields)

    /**
     * background is an enum, so it is compared by identity; the other fields use their own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MapMarker) return false
      if (unknownFields != other.unknownFields) return false
      if (label != other.label) return false
      if (icon != other.icon) return false
      if (background != other.background) return false
      if (lat_lng != other.lat_lng) return false
      return true
    }

    /**
     * Cached in the same way as the outer hashCode: 0 means not yet computed, and the fields are
     * folded in tag order with a multiplier of 37.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (label?.hashCode() ?: 0)
        result = result * 37 + (icon?.hashCode() ?: 0)
        result = result * 37 + background.hashCode()
        result = result * 37 + (lat_lng?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * background is printed even when it is IDS_COLOR_UNKNOWN, although encode skips that value,
     * so the printed text can show a field that is absent from the bytes.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (label != null) result += """label=$label"""
      if (icon != null) result += """icon=$icon"""
      result += """background=$background"""
      if (lat_lng != null) result += """lat_lng=$lat_lng"""
      return result.joinToString(prefix = "MapMarker{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * The adapter registers this type as LENGTH_DELIMITED under its type URL, with proto3 rules
       * and the .proto path it belongs to.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<MapMarker> = object : ProtoAdapter<MapMarker>(
        FieldEncoding.LENGTH_DELIMITED, 
        MapMarker::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.MapOverlay.MapMarker", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
      ) {
        // Skips exactly the fields encode skips; encodeWithTag on a ProtoWriter writes this number
        // as the length prefix, so the two methods must agree field by field.
        public override fun encodedSize(`value`: MapMarker): Int {
          var size = value.unknownFields.size
          if (value.label != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.label)
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
          if (value.background != IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(3,
              value.background)
          if (value.lat_lng != null) size += LatLng.ADAPTER.encodedSizeWithTag(4, value.lat_lng)
          return size
        }

        // Known fields go out in ascending tag order, and the unrecognized bytes are appended
        // after them.
        public override fun encode(writer: ProtoWriter, `value`: MapMarker) {
          if (value.label != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.label)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          if (value.background != IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3,
              value.background)
          if (value.lat_lng != null) LatLng.ADAPTER.encodeWithTag(writer, 4, value.lat_lng)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its output from the end backwards, so the steps run in the
        // opposite order (unknownFields first, then tags 4 down to 1) to give the same byte order
        // as the forward encoder.
        public override fun encode(writer: ReverseProtoWriter, `value`: MapMarker) {
          writer.writeBytes(value.unknownFields)
          if (value.lat_lng != null) LatLng.ADAPTER.encodeWithTag(writer, 4, value.lat_lng)
          if (value.background != IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 3,
              value.background)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
          if (value.label != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.label)
        }

        // Each field starts at its default, and forEachTag walks the fields in the order they
        // arrive. A repeated tag replaces the earlier value, and any tag other than 1 to 4 is read
        // as unknown and collected into the ByteString that forEachTag returns.
        public override fun decode(reader: ProtoReader): MapMarker {
          var label: IDSText? = null
          var icon: IDSIcon? = null
          var background: IDSColor = IDS_COLOR_UNKNOWN
          var lat_lng: LatLng? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> label = IDSText.ADAPTER.decode(reader)
              2 -> icon = IDSIcon.ADAPTER.decode(reader)
              // A color number this build's IDSColor does not define throws
              // EnumConstantNotFoundException. The raw number is then stored as a VARINT unknown
              // field under tag 3 and background keeps its previous value, so re-encoding writes
              // that number back unchanged.
              3 -> try {
                background = IDSColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> lat_lng = LatLng.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MapMarker(
            label = label,
            icon = icon,
            background = background,
            lat_lng = lat_lng,
            unknownFields = unknownFields
          )
        }

        // label, icon and lat_lng pass through their own adapters' redact; background is kept as
        // it is, and unknownFields is cleared so unrecognized bytes cannot carry redacted data
        // along.
        public override fun redact(`value`: MapMarker): MapMarker = value.copy(
          label = value.label?.let(IDSText.ADAPTER::redact),
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          lat_lng = value.lat_lng?.let(LatLng.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * value_ is stored under the declared schema name "value". alpha has no OMIT_IDENTITY label and
   * uses the FLOAT_VALUE wrapper, so null means absent while 0.0f is present and gets written.
   */
  public class Color(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      declaredName = "value",
      schemaIndex = 0
    )
    public val value_: IDSColor = IDS_COLOR_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
      schemaIndex = 1
    )
    public val alpha: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Color, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unnamed parameters keep their current values; for example, copy(alpha = null) removes alpha
     * from later encodings.
     */
    public fun copy(
      value_: IDSColor = this.value_,
      alpha: Float? = this.alpha,
      unknownFields: ByteString = this.unknownFields
    ): Color = Color(value_, alpha, unknownFields)

    /**
     * unknownFields is compared first, then the enum value_ and the nullable alpha; a null alpha
     * equals only another null alpha.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Color) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      if (alpha != other.alpha) return false
      return true
    }

    /**
     * Cached in the base hashCode field; a null alpha contributes 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + value_.hashCode()
        result = result * 37 + (alpha?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * value_ is always printed, even at IDS_COLOR_UNKNOWN; alpha is printed only when it is
     * non-null.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """value_=$value_"""
      if (alpha != null) result += """alpha=$alpha"""
      return result.joinToString(prefix = "Color{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Color> = object : ProtoAdapter<Color>(
        FieldEncoding.LENGTH_DELIMITED, 
        Color::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.MapOverlay.Color", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
      ) {
        // value_ counts only when it is not IDS_COLOR_UNKNOWN, while alpha counts whenever it is
        // non-null, 0.0f included. This matches encode, which the length prefix depends on.
        public override fun encodedSize(`value`: Color): Int {
          var size = value.unknownFields.size
          if (value.value_ != IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(1,
              value.value_)
          if (value.alpha != null) size += FLOAT_VALUE.encodedSizeWithTag(2, value.alpha)
          return size
        }

        // Tag 1, then tag 2, then the unrecognized bytes, using the same skip rules as
        // encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: Color) {
          if (value.value_ != IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 1,
              value.value_)
          if (value.alpha != null) FLOAT_VALUE.encodeWithTag(writer, 2, value.alpha)
          writer.writeBytes(value.unknownFields)
        }

        // The order is reversed because the reverse writer builds its output back to front.
        public override fun encode(writer: ReverseProtoWriter, `value`: Color) {
          writer.writeBytes(value.unknownFields)
          if (value.alpha != null) FLOAT_VALUE.encodeWithTag(writer, 2, value.alpha)
          if (value.value_ != IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 1,
              value.value_)
        }

        // Starts from IDS_COLOR_UNKNOWN and null, so a message with neither tag decodes to the
        // default Color.
        public override fun decode(reader: ProtoReader): Color {
          var value_: IDSColor = IDS_COLOR_UNKNOWN
          var alpha: Float? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unknown color number is kept as a VARINT unknown field under tag 1, and value_
              // stays at IDS_COLOR_UNKNOWN unless an earlier tag 1 set it.
              1 -> try {
                value_ = IDSColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // FLOAT_VALUE decodes the wrapped float; if this tag is present, alpha is non-null
              // even when its value is 0.
              2 -> alpha = FLOAT_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Color(
            value_ = value_,
            alpha = alpha,
            unknownFields = unknownFields
          )
        }

        // value_ is left as it is, alpha goes through FLOAT_VALUE's redact, and the unrecognized
        // bytes are dropped.
        public override fun redact(`value`: Color): Color = value.copy(
          alpha = value.alpha?.let(FLOAT_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A time window with an optional start and end, each handled by the INSTANT adapter; null means
   * unset, and nothing here checks that start comes before end.
   */
  public class Timing(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val start: Instant? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val end: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Timing, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unnamed parameters keep their current values, unknownFields included.
     */
    public fun copy(
      start: Instant? = this.start,
      end: Instant? = this.end,
      unknownFields: ByteString = this.unknownFields
    ): Timing = Timing(start, end, unknownFields)

    /**
     * unknownFields is compared first, then start and end through Instant equality.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Timing) return false
      if (unknownFields != other.unknownFields) return false
      if (start != other.start) return false
      if (end != other.end) return false
      return true
    }

    /**
     * Cached in the base hashCode field; each null Instant contributes 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (start?.hashCode() ?: 0)
        result = result * 37 + (end?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Both fields are optional, so with neither set the text is just "Timing{}".
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (start != null) result += """start=$start"""
      if (end != null) result += """end=$end"""
      return result.joinToString(prefix = "Timing{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Timing> = object : ProtoAdapter<Timing>(
        FieldEncoding.LENGTH_DELIMITED, 
        Timing::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.MapOverlay.Timing", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
      ) {
        // Each Instant counts only when it is non-null, the same rule encode follows.
        public override fun encodedSize(`value`: Timing): Int {
          var size = value.unknownFields.size
          if (value.start != null) size += INSTANT.encodedSizeWithTag(1, value.start)
          if (value.end != null) size += INSTANT.encodedSizeWithTag(2, value.end)
          return size
        }

        // start (tag 1) comes before end (tag 2), and unknownFields follows them.
        public override fun encode(writer: ProtoWriter, `value`: Timing) {
          if (value.start != null) INSTANT.encodeWithTag(writer, 1, value.start)
          if (value.end != null) INSTANT.encodeWithTag(writer, 2, value.end)
          writer.writeBytes(value.unknownFields)
        }

        // The steps run reversed for the back-to-front writer, so the final bytes match the
        // forward order.
        public override fun encode(writer: ReverseProtoWriter, `value`: Timing) {
          writer.writeBytes(value.unknownFields)
          if (value.end != null) INSTANT.encodeWithTag(writer, 2, value.end)
          if (value.start != null) INSTANT.encodeWithTag(writer, 1, value.start)
        }

        // Both fields start as null and are replaced when their tag appears; any other tag is kept
        // as unknown.
        public override fun decode(reader: ProtoReader): Timing {
          var start: Instant? = null
          var end: Instant? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> start = INSTANT.decode(reader)
              2 -> end = INSTANT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Timing(
            start = start,
            end = end,
            unknownFields = unknownFields
          )
        }

        // Each present Instant goes through INSTANT's redact, and unknownFields is cleared.
        public override fun redact(`value`: Timing): Timing = value.copy(
          start = value.start?.let(INSTANT::redact),
          end = value.end?.let(INSTANT::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * The outer adapter uses the same registration as the nested ones; its methods call the nested
     * ADAPTER objects for tags 3 to 6.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MapOverlay> = object : ProtoAdapter<MapOverlay>(
      FieldEncoding.LENGTH_DELIMITED, 
      MapOverlay::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.MapOverlay", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/map_overlays.proto"
    ) {
      // The marker term is added without a null or empty check because the repeated adapter
      // handles the list itself. Every other term follows the same skip rule as encode; for
      // example, an id of 0L adds nothing.
      public override fun encodedSize(`value`: MapOverlay): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += INT64.encodedSizeWithTag(1, value.id)
        if (value.geo_json != "") size += STRING.encodedSizeWithTag(2, value.geo_json)
        if (value.timing != null) size += Timing.ADAPTER.encodedSizeWithTag(3, value.timing)
        if (value.fill != null) size += Color.ADAPTER.encodedSizeWithTag(4, value.fill)
        if (value.border != null) size += Color.ADAPTER.encodedSizeWithTag(5, value.border)
        size += MapMarker.ADAPTER.asRepeated().encodedSizeWithTag(6, value.map_markers)
        return size
      }

      // Fields are written in ascending tag order. Each marker becomes its own tag-6 entry, in
      // list order, before the unrecognized bytes.
      public override fun encode(writer: ProtoWriter, `value`: MapOverlay) {
        if (value.id != 0L) INT64.encodeWithTag(writer, 1, value.id)
        if (value.geo_json != "") STRING.encodeWithTag(writer, 2, value.geo_json)
        if (value.timing != null) Timing.ADAPTER.encodeWithTag(writer, 3, value.timing)
        if (value.fill != null) Color.ADAPTER.encodeWithTag(writer, 4, value.fill)
        if (value.border != null) Color.ADAPTER.encodeWithTag(writer, 5, value.border)
        MapMarker.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.map_markers)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so unknownFields and the markers go
      // first and id goes last, which yields the same final layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: MapOverlay) {
        writer.writeBytes(value.unknownFields)
        MapMarker.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.map_markers)
        if (value.border != null) Color.ADAPTER.encodeWithTag(writer, 5, value.border)
        if (value.fill != null) Color.ADAPTER.encodeWithTag(writer, 4, value.fill)
        if (value.timing != null) Timing.ADAPTER.encodeWithTag(writer, 3, value.timing)
        if (value.geo_json != "") STRING.encodeWithTag(writer, 2, value.geo_json)
        if (value.id != 0L) INT64.encodeWithTag(writer, 1, value.id)
      }

      // Scalar and message fields start at their defaults, and a later occurrence of tags 1 to 5
      // overwrites an earlier one. Markers collect into a mutable list that is handed to the
      // constructor.
      public override fun decode(reader: ProtoReader): MapOverlay {
        var id: Long = 0L
        var geo_json: String = ""
        var timing: Timing? = null
        var fill: Color? = null
        var border: Color? = null
        val map_markers = mutableListOf<MapMarker>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = INT64.decode(reader)
            2 -> geo_json = STRING.decode(reader)
            3 -> timing = Timing.ADAPTER.decode(reader)
            4 -> fill = Color.ADAPTER.decode(reader)
            5 -> border = Color.ADAPTER.decode(reader)
            // Each tag-6 entry appends one marker, so the list keeps the order the markers arrived
            // in on the wire.
            6 -> map_markers.add(MapMarker.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MapOverlay(
          id = id,
          geo_json = geo_json,
          timing = timing,
          fill = fill,
          border = border,
          map_markers = map_markers,
          unknownFields = unknownFields
        )
      }

      // id and geo_json are kept as they are; the nested timing and colors pass through their own
      // redact, every marker is redacted on its own, and unknownFields is cleared.
      public override fun redact(`value`: MapOverlay): MapOverlay = value.copy(
        timing = value.timing?.let(Timing.ADAPTER::redact),
        fill = value.fill?.let(Color.ADAPTER::redact),
        border = value.border?.let(Color.ADAPTER::redact),
        map_markers = value.map_markers.redactElements(MapMarker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
