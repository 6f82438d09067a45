/*
 * Card is an immutable protobuf message for an order-status card, built on the Wire runtime. It
 * has optional text fields, a progress bar, an icon, repeated footers and labels, a detail-view
 * enum and a card_type oneof of two nested card kinds. The constructor checks that the oneof holds
 * at most one value. Every instance is converted to and from bytes through the companion ADAPTER.
 * Its encode, decode and redact paths, along with copy, all rebuild Cards through that
 * constructor, so the same checks apply to every new instance.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * String fields use the STRING_VALUE wrapper adapter, so null means absent and stays separate from
 * an empty string. Fields marked OMIT_IDENTITY are left out of the output when they hold their
 * identity value. The footer and labels parameters are plain constructor arguments because their
 * stored properties are declared in the class body below.
 */
class Card(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  val title: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "description1",
    schemaIndex = 1,
  )
  val description_1: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "description2",
    schemaIndex = 2,
  )
  val description_2: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.ProgressBar#ADAPTER",
    jsonName = "progressBar",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val progress_bar: ProgressBar? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
  )
  val issue: String? = null,
  footer: List<Footer> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 6,
  )
  val label: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryCard#ADAPTER",
    jsonName = "orderDeliveryCard",
    oneofName = "card_type",
    schemaIndex = 7,
  )
  val order_delivery_card: OrderDeliveryCard? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.OrderDetailViewCard#ADAPTER",
    jsonName = "orderDetailViewCard",
    oneofName = "card_type",
    schemaIndex = 8,
  )
  val order_detail_view_card: OrderDetailViewCard? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val icon: IDSIcon? = null,
  labels: List<String> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "description3",
    schemaIndex = 11,
  )
  val description_3: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.Card${'$'}DetailViewType#ADAPTER",
    jsonName = "detailViewType",
    schemaIndex = 12,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val detail_view_type: DetailViewType = DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Card, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.Footer#ADAPTER",
    schemaIndex = 5,
    label = WireField.Label.REPEATED,
  )
  // The caller's list goes through immutableCopyOf, tagged with the field name "footer". The
  // property therefore holds its own read-only list rather than the argument itself.
  val footer: List<Footer> = immutableCopyOf("footer", footer)

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 10,
    label = WireField.Label.REPEATED,
  )
  // Uses the plain STRING adapter rather than the wrapper, because repeated elements cannot be
  // absent one by one; an empty list stands for no labels.
  val labels: List<String> = immutableCopyOf("labels", labels)

  // Enforces the card_type oneof on every construction path, including decode and copy. For
  // example, bytes that carry both tag 8 and tag 9 make countNonNull return 2, so require throws
  // IllegalArgumentException and no Card is built.
  init {
    require(countNonNull(order_delivery_card, order_detail_view_card) <= 1) {
      "At most one of order_delivery_card, order_detail_view_card may be non-null"
    }
  }

  // Each constant carries its wire integer. Value 0 is the proto3 default, and the encoder skips
  // it entirely.
  enum class DetailViewType(
    override val `value`: Int,
  ) : WireEnum {
    DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN(0),
    DETAIL_VIEW_TYPE_DELIVERY_VIEW(1),
    DETAIL_VIEW_TYPE_BATCH_VIEW(2),
    ;

    companion object {
      /**
       * Built for PROTO_3 with DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN as its identity value. It hands
       * integer lookup to the fromValue function below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DetailViewType> = object : EnumAdapter<DetailViewType>(
        DetailViewType::class, 
        Syntax.PROTO_3, 
        DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): DetailViewType? = DetailViewType.fromValue(value)
      }

      /**
       * Returns null for any integer outside 0 to 2. The adapter turns that null into an
       * EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      fun fromValue(`value`: Int): DetailViewType? = when (value) {
        0 -> DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN
        1 -> DETAIL_VIEW_TYPE_DELIVERY_VIEW
        2 -> DETAIL_VIEW_TYPE_BATCH_VIEW
        else -> null
      }
    }
  }

  // Always throws AssertionError, so Card objects can only be made through the constructor or
  // copy.
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then each field in declaration order, and returns false at the
  // first difference. Lists are compared by their elements.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description_1 != other.description_1) return false
    if (description_2 != other.description_2) return false
    if (progress_bar != other.progress_bar) return false
    if (issue != other.issue) return false
    if (footer != other.footer) return false
    if (label != other.label) return false
    if (order_delivery_card != other.order_delivery_card) return false
    if (order_detail_view_card != other.order_detail_view_card) return false
    if (icon != other.icon) return false
    if (labels != other.labels) return false
    if (description_3 != other.description_3) return false
    if (detail_view_type != other.detail_view_type) return false
    return true
  }

  // The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed. A Card
  // whose real hash comes out as 0 is therefore recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Folds each field in with multiplier 37. A null field calls hashCode on a nullable receiver,
    // which gives 0 in Kotlin. For example, an all-default Card adds 0 at each nullable step, so
    // only the list and enum hashes change the running result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description_1.hashCode()
      result = result * 37 + description_2.hashCode()
      result = result * 37 + progress_bar.hashCode()
      result = result * 37 + issue.hashCode()
      result = result * 37 + footer.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + order_delivery_card.hashCode()
      result = result * 37 + order_detail_view_card.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + labels.hashCode()
      result = result * 37 + description_3.hashCode()
      result = result * 37 + detail_view_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists only the fields that are set. For example, Card(title = "A") prints as Card{title=A,
  // detail_view_type=DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description_1 != null) result += """description_1=$description_1"""
    if (description_2 != null) result += """description_2=$description_2"""
    if (progress_bar != null) result += """progress_bar=$progress_bar"""
    if (issue != null) result += """issue=$issue"""
    if (footer.isNotEmpty()) result += """footer=$footer"""
    if (label != null) result += """label=$label"""
    if (order_delivery_card != null) result += """order_delivery_card=$order_delivery_card"""
    if (order_detail_view_card != null) result += """order_detail_view_card=$order_detail_view_card"""
    if (icon != null) result += """icon=$icon"""
    // The labels list goes through sanitize instead of being printed raw like the footer list.
    if (labels.isNotEmpty()) result += """labels=${sanitize(labels)}"""
    if (description_3 != null) result += """description_3=$description_3"""
    // Added with no null check, since the field is non-null and always has a value.
    result += """detail_view_type=$detail_view_type"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, and the result goes back through the
  // constructor. A copy that sets both card_type fields fails the oneof check just as direct
  // construction would.
  fun copy(
    title: String? = this.title,
    description_1: String? = this.description_1,
    description_2: String? = this.description_2,
    progress_bar: ProgressBar? = this.progress_bar,
    issue: String? = this.issue,
    footer: List<Footer> = this.footer,
    label: String? = this.label,
    order_delivery_card: OrderDeliveryCard? = this.order_delivery_card,
    order_detail_view_card: OrderDetailViewCard? = this.order_detail_view_card,
    icon: IDSIcon? = this.icon,
    labels: List<String> = this.labels,
    description_3: String? = this.description_3,
    detail_view_type: DetailViewType = this.detail_view_type,
    unknownFields: ByteString = this.unknownFields,
  ): Card = Card(title, description_1, description_2, progress_bar, issue, footer, label, order_delivery_card, order_detail_view_card, icon, labels, description_3, detail_view_type, unknownFields)

  companion object {
    // Fixed at 0 for Java serialization of Message instances.
    private const val serialVersionUID: Long = 0L

    // The adapter writes the message as length-delimited, registers its type URL and the proto
    // source path, and passes null as its identity because a message has no default instance.
    @JvmField
    val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED, 
      Card::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.Card", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      // Must return exactly the number of bytes that encode writes, so each field here needs a
      // matching call in both encode methods. Null singular fields and empty lists add 0 bytes,
      // and the unknown bytes are counted at their raw size.
      override fun encodedSize(value: Card): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.description_1)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.description_2)
        size += ProgressBar.ADAPTER.encodedSizeWithTag(4, value.progress_bar)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.issue)
        size += Footer.ADAPTER.asRepeated().encodedSizeWithTag(6, value.footer)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.label)
        size += OrderDeliveryCard.ADAPTER.encodedSizeWithTag(8, value.order_delivery_card)
        size += OrderDetailViewCard.ADAPTER.encodedSizeWithTag(9, value.order_detail_view_card)
        size += IDSIcon.ADAPTER.encodedSizeWithTag(10, value.icon)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.labels)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.description_3)
        // Mirrors the skip in encode, so a value of DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN adds no
        // bytes to the size.
        if (value.detail_view_type != DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN) {
          size += DetailViewType.ADAPTER.encodedSizeWithTag(13, value.detail_view_type)
        }
        return size
      }

      // Writes fields front to back. The unknown bytes go at the very end, so data from fields
      // this class does not know survives a decode and re-encode.
      override fun encode(writer: ProtoWriter, value: Card) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.description_1)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.description_2)
        ProgressBar.ADAPTER.encodeWithTag(writer, 4, value.progress_bar)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.issue)
        Footer.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.footer)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.label)
        IDSIcon.ADAPTER.encodeWithTag(writer, 10, value.icon)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.labels)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.description_3)
        // Leaving out the default follows proto3 rules. A reader that finds no tag 13 falls back
        // to DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN, as decode below does.
        if (value.detail_view_type != DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN) {
          DetailViewType.ADAPTER.encodeWithTag(writer, 13, value.detail_view_type)
        }
        // The card_type oneof fields are written last.
        OrderDeliveryCard.ADAPTER.encodeWithTag(writer, 8, value.order_delivery_card)
        OrderDetailViewCard.ADAPTER.encodeWithTag(writer, 9, value.order_detail_view_card)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the calls run in the exact reverse
      // of the forward encode. The resulting byte order is the same as the forward encode, and any
      // change to one method must be mirrored in the other.
      override fun encode(writer: ReverseProtoWriter, value: Card) {
        // Written first here so that the unknown bytes end up last in the output, as they do in
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        OrderDetailViewCard.ADAPTER.encodeWithTag(writer, 9, value.order_detail_view_card)
        OrderDeliveryCard.ADAPTER.encodeWithTag(writer, 8, value.order_delivery_card)
        if (value.detail_view_type != DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN) {
          DetailViewType.ADAPTER.encodeWithTag(writer, 13, value.detail_view_type)
        }
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.description_3)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.labels)
        IDSIcon.ADAPTER.encodeWithTag(writer, 10, value.icon)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.label)
        Footer.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.footer)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.issue)
        ProgressBar.ADAPTER.encodeWithTag(writer, 4, value.progress_bar)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.description_2)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.description_1)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // Singular fields start null or at their defaults, and each tag found overwrites them. If a
      // tag repeats, the last value wins. Repeated tags 6 and 11 add one element per occurrence,
      // in the order they arrive.
      override fun decode(reader: ProtoReader): Card {
        var title: String? = null
        var description_1: String? = null
        var description_2: String? = null
        var progress_bar: ProgressBar? = null
        var issue: String? = null
        val footer = mutableListOf<Footer>()
        var label: String? = null
        var order_delivery_card: OrderDeliveryCard? = null
        var order_detail_view_card: OrderDetailViewCard? = null
        var icon: IDSIcon? = null
        val labels = mutableListOf<String>()
        var description_3: String? = null
        var detail_view_type: DetailViewType = DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN
        // forEachTag loops until the message ends and returns the bytes of every field passed to
        // readUnknownField or addUnknownField. Those bytes become the new Card's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> description_1 = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> description_2 = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> progress_bar = ProgressBar.ADAPTER.decode(reader)
            5 -> issue = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> footer.add(Footer.ADAPTER.decode(reader))
            7 -> label = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> order_delivery_card = OrderDeliveryCard.ADAPTER.decode(reader)
            9 -> order_detail_view_card = OrderDetailViewCard.ADAPTER.decode(reader)
            10 -> icon = IDSIcon.ADAPTER.decode(reader)
            11 -> labels.add(ProtoAdapter.STRING.decode(reader))
            12 -> description_3 = ProtoAdapter.STRING_VALUE.decode(reader)
            // For example, a tag 13 varint of 7 makes fromValue return null and the adapter throw.
            // The catch keeps the value 7 as an unknown varint field, and detail_view_type stays
            // at its default. A later encode then writes the 7 back out through unknownFields.
            13 -> try {
              detail_view_type = DetailViewType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the local mutable lists to the constructor, which stores them as read-only
        // copies. The oneof check runs here as well.
        return Card(
          title = title,
          description_1 = description_1,
          description_2 = description_2,
          progress_bar = progress_bar,
          issue = issue,
          footer = footer,
          label = label,
          order_delivery_card = order_delivery_card,
          order_detail_view_card = order_detail_view_card,
          icon = icon,
          labels = labels,
          description_3 = description_3,
          detail_view_type = detail_view_type,
          unknownFields = unknownFields
        )
      }

      // Builds the redacted Card through copy, running each set field through its own adapter's
      // redact and dropping all unknown bytes. Null fields stay null, and detail_view_type keeps
      // its value.
      override fun redact(value: Card): Card = value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        description_1 = value.description_1?.let(ProtoAdapter.STRING_VALUE::redact),
        description_2 = value.description_2?.let(ProtoAdapter.STRING_VALUE::redact),
        progress_bar = value.progress_bar?.let(ProgressBar.ADAPTER::redact),
        issue = value.issue?.let(ProtoAdapter.STRING_VALUE::redact),
        footer = value.footer.redactElements(Footer.ADAPTER),
        label = value.label?.let(ProtoAdapter.STRING_VALUE::redact),
        order_delivery_card = value.order_delivery_card?.let(OrderDeliveryCard.ADAPTER::redact),
        order_detail_view_card = value.order_detail_view_card?.let(OrderDetailViewCard.ADAPTER::redact),
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        description_3 = value.description_3?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
