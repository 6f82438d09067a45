/*
 * Holds the proto3 message for a driving screen, plus its nested messages and one enum, all built
 * on the Wire runtime. Each class keeps immutable field values and has a companion ADAPTER that
 * sizes, encodes, decodes and redacts it. To encode, a caller goes through ADAPTER: encodedSize
 * and encode apply the same skip rules, and each nested field hands off to its own type's adapter,
 * down to the imported shared design and screen types. To decode, the adapter walks the tags once,
 * fills locals, keeps every unrecognized tag in unknownFields and then calls the constructor, so a
 * round trip keeps data this code does not model. Each instance caches its hash code inside the
 * base Message.
 */
package instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership
import instacart.fulfillment.public_apis.omega.screens.shared.v1.ShopperDetails
import instacart.fulfillment.public_apis.omega.screens.shared.v1.WarehouseLocation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSMarker
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers

import java.time.Instant

import okio.ByteString

/**
 * Immutable proto3 message with eighteen fields on tags 1 through 18; schemaIndex follows
 * declaration order and is one less than each tag. Every singular field carries OMIT_IDENTITY, so
 * a default value (empty string, false, null, or START_SHOPPING_ROUTE_UNKNOWN) is left off the
 * wire and decodes back to that same default. A receiver therefore cannot tell a field set to its
 * default from one never set. The base Message receives ADAPTER and the unknown-field bytes.
 */
class Driving(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.map_markers.v1.MapMarkers#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mapMarkers",
        schemaIndex = 1,
    )
    val map_markers: MapMarkers? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}Destination#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val destination: Destination? = null,
    warehouse_locations: List<WarehouseLocation> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}StoreCompliance#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "storeCompliance",
        schemaIndex = 4,
    )
    val store_compliance: StoreCompliance? = null,
    store_texts: List<StoreText> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.ClubMembership#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clubMembership",
        schemaIndex = 6,
    )
    val club_membership: ClubMembership? = null,
    @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}WorkTimeline#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workTimeline",
        schemaIndex = 7,
    )
    val work_timeline: WorkTimeline? = null,
    @field:WireField(
        tag = 9,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}WorkSummary#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workSummary",
        schemaIndex = 8,
    )
    val work_summary: WorkSummary? = null,
    @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}SecondaryButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "secondaryButton",
        schemaIndex = 9,
    )
    val secondary_button: SecondaryButton? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "primaryButtonLabel",
        schemaIndex = 10,
    )
    val primary_button_label: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requireLocationPermissions",
        schemaIndex = 11,
    )
    val require_location_permissions: Boolean = false,
    @field:WireField(
        tag = 13,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "initialSheet",
        schemaIndex = 12,
    )
    val initial_sheet: IDSInformationSheet? = null,
    orientations: List<Orientation> = emptyList(),
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isFirstStoreOnBatch",
        schemaIndex = 14,
    )
    val is_first_store_on_batch: Boolean = false,
    @field:WireField(
        tag = 16,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}StartShoppingRoute#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "startShoppingRoute",
        schemaIndex = 15,
    )
    val start_shopping_route: StartShoppingRoute = StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchStartedAt",
        schemaIndex = 16,
    )
    val batch_started_at: Instant? = null,
    @field:WireField(
        tag = 18,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.ShopperDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shopperDetails",
        schemaIndex = 17,
    )
    val shopper_details: ShopperDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Driving, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on the body property rather than on the constructor parameter, because
    // the parameter is a plain argument that passes through immutableCopyOf before it becomes the
    // field. REPEATED means one tag-4 record per element.
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.WarehouseLocation#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "warehouseLocations",
        schemaIndex = 3,
    )
    // Stores the list returned by immutableCopyOf instead of the caller's object. This lets decode
    // pass in its MutableList while the message exposes a read-only List. The first argument is
    // the field's name.
    val warehouse_locations: List<WarehouseLocation> = immutableCopyOf("warehouse_locations", warehouse_locations)

    // Repeated StoreText entries on tag 6; each element is written under its own tag-6 key, in
    // list order.
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}StoreText#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "storeTexts",
        schemaIndex = 5,
    )
    // Wrapped the same way as warehouse_locations, so lists built by copy and by decode both come
    // through this line.
    val store_texts: List<StoreText> = immutableCopyOf("store_texts", store_texts)

    // Orientation entries on tag 14, kept in the order they arrive on the wire or are passed in.
    @field:WireField(
        tag = 14,
        adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}Orientation#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 13,
    )
    // Read-only list taken at construction; it keeps element order and allows duplicates.
    val orientations: List<Orientation> = immutableCopyOf("orientations", orientations)

    // The hidden deprecation keeps Kotlin callers from seeing newBuilder at all. Instances are
    // changed through copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Returns Nothing and always throws AssertionError, which matches the Nothing builder type
    // given to Message; this class has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Structural equality: an identity short-circuit, then a type check, then unknownFields, then
    // each known field in declaration order, stopping at the first mismatch. Two messages with
    // identical known fields but different unknown bytes are unequal. So a message decoded from
    // data carrying extra tags need not equal one built locally with the same visible values.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Subclass or unrelated types fail here before any field is read.
        if (other !is Driving) return false
        // Unknown bytes are compared first; ByteString equality is by content.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (map_markers != other.map_markers) return false
        if (destination != other.destination) return false
        // List equality is element-wise and order-sensitive, so [A, B] and [B, A] differ.
        if (warehouse_locations != other.warehouse_locations) return false
        if (store_compliance != other.store_compliance) return false
        if (store_texts != other.store_texts) return false
        if (club_membership != other.club_membership) return false
        if (work_timeline != other.work_timeline) return false
        if (work_summary != other.work_summary) return false
        if (secondary_button != other.secondary_button) return false
        if (primary_button_label != other.primary_button_label) return false
        if (require_location_permissions != other.require_location_permissions) return false
        if (initial_sheet != other.initial_sheet) return false
        if (orientations != other.orientations) return false
        if (is_first_store_on_batch != other.is_first_store_on_batch) return false
        // Enum constants are singletons, so this comparison is effectively an identity check.
        if (start_shopping_route != other.start_shopping_route) return false
        // Instant equality compares both the seconds and the nanoseconds.
        if (batch_started_at != other.batch_started_at) return false
        if (shopper_details != other.shopper_details) return false
        return true
    }

    // Computes a 37-based polynomial hash over unknownFields and every field in declaration order,
    // then caches it in the base class's hashCode slot. Worked with three inputs u, a, b: result =
    // (u*37 + a)*37 + b, with Int overflow wrapping silently. Reordering the steps would change
    // every hash but not equality.
    override fun hashCode(): Int {
        // Zero marks the value as not yet computed. A message whose hash actually works out to 0
        // is recomputed on every call, which costs time but gives the same number.
        var result = super.hashCode
        if (result == 0) {
            // The chain is seeded with the unknown bytes' hash, so unknown data also affects
            // hash-based lookups, in line with equals.
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            // A null nested message contributes 0, so a null map_markers and a non-null one whose
            // hash is 0 hash alike here; equals still tells them apart.
            result = result * 37 + (map_markers?.hashCode() ?: 0)
            result = result * 37 + (destination?.hashCode() ?: 0)
            // The list hash depends on element order, matching the order-sensitive equals above.
            result = result * 37 + warehouse_locations.hashCode()
            result = result * 37 + (store_compliance?.hashCode() ?: 0)
            result = result * 37 + store_texts.hashCode()
            result = result * 37 + (club_membership?.hashCode() ?: 0)
            result = result * 37 + (work_timeline?.hashCode() ?: 0)
            result = result * 37 + (work_summary?.hashCode() ?: 0)
            result = result * 37 + (secondary_button?.hashCode() ?: 0)
            result = result * 37 + primary_button_label.hashCode()
            result = result * 37 + require_location_permissions.hashCode()
            result = result * 37 + (initial_sheet?.hashCode() ?: 0)
            result = result * 37 + orientations.hashCode()
            result = result * 37 + is_first_store_on_batch.hashCode()
            result = result * 37 + start_shopping_route.hashCode()
            result = result * 37 + (batch_started_at?.hashCode() ?: 0)
            result = result * 37 + (shopper_details?.hashCode() ?: 0)
            // Stored so later calls skip the chain; the value depends only on val fields, so
            // recomputing it would give the same number.
            super.hashCode = result
        }
        return result
    }

    // Builds a debug string of the form Driving{name=value, ...}. String fields go through
    // sanitize, and nested messages print through their own toString. Nullable messages and empty
    // lists are skipped, while strings, booleans and the enum are listed even at their defaults.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // title is listed even when empty. Both plain String fields printed in this method go
        // through sanitize.
        result += """title=${sanitize(title)}"""
        // A nested message appears only when it is non-null.
        if (map_markers != null) result += """map_markers=$map_markers"""
        if (destination != null) result += """destination=$destination"""
        // Empty lists are left out; a non-empty list prints in List's bracketed form with each
        // element's toString.
        if (warehouse_locations.isNotEmpty()) result += """warehouse_locations=$warehouse_locations"""
        if (store_compliance != null) result += """store_compliance=$store_compliance"""
        if (store_texts.isNotEmpty()) result += """store_texts=$store_texts"""
        if (club_membership != null) result += """club_membership=$club_membership"""
        if (work_timeline != null) result += """work_timeline=$work_timeline"""
        if (work_summary != null) result += """work_summary=$work_summary"""
        if (secondary_button != null) result += """secondary_button=$secondary_button"""
        result += """primary_button_label=${sanitize(primary_button_label)}"""
        // Booleans print as true or false whether or not they were on the wire.
        result += """require_location_permissions=$require_location_permissions"""
        if (initial_sheet != null) result += """initial_sheet=$initial_sheet"""
        if (orientations.isNotEmpty()) result += """orientations=$orientations"""
        result += """is_first_store_on_batch=$is_first_store_on_batch"""
        // Prints the constant's name, for example START_SHOPPING_ROUTE_UNKNOWN when the tag was
        // absent or held a number this enum lacks.
        result += """start_shopping_route=$start_shopping_route"""
        // Instant.toString gives the ISO-8601 form.
        if (batch_started_at != null) result += """batch_started_at=$batch_started_at"""
        if (shopper_details != null) result += """shopper_details=$shopper_details"""
        // The five unconditional entries (title, primary_button_label, both booleans and
        // start_shopping_route) mean the braces never come out empty here.
        return result.joinToString(prefix = "Driving{", separator = ", ", postfix = "}")
    }

    // Returns a new Driving with the named arguments replaced and everything else taken from this
    // instance, including unknownFields. For example, copy(title = "X") reuses the same nested
    // objects and lists. The lists pass through immutableCopyOf again in the constructor, and the
    // adapter's redact uses this method to swap in redacted children.
    fun copy(
        title: String = this.title,
        map_markers: MapMarkers? = this.map_markers,
        destination: Destination? = this.destination,
        warehouse_locations: List<WarehouseLocation> = this.warehouse_locations,
        store_compliance: StoreCompliance? = this.store_compliance,
        store_texts: List<StoreText> = this.store_texts,
        club_membership: ClubMembership? = this.club_membership,
        work_timeline: WorkTimeline? = this.work_timeline,
        work_summary: WorkSummary? = this.work_summary,
        secondary_button: SecondaryButton? = this.secondary_button,
        primary_button_label: String = this.primary_button_label,
        require_location_permissions: Boolean = this.require_location_permissions,
        initial_sheet: IDSInformationSheet? = this.initial_sheet,
        orientations: List<Orientation> = this.orientations,
        is_first_store_on_batch: Boolean = this.is_first_store_on_batch,
        start_shopping_route: StartShoppingRoute = this.start_shopping_route,
        batch_started_at: Instant? = this.batch_started_at,
        shopper_details: ShopperDetails? = this.shopper_details,
        unknownFields: ByteString = this.unknownFields,
    ): Driving = Driving(
        title,
        map_markers,
        destination,
        warehouse_locations,
        store_compliance,
        store_texts,
        club_membership,
        work_timeline,
        work_summary,
        secondary_button,
        primary_button_label,
        require_location_permissions,
        initial_sheet,
        orientations,
        is_first_store_on_batch,
        start_shopping_route,
        batch_started_at,
        shopper_details,
        unknownFields
    )

    // Proto3 enum for start_shopping_route. value is the wire number, 0 through 5. Constants are
    // tied to numbers only through fromValue, so a new constant also needs a matching branch
    // there.
    enum class StartShoppingRoute(
        override val value: Int,
    ) : WireEnum {
        // Number 0 is the proto3 default. Driving treats it as its identity value, never writes
        // it, and falls back to it on decode.
        START_SHOPPING_ROUTE_UNKNOWN(0),
        START_SHOPPING_ROUTE_OMEGA(1),
        START_SHOPPING_ROUTE_BAG_SCAN_INTRO(2),
        START_SHOPPING_ROUTE_BAG_SCAN(3),
        START_SHOPPING_ROUTE_LMD_ARRIVAL_NOTIFY(4),
        START_SHOPPING_ROUTE_LMD_ARRIVAL_CALL(5),
        ;

        // Holds the adapter and the number lookup. The JVM annotations expose both to Java as
        // static members.
        companion object {
            /**
             * EnumAdapter for proto3 with START_SHOPPING_ROUTE_UNKNOWN as its identity. It turns
             * varints into constants through the fromValue override below.
             */
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<StartShoppingRoute> = object : EnumAdapter<StartShoppingRoute>(
                StartShoppingRoute::class,
                Syntax.PROTO_3,
                START_SHOPPING_ROUTE_UNKNOWN,
            ) {
                // Delegates to the companion lookup, so the adapter and direct callers share one
                // mapping.
                override fun fromValue(value: Int): StartShoppingRoute? = StartShoppingRoute.fromValue(value)
            }

            /**
             * Maps a wire number to its constant and returns null for anything outside 0..5; for
             * example, 6 or -1 give null. The adapter reports that null as
             * EnumConstantNotFoundException, which Driving's decode catches for tag 16.
             */
            @kotlin.jvm.JvmStatic
            fun fromValue(value: Int): StartShoppingRoute? = when (value) {
                0 -> START_SHOPPING_ROUTE_UNKNOWN
                1 -> START_SHOPPING_ROUTE_OMEGA
                2 -> START_SHOPPING_ROUTE_BAG_SCAN_INTRO
                3 -> START_SHOPPING_ROUTE_BAG_SCAN
                4 -> START_SHOPPING_ROUTE_LMD_ARRIVAL_NOTIFY
                5 -> START_SHOPPING_ROUTE_LMD_ARRIVAL_CALL
                else -> null
            }
        }
    }

    // Nested message with two int64 IDs and four strings on tags 1 to 6. Each field is omitted
    // from the wire when it is zero or empty and comes back as that default on decode.
    class Destination(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "warehouseId",
            schemaIndex = 0,
        )
        val warehouse_id: Long = 0L,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "warehouseLocationId",
            schemaIndex = 1,
        )
        val warehouse_location_id: Long = 0L,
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
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "navigationAddress",
            schemaIndex = 4,
        )
        val navigation_address: String = "",
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "warehouseLogoUrl",
            schemaIndex = 5,
        )
        val warehouse_logo_url: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Destination, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares unknownFields and then the six fields in order; both the Long and the String
        // comparisons are by value.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Destination) return false
            if (unknownFields != other.unknownFields) return false
            if (warehouse_id != other.warehouse_id) return false
            if (warehouse_location_id != other.warehouse_location_id) return false
            if (name != other.name) return false
            if (description != other.description) return false
            if (navigation_address != other.navigation_address) return false
            if (warehouse_logo_url != other.warehouse_logo_url) return false
            return true
        }

        // Uses the same cached, 37-based hash as the outer message. Long.hashCode folds the high
        // and low 32 bits with xor, so warehouse_id = 5 contributes 5, while 2^32 contributes 1.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + warehouse_id.hashCode()
                result = result * 37 + warehouse_location_id.hashCode()
                result = result * 37 + name.hashCode()
                result = result * 37 + description.hashCode()
                result = result * 37 + navigation_address.hashCode()
                result = result * 37 + warehouse_logo_url.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Lists all six fields unconditionally, with the IDs as decimal numbers and the strings
        // through sanitize, so a default Destination still prints six entries.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """warehouse_id=$warehouse_id"""
            result += """warehouse_location_id=$warehouse_location_id"""
            result += """name=${sanitize(name)}"""
            result += """description=${sanitize(description)}"""
            result += """navigation_address=${sanitize(navigation_address)}"""
            result += """warehouse_logo_url=${sanitize(warehouse_logo_url)}"""
            return result.joinToString(prefix = "Destination{", separator = ", ", postfix = "}")
        }

        // Replaces fields one by one and keeps unknownFields unless a new value is passed.
        fun copy(
            warehouse_id: Long = this.warehouse_id,
            warehouse_location_id: Long = this.warehouse_location_id,
            name: String = this.name,
            description: String = this.description,
            navigation_address: String = this.navigation_address,
            warehouse_logo_url: String = this.warehouse_logo_url,
            unknownFields: ByteString = this.unknownFields,
        ): Destination = Destination(
            warehouse_id,
            warehouse_location_id,
            name,
            description,
            navigation_address,
            warehouse_logo_url,
            unknownFields
        )

        companion object {
            // The adapter is built with LENGTH_DELIMITED encoding, the class, its type URL, proto3
            // syntax, a null identity value and the schema file path. The Destination constructor
            // passes this object to Message.
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<Destination> = object : ProtoAdapter<Destination>(
                FieldEncoding.LENGTH_DELIMITED,
                Destination::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.Destination",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // Returns the byte count that encode will produce: the unknownFields length plus
                // each non-default field with its key. For example, warehouse_id = 1 adds 2 bytes
                // (a one-byte key and a one-byte varint), name = "ab" adds 4 (key, length 2, two
                // bytes), and a negative ID adds 11, because int64 negatives are ten-byte varints.
                // The conditions must match encode exactly, or a parent's length prefix disagrees
                // with the bytes written.
                override fun encodedSize(`value`: Destination): Int {
                    var size = value.unknownFields.size
                    if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.warehouse_id)
                    if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.warehouse_location_id)
                    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                    if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
                    if (value.navigation_address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.navigation_address)
                    if (value.warehouse_logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.warehouse_logo_url)
                    return size
                }

                // The forward writer emits fields in ascending tag order, each skipped under the
                // same test as in encodedSize, then appends the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Destination) {
                    if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_id)
                    if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.warehouse_location_id)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                    if (value.navigation_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.navigation_address)
                    if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.warehouse_logo_url)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output back to front, so the steps run in the
                // opposite order: unknownFields first, then tag 6 down to tag 1. The finished
                // bytes match the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: Destination) {
                    writer.writeBytes(value.unknownFields)
                    if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.warehouse_logo_url)
                    if (value.navigation_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.navigation_address)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
                    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                    if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.warehouse_location_id)
                    if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.warehouse_id)
                }

                // Starts every field at its proto3 default, overwrites it as tags arrive and
                // builds the message once the input ends. When a singular tag appears twice, the
                // later value replaces the earlier one.
                override fun decode(reader: ProtoReader): Destination {
                    var warehouse_id: Long = 0L
                    var warehouse_location_id: Long = 0L
                    var name: String = ""
                    var description: String = ""
                    var navigation_address: String = ""
                    var warehouse_logo_url: String = ""
                    // forEachTag reads to the end of this message and returns the bytes that
                    // readUnknownField kept. Tags not listed here therefore survive a decode and
                    // re-encode.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
                            2 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
                            3 -> name = ProtoAdapter.STRING.decode(reader)
                            4 -> description = ProtoAdapter.STRING.decode(reader)
                            5 -> navigation_address = ProtoAdapter.STRING.decode(reader)
                            6 -> warehouse_logo_url = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments tie each local to its parameter regardless of declaration
                    // order.
                    return Destination(
                        warehouse_id = warehouse_id,
                        warehouse_location_id = warehouse_location_id,
                        name = name,
                        description = description,
                        navigation_address = navigation_address,
                        warehouse_logo_url = warehouse_logo_url,
                        unknownFields = unknownFields
                    )
                }

                // Drops only the unknown bytes; all six fields are kept as they are, since none of
                // them is a nested message to redact.
                override fun redact(`value`: Destination): Destination = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed serialization ID for Java serialization of this class.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Pairs an optional icon with optional text on tags 1 and 2. Both are nested design messages,
    // and null means the tag was absent.
    class StoreText(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val icon: IDSIcon? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val text: IDSText? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<StoreText, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The comparisons are null-safe: two nulls match, and null never matches a value.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is StoreText) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
        }

        /**
         * A null icon or text adds 0 at its step; otherwise the step adds the nested message's own
         * hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                result = result * 37 + (text?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only the non-null parts, so a StoreText with neither part yields StoreText{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            if (text != null) result += """text=$text"""
            return result.joinToString(prefix = "StoreText{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults come from this instance, and unknownFields carry over unless replaced.
         */
        fun copy(
            icon: IDSIcon? = this.icon,
            text: IDSText? = this.text,
            unknownFields: ByteString = this.unknownFields,
        ): StoreText = StoreText(icon, text, unknownFields)

        companion object {
            // StoreText's adapter; the nested parts are handled by IDSIcon.ADAPTER and
            // IDSText.ADAPTER.
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<StoreText> = object : ProtoAdapter<StoreText>(
                FieldEncoding.LENGTH_DELIMITED,
                StoreText::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.StoreText",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // Each present part adds its key, a length varint and its body. The nested adapter
                // computes all three through encodedSizeWithTag.
                override fun encodedSize(`value`: StoreText): Int {
                    var size = value.unknownFields.size
                    if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
                    return size
                }

                // Writes tags in ascending order, then the unknown bytes; a null part writes
                // nothing.
                override fun encode(writer: ProtoWriter, `value`: StoreText) {
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs the forward steps in reverse so the finished bytes come out identical.
                override fun encode(writer: ReverseProtoWriter, `value`: StoreText) {
                    writer.writeBytes(value.unknownFields)
                    if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                // Nested parts decode through their adapters. A second tag-1 or tag-2 record
                // replaces the first instead of merging with it.
                override fun decode(reader: ProtoReader): StoreText {
                    var icon: IDSIcon? = null
                    var text: IDSText? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> icon = IDSIcon.ADAPTER.decode(reader)
                            2 -> text = IDSText.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return StoreText(
                        icon = icon,
                        text = text,
                        unknownFields = unknownFields
                    )
                }

                // Unlike Destination's redact, this one recurses: it passes icon and text to their
                // own adapters' redact, then clears unknownFields.
                override fun redact(`value`: StoreText): StoreText = value.copy(
                    icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                    text = value.text?.let(IDSText.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Single-string message: reason on tag 1, omitted when empty.
    class StoreCompliance(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val reason: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<StoreCompliance, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal only when both the unknown bytes and reason match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is StoreCompliance) return false
            if (unknownFields != other.unknownFields) return false
            if (reason != other.reason) return false
            return true
        }

        /**
         * With u as the unknown-fields hash and r as reason's hash, the cached result is u*37 + r.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + reason.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Always has exactly one entry, so the output reads StoreCompliance{reason=...} even for
         * the default.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """reason=${sanitize(reason)}"""
            return result.joinToString(prefix = "StoreCompliance{", separator = ", ", postfix = "}")
        }

        fun copy(
            reason: String = this.reason,
            unknownFields: ByteString = this.unknownFields,
        ): StoreCompliance = StoreCompliance(reason, unknownFields)

        companion object {
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<StoreCompliance> = object : ProtoAdapter<StoreCompliance>(
                FieldEncoding.LENGTH_DELIMITED,
                StoreCompliance::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.StoreCompliance",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // Example: reason = "late" adds 6 bytes (one key byte, one length byte, four UTF-8
                // bytes). Characters outside ASCII add their UTF-8 length rather than their char
                // count.
                override fun encodedSize(`value`: StoreCompliance): Int {
                    var size = value.unknownFields.size
                    if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
                    return size
                }

                // Writes reason only when it is non-empty, then any preserved unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: StoreCompliance) {
                    if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                    writer.writeBytes(value.unknownFields)
                }

                // With one field, only the position of the unknown bytes differs from the forward
                // writer's steps.
                override fun encode(writer: ReverseProtoWriter, `value`: StoreCompliance) {
                    writer.writeBytes(value.unknownFields)
                    if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                }

                // A missing tag 1 leaves reason empty; unrecognized tags go to unknownFields.
                override fun decode(reader: ProtoReader): StoreCompliance {
                    var reason: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> reason = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return StoreCompliance(
                        reason = reason,
                        unknownFields = unknownFields
                    )
                }

                // Keeps reason and empties only unknownFields.
                override fun redact(`value`: StoreCompliance): StoreCompliance = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Timeline made of an optional IDSText title on tag 1 and an ordered list of Step entries on
    // tag 2.
    class WorkTimeline(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val title: IDSText? = null,
        steps: List<Step> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<WorkTimeline, Nothing>(ADAPTER, unknownFields) {
        /**
         * A repeated message field; each Step is written as its own tag-2 record.
         */
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}WorkTimeline${'$'}Step#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        /**
         * Holds the read-only result of immutableCopyOf, so the step order is fixed once the
         * timeline exists.
         */
        val steps: List<Step> = immutableCopyOf("steps", steps)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal when the unknown bytes, the title and the full step list all agree, with steps
         * compared in order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WorkTimeline) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (steps != other.steps) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + steps.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Omits a null title and an empty step list; with both absent the result is
         * WorkTimeline{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=$title"""
            if (steps.isNotEmpty()) result += """steps=$steps"""
            return result.joinToString(prefix = "WorkTimeline{", separator = ", ", postfix = "}")
        }

        fun copy(
            title: IDSText? = this.title,
            steps: List<Step> = this.steps,
            unknownFields: ByteString = this.unknownFields,
        ): WorkTimeline = WorkTimeline(title, steps, unknownFields)

        companion object {
            // WorkTimeline's adapter. Steps go through Step.ADAPTER.asRepeated(), which handles
            // the whole list at once.
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<WorkTimeline> = object : ProtoAdapter<WorkTimeline>(
                FieldEncoding.LENGTH_DELIMITED,
                WorkTimeline::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.WorkTimeline",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // Adds the title when it is present and the summed size of all tag-2 step records;
                // an empty list adds 0.
                override fun encodedSize(`value`: WorkTimeline): Int {
                    var size = value.unknownFields.size
                    if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                    size += Step.ADAPTER.asRepeated().encodedSizeWithTag(2, value.steps)
                    return size
                }

                // Writes the title, then the steps in list order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: WorkTimeline) {
                    if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                    Step.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.steps)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode (unknown bytes, then the step list, then the title)
                // so the final byte order matches.
                override fun encode(writer: ReverseProtoWriter, `value`: WorkTimeline) {
                    writer.writeBytes(value.unknownFields)
                    Step.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.steps)
                    if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                }

                // Each tag-2 record appends one Step, so wire order becomes list order, and the
                // records need not be contiguous. The constructor then wraps the MutableList.
                override fun decode(reader: ProtoReader): WorkTimeline {
                    var title: IDSText? = null
                    val steps = mutableListOf<Step>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = IDSText.ADAPTER.decode(reader)
                            2 -> steps.add(Step.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return WorkTimeline(
                        title = title,
                        steps = steps,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the title through IDSText.ADAPTER and each step through redactElements
                // with Step.ADAPTER, then drops the unknown bytes.
                override fun redact(`value`: WorkTimeline): WorkTimeline = value.copy(
                    title = value.title?.let(IDSText.ADAPTER::redact),
                    steps = value.steps.redactElements(Step.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * One timeline entry: an optional icon, a title string, an optional subtitle, a list of
         * IDSIdentifier enum values and an optional click action. subtitle has no OMIT_IDENTITY
         * label and uses STRING_VALUE, so null means absent, while an empty string is a real value
         * that still gets written.
         */
        class Step(
            @field:WireField(
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val icon: IDSIcon? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            val title: String = "",
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                schemaIndex = 2,
            )
            val subtitle: String? = null,
            identifiers: List<IDSIdentifier> = emptyList(),
            @field:WireField(
                tag = 5,
                adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}WorkTimeline${'$'}Step${'$'}OnClick#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "onClick",
                schemaIndex = 4,
            )
            val on_click: OnClick? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Step, Nothing>(ADAPTER, unknownFields) {
            /**
             * Repeated enum field on tag 4; the asRepeated adapter writes each value as its own
             * tag-4 varint.
             */
            @field:WireField(
                tag = 4,
                adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
                label = WireField.Label.REPEATED,
                schemaIndex = 3,
            )
            /**
             * Read-only list of identifiers; decode fills it with the values that tryDecode
             * gathers.
             */
            val identifiers: List<IDSIdentifier> = immutableCopyOf("identifiers", identifiers)

            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * subtitle is compared null-aware, so a null subtitle and an empty one are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Step) return false
                if (unknownFields != other.unknownFields) return false
                if (icon != other.icon) return false
                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (identifiers != other.identifiers) return false
                if (on_click != other.on_click) return false
                return true
            }

            /**
             * Uses the same cached-hash chain; a null icon, subtitle or on_click each adds 0.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (icon?.hashCode() ?: 0)
                    result = result * 37 + title.hashCode()
                    result = result * 37 + (subtitle?.hashCode() ?: 0)
                    result = result * 37 + identifiers.hashCode()
                    result = result * 37 + (on_click?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * title always appears, through sanitize. icon, subtitle and on_click appear only when
             * non-null, and identifiers only when non-empty.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (icon != null) result += """icon=$icon"""
                result += """title=${sanitize(title)}"""
                if (subtitle != null) result += """subtitle=$subtitle"""
                if (identifiers.isNotEmpty()) result += """identifiers=$identifiers"""
                if (on_click != null) result += """on_click=$on_click"""
                return result.joinToString(prefix = "Step{", separator = ", ", postfix = "}")
            }

            /**
             * Keeps unknownFields and the existing identifiers list unless they are replaced; a
             * new list passes through immutableCopyOf again.
             */
            fun copy(
                icon: IDSIcon? = this.icon,
                title: String = this.title,
                subtitle: String? = this.subtitle,
                identifiers: List<IDSIdentifier> = this.identifiers,
                on_click: OnClick? = this.on_click,
                unknownFields: ByteString = this.unknownFields,
            ): Step = Step(icon, title, subtitle, identifiers, on_click, unknownFields)

            /**
             * Click action for a Step, modelled as the oneof named type with a single member,
             * information_sheet on tag 1. That member has no OMIT_IDENTITY label, unlike the plain
             * singular fields elsewhere in this file.
             */
            class OnClick(
                @field:WireField(
                    tag = 1,
                    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet#ADAPTER",
                    oneofName = "type",
                    jsonName = "informationSheet",
                    schemaIndex = 0,
                )
                val information_sheet: IDSInformationSheet? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : Message<OnClick, Nothing>(ADAPTER, unknownFields) {
                @Deprecated(
                    message = "Shouldn't be used in Kotlin",
                    level = DeprecationLevel.HIDDEN,
                )
                override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

                // Equal when the unknown bytes and the information sheet agree.
                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is OnClick) return false
                    if (unknownFields != other.unknownFields) return false
                    if (information_sheet != other.information_sheet) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (information_sheet?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                // Prints OnClick{} when no sheet is set.
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    if (information_sheet != null) result += """information_sheet=$information_sheet"""
                    return result.joinToString(prefix = "OnClick{", separator = ", ", postfix = "}")
                }

                fun copy(
                    information_sheet: IDSInformationSheet? = this.information_sheet,
                    unknownFields: ByteString = this.unknownFields,
                ): OnClick = OnClick(information_sheet, unknownFields)

                companion object {
                    // Adapter for the oneof wrapper; IDSInformationSheet.ADAPTER sizes, writes,
                    // reads and redacts the sheet itself.
                    @kotlin.jvm.JvmField
                    val ADAPTER: ProtoAdapter<OnClick> = object : ProtoAdapter<OnClick>(
                        FieldEncoding.LENGTH_DELIMITED,
                        OnClick::class,
                        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.WorkTimeline.Step.OnClick",
                        Syntax.PROTO_3,
                        null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
                    ) {
                        // The sheet's size is requested without a null check. Both encode paths
                        // below make the same unguarded call, so the size and the bytes written
                        // stay consistent for null and non-null sheets alike.
                        override fun encodedSize(`value`: OnClick): Int {
                            var size = value.unknownFields.size
                            size += IDSInformationSheet.ADAPTER.encodedSizeWithTag(1, value.information_sheet)
                            return size
                        }

                        // Writes the sheet under tag 1, again without a guard, then the unknown
                        // bytes.
                        override fun encode(writer: ProtoWriter, `value`: OnClick) {
                            IDSInformationSheet.ADAPTER.encodeWithTag(writer, 1, value.information_sheet)
                            writer.writeBytes(value.unknownFields)
                        }

                        // For the back-to-front writer, the unknown bytes go first and the sheet
                        // after them.
                        override fun encode(writer: ReverseProtoWriter, `value`: OnClick) {
                            writer.writeBytes(value.unknownFields)
                            IDSInformationSheet.ADAPTER.encodeWithTag(writer, 1, value.information_sheet)
                        }

                        // A tag-1 record sets the sheet, and a later one replaces it. Every other
                        // tag lands in unknownFields.
                        override fun decode(reader: ProtoReader): OnClick {
                            var information_sheet: IDSInformationSheet? = null
                            val unknownFields = reader.forEachTag { tag ->
                                when (tag) {
                                    1 -> information_sheet = IDSInformationSheet.ADAPTER.decode(reader)
                                    else -> reader.readUnknownField(tag)
                                }
                            }
                            return OnClick(
                                information_sheet = information_sheet,
                                unknownFields = unknownFields
                            )
                        }

                        // Redacts the nested sheet when it is present and clears the unknown
                        // bytes.
                        override fun redact(`value`: OnClick): OnClick = value.copy(
                            information_sheet = value.information_sheet?.let(IDSInformationSheet.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                        )
                    }

                    private const val serialVersionUID: Long = 0L
                }
            }

            companion object {
                /**
                 * Step's adapter; the icon, the identifier list and the click action are delegated
                 * to their own adapters.
                 */
                @kotlin.jvm.JvmField
                val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Step::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.WorkTimeline.Step",
                    Syntax.PROTO_3,
                    null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
                ) {
                    // The sizes must track encode: icon and on_click count when non-null, title
                    // when non-empty, subtitle whenever non-null, and identifiers as one varint
                    // record per element.
                    override fun encodedSize(`value`: Step): Int {
                        var size = value.unknownFields.size
                        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                        // The wrapper test is != null, not != "", so subtitle = "" still adds
                        // bytes here, while title = "" adds none.
                        if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.subtitle)
                        // asRepeated sums a tag-4 key and a varint for each identifier; an empty
                        // list adds 0.
                        size += IDSIdentifier.ADAPTER.asRepeated().encodedSizeWithTag(4, value.identifiers)
                        if (value.on_click != null) size += OnClick.ADAPTER.encodedSizeWithTag(5, value.on_click)
                        return size
                    }

                    // Writes tags 1 to 5 in ascending order, then the unknown bytes; each
                    // condition matches encodedSize line for line.
                    override fun encode(writer: ProtoWriter, `value`: Step) {
                        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                        // subtitle is written as a wrapped string whenever it is set, empty or
                        // not, so the receiver still sees it as present.
                        if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subtitle)
                        IDSIdentifier.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.identifiers)
                        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 5, value.on_click)
                        writer.writeBytes(value.unknownFields)
                    }

                    // After the unknown bytes, writes tags 5 down to 1, reversing the forward
                    // order for the back-to-front writer.
                    override fun encode(writer: ReverseProtoWriter, `value`: Step) {
                        writer.writeBytes(value.unknownFields)
                        if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 5, value.on_click)
                        IDSIdentifier.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.identifiers)
                        if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subtitle)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    }

                    // Starts icon, subtitle and on_click at null and title at empty. It gathers
                    // identifiers into a MutableList that the constructor later wraps.
                    override fun decode(reader: ProtoReader): Step {
                        var icon: IDSIcon? = null
                        var title: String = ""
                        var subtitle: String? = null
                        val identifiers = mutableListOf<IDSIdentifier>()
                        var on_click: OnClick? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> icon = IDSIcon.ADAPTER.decode(reader)
                                2 -> title = ProtoAdapter.STRING.decode(reader)
                                // A present wrapper produces a non-null subtitle, which is how
                                // null and empty stay distinct after decode.
                                3 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
                                // tryDecode appends the identifier value or values read from this
                                // record to identifiers. A number that IDSIdentifier does not
                                // define raises EnumConstantNotFoundException.
                                4 -> try {
                                  IDSIdentifier.ADAPTER.tryDecode(reader, identifiers)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                  // Records the unmapped number as an unknown tag-4 varint. It is
                                  // missing from the identifiers list but is written back out from
                                  // unknownFields on re-encode.
                                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // A later tag-5 record replaces an earlier click action.
                                5 -> on_click = OnClick.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Step(
                            icon = icon,
                            title = title,
                            subtitle = subtitle,
                            identifiers = identifiers,
                            on_click = on_click,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts icon, subtitle and on_click through their adapters and clears the
                    // unknown bytes; title and identifiers are kept unchanged.
                    override fun redact(`value`: Step): Step = value.copy(icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                            subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
                            on_click = value.on_click?.let(OnClick.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                        )
                }

                private const val serialVersionUID: Long = 0L
            }
        }
    }

    // Summary made of a title string on tag 1 and an ordered list of Work items on tag 2.
    class WorkSummary(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val title: String = "",
        work: List<Work> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<WorkSummary, Nothing>(ADAPTER, unknownFields) {
        /**
         * Each Work item is written as a separate tag-2 record.
         */
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving${'$'}WorkSummary${'$'}Work#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        /**
         * Read-only list; after decode, item order is wire order.
         */
        val work: List<Work> = immutableCopyOf("work", work)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal when the unknown bytes, the title and every Work item, in order, agree.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WorkSummary) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (work != other.work) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + work.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * title always prints through sanitize; work appears only when it is non-empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """title=${sanitize(title)}"""
            if (work.isNotEmpty()) result += """work=$work"""
            return result.joinToString(prefix = "WorkSummary{", separator = ", ", postfix = "}")
        }

        fun copy(
            title: String = this.title,
            work: List<Work> = this.work,
            unknownFields: ByteString = this.unknownFields,
        ): WorkSummary = WorkSummary(title, work, unknownFields)

        companion object {
            // WorkSummary's adapter; Work.ADAPTER handles each item.
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<WorkSummary> = object : ProtoAdapter<WorkSummary>(
                FieldEncoding.LENGTH_DELIMITED,
                WorkSummary::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.WorkSummary",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // An empty title adds nothing; the work list adds one record per item, or 0 when
                // empty.
                override fun encodedSize(`value`: WorkSummary): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    size += Work.ADAPTER.asRepeated().encodedSizeWithTag(2, value.work)
                    return size
                }

                // Writes the title, then the items in list order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: WorkSummary) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    Work.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.work)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse of the forward steps, starting from the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: WorkSummary) {
                    writer.writeBytes(value.unknownFields)
                    Work.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.work)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Each tag-2 record appends one Work; a repeated tag 1 replaces the title.
                override fun decode(reader: ProtoReader): WorkSummary {
                    var title: String = ""
                    val work = mutableListOf<Work>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> work.add(Work.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return WorkSummary(
                        title = title,
                        work = work,
                        unknownFields = unknownFields
                    )
                }

                // Passes each item through Work.ADAPTER.redact, keeps the title and empties
                // unknownFields.
                override fun redact(`value`: WorkSummary): WorkSummary = value.copy(
                    work = value.work.redactElements(Work.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * One work item: an int64 id, an IDSIdentifier enum that defaults to
         * IDS_IDENTIFIER_UNKNOWN, title and subtitle strings, and a list of markers on tag 5. Here
         * subtitle is a plain OMIT_IDENTITY string, unlike Step's, so empty and absent look the
         * same on the wire.
         */
        class Work(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val id: Long = 0L,
            @field:WireField(
                tag = 2,
                adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            val identifier: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2,
            )
            val title: String = "",
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3,
            )
            val subtitle: String = "",
            markers: List<IDSMarker> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Work, Nothing>(ADAPTER, unknownFields) {
            /**
             * Each marker is written as its own tag-5 record.
             */
            @field:WireField(
                tag = 5,
                adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSMarker#ADAPTER",
                label = WireField.Label.REPEATED,
                schemaIndex = 4,
            )
            val markers: List<IDSMarker> = immutableCopyOf("markers", markers)

            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Compares field by field after unknownFields; identifier is compared as an enum
             * constant.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Work) return false
                if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                if (identifier != other.identifier) return false
                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (markers != other.markers) return false
                return true
            }

            /**
             * id's Long hash folds its high and low halves, as in Destination.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + id.hashCode()
                    result = result * 37 + identifier.hashCode()
                    result = result * 37 + title.hashCode()
                    result = result * 37 + subtitle.hashCode()
                    result = result * 37 + markers.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints id, the identifier's name, title and subtitle every time, and markers only
             * when non-empty.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """id=$id"""
                result += """identifier=$identifier"""
                result += """title=${sanitize(title)}"""
                result += """subtitle=${sanitize(subtitle)}"""
                if (markers.isNotEmpty()) result += """markers=$markers"""
                return result.joinToString(prefix = "Work{", separator = ", ", postfix = "}")
            }

            fun copy(
                id: Long = this.id,
                identifier: IDSIdentifier = this.identifier,
                title: String = this.title,
                subtitle: String = this.subtitle,
                markers: List<IDSMarker> = this.markers,
                unknownFields: ByteString = this.unknownFields,
            ): Work = Work(id, identifier, title, subtitle, markers, unknownFields)

            companion object {
                // Work's adapter; the enum and marker fields are delegated to
                // IDSIdentifier.ADAPTER and IDSMarker.ADAPTER.
                @kotlin.jvm.JvmField
                val ADAPTER: ProtoAdapter<Work> = object : ProtoAdapter<Work>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Work::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.WorkSummary.Work",
                    Syntax.PROTO_3,
                    null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
                ) {
                    // Applies the same skip rules as encode: a zero id, the UNKNOWN identifier and
                    // empty strings add nothing, and markers add one record each.
                    override fun encodedSize(`value`: Work): Int {
                        var size = value.unknownFields.size
                        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                        // The enum's identity constant is treated like a zero and is never
                        // written.
                        if (value.identifier != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size += IDSIdentifier.ADAPTER.encodedSizeWithTag(2, value.identifier)
                        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subtitle)
                        size += IDSMarker.ADAPTER.asRepeated().encodedSizeWithTag(5, value.markers)
                        return size
                    }

                    // Writes tags in ascending order, then the unknown bytes.
                    override fun encode(writer: ProtoWriter, `value`: Work) {
                        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                        if (value.identifier != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.identifier)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle)
                        IDSMarker.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.markers)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Unknown bytes first, then tags 5 down to 1 for the back-to-front writer.
                    override fun encode(writer: ReverseProtoWriter, `value`: Work) {
                        writer.writeBytes(value.unknownFields)
                        IDSMarker.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.markers)
                        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                        if (value.identifier != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 2, value.identifier)
                        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                    }

                    // The defaults match the constructor's, so a record that lacks a tag decodes
                    // to the same default the sender had.
                    override fun decode(reader: ProtoReader): Work {
                        var id: Long = 0L
                        var identifier: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
                        var title: String = ""
                        var subtitle: String = ""
                        val markers = mutableListOf<IDSMarker>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.INT64.decode(reader)
                                // An identifier number the enum lacks throws
                                // EnumConstantNotFoundException. The catch leaves identifier at
                                // IDS_IDENTIFIER_UNKNOWN and stores the raw number as unknown tag
                                // 2, so a later encode emits the original value from
                                // unknownFields.
                                2 -> try {
                                  identifier = IDSIdentifier.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                3 -> title = ProtoAdapter.STRING.decode(reader)
                                4 -> subtitle = ProtoAdapter.STRING.decode(reader)
                                // Markers are appended in wire order.
                                5 -> markers.add(IDSMarker.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Work(
                            id = id,
                            identifier = identifier,
                            title = title,
                            subtitle = subtitle,
                            markers = markers,
                            unknownFields = unknownFields
                        )
                    }

                    // Redacts the markers one by one; id, identifier, title and subtitle are kept.
                    override fun redact(`value`: Work): Work = value.copy(
                        markers = value.markers.redactElements(IDSMarker.ADAPTER),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }
    }

    // Secondary action with label and deeplink_url strings on tags 1 and 2, each omitted when
    // empty.
    class SecondaryButton(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val label: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "deeplinkUrl",
            schemaIndex = 1,
        )
        val deeplink_url: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SecondaryButton, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SecondaryButton) return false
            if (unknownFields != other.unknownFields) return false
            if (label != other.label) return false
            if (deeplink_url != other.deeplink_url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + label.hashCode()
                result = result * 37 + deeplink_url.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Both strings always print through sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """label=${sanitize(label)}"""
            result += """deeplink_url=${sanitize(deeplink_url)}"""
            return result.joinToString(prefix = "SecondaryButton{", separator = ", ", postfix = "}")
        }

        fun copy(
            label: String = this.label,
            deeplink_url: String = this.deeplink_url,
            unknownFields: ByteString = this.unknownFields,
        ): SecondaryButton = SecondaryButton(label, deeplink_url, unknownFields)

        companion object {
            // Adapter for the two-string button message.
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<SecondaryButton> = object : ProtoAdapter<SecondaryButton>(
                FieldEncoding.LENGTH_DELIMITED,
                SecondaryButton::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.SecondaryButton",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // Each non-empty string adds a key, a length and its UTF-8 bytes; for example,
                // label = "Go" adds 4.
                override fun encodedSize(`value`: SecondaryButton): Int {
                    var size = value.unknownFields.size
                    if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                    if (value.deeplink_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink_url)
                    return size
                }

                // Writes label, then deeplink_url, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: SecondaryButton) {
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                    if (value.deeplink_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink_url)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse of the forward order, starting from the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: SecondaryButton) {
                    writer.writeBytes(value.unknownFields)
                    if (value.deeplink_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink_url)
                    if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                }

                // Missing tags leave the strings empty.
                override fun decode(reader: ProtoReader): SecondaryButton {
                    var label: String = ""
                    var deeplink_url: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> label = ProtoAdapter.STRING.decode(reader)
                            2 -> deeplink_url = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SecondaryButton(
                        label = label,
                        deeplink_url = deeplink_url,
                        unknownFields = unknownFields
                    )
                }

                // Keeps both strings and clears only the unknown bytes.
                override fun redact(`value`: SecondaryButton): SecondaryButton = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Wraps a single string id on tag 1; Driving holds a list of these on tag 14.
    class Orientation(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val id: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Orientation, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Orientation) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Always prints a single id entry.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """id=${sanitize(id)}"""
            return result.joinToString(prefix = "Orientation{", separator = ", ", postfix = "}")
        }

        fun copy(
            id: String = this.id,
            unknownFields: ByteString = this.unknownFields,
        ): Orientation = Orientation(id, unknownFields)

        companion object {
            // Adapter for the items in Driving.orientations.
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<Orientation> = object : ProtoAdapter<Orientation>(
                FieldEncoding.LENGTH_DELIMITED,
                Orientation::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving.Orientation",
                Syntax.PROTO_3,
                null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
            ) {
                // id = "abc" adds 5 bytes: the key, length 3 and three bytes.
                override fun encodedSize(`value`: Orientation): Int {
                    var size = value.unknownFields.size
                    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: Orientation) {
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes first, then the id if it is non-empty.
                override fun encode(writer: ReverseProtoWriter, `value`: Orientation) {
                    writer.writeBytes(value.unknownFields)
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                // An empty or missing id decodes to the empty string; other tags are kept as
                // unknown bytes.
                override fun decode(reader: ProtoReader): Orientation {
                    var id: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Orientation(
                        id = id,
                        unknownFields = unknownFields
                    )
                }

                // Keeps id and drops the unknown bytes.
                override fun redact(`value`: Orientation): Orientation = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<Driving> = object : ProtoAdapter<Driving>(
            FieldEncoding.LENGTH_DELIMITED,
            Driving::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.Driving",
            Syntax.PROTO_3,
            null, "instacart/fulfillment/public_apis/omega/screens/driving_screen_details/v1/driving_screen_details.proto"
        ) {
            // Returns the total bytes that encode will produce, applying the same skip test field
            // by field. A key is tag * 8 + wire type written as a varint, so tags 1 to 15 take one
            // byte and tags 16 to 18 take two: tag 15 gives 120, tag 16 gives 128. For example,
            // require_location_permissions = true adds 2 bytes, and START_SHOPPING_ROUTE_BAG_SCAN
            // adds 3.
            override fun encodedSize(`value`: Driving): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // Each nested message adds its key, a length varint and a body sized by its own
                // adapter.
                if (value.map_markers != null) size += MapMarkers.ADAPTER.encodedSizeWithTag(2, value.map_markers)
                if (value.destination != null) size += Destination.ADAPTER.encodedSizeWithTag(3, value.destination)
                // Repeated sizes are added without a condition; an empty list contributes 0.
                size += WarehouseLocation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.warehouse_locations)
                if (value.store_compliance != null) size += StoreCompliance.ADAPTER.encodedSizeWithTag(5, value.store_compliance)
                size += StoreText.ADAPTER.asRepeated().encodedSizeWithTag(6, value.store_texts)
                if (value.club_membership != null) size += ClubMembership.ADAPTER.encodedSizeWithTag(7, value.club_membership)
                if (value.work_timeline != null) size += WorkTimeline.ADAPTER.encodedSizeWithTag(8, value.work_timeline)
                if (value.work_summary != null) size += WorkSummary.ADAPTER.encodedSizeWithTag(9, value.work_summary)
                if (value.secondary_button != null) size += SecondaryButton.ADAPTER.encodedSizeWithTag(10, value.secondary_button)
                if (value.primary_button_label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.primary_button_label)
                // Only true is counted, since false is the proto3 default.
                if (value.require_location_permissions != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.require_location_permissions)
                if (value.initial_sheet != null) size += IDSInformationSheet.ADAPTER.encodedSizeWithTag(13, value.initial_sheet)
                size += Orientation.ADAPTER.asRepeated().encodedSizeWithTag(14, value.orientations)
                if (value.is_first_store_on_batch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_first_store_on_batch)
                // The enum default is skipped; any other constant adds a two-byte key plus its
                // varint.
                if (value.start_shopping_route != StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN) size += StartShoppingRoute.ADAPTER.encodedSizeWithTag(16, value.start_shopping_route)
                // INSTANT writes the time as a length-delimited timestamp message under tag 17.
                if (value.batch_started_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(17, value.batch_started_at)
                if (value.shopper_details != null) size += ShopperDetails.ADAPTER.encodedSizeWithTag(18, value.shopper_details)
                return size
            }

            // Writes fields in ascending tag order under the same tests as encodedSize; a changed
            // condition here must be mirrored there and in the reverse encode.
            override fun encode(writer: ProtoWriter, `value`: Driving) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.map_markers != null) MapMarkers.ADAPTER.encodeWithTag(writer, 2, value.map_markers)
                if (value.destination != null) Destination.ADAPTER.encodeWithTag(writer, 3, value.destination)
                WarehouseLocation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.warehouse_locations)
                if (value.store_compliance != null) StoreCompliance.ADAPTER.encodeWithTag(writer, 5, value.store_compliance)
                StoreText.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.store_texts)
                if (value.club_membership != null) ClubMembership.ADAPTER.encodeWithTag(writer, 7, value.club_membership)
                if (value.work_timeline != null) WorkTimeline.ADAPTER.encodeWithTag(writer, 8, value.work_timeline)
                if (value.work_summary != null) WorkSummary.ADAPTER.encodeWithTag(writer, 9, value.work_summary)
                if (value.secondary_button != null) SecondaryButton.ADAPTER.encodeWithTag(writer, 10, value.secondary_button)
                if (value.primary_button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.primary_button_label)
                if (value.require_location_permissions != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.require_location_permissions)
                if (value.initial_sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 13, value.initial_sheet)
                Orientation.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.orientations)
                if (value.is_first_store_on_batch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_first_store_on_batch)
                if (value.start_shopping_route != StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN) StartShoppingRoute.ADAPTER.encodeWithTag(writer, 16, value.start_shopping_route)
                if (value.batch_started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 17, value.batch_started_at)
                if (value.shopper_details != null) ShopperDetails.ADAPTER.encodeWithTag(writer, 18, value.shopper_details)
                // Unknown bytes go last, after all known tags, so a decode followed by an encode
                // keeps every field but moves unknown ones to the end.
                writer.writeBytes(value.unknownFields)
            }

            // Back-to-front writer: unknown bytes first, then tags 18 down to 1, so the finished
            // buffer reads in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: Driving) {
                writer.writeBytes(value.unknownFields)
                if (value.shopper_details != null) ShopperDetails.ADAPTER.encodeWithTag(writer, 18, value.shopper_details)
                if (value.batch_started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 17, value.batch_started_at)
                if (value.start_shopping_route != StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN) StartShoppingRoute.ADAPTER.encodeWithTag(writer, 16, value.start_shopping_route)
                if (value.is_first_store_on_batch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_first_store_on_batch)
                Orientation.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.orientations)
                if (value.initial_sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 13, value.initial_sheet)
                if (value.require_location_permissions != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.require_location_permissions)
                if (value.primary_button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.primary_button_label)
                if (value.secondary_button != null) SecondaryButton.ADAPTER.encodeWithTag(writer, 10, value.secondary_button)
                if (value.work_summary != null) WorkSummary.ADAPTER.encodeWithTag(writer, 9, value.work_summary)
                if (value.work_timeline != null) WorkTimeline.ADAPTER.encodeWithTag(writer, 8, value.work_timeline)
                if (value.club_membership != null) ClubMembership.ADAPTER.encodeWithTag(writer, 7, value.club_membership)
                StoreText.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.store_texts)
                if (value.store_compliance != null) StoreCompliance.ADAPTER.encodeWithTag(writer, 5, value.store_compliance)
                WarehouseLocation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.warehouse_locations)
                if (value.destination != null) Destination.ADAPTER.encodeWithTag(writer, 3, value.destination)
                if (value.map_markers != null) MapMarkers.ADAPTER.encodeWithTag(writer, 2, value.map_markers)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // Sets every field to its default, fills the fields as tags arrive in any order, and
            // builds the message at the end. Singular fields take the last value seen, and list
            // fields collect every record.
            override fun decode(reader: ProtoReader): Driving {
                var title: String = ""
                var map_markers: MapMarkers? = null
                var destination: Destination? = null
                val warehouse_locations = mutableListOf<WarehouseLocation>()
                var store_compliance: StoreCompliance? = null
                val store_texts = mutableListOf<StoreText>()
                var club_membership: ClubMembership? = null
                var work_timeline: WorkTimeline? = null
                var work_summary: WorkSummary? = null
                var secondary_button: SecondaryButton? = null
                var primary_button_label: String = ""
                var require_location_permissions: Boolean = false
                var initial_sheet: IDSInformationSheet? = null
                val orientations = mutableListOf<Orientation>()
                var is_first_store_on_batch: Boolean = false
                var start_shopping_route: StartShoppingRoute = StartShoppingRoute.START_SHOPPING_ROUTE_UNKNOWN
                var batch_started_at: Instant? = null
                var shopper_details: ShopperDetails? = null
                // Drives the loop over all tags of this message and returns the kept unknown
                // bytes, which the constructor stores.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> map_markers = MapMarkers.ADAPTER.decode(reader)
                        3 -> destination = Destination.ADAPTER.decode(reader)
                        // Each tag-4 record adds one location, even when the records are
                        // interleaved with other tags.
                        4 -> warehouse_locations.add(WarehouseLocation.ADAPTER.decode(reader))
                        5 -> store_compliance = StoreCompliance.ADAPTER.decode(reader)
                        6 -> store_texts.add(StoreText.ADAPTER.decode(reader))
                        7 -> club_membership = ClubMembership.ADAPTER.decode(reader)
                        8 -> work_timeline = WorkTimeline.ADAPTER.decode(reader)
                        9 -> work_summary = WorkSummary.ADAPTER.decode(reader)
                        10 -> secondary_button = SecondaryButton.ADAPTER.decode(reader)
                        11 -> primary_button_label = ProtoAdapter.STRING.decode(reader)
                        12 -> require_location_permissions = ProtoAdapter.BOOL.decode(reader)
                        13 -> initial_sheet = IDSInformationSheet.ADAPTER.decode(reader)
                        14 -> orientations.add(Orientation.ADAPTER.decode(reader))
                        15 -> is_first_store_on_batch = ProtoAdapter.BOOL.decode(reader)
                        // Numbers 0 to 5 become constants. For any other number, for example 9,
                        // the adapter throws EnumConstantNotFoundException, and the catch stores 9
                        // as an unknown varint on tag 16. start_shopping_route stays UNKNOWN, and
                        // re-encoding writes 9 back from unknownFields.
                        16 -> try {
                          start_shopping_route = StartShoppingRoute.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Reads the tag-17 timestamp into an Instant.
                        17 -> batch_started_at = ProtoAdapter.INSTANT.decode(reader)
                        18 -> shopper_details = ShopperDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The list locals are MutableLists; the constructor passes them through
                // immutableCopyOf before storing them.
                return Driving(
                    title = title,
                    map_markers = map_markers,
                    destination = destination,
                    warehouse_locations = warehouse_locations,
                    store_compliance = store_compliance,
                    store_texts = store_texts,
                    club_membership = club_membership,
                    work_timeline = work_timeline,
                    work_summary = work_summary,
                    secondary_button = secondary_button,
                    primary_button_label = primary_button_label,
                    require_location_permissions = require_location_permissions,
                    initial_sheet = initial_sheet,
                    orientations = orientations,
                    is_first_store_on_batch = is_first_store_on_batch,
                    start_shopping_route = start_shopping_route,
                    batch_started_at = batch_started_at,
                    shopper_details = shopper_details,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message and each list element through the matching adapter,
            // passes batch_started_at through INSTANT.redact and clears unknownFields. title,
            // primary_button_label, both booleans and start_shopping_route are kept unchanged.
            override fun redact(`value`: Driving): Driving = value.copy(
                map_markers = value.map_markers?.let(MapMarkers.ADAPTER::redact),
                destination = value.destination?.let(Destination.ADAPTER::redact),
                warehouse_locations = value.warehouse_locations.redactElements(WarehouseLocation.ADAPTER),
                store_compliance = value.store_compliance?.let(StoreCompliance.ADAPTER::redact),
                store_texts = value.store_texts.redactElements(StoreText.ADAPTER),
                club_membership = value.club_membership?.let(ClubMembership.ADAPTER::redact),
                work_timeline = value.work_timeline?.let(WorkTimeline.ADAPTER::redact),
                work_summary = value.work_summary?.let(WorkSummary.ADAPTER::redact),
                secondary_button = value.secondary_button?.let(SecondaryButton.ADAPTER::redact),
                initial_sheet = value.initial_sheet?.let(IDSInformationSheet.ADAPTER::redact),
                orientations = value.orientations.redactElements(Orientation.ADAPTER),
                batch_started_at = value.batch_started_at?.let(ProtoAdapter.INSTANT::redact),
                shopper_details = value.shopper_details?.let(ShopperDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization ID, the same 0L value used by every nested class in this file.
         */
        private const val serialVersionUID: Long = 0L
    }
}
