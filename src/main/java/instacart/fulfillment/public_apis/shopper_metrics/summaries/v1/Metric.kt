/*
 * Holds up to four optional IDSText values (a title, a value, and one subtitle/subvalue pair) as
 * an immutable proto3 message, together with the adapter that sizes, writes, reads and redacts it.
 * ADAPTER hands each non-null field to IDSText.ADAPTER under tags 1 to 4. Bytes under any other
 * tag are kept in unknownFields, so they survive a decode followed by an encode. equals, hashCode
 * and toString all look at the same four fields, and equals and hashCode also include the unknown
 * bytes.
 */
package instacart.fulfillment.public_apis.shopper_metrics.summaries.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Every field defaults to null, and a null field is left out both on the wire and in toString;
 * value_ keeps the schema name "value" through declaredName.
 */
class Metric(
    @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY)
    val title: IDSText? = null,
    @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER", declaredName = "value", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val value_: IDSText? = null,
    @field:WireField(tag = 3, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    val subtitle1: IDSText? = null,
    @field:WireField(tag = 4, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER", schemaIndex = 3, label = WireField.Label.OMIT_IDENTITY)
    val subvalue1: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Metric, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, so derive changed instances with copy instead.
     */
    @Deprecated("Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Metric) return false
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (value_ != other.value_) return false
        if (subtitle1 != other.subtitle1) return false
        if (subvalue1 != other.subvalue1) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero in the cached slot means "not computed yet"; if the real hash happens to be 0, it
        // is simply recomputed on each call, which is still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running hash by 37 and adds the next field's hash, with a
            // null field adding 0, so field order matters.
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (value_?.hashCode() ?: 0)
            result = result * 37 + (subtitle1?.hashCode() ?: 0)
            result = result * 37 + (subvalue1?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a message with every field null prints as "Metric{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (value_ != null) result += """value_=$value_"""
        if (subtitle1 != null) result += """subtitle1=$subtitle1"""
        if (subvalue1 != null) result += """subvalue1=$subvalue1"""
        return result.joinToString(prefix = "Metric{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including its unknown bytes.
     */
    fun copy(
        title: IDSText? = this.title,
        value_: IDSText? = this.value_,
        subtitle1: IDSText? = this.subtitle1,
        subvalue1: IDSText? = this.subvalue1,
        unknownFields: ByteString = this.unknownFields
    ): Metric = Metric(title, value_, subtitle1, subvalue1, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Metric> = object : ProtoAdapter<Metric>(
            FieldEncoding.LENGTH_DELIMITED, 
            Metric::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Metric", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
        ) {
            // This must match exactly what encode writes: the unknown bytes plus the tagged size
            // of each non-null field; a message with every field null and no unknown bytes has
            // size 0.
            override fun encodedSize(value: Metric): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                if (value.value_ != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.value_)
                if (value.subtitle1 != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle1)
                if (value.subvalue1 != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.subvalue1)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Metric) {
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                if (value.value_ != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.value_)
                if (value.subtitle1 != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle1)
                if (value.subvalue1 != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subvalue1)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in backwards (unknown
            // bytes, then tags 4 down to 1) to give the same layout as the forward encode: tags 1
            // to 4, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: Metric) {
                writer.writeBytes(value.unknownFields)
                if (value.subvalue1 != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subvalue1)
                if (value.subtitle1 != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle1)
                if (value.value_ != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.value_)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // Fields missing from the input stay null; if a tag appears more than once, the later
            // assignment overwrites the earlier one, so the last occurrence wins.
            override fun decode(reader: ProtoReader): Metric {
                var title: IDSText? = null
                var value: IDSText? = null
                var subtitle1: IDSText? = null
                var subvalue1: IDSText? = null
                // forEachTag runs the block once per tag and returns the bytes gathered by
                // readUnknownField for the unrecognised tags, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = IDSText.ADAPTER.decode(reader)
                        2 -> value = IDSText.ADAPTER.decode(reader)
                        3 -> subtitle1 = IDSText.ADAPTER.decode(reader)
                        4 -> subvalue1 = IDSText.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Metric(title = title, value_ = value, subtitle1 = subtitle1, subvalue1 = subvalue1, unknownFields = unknownFields)
            }

            // Each present field is replaced by IDSText.ADAPTER's redacted form, null fields stay
            // null, and the preserved unknown bytes are dropped.
            override fun redact(value: Metric): Metric = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                value_ = value.value_?.let(IDSText.ADAPTER::redact),
                subtitle1 = value.subtitle1?.let(IDSText.ADAPTER::redact),
                subvalue1 = value.subvalue1?.let(IDSText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
