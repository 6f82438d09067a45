/*
 * Defines an immutable proto3 response message, its three nested message types, and a Wire
 * ProtoAdapter for each, which turns instances into protobuf bytes and back. A response holds an
 * optional header, a repeated list of content entries, an optional orientation and optional
 * on-load info. The on-load info can carry a layout that holds at most one of a full-screen
 * message or an information sheet. Encoding starts at the outer ADAPTER, which asks each nested
 * adapter for its size and bytes; decoding walks the same tree and builds the innermost objects
 * first. Every class keeps the raw bytes of tags it does not recognize so they survive a decode
 * and re-encode, and caches its hash code in the Message base class.
 */
package instacart.fulfillment.public_apis.cart_star.v1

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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.analytics.v1.Tracking
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.InformationSheet
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation

import okio.ByteString

/**
 * Top-level message whose fields are all vals, so an instance never changes after construction and
 * copy is the way to derive a changed one. Fields labelled OMIT_IDENTITY are left out of the
 * encoded bytes when they hold their default, which is null here, so an unset header, orientation
 * or on-load info costs no bytes.
 */
class GetCartStarResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse${'$'}HeroHeader#ADAPTER",
    jsonName = "heroHeader",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val hero_header: HeroHeader? = null,
  contents: List<Content> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = 
        "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val orientation: Orientation? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse${'$'}OnLoadInfo#ADAPTER",
    jsonName = "onLoadInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val on_load_info: OnLoadInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCartStarResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than in the constructor, so the incoming list passes through
   * immutableCopyOf before it is stored. Tag 2 is repeated, so each element is written as its own
   * entry under that tag.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Runs on every construction, including each copy call, because copy goes through the primary
   * constructor.
   */
  val contents: List<Content> = immutableCopyOf("contents", contents)

  /**
   * Calling newBuilder always throws AssertionError, so new values must come from the constructor
   * or from copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Equality is structural. Two responses are equal only when their unknown-field bytes and all
   * four fields match, and contents is compared element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCartStarResponse) return false
    // Unknown bytes are checked first. Two messages that decode to the same known fields but
    // carried different unrecognised tags are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (hero_header != other.hero_header) return false
    if (contents != other.contents) return false
    if (orientation != other.orientation) return false
    if (on_load_info != other.on_load_info) return false
    return true
  }

  /**
   * The hash is computed once and stored in the Message base class's hashCode field, where a
   * stored 0 means not yet computed. Each step multiplies the running value by 37 and adds the
   * next field's hash, using 0 for a null field, so field order changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // If the mixed result itself happens to be 0, it is stored as 0 and recomputed on every call.
    // The answer stays the same; only the caching is lost.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hero_header?.hashCode() ?: 0)
      result = result * 37 + contents.hashCode()
      result = result * 37 + (orientation?.hashCode() ?: 0)
      result = result * 37 + (on_load_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that differ from their defaults, in tag order. A response with nothing set
   * prints as GetCartStarResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hero_header != null) result += """hero_header=$hero_header"""
    if (contents.isNotEmpty()) result += """contents=$contents"""
    if (orientation != null) result += """orientation=$orientation"""
    if (on_load_info != null) result += """on_load_info=$on_load_info"""
    return result.joinToString(prefix = "GetCartStarResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new response with the named fields replaced, and any argument left out keeps this
   * instance's value. Passing unknownFields = ByteString.EMPTY drops the unrecognised tags from
   * the result.
   */
  fun copy(
    hero_header: HeroHeader? = this.hero_header,
    contents: List<Content> = this.contents,
    orientation: Orientation? = this.orientation,
    on_load_info: OnLoadInfo? = this.on_load_info,
    unknownFields: ByteString = this.unknownFields,
  ): GetCartStarResponse = GetCartStarResponse(hero_header, contents, orientation, on_load_info,
      unknownFields)

  /**
   * Header section of the response. background_color is a non-null enum defaulting to
   * IDS_COLOR_UNKNOWN, which counts as unset and is not written. help_center_deeplink and title
   * use the STRING_VALUE adapter without OMIT_IDENTITY, so null means absent while a non-null
   * empty string is still written, keeping empty and missing apart.
   */
  class HeroHeader(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      jsonName = "backgroundColor",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
      jsonName = "backgroundImage",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val background_image: IDSImage? = null,
    @field:WireField(
      tag = 3,
      adapter = 
          "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val text: FlexibleRow? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "helpCenterDeeplink",
      schemaIndex = 3,
    )
    val help_center_deeplink: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 4,
    )
    val title: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<HeroHeader, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Compares unknown bytes first and then the five fields in tag order; the first mismatch
    // returns false.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HeroHeader) return false
      if (unknownFields != other.unknownFields) return false
      if (background_color != other.background_color) return false
      if (background_image != other.background_image) return false
      if (text != other.text) return false
      if (help_center_deeplink != other.help_center_deeplink) return false
      if (title != other.title) return false
      return true
    }

    // Uses the same cached 37-multiplier scheme as the outer class. background_color is never
    // null, so its hash always contributes directly.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + background_color.hashCode()
        result = result * 37 + (background_image?.hashCode() ?: 0)
        result = result * 37 + (text?.hashCode() ?: 0)
        result = result * 37 + (help_center_deeplink?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // background_color is always printed, even at its unknown default, while the nullable fields
    // appear only when set.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """background_color=$background_color"""
      if (background_image != null) result += """background_image=$background_image"""
      if (text != null) result += """text=$text"""
      if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
      if (title != null) result += """title=$title"""
      return result.joinToString(prefix = "HeroHeader{", separator = ", ", postfix = "}")
    }

    // Builds a new header through the constructor; any argument left out keeps this instance's
    // value.
    fun copy(
      background_color: IDSColor = this.background_color,
      background_image: IDSImage? = this.background_image,
      text: FlexibleRow? = this.text,
      help_center_deeplink: String? = this.help_center_deeplink,
      title: String? = this.title,
      unknownFields: ByteString = this.unknownFields,
    ): HeroHeader = HeroHeader(background_color, background_image, text, help_center_deeplink, title,
        unknownFields)

    // Holds the adapter that the constructor hands to Message and that the outer adapter calls for
    // tag 1.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HeroHeader> = object : ProtoAdapter<HeroHeader>(
        FieldEncoding.LENGTH_DELIMITED, 
        HeroHeader::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse.HeroHeader", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
      ) {
        // Returns the exact byte count that encode will produce, starting with the preserved
        // unknown bytes. A parent adapter uses this number as the length prefix, so any condition
        // changed here must also change in both encode methods.
        override fun encodedSize(`value`: HeroHeader): Int {
          var size = value.unknownFields.size
          // The enum default is skipped to match OMIT_IDENTITY. A header with IDS_COLOR_UNKNOWN,
          // all nulls and no unknown bytes has size 0.
          if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
              IDSColor.ADAPTER.encodedSizeWithTag(1, value.background_color)
          if (value.background_image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(2,
              value.background_image)
          if (value.text != null) size += FlexibleRow.ADAPTER.encodedSizeWithTag(3, value.text)
          // A non-null string, even an empty one, is sized as a wrapped value under tag 4.
          if (value.help_center_deeplink != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.help_center_deeplink)
          if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
              value.title)
          return size
        }

        // Forward writer: fields go out in ascending tag order under the same conditions used in
        // encodedSize, and the unknown bytes are appended last.
        override fun encode(writer: ProtoWriter, `value`: HeroHeader) {
          if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              1, value.background_color)
          if (value.background_image != null) IDSImage.ADAPTER.encodeWithTag(writer, 2,
              value.background_image)
          if (value.text != null) FlexibleRow.ADAPTER.encodeWithTag(writer, 3, value.text)
          if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.help_center_deeplink)
          if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.title)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run in the opposite
        // order, unknown bytes first and tag 1 last. The finished bytes therefore come out the
        // same as from the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: HeroHeader) {
          writer.writeBytes(value.unknownFields)
          if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.title)
          if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.help_center_deeplink)
          if (value.text != null) FlexibleRow.ADAPTER.encodeWithTag(writer, 3, value.text)
          if (value.background_image != null) IDSImage.ADAPTER.encodeWithTag(writer, 2,
              value.background_image)
          if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              1, value.background_color)
        }

        // Starts every field at its default and overwrites it for each tag read; forEachTag
        // collects the bytes of unhandled tags and returns them as unknownFields. A tag seen twice
        // keeps only the later value, so input carrying tag 5 as a and then b yields title b.
        override fun decode(reader: ProtoReader): HeroHeader {
          var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
          var background_image: IDSImage? = null
          var text: FlexibleRow? = null
          var help_center_deeplink: String? = null
          var title: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number not defined in IDSColor raises EnumConstantNotFoundException. The
              // catch leaves background_color at its current value and stores the number as an
              // unknown varint under tag 1, so re-encoding the header writes it back.
              1 -> try {
                background_color = IDSColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> background_image = IDSImage.ADAPTER.decode(reader)
              3 -> text = FlexibleRow.ADAPTER.decode(reader)
              4 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
              5 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return HeroHeader(
            background_color = background_color,
            background_image = background_image,
            text = text,
            help_center_deeplink = help_center_deeplink,
            title = title,
            unknownFields = unknownFields
          )
        }

        // Nested messages and both strings go through their own adapters' redact, the enum is kept
        // as it is, and the unknown bytes are cleared.
        override fun redact(`value`: HeroHeader): HeroHeader = value.copy(
          background_image = value.background_image?.let(IDSImage.ADAPTER::redact),
          text = value.text?.let(FlexibleRow.ADAPTER::redact),
          help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
          title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Pins the serialization version id for this class at 0.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Full-screen content that a Layout can hold under tag 1. hero_image_url uses the plain STRING
   * adapter with OMIT_IDENTITY, so an empty URL is never written and decodes back as empty, not
   * null. image_urls is repeated under tag 5 and kept in wire order.
   */
  class FullScreenMessage(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
      jsonName = "backgroundColor",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "heroImageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val hero_image_url: String = "",
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val title: IDSText? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val subtitle: IDSText? = null,
    image_urls: List<String> = emptyList(),
    @field:WireField(
      tag = 6,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FullScreenMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so the incoming list passes through immutableCopyOf at construction,
     * including each copy call.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrls",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
    )
    val image_urls: List<String> = immutableCopyOf("image_urls", image_urls)

    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Compares unknown bytes and all six fields; image_urls must match in both content and order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FullScreenMessage) return false
      if (unknownFields != other.unknownFields) return false
      if (background_color != other.background_color) return false
      if (hero_image_url != other.hero_image_url) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (image_urls != other.image_urls) return false
      if (button != other.button) return false
      return true
    }

    /**
     * Cached hash built the same way as the outer class's. An empty image_urls list still
     * contributes the empty list's hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + background_color.hashCode()
        result = result * 37 + hero_image_url.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (subtitle?.hashCode() ?: 0)
        result = result * 37 + image_urls.hashCode()
        result = result * 37 + (button?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * background_color and hero_image_url are always printed, even at their defaults, and the
     * string fields go through sanitize before printing.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """background_color=$background_color"""
      result += """hero_image_url=${sanitize(hero_image_url)}"""
      if (title != null) result += """title=$title"""
      if (subtitle != null) result += """subtitle=$subtitle"""
      if (image_urls.isNotEmpty()) result += """image_urls=${sanitize(image_urls)}"""
      if (button != null) result += """button=$button"""
      return result.joinToString(prefix = "FullScreenMessage{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance through the constructor, so image_urls is wrapped again; omitted
     * arguments keep the current values.
     */
    fun copy(
      background_color: IDSColor = this.background_color,
      hero_image_url: String = this.hero_image_url,
      title: IDSText? = this.title,
      subtitle: IDSText? = this.subtitle,
      image_urls: List<String> = this.image_urls,
      button: IDSButton? = this.button,
      unknownFields: ByteString = this.unknownFields,
    ): FullScreenMessage = FullScreenMessage(background_color, hero_image_url, title, subtitle,
        image_urls, button, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FullScreenMessage> = object : ProtoAdapter<FullScreenMessage>(
        FieldEncoding.LENGTH_DELIMITED, 
        FullScreenMessage::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse.FullScreenMessage", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
      ) {
        // Sums the same fields that encode writes, starting from the unknown bytes. With every
        // field at its default and no unknown bytes it returns 0.
        override fun encodedSize(`value`: FullScreenMessage): Int {
          var size = value.unknownFields.size
          if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
              IDSColor.ADAPTER.encodedSizeWithTag(1, value.background_color)
          // The empty string is the proto3 default and is skipped, matching the OMIT_IDENTITY
          // label.
          if (value.hero_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.hero_image_url)
          if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.title)
          if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.subtitle)
          // No guard is needed because the repeated adapter sizes each element with its own tag.
          // An empty list adds 0, and two URLs add two tag-plus-length entries.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.image_urls)
          if (value.button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(6, value.button)
          return size
        }

        // Ascending tag order under the same conditions as encodedSize, with the unknown bytes
        // last.
        override fun encode(writer: ProtoWriter, `value`: FullScreenMessage) {
          if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              1, value.background_color)
          if (value.hero_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.hero_image_url)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.image_urls)
          if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 6, value.button)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode for the reverse writer: unknown bytes first, then tag 6 down
        // to tag 1, so the finished bytes match.
        override fun encode(writer: ReverseProtoWriter, `value`: FullScreenMessage) {
          writer.writeBytes(value.unknownFields)
          if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 6, value.button)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.image_urls)
          if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
          if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.hero_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.hero_image_url)
          if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer,
              1, value.background_color)
        }

        // Starts from defaults and fills fields as tags arrive. Tag 5 appends to a local list, so
        // every occurrence is kept, while single-valued tags keep only their last value.
        override fun decode(reader: ProtoReader): FullScreenMessage {
          var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
          var hero_image_url: String = ""
          var title: IDSText? = null
          var subtitle: IDSText? = null
          val image_urls: MutableList<String> = mutableListOf()
          var button: IDSButton? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Unknown IDSColor numbers are not dropped. They leave background_color at its
              // current value and go into unknownFields as a tag-1 varint.
              1 -> try {
                background_color = IDSColor.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> hero_image_url = ProtoAdapter.STRING.decode(reader)
              3 -> title = IDSText.ADAPTER.decode(reader)
              4 -> subtitle = IDSText.ADAPTER.decode(reader)
              5 -> image_urls.add(ProtoAdapter.STRING.decode(reader))
              6 -> button = IDSButton.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The local mutable list is passed to the constructor, which wraps it with
          // immutableCopyOf.
          return FullScreenMessage(
            background_color = background_color,
            hero_image_url = hero_image_url,
            title = title,
            subtitle = subtitle,
            image_urls = image_urls,
            button = button,
            unknownFields = unknownFields
          )
        }

        // title, subtitle and button go through their own redact, hero_image_url and image_urls
        // are kept as they are, and the unknown bytes are cleared.
        override fun redact(`value`: FullScreenMessage): FullScreenMessage = value.copy(
          title = value.title?.let(IDSText.ADAPTER::redact),
          subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
          button = value.button?.let(IDSButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * On-load data for the response: an id string, an optional Layout and an optional tracking
   * event. id is a plain proto3 string, so an empty id is skipped when encoding and decodes back
   * as empty.
   */
  class OnLoadInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse${'$'}OnLoadInfo${'$'}Layout#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val layout: Layout? = null,
    @field:WireField(
      tag = 3,
      adapter = 
          "instacart.fulfillment.public_apis.shared.analytics.v1.Tracking#ADAPTER",
      jsonName = "trackingEvent",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val tracking_event: Tracking? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OnLoadInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Structural equality over the unknown bytes, id, layout and tracking_event.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OnLoadInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (layout != other.layout) return false
      if (tracking_event != other.tracking_event) return false
      return true
    }

    /**
     * Cached hash. id is never null, so it always adds its own hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + (layout?.hashCode() ?: 0)
        result = result * 37 + (tracking_event?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * id is always printed after sanitize, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      if (layout != null) result += """layout=$layout"""
      if (tracking_event != null) result += """tracking_event=$tracking_event"""
      return result.joinToString(prefix = "OnLoadInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with the chosen fields replaced; omitted arguments keep the current
     * values.
     */
    fun copy(
      id: String = this.id,
      layout: Layout? = this.layout,
      tracking_event: Tracking? = this.tracking_event,
      unknownFields: ByteString = this.unknownFields,
    ): OnLoadInfo = OnLoadInfo(id, layout, tracking_event, unknownFields)

    /**
     * Holds the oneof named type. At most one of full_screen_message and information_sheet may be
     * set, and both may be null. Neither field has OMIT_IDENTITY, so a field is written whenever
     * it is non-null.
     */
    class Layout(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse${'$'}FullScreenMessage#ADAPTER",
        jsonName = "fullScreenMessage",
        oneofName = "type",
        schemaIndex = 0,
      )
      val full_screen_message: FullScreenMessage? = null,
      @field:WireField(
        tag = 2,
        adapter = 
            "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.InformationSheet#ADAPTER",
        jsonName = "informationSheet",
        oneofName = "type",
        schemaIndex = 1,
      )
      val information_sheet: InformationSheet? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Layout, Nothing>(ADAPTER, unknownFields) {
      init {
        // Checked on every construction, including copy and decode, so setting both fields throws
        // IllegalArgumentException. For example, decoded input that carries both tag 1 and tag 2
        // fails here instead of keeping either one. To switch the case with copy, pass null for
        // the other field in the same call.
        require(countNonNull(full_screen_message, information_sheet) <= 1) {
          "At most one of full_screen_message, information_sheet may be non-null"
        }
      }

      @Deprecated(message = "Shouldn't be used in Kotlin")
      override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      }

      // Equal only when the same case is set with equal content and the unknown bytes match.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Layout) return false
        if (unknownFields != other.unknownFields) return false
        if (full_screen_message != other.full_screen_message) return false
        if (information_sheet != other.information_sheet) return false
        return true
      }

      // Cached hash that adds 0 for whichever case is unset.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (full_screen_message?.hashCode() ?: 0)
          result = result * 37 + (information_sheet?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // Prints only the case that is set, or Layout{} when neither is.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (full_screen_message != null) result += """full_screen_message=$full_screen_message"""
        if (information_sheet != null) result += """information_sheet=$information_sheet"""
        return result.joinToString(prefix = "Layout{", separator = ", ", postfix = "}")
      }

      // Goes through the constructor, so the at-most-one rule is checked again on the result.
      fun copy(
        full_screen_message: FullScreenMessage? = this.full_screen_message,
        information_sheet: InformationSheet? = this.information_sheet,
        unknownFields: ByteString = this.unknownFields,
      ): Layout = Layout(full_screen_message, information_sheet, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Layout> = object : ProtoAdapter<Layout>(
          FieldEncoding.LENGTH_DELIMITED, 
          Layout::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse.OnLoadInfo.Layout", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
        ) {
          // No null checks are needed here because encodedSizeWithTag returns 0 for a null value,
          // so only the set case is counted.
          override fun encodedSize(`value`: Layout): Int {
            var size = value.unknownFields.size
            size += FullScreenMessage.ADAPTER.encodedSizeWithTag(1, value.full_screen_message)
            size += InformationSheet.ADAPTER.encodedSizeWithTag(2, value.information_sheet)
            return size
          }

          // encodeWithTag writes nothing for null, so at most one of the two calls emits bytes.
          override fun encode(writer: ProtoWriter, `value`: Layout) {
            FullScreenMessage.ADAPTER.encodeWithTag(writer, 1, value.full_screen_message)
            InformationSheet.ADAPTER.encodeWithTag(writer, 2, value.information_sheet)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse writer order: unknown bytes first, then tag 2, then tag 1.
          override fun encode(writer: ReverseProtoWriter, `value`: Layout) {
            writer.writeBytes(value.unknownFields)
            InformationSheet.ADAPTER.encodeWithTag(writer, 2, value.information_sheet)
            FullScreenMessage.ADAPTER.encodeWithTag(writer, 1, value.full_screen_message)
          }

          // Each case writes only its own variable. A second tag 1 replaces the first, but a tag 1
          // and a tag 2 together leave both set, and the constructor below then rejects them.
          override fun decode(reader: ProtoReader): Layout {
            var full_screen_message: FullScreenMessage? = null
            var information_sheet: InformationSheet? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> full_screen_message = FullScreenMessage.ADAPTER.decode(reader)
                2 -> information_sheet = InformationSheet.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Layout(
              full_screen_message = full_screen_message,
              information_sheet = information_sheet,
              unknownFields = unknownFields
            )
          }

          // Redacts whichever case is set. A set case stays non-null, so the copy still passes the
          // init check, and the unknown bytes are cleared.
          override fun redact(`value`: Layout): Layout = value.copy(
            full_screen_message = value.full_screen_message?.let(FullScreenMessage.ADAPTER::redact),
            information_sheet = value.information_sheet?.let(InformationSheet.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for OnLoadInfo, called by the outer response adapter for tag 4.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OnLoadInfo> = object : ProtoAdapter<OnLoadInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        OnLoadInfo::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse.OnLoadInfo", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
      ) {
        // Byte count matching encode: the unknown bytes plus each non-default field with its tag.
        override fun encodedSize(`value`: OnLoadInfo): Int {
          var size = value.unknownFields.size
          // An empty id is skipped as the proto3 default.
          if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          if (value.layout != null) size += Layout.ADAPTER.encodedSizeWithTag(2, value.layout)
          if (value.tracking_event != null) size +=
              Tracking.ADAPTER.encodedSizeWithTag(3, value.tracking_event)
          return size
        }

        // Forward order, tags 1 to 3, with the unknown bytes appended last.
        override fun encode(writer: ProtoWriter, `value`: OnLoadInfo) {
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          if (value.layout != null) Layout.ADAPTER.encodeWithTag(writer, 2, value.layout)
          if (value.tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 3,
              value.tracking_event)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order, so the finished bytes match those of the forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: OnLoadInfo) {
          writer.writeBytes(value.unknownFields)
          if (value.tracking_event != null) Tracking.ADAPTER.encodeWithTag(writer, 3,
              value.tracking_event)
          if (value.layout != null) Layout.ADAPTER.encodeWithTag(writer, 2, value.layout)
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        // Fields start at their defaults and each tag replaces the previous value, so only the
        // last layout or tracking event in the input is kept.
        override fun decode(reader: ProtoReader): OnLoadInfo {
          var id: String = ""
          var layout: Layout? = null
          var tracking_event: Tracking? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> layout = Layout.ADAPTER.decode(reader)
              3 -> tracking_event = Tracking.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OnLoadInfo(
            id = id,
            layout = layout,
            tracking_event = tracking_event,
            unknownFields = unknownFields
          )
        }

        // id is kept, layout and the tracking event are redacted through their adapters, and the
        // unknown bytes are cleared.
        override fun redact(`value`: OnLoadInfo): OnLoadInfo = value.copy(
          layout = value.layout?.let(Layout.ADAPTER::redact),
          tracking_event = value.tracking_event?.let(Tracking.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Entry point for serialising the whole response. Message's constructor receives this adapter,
   * and the nested adapters are reached through it.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCartStarResponse> = object : ProtoAdapter<GetCartStarResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCartStarResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetCartStarResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/cart_star.proto"
    ) {
      // Size of the whole response: unknown bytes, header, every contents element, orientation and
      // on-load info. Callers that write a length prefix rely on this matching encode exactly.
      override fun encodedSize(`value`: GetCartStarResponse): Int {
        var size = value.unknownFields.size
        if (value.hero_header != null) size += HeroHeader.ADAPTER.encodedSizeWithTag(1,
            value.hero_header)
        // An empty contents list adds 0; each element adds its own tag, length prefix and body.
        size += Content.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contents)
        if (value.orientation != null) size += Orientation.ADAPTER.encodedSizeWithTag(3,
            value.orientation)
        if (value.on_load_info != null) size += OnLoadInfo.ADAPTER.encodedSizeWithTag(4,
            value.on_load_info)
        return size
      }

      // Forward encode in tag order 1 to 4, with the unknown bytes last; null fields write
      // nothing.
      override fun encode(writer: ProtoWriter, `value`: GetCartStarResponse) {
        if (value.hero_header != null) HeroHeader.ADAPTER.encodeWithTag(writer, 1, value.hero_header)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contents)
        if (value.orientation != null) Orientation.ADAPTER.encodeWithTag(writer, 3, value.orientation)
        if (value.on_load_info != null) OnLoadInfo.ADAPTER.encodeWithTag(writer, 4,
            value.on_load_info)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown bytes first, then tags 4 down to 1, giving the same bytes as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetCartStarResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.on_load_info != null) OnLoadInfo.ADAPTER.encodeWithTag(writer, 4,
            value.on_load_info)
        if (value.orientation != null) Orientation.ADAPTER.encodeWithTag(writer, 3, value.orientation)
        Content.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contents)
        if (value.hero_header != null) HeroHeader.ADAPTER.encodeWithTag(writer, 1, value.hero_header)
      }

      // Reads until the input ends and keeps unknown tags as raw bytes. Single-valued tags keep
      // their last occurrence, while every tag-2 entry is appended, so input with three tag-2
      // entries yields three contents in wire order.
      override fun decode(reader: ProtoReader): GetCartStarResponse {
        var hero_header: HeroHeader? = null
        val contents: MutableList<Content> = mutableListOf()
        var orientation: Orientation? = null
        var on_load_info: OnLoadInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hero_header = HeroHeader.ADAPTER.decode(reader)
            2 -> contents.add(Content.ADAPTER.decode(reader))
            3 -> orientation = Orientation.ADAPTER.decode(reader)
            4 -> on_load_info = OnLoadInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is handed to the constructor, which wraps it through
        // immutableCopyOf.
        return GetCartStarResponse(
          hero_header = hero_header,
          contents = contents,
          orientation = orientation,
          on_load_info = on_load_info,
          unknownFields = unknownFields
        )
      }

      // Redacts every nested message, including each contents element through redactElements, and
      // clears the unknown bytes. The list keeps its size.
      override fun redact(`value`: GetCartStarResponse): GetCartStarResponse = value.copy(
        hero_header = value.hero_header?.let(HeroHeader.ADAPTER::redact),
        contents = value.contents.redactElements(Content.ADAPTER),
        orientation = value.orientation?.let(Orientation.ADAPTER::redact),
        on_load_info = value.on_load_info?.let(OnLoadInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serialization version id for this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
