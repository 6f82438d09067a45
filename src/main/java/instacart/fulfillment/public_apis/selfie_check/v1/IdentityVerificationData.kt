/*
 * Defines three proto3 message types for the Wire library: an outer record with two optional
 * nested components, each holding three strings. Every class pairs an immutable value type with a
 * companion `ADAPTER`, which computes the encoded size, encodes forward or in reverse, decodes and
 * redacts. The outer adapter hands tags 1 and 2 to the nested adapters, so each nested component
 * is written as its own length-prefixed message. Unrecognised tags are carried through in
 * `unknownFields` and written back after the known fields. `hashCode` results are cached in the
 * base `Message`, which holds only because every field is a `val`.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both components are nullable and default to null, and null is how "absent" is shown. A component
 * that is present but has every string empty still differs from null: it is written as a tag plus
 * a zero length, and it decodes back as a non-null object.
 */
class IdentityVerificationData(
    @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.selfie_check.v1.IdentityVerificationData${'$'}PrivacyConsentComponent#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "privacyConsent", schemaIndex = 0)
    val privacy_consent: PrivacyConsentComponent? = null,
    @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.selfie_check.v1.IdentityVerificationData${'$'}VerificationComponent#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val verification: VerificationComponent? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentityVerificationData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Three string fields under tags 1 to 3. An empty string is the default and is never put on
     * the wire, so a sender's "" and an omitted field decode to the same value.
     */
    class PrivacyConsentComponent(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val title: String = "",
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val disclosure: String = "",
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "checkboxLabel", schemaIndex = 2)
        val checkbox_label: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PrivacyConsentComponent, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws `AssertionError`, so callers must build values with the constructor or
         * `copy`.
         */
        @Deprecated(message = "Builders are not available in Kotlin")
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * `unknownFields` is compared first, so two values with the same strings but different
         * unrecognised bytes are not equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PrivacyConsentComponent) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (disclosure != other.disclosure) return false
            if (checkbox_label != other.checkbox_label) return false
            return true
        }

        /**
         * A cached value of 0 means "not yet computed", and a hash that really works out to 0 is
         * computed again on each call. With all three strings empty, each `hashCode()` adds 0, so
         * the result is `unknownFields.hashCode()` times 50653 (37 cubed), with `Int` overflow
         * wrapping.
         */
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + disclosure.hashCode()
                result = result * 37 + checkbox_label.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Each string passes through `sanitize` before it is joined, and `unknownFields` is left
         * out of the text.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """title=${sanitize(title)}"""
            result += """disclosure=${sanitize(disclosure)}"""
            result += """checkbox_label=${sanitize(checkbox_label)}"""
            return result.joinToString(prefix = "PrivacyConsentComponent{", separator = ", ", postfix = "}")
        }

        /**
         * Fields not passed keep their current values, including `unknownFields`, so a copy still
         * re-emits any unrecognised bytes.
         */
        public fun copy(
            title: String = this.title,
            disclosure: String = this.disclosure,
            checkbox_label: String = this.checkbox_label,
            unknownFields: ByteString = this.unknownFields
        ): PrivacyConsentComponent = PrivacyConsentComponent(title, disclosure, checkbox_label,
            unknownFields)

        public companion object {
            // The outer class's `WireField` annotation names this field as its adapter, so this
            // field's name and its `@JvmField` exposure must stay as they are.
            @JvmField
            public val ADAPTER: ProtoAdapter<PrivacyConsentComponent> = object :
                ProtoAdapter<PrivacyConsentComponent>(
                FieldEncoding.LENGTH_DELIMITED, 
                PrivacyConsentComponent::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.IdentityVerificationData.PrivacyConsentComponent", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
            ) {
                // Starts from the raw byte count of `unknownFields`, then adds key, length prefix
                // and UTF-8 bytes for each non-empty string. For `title = "Hi"` that is 1 + 1 + 2
                // = 4 bytes. The size must match what `encode` writes, field for field.
                public override fun encodedSize(`value`: PrivacyConsentComponent): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    if (value.disclosure != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.disclosure)
                    if (value.checkbox_label != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(3, value.checkbox_label)
                    return size
                }

                // Writes the fields in tag order and then appends `unknownFields`. Unrecognised
                // fields therefore end up after the known ones, whatever their position in the
                // decoded input.
                public override fun encode(writer: ProtoWriter, `value`: PrivacyConsentComponent): Unit {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.disclosure != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.disclosure)
                    if (value.checkbox_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.checkbox_label)
                    writer.writeBytes(value.unknownFields)
                }

                // `ReverseProtoWriter` fills its output from the end, so the steps run in the
                // opposite order to the forward `encode`. The bytes come out the same: title,
                // disclosure, checkbox_label, then unknown fields.
                public override fun encode(writer: ReverseProtoWriter, `value`: PrivacyConsentComponent): Unit {
                    writer.writeBytes(value.unknownFields)
                    if (value.checkbox_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.checkbox_label)
                    if (value.disclosure != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.disclosure)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Locals start at "" so that missing tags yield the proto3 default. `forEachTag`
                // loops until the message ends and returns the bytes collected by
                // `readUnknownField`. If a tag appears more than once, the later assignment wins.
                public override fun decode(reader: ProtoReader): PrivacyConsentComponent {
                    var title: String = ""
                    var disclosure: String = ""
                    var checkbox_label: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> disclosure = ProtoAdapter.STRING.decode(reader)
                            3 -> checkbox_label = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PrivacyConsentComponent(
                        title = title,
                        disclosure = disclosure,
                        checkbox_label = checkbox_label,
                        unknownFields = unknownFields
                    )
                }

                // Only `unknownFields` is dropped, and all three strings are kept as they are.
                public override fun redact(`value`: PrivacyConsentComponent): PrivacyConsentComponent =
                        value.copy(unknownFields = ByteString.EMPTY)
            }

            // Fixed at 0 for Java serialisation of the companion.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Has the same layout and rules as `PrivacyConsentComponent`: three strings under tags 1 to 3,
     * each left off the wire when empty.
     */
    class VerificationComponent(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val title: String = "",
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val description: String = "",
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val disclosure: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<VerificationComponent, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws, so instances come only from the constructor, `copy` or `decode`.
         */
        @Deprecated(message = "Builders are not available in Kotlin")
        public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * `unknownFields` is compared first, then each string in tag order.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VerificationComponent) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (disclosure != other.disclosure) return false
            return true
        }

        /**
         * The hash is cached in the base class on first use, and 0 is read as "not computed".
         * Field order in the formula follows the tag order.
         */
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + description.hashCode()
                result = result * 37 + disclosure.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * The strings go through `sanitize`, and `unknownFields` does not appear in the output.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """title=${sanitize(title)}"""
            result += """description=${sanitize(description)}"""
            result += """disclosure=${sanitize(disclosure)}"""
            return result.joinToString(prefix = "VerificationComponent{", separator = ", ", postfix = "}")
        }

        /**
         * Fields not passed keep their current values, and `unknownFields` carries over unless it
         * is replaced.
         */
        public fun copy(
            title: String = this.title,
            description: String = this.description,
            disclosure: String = this.disclosure,
            unknownFields: ByteString = this.unknownFields
        ): VerificationComponent = VerificationComponent(title, description, disclosure, unknownFields)

        public companion object {
            // The `WireField` annotation on the outer `verification` field looks up this adapter
            // by name.
            @JvmField
            public val ADAPTER: ProtoAdapter<VerificationComponent> = object :
                ProtoAdapter<VerificationComponent>(
                FieldEncoding.LENGTH_DELIMITED, 
                VerificationComponent::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.IdentityVerificationData.VerificationComponent", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
            ) {
                // The size is the unknown-field bytes plus key, length and UTF-8 bytes for each
                // non-empty string. An all-empty component with no unknown fields has size 0.
                public override fun encodedSize(`value`: VerificationComponent): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
                    if (value.disclosure != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.disclosure)
                    return size
                }

                // Fields are written in tag order, followed by the stored unknown bytes.
                public override fun encode(writer: ProtoWriter, `value`: VerificationComponent): Unit {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                    if (value.disclosure != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.disclosure)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer prepends, so the unknown bytes are written first and tag 1
                // last, which yields the same byte order as the forward encoder.
                public override fun encode(writer: ReverseProtoWriter, `value`: VerificationComponent): Unit {
                    writer.writeBytes(value.unknownFields)
                    if (value.disclosure != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.disclosure)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Omitted tags leave the "" defaults in place, tags other than 1 to 3 go into
                // `unknownFields`, and a repeated tag keeps its last value.
                public override fun decode(reader: ProtoReader): VerificationComponent {
                    var title: String = ""
                    var description: String = ""
                    var disclosure: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> description = ProtoAdapter.STRING.decode(reader)
                            3 -> disclosure = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the value directly from the decoded locals, so no field needs
                    // checking.
                    return VerificationComponent(
                        title = title,
                        description = description,
                        disclosure = disclosure,
                        unknownFields = unknownFields
                    )
                }

                // Clears `unknownFields` only and leaves `title`, `description` and `disclosure`
                // unchanged.
                public override fun redact(`value`: VerificationComponent): VerificationComponent =
                        value.copy(unknownFields = ByteString.EMPTY)
            }

            // Fixed at 0 for Java serialisation of the companion.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Always throws `AssertionError`, and `copy` is the way to derive changed values.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The nested components are compared with their own `equals`, so null matches only null, and a
     * present component matches only an equal component.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentityVerificationData) return false
        if (unknownFields != other.unknownFields) return false
        if (privacy_consent != other.privacy_consent) return false
        if (verification != other.verification) return false
        return true
    }

    /**
     * A null component adds 0 to the hash, while a present one adds its own cached hash. An empty
     * record with both components null therefore hashes to `unknownFields.hashCode()` times 1369.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (privacy_consent?.hashCode() ?: 0)
            result = result * 37 + (verification?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null components are left out, and present ones print through the nested `toString`. With
     * both null and no unknown fields the text is `IdentityVerificationData{}`.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (privacy_consent != null) result += """privacy_consent=$privacy_consent"""
        if (verification != null) result += """verification=$verification"""
        return result.joinToString(prefix = "IdentityVerificationData{", separator = ", ", postfix = "}")
    }

    /**
     * Passing null for a component clears it, and that component is then omitted on encode.
     */
    public fun copy(
        privacy_consent: PrivacyConsentComponent? = this.privacy_consent,
        verification: VerificationComponent? = this.verification,
        unknownFields: ByteString = this.unknownFields
    ): IdentityVerificationData = IdentityVerificationData(privacy_consent, verification, unknownFields)

    public companion object {
        // Outer adapter, which hands each nested component to that component's own `ADAPTER`.
        @JvmField
        public val ADAPTER: ProtoAdapter<IdentityVerificationData> = object :
                ProtoAdapter<IdentityVerificationData>(
            FieldEncoding.LENGTH_DELIMITED, 
            IdentityVerificationData::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.IdentityVerificationData", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
        ) {
            // For each non-null component, `encodedSizeWithTag` counts the key, a length prefix
            // and the nested message's own `encodedSize`. An all-empty component therefore still
            // costs 2 bytes, and a null one costs nothing.
            public override fun encodedSize(`value`: IdentityVerificationData): Int {
                var size = value.unknownFields.size
                if (value.privacy_consent != null) size +=
                        PrivacyConsentComponent.ADAPTER.encodedSizeWithTag(1, value.privacy_consent)
                if (value.verification != null) size +=
                        VerificationComponent.ADAPTER.encodedSizeWithTag(2, value.verification)
                return size
            }

            // Each component is written as a length-delimited sub-message, tag 1 before tag 2,
            // followed by the unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: IdentityVerificationData): Unit {
                if (value.privacy_consent != null) PrivacyConsentComponent.ADAPTER.encodeWithTag(writer, 1,
                        value.privacy_consent)
                if (value.verification != null) VerificationComponent.ADAPTER.encodeWithTag(writer, 2,
                        value.verification)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encoder in reverse so that the final byte order is the same: tag
            // 1, tag 2, then unknown fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: IdentityVerificationData): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.verification != null) VerificationComponent.ADAPTER.encodeWithTag(writer, 2,
                        value.verification)
                if (value.privacy_consent != null) PrivacyConsentComponent.ADAPTER.encodeWithTag(writer, 1,
                        value.privacy_consent)
            }

            // The nested `decode` reads only within the current sub-message's length, then control
            // returns to this loop. A later occurrence of tag 1 or 2 replaces the earlier decoded
            // component and is not combined with it.
            public override fun decode(reader: ProtoReader): IdentityVerificationData {
                var privacy_consent: PrivacyConsentComponent? = null
                var verification: VerificationComponent? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> privacy_consent = PrivacyConsentComponent.ADAPTER.decode(reader)
                        2 -> verification = VerificationComponent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IdentityVerificationData(
                    privacy_consent = privacy_consent,
                    verification = verification,
                    unknownFields = unknownFields
                )
            }

            // Redacts in depth: each present component is passed through its own `redact` so that
            // its unknown bytes are cleared, null components stay null, and the outer
            // `unknownFields` is emptied.
            public override fun redact(`value`: IdentityVerificationData): IdentityVerificationData =
                    value.copy(
                privacy_consent = value.privacy_consent?.let(PrivacyConsentComponent.ADAPTER::redact),
                verification = value.verification?.let(VerificationComponent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 for Java serialisation of the companion.
        private const val serialVersionUID: Long = 0L
    }
}
