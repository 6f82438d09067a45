/*
 * Models a proto3 message with one string, report_id at field tag 1, plus the raw bytes of any
 * fields it does not recognise. The companion ADAPTER converts between instances and wire bytes.
 * encodedSize and both encode overloads write report_id only when it differs from its default, and
 * decode reads tags from a ProtoReader into a new instance. equals and hashCode use both report_id
 * and unknownFields. copy is how a changed instance is made, since newBuilder throws.
 */
package instacart.fulfillment.public_apis.selfie_check.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Instances are immutable. unknownFields keeps the bytes of fields with tags other than 1, so
 * those fields survive a decode followed by a re-encode.
 */
public class SelfieCheckReceivedRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reportId",
        schemaIndex = 0
    )
    public val report_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelfieCheckReceivedRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelfieCheckReceivedRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (report_id != other.report_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash works out to 0 is recomputed on every call. Example: an unknownFields
     * hash h and a report_id hash r give h * 37 + r.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + report_id.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // report_id is passed through sanitize before it is embedded in the text.
        result += """report_id=${sanitize(report_id)}"""
        return result.joinToString(prefix = "SelfieCheckReceivedRequest{", separator = ", ", postfix
            = "}")
    }

    public fun copy(report_id: String = this.report_id, unknownFields: ByteString =
            this.unknownFields): SelfieCheckReceivedRequest = SelfieCheckReceivedRequest(report_id,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SelfieCheckReceivedRequest> = object :
            ProtoAdapter<SelfieCheckReceivedRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SelfieCheckReceivedRequest::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v2.SelfieCheckReceivedRequest",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/selfie_check/v2/selfie_check.proto"
        ) {
            public override fun encodedSize(`value`: SelfieCheckReceivedRequest): Int {
                var size = value.unknownFields.size
                // This must make the same skip decision as encode, or the computed size would not
                // match the bytes written.
                if (value.report_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.report_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: SelfieCheckReceivedRequest) {
                if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.report_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter,
                    `value`: SelfieCheckReceivedRequest) {
                // ReverseProtoWriter fills from the end, so writing unknownFields first places
                // them after report_id, giving the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.report_id)
            }

            public override fun decode(reader: ProtoReader): SelfieCheckReceivedRequest {
                var report_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins. Any other tag is kept as raw bytes in the unknownFields that
                        // forEachTag returns.
                        1 -> report_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SelfieCheckReceivedRequest(
                    report_id = report_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped here; report_id is kept unchanged.
            public override fun redact(`value`: SelfieCheckReceivedRequest): SelfieCheckReceivedRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
