/*
 * Holds the Welcome Intro screen content as an immutable proto3 message: a list of promo cards, an
 * optional description label and an optional lottie_url string. The companion ADAPTER converts it
 * to and from protobuf bytes. Decoding reads tags 1 to 3 into locals and keeps the bytes of any
 * other tag in unknownFields, which encoding writes back out, so unrecognized data survives a
 * round trip. equals, hashCode and toString all cover the same three fields plus unknownFields.
 * Since the fields cannot change, copy builds a new instance.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label
import okio.ByteString

/**
 * represent the actual UI content we want to show on Welcome Intro Screen
 */
public class WelcomeIntroContent(
  promo_cards: List<PromoCard> = listOf(),
  description: Label? = null,
  lottie_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WelcomeIntroContent, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.PromoCard#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "promoCards",
    schemaIndex = 0,
  )
  /**
   * An empty list writes no bytes at all, because the repeated adapter emits one tag-1 entry per
   * card.
   */
  public val promo_cards: List<PromoCard> = immutableCopyOf("promo_cards", promo_cards)

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: Label? = description

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "lottieUrl",
    schemaIndex = 2,
  )
  /**
   * A null value skips tag 3 on encode; any non-null string, including an empty one, is written as
   * a wrapped value, so null and empty stay distinct.
   */
  public val lottie_url: String? = lottie_url

  public fun copy(
    promo_cards: List<PromoCard> = this.promo_cards,
    description: Label? = this.description,
    lottie_url: String? = this.lottie_url,
    unknownFields: ByteString = this.unknownFields,
  ): WelcomeIntroContent = WelcomeIntroContent(promo_cards, description, lottie_url, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WelcomeIntroContent) return false
    if (unknownFields != other.unknownFields) return false
    if (promo_cards != other.promo_cards) return false
    if (description != other.description) return false
    if (lottie_url != other.lottie_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, with 0 meaning not yet computed, so a
    // result that really is 0 gets recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + promo_cards.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (lottie_url?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty and null fields are left out, so a message with no data prints as
    // WelcomeIntroContent{}.
    if (promo_cards.isNotEmpty()) result += """promo_cards=$promo_cards"""
    if (description != null) result += """description=$description"""
    if (lottie_url != null) result += """lottie_url=$lottie_url"""
    return result.joinToString(prefix = "WelcomeIntroContent{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws; build instances with the constructor or with copy instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WelcomeIntroContent> = object : ProtoAdapter<WelcomeIntroContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      WelcomeIntroContent::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroContent",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/welcome_intro/v1/welcome_intro.proto"
    ) {
      // The sum must match the bytes encode writes: the unknown bytes plus each present field with
      // its tag and length prefix.
      public override fun encodedSize(`value`: WelcomeIntroContent): Int {
        var size = value.unknownFields.size
        size += PromoCard.ADAPTER.asRepeated().encodedSizeWithTag(1, value.promo_cards)
        if (value.description != null) size += Label.ADAPTER.encodedSizeWithTag(2, value.description)
        if (value.lottie_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.lottie_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WelcomeIntroContent) {
        PromoCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.promo_cards)
        if (value.description != null) Label.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.lottie_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.lottie_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse order, with
      // unknown bytes first and tag 1 last. The bytes then come out in the same order as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: WelcomeIntroContent) {
        writer.writeBytes(value.unknownFields)
        if (value.lottie_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.lottie_url)
        if (value.description != null) Label.ADAPTER.encodeWithTag(writer, 2, value.description)
        PromoCard.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.promo_cards)
      }

      public override fun decode(reader: ProtoReader): WelcomeIntroContent {
        val promo_cards = mutableListOf<PromoCard>()
        var description: Label? = null
        var lottie_url: String? = null
        // forEachTag visits every tag and returns the bytes gathered by readUnknownField. A
        // repeated tag 1 appends another card, while a repeated tag 2 or 3 overwrites the earlier
        // value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> promo_cards.add(PromoCard.ADAPTER.decode(reader))
            2 -> description = Label.ADAPTER.decode(reader)
            3 -> lottie_url = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WelcomeIntroContent(
          promo_cards = promo_cards,
          description = description,
          lottie_url = lottie_url,
          unknownFields = unknownFields
        )
      }

      // Nested cards and the description are redacted by their own adapters, lottie_url passes
      // through the STRING_VALUE adapter's redact, and unknownFields is dropped.
      public override fun redact(`value`: WelcomeIntroContent): WelcomeIntroContent = value.copy(
        promo_cards = value.promo_cards.redactElements(PromoCard.ADAPTER),
        description = value.description?.let(Label.ADAPTER::redact),
        lottie_url = value.lottie_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
