/*
 * Defines PostBatchCard, an immutable proto3 message, and the ProtoAdapter that converts it to and
 * from protobuf bytes. The message holds colors, URL strings, styled texts, a repeated list of
 * nested CardIcon messages, a string map and a two-way cta_action oneof. Each message's ADAPTER is
 * handed to the Message base class and is the one place that sizes, writes, reads and redacts it.
 * The outer adapter delegates to CardIcon.ADAPTER for tag 9 and to the IDSText and IDSColor
 * adapters for nested fields. Decoding collects fields into locals and then calls the constructor,
 * so the oneof check in init runs on every decoded, copied or built value, and tags this schema
 * does not know are kept as unknownFields and written back on encode.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * @param shareable Boolean to indicate if the card is shareable. Mutually exclusive with
 * deep link.
 */
class PostBatchCard(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 0,
  )
  val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundAnimationUrl",
    schemaIndex = 1,
  )
  val background_animation_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avatarAnimationUrl",
    schemaIndex = 2,
  )
  val avatar_animation_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avatarUrl",
    schemaIndex = 3,
  )
  val avatar_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avatarBackgroundColor",
    schemaIndex = 4,
  )
  val avatar_background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "illustrationAnimationUrl",
    schemaIndex = 5,
  )
  val illustration_animation_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "illustrationUrl",
    schemaIndex = 6,
  )
  val illustration_url: String = "",
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val message: IDSText? = null,
  card_icons: List<CardIcon> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "logoUrl",
    schemaIndex = 10,
  )
  val logo_url: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ctaText",
    schemaIndex = 11,
  )
  val cta_text: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    oneofName = "cta_action",
    schemaIndex = 12,
  )
  val shareable: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "cta_action",
    schemaIndex = 13,
  )
  val deeplink: String? = null,
  analytics_properties: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostBatchCard, Nothing>(ADAPTER, unknownFields) {
  // Declared in the class body rather than as a constructor property so the passed list is stored
  // through immutableCopyOf; decode passes its own mutable list here. The REPEATED label means an
  // empty list writes nothing.
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.event_info.v1.PostBatchCard${'$'}CardIcon#ADAPTER",
    jsonName = "cardIcons",
    label = WireField.Label.REPEATED,
    schemaIndex = 9,
  )
  val card_icons: List<CardIcon> = immutableCopyOf("card_icons", card_icons)

  // Map field on tag 14 with string keys and values, stored through immutableCopyOf like
  // card_icons; it needs no OMIT_IDENTITY label because an empty map simply writes no entries.
  @field:WireField(
    tag = 14,
    adapter =
        "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "analyticsProperties",
    schemaIndex = 14,
  )
  val analytics_properties: Map<String, String> = immutableCopyOf("analytics_properties",
      analytics_properties)

  // Enforces the cta_action oneof: shareable and deeplink may both be null but not both set,
  // otherwise construction throws IllegalArgumentException. Because decode and copy both call the
  // constructor, bytes carrying tags 12 and 13 together fail to decode, and copy(deeplink = x) on
  // a card with shareable set throws unless shareable = null is passed too.
  init {
    require(countNonNull(shareable, deeplink) <= 1) {
      "At most one of shareable, deeplink may be non-null"
    }
  }

  // One entry of the repeated card_icons field: two optional styled texts plus two URL strings,
  // where empty strings and null texts count as absent and are left off the wire by its adapter.
  class CardIcon(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val text: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val subtext: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "animationUrl",
      schemaIndex = 2,
    )
    val animation_url: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "imageUrl",
      schemaIndex = 3,
    )
    val image_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardIcon, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered in Kotlin: the method is hidden from Kotlin callers and throws if
     * reached, which matches the Nothing builder type given to Message; use copy to derive changed
     * values.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * Compares unknownFields first and then every declared field in order, so two icons that
     * differ only in fields unknown to this schema are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardIcon) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      if (subtext != other.subtext) return false
      if (animation_url != other.animation_url) return false
      if (image_url != other.image_url) return false
      return true
    }

    /**
     * Caches the hash in the base class's hashCode slot, using 0 to mean not yet computed, so a
     * result that happens to be 0 is recomputed on each call. Each step multiplies by 37 and adds
     * the next field's hash, wrapping on Int overflow, and a null text adds 0 through Kotlin's
     * nullable hashCode; for example a running value of 2 followed by a field hash of 5 gives 2 *
     * 37 + 5 = 79.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + subtext.hashCode()
        result = result * 37 + animation_url.hashCode()
        result = result * 37 + image_url.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Omits null texts but always lists both URLs, even when empty, passing them through sanitize
     * before joining into CardIcon{...}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=$text"""
      if (subtext != null) result += """subtext=$subtext"""
      result += """animation_url=${sanitize(animation_url)}"""
      result += """image_url=${sanitize(image_url)}"""
      return result.joinToString(prefix = "CardIcon{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so unknownFields are carried over unless replaced; pass
     * ByteString.EMPTY to drop them.
     */
    fun copy(
      text: IDSText? = this.text,
      subtext: IDSText? = this.subtext,
      animation_url: String = this.animation_url,
      image_url: String = this.image_url,
      unknownFields: ByteString = this.unknownFields,
    ): CardIcon = CardIcon(text, subtext, animation_url, image_url, unknownFields)

    companion object {
      // Length-delimited adapter bound to the type URL and .proto path shown. The size and both
      // encode methods must agree on which fields are present, or encodedSize will not match the
      // bytes written.
      @JvmField
      val ADAPTER: ProtoAdapter<CardIcon> = object : ProtoAdapter<CardIcon>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardIcon::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.PostBatchCard.CardIcon", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
      ) {
        // Starts from the raw unknown bytes and adds each present field; a null text adds nothing
        // because encodedSizeWithTag treats null as absent. Example: image_url "abc" adds 1 key
        // byte for tag 4, 1 length byte and 3 content bytes, 5 in all.
        override fun encodedSize(value: CardIcon): Int {
          var size = value.unknownFields.size
          size += IDSText.ADAPTER.encodedSizeWithTag(1, value.text)
          size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtext)
          if (value.animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.animation_url)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image_url)
          return size
        }

        // Writes known fields in tag order and appends the preserved unknown bytes last, skipping
        // the same empty strings that encodedSize skips.
        override fun encode(writer: ProtoWriter, value: CardIcon) {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtext)
          if (value.animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.animation_url)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_url)
          writer.writeBytes(value.unknownFields)
        }

        // Writes the same fields as the forward encode but in the opposite order, because
        // ReverseProtoWriter builds its output back to front. The unknown bytes go first here so
        // they land last in the final bytes.
        override fun encode(writer: ReverseProtoWriter, value: CardIcon) {
          writer.writeBytes(value.unknownFields)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_url)
          if (value.animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.animation_url)
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtext)
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.text)
        }

        // Starts every field at its proto3 default, so a missing tag leaves "" or null, and a tag
        // that appears twice keeps the last value read.
        override fun decode(reader: ProtoReader): CardIcon {
          var text: IDSText? = null
          var subtext: IDSText? = null
          var animation_url: String = ""
          var image_url: String = ""
          // forEachTag reads tags until the message ends and returns the bytes of any tag sent to
          // readUnknownField; those bytes become the icon's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> text = IDSText.ADAPTER.decode(reader)
              2 -> subtext = IDSText.ADAPTER.decode(reader)
              3 -> animation_url = ProtoAdapter.STRING.decode(reader)
              4 -> image_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CardIcon(
            text = text,
            subtext = subtext,
            animation_url = animation_url,
            image_url = image_url,
            unknownFields = unknownFields
          )
        }

        // Redacts both nested texts through IDSText.ADAPTER and drops unknownFields, whose
        // contents cannot be inspected; the URL strings are kept as they are.
        override fun redact(value: CardIcon): CardIcon = value.copy(
          text = value.text?.let(IDSText.ADAPTER::redact),
          subtext = value.subtext?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  // Field-by-field comparison starting with unknownFields. card_icons and analytics_properties
  // compare by list and map contents, so icon order matters but map insertion order does not.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostBatchCard) return false
    if (unknownFields != other.unknownFields) return false
    if (background_color != other.background_color) return false
    if (background_animation_url != other.background_animation_url) return false
    if (avatar_animation_url != other.avatar_animation_url) return false
    if (avatar_url != other.avatar_url) return false
    if (avatar_background_color != other.avatar_background_color) return false
    if (illustration_animation_url != other.illustration_animation_url) return false
    if (illustration_url != other.illustration_url) return false
    if (title != other.title) return false
    if (message != other.message) return false
    if (card_icons != other.card_icons) return false
    if (logo_url != other.logo_url) return false
    if (cta_text != other.cta_text) return false
    if (shareable != other.shareable) return false
    if (deeplink != other.deeplink) return false
    if (analytics_properties != other.analytics_properties) return false
    return true
  }

  // Same cached 37-multiplier scheme as CardIcon.hashCode over all sixteen inputs. A null
  // shareable or deeplink contributes 0, and card_icons hashes each icon in order, which keeps the
  // hash consistent with equals.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + background_color.hashCode()
      result = result * 37 + background_animation_url.hashCode()
      result = result * 37 + avatar_animation_url.hashCode()
      result = result * 37 + avatar_url.hashCode()
      result = result * 37 + avatar_background_color.hashCode()
      result = result * 37 + illustration_animation_url.hashCode()
      result = result * 37 + illustration_url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + card_icons.hashCode()
      result = result * 37 + logo_url.hashCode()
      result = result * 37 + cta_text.hashCode()
      result = result * 37 + shareable.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + analytics_properties.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Always prints both colors and all seven string fields, sanitized. It lists title, message,
  // card_icons, shareable, deeplink and analytics_properties only when set or non-empty, and
  // prints a false shareable because only null is skipped.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """background_color=$background_color"""
    result += """background_animation_url=${sanitize(background_animation_url)}"""
    result += """avatar_animation_url=${sanitize(avatar_animation_url)}"""
    result += """avatar_url=${sanitize(avatar_url)}"""
    result += """avatar_background_color=$avatar_background_color"""
    result += """illustration_animation_url=${sanitize(illustration_animation_url)}"""
    result += """illustration_url=${sanitize(illustration_url)}"""
    if (title != null) result += """title=$title"""
    if (message != null) result += """message=$message"""
    if (card_icons.isNotEmpty()) result += """card_icons=$card_icons"""
    result += """logo_url=${sanitize(logo_url)}"""
    result += """cta_text=${sanitize(cta_text)}"""
    if (shareable != null) result += """shareable=$shareable"""
    if (deeplink != null) result += """deeplink=${sanitize(deeplink)}"""
    if (analytics_properties.isNotEmpty()) result += """analytics_properties=$analytics_properties"""
    return result.joinToString(prefix = "PostBatchCard{", separator = ", ", postfix = "}")
  }

  // Rebuilds through the constructor, so card_icons and analytics_properties pass through
  // immutableCopyOf again and the oneof check in init runs on the result.
  fun copy(
    background_color: IDSColor = this.background_color,
    background_animation_url: String = this.background_animation_url,
    avatar_animation_url: String = this.avatar_animation_url,
    avatar_url: String = this.avatar_url,
    avatar_background_color: IDSColor = this.avatar_background_color,
    illustration_animation_url: String = this.illustration_animation_url,
    illustration_url: String = this.illustration_url,
    title: IDSText? = this.title,
    message: IDSText? = this.message,
    card_icons: List<CardIcon> = this.card_icons,
    logo_url: String = this.logo_url,
    cta_text: String = this.cta_text,
    shareable: Boolean? = this.shareable,
    deeplink: String? = this.deeplink,
    analytics_properties: Map<String, String> = this.analytics_properties,
    unknownFields: ByteString = this.unknownFields,
  ): PostBatchCard = PostBatchCard(background_color, background_animation_url, avatar_animation_url,
      avatar_url, avatar_background_color, illustration_animation_url, illustration_url, title,
      message, card_icons, logo_url, cta_text, shareable, deeplink, analytics_properties,
      unknownFields)

  companion object {
    // Length-delimited adapter for the whole card; CardIcon.ADAPTER sizes, writes and reads each
    // tag 9 entry through asRepeated.
    @JvmField
    val ADAPTER: ProtoAdapter<PostBatchCard> = object :
        ProtoAdapter<PostBatchCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostBatchCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.PostBatchCard", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
    ) {
      // Built on first use and then shared by encodedSize, both encode methods and decode; each
      // map entry goes out as its own key/value record under tag 14.
      private val analytics_propertiesAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Adds a field only when it would be written: colors other than IDS_COLOR_UNKNOWN, non-empty
      // strings, non-null texts and set oneof members. shareable = false still counts because the
      // oneof keeps presence and only null is skipped; it costs one key byte and one value byte, 2
      // in all. Tag 15 still fits a one-byte key, since (15 shl 3) or 2 = 122, which is under 128.
      override fun encodedSize(value: PostBatchCard): Int {
        var size = value.unknownFields.size
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(1, value.background_color)
        if (value.background_animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_animation_url)
        if (value.avatar_animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_animation_url)
        if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url)
        if (value.avatar_background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(5, value.avatar_background_color)
        if (value.illustration_animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.illustration_animation_url)
        if (value.illustration_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.illustration_url)
        size += IDSText.ADAPTER.encodedSizeWithTag(7, value.title)
        size += IDSText.ADAPTER.encodedSizeWithTag(8, value.message)
        size += CardIcon.ADAPTER.asRepeated().encodedSizeWithTag(9, value.card_icons)
        if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.logo_url)
        if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.cta_text)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.shareable)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.deeplink)
        size += analytics_propertiesAdapter.encodedSizeWithTag(14, value.analytics_properties)
        return size
      }

      // Must skip exactly the values encodedSize skips. Fields are not written in tag order here,
      // since tag 15 follows 5 and tag 14 precedes 12 and 13; decoders accept this because
      // protobuf fields may arrive in any order.
      override fun encode(writer: ProtoWriter, value: PostBatchCard) {
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 1, value.background_color)
        if (value.background_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_animation_url)
        if (value.avatar_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_animation_url)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
        if (value.avatar_background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.avatar_background_color)
        if (value.illustration_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.illustration_animation_url)
        if (value.illustration_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.illustration_url)
        IDSText.ADAPTER.encodeWithTag(writer, 7, value.title)
        IDSText.ADAPTER.encodeWithTag(writer, 8, value.message)
        CardIcon.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.card_icons)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.logo_url)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cta_text)
        analytics_propertiesAdapter.encodeWithTag(writer, 14, value.analytics_properties)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.shareable)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // Exact reverse of the forward encode, with unknown bytes first, so ReverseProtoWriter's
      // back-to-front output yields the same field order as ProtoWriter.
      override fun encode(writer: ReverseProtoWriter, value: PostBatchCard) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.deeplink)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.shareable)
        analytics_propertiesAdapter.encodeWithTag(writer, 14, value.analytics_properties)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cta_text)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.logo_url)
        CardIcon.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.card_icons)
        IDSText.ADAPTER.encodeWithTag(writer, 8, value.message)
        IDSText.ADAPTER.encodeWithTag(writer, 7, value.title)
        if (value.illustration_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.illustration_url)
        if (value.illustration_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.illustration_animation_url)
        if (value.avatar_background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.avatar_background_color)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
        if (value.avatar_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_animation_url)
        if (value.background_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_animation_url)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 1, value.background_color)
      }

      // Reads into defaulted locals and builds the card once at the end. Tag 9 appends one icon
      // per occurrence, and tag 14 merges each entry so a later duplicate key replaces an earlier
      // one. The remaining tags keep their last value.
      override fun decode(reader: ProtoReader): PostBatchCard {
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var background_animation_url: String = ""
        var avatar_animation_url: String = ""
        var avatar_url: String = ""
        var avatar_background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        var illustration_animation_url: String = ""
        var illustration_url: String = ""
        var title: IDSText? = null
        var message: IDSText? = null
        val card_icons = mutableListOf<CardIcon>()
        var logo_url: String = ""
        var cta_text: String = ""
        var shareable: Boolean? = null
        var deeplink: String? = null
        val analytics_properties = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A color number that is not among IDSColor's constants does not fail the decode. The
            // field stays IDS_COLOR_UNKNOWN and the raw number is stored as a varint unknown field
            // under the same tag, so re-encoding writes it back.
            1 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> background_animation_url = ProtoAdapter.STRING.decode(reader)
            3 -> avatar_animation_url = ProtoAdapter.STRING.decode(reader)
            4 -> avatar_url = ProtoAdapter.STRING.decode(reader)
            // Same fallback as tag 1, applied to avatar_background_color.
            5 -> try {
              avatar_background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> illustration_animation_url = ProtoAdapter.STRING.decode(reader)
            6 -> illustration_url = ProtoAdapter.STRING.decode(reader)
            7 -> title = IDSText.ADAPTER.decode(reader)
            8 -> message = IDSText.ADAPTER.decode(reader)
            9 -> card_icons.add(CardIcon.ADAPTER.decode(reader))
            10 -> logo_url = ProtoAdapter.STRING.decode(reader)
            11 -> cta_text = ProtoAdapter.STRING.decode(reader)
            // If both tag 12 and tag 13 appear, both locals end up set and the constructor's oneof
            // check throws, failing the decode.
            12 -> shareable = ProtoAdapter.BOOL.decode(reader)
            13 -> deeplink = ProtoAdapter.STRING.decode(reader)
            14 -> analytics_properties.putAll(analytics_propertiesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields here holds both unrecognized tags and any unmatched color numbers added
        // above, so a later encode writes them back.
        return PostBatchCard(
          background_color = background_color,
          background_animation_url = background_animation_url,
          avatar_animation_url = avatar_animation_url,
          avatar_url = avatar_url,
          avatar_background_color = avatar_background_color,
          illustration_animation_url = illustration_animation_url,
          illustration_url = illustration_url,
          title = title,
          message = message,
          card_icons = card_icons,
          logo_url = logo_url,
          cta_text = cta_text,
          shareable = shareable,
          deeplink = deeplink,
          analytics_properties = analytics_properties,
          unknownFields = unknownFields
        )
      }

      // Redacts title, message and each card icon, and drops unknownFields; colors, URLs,
      // cta_text, the oneof values and analytics_properties are returned unchanged.
      override fun redact(value: PostBatchCard): PostBatchCard = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        message = value.message?.let(IDSText.ADAPTER::redact),
        card_icons = value.card_icons.redactElements(CardIcon.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
