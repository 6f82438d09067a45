/*
 * Defines an empty proto3 response message that declares no fields. Its only state is the
 * unknownFields bytes, so every tag read from the wire is stored there and written back out
 * unchanged. The companion ADAPTER copies those bytes for measuring, encoding and decoding, and it
 * clears them when redacting.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A response for the updated vehicle selection
 */
class UpdateComplianceVehicleSelectionResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateComplianceVehicleSelectionResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * With no declared fields, the only thing that can vary between copies is the unknown bytes.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): UpdateComplianceVehicleSelectionResponse =
        UpdateComplianceVehicleSelectionResponse(unknownFields)

    /**
     * Responses are equal exactly when their unknown bytes match, so any two default instances are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateComplianceVehicleSelectionResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, using 0 to mean not yet computed. With no
     * declared fields, the hash is simply the hash of the unknown bytes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The list stays empty, so this always returns the type name followed by empty braces, and
     * unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "UpdateComplianceVehicleSelectionResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws; use copy instead.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Shouldn't be used in Kotlin", replaceWith = ReplaceWith(""))
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UpdateComplianceVehicleSelectionResponse> = object :
            ProtoAdapter<UpdateComplianceVehicleSelectionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdateComplianceVehicleSelectionResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionResponse",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/compliance/v1/vehicle_selection.proto"
        ) {
            // The size is just the length of the unknown bytes, which is 0 for a default instance.
            override fun encodedSize(`value`: UpdateComplianceVehicleSelectionResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: UpdateComplianceVehicleSelectionResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // There is only a single write, so reverse order makes no difference to the output
            // bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: UpdateComplianceVehicleSelectionResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // With no declared tags, every field on the wire goes to readUnknownField and is kept,
            // so encode later reproduces it.
            override fun decode(reader: ProtoReader): UpdateComplianceVehicleSelectionResponse {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateComplianceVehicleSelectionResponse(
                    unknownFields = unknownFields
                )
            }

            // Clearing the unknown bytes yields an instance equal to a default response.
            override fun redact(`value`: UpdateComplianceVehicleSelectionResponse): UpdateComplianceVehicleSelectionResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
