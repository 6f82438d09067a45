/*
 * A proto3 message with a byte payload and a string MIME type, plus a ProtoAdapter that encodes
 * and decodes it. Both fields are skipped on the wire when empty, unrecognized tags are kept in
 * unknownFields and written after the known ones, and instances change only through copy.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * data_ is the Kotlin name for the schema field data; both fields default to empty, which is also
 * what decoding yields when a tag is absent.
 */
class Image(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 0,
  )
  val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mimeType",
    schemaIndex = 1,
  )
  val mime_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    // ByteString compares by content, so unknown fields with equal bytes match even when they sit
    // in different buffers.
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    if (mime_type != other.mime_type) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    // Computed once and stored in the Message base; a hash that works out to 0 is recomputed on
    // every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + mime_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // data_ is printed through ByteString's own toString without sanitize, unlike mime_type.
    result += "data_=$data_"
    result += "mime_type=${sanitize(mime_type)}"
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  fun copy(
    data_: ByteString = this.data_,
    mime_type: String = this.mime_type,
    unknownFields: ByteString = this.unknownFields,
  ): Image = Image(data_, mime_type, unknownFields)
  
  public companion object {
    @JvmField
    public
        val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      public override fun encodedSize(value: Image): Int {
        var size = value.unknownFields.size
        // Three bytes of data cost 5: one tag byte, one length byte and the three bytes;
        // ByteString.EMPTY costs nothing, matching encode.
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.data_)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Image): Unit {
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse of the forward encode because ReverseProtoWriter builds its
      // output back to front.
      public override fun encode(writer: ReverseProtoWriter, value: Image): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data_)
      }

      public override fun decode(reader: ProtoReader): Image {
        var data_: ByteString = ByteString.EMPTY
        var mime_type: String = ""
        // If tag 1 or 2 appears more than once, only the last value is kept; any other tag goes
        // into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_ = ProtoAdapter.BYTES.decode(reader)
            2 -> mime_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          data_ = data_,
          mime_type = mime_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; data_ and mime_type stay as they are.
      public override fun redact(value: Image): Image = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
