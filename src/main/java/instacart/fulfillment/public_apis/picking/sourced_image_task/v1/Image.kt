/*
 * Image is an immutable proto3 message that carries raw image bytes, a MIME type string and an
 * optional struct-style metadata map, and its companion ADAPTER turns it to and from the wire
 * format. Decoding reads tags 1–3 into locals, keeps any other tag in unknownFields, then builds
 * the Image. Both encoders skip fields that hold their default value and also write the kept
 * unknown bytes. encodedSize applies the same skip rules, so the size it reports matches what
 * encode writes. equals, hashCode and copy all include unknownFields. Redaction keeps the bytes
 * and MIME type but clears unknown data.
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
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Image(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mimeType",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val mime_type: String = "",
  meta: Map<String, *>? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so the constructor argument passes through immutableCopyOfStruct before
   * it is stored; unlike the other two fields, absence here is null rather than a default value.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val meta: Map<String, *>? = immutableCopyOfStruct("meta", meta)

  /**
   * Always throws; build changed values with copy instead.
   */
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages that differ only in unrecognized tags compare unequal, because unknownFields is
   * checked too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (mime_type != other.mime_type) return false
    if (meta != other.meta) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
   * equals 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + mime_type.hashCode()
      result = result * 37 + meta.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * meta is left out when null; mime_type goes through sanitize before it is printed.
   */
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
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.sourced_image_task.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/sourced_image_task/v1/sourced_image_task.proto"
    ) {
      // Must use the same conditions as encode: an Image with empty data_, "" mime_type and null
      // meta costs only unknownFields.size bytes.
      override fun encodedSize(value: Image): Int {
        var size = value.unknownFields.size
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data_)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
        if (value.meta != null) size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(3, value.meta)
        return size
      }

      // Writes tags 1, 2 and 3 in order, then the saved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Image) {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.meta != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 3, value.meta)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends, so the steps run last-to-first: unknown bytes, then 3, 2, 1.
      // The final byte order matches the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: Image) {
        writer.writeBytes(value.unknownFields)
        if (value.meta != null) ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 3, value.meta)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      // An absent tag keeps its default. If a tag repeats, the later value overwrites the earlier
      // one. forEachTag returns the bytes gathered by readUnknownField.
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

      // Keeps data_ and mime_type, redacts meta through STRUCT_MAP (null stays null) and drops
      // unknown fields.
      override fun redact(`value`: Image): Image = value.copy(
        meta = value.meta?.let { ProtoAdapter.STRUCT_MAP.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
