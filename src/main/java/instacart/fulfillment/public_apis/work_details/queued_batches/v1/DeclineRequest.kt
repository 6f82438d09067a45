/*
 * Holds a decline request made of a batch id and a decline type, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Fields equal to their defaults (0 and
 * TYPE_UNKNOWN) are skipped on write and filled back in on read, so empty input decodes to
 * DeclineRequest(0, TYPE_UNKNOWN). Unrecognized tags and enum numbers are kept in unknownFields
 * and written back after the known fields, so they survive a decode-then-encode round trip.
 * encodedSize has to count exactly the bytes that encode writes.
 */
package instacart.fulfillment.public_apis.work_details.queued_batches.v1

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
import okio.ByteString

public class DeclineRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineRequest${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val type: Type = Type.TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeclineRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so a changed instance has to come from copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    type: Type = this.type,
    unknownFields: ByteString = this.unknownFields
  ): DeclineRequest = DeclineRequest(batch_id, type, unknownFields)

  /**
   * unknownFields takes part in equality, so two requests with the same batch_id and type but
   * different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeclineRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, where 0 means "not computed yet"; a hash that
   * really comes out as 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields is left out, so a value prints as, for example, DeclineRequest{batch_id=7,
   * type=TYPE_USER}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """type=$type"""
    return result.joinToString(prefix = "DeclineRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant's value is the number written on the wire, not its ordinal.
   */
  public enum class Type(
    override val value: Int
  ) : WireEnum {
    TYPE_UNKNOWN(0),
    TYPE_USER(1),
    TYPE_EXPIRE(2);

    public companion object {
      /**
       * TYPE_UNKNOWN is passed as the proto3 default, and the adapter resolves numbers through
       * fromValue below.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        PROTO_3,
        TYPE_UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Any number other than 0, 1 or 2 gives null, and the adapter then throws
       * EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> TYPE_UNKNOWN
        1 -> TYPE_USER
        2 -> TYPE_EXPIRE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeclineRequest> = object : ProtoAdapter<DeclineRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeclineRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
    ) {
      // Example: batch_id 1 and TYPE_USER give 1 key byte plus 1 value byte for each field, 4
      // bytes plus the unknown bytes; a negative batch_id takes a 10-byte varint.
      public override fun encodedSize(`value`: DeclineRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.type != Type.TYPE_UNKNOWN) size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeclineRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.type != Type.TYPE_UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse order to
      // produce the same layout as the forward encode: field 1, then field 2, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeclineRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.type != Type.TYPE_UNKNOWN) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // When a tag repeats, each later value overwrites the earlier one, so the last occurrence
      // wins.
      public override fun decode(reader: ProtoReader): DeclineRequest {
        var batch_id: Long = 0L
        var type: Type = Type.TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // Example: a wire value of 5 leaves type at TYPE_UNKNOWN but stores 5 under tag 2 as a
            // varint, so re-encoding emits it again.
            2 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeclineRequest(
          batch_id = batch_id,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; batch_id and type stay as they are.
      public override fun redact(`value`: DeclineRequest): DeclineRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
