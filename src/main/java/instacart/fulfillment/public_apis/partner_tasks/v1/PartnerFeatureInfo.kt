/*
 * Holds one partner feature record as an immutable protocol buffer message and converts it to and
 * from the proto3 wire format. Values enter through the constructor or through ADAPTER.decode,
 * which reads tagged fields into locals and then calls the constructor. copy and redact also go
 * back through the constructor, so every instance gets the same feature_images handling. ADAPTER's
 * encodedSize and both encode methods share one rule: a scalar is written only when it differs
 * from its default, a nullable field only when it is non-null, and bytes kept in unknownFields are
 * carried along. equals and hashCode cover all ten fields plus unknownFields, while toString
 * prints the fields only.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * PartnerFeatureInfo provides details about a partner feature.
 *
 * @param name name of feature
 * @param description description of feature
 * @param feature_images images of the feature
 * @param completed whether the feature is completed
 */
class PartnerFeatureInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "featureId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val feature_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureType#ADAPTER",
        jsonName = "featureType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val feature_type: PartnerFeatureType = PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val description: String = "",
    feature_images: List<PartnerFeatureImage> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val completed: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureArea#ADAPTER",
        jsonName = "areaType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val area_type: PartnerFeatureArea = PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "areaName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val area_name: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "subArea",
        schemaIndex = 8,
    )
    val sub_area: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "organizationalLevel3",
        schemaIndex = 9,
    )
    val organizational_level3: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerFeatureInfo, Nothing>(ADAPTER, unknownFields) {
    // feature_images is declared here, not as a constructor property, so the incoming list can
    // pass through immutableCopyOf before it is stored. The annotation marks it as the repeated
    // tag 5 field, and the repeated adapter writes nothing for an empty list.
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureImage#ADAPTER",
        jsonName = "featureImages",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    val feature_images: List<PartnerFeatureImage> = immutableCopyOf("feature_images", feature_images)

    // Builders are unavailable here: newBuilder is hidden from Kotlin callers and throws
    // AssertionError if reached anyway, so a changed instance is made with copy.
    @Deprecated(
        message =
            "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality is by value, and unknownFields is compared first, so two messages with identical
    // known fields still differ if one carried unrecognized bytes from decoding; feature_images is
    // compared element by element in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PartnerFeatureInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (feature_id != other.feature_id) return false
        if (feature_type != other.feature_type) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (feature_images != other.feature_images) return false
        if (completed != other.completed) return false
        if (area_type != other.area_type) return false
        if (area_name != other.area_name) return false
        if (sub_area != other.sub_area) return false
        if (organizational_level3 != other.organizational_level3) return false
        return true
    }

    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose computed hash is itself 0 is rehashed on every call. Each step multiplies by
    // 37 and adds the next field's hash: an unknownFields hash of 1 and a feature_id of 5 give 1 *
    // 37 + 5 = 42 after the second step. Caching holds only because every field is a val.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + feature_id.hashCode()
            result = result * 37 + feature_type.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + feature_images.hashCode()
            result = result * 37 + completed.hashCode()
            result = result * 37 + area_type.hashCode()
            result = result * 37 + area_name.hashCode()
            // A null nullable field contributes 0 to the hash.
            result = result * 37 + (sub_area?.hashCode() ?: 0)
            result = result * 37 + (organizational_level3?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds a form such as PartnerFeatureInfo{feature_id=0, feature_type=..., ...}. Scalar and
    // enum fields are always listed, even at their defaults, while feature_images is left out when
    // empty and the two nullable fields are left out when null.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """feature_id=$feature_id"""
        result += """feature_type=$feature_type"""
        // name, description and area_name go through sanitize before being joined, while sub_area
        // and organizational_level3 are interpolated as they are.
        result += """name=${sanitize(name)}"""
        result += """description=${sanitize(description)}"""
        if (feature_images.isNotEmpty()) result += """feature_images=$feature_images"""
        result += """completed=$completed"""
        result += """area_type=$area_type"""
        result += """area_name=${sanitize(area_name)}"""
        if (sub_area != null) result += """sub_area=$sub_area"""
        if (organizational_level3 != null) result += """organizational_level3=$organizational_level3"""
        return result.joinToString(prefix = "PartnerFeatureInfo{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with any named fields replaced; because it calls the primary
    // constructor, a replacement feature_images list goes through immutableCopyOf just as in
    // direct construction.
    fun copy(
        feature_id: Long = this.feature_id,
        feature_type: PartnerFeatureType = this.feature_type,
        name: String = this.name,
        description: String = this.description,
        feature_images: List<PartnerFeatureImage> = this.feature_images,
        completed: Boolean = this.completed,
        area_type: PartnerFeatureArea = this.area_type,
        area_name: String = this.area_name,
        sub_area: String? = this.sub_area,
        organizational_level3: String? = this.organizational_level3,
        unknownFields: ByteString = this.unknownFields,
    ): PartnerFeatureInfo = PartnerFeatureInfo(feature_id, feature_type, name, description, feature_images,
        completed, area_type, area_name, sub_area, organizational_level3, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The single adapter for this type, used by the encode and decode paths below and passed
        // to the Message superclass; it declares a length-delimited encoding, the type URL, proto3
        // syntax and the source .proto path.
        @JvmField
        val ADAPTER: ProtoAdapter<PartnerFeatureInfo> = object : ProtoAdapter<PartnerFeatureInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            PartnerFeatureInfo::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureInfo",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // Predicts the exact byte count encode will produce, so its conditions must stay
            // identical to those in both encode methods. It starts from the raw unknownFields
            // length and adds tag plus payload for each non-default field. For example, feature_id
            // 1 adds 2 bytes (tag byte 8 and varint 1) and name "ab" adds 4 (tag byte 26, length
            // 2, two bytes), giving 6 for a message with only those two fields set.
            override fun encodedSize(`value`: PartnerFeatureInfo): Int {
                var size = `value`.unknownFields.size
                if (`value`.feature_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, `value`.feature_id)
                if (`value`.feature_type != PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN) size += PartnerFeatureType.ADAPTER.encodedSizeWithTag(2, `value`.feature_type)
                if (`value`.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.name)
                if (`value`.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, `value`.description)
                // No default check is needed here: the repeated adapter sums one tagged entry per
                // image and yields 0 for an empty list.
                size += PartnerFeatureImage.ADAPTER.asRepeated().encodedSizeWithTag(5, `value`.feature_images)
                if (`value`.completed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, `value`.completed)
                if (`value`.area_type != PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN) size += PartnerFeatureArea.ADAPTER.encodedSizeWithTag(7, `value`.area_type)
                if (`value`.area_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, `value`.area_name)
                // The nullable fields use the STRING_VALUE wrapper adapter and are skipped only
                // when null, so a non-null empty string still costs bytes, unlike name or
                // area_name, where "" is omitted.
                if (`value`.sub_area != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, `value`.sub_area)
                if (`value`.organizational_level3 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, `value`.organizational_level3)
                return size
            }

            // Writes fields front to back in ascending tag order, skipping defaults under the same
            // tests as encodedSize.
            override fun encode(writer: ProtoWriter, `value`: PartnerFeatureInfo) {
                if (`value`.feature_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.feature_id)
                if (`value`.feature_type != PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN) PartnerFeatureType.ADAPTER.encodeWithTag(writer, 2, `value`.feature_type)
                if (`value`.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.name)
                if (`value`.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.description)
                PartnerFeatureImage.ADAPTER.asRepeated().encodeWithTag(writer, 5, `value`.feature_images)
                if (`value`.completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, `value`.completed)
                if (`value`.area_type != PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN) PartnerFeatureArea.ADAPTER.encodeWithTag(writer, 7, `value`.area_type)
                if (`value`.area_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.area_name)
                if (`value`.sub_area != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, `value`.sub_area)
                if (`value`.organizational_level3 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, `value`.organizational_level3)
                // Unrecognized fields captured during decoding are appended after the known ones,
                // so a message that is read and then re-encoded keeps data this type does not
                // model.
                writer.writeBytes(`value`.unknownFields)
            }

            // Variant for a writer that fills its buffer from the end, so every step runs in
            // reverse: unknownFields first, then tags from 10 down to 1, which leaves the final
            // bytes in the same order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: PartnerFeatureInfo) {
                writer.writeBytes(`value`.unknownFields)
                if (`value`.organizational_level3 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, `value`.organizational_level3)
                if (`value`.sub_area != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, `value`.sub_area)
                if (`value`.area_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.area_name)
                if (`value`.area_type != PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN) PartnerFeatureArea.ADAPTER.encodeWithTag(writer, 7, `value`.area_type)
                if (`value`.completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, `value`.completed)
                PartnerFeatureImage.ADAPTER.asRepeated().encodeWithTag(writer, 5, `value`.feature_images)
                if (`value`.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.description)
                if (`value`.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.name)
                if (`value`.feature_type != PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN) PartnerFeatureType.ADAPTER.encodeWithTag(writer, 2, `value`.feature_type)
                if (`value`.feature_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.feature_id)
            }

            // Starts every local at its proto3 default, so fields absent from the input keep the
            // values the constructor would give them; when a scalar tag appears more than once,
            // the last value read wins.
            override fun decode(reader: ProtoReader): PartnerFeatureInfo {
                var feature_id: Long = 0L
                var feature_type: PartnerFeatureType = PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN
                var name: String = ""
                var description: String = ""
                // Images accumulate here, one per tag 5 occurrence, in input order.
                val feature_images = mutableListOf<PartnerFeatureImage>()
                var completed: Boolean = false
                var area_type: PartnerFeatureArea = PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN
                var area_name: String = ""
                var sub_area: String? = null
                var organizational_level3: String? = null
                // forEachTag loops over each field in the input and returns the bytes set aside as
                // unknown, which become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> feature_id = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no matching constant is not an error: it is kept as
                        // an unknown varint field under tag 2 and feature_type stays
                        // PARTNER_FEATURE_TYPE_UNKNOWN, so re-encoding still emits the original
                        // number.
                        2 -> try {
                            feature_type = PartnerFeatureType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> description = ProtoAdapter.STRING.decode(reader)
                        5 -> feature_images.add(PartnerFeatureImage.ADAPTER.decode(reader))
                        6 -> completed = ProtoAdapter.BOOL.decode(reader)
                        // area_type gets the same handling: an unrecognized number is stored under
                        // tag 7 in unknownFields and the field stays PARTNER_FEATURE_AREA_UNKNOWN.
                        7 -> try {
                            area_type = PartnerFeatureArea.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> area_name = ProtoAdapter.STRING.decode(reader)
                        // STRING_VALUE reads the wrapper form, so presence is tracked: a tag 9 or
                        // 10 present in the input yields a non-null string.
                        9 -> sub_area = ProtoAdapter.STRING_VALUE.decode(reader)
                        10 -> organizational_level3 = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable image list is handed to the constructor, where it passes through
                // immutableCopyOf like any other caller's list.
                return PartnerFeatureInfo(
                    feature_id = feature_id,
                    feature_type = feature_type,
                    name = name,
                    description = description,
                    feature_images = feature_images,
                    completed = completed,
                    area_type = area_type,
                    area_name = area_name,
                    sub_area = sub_area,
                    organizational_level3 = organizational_level3,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy for redacted output: each image is redacted by its own adapter, the
            // two nullable strings go through STRING_VALUE's redact when non-null, and
            // unknownFields is cleared, while the remaining fields are copied unchanged.
            override fun redact(`value`: PartnerFeatureInfo): PartnerFeatureInfo = `value`.copy(
                feature_images = `value`.feature_images.redactElements(PartnerFeatureImage.ADAPTER),
                sub_area = `value`.sub_area?.let(ProtoAdapter.STRING_VALUE::redact),
                organizational_level3 = `value`.organizational_level3?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
