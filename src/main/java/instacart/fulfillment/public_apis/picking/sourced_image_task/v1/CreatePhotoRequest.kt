/*
 * Defines a protobuf request message with three 64-bit ids, an optional Image and an ImageAngle,
 * plus a companion ADAPTER that converts it to and from proto3 wire bytes. Encoding and size
 * calculation both skip any field that still holds its default (0, null or IMAGE_ANGLE_UNKNOWN),
 * so the two must stay in step. Decoding fills local defaults, overwrites them per tag, and keeps
 * unrecognised tags as raw unknownFields bytes so they survive a decode/encode round trip. equals,
 * hashCode and copy all carry unknownFields along with the declared fields.
 */
package instacart.fulfillment.public_apis.picking.sourced_image_task.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CreatePhotoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperOrderItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.sourced_image_task.v1.Image#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val image: Image? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.sourced_image_task.v1.ImageAngle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val angle: ImageAngle = ImageAngle.IMAGE_ANGLE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreatePhotoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be built through the constructor or copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, including the retained unknown bytes.
   */
  fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    shopper_order_item_id: Long = this.shopper_order_item_id,
    batch_id: Long = this.batch_id,
    image: Image? = this.image,
    angle: ImageAngle = this.angle,
    unknownFields: ByteString = this.unknownFields
  ): CreatePhotoRequest = CreatePhotoRequest(
    order_delivery_id,
    shopper_order_item_id,
    batch_id,
    image,
    angle,
    unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePhotoRequest) return false
    // Unknown bytes take part in equality, so two requests with identical ids, image and angle but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (batch_id != other.batch_id) return false
    if (image != other.image) return false
    if (angle != other.angle) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the inherited slot means "not computed yet"; the hash is built once with the
    // 37-multiplier chain and then cached in super.hashCode.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + angle.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """shopper_order_item_id=$shopper_order_item_id"""
    result += """batch_id=$batch_id"""
    // Only image is left out when null; zero ids and IMAGE_ANGLE_UNKNOWN are still printed.
    if (image != null) result += """image=$image"""
    result += """angle=$angle"""
    return result.joinToString(prefix = "CreatePhotoRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePhotoRequest> = object :
        ProtoAdapter<CreatePhotoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePhotoRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.sourced_image_task.v1.CreatePhotoRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/sourced_image_task/v1/sourced_image_task.proto"
    ) {
      // Mirrors the skip rules in encode, for example order_delivery_id = 5 adds 2 bytes (one key
      // byte for tag 1 as varint, one value byte), while an all-default request with no unknown
      // bytes sizes to 0.
      override fun encodedSize(`value`: CreatePhotoRequest): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.shopper_order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.shopper_order_item_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        if (value.image != null) size += Image.ADAPTER.encodedSizeWithTag(4, value.image)
        if (value.angle != ImageAngle.IMAGE_ANGLE_UNKNOWN) size +=
            ImageAngle.ADAPTER.encodedSizeWithTag(5, value.angle)
        return size
      }

      // Writes known fields in ascending tag order, then appends the retained unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: CreatePhotoRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.shopper_order_item_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 4, value.image)
        if (value.angle != ImageAngle.IMAGE_ANGLE_UNKNOWN) ImageAngle.ADAPTER.encodeWithTag(writer,
            5, value.angle)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in reverse (unknown bytes first, tag 1 last) so the finished buffer reads in the
      // same order the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, `value`: CreatePhotoRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.angle != ImageAngle.IMAGE_ANGLE_UNKNOWN) ImageAngle.ADAPTER.encodeWithTag(writer,
            5, value.angle)
        if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 4, value.image)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.shopper_order_item_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): CreatePhotoRequest {
        var order_delivery_id: Long = 0L
        var shopper_order_item_id: Long = 0L
        var batch_id: Long = 0L
        var image: Image? = null
        var angle: ImageAngle = ImageAngle.IMAGE_ANGLE_UNKNOWN
        // Tags may arrive in any order or repeat; a repeated scalar tag simply overwrites the
        // earlier value, and anything outside 1 to 5 is kept as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            4 -> image = Image.ADAPTER.decode(reader)
            // An angle number with no matching ImageAngle constant leaves angle at
            // IMAGE_ANGLE_UNKNOWN and is re-added as a raw varint under tag 5, so it is written
            // back out on re-encode.
            5 -> try {
              angle = ImageAngle.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePhotoRequest(
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          batch_id = batch_id,
          image = image,
          angle = angle,
          unknownFields = unknownFields
        )
      }

      // Keeps the ids and angle as they are, passes a present image through Image's own redaction,
      // and drops all retained unknown bytes.
      override fun redact(`value`: CreatePhotoRequest): CreatePhotoRequest = value.copy(
        image = value.image?.let(Image.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
