/*
 * Holds the immutable proto3 messages for a response that says whether heavy orders are allowed
 * and what texts and product cards to show around that choice. The outer message nests three
 * Content values and a list of ProductCard values, and each ProductCard nests a Content in turn.
 * Each class has a companion ProtoAdapter that sizes, encodes, decodes and redacts it, and the
 * outer adapter calls Content.ADAPTER and ProductCard.ADAPTER for the nested fields. A field
 * holding its default (null, false, empty string or empty list) is never written and comes back as
 * that default on decode, and unrecognised tags are kept as raw bytes in unknownFields.
 */
package instacart.fulfillment.public_apis.heavy_order_preferences.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances are values with no setters, so a changed message is made with copy. Every field except
 * items is a proto3 singular field marked OMIT_IDENTITY, so its Kotlin default is also the value
 * that is left off the wire. Tag 6 is declared in the class body rather than as a constructor
 * property, so the list passed in can go through immutableCopyOf before it is stored.
 */
class GetHeavyOrderPreferencesResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse${'$'}Content#ADAPTER",
    jsonName = "screenContent",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val screen_content: Content? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowHeavyOrders",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val allow_heavy_orders: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse${'$'}Content#ADAPTER",
    jsonName = "optedInContent",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val opted_in_content: Content? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse${'$'}Content#ADAPTER",
    jsonName = "optedOutContent",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val opted_out_content: Content? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "exampleSectionTitle",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val example_section_title: String = "",
  items: List<ProductCard> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "optedOutToastMessage",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val opted_out_toast_message: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorToastMessage",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val error_toast_message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHeavyOrderPreferencesResponse, Nothing>(ADAPTER, unknownFields) {
  // This is a repeated field. Each card is written as its own tag-6 record, and decode appends one
  // card per record in the order read, so list order and wire order match.
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse${'$'}ProductCard#ADAPTER",
    schemaIndex = 5,
    label = WireField.Label.REPEATED,
  )
  // The stored property, not the constructor parameter, is what equals, hashCode, toString, copy
  // and the adapter read.
  val items: List<ProductCard> = immutableCopyOf("items", items)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Calling this always throws AssertionError, and the HIDDEN level keeps it out of reach of
  // Kotlin callers. Use copy to derive a changed message.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares values field by field and includes unknownFields, so two messages with equal known
  // fields but different retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHeavyOrderPreferencesResponse) return false
    // The unknown bytes are checked first. hashCode also mixes them in first, so equal messages
    // always hash equally.
    if (unknownFields != other.unknownFields) return false
    if (screen_content != other.screen_content) return false
    if (allow_heavy_orders != other.allow_heavy_orders) return false
    if (opted_in_content != other.opted_in_content) return false
    if (opted_out_content != other.opted_out_content) return false
    if (example_section_title != other.example_section_title) return false
    if (items != other.items) return false
    if (opted_out_toast_message != other.opted_out_toast_message) return false
    if (error_toast_message != other.error_toast_message) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, with 0 meaning "not yet computed", so a
  // message whose hash really comes out as 0 is recomputed on every call, with the same result.
  // Each step does result * 37 + fieldHash in declaration order, and a null nested message
  // contributes 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (screen_content?.hashCode() ?: 0)
      // Boolean.hashCode is 1231 for true and 1237 for false, so flipping the flag always changes
      // the step's input.
      result = result * 37 + allow_heavy_orders.hashCode()
      result = result * 37 + (opted_in_content?.hashCode() ?: 0)
      result = result * 37 + (opted_out_content?.hashCode() ?: 0)
      result = result * 37 + example_section_title.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + opted_out_toast_message.hashCode()
      result = result * 37 + error_toast_message.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists fields in tag order. Null nested messages and an empty items list are left out, while
  // the flag and the three strings are always shown, even when empty, after passing through
  // sanitize.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (screen_content != null) result += """screen_content=$screen_content"""
    result += """allow_heavy_orders=${allow_heavy_orders}"""
    if (opted_in_content != null) result += """opted_in_content=$opted_in_content"""
    if (opted_out_content != null) result += """opted_out_content=$opted_out_content"""
    result += """example_section_title=${sanitize(example_section_title)}"""
    if (items.isNotEmpty()) result += """items=$items"""
    result += """opted_out_toast_message=${sanitize(opted_out_toast_message)}"""
    result += """error_toast_message=${sanitize(error_toast_message)}"""
    // For example, a message with all defaults prints
    // GetHeavyOrderPreferencesResponse{allow_heavy_orders=false, example_section_title=,
    // opted_out_toast_message=, error_toast_message=}.
    return result.joinToString(prefix = "GetHeavyOrderPreferencesResponse{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the named arguments replaced and every other field, unknownFields
  // included, taken from this one. A replacement items list goes through the constructor's
  // immutableCopyOf again. Pass unknownFields = ByteString.EMPTY to drop retained unknown tags.
  fun copy(
    screen_content: Content? = this.screen_content,
    allow_heavy_orders: Boolean = this.allow_heavy_orders,
    opted_in_content: Content? = this.opted_in_content,
    opted_out_content: Content? = this.opted_out_content,
    example_section_title: String = this.example_section_title,
    items: List<ProductCard> = this.items,
    opted_out_toast_message: String = this.opted_out_toast_message,
    error_toast_message: String = this.error_toast_message,
    unknownFields: ByteString = this.unknownFields,
  ): GetHeavyOrderPreferencesResponse = GetHeavyOrderPreferencesResponse(screen_content, allow_heavy_orders, opted_in_content,
      opted_out_content, example_section_title, items, opted_out_toast_message, error_toast_message,
      unknownFields)

  // Holds a title and subtitle pair. It serves as the outer message's screen, opted-in and
  // opted-out texts and as each card's text. Either string left empty is not encoded.
  class Content(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val subtitle: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Content, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Counts unknownFields as well as both strings, in the same way as the outer equals.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Content) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      return true
    }

    // Uses the same 0-means-uncomputed cache as the outer message. Empty title and subtitle each
    // hash to 0, so for a blank Content the result is the unknown bytes' hash times 37 times 37.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + subtitle.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Unlike the outer message, both strings are always printed, so a blank Content shows as
    // Content{title=, subtitle=}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      unknownFields: ByteString = this.unknownFields,
    ): Content = Content(title, subtitle, unknownFields)

    companion object {
      // The WireField annotations above refer to this field by its class path and the name
      // ADAPTER, and @JvmField exposes it to Java as a static field.
      @JvmField
      val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
        FieldEncoding.LENGTH_DELIMITED, 
        Content::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse.Content", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
      ) {
        // Starts from the retained unknown bytes and adds each non-empty string with its key and
        // length prefix. For example, title "Hi" costs 1 key byte + 1 length byte + 2 data bytes =
        // 4. A parent uses this result as the nested length prefix, so it must match what encode
        // writes.
        override fun encodedSize(value: Content): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          return size
        }

        // Writes the known fields in ascending tag order, then appends the unknown bytes. It uses
        // the same empty-string checks as encodedSize, so the byte count agrees with it.
        override fun encode(writer: ProtoWriter, value: Content) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
        // to the forward encode. The resulting bytes are the same: title, subtitle, then unknown
        // bytes.
        override fun encode(writer: ReverseProtoWriter, value: Content) {
          writer.writeBytes(value.unknownFields)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Starts from the defaults and reads the tags in turn. A tag seen twice is overwritten, so
        // the last value wins.
        override fun decode(reader: ProtoReader): Content {
          var title: String = ""
          var subtitle: String = ""
          // forEachTag returns the bytes of every tag routed to readUnknownField. These become the
          // new message's unknownFields, so they survive a re-encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Content(
            title = title,
            subtitle = subtitle,
            unknownFields = unknownFields
          )
        }

        // Keeps both strings as they are and drops only the unknown bytes.
        override fun redact(value: Content): Content = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds one example card: an image URL string and an optional Content. A null content is left
  // off the wire and out of toString, and an empty image_url is not encoded.
  class ProductCard(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val image_url: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse${'$'}Content#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    val content: Content? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ProductCard, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProductCard) return false
      if (unknownFields != other.unknownFields) return false
      if (image_url != other.image_url) return false
      if (content != other.content) return false
      return true
    }

    /**
     * A null content contributes 0 to the mix, the same as an empty image_url, whose string hash
     * is 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + (content?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * image_url is always printed (sanitized, possibly empty), and content only when it is not
     * null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """image_url=${sanitize(image_url)}"""
      if (content != null) result += """content=$content"""
      return result.joinToString(prefix = "ProductCard{", separator = ", ", postfix = "}")
    }

    fun copy(
      image_url: String = this.image_url,
      content: Content? = this.content,
      unknownFields: ByteString = this.unknownFields,
    ): ProductCard = ProductCard(image_url, content, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProductCard> = object : ProtoAdapter<ProductCard>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProductCard::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse.ProductCard", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
      ) {
        // The nested content is sized through Content.ADAPTER.encodedSizeWithTag, which adds a key
        // and a length prefix to the Content's own size. For example, a content with only title
        // "Hi" (4 bytes) adds 1 + 1 + 4 = 6.
        override fun encodedSize(value: ProductCard): Int {
          var size = value.unknownFields.size
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
          if (value.content != null) size += Content.ADAPTER.encodedSizeWithTag(2, value.content)
          return size
        }

        // Writes fields in tag order, then the unknown bytes. The null and empty checks mirror
        // encodedSize.
        override fun encode(writer: ProtoWriter, value: ProductCard) {
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
          if (value.content != null) Content.ADAPTER.encodeWithTag(writer, 2, value.content)
          writer.writeBytes(value.unknownFields)
        }

        // Reverses the forward order step by step, so the buffer ends up as image_url, content,
        // then unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: ProductCard) {
          writer.writeBytes(value.unknownFields)
          if (value.content != null) Content.ADAPTER.encodeWithTag(writer, 2, value.content)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }

        // A second tag-2 record replaces the earlier content rather than merging into it. Unknown
        // tags are kept the same way as in Content's decode.
        override fun decode(reader: ProtoReader): ProductCard {
          var image_url: String = ""
          var content: Content? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_url = ProtoAdapter.STRING.decode(reader)
              2 -> content = Content.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ProductCard(
            image_url = image_url,
            content = content,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested content through Content.ADAPTER and drops this card's unknown bytes.
        // image_url is kept.
        override fun redact(value: ProductCard): ProductCard = value.copy(
          content = value.content?.let(Content.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The nested field adapters are referred to by name in the annotations; this one drives all
     * top-level sizing and I/O.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetHeavyOrderPreferencesResponse> = object :
        ProtoAdapter<GetHeavyOrderPreferencesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHeavyOrderPreferencesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
    ) {
      // Sums the retained unknown bytes and every non-default field with its key. For example, a
      // message whose only set field is allow_heavy_orders = true measures 2: a 1-byte key for tag
      // 2 plus a 1-byte varint value.
      override fun encodedSize(value: GetHeavyOrderPreferencesResponse): Int {
        var size = value.unknownFields.size
        if (value.screen_content != null) size += Content.ADAPTER.encodedSizeWithTag(1, value.screen_content)
        if (value.allow_heavy_orders != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_heavy_orders)
        if (value.opted_in_content != null) size += Content.ADAPTER.encodedSizeWithTag(3, value.opted_in_content)
        if (value.opted_out_content != null) size += Content.ADAPTER.encodedSizeWithTag(4, value.opted_out_content)
        if (value.example_section_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.example_section_title)
        // The repeated adapter adds one keyed, length-prefixed record per card and returns 0 for
        // an empty list, so this line needs no emptiness check, unlike the singular fields.
        size += ProductCard.ADAPTER.asRepeated().encodedSizeWithTag(6, value.items)
        if (value.opted_out_toast_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.opted_out_toast_message)
        if (value.error_toast_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.error_toast_message)
        return size
      }

      // Writes the fields in ascending tag order with the same default checks as encodedSize, so a
      // false flag or an empty string produces no bytes at all.
      override fun encode(writer: ProtoWriter, value: GetHeavyOrderPreferencesResponse) {
        if (value.screen_content != null) Content.ADAPTER.encodeWithTag(writer, 1, value.screen_content)
        if (value.allow_heavy_orders != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_heavy_orders)
        if (value.opted_in_content != null) Content.ADAPTER.encodeWithTag(writer, 3, value.opted_in_content)
        if (value.opted_out_content != null) Content.ADAPTER.encodeWithTag(writer, 4, value.opted_out_content)
        if (value.example_section_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.example_section_title)
        // Each card is written as a separate tag-6 record in list order. An empty list writes
        // nothing.
        ProductCard.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
        if (value.opted_out_toast_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.opted_out_toast_message)
        if (value.error_toast_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.error_toast_message)
        // Unknown bytes always trail the known fields, so any unknown tag that sat between known
        // ones ends up at the end after a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps backwards, starting with the unknown bytes, because
      // ReverseProtoWriter prepends. The final byte order therefore equals the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetHeavyOrderPreferencesResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.error_toast_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.error_toast_message)
        if (value.opted_out_toast_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.opted_out_toast_message)
        ProductCard.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
        if (value.example_section_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.example_section_title)
        if (value.opted_out_content != null) Content.ADAPTER.encodeWithTag(writer, 4, value.opted_out_content)
        if (value.opted_in_content != null) Content.ADAPTER.encodeWithTag(writer, 3, value.opted_in_content)
        if (value.allow_heavy_orders != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_heavy_orders)
        if (value.screen_content != null) Content.ADAPTER.encodeWithTag(writer, 1, value.screen_content)
      }

      // Starts every field at its default, so a field absent from the input decodes to null,
      // false, "" or an empty list. For singular fields, a later record with the same tag replaces
      // the earlier value.
      override fun decode(reader: ProtoReader): GetHeavyOrderPreferencesResponse {
        var screen_content: Content? = null
        var allow_heavy_orders: Boolean = false
        var opted_in_content: Content? = null
        var opted_out_content: Content? = null
        var example_section_title: String = ""
        // Cards are collected here and handed to the constructor, which stores them through
        // immutableCopyOf.
        val items = mutableListOf<ProductCard>()
        var opted_out_toast_message: String = ""
        var error_toast_message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_content = Content.ADAPTER.decode(reader)
            2 -> allow_heavy_orders = ProtoAdapter.BOOL.decode(reader)
            3 -> opted_in_content = Content.ADAPTER.decode(reader)
            4 -> opted_out_content = Content.ADAPTER.decode(reader)
            5 -> example_section_title = ProtoAdapter.STRING.decode(reader)
            // Each tag-6 record adds a card instead of replacing one, so N records yield N cards
            // in the order read.
            6 -> items.add(ProductCard.ADAPTER.decode(reader))
            7 -> opted_out_toast_message = ProtoAdapter.STRING.decode(reader)
            8 -> error_toast_message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknownFields returned by forEachTag hold every tag outside 1–8, which keeps them
        // for a later encode.
        return GetHeavyOrderPreferencesResponse(
          screen_content = screen_content,
          allow_heavy_orders = allow_heavy_orders,
          opted_in_content = opted_in_content,
          opted_out_content = opted_out_content,
          example_section_title = example_section_title,
          items = items,
          opted_out_toast_message = opted_out_toast_message,
          error_toast_message = error_toast_message,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested Content through its own adapter, redacts items element by element with
      // redactElements, and drops the unknown bytes. The flag and the three strings pass through
      // unchanged.
      override fun redact(value: GetHeavyOrderPreferencesResponse): GetHeavyOrderPreferencesResponse = value.copy(
        screen_content = value.screen_content?.let(Content.ADAPTER::redact),
        opted_in_content = value.opted_in_content?.let(Content.ADAPTER::redact),
        opted_out_content = value.opted_out_content?.let(Content.ADAPTER::redact),
        items = value.items.redactElements(ProductCard.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
