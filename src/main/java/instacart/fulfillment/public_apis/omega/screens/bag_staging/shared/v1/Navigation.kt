/*
 * Models an immutable proto3 message with three fields (a Screen enum, a nested NavigationParams
 * message and a NavigationType enum) plus preserved unknown fields, and supplies the ProtoAdapter
 * that turns it into wire bytes and back. Encoding skips any field left at its default
 * (SCREEN_UNKNOWN, NAVIGATION_TYPE_UNKNOWN or null params), so defaults never reach the wire and
 * decode back unchanged. Decoding reads tags in whatever order they arrive and keeps unrecognized
 * tags and unrecognized enum numbers as unknown fields. equals, hashCode and copy all take those
 * unknown fields into account.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * All three fields use OMIT_IDENTITY, so a field holding its default is treated as absent: encode
 * skips it and decode leaves it at that default.
 */
class Navigation(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Screen#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val screen: Screen = Screen.SCREEN_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.NavigationParams#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val params: NavigationParams? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.NavigationType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "navigationType",
        schemaIndex = 2
    )
    public val navigation_type: NavigationType = NavigationType.NAVIGATION_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Navigation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws on every call, and HIDDEN keeps it out of Kotlin source; build changed instances with
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Navigation) return false
        // Unknown fields count too, so two instances with the same known fields but different
        // preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (screen != other.screen) return false
        if (params != other.params) return false
        if (navigation_type != other.navigation_type) return false
        return true
    }

    public override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field; 0 means not yet computed, so a
        // hash that happens to come out as 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + screen.hashCode()
            // A null params adds 0, matching equals, which treats two null params as equal.
            result = result * 37 + (params?.hashCode() ?: 0)
            result = result * 37 + navigation_type.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """screen=$screen"""
        // params is listed only when present, while screen and navigation_type always appear, even
        // at their UNKNOWN defaults.
        if (params != null) result += """params=$params"""
        result += """navigation_type=$navigation_type"""
        return result.joinToString(prefix = "Navigation{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including unknownFields; pass
     * ByteString.EMPTY to drop them.
     */
    public fun copy(
        screen: Screen = this.screen,
        params: NavigationParams? = this.params,
        navigation_type: NavigationType = this.navigation_type,
        unknownFields: ByteString = this.unknownFields,
    ): Navigation = Navigation(screen, params, navigation_type, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Navigation> = object : ProtoAdapter<Navigation>(
            FieldEncoding.LENGTH_DELIMITED,
            Navigation::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/shared/v1/navigation.proto"
        ) {
            // Adds the tagged size of each non-default field to the raw unknown bytes. For
            // example, with only navigation_type = NAVIGATION_TYPE_NEXT the result is 2: one key
            // byte (3 << 3 = 24) and one varint byte for the value 1.
            public override fun encodedSize(value: Navigation): Int {
                var result = value.unknownFields.size
                if (value.screen != Screen.SCREEN_UNKNOWN) result += Screen.ADAPTER.encodedSizeWithTag(1, value.screen)
                if (value.params != null) result += NavigationParams.ADAPTER.encodedSizeWithTag(2, value.params)
                if (value.navigation_type != NavigationType.NAVIGATION_TYPE_UNKNOWN) result +=
                        NavigationType.ADAPTER.encodedSizeWithTag(3, value.navigation_type)
                return result
            }

            // Writes tags in ascending order 1, 2, 3, then appends the unknown bytes unchanged;
            // the default checks must match encodedSize or the length prefix written by an
            // enclosing message would be wrong.
            public override fun encode(writer: ProtoWriter, `value`: Navigation) {
                if (value.screen != Screen.SCREEN_UNKNOWN) Screen.ADAPTER.encodeWithTag(writer, 1, value.screen)
                if (value.params != null) NavigationParams.ADAPTER.encodeWithTag(writer, 2, value.params)
                if (value.navigation_type != NavigationType.NAVIGATION_TYPE_UNKNOWN) NavigationType.ADAPTER.encodeWithTag(writer,
                        3, value.navigation_type)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backward, so the steps run in the
            // opposite order to produce the same byte layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: Navigation) {
                writer.writeBytes(value.unknownFields)
                if (value.navigation_type != NavigationType.NAVIGATION_TYPE_UNKNOWN) NavigationType.ADAPTER.encodeWithTag(writer,
                        3, value.navigation_type)
                if (value.params != null) NavigationParams.ADAPTER.encodeWithTag(writer, 2, value.params)
                if (value.screen != Screen.SCREEN_UNKNOWN) Screen.ADAPTER.encodeWithTag(writer, 1, value.screen)
            }

            // Starts every field at its default so that tags missing from the input leave the
            // default in place; if a tag repeats, the later value replaces the earlier one.
            public override fun decode(reader: ProtoReader): Navigation {
                var screen: Screen = Screen.SCREEN_UNKNOWN
                var params: NavigationParams? = null
                var navigation_type: NavigationType = NavigationType.NAVIGATION_TYPE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            screen = Screen.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant is kept as a varint unknown
                            // field instead of failing, so re-encoding still carries it while
                            // screen stays SCREEN_UNKNOWN.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> params = NavigationParams.ADAPTER.decode(reader)
                        3 -> try {
                            navigation_type = NavigationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Navigation(
                    screen = screen,
                    params = params,
                    navigation_type = navigation_type,
                    unknownFields = unknownFields
                )
            }

            // Keeps both enums, passes params through its own adapter's redact and discards all
            // unknown fields.
            public override fun redact(`value`: Navigation): Navigation = value.copy(
                params = value.params?.let(NavigationParams.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Pins the Java serialization id so serialized instances do not depend on a computed
        // default.
        private const val serialVersionUID: Long = 0L
    }
}
