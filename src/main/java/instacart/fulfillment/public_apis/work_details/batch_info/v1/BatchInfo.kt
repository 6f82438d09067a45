/*
 * Defines an immutable proto3 message tree, built on the Wire runtime and Okio's ByteString, that
 * describes a batch: a title, an optional menu entry, and content made of sections of items.
 * BatchInfo holds a Content that wraps Sections. Each Section has an optional Header and a list of
 * Item values. Each Item carries at most one of BulletPoints, a CompositeText, a Detail or an
 * OrderItems group, and each OrderItem lists OrderItem.Content entries that hold either a Detail
 * or an ExpandableContent. Every type pairs a value class with a companion ADAPTER that computes
 * the encoded size, writes through a forward ProtoWriter or a ReverseProtoWriter, decodes from a
 * ProtoReader and builds a redacted copy, calling the nested adapters down the same tree.
 * Unrecognized tags met while decoding are kept as raw bytes and written back after the known
 * fields, so a decode followed by an encode carries them through.
 */
package instacart.fulfillment.public_apis.work_details.batch_info.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Root message. Its three fields use proto3 identity omission: an empty title, a null menu_item or
 * a null content is left out of the encoding and comes back as that same default on decode. A
 * default-built BatchInfo with no unknown bytes therefore encodes to zero bytes. The adapter
 * strings in the WireField annotations name the adapters the Wire runtime looks up reflectively
 * for each field.
 */
class BatchInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}MenuItem#ADAPTER",
    jsonName = "menuItem",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val menu_item: BatchInfo.MenuItem? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Content#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val content: BatchInfo.Content? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Menu entry that pairs an optional icon with a deeplink string. Both fields use identity
   * omission, so a null icon or an empty deeplink is never written and decodes back as null or
   * empty.
   */
  class MenuItem(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val icon: IDSIcon? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val deeplink: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MenuItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so no caller can obtain a builder here; new values come from
     * the constructor or from copy. The Nothing return type tells the compiler that a call never
     * returns normally.
     */
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The preserved unknown bytes are compared before any field, so two MenuItems with equal icon
     * and deeplink but different unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MenuItem) return false
      if (unknownFields != other.unknownFields) return false
      return icon == other.icon && deeplink == other.deeplink
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * result that really is 0 is recomputed on every call. The cache stays valid because every
     * field is a val set in the constructor. Each step multiplies the running value by 37 and adds
     * the next field's hash; a null icon adds 0 through Kotlin's null-safe hashCode.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + icon.hashCode()
        result = result * 37 + deeplink.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * A null icon is left out of the text, but deeplink is always printed, even when empty, after
     * it passes through the library's sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      icon?.let { result += """icon=$it""" }
      result += """deeplink=${sanitize(deeplink)}"""
      return result.joinToString(prefix = "MenuItem{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new MenuItem with any subset of fields replaced; arguments that are left out keep
     * this instance's values, including its unknown bytes.
     */
    fun copy(icon: IDSIcon? = this.icon, deeplink: String = this.deeplink, unknownFields: ByteString
        = this.unknownFields): MenuItem = MenuItem(icon, deeplink, unknownFields)

    companion object {
      // @JvmField exposes ADAPTER to Java as a static field. The adapter is length-delimited, so a
      // parent that embeds a MenuItem writes a length prefix in front of the bytes produced here.
      // The PROTO_3 argument selects proto3 semantics, and the last argument names the schema file
      // the type belongs to.
      @JvmField
      val ADAPTER: ProtoAdapter<MenuItem> = object : ProtoAdapter<MenuItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        MenuItem::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.MenuItem", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // The size is the sum of the unknown bytes and, for each present field, its tag, length
        // prefix and payload. Example: no icon and deeplink "ab" give 0 + 1 tag byte ((2 shl 3) or
        // 2 = 18) + 1 length byte + 2 = 4 bytes.
        override fun encodedSize(value: MenuItem): Int {
          var size = value.unknownFields.size
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
          if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
          return size
        }

        // Writes the fields in ascending tag order and appends the unknown bytes last. The
        // presence tests here must stay the same as in encodedSize, because a parent writes the
        // size computed there as this message's length prefix; if the two disagreed, the stream
        // would not parse.
        override fun encode(writer: ProtoWriter, value: MenuItem) {
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end, so the steps run in the opposite
        // order: unknown bytes first, then tag 2, then tag 1. The finished bytes have the same
        // layout as the forward encode. Because a nested body is already written when its length
        // is needed, this path needs no separate size pass.
        override fun encode(writer: ReverseProtoWriter, value: MenuItem) {
          writer.writeBytes(value.unknownFields)
          if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        }

        // Starts every field at its proto3 default and overwrites a field each time its tag
        // appears, so when a tag repeats the later value wins. Any other tag goes to
        // readUnknownField, and forEachTag returns the bytes gathered that way for the new
        // MenuItem to keep.
        override fun decode(reader: ProtoReader): MenuItem {
          var icon: IDSIcon? = null
          var deeplink: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> icon = IDSIcon.ADAPTER.decode(reader)
              2 -> deeplink = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MenuItem(
            icon = icon,
            deeplink = deeplink,
            unknownFields = unknownFields
          )
        }

        // Redaction passes the icon through its own adapter, keeps deeplink unchanged and replaces
        // the unknown bytes with EMPTY, so bytes of unrecognized fields never survive redaction.
        override fun redact(value: MenuItem): MenuItem = value.copy(
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixes the Java serialization version of this class at 0.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds an ordered list of composite texts under tag 1. The list order is kept through encode
   * and decode.
   */
  class BulletPoints(
    texts: List<CompositeText> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BulletPoints, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field annotation sits on this body property because the constructor parameter texts is
     * not itself a property.
     */
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
    )
    /**
     * The stored value comes from the library helper immutableCopyOf, which receives the field
     * name, and it is exposed only as a read-only List.
     */
    val texts: List<CompositeText> = immutableCopyOf("texts", texts)

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality is ordered and element by element, so bullet lists [a, b] and [b, a] are
     * different messages.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BulletPoints) return false
      if (unknownFields != other.unknownFields) return false
      return texts == other.texts
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + texts.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty list prints nothing, so a default BulletPoints prints as BulletPoints{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (texts.isNotEmpty()) result += """texts=$texts"""
      return result.joinToString(prefix = "BulletPoints{", separator = ", ", postfix = "}")
    }

    /**
     * To add one bullet, pass a new list, for example copy(texts = texts + t); the stored list
     * itself is read-only.
     */
    fun copy(texts: List<CompositeText> = this.texts, unknownFields: ByteString = this.unknownFields):
        BulletPoints = BulletPoints(texts, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BulletPoints> = object : ProtoAdapter<BulletPoints>(
        FieldEncoding.LENGTH_DELIMITED, 
        BulletPoints::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.BulletPoints", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // A repeated message field writes each element as its own tag, length and body, so the
        // size is the sum over the elements and an empty list adds 0. Example: two texts whose
        // bodies take 3 and 5 bytes cost (1 + 1 + 3) + (1 + 1 + 5) = 12 bytes.
        override fun encodedSize(value: BulletPoints): Int {
          var size = value.unknownFields.size
          size += CompositeText.ADAPTER.asRepeated().encodedSizeWithTag(1, value.texts)
          return size
        }

        // No emptiness test is needed, because the repeated adapter writes nothing for an empty
        // list.
        override fun encode(writer: ProtoWriter, value: BulletPoints) {
          CompositeText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes go in first because the reverse writer prepends; in the finished output
        // they follow the text records.
        override fun encode(writer: ReverseProtoWriter, value: BulletPoints) {
          writer.writeBytes(value.unknownFields)
          CompositeText.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.texts)
        }

        // Each tag-1 record is decoded and appended in arrival order, so the list keeps the order
        // on the wire even when other tags appear between its records.
        override fun decode(reader: ProtoReader): BulletPoints {
          var texts = mutableListOf<CompositeText>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> texts.add(CompositeText.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return BulletPoints(
            texts = texts,
            unknownFields = unknownFields
          )
        }

        // redactElements passes every element through CompositeText's adapter, keeping the list
        // length and order, and the unknown bytes are dropped.
        override fun redact(value: BulletPoints): BulletPoints = value.copy(
          texts =
              value.texts.redactElements(CompositeText.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wrapper whose only field, sections, is declared in a oneof named type. With a single member
   * there is no at-most-one check here, unlike Item and OrderItem.Content.
   */
  class Content(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Sections#ADAPTER",
      oneofName = "type",
      schemaIndex = 0
    )
    val sections: BatchInfo.Sections? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Content, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Content) return false
      if (unknownFields != other.unknownFields) return false
      return sections == other.sections
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + sections.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      sections?.let { result += """sections=$it""" }
      return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
    }

    fun copy(sections: BatchInfo.Sections? = this.sections, unknownFields: ByteString = this.unknownFields):
        Content = Content(sections, unknownFields)

    companion object {
      // The adapter is length-delimited like the others, so BatchInfo embeds a Content as tag 3
      // followed by a length and this body.
      @JvmField
      val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
        FieldEncoding.LENGTH_DELIMITED, 
        Content::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.Content", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // A oneof member is not subject to identity omission, so there is no null test. The
        // adapter's encodedSizeWithTag gives 0 for a null value, and a present but empty Sections
        // still costs its tag byte and a zero length, 2 bytes, so that presence survives a round
        // trip.
        override fun encodedSize(value: Content): Int {
          var size = value.unknownFields.size
          size += BatchInfo.Sections.ADAPTER.encodedSizeWithTag(1, value.sections)
          return size
        }

        // encodeWithTag writes nothing for a null sections, which matches the zero size counted
        // above.
        override fun encode(writer: ProtoWriter, value: Content) {
          BatchInfo.Sections.ADAPTER.encodeWithTag(writer, 1, value.sections)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Content) {
          writer.writeBytes(value.unknownFields)
          BatchInfo.Sections.ADAPTER.encodeWithTag(writer, 1, value.sections)
        }

        // A tag-1 record produces a non-null sections even when its body is empty, so a decoded
        // Content can tell present-but-empty apart from absent.
        override fun decode(reader: ProtoReader): Content {
          var sections: BatchInfo.Sections? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> sections = BatchInfo.Sections.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Content(
            sections = sections,
            unknownFields = unknownFields
          )
        }

        // A null sections stays null because of the ?.let; a present one is redacted down through
        // Section and Item.
        override fun redact(value: Content): Content = value.copy(
          sections = value.sections?.let(BatchInfo.Sections.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Groups a header string with a list of OrderItem entries. declaredName records header as the
   * schema field name for the Kotlin property header_.
   */
  class OrderItems(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "header",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val header_: String = "",
    order_items: List<BatchInfo.OrderItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OrderItems, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}OrderItem#ADAPTER",
      jsonName = "orderItems",
      label = WireField.Label.REPEATED,
      schemaIndex = 1
    )
    /**
     * The repeated order_items field is kept as a body property built through immutableCopyOf from
     * the constructor argument.
     */
    val order_items: List<BatchInfo.OrderItem> = immutableCopyOf("order_items", order_items)

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OrderItems) return false
      if (unknownFields != other.unknownFields) return false
      // Both the header text and the full ordered item list must match for two groups to be equal.
      return header_ == other.header_ && order_items == other.order_items
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + header_.hashCode()
        result = result * 37 + order_items.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * header_ is always printed, even when empty, while order_items appears only when the list is
     * non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """header_=${sanitize(header_)}"""
      if (order_items.isNotEmpty()) result += """order_items=$order_items"""
      return result.joinToString(prefix = "OrderItems{", separator = ", ", postfix = "}")
    }

    /**
     * The copy parameter names match the properties, so a call such as copy(header_ = "x") keeps
     * the existing items.
     */
    fun copy(
      header_: String = this.header_,
      order_items: List<BatchInfo.OrderItem> = this.order_items,
      unknownFields: ByteString = this.unknownFields
    ): OrderItems = OrderItems(header_, order_items, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OrderItems> = object : ProtoAdapter<OrderItems>(
        FieldEncoding.LENGTH_DELIMITED, 
        OrderItems::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.OrderItems", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // Example: header "Hi" and no items give 1 + 1 + 2 = 4 bytes. Adding one item whose body
        // takes 10 bytes adds 1 tag byte (18) + 1 length byte + 10, for 16 bytes in all.
        override fun encodedSize(value: OrderItems): Int {
          var size = value.unknownFields.size
          if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
          size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.order_items)
          return size
        }

        override fun encode(writer: ProtoWriter, value: OrderItems) {
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
          OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.order_items)
          writer.writeBytes(value.unknownFields)
        }

        // Items are written before the header here so that, read forward, the header record comes
        // first, as in the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: OrderItems) {
          writer.writeBytes(value.unknownFields)
          OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.order_items)
          if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        }

        // header_ takes the last tag-1 value seen, and every tag-2 record is decoded and appended
        // in order.
        override fun decode(reader: ProtoReader): OrderItems {
          var header_: String = ""
          var order_items = mutableListOf<OrderItem>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> header_ = ProtoAdapter.STRING.decode(reader)
              2 -> order_items.add(OrderItem.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return OrderItems(
            header_ = header_,
            order_items = order_items,
            unknownFields = unknownFields
          )
        }

        // header_ is kept unchanged, each order item is redacted through OrderItem's adapter, and
        // the unknown bytes are cleared.
        override fun redact(value: OrderItems): OrderItems = value.copy(
          order_items =
              value.order_items.redactElements(OrderItem.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A row made of an optional icon and two optional texts, label and label2. Each field is omitted
   * from the encoding when null.
   */
  class Detail(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val icon: IDSIcon? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val label: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val label2: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Detail, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Detail) return false
      if (unknownFields != other.unknownFields) return false
      // The three fields are compared with == on the nullable values, so two nulls count as equal.
      return icon == other.icon && label == other.label && label2 == other.label2
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + icon.hashCode()
        result = result * 37 + label.hashCode()
        result = result * 37 + label2.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * All three fields are optional, so a Detail with none set prints as Detail{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      icon?.let { result += """icon=$it""" }
      label?.let { result += """label=$it""" }
      label2?.let { result += """label2=$it""" }
      return result.joinToString(prefix = "Detail{", separator = ", ", postfix = "}")
    }

    fun copy(
      icon: IDSIcon? = this.icon,
      label: IDSText? = this.label,
      label2: IDSText? = this.label2,
      unknownFields: ByteString = this.unknownFields
    ): Detail = Detail(icon, label, label2, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Detail> = object : ProtoAdapter<Detail>(
        FieldEncoding.LENGTH_DELIMITED, 
        Detail::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.Detail", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // Each field is counted only when non-null. Example: with only label set and a 6-byte
        // body, the size is 1 tag byte (18) + 1 length byte + 6 = 8 bytes.
        override fun encodedSize(value: Detail): Int {
          var size = value.unknownFields.size
          if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
          if (value.label != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.label)
          if (value.label2 != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.label2)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Detail) {
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          if (value.label != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.label)
          if (value.label2 != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.label2)
          writer.writeBytes(value.unknownFields)
        }

        // Written as label2, then label, then icon, so the finished bytes read in tag order 1, 2,
        // 3.
        override fun encode(writer: ReverseProtoWriter, value: Detail) {
          writer.writeBytes(value.unknownFields)
          if (value.label2 != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.label2)
          if (value.label != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.label)
          if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        }

        // Each tag overwrites its variable, so a repeated label keeps only the last one.
        override fun decode(reader: ProtoReader): Detail {
          var icon: IDSIcon? = null
          var label: IDSText? = null
          var label2: IDSText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> icon = IDSIcon.ADAPTER.decode(reader)
              2 -> label = IDSText.ADAPTER.decode(reader)
              3 -> label2 = IDSText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Detail(
            icon = icon,
            label = label,
            label2 = label2,
            unknownFields = unknownFields
          )
        }

        // The three nested values are redacted by their own adapters, and nulls stay null because
        // of the ?.let calls.
        override fun redact(value: Detail): Detail = value.copy(
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          label = value.label?.let(IDSText.ADAPTER::redact),
          label2 = value.label2?.let(IDSText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Pairs a plain label string with an optional composite text. The label is omitted when empty
   * and the text when null.
   */
  class ExpandableContent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val label: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val text: CompositeText? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ExpandableContent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExpandableContent) return false
      if (unknownFields != other.unknownFields) return false
      return label == other.label && text == other.text
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + label.hashCode()
        result = result * 37 + text.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * label is always printed through sanitize, while text appears only when it is set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """label=${sanitize(label)}"""
      text?.let { result += """text=$it""" }
      return result.joinToString(prefix = "ExpandableContent{", separator = ", ", postfix = "}")
    }

    fun copy(
      label: String = this.label,
      text: CompositeText? = this.text,
      unknownFields: ByteString = this.unknownFields
    ): ExpandableContent = ExpandableContent(label, text, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ExpandableContent> = object : ProtoAdapter<ExpandableContent>(
        FieldEncoding.LENGTH_DELIMITED, 
        ExpandableContent::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.ExpandableContent", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // Example: label "More" (4 bytes) and no text give 1 + 1 + 4 = 6 bytes.
        override fun encodedSize(value: ExpandableContent): Int {
          var size = value.unknownFields.size
          if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
          if (value.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ExpandableContent) {
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
          writer.writeBytes(value.unknownFields)
        }

        // The text is written before the label so that, read forward, the label comes first.
        override fun encode(writer: ReverseProtoWriter, value: ExpandableContent) {
          writer.writeBytes(value.unknownFields)
          if (value.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        }

        // Any tag other than 1 or 2 is kept as unknown bytes, so a newer field is carried through
        // a decode and re-encode.
        override fun decode(reader: ProtoReader): ExpandableContent {
          var label: String = ""
          var text: CompositeText? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> label = ProtoAdapter.STRING.decode(reader)
              2 -> text = CompositeText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExpandableContent(
            label = label,
            text = text,
            unknownFields = unknownFields
          )
        }

        // Only the nested text is redacted; label is kept as it is, and the unknown bytes are
        // dropped.
        override fun redact(value: ExpandableContent): ExpandableContent = value.copy(
          text = value.text?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One order entry: an image URL string, an optional composite-text title, and a list of Content
   * entries under tag 3.
   */
  class OrderItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val image_url: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val title: CompositeText? = null,
    content: List<BatchInfo.OrderItem.Content> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}OrderItem${'$'}Content#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2
    )
    /**
     * The repeated content field lives in the body, built through immutableCopyOf with the name
     * used in the annotation.
     */
    val content: List<BatchInfo.OrderItem.Content> = immutableCopyOf("content", content)

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OrderItem) return false
      if (unknownFields != other.unknownFields) return false
      // Equality covers the URL, the title and the whole ordered content list, after the unknown
      // bytes have matched.
      return image_url == other.image_url && title == other.title && content == other.content
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + content.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * image_url is always printed, title only when set, and content only when the list is
     * non-empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """image_url=${sanitize(image_url)}"""
      title?.let { result += """title=$it""" }
      if (content.isNotEmpty()) result += """content=$content"""
      return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
    }

    /**
     * Inside this class, the type Content in copy and in the constructor means OrderItem.Content,
     * not BatchInfo.Content.
     */
    fun copy(
      image_url: String = this.image_url,
      title: CompositeText? = this.title,
      content: List<BatchInfo.OrderItem.Content> = this.content,
      unknownFields: ByteString = this.unknownFields
    ): OrderItem = OrderItem(image_url, title, content, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        OrderItem::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.OrderItem", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // Example: an empty image_url, no title and two content entries of 4 bytes each give 0 + 0
        // + 2 × (1 + 1 + 4) = 12 bytes, since the tag for field 3 is the single byte 26.
        override fun encodedSize(value: OrderItem): Int {
          var size = value.unknownFields.size
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
          if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
          size += BatchInfo.OrderItem.Content.ADAPTER.asRepeated().encodedSizeWithTag(3,
              value.content)
          return size
        }

        override fun encode(writer: ProtoWriter, value: OrderItem) {
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
          if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
          BatchInfo.OrderItem.Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
          writer.writeBytes(value.unknownFields)
        }

        // Written as content, then title, then image_url, so the forward reading order is tags 1,
        // 2, 3 followed by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: OrderItem) {
          writer.writeBytes(value.unknownFields)
          BatchInfo.OrderItem.Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
          if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }

        // Content entries are appended in arrival order, while image_url and title keep the last
        // value seen for their tags.
        override fun decode(reader: ProtoReader): OrderItem {
          var image_url: String = ""
          var title: CompositeText? = null
          var content = mutableListOf<BatchInfo.OrderItem.Content>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_url = ProtoAdapter.STRING.decode(reader)
              2 -> title = CompositeText.ADAPTER.decode(reader)
              3 -> content.add(BatchInfo.OrderItem.Content.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return OrderItem(
            image_url = image_url,
            title = title,
            content = content,
            unknownFields = unknownFields
          )
        }

        // image_url is kept unchanged; the title and every content entry are redacted through
        // their adapters.
        override fun redact(value: OrderItem): OrderItem = value.copy(
          title = value.title?.let(CompositeText.ADAPTER::redact),
          content = value.content.redactElements(BatchInfo.OrderItem.Content.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Nested under OrderItem and separate from BatchInfo.Content even though the names match. It
     * is a oneof named type that holds a Detail, an ExpandableContent, or neither.
     */
    class Content(
      @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Detail#ADAPTER",
        oneofName = "type",
        schemaIndex = 0
      )
      val detail: BatchInfo.Detail? = null,
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}ExpandableContent#ADAPTER",
        jsonName = "expandableContent",
        oneofName = "type",
        schemaIndex = 1
      )
      val expandable_content: BatchInfo.ExpandableContent? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Content, Nothing>(ADAPTER, unknownFields) {
      /**
       * Enforces the oneof: building an instance with both detail and expandable_content set fails
       * require with IllegalArgumentException, while both null is allowed. copy and decode go
       * through this constructor, so calling copy(detail = d) on an instance that holds
       * expandable_content throws unless expandable_content = null is passed as well.
       */
      init {
        require(countNonNull(detail, expandable_content) <= 1) {
          "At most one of detail, expandable_content may be non-null"
        }
      }

      @Deprecated("Builders are not available")
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Content) return false
        if (unknownFields != other.unknownFields) return false
        return detail == other.detail && expandable_content == other.expandable_content
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + detail.hashCode()
          result = result * 37 + expandable_content.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Normally only the one set member is printed; with neither set the result is Content{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        detail?.let { result += """detail=$it""" }
        expandable_content?.let { result += """expandable_content=$it""" }
        return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
      }

      fun copy(
        detail: BatchInfo.Detail? = this.detail,
        expandable_content: BatchInfo.ExpandableContent? = this.expandable_content,
        unknownFields: ByteString = this.unknownFields
      ): Content = Content(detail, expandable_content, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
          FieldEncoding.LENGTH_DELIMITED, 
          Content::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.OrderItem.Content", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
        ) {
          // Both members go through encodedSizeWithTag without null tests, and the null one adds
          // 0. Example: a detail with a 5-byte body and no expandable content give 1 + 1 + 5 = 7
          // bytes.
          override fun encodedSize(value: Content): Int {
            var size = value.unknownFields.size
            size += BatchInfo.Detail.ADAPTER.encodedSizeWithTag(1, value.detail)
            size += BatchInfo.ExpandableContent.ADAPTER.encodedSizeWithTag(2,
                value.expandable_content)
            return size
          }

          // Again no null tests: encodeWithTag skips a null value, so at most one record is
          // written when the oneof holds.
          override fun encode(writer: ProtoWriter, value: Content) {
            BatchInfo.Detail.ADAPTER.encodeWithTag(writer, 1, value.detail)
            BatchInfo.ExpandableContent.ADAPTER.encodeWithTag(writer, 2, value.expandable_content)
            writer.writeBytes(value.unknownFields)
          }

          // expandable_content goes first in reverse so that a detail record, when present, reads
          // first.
          override fun encode(writer: ReverseProtoWriter, value: Content) {
            writer.writeBytes(value.unknownFields)
            BatchInfo.ExpandableContent.ADAPTER.encodeWithTag(writer, 2, value.expandable_content)
            BatchInfo.Detail.ADAPTER.encodeWithTag(writer, 1, value.detail)
          }

          override fun decode(reader: ProtoReader): Content {
            var detail: BatchInfo.Detail? = null
            var expandable_content: BatchInfo.ExpandableContent? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> detail = BatchInfo.Detail.ADAPTER.decode(reader)
                2 -> expandable_content = BatchInfo.ExpandableContent.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Because the constructor checks the oneof, an input that carries both tag 1 and tag 2
            // makes this call throw instead of keeping only the last member.
            return Content(
              detail = detail,
              expandable_content = expandable_content,
              unknownFields = unknownFields
            )
          }

          // Only the set member is redacted; the other stays null, so the oneof check in copy
          // still passes.
          override fun redact(value: Content): Content = value.copy(
            detail = value.detail?.let(BatchInfo.Detail.ADAPTER::redact),
            expandable_content = value.expandable_content?.let(BatchInfo.ExpandableContent.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  /**
   * Section header with an optional leading IDSText marked deprecated, an optional trailing
   * IDSText, an optional leading_v2 composite text and an is_initially_expanded flag. The code
   * stores, encodes and compares leading and leading_v2 separately; nothing here picks one over
   * the other.
   */
  class Header(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    @Deprecated("leading is deprecated")
    val leading: IDSText? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val trailing: IDSText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      jsonName = "leadingV2",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val leading_v2: CompositeText? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isInitiallyExpanded",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val is_initially_expanded: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Header, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Header) return false
      if (unknownFields != other.unknownFields) return false
      // All four fields must match, including the flag, after the unknown bytes are compared.
      return leading == other.leading 
        && trailing == other.trailing
        && leading_v2 == other.leading_v2
        && is_initially_expanded == other.is_initially_expanded
    }

    /**
     * The flag adds the JVM Boolean hash, 1231 for true and 1237 for false, so Headers that differ
     * only in the flag hash differently.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + leading.hashCode()
        result = result * 37 + trailing.hashCode()
        result = result * 37 + leading_v2.hashCode()
        result = result * 37 + is_initially_expanded.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      leading?.let { result += """leading=$it""" }
      trailing?.let { result += """trailing=$it""" }
      leading_v2?.let { result += """leading_v2=$it""" }
      // Unlike the nullable fields, the flag is printed every time, so a default Header prints as
      // Header{is_initially_expanded=false}.
      is_initially_expanded.let { result += """is_initially_expanded=$it""" }
      return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
    }

    fun copy(
      leading: IDSText? = this.leading,
      trailing: IDSText? = this.trailing,
      leading_v2: CompositeText? = this.leading_v2,
      is_initially_expanded: Boolean = this.is_initially_expanded,
      unknownFields: ByteString = this.unknownFields
    ): Header = Header(leading, trailing, leading_v2, is_initially_expanded, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
        FieldEncoding.LENGTH_DELIMITED, 
        Header::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.Header", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // The flag costs bytes only when true: a tag byte ((4 shl 3) or 0 = 32) plus one varint
        // byte, 2 bytes in all. false is omitted, and an absent tag 4 decodes as false again.
        override fun encodedSize(value: Header): Int {
          var size = value.unknownFields.size
          if (value.leading != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.leading)
          if (value.trailing != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.trailing)
          if (value.leading_v2 != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3, value.leading_v2)
          if (value.is_initially_expanded != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_initially_expanded)
          return size
        }

        // The deprecated leading field is still written when set, as tag 1 ahead of trailing and
        // leading_v2.
        override fun encode(writer: ProtoWriter, value: Header) {
          if (value.leading != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.leading)
          if (value.trailing != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.trailing)
          if (value.leading_v2 != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.leading_v2)
          if (value.is_initially_expanded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_initially_expanded)
          writer.writeBytes(value.unknownFields)
        }

        // Written from tag 4 down to tag 1 so that the forward reading order is 1, 2, 3, 4
        // followed by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, value: Header) {
          writer.writeBytes(value.unknownFields)
          if (value.is_initially_expanded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_initially_expanded)
          if (value.leading_v2 != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.leading_v2)
          if (value.trailing != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.trailing)
          if (value.leading != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.leading)
        }

        // Every field starts at its proto3 default, so a Header decoded from empty input equals
        // Header().
        override fun decode(reader: ProtoReader): Header {
          var leading: IDSText? = null
          var trailing: IDSText? = null
          var leading_v2: CompositeText? = null
          var is_initially_expanded: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> leading = IDSText.ADAPTER.decode(reader)
              2 -> trailing = IDSText.ADAPTER.decode(reader)
              3 -> leading_v2 = CompositeText.ADAPTER.decode(reader)
              4 -> is_initially_expanded = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Header(
            leading = leading,
            trailing = trailing,
            leading_v2 = leading_v2,
            is_initially_expanded = is_initially_expanded,
            unknownFields = unknownFields
          )
        }

        // The flag is kept as it is; only the three text fields are redacted, and the unknown
        // bytes are dropped.
        override fun redact(value: Header): Header = value.copy(
          leading = value.leading?.let(IDSText.ADAPTER::redact),
          trailing = value.trailing?.let(IDSText.ADAPTER::redact),
          leading_v2 = value.leading_v2?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A section made of an optional Header stored in header_ (with the schema name header) and an
   * ordered list of Item values.
   */
  class Section(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Header#ADAPTER",
      declaredName = "header",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val header_: BatchInfo.Header? = null,
    items: List<BatchInfo.Item> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Section, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Item#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1
    )
    /**
     * The repeated items field is a body property built through immutableCopyOf from the
     * constructor argument.
     */
    val items: List<BatchInfo.Item> = immutableCopyOf("items", items)

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Section) return false
      if (unknownFields != other.unknownFields) return false
      return header_ == other.header_ && items == other.items
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + header_.hashCode()
        result = result * 37 + items.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * A section with no header and no items prints as Section{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      header_?.let { result += """header_=$it""" }
      if (items.isNotEmpty()) result += """items=$items"""
      return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
    }

    fun copy(
      header_: BatchInfo.Header? = this.header_,
      items: List<BatchInfo.Item> = this.items,
      unknownFields: ByteString = this.unknownFields
    ): Section = Section(header_, items, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
        FieldEncoding.LENGTH_DELIMITED, 
        Section::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.Section", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // Example: a header with a 3-byte body and two items of 2 bytes each give (1 + 1 + 3) + 2
        // × (1 + 1 + 2) = 13 bytes.
        override fun encodedSize(value: Section): Int {
          var size = value.unknownFields.size
          if (value.header_ != null) size +=
              BatchInfo.Header.ADAPTER.encodedSizeWithTag(1, value.header_)
          size += BatchInfo.Item.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Section) {
          if (value.header_ != null) BatchInfo.Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
          BatchInfo.Item.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
          writer.writeBytes(value.unknownFields)
        }

        // Items go first in reverse so that the header record, when present, reads first.
        override fun encode(writer: ReverseProtoWriter, value: Section) {
          writer.writeBytes(value.unknownFields)
          BatchInfo.Item.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
          if (value.header_ != null) BatchInfo.Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        }

        // The header takes the last tag-1 value seen, and items append in arrival order.
        override fun decode(reader: ProtoReader): Section {
          var header_: BatchInfo.Header? = null
          var items = mutableListOf<BatchInfo.Item>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> header_ = BatchInfo.Header.ADAPTER.decode(reader)
              2 -> items.add(BatchInfo.Item.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Section(
            header_ = header_,
            items = items,
            unknownFields = unknownFields
          )
        }

        // The header and every item are redacted recursively, and the unknown bytes are cleared.
        override fun redact(value: Section): Section = value.copy(
          header_ = value.header_?.let(BatchInfo.Header.ADAPTER::redact),
          items = value.items.redactElements(BatchInfo.Item.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wraps an ordered list of Section values under tag 1; BatchInfo.Content holds it as its
   * sections member.
   */
  class Sections(
    sections: List<BatchInfo.Section> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Sections, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Section#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0
    )
    /**
     * The repeated sections field lives in the body, built through immutableCopyOf with its field
     * name.
     */
    val sections: List<BatchInfo.Section> = immutableCopyOf("sections", sections)

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Sections) return false
      if (unknownFields != other.unknownFields) return false
      return sections == other.sections
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + sections.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty list prints as Sections{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (sections.isNotEmpty()) result += """sections=$sections"""
      return result.joinToString(prefix = "Sections{", separator = ", ", postfix = "}")
    }

    fun copy(sections: List<BatchInfo.Section> = this.sections, unknownFields: ByteString = this.unknownFields):
        Sections = Sections(sections, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Sections> = object : ProtoAdapter<Sections>(
        FieldEncoding.LENGTH_DELIMITED, 
        Sections::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.Sections", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // Example: three empty sections each cost a tag byte plus a zero length, so 3 × 2 = 6
        // bytes. Decoding those bytes gives back three Section values, each with a null header_
        // and no items.
        override fun encodedSize(value: Sections): Int {
          var size = value.unknownFields.size
          size += BatchInfo.Section.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sections)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Sections) {
          BatchInfo.Section.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sections)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Sections) {
          writer.writeBytes(value.unknownFields)
          BatchInfo.Section.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sections)
        }

        // Each tag-1 record becomes one Section in arrival order, so the number of sections equals
        // the number of tag-1 records.
        override fun decode(reader: ProtoReader): Sections {
          var sections = mutableListOf<BatchInfo.Section>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> sections.add(BatchInfo.Section.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Sections(
            sections = sections,
            unknownFields = unknownFields
          )
        }

        // Each section is redacted through Section's adapter, which in turn redacts its header and
        // items.
        override fun redact(value: Sections): Sections = value.copy(
          sections = value.sections.redactElements(BatchInfo.Section.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One entry of a section, kept as a oneof named type that holds bullet points, a composite text,
   * a Detail, an OrderItems group, or none of them.
   */
  class Item(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}BulletPoints#ADAPTER",
      jsonName = "bulletPoints",
      oneofName = "type",
      schemaIndex = 0
    )
    val bullet_points: BatchInfo.BulletPoints? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      oneofName = "type",
      schemaIndex = 1
    )
    val text: CompositeText? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}Detail#ADAPTER",
      oneofName = "type",
      schemaIndex = 2
    )
    val detail: BatchInfo.Detail? = null,
    @field:WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo${'$'}OrderItems#ADAPTER",
      jsonName = "orderItems",
      oneofName = "type",
      schemaIndex = 3
    )
    val order_items: BatchInfo.OrderItems? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Item, Nothing>(ADAPTER, unknownFields) {
    /**
     * countNonNull counts the members that are set, and two or more fail require with
     * IllegalArgumentException. Example: Item(text = t, detail = d) throws, while Item() with all
     * four null is allowed. To switch an existing Item to another member, copy must also pass null
     * for the member already set.
     */
    init {
      require(countNonNull(bullet_points, text, detail, order_items) <= 1) {
        "At most one of bullet_points, text, detail, order_items may be non-null"
      }
    }

    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Item) return false
      if (unknownFields != other.unknownFields) return false
      // All four members are compared even though at most one can be set, so Items holding
      // different kinds of member are never equal.
      return bullet_points == other.bullet_points 
        && text == other.text 
        && detail == other.detail
        && order_items == other.order_items
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + bullet_points.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + detail.hashCode()
        result = result * 37 + order_items.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Only the set member, if any, is printed, and an empty Item prints as Item{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      bullet_points?.let { result += """bullet_points=$it""" }
      text?.let { result += """text=$it""" }
      detail?.let { result += """detail=$it""" }
      order_items?.let { result += """order_items=$it""" }
      return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
    }

    fun copy(
      bullet_points: BatchInfo.BulletPoints? = this.bullet_points,
      text: CompositeText? = this.text,
      detail: BatchInfo.Detail? = this.detail,
      order_items: BatchInfo.OrderItems? = this.order_items,
      unknownFields: ByteString = this.unknownFields
    ): Item = Item(bullet_points, text, detail, order_items, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
        FieldEncoding.LENGTH_DELIMITED, 
        Item::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo.Item", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
      ) {
        // All four members go through encodedSizeWithTag without conditions; null ones add 0, and
        // a set member counts even when its own body is empty. Example: order_items set to an
        // empty OrderItems costs a tag byte (34) plus a zero length, 2 bytes.
        override fun encodedSize(value: Item): Int {
          var size = value.unknownFields.size
          size += BatchInfo.BulletPoints.ADAPTER.encodedSizeWithTag(1, value.bullet_points)
          size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
          size += BatchInfo.Detail.ADAPTER.encodedSizeWithTag(3, value.detail)
          size += BatchInfo.OrderItems.ADAPTER.encodedSizeWithTag(4, value.order_items)
          return size
        }

        // At most one of these four calls writes anything, because the constructor allows only one
        // set member and encodeWithTag skips null.
        override fun encode(writer: ProtoWriter, value: Item) {
          BatchInfo.BulletPoints.ADAPTER.encodeWithTag(writer, 1, value.bullet_points)
          CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
          BatchInfo.Detail.ADAPTER.encodeWithTag(writer, 3, value.detail)
          BatchInfo.OrderItems.ADAPTER.encodeWithTag(writer, 4, value.order_items)
          writer.writeBytes(value.unknownFields)
        }

        // Tags are written from 4 down to 1 so that the forward reading order matches the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: Item) {
          writer.writeBytes(value.unknownFields)
          BatchInfo.OrderItems.ADAPTER.encodeWithTag(writer, 4, value.order_items)
          BatchInfo.Detail.ADAPTER.encodeWithTag(writer, 3, value.detail)
          CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
          BatchInfo.BulletPoints.ADAPTER.encodeWithTag(writer, 1, value.bullet_points)
        }

        override fun decode(reader: ProtoReader): Item {
          var bullet_points: BatchInfo.BulletPoints? = null
          var text: CompositeText? = null
          var detail: BatchInfo.Detail? = null
          var order_items: BatchInfo.OrderItems? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> bullet_points = BatchInfo.BulletPoints.ADAPTER.decode(reader)
              2 -> text = CompositeText.ADAPTER.decode(reader)
              3 -> detail = BatchInfo.Detail.ADAPTER.decode(reader)
              4 -> order_items = BatchInfo.OrderItems.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // An input that carries two or more of tags 1 to 4 makes this constructor call throw,
          // because the init check applies to decoded values too.
          return Item(
            bullet_points = bullet_points,
            text = text,
            detail = detail,
            order_items = order_items,
            unknownFields = unknownFields
          )
        }

        // Only the set member is redacted; the others stay null, so the oneof check in copy still
        // holds.
        override fun redact(value: Item): Item = value.copy(
          bullet_points = value.bullet_points?.let(BatchInfo.BulletPoints.ADAPTER::redact),
          text = value.text?.let(CompositeText.ADAPTER::redact),
          detail = value.detail?.let(BatchInfo.Detail.ADAPTER::redact),
          order_items = value.order_items?.let(BatchInfo.OrderItems.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * As in the nested types, builders are not available on the root either, so copy is the way to
   * change a value.
   */
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality recurses through content into Sections, Section, Item and further down the tree,
   * using each type's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchInfo) return false
    if (unknownFields != other.unknownFields) return false
    return title == other.title && menu_item == other.menu_item && content == other.content
  }

  /**
   * Nested messages cache their own hashes as well, so after the first call a repeated hashCode on
   * a large tree costs only these few steps.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + menu_item.hashCode()
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * title is always printed through sanitize, while menu_item and content appear only when set and
   * print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    menu_item?.let { result += """menu_item=$it""" }
    content?.let { result += """content=$it""" }
    return result.joinToString(prefix = "BatchInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Passing content = null drops the whole section tree from the copy, while the other fields and
   * the unknown bytes are kept.
   */
  fun copy(
    title: String = this.title,
    menu_item: MenuItem? = this.menu_item,
    content: BatchInfo.Content? = this.content,
    unknownFields: ByteString = this.unknownFields
  ): BatchInfo = BatchInfo(title, menu_item, content, unknownFields)

  companion object {
    // This root adapter is the entry point for reading and writing a whole BatchInfo; it reaches
    // every nested type through their ADAPTER fields.
    @JvmField
    val ADAPTER: ProtoAdapter<BatchInfo> = object : ProtoAdapter<BatchInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchInfo::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
    ) {
      // Example: title "Batch" (5 bytes), no menu_item, and a content whose body takes 8 bytes
      // give (1 + 1 + 5) + (1 + 1 + 8) = 17 bytes.
      override fun encodedSize(value: BatchInfo): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.menu_item != null) size += MenuItem.ADAPTER.encodedSizeWithTag(2, value.menu_item)
        if (value.content != null) size += Content.ADAPTER.encodedSizeWithTag(3, value.content)
        return size
      }

      // menu_item and content are written only when non-null, so a BatchInfo holding just a title
      // encodes as that one string record.
      override fun encode(writer: ProtoWriter, value: BatchInfo) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.menu_item != null) MenuItem.ADAPTER.encodeWithTag(writer, 2, value.menu_item)
        if (value.content != null) Content.ADAPTER.encodeWithTag(writer, 3, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // content is written first and title last because the writer fills backward; the result
      // reads title, menu_item, content, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: BatchInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.content != null) Content.ADAPTER.encodeWithTag(writer, 3, value.content)
        if (value.menu_item != null) MenuItem.ADAPTER.encodeWithTag(writer, 2, value.menu_item)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Nested adapters read their own length-delimited bodies, so this one call decodes the whole
      // tree. An IllegalArgumentException from a nested oneof check propagates out of this call.
      override fun decode(reader: ProtoReader): BatchInfo {
        var title: String = ""
        var menu_item: MenuItem? = null
        var content: Content? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> menu_item = MenuItem.ADAPTER.decode(reader)
            3 -> content = Content.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchInfo(
          title = title,
          menu_item = menu_item,
          content = content,
          unknownFields = unknownFields
        )
      }

      // title is kept, while menu_item and content are redacted recursively down to the leaves.
      // Every level replaces its unknown bytes with EMPTY.
      override fun redact(value: BatchInfo): BatchInfo = value.copy(
        menu_item = value.menu_item?.let(MenuItem.ADAPTER::redact),
        content = value.content?.let(Content.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of the root class at 0, the same value as in each
    // nested type.
    private const val serialVersionUID: Long = 0L
  }
}
