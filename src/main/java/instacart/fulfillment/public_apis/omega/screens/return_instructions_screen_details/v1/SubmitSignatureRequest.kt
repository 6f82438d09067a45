/*
 * Defines a proto3 message and its Wire ProtoAdapter. The message holds a batch id, an associate's
 * full name, an optional signature image and a list of returned-item photos, and the adapter
 * sizes, encodes, decodes and redacts it. equals and hashCode cover every field plus
 * unknownFields, and hashCode caches its result in the Message base. Encoding skips fields 1–3
 * when they hold their proto3 default (0, empty string, null), so encodedSize and both encode
 * methods must apply identical checks or the computed size will not match the bytes written.
 * Decoding keeps tags other than 1–4 as unknownFields so they survive a round trip.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class SubmitSignatureRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "associateFullName",
    schemaIndex = 1,
  )
  public val associate_full_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.Image#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "associateSignature",
    schemaIndex = 2,
  )
  public val associate_signature: Image? = null,
  returned_items_photos: List<Image> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitSignatureRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.Image#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "returnedItemsPhotos",
    schemaIndex = 3,
  )
  /**
   * The constructor argument is stored through immutableCopyOf, so treat this list as read-only.
   * An empty list adds nothing to the encoding because the repeated adapter writes one tag-4 entry
   * per element.
   */
  public val returned_items_photos: List<Image> = immutableCopyOf("returned_items_photos",
      returned_items_photos)

  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every argument defaults to the current value, so copy(batch_id = 5L) gives a message equal to
   * this one except for field 1. The photo list passes through the constructor again.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    associate_full_name: String = this.associate_full_name,
    associate_signature: Image? = this.associate_signature,
    returned_items_photos: List<Image> = this.returned_items_photos,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitSignatureRequest = SubmitSignatureRequest(batch_id, associate_full_name,
      associate_signature, returned_items_photos, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitSignatureRequest) return false
    // Messages with identical known fields but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (associate_full_name != other.associate_full_name) return false
    if (associate_signature != other.associate_signature) return false
    if (returned_items_photos != other.returned_items_photos) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means not yet computed, so a message whose real hash is 0 is recomputed on each
    // call with the same result. Each field folds in as result * 37 + fieldHash in declaration
    // order; for example, unknown-field hash h and batch_id 1 give h * 37 + 1 after the second
    // step.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + associate_full_name.hashCode()
      result = result * 37 + (associate_signature?.hashCode() ?: 0)
      result = result * 37 + returned_items_photos.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // Only the name goes through sanitize. The signature and photos appear only when set, so a
    // default message prints just batch_id and associate_full_name.
    result += """associate_full_name=${sanitize(associate_full_name)}"""
    if (associate_signature != null) result += """associate_signature=$associate_signature"""
    if (returned_items_photos.isNotEmpty()) result += """returned_items_photos=$returned_items_photos"""
    return result.joinToString(prefix = "SubmitSignatureRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitSignatureRequest> = object :
        ProtoAdapter<SubmitSignatureRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitSignatureRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: SubmitSignatureRequest): Int {
        // Starts from the preserved unknown bytes. Each known field adds its tagged size only
        // under the same non-default condition encode uses, so batch_id 0 and an empty name
        // contribute nothing.
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.associate_full_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.associate_full_name)
        if (value.associate_signature != null) size +=
            Image.ADAPTER.encodedSizeWithTag(3, value.associate_signature)
        // Sums the tagged size of each photo; an empty list adds 0.
        size +=
            Image.ADAPTER.asRepeated().encodedSizeWithTag(4, value.returned_items_photos)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubmitSignatureRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.associate_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.associate_full_name)
        if (value.associate_signature != null) Image.ADAPTER.encodeWithTag(writer, 3,
            value.associate_signature)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.returned_items_photos)
        // Unknown bytes are appended after the known fields, which are written in tag order 1–4.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SubmitSignatureRequest): Unit {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse
        // (unknownFields first, tag 1 last). This yields the same byte order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.returned_items_photos)
        if (value.associate_signature != null) Image.ADAPTER.encodeWithTag(writer, 3,
            value.associate_signature)
        if (value.associate_full_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.associate_full_name)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): SubmitSignatureRequest {
        var batch_id: Long = 0L
        var associate_full_name: String = ""
        var associate_signature: Image? = null
        val returned_items_photos = mutableListOf<Image>()
        // forEachTag visits every tag and returns the bytes of fields handed to readUnknownField.
        // A repeated tag 1, 2 or 3 overwrites the earlier value, so the last occurrence wins,
        // while each tag 4 appends a photo. Absent fields keep the defaults set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> associate_full_name = ProtoAdapter.STRING.decode(reader)
            3 -> associate_signature = Image.ADAPTER.decode(reader)
            4 -> returned_items_photos.add(Image.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitSignatureRequest(
          batch_id = batch_id,
          associate_full_name = associate_full_name,
          associate_signature = associate_signature,
          returned_items_photos = returned_items_photos,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts the signature and every photo with Image's adapter and drops unknown
      // fields. batch_id and associate_full_name pass through copy unchanged.
      public override fun redact(`value`: SubmitSignatureRequest): SubmitSignatureRequest =
          value.copy(
        associate_signature = value.associate_signature?.let(Image.ADAPTER::redact),
        returned_items_photos = value.returned_items_photos.redactElements(Image.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
