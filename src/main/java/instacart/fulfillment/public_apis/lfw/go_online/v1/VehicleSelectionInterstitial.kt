/*
 * Models a proto3 message with an optional title, description and two optional buttons plus a list
 * of vehicle options, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. Decoding walks the incoming tags, fills local variables and then calls the constructor,
 * which freezes the option list. Encoding writes the present fields in tag order and keeps any
 * bytes it did not recognise. Instances never change, so edits go through copy. equals and
 * hashCode cover the five fields and the retained unknown bytes, while redact drops those bytes.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Each singular field defaults to null and is left off the wire when null. unknownFields holds the
 * bytes of tags this class does not know, so they survive a decode and re-encode round trip.
 */
public class VehicleSelectionInterstitial(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val title: IDSText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val description: CompositeText? = null,
    vehicle_options: List<VehicleOption> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "primaryButton",
        schemaIndex = 3,
    )
    public val primary_button: IDSButton? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "secondaryButton",
        schemaIndex = 4,
    )
    public val secondary_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleSelectionInterstitial, Nothing>(ADAPTER, unknownFields) {
    /**
     * Field 3 is repeated: each element is written as its own tag 3 record, and decoding appends
     * one element for each occurrence, in arrival order.
     */
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.VehicleOption#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "vehicleOptions",
        schemaIndex = 2,
    )
    /**
     * The constructor argument is copied into an immutable list, so later changes to the caller's
     * list, including the mutable list built by decode, do not reach this message.
     */
    public val vehicle_options: List<VehicleOption> = immutableCopyOf("vehicle_options", vehicle_options)

    /**
     * Hidden from Kotlin callers, who derive a changed message with copy instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * A call that still reaches this method, for example from Java, fails with an AssertionError
     * instead of returning a builder.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only when every field and the preserved unknown bytes match, so a
     * message decoded with extra unrecognised tags differs from one built without them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VehicleSelectionInterstitial) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (vehicle_options != other.vehicle_options) return false
        if (primary_button != other.primary_button) return false
        if (secondary_button != other.secondary_button) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class field, where 0 means not yet
     * computed. A message whose hash really comes out as 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and an absent field adds 0,
            // with Int overflow simply wrapping. For example, with only unknown bytes of hash u
            // and an empty list, whose hash is 1, the result is u·37^5 + 37^2.
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + vehicle_options.hashCode()
            result = result * 37 + (primary_button?.hashCode() ?: 0)
            result = result * 37 + (secondary_button?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only present fields are listed, so a message with just a title prints as
        // VehicleSelectionInterstitial{title=...}, and unknown bytes never appear.
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (description != null) result += """description=$description"""
        // An empty list is treated like an absent field, just as the encoder writes nothing for
        // it.
        if (vehicle_options.isNotEmpty()) result += """vehicle_options=$vehicle_options"""
        if (primary_button != null) result += """primary_button=$primary_button"""
        if (secondary_button != null) result += """secondary_button=$secondary_button"""
        return result.joinToString(prefix = "VehicleSelectionInterstitial{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, and the list passes through the constructor
     * again, so it is copied once more.
     */
    public fun copy(
        title: IDSText? = this.title,
        description: CompositeText? = this.description,
        vehicle_options: List<VehicleOption> = this.vehicle_options,
        primary_button: IDSButton? = this.primary_button,
        secondary_button: IDSButton? = this.secondary_button,
        unknownFields: ByteString = this.unknownFields,
    ): VehicleSelectionInterstitial = VehicleSelectionInterstitial(title, description, vehicle_options,
        primary_button, secondary_button, unknownFields)

    public companion object {
        // JvmField exposes the adapter to Java as a static field rather than through a companion
        // getter.
        @JvmField
        public val ADAPTER: ProtoAdapter<VehicleSelectionInterstitial> = object :
            ProtoAdapter<VehicleSelectionInterstitial>(
                FieldEncoding.LENGTH_DELIMITED, 
                VehicleSelectionInterstitial::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.VehicleSelectionInterstitial", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
            ) {
            // The size must match what encode writes: the unknown byte count plus each present
            // field with its tag and length prefix. Null fields and an empty list add nothing.
            override fun encodedSize(value: VehicleSelectionInterstitial): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.description)
                size += VehicleOption.ADAPTER.asRepeated().encodedSizeWithTag(3, value.vehicle_options)
                if (value.primary_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(4, value.primary_button)
                if (value.secondary_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(5,
                        value.secondary_button)
                return size
            }

            // Fields go out in ascending tag order, 1 to 5, with the retained unknown bytes
            // appended last.
            override fun encode(writer: ProtoWriter, value: VehicleSelectionInterstitial) {
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.description)
                VehicleOption.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.vehicle_options)
                if (value.primary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.primary_button)
                if (value.secondary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 5, value.secondary_button)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards. The steps therefore run
            // in the opposite order, unknown bytes first and title last, to give the same byte
            // layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: VehicleSelectionInterstitial) {
                writer.writeBytes(value.unknownFields)
                if (value.secondary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 5, value.secondary_button)
                if (value.primary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.primary_button)
                VehicleOption.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.vehicle_options)
                if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.description)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // Tags may arrive in any order. A repeated tag for a singular field overwrites the
            // earlier value, so the last one read wins.
            override fun decode(reader: ProtoReader): VehicleSelectionInterstitial {
                var title: IDSText? = null
                var description: CompositeText? = null
                val vehicle_options = mutableListOf<VehicleOption>()
                var primary_button: IDSButton? = null
                var secondary_button: IDSButton? = null
                // forEachTag reads to the end of this message and returns the bytes gathered by
                // readUnknownField for any other tag, such as a tag 9, and these are kept in
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = IDSText.ADAPTER.decode(reader)
                        2 -> description = CompositeText.ADAPTER.decode(reader)
                        3 -> vehicle_options.add(VehicleOption.ADAPTER.decode(reader))
                        4 -> primary_button = IDSButton.ADAPTER.decode(reader)
                        5 -> secondary_button = IDSButton.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list built above is frozen by the constructor's copy.
                return VehicleSelectionInterstitial(
                    title = title,
                    description = description,
                    vehicle_options = vehicle_options,
                    primary_button = primary_button,
                    secondary_button = secondary_button,
                    unknownFields = unknownFields
                )
            }

            // Each nested message and list element is redacted by its own adapter, and the unknown
            // bytes are dropped. A null field stays null because let is only applied to present
            // values.
            override fun redact(value: VehicleSelectionInterstitial): VehicleSelectionInterstitial = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                description = value.description?.let(CompositeText.ADAPTER::redact),
                vehicle_options = value.vehicle_options.redactElements(VehicleOption.ADAPTER),
                primary_button = value.primary_button?.let(IDSButton.ADAPTER::redact),
                secondary_button = value.secondary_button?.let(IDSButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serial version id of 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
