/*
 * Holds the response for an action's form elements: a list of FormElement, one optional
 * FormValidationRule, a list of FormValidationRule, an optional wrapped string arpalus_project_id,
 * and the bytes of any unread fields. The companion ADAPTER encodes and decodes it as proto3. It
 * hands each nested message to FormElement.ADAPTER or FormValidationRule.ADAPTER for sizing,
 * writing, reading and redaction. Absent optional fields are null and absent lists are empty.
 * equals, hashCode and toString all cover the four fields, and copy is the only way to derive a
 * changed value.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * form_validation_rule and arpalus_project_id are nullable and written only when non-null. Because
 * arpalus_project_id goes through the STRING_VALUE wrapper adapter, an unset value (null) stays
 * distinct from any set string on the wire.
 */
class GetActionFormElementsResponse(
    form_elements: List<FormElement> = emptyList(),
    @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "formValidationRule", schemaIndex = 1)
    val form_validation_rule: FormValidationRule? = null,
    form_validation_rules: List<FormValidationRule> = emptyList(),
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "arpalusProjectId", schemaIndex = 3)
    val arpalus_project_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetActionFormElementsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Both repeated message lists are held as immutableCopyOf results. Each element is written as
     * its own tag-1 or tag-3 record rather than packed, since packing applies only to scalar
     * types.
     */
    @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormElement#ADAPTER", label = WireField.Label.REPEATED, jsonName = "formElements", schemaIndex = 0)
    val form_elements: List<FormElement> = immutableCopyOf("form_elements", form_elements)

    @field:WireField(tag = 3, adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.FormValidationRule#ADAPTER", label = WireField.Label.REPEATED, jsonName = "formValidationRules", schemaIndex = 2)
    val form_validation_rules: List<FormValidationRule> = immutableCopyOf("form_validation_rules", form_validation_rules)

    /**
     * Always throws AssertionError, so new values must come from the constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Nested messages and lists are compared with their own equals, and differing unknown bytes
     * alone make two responses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetActionFormElementsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (form_elements != other.form_elements) return false
        if (form_validation_rule != other.form_validation_rule) return false
        if (form_validation_rules != other.form_validation_rules) return false
        if (arpalus_project_id != other.arpalus_project_id) return false
        return true
    }

    /**
     * A null field adds 0 to the fold, so null is never dereferenced. The result is cached in the
     * base class slot, and 0 is treated as not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + form_elements.hashCode()
            result = result * 37 + (form_validation_rule?.hashCode() ?: 0)
            result = result * 37 + form_validation_rules.hashCode()
            result = result * 37 + (arpalus_project_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed only when present, and unknownFields never is, so a response with
     * empty lists and null fields prints GetActionFormElementsResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (form_elements.isNotEmpty()) result += "form_elements=$form_elements"
        if (form_validation_rule != null) result += "form_validation_rule=$form_validation_rule"
        if (form_validation_rules.isNotEmpty()) result += "form_validation_rules=$form_validation_rules"
        if (arpalus_project_id != null) result += "arpalus_project_id=$arpalus_project_id"
        return result.joinToString(prefix = "GetActionFormElementsResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, so copy(arpalus_project_id = null) clears
     * that field and keeps the lists, the single rule and unknownFields.
     */
    fun copy(
        form_elements: List<FormElement> = this.form_elements,
        form_validation_rule: FormValidationRule? = this.form_validation_rule,
        form_validation_rules: List<FormValidationRule> = this.form_validation_rules,
        arpalus_project_id: String? = this.arpalus_project_id,
        unknownFields: ByteString = this.unknownFields
    ): GetActionFormElementsResponse = GetActionFormElementsResponse(form_elements, form_validation_rule, form_validation_rules, arpalus_project_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetActionFormElementsResponse> = object : ProtoAdapter<GetActionFormElementsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetActionFormElementsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // Must match encode exactly: each nested element's size comes from its own adapter, an
            // empty list adds nothing, and a null field is skipped before it reaches any adapter.
            override fun encodedSize(value: GetActionFormElementsResponse): Int {
                var size = value.unknownFields.size
                size += FormElement.ADAPTER.asRepeated().encodedSizeWithTag(1, value.form_elements)
                if (value.form_validation_rule != null) size += FormValidationRule.ADAPTER.encodedSizeWithTag(2, value.form_validation_rule)
                size += FormValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(3, value.form_validation_rules)
                if (value.arpalus_project_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.arpalus_project_id)
                return size
            }

            // Writes tags 1 to 4 in ascending order and then the unknown bytes, keeping fields
            // this class cannot read for re-encoding.
            override fun encode(writer: ProtoWriter, value: GetActionFormElementsResponse) {
                FormElement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.form_elements)
                if (value.form_validation_rule != null) FormValidationRule.ADAPTER.encodeWithTag(writer, 2, value.form_validation_rule)
                FormValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.form_validation_rules)
                if (value.arpalus_project_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.arpalus_project_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run from the unknown
            // bytes back to tag 1. The bytes produced match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetActionFormElementsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.arpalus_project_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.arpalus_project_id)
                FormValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.form_validation_rules)
                if (value.form_validation_rule != null) FormValidationRule.ADAPTER.encodeWithTag(writer, 2, value.form_validation_rule)
                FormElement.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.form_elements)
            }

            // The lists are created up front, so a response with no tag-1 or tag-3 records still
            // gets empty lists. Each tag-1 or tag-3 record appends one element in wire order,
            // while a repeated tag 2 or tag 4 keeps the last value read.
            override fun decode(reader: ProtoReader): GetActionFormElementsResponse {
                val form_elements = mutableListOf<FormElement>()
                val form_validation_rules = mutableListOf<FormValidationRule>()
                var form_validation_rule: FormValidationRule? = null
                var arpalus_project_id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> form_elements.add(FormElement.ADAPTER.decode(reader))
                        2 -> form_validation_rule = FormValidationRule.ADAPTER.decode(reader)
                        3 -> form_validation_rules.add(FormValidationRule.ADAPTER.decode(reader))
                        4 -> arpalus_project_id = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists pass straight to the constructor, which stores immutableCopyOf
                // results for them.
                return GetActionFormElementsResponse(
                    form_elements = form_elements,
                    form_validation_rule = form_validation_rule,
                    form_validation_rules = form_validation_rules,
                    arpalus_project_id = arpalus_project_id,
                    unknownFields = unknownFields
                )
            }

            // Unlike the request's redact, this one runs each nested message and the wrapped
            // string through their adapters' redact, keeps the structure, and clears
            // unknownFields.
            override fun redact(value: GetActionFormElementsResponse): GetActionFormElementsResponse = value.copy(
                form_elements = value.form_elements.redactElements(FormElement.ADAPTER),
                form_validation_rule = value.form_validation_rule?.let(FormValidationRule.ADAPTER::redact),
                form_validation_rules = value.form_validation_rules.redactElements(FormValidationRule.ADAPTER),
                arpalus_project_id = value.arpalus_project_id?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
