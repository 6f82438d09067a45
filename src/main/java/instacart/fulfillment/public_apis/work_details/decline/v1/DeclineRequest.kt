/*
 * Carries the decline of a batch, made up of its id, the offer's metadata text and a DeclineType
 * reason, as an immutable Wire proto3 message. It is the request that
 * DeclineBatchServiceApi.Decline sends, and the companion ADAPTER turns it into protobuf bytes and
 * back. Each field is skipped on the wire while it holds its default. decode keeps unknown tags
 * and unrecognised reason numbers in unknownFields, so a decode followed by an encode loses
 * neither.
 */
package instacart.fulfillment.public_apis.work_details.decline.v1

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
 * The batch to decline, the offer's metadata as the offer carried it, and why it is declined.
 * Proto3 defaults (0, "" and DECLINE_TYPE_UNKNOWN) are not written to the wire.
 */
class DeclineRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val metadata: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.decline.v1.DeclineType#ADAPTER",
    jsonName = "declineType",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val decline_type: DeclineType = DeclineType.DECLINE_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeclineRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and Kotlin code derives a changed request with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    metadata: String = this.metadata,
    decline_type: DeclineType = this.decline_type,
    unknownFields: ByteString = this.unknownFields,
  ): DeclineRequest = DeclineRequest(batch_id, metadata, decline_type, unknownFields)

  /**
   * Equality also needs identical unknown bytes, and those include any unrecognised reason number
   * that decode saved.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeclineRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (metadata != other.metadata) return false
    if (decline_type != other.decline_type) return false
    return true
  }

  /**
   * The hash is computed once and cached in super.hashCode, and a result that happens to be 0 is
   * simply recomputed on later calls.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + metadata.hashCode()
      result = result * 37 + decline_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """metadata=${com.squareup.wire.internal.sanitize(metadata)}"""
    // The reason is printed by its enum name, while metadata goes through sanitize.
    result += """decline_type=$decline_type"""
    return result.joinToString(prefix = "DeclineRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeclineRequest> = object : ProtoAdapter<DeclineRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeclineRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.decline.v1.DeclineRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/work_details/decline/v1/decline.proto"
    ) {
      // DECLINE_TYPE_UNKNOWN counts as the default and adds nothing. Any other reason adds one key
      // byte plus its varint, which is 2 bytes when the enum value fits in one varint byte. These
      // conditions must match the ones in encode.
      public override fun encodedSize(value: DeclineRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.metadata != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.metadata)
        if (value.decline_type != DeclineType.DECLINE_TYPE_UNKNOWN) size += DeclineType.ADAPTER.encodedSizeWithTag(3, value.decline_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DeclineRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.metadata)
        if (value.decline_type != DeclineType.DECLINE_TYPE_UNKNOWN) DeclineType.ADAPTER.encodeWithTag(writer, 3, value.decline_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes are written first and tags in descending
      // order, 3, 2 and then 1, and the finished bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: DeclineRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.decline_type != DeclineType.DECLINE_TYPE_UNKNOWN) DeclineType.ADAPTER.encodeWithTag(writer, 3, value.decline_type)
        if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.metadata)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): DeclineRequest {
        var batch_id: Long = 0L
        var metadata: String = ""
        var decline_type: DeclineType = DeclineType.DECLINE_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> metadata = ProtoAdapter.STRING.decode(reader)
            // A reason number with no DeclineType constant throws here. Rather than failing the
            // whole decode, the number is saved as a varint unknown field and decline_type keeps
            // its current value, so a later encode writes the original number back from
            // unknownFields.
            3 -> try {
              decline_type = DeclineType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeclineRequest(
          batch_id = batch_id,
          metadata = metadata,
          decline_type = decline_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, which also drops any unrecognised reason number saved by
      // decode, and the id, metadata and reason stay.
      public override fun redact(value: DeclineRequest): DeclineRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
