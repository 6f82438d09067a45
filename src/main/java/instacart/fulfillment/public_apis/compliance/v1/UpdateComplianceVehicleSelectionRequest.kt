/*
 * Holds a request with one string field, the selected vehicle id, in a proto3 message read and
 * written by the Wire library. Tags it does not recognize are kept as raw unknownFields bytes so
 * they can be written back out. The companion ADAPTER measures, encodes, decodes and redacts
 * instances, and it is passed to the Message base class by the constructor. Because of
 * OMIT_IDENTITY, an empty id is never written, and a message without tag 1 decodes back to an
 * empty id.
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
import okio.ByteString

/**
 * A request to update the selected vehicle id
 */
class UpdateComplianceVehicleSelectionRequest(
    /**
     * vehicle_id of the selected vehicle
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "selectedVehicleId",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val selected_vehicle_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateComplianceVehicleSelectionRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds a new instance in which only the named arguments change. unknownFields is kept by
     * default, so a copy still re-emits any unrecognized tags.
     */
    fun copy(selected_vehicle_id: String = this.selected_vehicle_id,
        unknownFields: ByteString = this.unknownFields): UpdateComplianceVehicleSelectionRequest =
        UpdateComplianceVehicleSelectionRequest(selected_vehicle_id, unknownFields)

    /**
     * unknownFields count toward equality, so two requests with the same id but different
     * unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateComplianceVehicleSelectionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (selected_vehicle_id != other.selected_vehicle_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
     * that really is 0 is therefore recomputed on every call. The value is the unknownFields hash
     * times 37 plus the id hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + selected_vehicle_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The id is passed through sanitize before it is printed, and unknownFields are left out of
     * the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """selected_vehicle_id=${sanitize(selected_vehicle_id)}"""
        return result.joinToString(prefix = "UpdateComplianceVehicleSelectionRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws; use copy to change fields.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Shouldn't be used in Kotlin", replaceWith = ReplaceWith(""))
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        // @JvmField exposes this to Java callers as a plain static field.
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateComplianceVehicleSelectionRequest> = object :
            ProtoAdapter<UpdateComplianceVehicleSelectionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdateComplianceVehicleSelectionRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionRequest",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
        ) {
            // Must agree byte for byte with encode. For the id "abc" with no unknown fields, the
            // size is 1 key byte plus 1 length byte plus 3 UTF-8 bytes, which makes 5.
            override fun encodedSize(`value`: UpdateComplianceVehicleSelectionRequest): Int {
                var size = value.unknownFields.size
                if (value.selected_vehicle_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.selected_vehicle_id)
                return size
            }

            // The declared field is written before the unknown bytes, and an empty id writes
            // nothing.
            override fun encode(writer: ProtoWriter, `value`: UpdateComplianceVehicleSelectionRequest) {
                if (value.selected_vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.selected_vehicle_id)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the unknown bytes are written
            // first in order to land last. This gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: UpdateComplianceVehicleSelectionRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.selected_vehicle_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.selected_vehicle_id)
            }

            // The id starts empty, so input without tag 1 yields an empty id. If tag 1 appears
            // more than once, the last value overwrites the earlier ones. Every other tag is
            // collected into the unknownFields returned by forEachTag.
            override fun decode(reader: ProtoReader): UpdateComplianceVehicleSelectionRequest {
                var selected_vehicle_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> selected_vehicle_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateComplianceVehicleSelectionRequest(
                    selected_vehicle_id = selected_vehicle_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the id is kept unchanged.
            override fun redact(`value`: UpdateComplianceVehicleSelectionRequest): UpdateComplianceVehicleSelectionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
