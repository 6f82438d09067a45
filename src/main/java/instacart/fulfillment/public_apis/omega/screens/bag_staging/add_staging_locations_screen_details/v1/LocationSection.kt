/*
 * Models one location section as an immutable proto3 message on the Wire runtime. It holds an
 * optional CompositeText name, a LocationType enum and at most one action component, which is
 * either the nested AddEditButton or a Stepper. Each message class has a companion ProtoAdapter
 * that computes the encoded size, writes fields in forward or reverse order, decodes by tag and
 * redacts nested messages. LocationSection's adapter hands each field to the adapter of that
 * field's type. Fields at their default value are left off the wire, and unrecognised tags are
 * kept in unknownFields so that re-encoding writes them back out.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Defaults are null for name, navigation_button and stepper, and LOCATION_TYPE_UNKNOWN for
 * location_type; the adapter treats each default as absent. navigation_button and stepper share
 * the oneof action_component, so an instance may hold one of them or neither, never both.
 */
class LocationSection(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val name: CompositeText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "locationType",
        schemaIndex = 1
    )
    val location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.LocationSection${'$'}AddEditButton#ADAPTER",
        jsonName = "navigationButton",
        oneofName = "action_component",
        schemaIndex = 2
    )
    val navigation_button: AddEditButton? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.Stepper#ADAPTER",
        oneofName = "action_component",
        schemaIndex = 3
    )
    val stepper: Stepper? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationSection, Nothing>(ADAPTER, unknownFields) {
    init {
        // Enforces the oneof on every construction path, including copy and decode, by throwing
        // IllegalArgumentException when both are non-null; both null passes.
        require(navigation_button == null || this.stepper == null) { "At most one of navigation_button, stepper may be non-null" }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are unsupported here: this always throws AssertionError, and the HIDDEN deprecation
     * keeps Kotlin callers from seeing it, so derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Value equality over unknownFields and all four fields, so two sections that differ only in
     * retained unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationSection) return false
        if (unknownFields != other.unknownFields) return false
        if (this.name != other.name) return false
        if (this.location_type != other.location_type) return false
        if (this.navigation_button != other.navigation_button) return false
        if (this.stepper != other.stepper) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message where 0 means not yet computed, so a
        // hash that truly comes out as 0 is recomputed on each call; null fields add 0 through
        // Kotlin's nullable hashCode.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + location_type.hashCode()
            result = result * 37 + navigation_button.hashCode()
            result = result * 37 + stepper.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null message fields are skipped but location_type is always shown, so a default instance
     * prints as LocationSection{location_type=LOCATION_TYPE_UNKNOWN}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=$name"""
        result += """location_type=$location_type"""
        if (navigation_button != null) result += """navigation_button=$navigation_button"""
        if (stepper != null) result += """stepper=$stepper"""
        return result.joinToString(prefix = "LocationSection{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the constructor, so the oneof check still applies: on a section that has a
     * stepper, copy(navigation_button = b) throws unless stepper = null is passed as well.
     */
    fun copy(
        name: CompositeText? = this.name,
        location_type: LocationType = this.location_type,
        navigation_button: AddEditButton? = this.navigation_button,
        stepper: Stepper? = this.stepper,
        unknownFields: ByteString = this.unknownFields
    ): LocationSection = LocationSection(name, location_type, navigation_button, stepper, unknownFields)

    /**
     * Nested message with two strings that default to empty and an optional Navigation; the
     * adapter leaves out empty strings and a null navigation when encoding.
     */
    class AddEditButton(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "addText",
            schemaIndex = 0
        )
        val add_text: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "editText",
            schemaIndex = 1
        )
        val edit_text: String = "",
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val navigation: Navigation? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AddEditButton, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AddEditButton) return false
            if (unknownFields != other.unknownFields) return false
            if (this.add_text != other.add_text) return false
            if (this.edit_text != other.edit_text) return false
            if (this.navigation != other.navigation) return false
            return true
        }

        // Same lazy caching scheme as the outer hashCode, mixing both strings and navigation with
        // multiplier 37.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + add_text.hashCode()
                result = result * 37 + edit_text.hashCode()
                result = result * 37 + navigation.hashCode()
                hashCode = result
            }
            return result
        }

        // Both strings are always printed, even when empty, and each goes through sanitize first;
        // navigation appears only when it is non-null.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """add_text=${sanitize(add_text)}"""
            result += """edit_text=${sanitize(edit_text)}"""
            if (navigation != null) result += """navigation=$navigation"""
            return result.joinToString(prefix = "AddEditButton{", separator = ", ", postfix = "}")
        }

        fun copy(
            add_text: String = this.add_text,
            edit_text: String = this.edit_text,
            navigation: Navigation? = this.navigation,
            unknownFields: ByteString = this.unknownFields
        ): AddEditButton = AddEditButton(add_text, edit_text, navigation, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<AddEditButton> = object : ProtoAdapter<AddEditButton>(
                FieldEncoding.LENGTH_DELIMITED, 
                AddEditButton::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.LocationSection.AddEditButton",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/bag_staging/add_staging_locations_screen_details/v1/add_staging_locations_screen_details.proto"
            ) {
                // Must mirror both encode overloads exactly, or the length prefix written by an
                // enclosing message will not match the bytes that follow. An empty string adds
                // nothing, and a null navigation adds 0 because encodedSizeWithTag skips null
                // values.
                override fun encodedSize(value: AddEditButton): Int {
                    var size = value.unknownFields.size
                    if (value.add_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.add_text)
                    if (value.edit_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.edit_text)
                    size += Navigation.ADAPTER.encodedSizeWithTag(3, value.navigation)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: AddEditButton) {
                    if (value.add_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.add_text)
                    if (value.edit_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.edit_text)
                    Navigation.ADAPTER.encodeWithTag(writer, 3, value.navigation)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end, so steps run in the reverse of
                // the forward encode. unknownFields go first, then tags 3, 2 and 1, and the
                // finished bytes come out in the same order as the forward version.
                override fun encode(writer: ReverseProtoWriter, value: AddEditButton) {
                    writer.writeBytes(value.unknownFields)
                    Navigation.ADAPTER.encodeWithTag(writer, 3, value.navigation)
                    if (value.edit_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.edit_text)
                    if (value.add_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.add_text)
                }

                // Locals start at the defaults, so absent tags keep them. A tag that appears twice
                // overwrites the earlier value, and this holds for navigation as well. forEachTag
                // collects the bytes of every tag not matched here into unknownFields.
                override fun decode(reader: ProtoReader): AddEditButton {
                    var add_text: String = ""
                    var edit_text: String = ""
                    var navigation: Navigation? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> add_text = ProtoAdapter.STRING.decode(reader)
                            2 -> edit_text = ProtoAdapter.STRING.decode(reader)
                            3 -> navigation = Navigation.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AddEditButton(
                        add_text = add_text,
                        edit_text = edit_text,
                        navigation = navigation,
                        unknownFields = unknownFields
                    )
                }

                // Keeps both strings unchanged, redacts navigation through its own adapter and
                // clears unknownFields.
                override fun redact(value: AddEditButton): AddEditButton = value.copy(
                    navigation = value.navigation?.let(Navigation.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LocationSection> = object : ProtoAdapter<LocationSection>(
            FieldEncoding.LENGTH_DELIMITED, 
            LocationSection::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.LocationSection",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/add_staging_locations_screen_details/v1/add_staging_locations_screen_details.proto"
        ) {
            // Counts name, navigation_button and stepper whenever they are non-null, and
            // location_type only when it is not LOCATION_TYPE_UNKNOWN. The same checks must stay
            // in both encode overloads.
            override fun encodedSize(value: LocationSection): Int {
                var size = value.unknownFields.size
                size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.name)
                if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) size += LocationType.ADAPTER.encodedSizeWithTag(2, value.location_type)
                size += AddEditButton.ADAPTER.encodedSizeWithTag(3, value.navigation_button)
                size += Stepper.ADAPTER.encodedSizeWithTag(4, value.stepper)
                return size
            }

            // Fields are written in ascending tag order, and retained unknown bytes are appended
            // after all known fields.
            override fun encode(writer: ProtoWriter, value: LocationSection) {
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.name)
                if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) LocationType.ADAPTER.encodeWithTag(writer, 2,
                        value.location_type)
                AddEditButton.ADAPTER.encodeWithTag(writer, 3, value.navigation_button)
                Stepper.ADAPTER.encodeWithTag(writer, 4, value.stepper)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse counterpart of the forward encode: unknownFields first, then tags 4 down to
            // 1, which yields the same final byte order.
            override fun encode(writer: ReverseProtoWriter, value: LocationSection) {
                writer.writeBytes(value.unknownFields)
                Stepper.ADAPTER.encodeWithTag(writer, 4, value.stepper)
                AddEditButton.ADAPTER.encodeWithTag(writer, 3, value.navigation_button)
                if (value.location_type != LocationType.LOCATION_TYPE_UNKNOWN) LocationType.ADAPTER.encodeWithTag(writer, 2,
                        value.location_type)
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): LocationSection {
                var name: CompositeText? = null
                var location_type: LocationType = LocationType.LOCATION_TYPE_UNKNOWN
                var navigation_button: AddEditButton? = null
                var stepper: Stepper? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = CompositeText.ADAPTER.decode(reader)
                        // An enum number with no LocationType constant is not dropped. For
                        // example, a value of 99 on tag 2 leaves location_type at its previous
                        // value and stores tag 2 as varint 99 in unknownFields, so the next encode
                        // writes 99 back out.
                        2 -> try {
                            location_type = LocationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Both oneof members are decoded on their own, without clearing the other.
                        3 -> navigation_button = AddEditButton.ADAPTER.decode(reader)
                        4 -> stepper = Stepper.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes through the constructor's oneof check, so input that carries both tag 3
                // and tag 4 makes decode throw instead of choosing one.
                return LocationSection(
                    name = name,
                    location_type = location_type,
                    navigation_button = navigation_button,
                    stepper = stepper,
                    unknownFields = unknownFields
                )
            }

            // location_type is kept as it is, each non-null nested message is redacted by its own
            // adapter, and unknownFields are cleared.
            override fun redact(value: LocationSection): LocationSection = value.copy(
                name = value.name?.let(CompositeText.ADAPTER::redact),
                navigation_button = value.navigation_button?.let(AddEditButton.ADAPTER::redact),
                stepper = value.stepper?.let(Stepper.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
