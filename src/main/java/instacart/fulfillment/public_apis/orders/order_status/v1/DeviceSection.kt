/*
 * Pairs a title with a list of Device messages as an immutable proto3 Wire message, encoded and
 * decoded by the companion ADAPTER. Each Device is written as its own length-delimited tag 2
 * record through Device.ADAPTER, and decoding appends one element per tag 2 record, in the order
 * they arrive. Unknown tags are kept in unknownFields and written back on encode. Redaction clears
 * those bytes and also redacts every device through Device.ADAPTER.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

class DeviceSection(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val title: String = "",
    devices: List<Device> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceSection, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than as a constructor property so that the incoming list passes
     * through immutableCopyOf first. This field, not the constructor parameter, is what the rest
     * of the class reads.
     */
    @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.Device#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val devices: List<Device> = immutableCopyOf("devices", devices)

    /**
     * Passing this.devices back in sends it through immutableCopyOf again in the constructor.
     */
    fun copy(
        title: String = this.title,
        devices: List<Device> = this.devices,
        unknownFields: ByteString = this.unknownFields,
    ): DeviceSection = DeviceSection(title, devices, unknownFields)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, and it is hidden from Kotlin, so copy is the way to derive a
     * changed section.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceSection) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        // List equality compares elements pairwise in order, so the same devices in a different
        // order make two sections unequal.
        if (devices != other.devices) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the cached hash from Message, where 0 means it has not been computed yet. The
        // list's hash depends on element order.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + devices.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        // Devices are printed with each Device's own toString, and only when the list is
        // non-empty. The title always prints, escaped by sanitize.
        if (devices.isNotEmpty()) result += """devices=$devices"""
        return result.joinToString(prefix = "DeviceSection{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DeviceSection> = object : ProtoAdapter<DeviceSection>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceSection::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.DeviceSection",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
        ) {
            override fun encodedSize(value: DeviceSection): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // The repeated adapter adds, for each element, its tag byte, its length prefix and
                // its body, and an empty list adds 0. For example, two devices of 10 bytes each
                // add 2 × (1 + 1 + 10) = 24.
                size += Device.ADAPTER.asRepeated().encodedSizeWithTag(2, value.devices)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceSection) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                // Writes the title, then every device under tag 2, then the unknown bytes. An
                // empty list writes nothing.
                Device.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.devices)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeviceSection) {
                writer.writeBytes(value.unknownFields)
                // Reverse writer: each step here is in the opposite order to the forward encode,
                // so the finished bytes come out in the same order.
                Device.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.devices)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): DeviceSection {
                var title: String = ""
                // Each tag 2 record decodes one Device and appends it. Records separated by other
                // tags are still all collected, in the order they arrive.
                val devices = mutableListOf<Device>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> devices.add(Device.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is handed to the constructor, which stores it through
                // immutableCopyOf.
                return DeviceSection(
                    title = title,
                    devices = devices,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes into the list by passing each Device through Device.ADAPTER's
            // redaction, and it drops the unknown bytes. The title is kept.
            override fun redact(value: DeviceSection): DeviceSection = value.copy(
                devices = value.devices.redactElements(Device.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
