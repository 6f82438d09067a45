/*
 * Describes one item with an ItemIssueId, an IDSText title and subtitle, an image URL and a batch
 * rank, and converts it to and from proto3 bytes through the companion ADAPTER. The first three
 * fields are plain message fields. image_url and batch_rank use the protobuf StringValue and
 * Int32Value wrappers, so null means absent while an empty string or 0 is still written. The size
 * and encode paths all skip null fields. Decode keeps unrecognized tags in unknownFields, which
 * are written back after the known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Every property defaults to null, so ItemDetails() is a valid empty message whose encoding
 * consists only of its unknownFields.
 */
class ItemDetails(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueId#ADAPTER",
    jsonName = "itemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val item_id: ItemIssueId? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val subtitle: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 3
  )
  public val image_url: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "batchRank",
    schemaIndex = 4
  )
  public val batch_rank: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemDetails, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemDetails) return false
    // All five properties plus unknownFields are compared, so two items that differ only in
    // unrecognized bytes are not equal.
    return unknownFields == other.unknownFields
        && item_id == other.item_id
        && title == other.title
        && subtitle == other.subtitle
        && image_url == other.image_url
        && batch_rank == other.batch_rank
  }

  override fun hashCode(): Int {
    // Cached the same way as in IntroSection, with 0 marking a hash that has not been computed.
    // The fold multiplies by 37 before adding each field. For example, with an unknownFields hash
    // of h and only batch_rank = 5 set, the result is h * 37^5 + 5, wrapping on Int overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (item_id?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (batch_rank?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an item with nothing set prints as ItemDetails{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (item_id != null) result += """item_id=$item_id"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (image_url != null) result += """image_url=$image_url"""
    if (batch_rank != null) result += """batch_rank=$batch_rank"""
    return result.joinToString(prefix = "ItemDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, while passing null clears that field.
   */
  public fun copy(
    item_id: ItemIssueId? = this.item_id,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    image_url: String? = this.image_url,
    batch_rank: Int? = this.batch_rank,
    unknownFields: ByteString = this.unknownFields
  ): ItemDetails = ItemDetails(item_id, title, subtitle, image_url, batch_rank, unknownFields)

  @Deprecated("Builders are not available")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemDetails> = object : ProtoAdapter<ItemDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      // Each present field adds its tag, length and value bytes. The total must match what encode
      // writes, because a parent's encodeWithTag uses it as the length prefix of this nested
      // message.
      override fun encodedSize(value: ItemDetails): Int {
        var size = value.unknownFields.size
        if (value.item_id != null) size += ItemIssueId.ADAPTER.encodedSizeWithTag(1, value.item_id)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.image_url)
        if (value.batch_rank != null) size += ProtoAdapter.INT32_VALUE.encodedSizeWithTag(5, value.batch_rank)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ItemDetails) {
        if (value.item_id != null) ItemIssueId.ADAPTER.encodeWithTag(writer, 1, value.item_id)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.image_url)
        if (value.batch_rank != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.batch_rank)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go from tag 5 down to tag 1 after unknownFields because the reverse writer
      // prepends. The finished bytes therefore start with tag 1 and end with unknownFields,
      // matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ItemDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_rank != null) ProtoAdapter.INT32_VALUE.encodeWithTag(writer, 5, value.batch_rank)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.image_url)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.item_id != null) ItemIssueId.ADAPTER.encodeWithTag(writer, 1, value.item_id)
      }

      override fun decode(reader: ProtoReader): ItemDetails {
        var item_id: ItemIssueId? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var image_url: String? = null
        var batch_rank: Int? = null
        // forEachTag runs the block once per field found on the wire and returns the bytes
        // collected by readUnknownField. When a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_id = ItemIssueId.ADAPTER.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            4 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> batch_rank = ProtoAdapter.INT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemDetails(
          item_id = item_id,
          title = title,
          subtitle = subtitle,
          image_url = image_url,
          batch_rank = batch_rank,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is passed through its own adapter's redact, and null fields stay null
      // because of the safe calls. unknownFields is emptied.
      override fun redact(value: ItemDetails): ItemDetails = value.copy(
        item_id = value.item_id?.let(ItemIssueId.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        batch_rank = value.batch_rank?.let(ProtoAdapter.INT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used if the message is serialized with Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
