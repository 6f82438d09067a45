/*
 * Models a proto3 response message for a rewards detail screen and four nested messages. Each
 * class is a Wire Message whose companion ProtoAdapter sizes, encodes, decodes and redacts it. The
 * top-level adapter writes its own string fields and hands tags 5 to 8 to the nested adapters,
 * which encode length-delimited. Instances are immutable: copy builds a new object, and the only
 * mutable state is the hash cache kept in the Message base. Unknown tags pass through decode and
 * encode in unknownFields, so a round trip keeps them, and redact clears them at every level.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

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
 * Ten schema fields: six strings that default to the empty string and four nested messages that
 * default to null. Those defaults are exactly the values the adapter leaves off the wire, so after
 * decoding, a field that was absent cannot be told apart from one sent with its default. The
 * Kotlin property is header_, but declaredName keeps the schema name header for reflection-based
 * tooling.
 */
class GetRewardsDetailScreenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "header",
    schemaIndex = 0
  )
  val header_: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 1
  )
  val image_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lockedText",
    schemaIndex = 2
  )
  val locked_text: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "infoText",
    schemaIndex = 3
  )
  val info_text: String = "",
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse${'$'}Content#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val content: Content? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse${'$'}Disclaimer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val disclaimer: Disclaimer? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse${'$'}CallToAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callToAction",
    schemaIndex = 6
  )
  val call_to_action: CallToAction? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse${'$'}ErrorBanner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorBanner",
    schemaIndex = 7
  )
  val error_banner: ErrorBanner? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "helpDeeplink",
    schemaIndex = 8
  )
  val help_deeplink: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "helpScreenName",
    schemaIndex = 9
  )
  val help_screen_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRewardsDetailScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Deprecated
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // The identity check comes first. Otherwise unknownFields and all ten fields must match, so two
  // messages with the same known values but different unknown bytes are unequal. Nested messages
  // compare through their own equals, which also includes their unknown bytes.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRewardsDetailScreenResponse) return false
    // Comparing unknownFields first lets messages that differ only in unrecognised tags fail
    // without checking the string fields.
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (image_url != other.image_url) return false
    if (locked_text != other.locked_text) return false
    if (info_text != other.info_text) return false
    if (content != other.content) return false
    if (disclaimer != other.disclaimer) return false
    if (call_to_action != other.call_to_action) return false
    if (error_banner != other.error_banner) return false
    if (help_deeplink != other.help_deeplink) return false
    if (help_screen_name != other.help_screen_name) return false
    return true
  }

  // Stores the hash in the base class's hashCode slot and treats 0 as not yet computed, so a
  // message whose mix happens to come out 0 is recomputed on every call. Each field in declaration
  // order is folded in as result * 37 + hash, with Int overflow wrapping silently. A null nested
  // message adds 0. The fields hashed must be the same set equals compares, or equal messages
  // could hash apart.
  override fun hashCode(): Int {
    var result = super.hashCode
    // The check is not synchronized; two threads may both compute the hash, but they store the
    // same value because every field is immutable.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + header_.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + locked_text.hashCode()
      result = result * 37 + info_text.hashCode()
      // A null nested field contributes 0 here, while a non-null one contributes its own cached
      // hash.
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (disclaimer?.hashCode() ?: 0)
      result = result * 37 + (call_to_action?.hashCode() ?: 0)
      result = result * 37 + (error_banner?.hashCode() ?: 0)
      result = result * 37 + help_deeplink.hashCode()
      result = result * 37 + help_screen_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The four nested entries are skipped when null, while all six string fields are printed even
  // when empty. As a result, a missing disclaimer leaves no disclaimer= entry, but an empty
  // header_ still shows header_= with nothing after it.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """header_=${sanitize(header_)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """locked_text=${sanitize(locked_text)}"""
    result += """info_text=${sanitize(info_text)}"""
    // Nested messages are rendered with their own toString, so the output nests braces, for
    // example content=Content{title=..., description_html=...}.
    if (content != null) result += """content=$content"""
    if (disclaimer != null) result += """disclaimer=$disclaimer"""
    if (call_to_action != null) result += """call_to_action=$call_to_action"""
    if (error_banner != null) result += """error_banner=$error_banner"""
    result += """help_deeplink=${sanitize(help_deeplink)}"""
    result += """help_screen_name=${sanitize(help_screen_name)}"""
    // The entries are joined with ", " inside the class-name prefix and the closing brace.
    return result.joinToString(prefix = "GetRewardsDetailScreenResponse{", separator = ", ",
        postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(info_text = x) keeps the other nine
  // fields and also the unknown bytes. Passing unknownFields = ByteString.EMPTY drops them, which
  // is how redact uses it.
  fun copy(
    header_: String = this.header_,
    image_url: String = this.image_url,
    locked_text: String = this.locked_text,
    info_text: String = this.info_text,
    content: Content? = this.content,
    disclaimer: Disclaimer? = this.disclaimer,
    call_to_action: CallToAction? = this.call_to_action,
    error_banner: ErrorBanner? = this.error_banner,
    help_deeplink: String = this.help_deeplink,
    help_screen_name: String = this.help_screen_name,
    unknownFields: ByteString = this.unknownFields,
  ): GetRewardsDetailScreenResponse = GetRewardsDetailScreenResponse(
    header_ = header_,
    image_url = image_url,
    locked_text = locked_text,
    info_text = info_text,
    content = content,
    disclaimer = disclaimer,
    call_to_action = call_to_action,
    error_banner = error_banner,
    help_deeplink = help_deeplink,
    help_screen_name = help_screen_name,
    unknownFields = unknownFields,
  )

  // Nested message carried under tag 7 of the response. It holds a title at tag 1 and
  // deep_link_url at tag 2, and each is left off the wire when empty.
  class CallToAction(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "deepLinkUrl",
      schemaIndex = 1
    )
    val deep_link_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CallToAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * Deprecated
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown bytes take part in equality here too, so a CallToAction decoded with extra tags is
    // not equal to one built in code with the same title and link.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CallToAction) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (deep_link_url != other.deep_link_url) return false
      return true
    }

    // With u, t and d the hashes of unknownFields, title and deep_link_url, the result is (u * 37
    // + t) * 37 + d. It is cached after the first call unless it comes out 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + deep_link_url.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Both strings are always printed, empty or not, because this message has no nullable fields.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """deep_link_url=${sanitize(deep_link_url)}"""
      return result.joinToString(prefix = "CallToAction{", separator = ", ", postfix = "}")
    }

    // Returns a new instance; the receiver is never changed. Omitted arguments keep their current
    // values, including unknownFields.
    fun copy(
      title: String = this.title,
      deep_link_url: String = this.deep_link_url,
      unknownFields: ByteString = this.unknownFields,
    ): CallToAction = CallToAction(
      title = title,
      deep_link_url = deep_link_url,
      unknownFields = unknownFields,
    )

    // The JvmField ADAPTER is what the outer class's WireField annotation names as
    // CallToAction#ADAPTER. Renaming or moving it breaks that reflective lookup. The type URL
    // passed here is the name used when the message is packed into google.protobuf.Any.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CallToAction> = object : ProtoAdapter<CallToAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        CallToAction::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse.CallToAction", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // The size must equal exactly what encode writes, since a parent writes this number as the
        // length prefix. Each non-empty string costs a key byte, a length varint and its UTF-8
        // bytes. For example, title "Go" costs 1 + 1 + 2 = 4 bytes. The unknown bytes are counted
        // raw because they already carry their own keys.
        override fun encodedSize(`value`: CallToAction): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.deep_link_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.deep_link_url)
          return size
        }

        // Writes in ascending tag order with the unknown bytes last, and skips empty strings under
        // the same tests encodedSize uses.
        override fun encode(writer: ProtoWriter, `value`: CallToAction) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.deep_link_url)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so steps run in reverse: unknown
        // bytes, then tag 2, then tag 1. The finished bytes then match the forward encode's order.
        override fun encode(writer: ReverseProtoWriter, `value`: CallToAction) {
          writer.writeBytes(value.unknownFields)
          if (value.deep_link_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.deep_link_url)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Each local starts at the proto3 default and is overwritten per tag. If a tag repeats,
        // the last value wins; if it never appears, the empty string stays. Any other tag is read
        // by readUnknownField, and forEachTag returns all such tags as the bytes stored in
        // unknownFields.
        override fun decode(reader: ProtoReader): CallToAction {
          var title: String = ""
          var deep_link_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> deep_link_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CallToAction(
            title = title,
            deep_link_url = deep_link_url,
            unknownFields = unknownFields
          )
        }

        // Neither string is marked for redaction, so only the unknown bytes are cleared.
        override fun redact(`value`: CallToAction): CallToAction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0 for Java serialization of the message class.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message carried under tag 5 of the response. It holds a title at tag 1 and
  // description_html at tag 2, and both are left off the wire when empty.
  class Content(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "descriptionHtml",
      schemaIndex = 1
    )
    val description_html: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Content, Nothing>(ADAPTER, unknownFields) {
    /**
     * Deprecated
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both strings and the unknown bytes must match. A reference to the same instance returns true
     * without comparing anything.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Content) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description_html != other.description_html) return false
      return true
    }

    /**
     * Same 37-based fold as CallToAction, over unknownFields, title and description_html in that
     * order, cached in the base class unless the result is 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description_html.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * description_html is printed through sanitize like the title, and neither is shortened.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description_html=${sanitize(description_html)}"""
      return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
    }

    /**
     * Changing only description_html keeps the title and any unknown bytes read from the wire.
     */
    fun copy(
      title: String = this.title,
      description_html: String = this.description_html,
      unknownFields: ByteString = this.unknownFields,
    ): Content = Content(
      title = title,
      description_html = description_html,
      unknownFields = unknownFields,
    )

    /**
     * Referenced by name as Content#ADAPTER from the outer WireField annotation for tag 5, and
     * used directly by the outer adapter's size, encode, decode and redact steps.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
        FieldEncoding.LENGTH_DELIMITED, 
        Content::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse.Content", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // For description_html "ab" under tag 2: 1 key byte + 1 length byte + 2 bytes = 4. Strings
        // of 128 bytes or more need a two-byte length varint.
        override fun encodedSize(`value`: Content): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description_html != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description_html)
          return size
        }

        // The write order and empty-string skipping mirror encodedSize exactly, so the length
        // prefix the parent wrote stays correct.
        override fun encode(writer: ProtoWriter, `value`: Content) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description_html)
          writer.writeBytes(value.unknownFields)
        }

        // Writes unknown bytes first and then the fields from tag 2 down to tag 1, because this
        // writer prepends.
        override fun encode(writer: ReverseProtoWriter, `value`: Content) {
          writer.writeBytes(value.unknownFields)
          if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description_html)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Tags may arrive in any order. Unknown ones are kept, so re-encoding the result puts them
        // back after the known fields.
        override fun decode(reader: ProtoReader): Content {
          var title: String = ""
          var description_html: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description_html = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Content(
            title = title,
            description_html = description_html,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are removed; title and description_html pass through unchanged.
        override fun redact(`value`: Content): Content = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Kept at 0 like the other message classes in this file.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message carried under tag 6 of the response, with three strings: title at tag 1,
  // description at tag 2 and description_html at tag 3. Any of them may be empty and so absent
  // from the encoding.
  class Disclaimer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "descriptionHtml",
      schemaIndex = 2
    )
    val description_html: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Disclaimer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Deprecated
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All three strings and the unknown bytes take part, so description and description_html are
     * compared independently.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Disclaimer) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (description_html != other.description_html) return false
      return true
    }

    /**
     * Folds four hashes: ((u * 37 + title) * 37 + description) * 37 + description_html, with
     * overflow wrapping.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + description_html.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * All three strings appear in declaration order, each passed through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """description=${sanitize(description)}"""
      result += """description_html=${sanitize(description_html)}"""
      return result.joinToString(prefix = "Disclaimer{", separator = ", ", postfix = "}")
    }

    /**
     * Any subset of the three strings can be replaced; the rest, and the unknown bytes, are
     * carried over.
     */
    fun copy(
      title: String = this.title,
      description: String = this.description,
      description_html: String = this.description_html,
      unknownFields: ByteString = this.unknownFields,
    ): Disclaimer = Disclaimer(
      title = title,
      description = description,
      description_html = description_html,
      unknownFields = unknownFields,
    )

    /**
     * Looked up by name as Disclaimer#ADAPTER from the outer annotation for tag 6.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Disclaimer> = object : ProtoAdapter<Disclaimer>(
        FieldEncoding.LENGTH_DELIMITED, 
        Disclaimer::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse.Disclaimer", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Adds up to three length-delimited entries; a Disclaimer with all strings empty and no
        // unknown bytes has size 0.
        override fun encodedSize(`value`: Disclaimer): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          if (value.description_html != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.description_html)
          return size
        }

        // Tags are written 1, 2, 3 and only for non-empty strings, then any unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Disclaimer) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.description_html)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order: unknown bytes, then tag 3, tag 2 and tag 1, giving the same final layout
        // as the forward writer.
        override fun encode(writer: ReverseProtoWriter, `value`: Disclaimer) {
          writer.writeBytes(value.unknownFields)
          if (value.description_html != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.description_html)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // Three locals start empty. A repeated tag overwrites the earlier value, and tags other
        // than 1 to 3 go to unknownFields.
        override fun decode(reader: ProtoReader): Disclaimer {
          var title: String = ""
          var description: String = ""
          var description_html: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> description_html = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Disclaimer(
            title = title,
            description = description,
            description_html = description_html,
            unknownFields = unknownFields
          )
        }

        // None of the three strings is redacted; redaction here only drops unknown bytes.
        override fun redact(`value`: Disclaimer): Disclaimer = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Same fixed serialization id as the sibling messages.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message carried under tag 8 of the response, holding a title at tag 1 and a subtitle at
  // tag 2, each omitted when empty.
  class ErrorBanner(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val subtitle: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ErrorBanner, Nothing>(ADAPTER, unknownFields) {
    /**
     * Deprecated
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality needs matching title, subtitle and unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ErrorBanner) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      return true
    }

    /**
     * Result is (u * 37 + title hash) * 37 + subtitle hash, kept in the base class after the first
     * nonzero result.
     */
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

    /**
     * Lists the title and then the subtitle, both always present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      return result.joinToString(prefix = "ErrorBanner{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a fresh ErrorBanner; unnamed arguments keep this instance's values.
     */
    fun copy(
      title: String = this.title,
      subtitle: String = this.subtitle,
      unknownFields: ByteString = this.unknownFields,
    ): ErrorBanner = ErrorBanner(
      title = title,
      subtitle = subtitle,
      unknownFields = unknownFields,
    )

    /**
     * Looked up by name as ErrorBanner#ADAPTER from the outer annotation for tag 8.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ErrorBanner> = object : ProtoAdapter<ErrorBanner>(
        FieldEncoding.LENGTH_DELIMITED, 
        ErrorBanner::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse.ErrorBanner", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // Only non-empty title and subtitle are counted, plus the raw unknown bytes.
        override fun encodedSize(`value`: ErrorBanner): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
          return size
        }

        // Both fields are written in tag order before the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ErrorBanner) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          writer.writeBytes(value.unknownFields)
        }

        // Subtitle goes in before title because this writer builds the output back to front.
        override fun encode(writer: ReverseProtoWriter, `value`: ErrorBanner) {
          writer.writeBytes(value.unknownFields)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // A second title or subtitle on the wire replaces the first one read.
        override fun decode(reader: ProtoReader): ErrorBanner {
          var title: String = ""
          var subtitle: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> subtitle = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ErrorBanner(
            title = title,
            subtitle = subtitle,
            unknownFields = unknownFields
          )
        }

        // Drops the unknown bytes and keeps both strings.
        override fun redact(`value`: ErrorBanner): ErrorBanner = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization id for ErrorBanner.
      private const val serialVersionUID: Long = 0L
    }
  }

  // The top-level ADAPTER is what the Message base receives in the constructor, so it drives
  // encoding and decoding for every response instance. The nested adapters it calls are
  // initialised in their own companions, which are independent of this one.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRewardsDetailScreenResponse> = object :
        ProtoAdapter<GetRewardsDetailScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRewardsDetailScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // A nested message costs a key, a length varint and its own encodedSize whenever it is
      // non-null. So a Content with every field empty still costs 2 bytes (one key byte for tag 5
      // and a zero length), while a null content costs nothing. Tags 1 to 10 all fit in a one-byte
      // key.
      override fun encodedSize(`value`: GetRewardsDetailScreenResponse): Int {
        var size = value.unknownFields.size
        if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
        if (value.locked_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.locked_text)
        if (value.info_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.info_text)
        // The nested adapter's encodedSizeWithTag includes the length prefix, so the outer size
        // never adds it separately.
        if (value.content != null) size += Content.ADAPTER.encodedSizeWithTag(5, value.content)
        if (value.disclaimer != null) size += Disclaimer.ADAPTER.encodedSizeWithTag(6, value.disclaimer)
        if (value.call_to_action != null) size += CallToAction.ADAPTER.encodedSizeWithTag(7, value.call_to_action)
        if (value.error_banner != null) size += ErrorBanner.ADAPTER.encodedSizeWithTag(8, value.error_banner)
        if (value.help_deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.help_deeplink)
        if (value.help_screen_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.help_screen_name)
        return size
      }

      // Writes tags 1 to 10 in order and then the unknown bytes. A nested message is written
      // whenever it is non-null, even if it would encode to zero bytes, so a receiver still sees
      // it as present.
      override fun encode(writer: ProtoWriter, `value`: GetRewardsDetailScreenResponse) {
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        if (value.locked_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locked_text)
        if (value.info_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.info_text)
        if (value.content != null) Content.ADAPTER.encodeWithTag(writer, 5, value.content)
        if (value.disclaimer != null) Disclaimer.ADAPTER.encodeWithTag(writer, 6, value.disclaimer)
        if (value.call_to_action != null) CallToAction.ADAPTER.encodeWithTag(writer, 7,
            value.call_to_action)
        if (value.error_banner != null) ErrorBanner.ADAPTER.encodeWithTag(writer, 8,
            value.error_banner)
        if (value.help_deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.help_deeplink)
        if (value.help_screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.help_screen_name)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in exact reverse of the forward encode, from unknown bytes down to tag 1, so both
      // writers produce the same bytes. A field added later must go in the mirrored position in
      // both methods.
      override fun encode(writer: ReverseProtoWriter, `value`: GetRewardsDetailScreenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.help_screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.help_screen_name)
        if (value.help_deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.help_deeplink)
        if (value.error_banner != null) ErrorBanner.ADAPTER.encodeWithTag(writer, 8,
            value.error_banner)
        if (value.call_to_action != null) CallToAction.ADAPTER.encodeWithTag(writer, 7,
            value.call_to_action)
        if (value.disclaimer != null) Disclaimer.ADAPTER.encodeWithTag(writer, 6, value.disclaimer)
        if (value.content != null) Content.ADAPTER.encodeWithTag(writer, 5, value.content)
        if (value.info_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.info_text)
        if (value.locked_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locked_text)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
      }

      // Strings decode directly. Tags 5 to 8 are handed to the nested adapter, which reads one
      // length-delimited message. If such a tag occurs twice, the later object replaces the
      // earlier one instead of merging with it.
      override fun decode(reader: ProtoReader): GetRewardsDetailScreenResponse {
        var header_: String = ""
        var image_url: String = ""
        var locked_text: String = ""
        var info_text: String = ""
        var content: Content? = null
        var disclaimer: Disclaimer? = null
        var call_to_action: CallToAction? = null
        var error_banner: ErrorBanner? = null
        var help_deeplink: String = ""
        var help_screen_name: String = ""
        // forEachTag drives the loop until the message's bytes are used up and returns the unknown
        // tags it collected along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_ = ProtoAdapter.STRING.decode(reader)
            2 -> image_url = ProtoAdapter.STRING.decode(reader)
            3 -> locked_text = ProtoAdapter.STRING.decode(reader)
            4 -> info_text = ProtoAdapter.STRING.decode(reader)
            5 -> content = Content.ADAPTER.decode(reader)
            6 -> disclaimer = Disclaimer.ADAPTER.decode(reader)
            7 -> call_to_action = CallToAction.ADAPTER.decode(reader)
            8 -> error_banner = ErrorBanner.ADAPTER.decode(reader)
            9 -> help_deeplink = ProtoAdapter.STRING.decode(reader)
            10 -> help_screen_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Nested fields that never appeared stay null, and strings that never appeared stay empty.
        return GetRewardsDetailScreenResponse(
          header_ = header_,
          image_url = image_url,
          locked_text = locked_text,
          info_text = info_text,
          content = content,
          disclaimer = disclaimer,
          call_to_action = call_to_action,
          error_banner = error_banner,
          help_deeplink = help_deeplink,
          help_screen_name = help_screen_name,
          unknownFields = unknownFields
        )
      }

      // Calls each non-null nested message's redact and clears unknown bytes at both levels. Null
      // nested fields stay null, and the six top-level strings are kept because none is marked for
      // redaction.
      override fun redact(`value`: GetRewardsDetailScreenResponse): GetRewardsDetailScreenResponse =
          value.copy(
        content = value.content?.let(Content.ADAPTER::redact),
        disclaimer = value.disclaimer?.let(Disclaimer.ADAPTER::redact),
        call_to_action = value.call_to_action?.let(CallToAction.ADAPTER::redact),
        error_banner = value.error_banner?.let(ErrorBanner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization id for the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
