/*
 * Holds a proto3 response describing one incident: title, tracking id, optional Instant time,
 * repeated MapAnnotation and Section entries, and primary button text. The companion ProtoAdapter
 * converts it to and from bytes. Scalars equal to their default ("" or null) are skipped on write,
 * while each list element is written as its own tag-4 or tag-5 record through the nested type's
 * adapter. Decoding rebuilds the lists one element per record and keeps unrecognised tags as
 * unknownFields, which both encoders re-emit. Redaction is delegated to the nested adapters and to
 * ProtoAdapter.INSTANT.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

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
import java.time.Instant
import okio.ByteString

/**
 * The map_annotations and sections constructor parameters are plain arguments, not properties; the
 * body declarations below store them after passing them through immutableCopyOf.
 */
public class GetIncidentStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "incidentTrackingId",
    schemaIndex = 1,
  )
  public val incident_tracking_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "incidentTime",
    schemaIndex = 2,
  )
  public val incident_time: Instant? = null,
  map_annotations: List<MapAnnotation> = emptyList(),
  sections: List<Section> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryButtonText",
    schemaIndex = 5,
  )
  public val primary_button_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIncidentStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.safety_alerts.v1.MapAnnotation#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "mapAnnotations",
    schemaIndex = 3,
  )
  /**
   * The field name given to immutableCopyOf labels this list; the message exposes the returned
   * list, not the argument.
   */
  public val map_annotations: List<MapAnnotation> = immutableCopyOf("map_annotations",
      map_annotations)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.safety_alerts.v1.Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val sections: List<Section> = immutableCopyOf("sections", sections)

  @Deprecated(
    message = "Builders are only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to derive a changed response.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * New lists given to copy go through the constructor again, so they are stored via
   * immutableCopyOf like the originals.
   */
  public fun copy(
    title: String = this.title,
    incident_tracking_id: String = this.incident_tracking_id,
    incident_time: Instant? = this.incident_time,
    map_annotations: List<MapAnnotation> = this.map_annotations,
    sections: List<Section> = this.sections,
    primary_button_text: String = this.primary_button_text,
    unknownFields: ByteString = this.unknownFields,
  ): GetIncidentStatusResponse = GetIncidentStatusResponse(title, incident_tracking_id,
      incident_time, map_annotations, sections, primary_button_text, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncidentStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (incident_tracking_id != other.incident_tracking_id) return false
    // A null time equals only another null time.
    if (incident_time != other.incident_time) return false
    // List equality is element by element in order, so the same annotations in a different order
    // make the responses unequal.
    if (map_annotations != other.map_annotations) return false
    if (sections != other.sections) return false
    if (primary_button_text != other.primary_button_text) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value uses zero as "not computed", so a result that really is zero is recomputed
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + incident_tracking_id.hashCode()
      // A null incident_time contributes 0 to the hash, so the other fields still shape the
      // result.
      result = result * 37 + (incident_time?.hashCode() ?: 0)
      result = result * 37 + map_annotations.hashCode()
      result = result * 37 + sections.hashCode()
      result = result * 37 + primary_button_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """incident_tracking_id=${sanitize(incident_tracking_id)}"""
    // A null time and empty lists are left out of the text, while the three strings are always
    // shown, even when empty.
    if (incident_time != null) result += """incident_time=$incident_time"""
    if (map_annotations.isNotEmpty()) result += """map_annotations=$map_annotations"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    result += """primary_button_text=${sanitize(primary_button_text)}"""
    return result.joinToString(prefix = "GetIncidentStatusResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIncidentStatusResponse> = object :
        ProtoAdapter<GetIncidentStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncidentStatusResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
    ) {
      public override fun encodedSize(`value`: GetIncidentStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.incident_tracking_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.incident_tracking_id)
        if (value.incident_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.incident_time)
        // Repeated message fields are sized with no guard; each element is counted with its own
        // tag-4 header and length prefix.
        size += MapAnnotation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.map_annotations)
        size += Section.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sections)
        if (value.primary_button_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.primary_button_text)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetIncidentStatusResponse) {
        // Forward order is ascending tag order 1 to 6, with unknown bytes last.
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.incident_tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.incident_tracking_id)
        if (value.incident_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.incident_time)
        MapAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.map_annotations)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
        if (value.primary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.primary_button_text)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetIncidentStatusResponse) {
        // Tags are written in descending order after the unknown bytes because the reverse writer
        // prepends; read forward, the result matches the forward encoder's layout.
        writer.writeBytes(value.unknownFields)
        if (value.primary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.primary_button_text)
        // Sections go in before map annotations here so that, once reversed, tag 4 precedes tag 5
        // in the output.
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
        MapAnnotation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.map_annotations)
        if (value.incident_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.incident_time)
        if (value.incident_tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.incident_tracking_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): GetIncidentStatusResponse {
        var title: String = ""
        var incident_tracking_id: String = ""
        var incident_time: Instant? = null
        // The lists start empty and grow by one element for each tag-4 or tag-5 record; an input
        // with no such records yields empty lists.
        val map_annotations = mutableListOf<MapAnnotation>()
        val sections = mutableListOf<Section>()
        var primary_button_text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> incident_tracking_id = ProtoAdapter.STRING.decode(reader)
            // The time stays null unless tag 3 is present; a repeated tag 3 overwrites, so the
            // last value wins.
            3 -> incident_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> map_annotations.add(MapAnnotation.ADAPTER.decode(reader))
            5 -> sections.add(Section.ADAPTER.decode(reader))
            6 -> primary_button_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncidentStatusResponse(
          title = title,
          incident_tracking_id = incident_tracking_id,
          incident_time = incident_time,
          map_annotations = map_annotations,
          sections = sections,
          primary_button_text = primary_button_text,
          unknownFields = unknownFields
        )
      }

      // Each nested element is redacted through its own adapter and the time through
      // ProtoAdapter.INSTANT, while title, tracking id and button text are kept unchanged; a null
      // time stays null because let is skipped.
      public override fun redact(`value`: GetIncidentStatusResponse): GetIncidentStatusResponse =
          value.copy(
        incident_time = value.incident_time?.let(ProtoAdapter.INSTANT::redact),
        map_annotations = value.map_annotations.redactElements(MapAnnotation.ADAPTER),
        sections = value.sections.redactElements(Section.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
