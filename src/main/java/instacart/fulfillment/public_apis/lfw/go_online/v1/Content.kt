/*
 * Models a content entry as a protobuf message with a type, a title, optional wrapped strings, a
 * nested Action, an IconTag and a Carousel, and converts it to and from the wire format. The
 * constructor holds the values, and the companion ADAPTER measures, writes, reads and redacts
 * them. equals, hashCode, toString and copy work on the same twelve fields plus the retained
 * unknown bytes. Encoding leaves out type and title when they hold their defaults and leaves out
 * each nullable field that is null, and decoding restores those same defaults. The nested
 * ContentType enum and Action message each carry their own ADAPTER, which the Content adapter
 * calls for tags 1 and 6.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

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
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.banners.v1.Carousel
import instacart.fulfillment.public_apis.shared.design.v1.IconTag
import okio.ByteString

/**
 * Each constructor property matches one tag, and the adapter named in its annotation is the same
 * one the companion ADAPTER calls directly. Fields typed String? use the StringValue wrapper
 * adapter, so null (absent) and "" (present but empty) stay distinct on the wire. title uses plain
 * STRING, where "" is the identity value and is not written. unknownFields keeps the bytes of tags
 * this class does not read, so they are written back on encode.
 */
class Content(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.Content${'$'}ContentType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: ContentType = ContentType.CONTENT_TYPE_UNKNOWN,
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
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
  )
  val icon: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "iconColor",
    schemaIndex = 4,
  )
  val icon_color: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.Content${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val action: Action? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 6,
  )
  val text: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "textColor",
    schemaIndex = 7,
  )
  val text_color: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "backgroundColor",
    schemaIndex = 8,
  )
  val background_color: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "iconUrl",
    schemaIndex = 9,
  )
  val icon_url: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IconTag#ADAPTER",
    jsonName = "iconTag",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val icon_tag: IconTag? = null,
  @field:WireField(
    tag = 12,
    adapter = "instacart.fulfillment.public_apis.banners.v1.Carousel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val carousel: Carousel? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Content, Nothing>(ADAPTER, unknownFields) {
  // Calling newBuilder always throws AssertionError, so new instances come from the constructor or
  // from copy.
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two contents are equal only when every field and the retained unknown bytes match, so the same
  // known fields with different unknownFields compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Content) return false
    // Unknown bytes are compared first; they are a ByteString, so this is a content comparison,
    // not an identity check.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (icon != other.icon) return false
    if (icon_color != other.icon_color) return false
    if (action != other.action) return false
    if (text != other.text) return false
    if (text_color != other.text_color) return false
    if (background_color != other.background_color) return false
    if (icon_url != other.icon_url) return false
    if (icon_tag != other.icon_tag) return false
    if (carousel != other.carousel) return false
    return true
  }

  // The hash is cached in the base Message's hashCode slot, where 0 means not yet computed.
  override fun hashCode(): Int {
    var result = super.hashCode
    // If the computed hash happens to be 0, the cached 0 looks uncomputed, so the value is rebuilt
    // on every call; the result stays the same, only the caching is lost.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // fields adding 0; Int overflow wraps around silently.
      result = result * 37 + type.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (icon_color?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (text_color?.hashCode() ?: 0)
      result = result * 37 + (background_color?.hashCode() ?: 0)
      result = result * 37 + (icon_url?.hashCode() ?: 0)
      result = result * 37 + (icon_tag?.hashCode() ?: 0)
      result = result * 37 + (carousel?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only title goes through sanitize, while the other strings print as they are, and null fields
  // are left out entirely. For example, a Content with only the title "a" prints as
  // Content{type=CONTENT_TYPE_UNKNOWN, title=a}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // type and title are always printed, even when they hold their defaults, because they are not
    // nullable.
    result += """type=$type"""
    result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (icon != null) result += """icon=$icon"""
    if (icon_color != null) result += """icon_color=$icon_color"""
    if (action != null) result += """action=$action"""
    if (text != null) result += """text=$text"""
    if (text_color != null) result += """text_color=$text_color"""
    if (background_color != null) result += """background_color=$background_color"""
    if (icon_url != null) result += """icon_url=$icon_url"""
    if (icon_tag != null) result += """icon_tag=$icon_tag"""
    if (carousel != null) result += """carousel=$carousel"""
    return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
  }

  // Returns a new Content with any named argument replaced and all others taken from this
  // instance; the redact functions below rely on it to clear unknownFields while keeping the rest.
  fun copy(
    type: ContentType = this.type,
    title: String = this.title,
    subtitle: String? = this.subtitle,
    icon: String? = this.icon,
    icon_color: String? = this.icon_color,
    action: Action? = this.action,
    text: String? = this.text,
    text_color: String? = this.text_color,
    background_color: String? = this.background_color,
    icon_url: String? = this.icon_url,
    icon_tag: IconTag? = this.icon_tag,
    carousel: Carousel? = this.carousel,
    unknownFields: ByteString = this.unknownFields,
  ): Content = Content(type, title, subtitle, icon, icon_color, action, text, text_color,
      background_color, icon_url, icon_tag, carousel, unknownFields)

  // Each enum number is the wire value. 0 is the proto3 default, so CONTENT_TYPE_UNKNOWN is both
  // what decode gives when tag 1 is absent and the value encode leaves out.
  enum class ContentType(
    override val `value`: Int,
  ) : WireEnum {
    CONTENT_TYPE_UNKNOWN(0),
    CONTENT_TYPE_TEXT(1),
    CONTENT_TYPE_PROMO(2),
    ;

    companion object {
      /**
       * The enum adapter uses CONTENT_TYPE_UNKNOWN as its identity value and looks up incoming
       * ints through fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ContentType> = object :
          EnumAdapter<ContentType>(ContentType::class, Syntax.PROTO_3, CONTENT_TYPE_UNKNOWN) {
        override fun fromValue(`value`: Int): ContentType? = ContentType.fromValue(value)
      }

      /**
       * Maps a wire int to its constant and returns null for any other number, such as 5. The
       * adapter then raises EnumConstantNotFoundException, which the Content decoder catches.
       */
      @JvmStatic
      fun fromValue(`value`: Int): ContentType? = when (value) {
        0 -> CONTENT_TYPE_UNKNOWN
        1 -> CONTENT_TYPE_TEXT
        2 -> CONTENT_TYPE_PROMO
        else -> null
      }
    }
  }

  // A nested message holding one string whose default is "". An Action with an empty action
  // encodes to its unknown bytes only, which is zero bytes when those are empty.
  class Action(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val action: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available in this build")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality needs both the action string and the retained unknown bytes to match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Action) return false
      if (unknownFields != other.unknownFields) return false
      if (action != other.action) return false
      return true
    }

    /**
     * Uses the same cached-hash scheme as Content, mixing unknown bytes and then the action
     * string.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + action.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The action string is passed through sanitize before printing, the same as Content's title.
      result += """action=${sanitize(action)}"""
      return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    fun copy(
      action: String = this.action,
      unknownFields: ByteString = this.unknownFields,
    ): Action = Action(action, unknownFields)

    companion object {
      // The type URL and proto file path passed here identify the message for Any packing and
      // schema lookup.
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
        FieldEncoding.LENGTH_DELIMITED, 
        Action::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.Content.Action", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
      ) {
        // The size must agree with what encode writes: the unknown bytes, plus the tag-1 key,
        // length and UTF-8 bytes when action is non-empty.
        override fun encodedSize(value: Action): Int {
          var size = value.unknownFields.size
          if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Action) {
          if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end. Unknown bytes go in first here so that
        // they appear last in the output, matching the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: Action) {
          writer.writeBytes(value.unknownFields)
          if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
        }

        // Tags other than 1 are kept by readUnknownField, and forEachTag returns them as the new
        // unknownFields.
        override fun decode(reader: ProtoReader): Action {
          var action: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, the later string replaces the earlier one.
              1 -> action = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Action(
            action = action,
            unknownFields = unknownFields
          )
        }

        // Redacting an Action keeps the action string and only drops the unknown bytes.
        override fun redact(value: Action): Action = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The Content adapter uses length-delimited encoding, so a Content nested in another message
     * is written with a length prefix.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
      FieldEncoding.LENGTH_DELIMITED, 
      Content::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.Content", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // Every condition here mirrors one in both encode methods. If a skip rule changes in one
      // place, it must change in all three, or the computed length will not match the written
      // bytes.
      override fun encodedSize(value: Content): Int {
        var size = value.unknownFields.size
        // type is skipped when it is CONTENT_TYPE_UNKNOWN and title when it is "". These are the
        // identity values that decode restores.
        if (value.type != ContentType.CONTENT_TYPE_UNKNOWN) size += ContentType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.subtitle)
        if (value.icon != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.icon)
        if (value.icon_color != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.icon_color)
        // Nested messages are sized through their own adapters, including tag and length prefix.
        // Only null is skipped, so an empty Action still costs its key and a zero length.
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(6, value.action)
        if (value.text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.text)
        if (value.text_color != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.text_color)
        if (value.background_color != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.background_color)
        if (value.icon_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.icon_url)
        if (value.icon_tag != null) size += IconTag.ADAPTER.encodedSizeWithTag(11, value.icon_tag)
        if (value.carousel != null) size += Carousel.ADAPTER.encodedSizeWithTag(12, value.carousel)
        return size
      }

      // Writes the fields in ascending tag order, 1 to 12, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: Content) {
        if (value.type != ContentType.CONTENT_TYPE_UNKNOWN) ContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subtitle)
        if (value.icon != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.icon)
        if (value.icon_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.icon_color)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 6, value.action)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.text)
        if (value.text_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.text_color)
        if (value.background_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.background_color)
        if (value.icon_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.icon_url)
        if (value.icon_tag != null) IconTag.ADAPTER.encodeWithTag(writer, 11, value.icon_tag)
        if (value.carousel != null) Carousel.ADAPTER.encodeWithTag(writer, 12, value.carousel)
        // Unknown bytes, including any unmatched enum numbers kept by decode, are appended after
        // all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse encoder walks the fields from tag 12 down to 1 so that the finished buffer
      // reads in the same order as the forward encoder's output.
      override fun encode(writer: ReverseProtoWriter, value: Content) {
        // Unknown bytes are written first here so that they end up at the tail of the output.
        writer.writeBytes(value.unknownFields)
        if (value.carousel != null) Carousel.ADAPTER.encodeWithTag(writer, 12, value.carousel)
        if (value.icon_tag != null) IconTag.ADAPTER.encodeWithTag(writer, 11, value.icon_tag)
        if (value.icon_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.icon_url)
        if (value.background_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.background_color)
        if (value.text_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.text_color)
        if (value.text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.text)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 6, value.action)
        if (value.icon_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.icon_color)
        if (value.icon != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.icon)
        if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        // type goes last here so that it ends up first in the output.
        if (value.type != ContentType.CONTENT_TYPE_UNKNOWN) ContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each field starts at the value the encoders leave out, so a missing tag decodes to that
      // default.
      override fun decode(reader: ProtoReader): Content {
        var type: ContentType = ContentType.CONTENT_TYPE_UNKNOWN
        var title: String = ""
        var subtitle: String? = null
        var icon: String? = null
        var icon_color: String? = null
        var action: Action? = null
        var text: String? = null
        var text_color: String? = null
        var background_color: String? = null
        var icon_url: String? = null
        var icon_tag: IconTag? = null
        var carousel: Carousel? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number outside 0 to 2, such as 9, is not dropped. It is stored as a varint
            // unknown field under tag 1 so that re-encoding writes it back. Meanwhile type keeps
            // its previous value, which is CONTENT_TYPE_UNKNOWN unless an earlier tag 1 set it.
            1 -> try {
              type = ContentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A tag seen more than once keeps the last value read.
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> icon = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> icon_color = ProtoAdapter.STRING_VALUE.decode(reader)
            // A nested message field is decoded by its adapter, and a repeated tag 6 replaces the
            // earlier Action rather than merging into it; the same holds for icon_tag and
            // carousel.
            6 -> action = Action.ADAPTER.decode(reader)
            7 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> text_color = ProtoAdapter.STRING_VALUE.decode(reader)
            9 -> background_color = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> icon_url = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> icon_tag = IconTag.ADAPTER.decode(reader)
            12 -> carousel = Carousel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds the bytes collected by forEachTag, including any unmatched enum
        // numbers added above.
        return Content(
          type = type,
          title = title,
          subtitle = subtitle,
          icon = icon,
          icon_color = icon_color,
          action = action,
          text = text,
          text_color = text_color,
          background_color = background_color,
          icon_url = icon_url,
          icon_tag = icon_tag,
          carousel = carousel,
          unknownFields = unknownFields
        )
      }

      // type and title are kept as they are. Each non-null optional field is passed to its own
      // adapter's redact, null fields stay null, and the retained unknown bytes are dropped.
      override fun redact(value: Content): Content = value.copy(
        subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
        icon = value.icon?.let(ProtoAdapter.STRING_VALUE::redact),
        icon_color = value.icon_color?.let(ProtoAdapter.STRING_VALUE::redact),
        action = value.action?.let(Action.ADAPTER::redact),
        text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
        text_color = value.text_color?.let(ProtoAdapter.STRING_VALUE::redact),
        background_color = value.background_color?.let(ProtoAdapter.STRING_VALUE::redact),
        icon_url = value.icon_url?.let(ProtoAdapter.STRING_VALUE::redact),
        icon_tag = value.icon_tag?.let(IconTag.ADAPTER::redact),
        carousel = value.carousel?.let(Carousel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
