/*
 * Holds one proto3 request message: order, batch, shopper-item and item ids, an optional nested
 * image (bytes, MIME type and a struct map), an optional wrapped scan code and a source enum. The
 * companion ADAPTER is the only path to and from wire bytes. decode builds an instance tag by tag.
 * encodedSize and both encode overloads skip the same default values, so the predicted size
 * matches the written bytes. Unrecognised tags and enum numbers are kept in unknownFields and
 * written back out. redact strips them along with the sensitive nested data.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Numeric ids and source are omitted on the wire when they hold their zero default, so 0 and "not
 * set" are the same. image and scan_code are nullable instead, so absence can be told apart from
 * an empty value.
 */
class CreateRequestRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest${'$'}Image#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val image: Image? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperOrderItemId",
  )
  val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "scanCode",
  )
  val scan_code: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
  )
  val item_id: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest${'$'}Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val source: Source = Source.SOURCE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateRequestRequest, Nothing>(ADAPTER, unknownFields) {
  // Always throws; callers change a message with copy, never with a builder.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared too, so two requests with equal declared fields but different
  // leftover bytes from decoding are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateRequestRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_id != other.batch_id) return false
    if (image != other.image) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (scan_code != other.scan_code) return false
    if (item_id != other.item_id) return false
    if (source != other.source) return false
    return true
  }

  // The result is cached in the base class field. A computed value of 0 is treated as "not yet
  // computed" and is recalculated on every call. Caching relies on every property being a val.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + order_delivery_id.hashCode()
    result = result * 37 + batch_id.hashCode()
    result = result * 37 + (image?.hashCode() ?: 0)
    result = result * 37 + shopper_order_item_id.hashCode()
    result = result * 37 + (scan_code?.hashCode() ?: 0)
    result = result * 37 + item_id.hashCode()
    result = result * 37 + source.hashCode()
    super.hashCode = result
    return result
  }

  // Null image and scan_code are left out, and unknownFields never appear. A default instance
  // prints as CreateRequestRequest{order_delivery_id=0, batch_id=0, shopper_order_item_id=0,
  // item_id=0, source=SOURCE_UNKNOWN}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_id=$batch_id"""
    if (image != null) result += """image=$image"""
    result += """shopper_order_item_id=$shopper_order_item_id"""
    if (scan_code != null) result += """scan_code=$scan_code"""
    result += """item_id=$item_id"""
    result += """source=$source"""
    return result.joinToString(prefix = "CreateRequestRequest{", separator = ", ", postfix = "}")
  }

  // Carries over unknownFields unless a new value is passed, so a copied message re-encodes any
  // unrecognised data it was decoded with.
  fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_id: Long = this.batch_id,
    image: Image? = this.image,
    shopper_order_item_id: Long = this.shopper_order_item_id,
    scan_code: String? = this.scan_code,
    item_id: Long = this.item_id,
    source: Source = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): CreateRequestRequest = CreateRequestRequest(order_delivery_id, batch_id, image,
      shopper_order_item_id, scan_code, item_id, source, unknownFields)

  // Nested message with the raw image bytes, their MIME type and an optional free-form struct map.
  // Empty bytes and an empty MIME string count as unset.
  class Image(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      declaredName = "data",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val data_: ByteString = ByteString.EMPTY,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "mimeType",
    )
    val mime_type: String = "",
    meta: Map<String, *>? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Image, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
      label = WireField.Label.OMIT_IDENTITY,
    )
    // The caller's map is copied through immutableCopyOfStruct, so later changes to that map do
    // not alter this message or its cached hash.
    val meta: Map<String, *>? = immutableCopyOfStruct("meta", meta)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares meta with map equality, so two separately built maps with the same entries match.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Image) return false
      if (unknownFields != other.unknownFields) return false
      if (data_ != other.data_) return false
      if (mime_type != other.mime_type) return false
      if (meta != other.meta) return false
      return true
    }

    // Same zero-means-uncached scheme as the outer hashCode.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + mime_type.hashCode()
      result = result * 37 + (meta?.hashCode() ?: 0)
      super.hashCode = result
      return result
    }

    // mime_type goes through sanitize before printing. data_ is printed with ByteString's own
    // toString.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """data_=$data_"""
      result += """mime_type=${sanitize(mime_type)}"""
      if (meta != null) result += """meta=$meta"""
      return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
    }

    fun copy(
      data_: ByteString = this.data_,
      mime_type: String = this.mime_type,
      meta: Map<String, *>? = this.meta,
      unknownFields: ByteString = this.unknownFields,
    ): Image = Image(data_, mime_type, meta, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
        FieldEncoding.LENGTH_DELIMITED, 
        Image::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest.Image", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
      ) {
        // Must apply exactly the same skip conditions as encode, because the parent uses this size
        // as the length prefix of field 3.
        override fun encodedSize(value: Image): Int {
          var size = value.unknownFields.size
          if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
          if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
          if (value.meta != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(3, value.meta)
          return size
        }

        // Writes fields in ascending tag order, then appends the unknown bytes kept from decoding.
        override fun encode(writer: ProtoWriter, value: Image) {
          if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
          if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
          if (value.meta != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 3, value.meta)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards. Steps therefore run in the
        // opposite order, unknown bytes first, so the final bytes match the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Image) {
          writer.writeBytes(value.unknownFields)
          if (value.meta != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 3, value.meta)
          if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
          if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        }

        // If a tag appears more than once, the last occurrence wins. Tags other than 1 to 3 are
        // read by readUnknownField and gathered by forEachTag into unknownFields.
        override fun decode(reader: ProtoReader): Image {
          var data_: ByteString = ByteString.EMPTY
          var mime_type: String = ""
          var meta: Map<String, *>? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> data_ = ProtoAdapter.BYTES.decode(reader)
              2 -> mime_type = ProtoAdapter.STRING.decode(reader)
              3 -> meta = ProtoAdapter.STRUCT_MAP.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Image(
            data_ = data_,
            mime_type = mime_type,
            meta = meta,
            unknownFields = unknownFields
          )
        }

        // Keeps data_ and mime_type as they are, redacts meta through the struct adapter and drops
        // all unknown bytes.
        override fun redact(value: Image): Image = value.copy(
          meta = value.meta?.let { ProtoAdapter.STRUCT_MAP.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Each constant's value is the number sent on the wire. 0 is the default and is never written.
  enum class Source(
    override val value: Int,
  ) : WireEnum {
    SOURCE_UNKNOWN(0),
    SOURCE_ADD_TO_ORDER(1),
    SOURCE_REPLACEMENTS(2),
    SOURCE_FOUND(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class, 
        PROTO_3, 
        SOURCE_UNKNOWN
      ) {
        // Delegates to the companion lookup so the adapter and callers share one mapping.
        override fun fromValue(value: Int): Source? = Source.fromValue(value)
      }

      /**
       * Returns null for any number without a constant, such as 4. The enum adapter then cannot
       * decode it, which the outer decode handles.
       */
      @JvmStatic
      fun fromValue(value: Int): Source? = when (value) {
        0 -> SOURCE_UNKNOWN
        1 -> SOURCE_ADD_TO_ORDER
        2 -> SOURCE_REPLACEMENTS
        3 -> SOURCE_FOUND
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateRequestRequest> = object : ProtoAdapter<CreateRequestRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateRequestRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
    ) {
      // Each set INT64 costs a one-byte key plus its varint. For example, order_delivery_id = 300
      // adds 1 + 2 = 3 bytes, and any negative id takes a 10-byte varint.
      override fun encodedSize(value: CreateRequestRequest): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
        // A non-null image is always counted, even when all of its own fields are default. In that
        // case it adds a key byte and a zero length byte.
        if (value.image != null) size += Image.ADAPTER.encodedSizeWithTag(3, value.image)
        if (value.shopper_order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.shopper_order_item_id)
        // Any non-null scan_code is written, including an empty string, which keeps "" distinct
        // from absent after a round trip.
        if (value.scan_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
            value.scan_code)
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.item_id)
        if (value.source != Source.SOURCE_UNKNOWN) size += Source.ADAPTER.encodedSizeWithTag(7,
            value.source)
        return size
      }

      // Field order here is ascending by tag. Unknown bytes go last, so they follow all declared
      // fields.
      override fun encode(writer: ProtoWriter, value: CreateRequestRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 3, value.image)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.shopper_order_item_id)
        if (value.scan_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.scan_code)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.item_id)
        if (value.source != Source.SOURCE_UNKNOWN) Source.ADAPTER.encodeWithTag(writer, 7,
            value.source)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode in reverse order. A change to one overload must be made to
      // the other and to encodedSize.
      override fun encode(writer: ReverseProtoWriter, value: CreateRequestRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.source != Source.SOURCE_UNKNOWN) Source.ADAPTER.encodeWithTag(writer, 7,
            value.source)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.item_id)
        if (value.scan_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.scan_code)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.shopper_order_item_id)
        if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 3, value.image)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Every field starts at the same default the constructor uses, so a missing tag decodes to
      // the same value as an omitted one.
      override fun decode(reader: ProtoReader): CreateRequestRequest {
        var order_delivery_id: Long = 0L
        var batch_id: Long = 0L
        var image: Image? = null
        var shopper_order_item_id: Long = 0L
        var scan_code: String? = null
        var item_id: Long = 0L
        var source: Source = Source.SOURCE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64.decode(reader)
            3 -> image = Image.ADAPTER.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            5 -> scan_code = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> item_id = ProtoAdapter.INT64.decode(reader)
            // An unrecognised source number, for example 9, leaves source at its prior value and
            // is saved as a varint in unknownFields. Re-encoding therefore still sends 9.
            7 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateRequestRequest(
          order_delivery_id = order_delivery_id,
          batch_id = batch_id,
          image = image,
          shopper_order_item_id = shopper_order_item_id,
          scan_code = scan_code,
          item_id = item_id,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Ids and source are kept. The nested image is redacted recursively, scan_code goes through
      // the wrapper adapter's redact, and unknown bytes are cleared so hidden data cannot survive
      // in them.
      override fun redact(value: CreateRequestRequest): CreateRequestRequest = value.copy(
        image = value.image?.let { Image.ADAPTER.redact(it) },
        scan_code = value.scan_code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
