/*
 * Describes one promo card as an immutable protobuf message: an image URL string, optional title,
 * subtitle and message labels, and a CardType enum, plus the bytes of any unrecognized fields.
 * Under proto3 rules, an empty image URL and CARD_TYPE_UNKNOWN are treated as defaults; the
 * companion ADAPTER leaves them off the wire, and decode falls back to those same defaults, so the
 * values survive a round trip. If decode meets an enum number with no CardType constant, it keeps
 * that number as an unknown field so re-encoding still writes it. Redaction touches only the
 * labels and unknown bytes.
 */
package instacart.fulfillment.public_apis.onboarding.welcome_intro.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label
import okio.ByteString

/**
 * PromoCard contains the content to show information for a promo card.
 */
class PromoCard(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageUrl",
        schemaIndex = 0
    )
    val image_url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val title: Label? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val subtitle: Label? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val message: Label? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.CardType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val type: CardType = CardType.CARD_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PromoCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each argument defaults to the current value, so callers can change one field and keep the
     * rest, including the unknown bytes.
     */
    fun copy(
        image_url: String = this.image_url,
        title: Label? = this.title,
        subtitle: Label? = this.subtitle,
        message: Label? = this.message,
        type: CardType = this.type,
        unknownFields: ByteString = this.unknownFields,
    ): PromoCard = PromoCard(image_url, title, subtitle, message, type, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PromoCard) return false
        // Unknown bytes are compared before any known field, so cards whose known fields match but
        // whose unknown bytes differ are unequal.
        if (unknownFields != other.unknownFields) return false
        return image_url == other.image_url
            && title == other.title
            && subtitle == other.subtitle
            && message == other.message
            && type == other.type
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, where zero means not computed; image_url and
        // type are never null, so they are hashed directly, while null labels add 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + image_url.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + (message?.hashCode() ?: 0)
            result = result * 37 + type.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // image_url and type are always listed, but labels only when non-null; for example, a card
        // with only image_url "a.png" prints PromoCard{image_url=a.png, type=CARD_TYPE_UNKNOWN}.
        result += """image_url=${sanitize(image_url)}"""
        if (title != null) result += """title=$title"""
        if (subtitle != null) result += """subtitle=$subtitle"""
        if (message != null) result += """message=$message"""
        result += """type=$type"""
        return result.joinToString(prefix = "PromoCard{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level =
        DeprecationLevel.ERROR
    )
    /**
     * Always throws AssertionError, and the ERROR deprecation level blocks Kotlin calls at compile
     * time; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // Length-delimited, proto3 adapter whose type URL names this message inside an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<PromoCard> = object : ProtoAdapter<PromoCard>(
            FieldEncoding.LENGTH_DELIMITED,
            PromoCard::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.PromoCard",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/onboarding/welcome_intro/v1/promo_card.proto"
        ) {
            override fun encodedSize(`value`: PromoCard): Int {
                // Default values add nothing, so a card with every field at its default and no
                // unknown bytes has size 0; this must stay in step with both encode methods.
                var size = value.unknownFields.size
                if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.image_url)
                if (value.title != null) size += Label.ADAPTER.encodedSizeWithTag(2, value.title)
                if (value.subtitle != null) size += Label.ADAPTER.encodedSizeWithTag(3,
                        value.subtitle)
                if (value.message != null) size += Label.ADAPTER.encodedSizeWithTag(4,
                        value.message)
                // Only a non-default enum is counted, which is the proto3 rule of omitting the
                // zero value.
                if (value.type != CardType.CARD_TYPE_UNKNOWN)
                    size += CardType.ADAPTER.encodedSizeWithTag(5, value.type)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PromoCard) {
                // Emits fields in ascending tag order, skipping defaults and null labels, and then
                // appends the unknown bytes.
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.image_url)
                if (value.title != null) Label.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.subtitle != null) Label.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                if (value.message != null) Label.ADAPTER.encodeWithTag(writer, 4, value.message)
                if (value.type != CardType.CARD_TYPE_UNKNOWN)
                    CardType.ADAPTER.encodeWithTag(writer, 5, value.type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: PromoCard) {
                // Prepends in reverse (unknown bytes, then tags 5 down to 1), so the finished
                // buffer reads the same as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.type != CardType.CARD_TYPE_UNKNOWN)
                    CardType.ADAPTER.encodeWithTag(writer, 5, value.type)
                if (value.message != null) Label.ADAPTER.encodeWithTag(writer, 4, value.message)
                if (value.subtitle != null) Label.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                if (value.title != null) Label.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.image_url)
            }

            override fun decode(reader: ProtoReader): PromoCard {
                // The starting values match the defaults that encode omits, so a field missing
                // from the input decodes back to the value it had before encoding.
                var image_url: String = ""
                var title: Label? = null
                var subtitle: Label? = null
                var message: Label? = null
                var type: CardType = CardType.CARD_TYPE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> image_url = ProtoAdapter.STRING.decode(reader)
                        2 -> title = Label.ADAPTER.decode(reader)
                        3 -> subtitle = Label.ADAPTER.decode(reader)
                        4 -> message = Label.ADAPTER.decode(reader)
                        // For a number with no CardType constant, the exception is caught and the
                        // raw number is stored as an unknown varint under tag 5, while type keeps
                        // its previous value.
                        5 -> try {
                            type = CardType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unrecognized tags, including any unknown enum numbers added above, arrive here
                // in unknownFields.
                return PromoCard(
                    image_url = image_url,
                    title = title,
                    subtitle = subtitle,
                    message = message,
                    type = type,
                    unknownFields = unknownFields
                )
            }

            // Copies image_url and type unchanged, redacts each present label through its adapter,
            // and clears the unknown bytes, including any preserved enum numbers.
            override fun redact(`value`: PromoCard): PromoCard = value.copy(
                title = value.title?.let(Label.ADAPTER::redact),
                subtitle = value.subtitle?.let(Label.ADAPTER::redact),
                message = value.message?.let(Label.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version for this class.
        private const val serialVersionUID: Long = 0L
    }
}
