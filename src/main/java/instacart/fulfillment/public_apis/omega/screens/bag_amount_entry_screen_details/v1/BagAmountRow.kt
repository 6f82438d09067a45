/*
 * Defines an immutable proto3 message for one row: two int64 values, two strings and a repeated
 * list of BagAmountItemCarousel messages. Its ProtoAdapter hands every nested carousel to
 * BagAmountItemCarousel.ADAPTER for sizing, encoding, decoding and redaction, so a row is
 * serialised with its carousels and their items embedded. Any scalar left at its default (0 or the
 * default string) is left off the wire. Fields under unknown tags are carried in unknownFields
 * through decode and encode. The forward encoder, the reverse encoder and encodedSize must all
 * stay consistent with one another.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The scalars default to 0L or the default string, and proto3 treats those values as absent.
 * item_carousels arrives as a plain parameter so that the property can hold a copy.
 */
public class BagAmountRow(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  public val batch_rank: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedCustomerName",
    schemaIndex = 2,
  )
  public val formatted_customer_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemCount",
    schemaIndex = 3,
  )
  public val item_count: String = "",
  item_carousels: List<BagAmountItemCarousel> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagAmountRow, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountItemCarousel#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "itemCarousels",
    schemaIndex = 4,
  )
  /**
   * This snapshot keeps the row independent of the list it was built from, such as the MutableList
   * that decode fills. The first argument is only a label.
   */
  public val item_carousels: List<BagAmountItemCarousel> = immutableCopyOf("item_carousels",
      item_carousels)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep the current values. Passing a new carousel list goes through the
   * constructor, so that list is snapshotted as well.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_rank: Long = this.batch_rank,
    formatted_customer_name: String = this.formatted_customer_name,
    item_count: String = this.item_count,
    item_carousels: List<BagAmountItemCarousel> = this.item_carousels,
    unknownFields: ByteString = this.unknownFields,
  ): BagAmountRow = BagAmountRow(order_delivery_id, batch_rank, formatted_customer_name, item_count,
      item_carousels, unknownFields)

  /**
   * Equality requires matching unknownFields as well as all five declared fields. The carousel
   * lists are compared element by element through BagAmountItemCarousel.equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BagAmountRow) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_rank != other.batch_rank) return false
    if (formatted_customer_name != other.formatted_customer_name) return false
    if (item_count != other.item_count) return false
    if (item_carousels != other.item_carousels) return false
    return true
  }

  public override fun hashCode(): Int {
    // This is the cached value in the Message base, and 0 means it has not been computed yet. The
    // hashes of the five fields are folded in declaration order with a multiplier of 37, starting
    // from unknownFields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + formatted_customer_name.hashCode()
      result = result * 37 + item_count.hashCode()
      result = result * 37 + item_carousels.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The numbers are printed as they are and the strings through sanitize. Carousels appear only
    // when there is at least one.
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_rank=$batch_rank"""
    result += """formatted_customer_name=${sanitize(formatted_customer_name)}"""
    result += """item_count=${sanitize(item_count)}"""
    if (item_carousels.isNotEmpty()) result += """item_carousels=$item_carousels"""
    return result.joinToString(prefix = "BagAmountRow{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BagAmountRow> = object : ProtoAdapter<BagAmountRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      BagAmountRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountRow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
    ) {
      // A non-zero INT64 costs 1 tag byte plus its varint. For example, order_delivery_id 300
      // needs 2 varint bytes, making 3 in total, and any negative value needs 10 varint bytes.
      // Each carousel adds its tag, its length prefix and its own encodedSize.
      public override fun encodedSize(`value`: BagAmountRow): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.batch_rank)
        if (value.formatted_customer_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.formatted_customer_name)
        if (value.item_count != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.item_count)
        size += BagAmountItemCarousel.ADAPTER.asRepeated().encodedSizeWithTag(5, value.item_carousels)
        return size
      }

      // Fields are written in tag order 1 to 5. A zero number or default string is skipped, so a
      // row with only defaults and no carousels encodes to just its unknownFields.
      public override fun encode(writer: ProtoWriter, `value`: BagAmountRow): Unit {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.formatted_customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.formatted_customer_name)
        if (value.item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_count)
        BagAmountItemCarousel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_carousels)
        // Appending the retained unknown bytes last keeps fields from newer schemas intact across
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields are written from tag 5 down to tag 1 after
      // unknownFields. The final bytes come out in the same order as the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: BagAmountRow): Unit {
        writer.writeBytes(value.unknownFields)
        BagAmountItemCarousel.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_carousels)
        if (value.item_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_count)
        if (value.formatted_customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.formatted_customer_name)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Scalars begin at their defaults and are overwritten whenever their tag appears, so a
      // duplicated tag keeps the last value. Every tag 5 decodes one full carousel and appends it.
      // Tags not listed here are skipped and collected into the unknownFields that forEachTag
      // returns.
      public override fun decode(reader: ProtoReader): BagAmountRow {
        var order_delivery_id: Long = 0L
        var batch_rank: Long = 0L
        var formatted_customer_name: String = ""
        var item_count: String = ""
        val item_carousels = mutableListOf<BagAmountItemCarousel>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
            3 -> formatted_customer_name = ProtoAdapter.STRING.decode(reader)
            4 -> item_count = ProtoAdapter.STRING.decode(reader)
            5 -> item_carousels.add(BagAmountItemCarousel.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BagAmountRow(
          order_delivery_id = order_delivery_id,
          batch_rank = batch_rank,
          formatted_customer_name = formatted_customer_name,
          item_count = item_count,
          item_carousels = item_carousels,
          unknownFields = unknownFields
        )
      }

      // The two numbers and two strings are left as they are. Redaction recurses into every
      // carousel, and each carousel in turn redacts its items. unknownFields is cleared so that
      // unlisted data does not pass through.
      public override fun redact(`value`: BagAmountRow): BagAmountRow =
          value.copy(item_carousels = value.item_carousels.redactElements(BagAmountItemCarousel.ADAPTER),
      unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
