/*
 * Holds a proto3 request made of a batch id, a list of order delivery ids and a survey context,
 * and turns it into protobuf bytes and back through the companion ADAPTER. The constructor stores
 * its own read-only copy of the id list, so an instance does not change after it is built, and
 * copy is the way to get a changed one. equals and hashCode compare the three fields together with
 * any unknown fields kept from decoding. ADAPTER.decode accepts tags in any order. The two encode
 * methods write only fields that differ from their defaults, and encodedSize must count exactly
 * the fields they write.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class GetScreenDetailsRequest(
  batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  survey_context: SurveyContext = SurveyContext.SURVEY_CONTEXT_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  /**
   * Tag 1. A value of 0 is the default and is never written, so a request with batch_id 0 decodes
   * the same as one with the field absent.
   */
  public val batch_id: Long = batch_id

  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.SurveyContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "surveyContext",
    schemaIndex = 2,
  )
  /**
   * Tag 3. SURVEY_CONTEXT_UNKNOWN is the default and is skipped when encoding, so after a round
   * trip it cannot be told apart from an absent field.
   */
  public val survey_context: SurveyContext = survey_context

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * Packed repeated int64 at tag 2. immutableCopyOf means later changes to the caller's list do
   * not show up here.
   */
  public val order_delivery_ids: List<Long> =
      immutableCopyOf("order_delivery_ids", order_delivery_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so changed instances must be made with copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; " +
              "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (survey_context != other.survey_context) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not computed yet". A
    // combination whose hash really is 0 is therefore worked out again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + survey_context.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // An empty id list is left out of the string, but batch_id and survey_context are always
    // printed, even when they hold defaults.
    if (order_delivery_ids.isNotEmpty()) result +=
        """order_delivery_ids=$order_delivery_ids"""
    result += """survey_context=$survey_context"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    survey_context: SurveyContext = this.survey_context,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids, survey_context,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      public override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // The list gets no default check and is passed to the packed adapter even when it is
        // empty.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        if (value.survey_context != SurveyContext.SURVEY_CONTEXT_UNKNOWN)
            size += SurveyContext.ADAPTER.encodedSizeWithTag(3, value.survey_context)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.survey_context != SurveyContext.SURVEY_CONTEXT_UNKNOWN)
            SurveyContext.ADAPTER.encodeWithTag(writer, 3, value.survey_context)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards. Writing unknown fields
      // first and then tags 3, 2, 1 gives the same byte order as the forward encoder: 1, 2, 3,
      // then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.survey_context != SurveyContext.SURVEY_CONTEXT_UNKNOWN)
            SurveyContext.ADAPTER.encodeWithTag(writer, 3, value.survey_context)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_ids: MutableList<Long>? = null
        var survey_context: SurveyContext = SurveyContext.SURVEY_CONTEXT_UNKNOWN
        // forEachTag runs until the message ends and returns the bytes of every field that was
        // passed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // The list is created only when the first tag 2 arrives. Each visit adds one decoded
              // value, and a message with no tag 2 ends up with emptyList().
              if (order_delivery_ids == null) {
                // Pre-size the list from the remaining field length, capped at Int.MAX_VALUE
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> try {
              survey_context = SurveyContext.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number not known to SurveyContext leaves survey_context at its default.
              // The raw number is kept as an unknown varint under tag 3, and because encode writes
              // unknownFields, it survives re-encoding.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          survey_context = survey_context,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped. batch_id, the id list and survey_context are returned as
      // they are.
      public override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
