/*
 * Defines Content, a protocol-buffer message that holds at most one of nineteen alternative parts
 * in a oneof named type, plus two nested wrapper messages, Comments and Compliments, that carry
 * repeated lists. The parts include text, rows, bars, cards, buttons, images and an image URL.
 * Each class keeps its fields read-only, and its companion ADAPTER is the single path to and from
 * bytes: decode reads tags into local variables and builds the object through its constructor,
 * encode and encodedSize walk the same fields by tag, and redact rebuilds the object through copy.
 * Content's init check runs on every construction, so decoded and copied objects obey the same
 * at-most-one rule. Content's size and bytes depend on the adapters of every part type, including
 * Comments.ADAPTER and Compliments.ADAPTER.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.Banner
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSDivider
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import okio.ByteString

/**
 * Each constructor parameter is one case of the oneof named type, and all of them default to null.
 * Content() with no arguments is therefore a valid message with no case set, and it encodes to
 * nothing but its unknown fields. Tags 1 to 19 and schemaIndex 0 to 18 follow declaration order,
 * and the jsonName values give the camelCase names used in JSON.
 */
class Content(
    @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Text#ADAPTER", oneofName = "type", schemaIndex = 0)
    val text: Text? = null,
    @field:WireField(tag = 2, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow#ADAPTER", jsonName = "flexibleRow", oneofName = "type", schemaIndex = 1)
    val flexible_row: FlexibleRow? = null,
    @field:WireField(tag = 3, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ProgressBar#ADAPTER", jsonName = "progressBar", oneofName = "type", schemaIndex = 2)
    val progress_bar: ProgressBar? = null,
    @Deprecated(message = "rating_header is deprecated")
    @field:WireField(tag = 4, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RatingHeader#ADAPTER", jsonName = "ratingHeader", oneofName = "type", schemaIndex = 3)
    val rating_header: RatingHeader? = null,
    @field:WireField(tag = 5, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Card#ADAPTER", oneofName = "type", schemaIndex = 4)
    val card: Card? = null,
    @field:WireField(tag = 6, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content${'$'}Comments#ADAPTER", oneofName = "type", schemaIndex = 5)
    val comments: Comments? = null,
    @field:WireField(tag = 7, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content${'$'}Compliments#ADAPTER", oneofName = "type", schemaIndex = 6)
    val compliments: Compliments? = null,
    @field:WireField(tag = 8, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSDivider#ADAPTER", oneofName = "type", schemaIndex = 7)
    val divider: IDSDivider? = null,
    @field:WireField(tag = 9, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrderIssue#ADAPTER", jsonName = "orderIssue", oneofName = "type", schemaIndex = 8)
    val order_issue: OrderIssue? = null,
    @field:WireField(tag = 10, adapter = "instacart.fulfillment.public_apis.shared.design.v1.Banner#ADAPTER", oneofName = "type", schemaIndex = 9)
    val banner: Banner? = null,
    @field:WireField(tag = 11, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RatingRow#ADAPTER", jsonName = "ratingRow", oneofName = "type", schemaIndex = 10)
    val rating_row: RatingRow? = null,
    @field:WireField(tag = 12, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Header#ADAPTER", declaredName = "header", oneofName = "type", schemaIndex = 11)
    val header_: Header? = null,
    @field:WireField(tag = 13, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER", oneofName = "type", schemaIndex = 12)
    val button: IDSButton? = null,
    @field:WireField(tag = 14, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Lesson#ADAPTER", oneofName = "type", schemaIndex = 13)
    val lesson: Lesson? = null,
    @field:WireField(tag = 15, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Selectors#ADAPTER", oneofName = "type", schemaIndex = 14)
    val selectors: Selectors? = null,
    @field:WireField(tag = 16, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ProgressRow#ADAPTER", jsonName = "progressRow", oneofName = "type", schemaIndex = 15)
    val progress_row: ProgressRow? = null,
    @field:WireField(tag = 17, adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Lessons#ADAPTER", oneofName = "type", schemaIndex = 16)
    val lessons: Lessons? = null,
    @Deprecated(message = "image is deprecated")
    @field:WireField(tag = 18, adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER", oneofName = "type", schemaIndex = 17)
    val image: IDSImage? = null,
    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "imageUrl", oneofName = "type", schemaIndex = 18)
    val image_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Content, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are not null, and require throws
    // IllegalArgumentException with the text below when that count exceeds one. For example,
    // Content(text = t, card = c) fails here, while Content(text = t) and Content() pass. A count
    // of zero is allowed.
    require(countNonNull(text, flexible_row, progress_bar, rating_header, card, comments, compliments, divider, order_issue, banner, rating_row, header_, button, lesson, selectors, progress_row, lessons, image, image_url) <= 1) {
        "At most one of text, flexible_row, progress_bar, rating_header, card, comments, compliments, divider, order_issue, banner, rating_row, header_, button, lesson, selectors, progress_row, lessons, image, image_url may be non-null"
      }
  }

  // Wrapper message used as the comments case of Content under tag 6. Its three repeated lists are
  // independent: any mix of them, including all empty, is allowed, and an empty list encodes to no
  // bytes.
  class Comments(
    comments: List<Comment> = emptyList(),
    comment_cards: List<Card> = emptyList(),
    comments_list: List<instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Comments, Nothing>(ADAPTER, unknownFields) {
    /**
     * Still written and read under tag 1; the annotation only raises warnings for Kotlin callers.
     */
    @Deprecated(message = "comments is deprecated")
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Comment#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
    )
    /**
     * immutableCopyOf stores a read-only copy of the argument, so later changes to the caller's
     * list do not reach this message or its cached hash.
     */
    val comments: List<Comment> = immutableCopyOf("comments", comments)

    /**
     * Holds Card elements under tag 2; like comments it is deprecated but ADAPTER still encodes
     * and decodes it.
     */
    @Deprecated(message = "comment_cards is deprecated")
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Card#ADAPTER",
      jsonName = "commentCards",
      label = WireField.Label.REPEATED,
      schemaIndex = 1
    )
    val comment_cards: List<Card> = immutableCopyOf("comment_cards", comment_cards)

    /**
     * Uses the Comment type from the v2 package. Its full name keeps it apart from the v1 Comment
     * in this package, which is the type the comments field uses.
     */
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment#ADAPTER",
      jsonName = "commentsList",
      label = WireField.Label.REPEATED,
      schemaIndex = 2
    )
    val comments_list: List<instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment>
        = immutableCopyOf("comments_list", comments_list)

    /**
     * Always throws AssertionError, and its Nothing return type marks that it never returns; use
     * copy to derive a changed message.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new Comments from the current lists unless they are overridden. Passing an argument
     * replaces that whole list rather than appending to it, and the constructor copies the list
     * passed.
     */
    fun copy(
      comments: List<Comment> = this.comments,
      comment_cards: List<Card> = this.comment_cards,
      comments_list: List<instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment>
          = this.comments_list,
      unknownFields: ByteString = this.unknownFields,
    ): Comments = Comments(comments, comment_cards, comments_list, unknownFields)

    /**
     * Objects are equal only when both are Comments and the unknown fields and all three lists
     * match element by element in order. A message decoded with extra unknown tags is therefore
     * not equal to one built without them.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Comments) return false
      if (unknownFields != other.unknownFields) return false
      if (comments != other.comments) return false
      if (comment_cards != other.comment_cards) return false
      if (comments_list != other.comments_list) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // super.hashCode caches the value in the Message base class, where 0 means not yet computed.
      // Each step multiplies by 37 and adds the next part. If unknownFields hashed to 1 and the
      // three lists to 2, 3 and 4, the result would be ((1*37+2)*37+3)*37+4 = 53506. A result that
      // happens to be 0 is recomputed on every call.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + comments.hashCode()
        result = result * 37 + comment_cards.hashCode()
        result = result * 37 + comments_list.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-empty lists are printed, so an all-empty Comments prints as Comments{}, and unknown
     * fields never appear in the text.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (comments.isNotEmpty()) result += """comments=$comments"""
      if (comment_cards.isNotEmpty()) result += """comment_cards=$comment_cards"""
      if (comments_list.isNotEmpty()) result += """comments_list=$comments_list"""
      return result.joinToString(prefix = "Comments{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Comments> = object : ProtoAdapter<Comments>(
        FieldEncoding.LENGTH_DELIMITED, 
        Comments::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content.Comments",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
      ) {
        // Must agree byte for byte with both encode overrides. It starts from the raw length of
        // the unknown fields and adds each list's size. Each element of a repeated message field
        // costs one key byte, a length prefix and its body. Two comments with 10-byte bodies
        // therefore add (1 + 1 + 10) * 2 = 24 bytes, and an empty list adds 0.
        override fun encodedSize(value: Comments): Int {
          var size = value.unknownFields.size
          size += Comment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.comments)
          size += Card.ADAPTER.asRepeated().encodedSizeWithTag(2, value.comment_cards)
          size += instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment.ADAPTER.asRepeated().encodedSizeWithTag(3, value.comments_list)
          return size
        }

        // The forward writer emits fields in tag order 1, 2, 3 and appends the preserved unknown
        // fields last. Re-encoding a decoded message therefore keeps the bytes this adapter did
        // not recognise.
        override fun encode(writer: ProtoWriter, value: Comments) {
          Comment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments)
          Card.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.comment_cards)
          instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.comments_list)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
        // order: unknown fields first and tag 1 last. The final byte layout matches the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: Comments) {
          writer.writeBytes(value.unknownFields)
          instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.comments_list)
          Card.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.comment_cards)
          Comment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.comments)
        }

        override fun decode(reader: ProtoReader): Comments {
          val comments = mutableListOf<Comment>()
          val comment_cards = mutableListOf<Card>()
          val comments_list = mutableListOf<instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment>()
          // forEachTag loops over every field key until the message ends, and it returns the bytes
          // of the fields passed to readUnknownField. Each occurrence of tag 1, 2 or 3 appends one
          // decoded element. Elements keep their wire order even when different tags are
          // interleaved.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> comments.add(Comment.ADAPTER.decode(reader))
              2 -> comment_cards.add(Card.ADAPTER.decode(reader))
              3 -> comments_list.add(instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The constructor turns the mutable working lists into read-only copies.
          return Comments(
            comments = comments,
            comment_cards = comment_cards,
            comments_list = comments_list,
            unknownFields = unknownFields
          )
        }

        // Each element is redacted by its own adapter, and the unknown fields are dropped because
        // their contents cannot be inspected. List lengths and order stay the same.
        override fun redact(value: Comments): Comments = value.copy(
          comments = value.comments.redactElements(Comment.ADAPTER),
          comment_cards = value.comment_cards.redactElements(Card.ADAPTER),
          comments_list = value.comments_list.redactElements(instacart.fulfillment.public_apis.shopper_metrics.shared.v2.Comment.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Wrapper used as the compliments case of Content under tag 7. It holds a single repeated list
  // and follows the same rules as Comments for copying, equality, hashing and encoding.
  class Compliments(
    compliments: List<Compliment> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Compliments, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Compliment#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
    )
    val compliments: List<Compliment> = immutableCopyOf("compliments", compliments)

    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Passing compliments replaces the whole list; with no arguments the result is an equal but
     * separate object.
     */
    fun copy(compliments: List<Compliment> = this.compliments,
        unknownFields: ByteString = this.unknownFields): Compliments =
        Compliments(compliments, unknownFields)

    /**
     * Objects are equal only when the unknown fields match and the lists hold equal elements in
     * the same order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Compliments) return false
      if (unknownFields != other.unknownFields) return false
      if (compliments != other.compliments) return false
      return true
    }

    /**
     * Uses the same cached hash as Comments, built over two parts. With unknownFields hashing to 1
     * and the list to 5, the value is 1*37+5 = 42.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + compliments.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints Compliments{} when the list is empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (compliments.isNotEmpty()) result += """compliments=$compliments"""
      return result.joinToString(prefix = "Compliments{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Compliments> = object : ProtoAdapter<Compliments>(
        FieldEncoding.LENGTH_DELIMITED, 
        Compliments::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content.Compliments",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
      ) {
        // The size is the unknown field bytes plus, for each compliment, a key byte, a length
        // prefix and the body; an empty list adds nothing.
        override fun encodedSize(value: Compliments): Int {
          var size = value.unknownFields.size
          size += Compliment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.compliments)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Compliments) {
          Compliment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.compliments)
          writer.writeBytes(value.unknownFields)
        }

        // Runs in reverse of the forward encode, so the back-to-front buffer ends up with the list
        // before the unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: Compliments) {
          writer.writeBytes(value.unknownFields)
          Compliment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.compliments)
        }

        // Any tag other than 1 is kept as an unknown field instead of causing a failure, so input
        // carrying fields this class does not declare still decodes.
        override fun decode(reader: ProtoReader): Compliments {
          val compliments = mutableListOf<Compliment>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> compliments.add(Compliment.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Compliments(
            compliments = compliments,
            unknownFields = unknownFields
          )
        }

        // Each compliment is redacted and the unknown fields are cleared; the list keeps its size.
        override fun redact(value: Compliments): Compliments = value.copy(
          compliments = value.compliments.redactElements(Compliment.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Always throws AssertionError; derive changed instances with copy.
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // The defaults keep every current value, so setting one case while another is already set makes
  // the init check throw. For example, with card set, copy(text = t) fails, while copy(text = t,
  // card = null) switches the case. Unknown fields carry over unless they are replaced.
  fun copy(
    text: Text? = this.text,
    flexible_row: FlexibleRow? = this.flexible_row,
    progress_bar: ProgressBar? = this.progress_bar,
    rating_header: RatingHeader? = this.rating_header,
    card: Card? = this.card,
    comments: Comments? = this.comments,
    compliments: Compliments? = this.compliments,
    divider: IDSDivider? = this.divider,
    order_issue: OrderIssue? = this.order_issue,
    banner: Banner? = this.banner,
    rating_row: RatingRow? = this.rating_row,
    header_: Header? = this.header_,
    button: IDSButton? = this.button,
    lesson: Lesson? = this.lesson,
    selectors: Selectors? = this.selectors,
    progress_row: ProgressRow? = this.progress_row,
    lessons: Lessons? = this.lessons,
    image: IDSImage? = this.image,
    image_url: String? = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): Content = Content(text, flexible_row, progress_bar, rating_header, card, comments, compliments, divider, order_issue, banner, rating_row, header_, button, lesson, selectors, progress_row, lessons, image, image_url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Content) return false
    // Unknown fields are compared first, then each case in tag order. Because at most one case is
    // set, two objects holding different cases differ in both of those fields and are never equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (flexible_row != other.flexible_row) return false
    if (progress_bar != other.progress_bar) return false
    if (rating_header != other.rating_header) return false
    if (card != other.card) return false
    if (comments != other.comments) return false
    if (compliments != other.compliments) return false
    if (divider != other.divider) return false
    if (order_issue != other.order_issue) return false
    if (banner != other.banner) return false
    if (rating_row != other.rating_row) return false
    if (header_ != other.header_) return false
    if (button != other.button) return false
    if (lesson != other.lesson) return false
    if (selectors != other.selectors) return false
    if (progress_row != other.progress_row) return false
    if (lessons != other.lessons) return false
    if (image != other.image) return false
    if (image_url != other.image_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The value is cached in the base class as in the nested types, and a null case adds 0. With
    // unknownFields hashing to 1 and only text set with hash 2, the running value is 1*37+2 = 39.
    // It is then multiplied by 37 eighteen more times, wrapping around in Int arithmetic.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (flexible_row?.hashCode() ?: 0)
      result = result * 37 + (progress_bar?.hashCode() ?: 0)
      result = result * 37 + (rating_header?.hashCode() ?: 0)
      result = result * 37 + (card?.hashCode() ?: 0)
      result = result * 37 + (comments?.hashCode() ?: 0)
      result = result * 37 + (compliments?.hashCode() ?: 0)
      result = result * 37 + (divider?.hashCode() ?: 0)
      result = result * 37 + (order_issue?.hashCode() ?: 0)
      result = result * 37 + (banner?.hashCode() ?: 0)
      result = result * 37 + (rating_row?.hashCode() ?: 0)
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (button?.hashCode() ?: 0)
      result = result * 37 + (lesson?.hashCode() ?: 0)
      result = result * 37 + (selectors?.hashCode() ?: 0)
      result = result * 37 + (progress_row?.hashCode() ?: 0)
      result = result * 37 + (lessons?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only the set case is printed, so the text has at most one entry, or reads Content{} when no
  // case is set.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text != null) result += """text=$text"""
    if (flexible_row != null) result += """flexible_row=$flexible_row"""
    if (progress_bar != null) result += """progress_bar=$progress_bar"""
    if (rating_header != null) result += """rating_header=$rating_header"""
    if (card != null) result += """card=$card"""
    if (comments != null) result += """comments=$comments"""
    if (compliments != null) result += """compliments=$compliments"""
    if (divider != null) result += """divider=$divider"""
    if (order_issue != null) result += """order_issue=$order_issue"""
    if (banner != null) result += """banner=$banner"""
    if (rating_row != null) result += """rating_row=$rating_row"""
    if (header_ != null) result += """header_=$header_"""
    if (button != null) result += """button=$button"""
    if (lesson != null) result += """lesson=$lesson"""
    if (selectors != null) result += """selectors=$selectors"""
    if (progress_row != null) result += """progress_row=$progress_row"""
    if (lessons != null) result += """lessons=$lessons"""
    if (image != null) result += """image=$image"""
    // image_url is the only plain string field, so it goes through sanitize before joining; the
    // other parts supply their own toString.
    if (image_url != null) result += """image_url=${sanitize(image_url)}"""
    return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
  }

  // Single adapter for reading and writing Content; the nested wrappers have separate adapters
  // reached through Comments.ADAPTER and Compliments.ADAPTER.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
      FieldEncoding.LENGTH_DELIMITED, 
      Content::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // For each case, encodedSizeWithTag counts the key, the length prefix and the body, and a
      // null case counts 0. The total is the unknown bytes plus at most one part. Keys for tags 1
      // to 15 take one byte, and keys for tags 16 to 19 take two. For tag 19, the length-delimited
      // key is 19*8+2 = 154, which exceeds 127 and needs a second varint byte.
      override fun encodedSize(value: Content): Int {
        var size = value.unknownFields.size
        size += Text.ADAPTER.encodedSizeWithTag(1, value.text)
        size += FlexibleRow.ADAPTER.encodedSizeWithTag(2, value.flexible_row)
        size += ProgressBar.ADAPTER.encodedSizeWithTag(3, value.progress_bar)
        size += RatingHeader.ADAPTER.encodedSizeWithTag(4, value.rating_header)
        size += Card.ADAPTER.encodedSizeWithTag(5, value.card)
        size += Comments.ADAPTER.encodedSizeWithTag(6, value.comments)
        size += Compliments.ADAPTER.encodedSizeWithTag(7, value.compliments)
        size += IDSDivider.ADAPTER.encodedSizeWithTag(8, value.divider)
        size += OrderIssue.ADAPTER.encodedSizeWithTag(9, value.order_issue)
        size += Banner.ADAPTER.encodedSizeWithTag(10, value.banner)
        size += RatingRow.ADAPTER.encodedSizeWithTag(11, value.rating_row)
        size += Header.ADAPTER.encodedSizeWithTag(12, value.header_)
        size += IDSButton.ADAPTER.encodedSizeWithTag(13, value.button)
        size += Lesson.ADAPTER.encodedSizeWithTag(14, value.lesson)
        size += Selectors.ADAPTER.encodedSizeWithTag(15, value.selectors)
        size += ProgressRow.ADAPTER.encodedSizeWithTag(16, value.progress_row)
        size += Lessons.ADAPTER.encodedSizeWithTag(17, value.lessons)
        size += IDSImage.ADAPTER.encodedSizeWithTag(18, value.image)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.image_url)
        return size
      }

      // Writes the cases in tag order, and null cases write nothing. At most one part is emitted,
      // followed by the preserved unknown fields.
      override fun encode(writer: ProtoWriter, value: Content) {
        Text.ADAPTER.encodeWithTag(writer, 1, value.text)
        FlexibleRow.ADAPTER.encodeWithTag(writer, 2, value.flexible_row)
        ProgressBar.ADAPTER.encodeWithTag(writer, 3, value.progress_bar)
        RatingHeader.ADAPTER.encodeWithTag(writer, 4, value.rating_header)
        Card.ADAPTER.encodeWithTag(writer, 5, value.card)
        Comments.ADAPTER.encodeWithTag(writer, 6, value.comments)
        Compliments.ADAPTER.encodeWithTag(writer, 7, value.compliments)
        IDSDivider.ADAPTER.encodeWithTag(writer, 8, value.divider)
        OrderIssue.ADAPTER.encodeWithTag(writer, 9, value.order_issue)
        Banner.ADAPTER.encodeWithTag(writer, 10, value.banner)
        RatingRow.ADAPTER.encodeWithTag(writer, 11, value.rating_row)
        Header.ADAPTER.encodeWithTag(writer, 12, value.header_)
        IDSButton.ADAPTER.encodeWithTag(writer, 13, value.button)
        Lesson.ADAPTER.encodeWithTag(writer, 14, value.lesson)
        Selectors.ADAPTER.encodeWithTag(writer, 15, value.selectors)
        ProgressRow.ADAPTER.encodeWithTag(writer, 16, value.progress_row)
        Lessons.ADAPTER.encodeWithTag(writer, 17, value.lessons)
        IDSImage.ADAPTER.encodeWithTag(writer, 18, value.image)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode step for step in reverse, so the back-to-front writer produces
      // identical bytes.
      override fun encode(writer: ReverseProtoWriter, value: Content) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.image_url)
        IDSImage.ADAPTER.encodeWithTag(writer, 18, value.image)
        Lessons.ADAPTER.encodeWithTag(writer, 17, value.lessons)
        ProgressRow.ADAPTER.encodeWithTag(writer, 16, value.progress_row)
        Selectors.ADAPTER.encodeWithTag(writer, 15, value.selectors)
        Lesson.ADAPTER.encodeWithTag(writer, 14, value.lesson)
        IDSButton.ADAPTER.encodeWithTag(writer, 13, value.button)
        Header.ADAPTER.encodeWithTag(writer, 12, value.header_)
        RatingRow.ADAPTER.encodeWithTag(writer, 11, value.rating_row)
        Banner.ADAPTER.encodeWithTag(writer, 10, value.banner)
        OrderIssue.ADAPTER.encodeWithTag(writer, 9, value.order_issue)
        IDSDivider.ADAPTER.encodeWithTag(writer, 8, value.divider)
        Compliments.ADAPTER.encodeWithTag(writer, 7, value.compliments)
        Comments.ADAPTER.encodeWithTag(writer, 6, value.comments)
        Card.ADAPTER.encodeWithTag(writer, 5, value.card)
        RatingHeader.ADAPTER.encodeWithTag(writer, 4, value.rating_header)
        ProgressBar.ADAPTER.encodeWithTag(writer, 3, value.progress_bar)
        FlexibleRow.ADAPTER.encodeWithTag(writer, 2, value.flexible_row)
        Text.ADAPTER.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Content {
        var text: Text? = null
        var flexible_row: FlexibleRow? = null
        var progress_bar: ProgressBar? = null
        var rating_header: RatingHeader? = null
        var card: Card? = null
        var comments: Comments? = null
        var compliments: Compliments? = null
        var divider: IDSDivider? = null
        var order_issue: OrderIssue? = null
        var banner: Banner? = null
        var rating_row: RatingRow? = null
        var header_: Header? = null
        var button: IDSButton? = null
        var lesson: Lesson? = null
        var selectors: Selectors? = null
        var progress_row: ProgressRow? = null
        var lessons: Lessons? = null
        var image: IDSImage? = null
        var image_url: String? = null
        // Each case starts as null and is set when its tag is read. If the input carries two
        // different case tags, both variables end up non-null and the constructor's check throws
        // IllegalArgumentException. If the same tag appears twice, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = Text.ADAPTER.decode(reader)
            2 -> flexible_row = FlexibleRow.ADAPTER.decode(reader)
            3 -> progress_bar = ProgressBar.ADAPTER.decode(reader)
            4 -> rating_header = RatingHeader.ADAPTER.decode(reader)
            5 -> card = Card.ADAPTER.decode(reader)
            6 -> comments = Comments.ADAPTER.decode(reader)
            7 -> compliments = Compliments.ADAPTER.decode(reader)
            8 -> divider = IDSDivider.ADAPTER.decode(reader)
            9 -> order_issue = OrderIssue.ADAPTER.decode(reader)
            10 -> banner = Banner.ADAPTER.decode(reader)
            11 -> rating_row = RatingRow.ADAPTER.decode(reader)
            12 -> header_ = Header.ADAPTER.decode(reader)
            13 -> button = IDSButton.ADAPTER.decode(reader)
            14 -> lesson = Lesson.ADAPTER.decode(reader)
            15 -> selectors = Selectors.ADAPTER.decode(reader)
            16 -> progress_row = ProgressRow.ADAPTER.decode(reader)
            17 -> lessons = Lessons.ADAPTER.decode(reader)
            18 -> image = IDSImage.ADAPTER.decode(reader)
            // Tag 19 is read as a UTF-8 string by ProtoAdapter.STRING.
            19 -> image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This construction is where the at-most-one rule is enforced for decoded input.
        return Content(
          text = text,
          flexible_row = flexible_row,
          progress_bar = progress_bar,
          rating_header = rating_header,
          card = card,
          comments = comments,
          compliments = compliments,
          divider = divider,
          order_issue = order_issue,
          banner = banner,
          rating_row = rating_row,
          header_ = header_,
          button = button,
          lesson = lesson,
          selectors = selectors,
          progress_row = progress_row,
          lessons = lessons,
          image = image,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Each set part is replaced by its adapter's redacted form, and the unknown fields are
      // cleared. Null cases stay null, so redaction cannot set a second case.
      override fun redact(value: Content): Content = value.copy(
        text = value.text?.let(Text.ADAPTER::redact),
        flexible_row = value.flexible_row?.let(FlexibleRow.ADAPTER::redact),
        progress_bar = value.progress_bar?.let(ProgressBar.ADAPTER::redact),
        rating_header = value.rating_header?.let(RatingHeader.ADAPTER::redact),
        card = value.card?.let(Card.ADAPTER::redact),
        comments = value.comments?.let(Comments.ADAPTER::redact),
        compliments = value.compliments?.let(Compliments.ADAPTER::redact),
        divider = value.divider?.let(IDSDivider.ADAPTER::redact),
        order_issue = value.order_issue?.let(OrderIssue.ADAPTER::redact),
        banner = value.banner?.let(Banner.ADAPTER::redact),
        rating_row = value.rating_row?.let(RatingRow.ADAPTER::redact),
        header_ = value.header_?.let(Header.ADAPTER::redact),
        button = value.button?.let(IDSButton.ADAPTER::redact),
        lesson = value.lesson?.let(Lesson.ADAPTER::redact),
        selectors = value.selectors?.let(Selectors.ADAPTER::redact),
        progress_row = value.progress_row?.let(ProgressRow.ADAPTER::redact),
        lessons = value.lessons?.let(Lessons.ADAPTER::redact),
        image = value.image?.let(IDSImage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
