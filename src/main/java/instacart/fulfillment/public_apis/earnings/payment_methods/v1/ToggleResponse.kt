/*
 * Holds the reply to a toggle action on a payment method and converts it to and from the protobuf
 * wire format. A ToggleResponse is immutable, and copy makes changed versions of it. The companion
 * ADAPTER does all sizing, encoding, decoding and redaction, and hands the nested section to
 * ToggleSection.ADAPTER. encodedSize and both encode methods must skip the same default values, or
 * a length prefix would not match the bytes written. decode keeps unrecognised tags in
 * unknownFields, so re-encoding writes them back out.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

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
 * Toggle response message.
 *
 * Attributes:
 *      payment_method_id: ID of the payment method.
 *      section: Toggle section state.
 *      toast_message: Optional toast message.
 *      refresh_required: Whether a refresh is required.
 */
public class ToggleResponse(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentMethodId",
        schemaIndex = 0
    )
    public val payment_method_id: String = "",
    @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleSection#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val section: ToggleSection? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "toastMessage",
        schemaIndex = 2
    )
    public val toast_message: String? = null,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "refreshRequired",
        schemaIndex = 3
    )
    public val refresh_required: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so there is no builder path; create instances with the constructor or with
     * copy instead.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two responses are equal only when all four fields and the kept unknown-field bytes match. A
     * decoded message that carried unrecognised tags therefore never equals one built by hand with
     * the same fields.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToggleResponse) return false
        if(unknownFields != other.unknownFields) return false
        if(payment_method_id != other.payment_method_id) return false
        if(section != other.section) return false
        if(toast_message != other.toast_message) return false
        if(refresh_required != other.refresh_required) return false
        return true
    }

    /**
     * Computes the hash once and stores it in the hashCode property inherited from Message, with 0
     * meaning "not yet computed". A hash that happens to be 0 is simply recomputed on every call.
     * Each step multiplies by 37 and adds the next field, and a null field adds 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + payment_method_id.hashCode()
            result = result * 37 + (section?.hashCode() ?: 0)
            result = result * 37 + (toast_message?.hashCode() ?: 0)
            result = result * 37 + refresh_required.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always lists payment_method_id and refresh_required, but lists section and toast_message
     * only when they are non-null. A response with only an id prints as
     * ToggleResponse{payment_method_id=pm1, refresh_required=false}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only payment_method_id goes through sanitize; toast_message is inserted as is.
        result += """payment_method_id=${sanitize(payment_method_id)}"""
        if(section != null) result += """section=$section"""
        if(toast_message != null) result += """toast_message=$toast_message"""
        result += """refresh_required=$refresh_required"""
        return result.joinToString(
            separator = ", ",
            prefix = "ToggleResponse{",
            postfix = "}"
        )
    }

    /**
     * Each parameter defaults to the current value, so copy(refresh_required = true) keeps the id,
     * section, toast and unknown fields unchanged.
     */
    public fun copy(
        payment_method_id: String = this.payment_method_id,
        section: ToggleSection? = this.section,
        toast_message: String? = this.toast_message,
        refresh_required: Boolean = this.refresh_required,
        unknownFields: ByteString = this.unknownFields,
    ): ToggleResponse = ToggleResponse(payment_method_id, section, toast_message,
            refresh_required, unknownFields)

    public companion object {
        // JvmField exposes ADAPTER to Java callers as a static field. The Message constructor also
        // receives it, so every instance serializes through this one object.
        @JvmField
        public val ADAPTER: ProtoAdapter<ToggleResponse> = object :
                ProtoAdapter<ToggleResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToggleResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
        ) {
            // Starts from the unknown-field bytes and adds each field only when encode would write
            // it. An empty id, null section, null toast and false refresh give just the
            // unknown-field size, which is 0 when none were kept.
            public override fun encodedSize(`value`: ToggleResponse): Int {
                var size = value.unknownFields.size
                if(value.payment_method_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method_id)
                if(value.section != null) size +=
                        ToggleSection.ADAPTER.encodedSizeWithTag(2, value.section)
                // toast_message uses the StringValue wrapper, so an empty string is still sized
                // and written; only null leaves the field out.
                if(value.toast_message != null) size +=
                        ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.toast_message)
                if(value.refresh_required != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.refresh_required)
                return size
            }

            // Writes fields in tag order 1 to 4 with the same skip rules as encodedSize, then
            // appends the kept unknown fields last.
            public override fun encode(writer: ProtoWriter, `value`: ToggleResponse): Unit {
                if(value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.payment_method_id)
                if(value.section != null) ToggleSection.ADAPTER.encodeWithTag(writer, 2,
                        value.section)
                if(value.toast_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.toast_message)
                if(value.refresh_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.refresh_required)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so the steps here run in
            // reverse. The resulting bytes match the forward encode, with the unknown fields at
            // the end.
            public override fun encode(writer: ReverseProtoWriter, `value`: ToggleResponse): Unit {
                writer.writeBytes(value.unknownFields)
                if(value.refresh_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.refresh_required)
                if(value.toast_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.toast_message)
                if(value.section != null) ToggleSection.ADAPTER.encodeWithTag(writer, 2,
                        value.section)
                if(value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.payment_method_id)
            }

            // Each local starts at the value a missing tag implies. If a tag repeats, the later
            // value replaces the earlier one; this holds for section too, which is not merged.
            public override fun decode(reader: ProtoReader): ToggleResponse {
                var payment_method_id: String = ""
                var section: ToggleSection? = null
                var toast_message: String? = null
                var refresh_required: Boolean = false
                // forEachTag runs the block once per tag and returns the bytes collected by
                // readUnknownField, which keeps tags this class does not know.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> payment_method_id = ProtoAdapter.STRING.decode(reader)
                        2 -> section = ToggleSection.ADAPTER.decode(reader)
                        3 -> toast_message = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> refresh_required = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToggleResponse(
                  payment_method_id = payment_method_id,
                  section = section,
                  toast_message = toast_message,
                  refresh_required = refresh_required,
                  unknownFields = unknownFields
                )
            }

            // Returns a copy with unknown fields dropped, and with section and toast_message
            // passed through their adapters' redact. payment_method_id and refresh_required are
            // kept unchanged.
            public override fun redact(`value`: ToggleResponse): ToggleResponse = value.copy(
                section = value.section?.let(ToggleSection.ADAPTER::redact),
                toast_message = value.toast_message?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
