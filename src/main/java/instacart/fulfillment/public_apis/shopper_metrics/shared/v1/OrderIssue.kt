/*
 * Models an order issue as a proto3 message: an optional label, a row item and a button, which are
 * nested messages, plus repeated image URL strings and thumbnail messages. It carries the Wire
 * ProtoAdapter that reads and writes it. The two lists are copied into read-only lists at
 * construction, so equality, hashing and encoding all see a fixed snapshot. Encoding hands each
 * nested value to that type's own ADAPTER and skips null ones, while decoding fills local
 * variables tag by tag and builds one instance at the end. Redaction walks into the nested
 * messages and thumbnails through their adapters and drops the unknown bytes.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Null means a nested message is absent, and it is then not written at all. The deprecated button
 * and image_urls are still encoded, decoded, compared and hashed like the other fields.
 */
class OrderIssue(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    jsonName = "infoLabel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val info_label: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val item: FlexibleRow? = null,
  @Deprecated(message = "button is deprecated")
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val button: IDSButton? = null,
  image_urls: List<String> = emptyList(),
  thumbnails: List<Thumbnail> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderIssue, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "image_urls is deprecated")
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrls",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Because of this copy, a list the caller passes, such as the mutable lists built in decode, can
   * change later without changing this message.
   */
  val image_urls: List<String> = immutableCopyOf("image_urls", image_urls)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Thumbnail#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  val thumbnails: List<Thumbnail> = immutableCopyOf("thumbnails", thumbnails)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws, so changed instances must come from
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderIssue) return false
    // Lists compare element by element in order, so the same URLs in a different order make two
    // issues unequal.
    if (unknownFields != other.unknownFields) return false
    if (info_label != other.info_label) return false
    if (item != other.item) return false
    if (button != other.button) return false
    if (image_urls != other.image_urls) return false
    if (thumbnails != other.thumbnails) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with zero meaning not yet computed. Null nested messages
    // add zero to the running value at their position.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (info_label?.hashCode() ?: 0)
      result = result * 37 + (item?.hashCode() ?: 0)
      result = result * 37 + (button?.hashCode() ?: 0)
      result = result * 37 + image_urls.hashCode()
      result = result * 37 + thumbnails.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null nested messages and empty lists are left out of the text, so an instance with nothing
    // set prints as OrderIssue{}.
    info_label?.let { result += """info_label=$it""" }
    item?.let { result += """item=$it""" }
    button?.let { result += """button=$it""" }
    if (image_urls.isNotEmpty()) result += """image_urls=${sanitize(image_urls)}"""
    if (thumbnails.isNotEmpty()) result += """thumbnails=$thumbnails"""
    return result.joinToString(prefix = "OrderIssue{", separator = ", ", postfix = "}")
  }

  /**
   * Any list passed here goes through the constructor's copy again, so the new instance doesn't
   * share a mutable list with the caller.
   */
  fun copy(
    info_label: IDSText? = this.info_label,
    item: FlexibleRow? = this.item,
    button: IDSButton? = this.button,
    image_urls: List<String> = this.image_urls,
    thumbnails: List<Thumbnail> = this.thumbnails,
    unknownFields: ByteString = this.unknownFields,
  ): OrderIssue = OrderIssue(info_label, item, button, image_urls, thumbnails, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderIssue> = object : ProtoAdapter<OrderIssue>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderIssue::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.OrderIssue", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      override fun encodedSize(value: OrderIssue): Int {
        var size = value.unknownFields.size
        if (value.info_label != null) size += IDSText.ADAPTER.encodedSizeWithTag(1,
            value.info_label)
        if (value.item != null) size += FlexibleRow.ADAPTER.encodedSizeWithTag(2, value.item)
        if (value.button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(3, value.button)
        // A repeated field adds one tagged record per element and nothing for an empty list. For
        // example, two URLs of 10 bytes each add 2 × (1 key + 1 length + 10) = 24 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.image_urls)
        size += Thumbnail.ADAPTER.asRepeated().encodedSizeWithTag(5, value.thumbnails)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderIssue) {
        if (value.info_label != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.info_label)
        if (value.item != null) FlexibleRow.ADAPTER.encodeWithTag(writer, 2, value.item)
        if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 3, value.button)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.image_urls)
        Thumbnail.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.thumbnails)
        writer.writeBytes(value.unknownFields)
      }

      // Because the reverse writer fills its buffer from the end, fields are written in descending
      // tag order after the unknown bytes. The output then matches the forward encode: tags 1 to 5
      // in order, followed by the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: OrderIssue) {
        writer.writeBytes(value.unknownFields)
        Thumbnail.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.thumbnails)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.image_urls)
        if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 3, value.button)
        if (value.item != null) FlexibleRow.ADAPTER.encodeWithTag(writer, 2, value.item)
        if (value.info_label != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.info_label)
      }

      override fun decode(reader: ProtoReader): OrderIssue {
        var info_label: IDSText? = null
        var item: FlexibleRow? = null
        var button: IDSButton? = null
        val image_urls = mutableListOf<String>()
        val thumbnails = mutableListOf<Thumbnail>()
        // Each tag 4 or 5 record appends one element in arrival order. A repeated tag 1, 2 or 3
        // replaces the earlier nested value instead of merging with it, and any other tag goes
        // into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> info_label = IDSText.ADAPTER.decode(reader)
            2 -> item = FlexibleRow.ADAPTER.decode(reader)
            3 -> button = IDSButton.ADAPTER.decode(reader)
            4 -> image_urls.add(ProtoAdapter.STRING.decode(reader))
            5 -> thumbnails.add(Thumbnail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderIssue(
          info_label = info_label,
          item = item,
          button = button,
          image_urls = image_urls,
          thumbnails = thumbnails,
          unknownFields = unknownFields
        )
      }

      // image_urls are plain strings and are kept as they are. Each present nested message and
      // each thumbnail goes through its own adapter's redact, and the unknown bytes are cleared.
      override fun redact(value: OrderIssue): OrderIssue = value.copy(
        info_label = value.info_label?.let(IDSText.ADAPTER::redact),
        item = value.item?.let(FlexibleRow.ADAPTER::redact),
        button = value.button?.let(IDSButton.ADAPTER::redact),
        thumbnails = value.thumbnails.redactElements(Thumbnail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
