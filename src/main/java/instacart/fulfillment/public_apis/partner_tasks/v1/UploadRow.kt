/*
 * Holds an immutable protobuf message tree on the Wire runtime: a row with a list of upload tiles,
 * a list of validation rules, optional buttons and display strings, and the nested button, action,
 * accessory and tile messages it embeds. Each class fixes its fields in the constructor and pairs
 * them with a companion ADAPTER that sizes, encodes, decodes and redacts it. Every adapter hands
 * nested values to the nested type's ADAPTER, so each of these operations walks the tree from
 * UploadRow down to the leaves. Tags not recognised while decoding are kept in unknownFields and
 * written back after the known fields. Instances change only through copy.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Top-level message with tags 1 to 7 in declaration order; schemaIndex is each field's zero-based
 * position. Singular fields are stored as given, while the two list parameters have no val and
 * become body properties below. Tag 1, add_button, is marked deprecated but is still sized,
 * encoded, decoded, compared, printed and redacted like every other field. The string fields use
 * the STRING_VALUE wrapper adapter, and every encode path skips a null string, so a null field is
 * simply absent from the output.
 */
class UploadRow(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}AddButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "addButton",
        schemaIndex = 0,
    )
    @Deprecated(message = "add_button is deprecated")
    val add_button: AddButton? = null,
    upload_tiles: List<UploadTile> = emptyList(),
    validation_rules: List<ValidationRule> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}Button#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "addUploadButton",
        schemaIndex = 3,
    )
    val add_upload_button: Button? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "emptyStateText",
        schemaIndex = 4,
    )
    val empty_state_text: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 5,
    )
    val text: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val subtext: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadRow, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED means each tile is written as its own tag-2 record, not as one packed block. The
     * constructor parameter of the same name has no val, so the stored property is declared here
     * instead.
     */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}UploadTile#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "uploadTiles",
        schemaIndex = 1,
    )
    /**
     * The field name is passed to immutableCopyOf together with the list. Every other method,
     * including equals, hashCode, encode and redact, reads this property rather than the list the
     * caller passed in.
     */
    val upload_tiles: List<UploadTile> = immutableCopyOf("upload_tiles", upload_tiles)

    /**
     * Same repeated layout as upload_tiles, under tag 3. Each element is handled by
     * ValidationRule's own ADAPTER.
     */
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidationRule#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "validationRules",
        schemaIndex = 2,
    )
    /**
     * Like upload_tiles, the list goes through immutableCopyOf under its field name before any
     * other method sees it.
     */
    val validation_rules: List<ValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    /**
     * Single-member oneof named type that holds one IDSIcon at tag 1. With only one member there
     * is nothing to exclude, so, unlike Action, this class has no init check.
     */
    class LeadingAccessory(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
            oneofName = "type",
            schemaIndex = 0,
        )
        val icon: IDSIcon? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<LeadingAccessory, Nothing>(ADAPTER, unknownFields) {
        // Builds a fresh instance through the constructor. Any argument left out keeps this
        // instance's value, so copy() with no arguments yields a message equal to this one.
        fun copy(icon: IDSIcon? = this.icon, unknownFields: ByteString = this.unknownFields): LeadingAccessory = LeadingAccessory(icon, unknownFields)

        // unknownFields are compared before icon. Two accessories with the same icon but different
        // preserved unknown bytes are therefore not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LeadingAccessory) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            return true
        }

        // Caches the hash in the Message base field, where 0 means not yet computed. A hash that
        // happens to come out as 0 is recomputed on every call. The value is the unknownFields
        // hash times 37 plus the icon hash, with 0 used for a missing icon.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Adds only non-null fields, so an accessory without an icon prints as LeadingAccessory{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            return result.joinToString(prefix = "LeadingAccessory{", separator = ", ", postfix = "}")
        }

        // Always throws AssertionError. Build instances with the constructor or copy instead.
        @Deprecated(message = "Builders are not supported")
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // One shared adapter per class, exposed to Java as a static field through JvmField.
            // Because it is LENGTH_DELIMITED, an enclosing message writes it as a tag, then a byte
            // length, then these bytes. It is declared with proto3 syntax.
            @JvmField
            val ADAPTER: ProtoAdapter<LeadingAccessory> = object : ProtoAdapter<LeadingAccessory>(
                FieldEncoding.LENGTH_DELIMITED, 
                LeadingAccessory::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.LeadingAccessory",
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
            ) {
                // The result must match the byte count written by both encode methods, because
                // enclosing adapters use it as the length prefix. The icon is passed without a
                // null check: ProtoAdapter's tag methods count 0 and write nothing for a null
                // value.
                override fun encodedSize(value: LeadingAccessory): Int {
                    var size = value.unknownFields.size
                    size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                    return size
                }

                // Writes the icon under tag 1 first and appends the preserved unknown bytes last,
                // so known fields always come before unknown ones.
                override fun encode(writer: ProtoWriter, value: LeadingAccessory) {
                    IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards, so the steps run in
                // the opposite order to the forward encode. Writing unknownFields first and the
                // icon second still gives icon bytes followed by unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: LeadingAccessory) {
                    writer.writeBytes(value.unknownFields)
                    IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                // forEachTag runs the block once per field in the input and returns the bytes of
                // every tag sent to readUnknownField. If tag 1 appears twice, the second decoded
                // icon replaces the first, because the local is simply reassigned.
                override fun decode(reader: ProtoReader): LeadingAccessory {
                    var icon: IDSIcon? = null
                    val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = IDSIcon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                    return LeadingAccessory(
                        icon = icon,
                        unknownFields = unknownFields
                    )
                }

                // Runs the icon through IDSIcon's redact, leaves a null icon null, and replaces
                // unknownFields with an empty ByteString, so the redacted copy carries no
                // preserved unknown bytes.
                override fun redact(value: LeadingAccessory): LeadingAccessory = value.copy(
                    icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed version number for the Java serialization support inherited from Message.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Button with an optional leading accessory at tag 1 and an optional tap action at tag 2.
     * These are two independent optional fields, not a oneof, so both may be set together.
     * UploadRow holds one of these as add_upload_button.
     */
    class Button(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}LeadingAccessory#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val accessory: LeadingAccessory? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}Button${'$'}Action#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "tapAction",
            schemaIndex = 1,
        )
        val tap_action: Action? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Button, Nothing>(ADAPTER, unknownFields) {
        /**
         * Describes what a tap does as a oneof named type with two branches: arpalus_scan at tag 1
         * and video_record at tag 2. The init block below allows at most one branch to be set.
         */
        class Action(
            @field:WireField(
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}Button${'$'}Action${'$'}ArpalusScan#ADAPTER",
                oneofName = "type",
                jsonName = "arpalusScan",
                schemaIndex = 0,
            )
            val arpalus_scan: ArpalusScan? = null,
            @field:WireField(
                tag = 2,
                adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}Button${'$'}Action${'$'}VideoRecord#ADAPTER",
                oneofName = "type",
                jsonName = "videoRecord",
                schemaIndex = 1,
            )
            val video_record: VideoRecord? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Action, Nothing>(ADAPTER, unknownFields) {
            /**
             * Runs on every construction, including copy, decode and redact. Example:
             * Action(arpalus_scan = a, video_record = v) gives countNonNull 2, so require throws
             * IllegalArgumentException with this message, while Action() gives 0 and is accepted.
             * decode builds an Action from whatever tags it read, so input carrying both tag 1 and
             * tag 2 reaches this check with two non-null values and throws.
             */
            init {
                require(countNonNull(arpalus_scan, video_record) <= 1) {
                    "At most one of arpalus_scan, video_record may be non-null"
                }
            }

            /**
             * Goes through the constructor, so the oneof check applies here as well. To switch
             * from a scan to a video record, pass video_record and set arpalus_scan = null in the
             * same call; setting only the new branch throws.
             */
            fun copy(
                arpalus_scan: ArpalusScan? = this.arpalus_scan,
                video_record: VideoRecord? = this.video_record,
                unknownFields: ByteString = this.unknownFields,
            ): Action = Action(arpalus_scan, video_record, unknownFields)

            /**
             * Compares unknownFields first, then each branch. Two Actions that set different
             * branches are always unequal, because one side's branch is null where the other's is
             * not.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Action) return false
                if (unknownFields != other.unknownFields) return false
                if (arpalus_scan != other.arpalus_scan) return false
                if (video_record != other.video_record) return false
                return true
            }

            /**
             * Example trace: with unknownFields hash u, scan hash s and no video record, the loop
             * gives u, then u*37 + s, then (u*37 + s)*37 + 0. Int overflow simply wraps.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (arpalus_scan?.hashCode() ?: 0)
                    result = result * 37 + (video_record?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Because of the init check, at most one branch is printed. Example: an Action with
             * only a video record prints Action{video_record=VideoRecord{video_name_prefix=clip}}.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (arpalus_scan != null) result += """arpalus_scan=$arpalus_scan"""
                if (video_record != null) result += """video_record=$video_record"""
                return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
            }

            @Deprecated(message = "Builders are not supported")
            public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * Payload of the video_record branch: one optional StringValue-wrapped prefix under
             * tag 1, plus any unknown fields.
             */
            class VideoRecord(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                    jsonName = "videoNamePrefix",
                    schemaIndex = 0,
                )
                val video_name_prefix: String? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : Message<VideoRecord, Nothing>(ADAPTER, unknownFields) {
                // Keeps the existing prefix unless one is passed. Passing null clears it, and the
                // encode methods then omit tag 1.
                fun copy(video_name_prefix: String? = this.video_name_prefix, unknownFields: ByteString = this.unknownFields): VideoRecord = VideoRecord(video_name_prefix, unknownFields)

                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is VideoRecord) return false
                    if (unknownFields != other.unknownFields) return false
                    if (video_name_prefix != other.video_name_prefix) return false
                    return true
                }

                // With unknownFields hash u and prefix hash p, the result is u*37 + p. An absent
                // prefix gives u*37, which is 0 only when u is 0; in that case the cache never
                // holds the value.
                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (video_name_prefix?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                // An absent prefix prints as VideoRecord{}. The prefix otherwise appears
                // unredacted, so run ADAPTER.redact first to get a copy for printing.
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    if (video_name_prefix != null) result += """video_name_prefix=$video_name_prefix"""
                    return result.joinToString(prefix = "VideoRecord{", separator = ", ", postfix = "}")
                }

                @Deprecated(message = "Builders are not supported")
                public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<VideoRecord> = object : ProtoAdapter<VideoRecord>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        VideoRecord::class, 
                        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.Button.Action.VideoRecord",
                        PROTO_3, 
                        null, 
                        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
                    ) {
                        // Here the null check is written out. An absent prefix leaves size equal
                        // to the unknown-field byte count, which is 0 for a freshly constructed
                        // VideoRecord.
                        override fun encodedSize(value: VideoRecord): Int {
                            var size = value.unknownFields.size
                            if (value.video_name_prefix != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.video_name_prefix)
                            return size
                        }

                        // Prefix under tag 1 first, then unknown bytes, matching the order the
                        // reverse encode below produces.
                        override fun encode(writer: ProtoWriter, value: VideoRecord) {
                            if (value.video_name_prefix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.video_name_prefix)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Reverse writer, so the unknown bytes go in first and the prefix second.
                        // The resulting bytes are identical to the forward encode.
                        override fun encode(writer: ReverseProtoWriter, value: VideoRecord) {
                            writer.writeBytes(value.unknownFields)
                            if (value.video_name_prefix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.video_name_prefix)
                        }

                        // Any tag other than 1 goes to readUnknownField and ends up in
                        // unknownFields. A repeated tag 1 keeps only the last value read.
                        override fun decode(reader: ProtoReader): VideoRecord {
                            var video_name_prefix: String? = null
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> video_name_prefix = ProtoAdapter.STRING_VALUE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            } }
                            return VideoRecord(
                                video_name_prefix = video_name_prefix,
                                unknownFields = unknownFields
                            )
                        }

                        // The prefix is handed to STRING_VALUE.redact, and whatever that adapter
                        // returns replaces it. A null prefix stays null, and unknownFields become
                        // empty.
                        override fun redact(value: VideoRecord): VideoRecord = value.copy(
                            video_name_prefix = value.video_name_prefix?.let(ProtoAdapter.STRING_VALUE::redact),
                            unknownFields = ByteString.EMPTY
                        )
                    }

                    private const val serialVersionUID: Long = 0L
                }
            }

            /**
             * Payload of the arpalus_scan branch: four optional StringValue-wrapped strings at
             * tags 1 to 4. store_id is marked deprecated but is still handled in every method,
             * alongside store_id_v2 at tag 3.
             */
            class ArpalusScan(
                @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                    jsonName = "storeId",
                    schemaIndex = 0,
                )
                @Deprecated(message = "store_id is deprecated")
                val store_id: String? = null,
                @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                    jsonName = "displayId",
                    schemaIndex = 1,
                )
                val display_id: String? = null,
                @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                    jsonName = "storeIdV2",
                    schemaIndex = 2,
                )
                val store_id_v2: String? = null,
                @field:WireField(
                    tag = 4,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
                    jsonName = "locationId",
                    schemaIndex = 3,
                )
                val location_id: String? = null,
                unknownFields: ByteString = ByteString.EMPTY,
            ) : Message<ArpalusScan, Nothing>(ADAPTER, unknownFields) {
                /**
                 * Four string slots plus unknownFields. A caller can change one identifier and
                 * leave the other three as they are.
                 */
                fun copy(
                    store_id: String? = this.store_id,
                    display_id: String? = this.display_id,
                    store_id_v2: String? = this.store_id_v2,
                    location_id: String? = this.location_id,
                    unknownFields: ByteString = this.unknownFields,
                ): ArpalusScan = ArpalusScan(store_id, display_id, store_id_v2, location_id, unknownFields)

                /**
                 * Returns false at the first differing field, checking unknownFields first and
                 * then the four strings in tag order.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is ArpalusScan) return false
                    if (unknownFields != other.unknownFields) return false
                    if (store_id != other.store_id) return false
                    if (display_id != other.display_id) return false
                    if (store_id_v2 != other.store_id_v2) return false
                    if (location_id != other.location_id) return false
                    return true
                }

                /**
                 * Folds the four strings in tag order, and each earlier term is multiplied by 37
                 * again for every later field. So swapping the values of store_id and display_id
                 * usually changes the hash. Example: with unknownFields hash u and all strings
                 * null, the result is u*37*37*37*37.
                 */
                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + (store_id?.hashCode() ?: 0)
                        result = result * 37 + (display_id?.hashCode() ?: 0)
                        result = result * 37 + (store_id_v2?.hashCode() ?: 0)
                        result = result * 37 + (location_id?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                /**
                 * Prints every non-null identifier in plain form. Example: only display_id set to
                 * A1 gives ArpalusScan{display_id=A1}.
                 */
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    if (store_id != null) result += """store_id=$store_id"""
                    if (display_id != null) result += """display_id=$display_id"""
                    if (store_id_v2 != null) result += """store_id_v2=$store_id_v2"""
                    if (location_id != null) result += """location_id=$location_id"""
                    return result.joinToString(prefix = "ArpalusScan{", separator = ", ", postfix = "}")
                }

                @Deprecated(message = "Builders are not supported")
                public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<ArpalusScan> = object : ProtoAdapter<ArpalusScan>(
                        FieldEncoding.LENGTH_DELIMITED, 
                        ArpalusScan::class, 
                        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.Button.Action.ArpalusScan",
                        PROTO_3, 
                        null, 
                        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
                    ) {
                        // Each non-null string adds its tag plus the StringValue wrapper size. The
                        // total must equal what both encode methods write, because the enclosing
                        // Action's length prefix comes from it.
                        override fun encodedSize(value: ArpalusScan): Int {
                            var size = value.unknownFields.size
                            if (value.store_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.store_id)
                            if (value.display_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.display_id)
                            if (value.store_id_v2 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.store_id_v2)
                            if (value.location_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.location_id)
                            return size
                        }

                        // Writes in ascending tag order 1, 2, 3, 4, skips each null, then appends
                        // the unknown bytes.
                        override fun encode(writer: ProtoWriter, value: ArpalusScan) {
                            if (value.store_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.store_id)
                            if (value.display_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.display_id)
                            if (value.store_id_v2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.store_id_v2)
                            if (value.location_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.location_id)
                            writer.writeBytes(value.unknownFields)
                        }

                        // Exact mirror of the forward method: unknown bytes first, then tags 4, 3,
                        // 2, 1. Building back to front leaves the final bytes in ascending tag
                        // order.
                        override fun encode(writer: ReverseProtoWriter, value: ArpalusScan) {
                            writer.writeBytes(value.unknownFields)
                            if (value.location_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.location_id)
                            if (value.store_id_v2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.store_id_v2)
                            if (value.display_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.display_id)
                            if (value.store_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.store_id)
                        }

                        // A tag that is not present leaves its local null, and tags other than 1
                        // to 4 go to unknownFields. Example: input with tags 2 and 9 yields
                        // display_id set, the other three strings null, and the bytes of tag 9
                        // kept in unknownFields.
                        override fun decode(reader: ProtoReader): ArpalusScan {
                            var store_id: String? = null
                            var display_id: String? = null
                            var store_id_v2: String? = null
                            var location_id: String? = null
                            val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> store_id = ProtoAdapter.STRING_VALUE.decode(reader)
                                2 -> display_id = ProtoAdapter.STRING_VALUE.decode(reader)
                                3 -> store_id_v2 = ProtoAdapter.STRING_VALUE.decode(reader)
                                4 -> location_id = ProtoAdapter.STRING_VALUE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            } }
                            return ArpalusScan(
                                store_id = store_id,
                                display_id = display_id,
                                store_id_v2 = store_id_v2,
                                location_id = location_id,
                                unknownFields = unknownFields
                            )
                        }

                        // All four identifiers go through STRING_VALUE.redact, and unknownFields
                        // are emptied. Because this is a copy, the original instance is left
                        // unchanged.
                        override fun redact(value: ArpalusScan): ArpalusScan = value.copy(
                            store_id = value.store_id?.let(ProtoAdapter.STRING_VALUE::redact),
                            display_id = value.display_id?.let(ProtoAdapter.STRING_VALUE::redact),
                            store_id_v2 = value.store_id_v2?.let(ProtoAdapter.STRING_VALUE::redact),
                            location_id = value.location_id?.let(ProtoAdapter.STRING_VALUE::redact),
                            unknownFields = ByteString.EMPTY
                        )
                    }

                    private const val serialVersionUID: Long = 0L
                }
            }

            /**
             * Action's adapter works like the others, but its two branches are nested messages, so
             * each is written with its own length prefix.
             */
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    Action::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.Button.Action",
                    PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
                ) {
                    // Both branches are passed without null checks, and the tag methods count 0
                    // for a null branch. A valid Action therefore costs its unknown bytes plus the
                    // size of at most one branch.
                    override fun encodedSize(value: Action): Int {
                        var size = value.unknownFields.size
                        size += ArpalusScan.ADAPTER.encodedSizeWithTag(1, value.arpalus_scan)
                        size += VideoRecord.ADAPTER.encodedSizeWithTag(2, value.video_record)
                        return size
                    }

                    // An unset branch writes nothing, so a valid Action emits at most one of tag 1
                    // or tag 2, followed by its unknown bytes.
                    override fun encode(writer: ProtoWriter, value: Action) {
                        ArpalusScan.ADAPTER.encodeWithTag(writer, 1, value.arpalus_scan)
                        VideoRecord.ADAPTER.encodeWithTag(writer, 2, value.video_record)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Tag 2 before tag 1 here, the reverse of the forward encode, so the final
                    // layout matches it byte for byte.
                    override fun encode(writer: ReverseProtoWriter, value: Action) {
                        writer.writeBytes(value.unknownFields)
                        VideoRecord.ADAPTER.encodeWithTag(writer, 2, value.video_record)
                        ArpalusScan.ADAPTER.encodeWithTag(writer, 1, value.arpalus_scan)
                    }

                    // Each branch is read into its own local. Constructing the result then runs
                    // the init check, so a decoded Action obeys the oneof rule or decoding throws.
                    override fun decode(reader: ProtoReader): Action {
                        var arpalus_scan: ArpalusScan? = null
                        var video_record: VideoRecord? = null
                        val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> arpalus_scan = ArpalusScan.ADAPTER.decode(reader)
                            2 -> video_record = VideoRecord.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        } }
                        return Action(
                            arpalus_scan = arpalus_scan,
                            video_record = video_record,
                            unknownFields = unknownFields
                        )
                    }

                    // copy keeps the branch layout, so a redacted Action still has at most one
                    // branch set and passes the init check. The set branch is redacted through its
                    // own adapter.
                    override fun redact(value: Action): Action = value.copy(
                        arpalus_scan = value.arpalus_scan?.let(ArpalusScan.ADAPTER::redact),
                        video_record = value.video_record?.let(VideoRecord.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Both nested fields default to this button's values. Replacing tap_action does not touch
         * accessory, and the other way round.
         */
        fun copy(
            accessory: LeadingAccessory? = this.accessory,
            tap_action: Action? = this.tap_action,
            unknownFields: ByteString = this.unknownFields,
        ): Button = Button(accessory, tap_action, unknownFields)

        /**
         * Nested messages are compared with their own equals, which compare unknownFields too, so
         * equality goes all the way down the tree.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Button) return false
            if (unknownFields != other.unknownFields) return false
            if (accessory != other.accessory) return false
            if (tap_action != other.tap_action) return false
            return true
        }

        /**
         * With unknownFields hash u, accessory hash a and action hash t, the result is (u*37 +
         * a)*37 + t, and a missing field counts as 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (accessory?.hashCode() ?: 0)
                result = result * 37 + (tap_action?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints nested messages through their own toString. Example: only an accessory with no
         * icon gives Button{accessory=LeadingAccessory{}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (accessory != null) result += """accessory=$accessory"""
            if (tap_action != null) result += """tap_action=$tap_action"""
            return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
        }

        @Deprecated(message = "Builders are not supported")
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
                FieldEncoding.LENGTH_DELIMITED, 
                Button::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.Button",
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
            ) {
                // Each nested field counts only when non-null, and its size includes the nested
                // message's own length prefix, which Action and LeadingAccessory compute through
                // their encodedSize.
                override fun encodedSize(value: Button): Int {
                    var size = value.unknownFields.size
                    if (value.accessory != null) size += LeadingAccessory.ADAPTER.encodedSizeWithTag(1, value.accessory)
                    if (value.tap_action != null) size += Action.ADAPTER.encodedSizeWithTag(2, value.tap_action)
                    return size
                }

                // Accessory first, then tap action, then unknown bytes. The nested adapters write
                // their own length prefixes.
                override fun encode(writer: ProtoWriter, value: Button) {
                    if (value.accessory != null) LeadingAccessory.ADAPTER.encodeWithTag(writer, 1, value.accessory)
                    if (value.tap_action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.tap_action)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order: unknown bytes, tap action, then accessory. The final bytes match
                // the forward method.
                override fun encode(writer: ReverseProtoWriter, value: Button) {
                    writer.writeBytes(value.unknownFields)
                    if (value.tap_action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.tap_action)
                    if (value.accessory != null) LeadingAccessory.ADAPTER.encodeWithTag(writer, 1, value.accessory)
                }

                // A nested message that appears twice keeps only the last copy read. Unknown tags
                // are kept.
                override fun decode(reader: ProtoReader): Button {
                    var accessory: LeadingAccessory? = null
                    var tap_action: Action? = null
                    val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> accessory = LeadingAccessory.ADAPTER.decode(reader)
                        2 -> tap_action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                    return Button(
                        accessory = accessory,
                        tap_action = tap_action,
                        unknownFields = unknownFields
                    )
                }

                // Recurses through the LeadingAccessory and Action adapters, which reach IDSIcon,
                // ArpalusScan and VideoRecord in turn. One call on a Button therefore redacts its
                // whole nested tree and empties the unknownFields of this level.
                override fun redact(value: Button): Button = value.copy(
                    accessory = value.accessory?.let(LeadingAccessory.ADAPTER::redact),
                    tap_action = value.tap_action?.let(Action.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Button form held by UploadRow's deprecated add_button field. It carries an accessory at tag
     * 1, a label at tag 2 and a video name prefix at tag 3 directly, where Button carries its
     * prefix inside Action's VideoRecord.
     */
    class AddButton(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow${'$'}LeadingAccessory#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "leadingAccessory",
            schemaIndex = 0,
        )
        val leading_accessory: LeadingAccessory? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            schemaIndex = 1,
        )
        val text: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "videoNamePrefix",
            schemaIndex = 2,
        )
        val video_name_prefix: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AddButton, Nothing>(ADAPTER, unknownFields) {
        /**
         * Three optional fields plus unknownFields, each defaulting to this instance's current
         * value.
         */
        fun copy(
            leading_accessory: LeadingAccessory? = this.leading_accessory,
            text: String? = this.text,
            video_name_prefix: String? = this.video_name_prefix,
            unknownFields: ByteString = this.unknownFields,
        ): AddButton = AddButton(leading_accessory, text, video_name_prefix, unknownFields)

        /**
         * unknownFields first, then accessory, text and prefix, stopping at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AddButton) return false
            if (unknownFields != other.unknownFields) return false
            if (leading_accessory != other.leading_accessory) return false
            if (text != other.text) return false
            if (video_name_prefix != other.video_name_prefix) return false
            return true
        }

        /**
         * With unknownFields hash u and accessory, text and prefix hashes a, x and p, the result
         * is ((u*37 + a)*37 + x)*37 + p, each using 0 when the field is null.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (leading_accessory?.hashCode() ?: 0)
                result = result * 37 + (text?.hashCode() ?: 0)
                result = result * 37 + (video_name_prefix?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Example: text Add and no other fields prints AddButton{text=Add}. Field order in the
         * output follows tag order.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (leading_accessory != null) result += """leading_accessory=$leading_accessory"""
            if (text != null) result += """text=$text"""
            if (video_name_prefix != null) result += """video_name_prefix=$video_name_prefix"""
            return result.joinToString(prefix = "AddButton{", separator = ", ", postfix = "}")
        }

        @Deprecated(message = "Builders are not supported")
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<AddButton> = object : ProtoAdapter<AddButton>(
                FieldEncoding.LENGTH_DELIMITED, 
                AddButton::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.AddButton",
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
            ) {
                // The accessory counts as a length-delimited nested message, and the two strings
                // count as StringValue wrappers. Each one is included only when non-null.
                override fun encodedSize(value: AddButton): Int {
                    var size = value.unknownFields.size
                    if (value.leading_accessory != null) size += LeadingAccessory.ADAPTER.encodedSizeWithTag(1, value.leading_accessory)
                    if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.text)
                    if (value.video_name_prefix != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.video_name_prefix)
                    return size
                }

                // Tags 1, 2, 3 in order, skipping nulls, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: AddButton) {
                    if (value.leading_accessory != null) LeadingAccessory.ADAPTER.encodeWithTag(writer, 1, value.leading_accessory)
                    if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
                    if (value.video_name_prefix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.video_name_prefix)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes first, then tags 3, 2, 1, so the finished buffer reads in
                // ascending tag order like the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: AddButton) {
                    writer.writeBytes(value.unknownFields)
                    if (value.video_name_prefix != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.video_name_prefix)
                    if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.text)
                    if (value.leading_accessory != null) LeadingAccessory.ADAPTER.encodeWithTag(writer, 1, value.leading_accessory)
                }

                // The accessory decodes through LeadingAccessory's adapter, and each string
                // through the StringValue wrapper. All other tags are kept as unknown bytes.
                override fun decode(reader: ProtoReader): AddButton {
                    var leading_accessory: LeadingAccessory? = null
                    var text: String? = null
                    var video_name_prefix: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> leading_accessory = LeadingAccessory.ADAPTER.decode(reader)
                        2 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> video_name_prefix = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                    return AddButton(
                        leading_accessory = leading_accessory,
                        text = text,
                        video_name_prefix = video_name_prefix,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the accessory through its adapter and both strings through
                // STRING_VALUE.redact, then drops unknownFields. Null fields stay null.
                override fun redact(value: AddButton): AddButton = value.copy(
                    leading_accessory = value.leading_accessory?.let(LeadingAccessory.ADAPTER::redact),
                    text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
                    video_name_prefix = value.video_name_prefix?.let(ProtoAdapter.STRING_VALUE::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Wraps one PartnerActionResult under tag 1. UploadRow keeps these, in order, in its repeated
     * upload_tiles list.
     */
    class UploadTile(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val result: PartnerActionResult? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<UploadTile, Nothing>(ADAPTER, unknownFields) {
        /**
         * Replaces or keeps the single result. Passing null gives a tile that encodes only its
         * unknown bytes.
         */
        fun copy(result: PartnerActionResult? = this.result, unknownFields: ByteString = this.unknownFields): UploadTile = UploadTile(result, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is UploadTile) return false
            if (unknownFields != other.unknownFields) return false
            if (result != other.result) return false
            return true
        }

        /**
         * Same caching rule as the other classes: 0 in the base field means the hash has not been
         * computed yet.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // The local result hides the property of the same name, so the property is reached
                // as this.result. Without the qualifier, the running Int would be folded into
                // itself instead of the tile's result.
                result = result * 37 + (this.result?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The list named result hides the property here as well, hence this.result in both
            // places.
            if (this.result != null) result += """result=${this.result}"""
            return result.joinToString(prefix = "UploadTile{", separator = ", ", postfix = "}")
        }

        @Deprecated(message = "Builders are not supported")
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<UploadTile> = object : ProtoAdapter<UploadTile>(
                FieldEncoding.LENGTH_DELIMITED, 
                UploadTile::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow.UploadTile",
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
            ) {
                // Counts the nested result with its length prefix only when present.
                // PartnerActionResult's adapter supplies the size.
                override fun encodedSize(value: UploadTile): Int {
                    var size = value.unknownFields.size
                    if (value.result != null) size += PartnerActionResult.ADAPTER.encodedSizeWithTag(1, value.result)
                    return size
                }

                // Result under tag 1, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, value: UploadTile) {
                    if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: UploadTile) {
                    writer.writeBytes(value.unknownFields)
                    if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                }

                // The local result is the decoded PartnerActionResult. If tag 1 repeats, the last
                // one read is kept.
                override fun decode(reader: ProtoReader): UploadTile {
                    var result: PartnerActionResult? = null
                    val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> result = PartnerActionResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                    return UploadTile(
                        result = result,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the result through PartnerActionResult's adapter and clears
                // unknownFields.
                override fun redact(value: UploadTile): UploadTile = value.copy(
                    result = value.result?.let(PartnerActionResult.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Lists passed here go back through the constructor and therefore through immutableCopyOf
     * again. The defaults reuse this instance's lists, and add_button can still be set even though
     * it is marked deprecated.
     */
    fun copy(
        add_button: AddButton? = this.add_button,
        upload_tiles: List<UploadTile> = this.upload_tiles,
        validation_rules: List<ValidationRule> = this.validation_rules,
        add_upload_button: Button? = this.add_upload_button,
        empty_state_text: String? = this.empty_state_text,
        text: String? = this.text,
        subtext: IDSText? = this.subtext,
        unknownFields: ByteString = this.unknownFields,
    ): UploadRow = UploadRow(add_button, upload_tiles, validation_rules, add_upload_button, empty_state_text, text, subtext, unknownFields)

    /**
     * Lists are compared element by element in order, so the same tiles in a different order make
     * two rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadRow) return false
        if (unknownFields != other.unknownFields) return false
        if (add_button != other.add_button) return false
        if (upload_tiles != other.upload_tiles) return false
        if (validation_rules != other.validation_rules) return false
        if (add_upload_button != other.add_upload_button) return false
        if (empty_state_text != other.empty_state_text) return false
        if (text != other.text) return false
        if (subtext != other.subtext) return false
        return true
    }

    /**
     * The list hashes are added with no null check, because the list properties are non-null. An
     * empty list still contributes its own list hash. Example: with unknownFields hash u, list
     * hashes t and v, and every optional field null, the result is ((u*37*37 + t)*37 +
     * v)*37*37*37*37, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (add_button?.hashCode() ?: 0)
            result = result * 37 + upload_tiles.hashCode()
            result = result * 37 + validation_rules.hashCode()
            result = result * 37 + (add_upload_button?.hashCode() ?: 0)
            result = result * 37 + (empty_state_text?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (subtext?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists print only when non-empty, and optional fields only when non-null. A row with nothing
     * set prints UploadRow{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (add_button != null) result += """add_button=$add_button"""
        if (upload_tiles.isNotEmpty()) result += """upload_tiles=$upload_tiles"""
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        if (add_upload_button != null) result += """add_upload_button=$add_upload_button"""
        if (empty_state_text != null) result += """empty_state_text=$empty_state_text"""
        if (text != null) result += """text=$text"""
        if (subtext != null) result += """subtext=$subtext"""
        return result.joinToString(prefix = "UploadRow{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are not supported")
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Adapter for the top-level row. Nested adapters are reached from here for every field except
     * the strings, which use the StringValue wrapper.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UploadRow> = object : ProtoAdapter<UploadRow>(
            FieldEncoding.LENGTH_DELIMITED, 
            UploadRow::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow",
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
        ) {
            // The list fields go through asRepeated, which sizes each element as its own
            // tag-prefixed record, so an empty list adds 0. Example: two tiles add the size of two
            // separate tag-2 records.
            override fun encodedSize(value: UploadRow): Int {
                var size = value.unknownFields.size
                if (value.add_button != null) size += AddButton.ADAPTER.encodedSizeWithTag(1, value.add_button)
                size += UploadTile.ADAPTER.asRepeated().encodedSizeWithTag(2, value.upload_tiles)
                size += ValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(3, value.validation_rules)
                if (value.add_upload_button != null) size += Button.ADAPTER.encodedSizeWithTag(4, value.add_upload_button)
                if (value.empty_state_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.empty_state_text)
                if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.text)
                if (value.subtext != null) size += IDSText.ADAPTER.encodedSizeWithTag(7, value.subtext)
                return size
            }

            // Tags go out in ascending order 1 to 7: all tiles together, then all rules, then the
            // remaining optional fields, with unknown bytes last. Element order within each list
            // is kept.
            override fun encode(writer: ProtoWriter, value: UploadRow) {
                if (value.add_button != null) AddButton.ADAPTER.encodeWithTag(writer, 1, value.add_button)
                UploadTile.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.upload_tiles)
                ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validation_rules)
                if (value.add_upload_button != null) Button.ADAPTER.encodeWithTag(writer, 4, value.add_upload_button)
                if (value.empty_state_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.empty_state_text)
                if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.text)
                if (value.subtext != null) IDSText.ADAPTER.encodeWithTag(writer, 7, value.subtext)
                writer.writeBytes(value.unknownFields)
            }

            // Exact reverse of the forward steps, with unknown bytes first and add_button last.
            // The repeated adapter deals with element order itself, so the final bytes match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UploadRow) {
                writer.writeBytes(value.unknownFields)
                if (value.subtext != null) IDSText.ADAPTER.encodeWithTag(writer, 7, value.subtext)
                if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.text)
                if (value.empty_state_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.empty_state_text)
                if (value.add_upload_button != null) Button.ADAPTER.encodeWithTag(writer, 4, value.add_upload_button)
                ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.validation_rules)
                UploadTile.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.upload_tiles)
                if (value.add_button != null) AddButton.ADAPTER.encodeWithTag(writer, 1, value.add_button)
            }

            // Repeated tags are appended to mutable lists in arrival order, even when other fields
            // come between them. Example: tags 2, 5, 2 yield two tiles in that order and
            // empty_state_text set. The lists go to the constructor, which runs them through
            // immutableCopyOf.
            override fun decode(reader: ProtoReader): UploadRow {
                var add_button: AddButton? = null
                val upload_tiles = mutableListOf<UploadTile>()
                val validation_rules = mutableListOf<ValidationRule>()
                var add_upload_button: Button? = null
                var empty_state_text: String? = null
                var text: String? = null
                var subtext: IDSText? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> add_button = AddButton.ADAPTER.decode(reader)
                    2 -> upload_tiles.add(UploadTile.ADAPTER.decode(reader))
                    3 -> validation_rules.add(ValidationRule.ADAPTER.decode(reader))
                    4 -> add_upload_button = Button.ADAPTER.decode(reader)
                    5 -> empty_state_text = ProtoAdapter.STRING_VALUE.decode(reader)
                    6 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
                    7 -> subtext = IDSText.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return UploadRow(
                    add_button = add_button,
                    upload_tiles = upload_tiles,
                    validation_rules = validation_rules,
                    add_upload_button = add_upload_button,
                    empty_state_text = empty_state_text,
                    text = text,
                    subtext = subtext,
                    unknownFields = unknownFields
                )
            }

            // redactElements applies each element adapter's redact to every entry and keeps the
            // list length. Optional fields are redacted only when non-null, unknownFields are
            // emptied, and the result is a new row.
            override fun redact(value: UploadRow): UploadRow = value.copy(
                add_button = value.add_button?.let(AddButton.ADAPTER::redact),
                upload_tiles = value.upload_tiles.redactElements(UploadTile.ADAPTER),
                validation_rules = value.validation_rules.redactElements(ValidationRule.ADAPTER),
                add_upload_button = value.add_upload_button?.let(Button.ADAPTER::redact),
                empty_state_text = value.empty_state_text?.let(ProtoAdapter.STRING_VALUE::redact),
                text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
                subtext = value.subtext?.let(IDSText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Serialization version for the top-level row, the same fixed value used by each nested
        // class.
        private const val serialVersionUID: Long = 0L
    }
}
