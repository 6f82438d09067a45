/*
 * Stands for an empty reply: it has no fields of its own and only carries unknownFields, so any
 * bytes decode into one and are kept as they came. The companion ADAPTER writes those bytes back
 * unchanged, so its size is just their length, and a response with no unknown fields encodes to
 * zero bytes. Equality and hash depend only on those bytes, while toString always prints the same
 * text and shows none of them.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class UpdatePackagingCountResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatePackagingCountResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdatePackagingCountResponse =
      UpdatePackagingCountResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatePackagingCountResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "UpdatePackagingCountResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatePackagingCountResponse> = object :
        ProtoAdapter<UpdatePackagingCountResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdatePackagingCountResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto"
    ) {
      public override fun encodedSize(value: UpdatePackagingCountResponse): Int {
        val size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdatePackagingCountResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdatePackagingCountResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpdatePackagingCountResponse {
        // Every tag counts as unknown here, so readUnknownField is called for each one and
        // forEachTag returns their combined bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdatePackagingCountResponse(
          unknownFields = unknownFields
        )
      }

      // Once unknownFields is dropped nothing is left, so a redacted response equals a newly built
      // one and encodes to zero bytes.
      public override fun redact(`value`: UpdatePackagingCountResponse): UpdatePackagingCountResponse
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
