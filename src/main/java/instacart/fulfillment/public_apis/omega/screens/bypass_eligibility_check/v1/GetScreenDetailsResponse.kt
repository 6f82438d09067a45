/*
 * A proto3 message that holds a single string, loading_text, plus any field bytes the decoder did
 * not recognise. The companion ADAPTER does all the wire work: encodedSize and encode leave the
 * field out when it is empty, decode rebuilds the message from tag 1 and keeps every other tag as
 * unknown bytes, and redact drops those bytes. equals, hashCode and copy all cover both
 * loading_text and unknownFields, so two messages that differ only in unrecognised fields are not
 * equal.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1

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

class GetScreenDetailsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "loadingText",
        schemaIndex = 0,
    )
    val loading_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, so callers must change a message with copy instead of a
     * builder.
     */
    @Deprecated("Builders are not supported")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The unknown bytes are compared before the string, so a message decoded from input with extra
     * tags never equals one built in code with the same loading_text.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (loading_text != other.loading_text) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a message whose
     * hash really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + loading_text.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The text goes through sanitize, and the unknown bytes are never printed; an empty
     * loading_text still appears as loading_text=.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "loading_text=${sanitize(loading_text)}"
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        loading_text: String = this.loading_text,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsResponse = GetScreenDetailsResponse(loading_text, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
                ProtoAdapter<GetScreenDetailsResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetScreenDetailsResponse::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsResponse",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/bypass_eligibility_check/v1/bypass_eligibility_check_screen_details_service.proto"
            ) {
            // OMIT_IDENTITY means an empty string is not written at all, so a default message's
            // size equals unknownFields.size alone.
            public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                if (value.loading_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.loading_text)
                return size
            }

            // Field 1 is written first and the preserved unknown bytes after it, so a decoded
            // message re-encodes with its extra tags kept.
            public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
                if (value.loading_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.loading_text)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output back to front, so the steps run in the opposite
            // order to the forward encode and give the same byte layout.
            public override fun encode(writer: ReverseProtoWriter,
                    `value`: GetScreenDetailsResponse): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.loading_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.loading_text)
            }

            // loading_text starts as "" so a missing tag 1 gives the proto3 default; if tag 1
            // appears twice, the last value wins, and forEachTag collects every other tag into
            // unknownFields.
            public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var loading_text: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> loading_text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsResponse(
                    loading_text = loading_text,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps loading_text unchanged and only clears the unknown bytes.
            public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
