/*
 * Holds one request for the bagging-instructions screen details as a proto3 message: a batch id,
 * two lists of 64-bit ids and a screen type string, plus any bytes the schema does not recognise.
 * The companion ADAPTER carries every wire conversion: decode builds an instance field by field,
 * and the constructor copies both lists so callers cannot change them afterwards. encodedSize,
 * encode and the reverse encode all skip fields holding their default values. equals, hashCode and
 * toString read the same four fields and the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields use OMIT_IDENTITY, so a zero batch_id or an empty screen_type is never written and
 * cannot be told apart from an absent field.
 */
public class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  ordered_work_unit_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenType",
    schemaIndex = 3,
  )
  public val screen_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * The constructor argument is copied here, so later changes to the caller's list do not reach
   * this message.
   */
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 2,
  )
  public val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids",
      ordered_work_unit_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Only copy() exists for modified instances; calling this always throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Defaults come from the current instance, so copy(screen_type = "x") keeps both lists, the
   * batch id and the unknown bytes.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    screen_type: String = this.screen_type,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids,
      ordered_work_unit_ids, screen_type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    // The unknown bytes take part in equality, so two requests with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    if (screen_type != other.screen_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed; a
    // real hash of zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so field order matters: swapping
      // the two id lists changes the result.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      result = result * 37 + screen_type.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // Empty lists are left out of the text, but batch_id and screen_type are always shown, even at
    // their defaults.
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (ordered_work_unit_ids.isNotEmpty()) result +=
        """ordered_work_unit_ids=$ordered_work_unit_ids"""
    result += """screen_type=${sanitize(screen_type)}"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bagging_instructions_screen_details/v1/bagging_instructions_screen_details.proto"
    ) {
      // The size must match the bytes written by encode, because callers may use it to size
      // buffers.
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // No emptiness check appears here; the packed adapter contributes nothing for an empty
        // list.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        if (value.screen_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.screen_type)
        return size
      }

      // Fields go out in tag order 1 to 4, and the unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        if (value.screen_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.screen_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.screen_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.screen_type)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Lists start as null and are only created when their tag first appears, so a message
      // without them decodes to empty lists.
      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_ids: MutableList<Long>? = null
        var ordered_work_unit_ids: MutableList<Long>? = null
        var screen_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              if (order_delivery_ids == null) {
                // Each INT64 element takes at least one byte.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // The reader returns this tag once per element, whether the data arrived packed or
              // unpacked, so each pass appends one value.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> {
              if (ordered_work_unit_ids == null) {
                // Each INT64 element takes at least one byte.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                ordered_work_unit_ids = ArrayList(initialCapacity)
              }
              ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            4 -> screen_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // orEmpty turns a never-seen list into an empty one before the constructor copies it.
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids.orEmpty(),
          ordered_work_unit_ids = ordered_work_unit_ids.orEmpty(),
          screen_type = screen_type,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version keeps the serialized form stable across rebuilds of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
