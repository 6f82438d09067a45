/*
 * Holds one scan-bin instruction as a proto3 message with three optional fields, an image URL
 * string plus title and description IDSText values, and converts it to and from protobuf bytes.
 * The companion ADAPTER does all the wire work. encodedSize, the two encode overloads and decode
 * handle tags 1 to 3, skip fields left at their default, and carry unrecognised tags through
 * unknownFields. equals, hashCode and toString cover the same three fields plus unknownFields. The
 * message cannot change after construction, so copy is the way to get an altered one.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class ScanBinInstruction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 0
  )
  val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val description: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanBinInstruction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to get a changed message.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    image_url: String = this.image_url,
    title: IDSText? = this.title,
    description: IDSText? = this.description,
    unknownFields: ByteString = this.unknownFields
  ): ScanBinInstruction = ScanBinInstruction(image_url, title, description, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same three fields but different
   * unparsed bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanBinInstruction) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache held by Message, where 0 means not yet computed; a result that itself
    // comes out as 0 is recomputed on each call, which yields the same value again.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // image_url is always printed, even when empty, while title and description appear only when
    // set.
    result += """image_url=${sanitize(image_url)}"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    return result.joinToString(prefix = "ScanBinInstruction{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScanBinInstruction> = object : ProtoAdapter<ScanBinInstruction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanBinInstruction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBinInstruction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: ScanBinInstruction): Int {
        var size = value.unknownFields.size
        // An empty image_url and null messages add nothing, matching OMIT_IDENTITY. For image_url
        // "abc" the string costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ScanBinInstruction) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ScanBinInstruction) {
        // The reverse writer fills its buffer from the end, so fields are written last to first.
        // The output comes out as tag 1, 2, 3 and then the unknown bytes, the same order as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): ScanBinInstruction {
        var image_url: String = ""
        var title: IDSText? = null
        var description: IDSText? = null
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField.
        // A tag seen twice overwrites the earlier value, and absent tags leave the defaults.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> description = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanBinInstruction(
          image_url = image_url,
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // The nested texts are redacted by their own adapter and unknown bytes are dropped;
      // image_url is kept as it is.
      override fun redact(value: ScanBinInstruction): ScanBinInstruction = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
