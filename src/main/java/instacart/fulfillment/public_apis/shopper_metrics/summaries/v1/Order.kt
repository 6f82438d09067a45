/*
 * Describes an order entry as a warehouse logo URL string, an optional IDSText title and an
 * ordered list of Metric messages, together with the proto3 adapter that sizes, writes, reads and
 * redacts it. ADAPTER writes the URL under tag 1 only when it is non-empty and the title under tag
 * 2 only when present. Each metric is written as its own tag 3 entry through Metric.ADAPTER, and
 * bytes under unrecognised tags are kept in unknownFields. The metrics list given to the
 * constructor is stored through immutableCopyOf rather than used as passed.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * The empty string is the proto3 default, so an empty URL is skipped on the wire; toString still
 * prints it.
 */
class Order(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "warehouseLogoUrl")
    val warehouse_logo_url: String = "",
    @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val title: IDSText? = null,
    metrics: List<Metric> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
    /**
     * This is declared in the body so that the constructor argument can go through
     * immutableCopyOf; as a REPEATED field, it keeps the order in which metrics were added or
     * decoded.
     */
    @field:WireField(tag = 3, adapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Metric#ADAPTER", schemaIndex = 2, label = WireField.Label.REPEATED)
    val metrics: List<Metric> = immutableCopyOf("metrics", metrics)

    @Deprecated("Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        // Unknown bytes count toward equality, and metrics are compared as lists, so element order
        // matters.
        if (unknownFields != other.unknownFields) return false
        if (warehouse_logo_url != other.warehouse_logo_url) return false
        if (title != other.title) return false
        if (metrics != other.metrics) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached the same way as in Metric: 0 marks "not yet computed", and a real
        // hash of 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + warehouse_logo_url.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + metrics.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The URL is always included, even when empty, so a default Order prints as
        // "Order{warehouse_logo_url=}".
        result += """warehouse_logo_url=${sanitize(warehouse_logo_url)}"""
        if (title != null) result += """title=$title"""
        // The metrics entry appears only when the list is non-empty.
        if (metrics.isNotEmpty()) result += """metrics=$metrics"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
    }

    fun copy(
        warehouse_logo_url: String = this.warehouse_logo_url,
        title: IDSText? = this.title,
        metrics: List<Metric> = this.metrics,
        unknownFields: ByteString = this.unknownFields
    ): Order = Order(warehouse_logo_url, title, metrics, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
            FieldEncoding.LENGTH_DELIMITED, 
            Order::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Order", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
        ) {
            override fun encodedSize(value: Order): Int {
                var size = value.unknownFields.size
                if (value.warehouse_logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.warehouse_logo_url)
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
                // asRepeated adds one tagged entry per metric, so an empty list adds nothing; for
                // example, an empty URL, a null title and no metrics leave only the size of the
                // unknown bytes.
                size += Metric.ADAPTER.asRepeated().encodedSizeWithTag(3, value.metrics)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Order) {
                if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.warehouse_logo_url)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                Metric.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.metrics)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse (unknown bytes, metrics, title, URL) so that the reverse writer's
            // output matches the forward order of tags 1, 2, 3, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: Order) {
                writer.writeBytes(value.unknownFields)
                Metric.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.metrics)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.warehouse_logo_url)
            }

            // A repeated tag 1 or 2 is overwritten by its last occurrence, whereas each tag 3
            // appends a Metric, so metrics keep their wire order.
            override fun decode(reader: ProtoReader): Order {
                var warehouse_logo_url: String = ""
                var title: IDSText? = null
                val metrics = mutableListOf<Metric>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> warehouse_logo_url = ProtoAdapter.STRING.decode(reader)
                        2 -> title = IDSText.ADAPTER.decode(reader)
                        3 -> metrics.add(Metric.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Order(warehouse_logo_url = warehouse_logo_url, title = title, metrics = metrics, unknownFields = unknownFields)
            }

            // The URL is copied unchanged, the title and every metric are redacted through their
            // own adapters, and the unknown bytes are dropped.
            override fun redact(value: Order): Order = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                metrics = value.metrics.redactElements(Metric.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
