/*
 * Holds the reply to creating an item image match request as an immutable protobuf message with
 * two 64-bit ids, and reads and writes it through the companion ADAPTER. The adapter skips any id
 * equal to 0, so a zero id and a missing id look the same on the wire and both decode back to 0.
 * Tags the decoder does not recognize are kept as raw bytes in unknownFields and written back out
 * on encode. equals, hashCode and copy all carry those bytes along, and hashCode is worked out
 * once and then cached in the base class.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Response for creating an item image match request
 */
public class CreateRequestResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperPickingPhotoId",
    schemaIndex = 0,
  )
  @Deprecated(message = "shopper_picking_photo_id is deprecated")
  public val shopper_picking_photo_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemImageMatchRequestId",
    schemaIndex = 1,
  )
  public val item_image_match_request_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateRequestResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances can only be made with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateRequestResponse) return false
    // Unrecognized tags count toward equality: two messages with the same ids but different
    // unknownFields bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (shopper_picking_photo_id != other.shopper_picking_photo_id) return false
    if (item_image_match_request_id != other.item_image_match_request_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed". A message whose real hash is 0 is simply
    // recomputed on each call, which gives the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + field hash, so reordering these lines changes
      // every hash value.
      result = result * 37 + shopper_picking_photo_id.hashCode()
      result = result * 37 + item_image_match_request_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the two ids are printed; unknownFields never appears in the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_picking_photo_id=$shopper_picking_photo_id"""
    result += """item_image_match_request_id=$item_image_match_request_id"""
    return result.joinToString(prefix = "CreateRequestResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknownFields included.
   */
  public fun copy(
    shopper_picking_photo_id: Long = this.shopper_picking_photo_id,
    item_image_match_request_id: Long = this.item_image_match_request_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateRequestResponse = CreateRequestResponse(shopper_picking_photo_id,
      item_image_match_request_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CreateRequestResponse> = object :
        ProtoAdapter<CreateRequestResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateRequestResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
    ) {
      public override fun encodedSize(value: CreateRequestResponse): Int {
        // Starts from the byte length of unknownFields, because both encode methods append those
        // bytes unchanged.
        var size = value.unknownFields.size
        // This zero test must match the one in encode, or the size will disagree with the bytes
        // written. For example, id 5 under tag 1 costs 2 bytes (1 key byte plus 1 varint byte),
        // while any negative id costs 11 bytes because of its 10-byte varint.
        if (value.shopper_picking_photo_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_picking_photo_id)
        if (value.item_image_match_request_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.item_image_match_request_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CreateRequestResponse) {
        if (value.shopper_picking_photo_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_picking_photo_id)
        if (value.item_image_match_request_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.item_image_match_request_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so steps run in the opposite order to the
      // forward encode to produce the same byte layout.
      public override fun encode(writer: ReverseProtoWriter, value: CreateRequestResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.item_image_match_request_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.item_image_match_request_id)
        if (value.shopper_picking_photo_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_picking_photo_id)
      }

      public override fun decode(reader: ProtoReader): CreateRequestResponse {
        // Starting at 0 means any tag missing from the input decodes as 0.
        var shopper_picking_photo_id: Long = 0L
        var item_image_match_request_id: Long = 0L
        // forEachTag returns the bytes of every tag handed to readUnknownField; those become the
        // new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read overwrites the previous one, so the last
            // value wins.
            1 -> shopper_picking_photo_id = ProtoAdapter.INT64.decode(reader)
            2 -> item_image_match_request_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateRequestResponse(
          shopper_picking_photo_id = shopper_picking_photo_id,
          item_image_match_request_id = item_image_match_request_id,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unrecognized bytes; both ids are kept as they are.
      public override fun redact(value: CreateRequestResponse): CreateRequestResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
