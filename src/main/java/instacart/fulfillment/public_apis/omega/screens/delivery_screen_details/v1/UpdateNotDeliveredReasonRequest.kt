/*
 * Holds a proto3 request made of two int64 ids and a Reason enum, and converts it to and from
 * bytes through the companion ADAPTER. On encode, any field equal to its default (0 or
 * REASON_UNKNOWN) is left out, and decode starts every field at that default, so the round trip
 * still gives the same values. Tags the decoder does not recognize, and enum numbers it cannot
 * map, are gathered into unknownFields. Both encoders write those bytes back, so they survive a
 * round trip. Instances cannot be changed: derive a changed request with copy, since newBuilder
 * always throws.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

public class UpdateNotDeliveredReasonRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonRequest${'$'}Reason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val reason: Reason = Reason.REASON_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateNotDeliveredReasonRequest, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    reason: Reason = this.reason,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateNotDeliveredReasonRequest = UpdateNotDeliveredReasonRequest(
    batch_id = batch_id,
    order_delivery_id = order_delivery_id,
    reason = reason,
    unknownFields = unknownFields
  )

  /**
   * Also compares unknownFields, so two requests with the same ids and reason but different
   * preserved unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateNotDeliveredReasonRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (reason != other.reason) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a message
   * whose hash really is 0 recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out unknownFields; batch 7, delivery 9 and REASON_ROUTE_ISSUES print as
   * UpdateNotDeliveredReasonRequest{batch_id=7, order_delivery_id=9, reason=REASON_ROUTE_ISSUES}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    result += """reason=$reason"""
    return result.joinToString(prefix = "UpdateNotDeliveredReasonRequest{", separator =
        ", ", postfix = "}")
  }

  /**
   * Each constant's value is its number on the wire, and REASON_UNKNOWN (0) is the proto3 default
   * that is never written out.
   */
  public enum class Reason(
    override val `value`: Int,
  ) : WireEnum {
    REASON_UNKNOWN(0),
    REASON_CUSTOMER_UNAVAILABLE(1),
    REASON_ROUTE_ISSUES(2),
    REASON_SHIFT_ENDING(3),
    REASON_OTHER(4),
    REASON_DISPATCHER_CANCELED(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Reason> = object : EnumAdapter<Reason>(
          Reason::class,
          Syntax.PROTO_3, 
          Reason.REASON_UNKNOWN) {
        public override fun fromValue(`value`: Int): Reason? = UpdateNotDeliveredReasonRequest.Reason.fromValue(value)
      }

      /**
       * Maps only 0 through 5 and returns null for any other number, which makes the enum
       * adapter's decode throw the EnumConstantNotFoundException caught in decode below.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): UpdateNotDeliveredReasonRequest.Reason? = when (value) {
        0 -> REASON_UNKNOWN
        1 -> REASON_CUSTOMER_UNAVAILABLE
        2 -> REASON_ROUTE_ISSUES
        3 -> REASON_SHIFT_ENDING
        4 -> REASON_OTHER
        5 -> REASON_DISPATCHER_CANCELED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateNotDeliveredReasonRequest> = object :
        ProtoAdapter<UpdateNotDeliveredReasonRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateNotDeliveredReasonRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // Must agree byte for byte with encode, so it skips the same default values; for example,
      // batch_id 0, order_delivery_id 5 and REASON_UNKNOWN give one tag byte plus one varint byte,
      // which is 2 plus the unknown bytes.
      public override fun encodedSize(`value`: UpdateNotDeliveredReasonRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.reason != UpdateNotDeliveredReasonRequest.Reason.REASON_UNKNOWN) size +=
            UpdateNotDeliveredReasonRequest.Reason.ADAPTER.encodedSizeWithTag(3, value.reason)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateNotDeliveredReasonRequest):
          Unit {
        // Writes fields in ascending tag order, then appends the preserved unknown bytes.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.reason != UpdateNotDeliveredReasonRequest.Reason.REASON_UNKNOWN)
          UpdateNotDeliveredReasonRequest.Reason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateNotDeliveredReasonRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.reason != UpdateNotDeliveredReasonRequest.Reason.REASON_UNKNOWN)
            UpdateNotDeliveredReasonRequest.Reason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override
          fun decode(reader: ProtoReader): UpdateNotDeliveredReasonRequest {
        // Fields missing from the input keep these proto3 defaults.
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var reason: UpdateNotDeliveredReasonRequest.Reason =
            UpdateNotDeliveredReasonRequest.Reason.REASON_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            // An unmapped enum number such as 9 is stored as an unknown varint under tag 3, so
            // reason stays REASON_UNKNOWN but the number is written out again on re-encode.
            3 -> try {
              reason = UpdateNotDeliveredReasonRequest.Reason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateNotDeliveredReasonRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields and leaves the ids and reason as they are.
      public override
          fun redact(`value`: UpdateNotDeliveredReasonRequest): UpdateNotDeliveredReasonRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
