/*
 * Carries a batch id and a list of Image values for a returned-items photo submission, plus any
 * unknown fields. The companion ADAPTER writes batch_id as tag 1 and each Image as its own tag 2
 * entry, then appends the unknown bytes. decode reads the tags back in whatever order they come
 * and passes the results to the constructor. The constructor, copy, equals, hashCode and redact
 * all handle the same three values, so a new field must be added to each of them and to the
 * adapter.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SubmitReturnedItemPhotosRequest(
  batch_id: Long = 0L,
  returned_items_photos: List<Image> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitReturnedItemPhotosRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  /**
   * Zero is the proto3 default and is not written (OMIT_IDENTITY), so a request with batch_id 0
   * and one with no batch_id at all decode to equal objects.
   */
  public val batch_id: Long = batch_id

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.Image#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "returnedItemsPhotos",
    schemaIndex = 1,
  )
  /**
   * Stored through immutableCopyOf rather than kept as the caller's list object; the default empty
   * list adds nothing to the encoding.
   */
  public val returned_items_photos: List<Image> = immutableCopyOf("returned_items_photos", returned_items_photos)

  public fun copy(
    batch_id: Long = this.batch_id,
    returned_items_photos: List<Image> = this.returned_items_photos,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitReturnedItemPhotosRequest = SubmitReturnedItemPhotosRequest(batch_id, returned_items_photos,
      unknownFields)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitReturnedItemPhotosRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (returned_items_photos != other.returned_items_photos) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message hashCode field caches the result, and 0 means not yet computed, so a
    // combination that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + returned_items_photos.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=${batch_id}"""
    // batch_id is printed even when 0, photos only when there are some, and unknown fields never;
    // batch_id 7 with no photos gives SubmitReturnedItemPhotosRequest{batch_id=7}.
    if (returned_items_photos.isNotEmpty()) result += """returned_items_photos=$returned_items_photos"""
    return result.joinToString(prefix = "SubmitReturnedItemPhotosRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitReturnedItemPhotosRequest> = object : ProtoAdapter<SubmitReturnedItemPhotosRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitReturnedItemPhotosRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnedItemPhotosRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(value: SubmitReturnedItemPhotosRequest): Int {
        var size = value.unknownFields.size
        // Example: batch_id 1 costs one tag byte plus one varint byte, 2 bytes in all, while a
        // negative id takes a full 10-byte varint plus the tag byte.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        size += Image.ADAPTER.asRepeated().encodedSizeWithTag(2, value.returned_items_photos)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitReturnedItemPhotosRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.returned_items_photos)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode to produce the same final byte layout.
      override fun encode(writer: ReverseProtoWriter, value: SubmitReturnedItemPhotosRequest) {
        writer.writeBytes(value.unknownFields)
        Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.returned_items_photos)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): SubmitReturnedItemPhotosRequest {
        var batch_id: Long = 0L
        val returned_items_photos = mutableListOf<Image>()
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // Each tag 2 occurrence decodes one Image and appends it, so the list keeps the order
            // of the input.
            2 -> returned_items_photos.add(Image.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitReturnedItemPhotosRequest(
          batch_id = batch_id,
          returned_items_photos = returned_items_photos,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // batch_id is kept as it is; every photo is redacted through Image.ADAPTER and the unknown
      // bytes are dropped.
      override fun redact(value: SubmitReturnedItemPhotosRequest): SubmitReturnedItemPhotosRequest = value.copy(
        returned_items_photos = value.returned_items_photos.redactElements(Image.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
