/*
 * Holds an incident record (tracking id, title, pin title, time and location) as an immutable
 * proto3 message, with a companion ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Encoding skips any field still at its default (empty string or null), and decoding starts from
 * those same defaults, so an absent field and a default field read back the same. Tags that decode
 * does not recognise are kept as raw unknownFields bytes and written back out by both encoders, so
 * they survive a round trip. equals and hashCode both cover unknownFields, and hashCode caches its
 * result in the Message base class.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Each property maps to one wire tag from 1 to 5. OMIT_IDENTITY means a field equal to its
 * identity value ("" or null) is never written.
 */
class IncidentData(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "incidentTrackingId",
        schemaIndex = 0
    )
    val incident_tracking_id: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val title: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pinTitle",
        schemaIndex = 2
    )
    val pin_title: String = "",

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "incidentTime",
        schemaIndex = 3
    )
    val incident_time: Instant? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.google.type.LatLng#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val location: LatLng? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IncidentData, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER = object : ProtoAdapter<IncidentData>(
            FieldEncoding.LENGTH_DELIMITED,
            IncidentData::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.IncidentData",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
        ) {
            // Adds the size of unknownFields to the tag-plus-length-plus-payload size of each
            // non-default field. The skip tests must match encode exactly, because a parent
            // message uses this number as the length prefix. Example: with only title "Fire", the
            // field takes 1 key byte + 1 length byte + 4 bytes = 6 bytes.
            override fun encodedSize(value: IncidentData): Int {
                var size = value.unknownFields.size
                if (value.incident_tracking_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.incident_tracking_id)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.pin_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pin_title)
                if (value.incident_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.incident_time)
                if (value.location != null) size += LatLng.ADAPTER.encodedSizeWithTag(5, value.location)
                return size
            }

            // The forward writer emits fields in ascending tag order, then appends the preserved
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: IncidentData) {
                if (value.incident_tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.incident_tracking_id)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.pin_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pin_title)
                if (value.incident_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.incident_time)
                if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 5, value.location)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run backwards:
            // unknownFields first and tag 1 last. The resulting bytes match the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: IncidentData) {
                writer.writeBytes(value.unknownFields)
                if (value.location != null) LatLng.ADAPTER.encodeWithTag(writer, 5, value.location)
                if (value.incident_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.incident_time)
                if (value.pin_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pin_title)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.incident_tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.incident_tracking_id)
            }

            // Each local starts at its default, so a missing tag yields "" or null. If a tag
            // repeats, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): IncidentData {
                var incident_tracking_id = ""
                var title = ""
                var pin_title = ""
                var incident_time: Instant? = null
                var location: LatLng? = null
                // The token must be handed to endMessageAndGetUnknownFields after the loop. That
                // call closes this message's scope and returns the skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 means this message's bytes are exhausted.
                    if (tag == -1) break
                    when (tag) {
                        1 -> incident_tracking_id = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> pin_title = ProtoAdapter.STRING.decode(reader)
                        4 -> incident_time = ProtoAdapter.INSTANT.decode(reader)
                        5 -> location = LatLng.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IncidentData(
                    incident_tracking_id = incident_tracking_id,
                    title = title,
                    pin_title = pin_title,
                    incident_time = incident_time,
                    location = location,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The three strings are kept unchanged, while time and location pass through their own
            // adapters' redact. Unknown fields are dropped entirely.
            override fun redact(value: IncidentData): IncidentData = value.copy(
                incident_time = value.incident_time?.let { ProtoAdapter.INSTANT.redact(it) },
                location = value.location?.let { LatLng.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Calling this always throws. Build instances with the constructor or copy instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages that differ only in their unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IncidentData) return false
        if (unknownFields != other.unknownFields) return false
        if (incident_tracking_id != other.incident_tracking_id) return false
        if (title != other.title) return false
        if (pin_title != other.pin_title) return false
        if (incident_time != other.incident_time) return false
        if (location != other.location) return false
        return true
    }

    /**
     * The base class's cached hashCode uses 0 to mean "not computed yet", so a hash that truly
     * works out to 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + incident_tracking_id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + pin_title.hashCode()
            // A null time or location contributes 0 at its step in the 37-multiplier chain.
            result = result * 37 + (incident_time?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The three strings are always printed, passed through sanitize. Time and location are printed
     * only when non-null, and unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """incident_tracking_id=${sanitize(incident_tracking_id)}"""
        result += """title=${sanitize(title)}"""
        result += """pin_title=${sanitize(pin_title)}"""
        if (incident_time != null) result += """incident_time=$incident_time"""
        if (location != null) result += """location=$location"""
        return result.joinToString(prefix = "IncidentData{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, unknownFields included, so a copy keeps
     * unknown bytes unless the caller overrides them. redact relies on this to clear them.
     */
    fun copy(
        incident_tracking_id: String = this.incident_tracking_id,
        title: String = this.title,
        pin_title: String = this.pin_title,
        incident_time: Instant? = this.incident_time,
        location: LatLng? = this.location,
        unknownFields: ByteString = this.unknownFields
    ): IncidentData = IncidentData(incident_tracking_id, title, pin_title, incident_time, location, unknownFields)
}
