/*
 * Models one step of a flow as a protobuf message whose five nested fields form the oneof "step",
 * so at most one may be set, and the constructor enforces that. The companion ADAPTER drives the
 * wire format. encodedSize and both encode methods write whichever field is set plus the preserved
 * unknown bytes. decode rebuilds an instance through the same constructor, and redact strips the
 * unknown bytes while delegating to each nested type's adapter. copy, equals, hashCode and
 * toString all work over the same five fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class UnfoundFlowStep(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundPrompt#ADAPTER",
    schemaIndex = 0,
    oneofName = "step",
    jsonName = "unfoundPrompt"
  )
  val unfound_prompt: UnfoundPrompt? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrientationPrompt#ADAPTER",
    schemaIndex = 1,
    oneofName = "step",
    jsonName = "orientationPrompt"
  )
  val orientation_prompt: OrientationPrompt? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow#ADAPTER",
    schemaIndex = 2,
    oneofName = "step",
    jsonName = "replacementRecommendationsFlow"
  )
  val replacement_recommendations_flow: ReplacementRecommendationsFlow? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow#ADAPTER",
    schemaIndex = 3,
    oneofName = "step",
    jsonName = "refundFlow"
  )
  val refund_flow: RefundFlow? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow#ADAPTER",
    schemaIndex = 4,
    oneofName = "step",
    jsonName = "selectReplacementOptionsFlow"
  )
  val select_replacement_options_flow: SelectReplacementOptionsFlow? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UnfoundFlowStep, Nothing>(ADAPTER, unknownFields) {
  // Runs on every construction, including copy, decode and redact, so each path that builds an
  // instance is held to the one-step rule.
  init {
    // countNonNull counts the set fields; setting both unfound_prompt and refund_flow gives 2, and
    // require throws IllegalArgumentException with the message below.
    require(countNonNull(unfound_prompt, orientation_prompt,
        replacement_recommendations_flow, refund_flow, select_replacement_options_flow) <= 1) {
        "At most one of unfound_prompt, orientation_prompt, replacement_recommendations_flow, refund_flow, select_replacement_options_flow may be non-null"
        }
  }

  // Any argument left out keeps this instance's value; to switch steps, pass null for the current
  // one, otherwise the init check fails because two fields are set.
  fun copy(
    unfound_prompt: UnfoundPrompt? = this.unfound_prompt,
    orientation_prompt: OrientationPrompt? = this.orientation_prompt,
    replacement_recommendations_flow: ReplacementRecommendationsFlow? =
        this.replacement_recommendations_flow,
    refund_flow: RefundFlow? = this.refund_flow,
    select_replacement_options_flow: SelectReplacementOptionsFlow? =
        this.select_replacement_options_flow,
    unknownFields: ByteString = this.unknownFields
  ): UnfoundFlowStep = UnfoundFlowStep(unfound_prompt, orientation_prompt,
      replacement_recommendations_flow, refund_flow, select_replacement_options_flow, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnfoundFlowStep) return false
    // Unknown fields take part in equality, so two messages with the same step but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (unfound_prompt != other.unfound_prompt) return false
    if (orientation_prompt != other.orientation_prompt) return false
    if (replacement_recommendations_flow != other.replacement_recommendations_flow) return false
    if (refund_flow != other.refund_flow) return false
    if (select_replacement_options_flow != other.select_replacement_options_flow) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a combined
    // hash that really comes out as 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in as result * 37 plus its hash, with an unset field counting as 0.
      result = result * 37 + (unfound_prompt?.hashCode() ?: 0)
      result = result * 37 + (orientation_prompt?.hashCode() ?: 0)
      result = result * 37 + (replacement_recommendations_flow?.hashCode() ?: 0)
      result = result * 37 + (refund_flow?.hashCode() ?: 0)
      result = result * 37 + (select_replacement_options_flow?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Lists only set fields, so an instance with just refund_flow prints as
    // UnfoundFlowStep{refund_flow=...} and an empty one as UnfoundFlowStep{}.
    val result = mutableListOf<String>()
    if (unfound_prompt != null) result += """unfound_prompt=$unfound_prompt"""
    if (orientation_prompt != null) result += """orientation_prompt=$orientation_prompt"""
    if (replacement_recommendations_flow != null) result +=
        """replacement_recommendations_flow=$replacement_recommendations_flow"""
    if (refund_flow != null) result += """refund_flow=$refund_flow"""
    if (select_replacement_options_flow != null) result +=
        """select_replacement_options_flow=$select_replacement_options_flow"""
    return result.joinToString(prefix = "UnfoundFlowStep{", separator = ", ", postfix = "}")
  }

  // Always throws AssertionError, so callers must use the constructor or copy instead.
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Length-delimited proto3 adapter; the constructor hands it to Message, so serialization of
    // any instance goes through this object.
    @JvmField
    val ADAPTER: ProtoAdapter<UnfoundFlowStep> = object : ProtoAdapter<UnfoundFlowStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnfoundFlowStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlowStep", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: UnfoundFlowStep): Int {
        // Starts from the raw unknown byte count; each encodedSizeWithTag adds a field's tag and
        // length-prefixed body, and adds nothing for an unset field.
        var size = value.unknownFields.size
        size += UnfoundPrompt.ADAPTER.encodedSizeWithTag(1, value.unfound_prompt)
        size += OrientationPrompt.ADAPTER.encodedSizeWithTag(2, value.orientation_prompt)
        size += ReplacementRecommendationsFlow.ADAPTER.encodedSizeWithTag(3,
            value.replacement_recommendations_flow)
        size += RefundFlow.ADAPTER.encodedSizeWithTag(4, value.refund_flow)
        size += SelectReplacementOptionsFlow.ADAPTER.encodedSizeWithTag(5,
            value.select_replacement_options_flow)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnfoundFlowStep) {
        UnfoundPrompt.ADAPTER.encodeWithTag(writer, 1, value.unfound_prompt)
        OrientationPrompt.ADAPTER.encodeWithTag(writer, 2, value.orientation_prompt)
        ReplacementRecommendationsFlow.ADAPTER.encodeWithTag(writer, 3,
            value.replacement_recommendations_flow)
        RefundFlow.ADAPTER.encodeWithTag(writer, 4, value.refund_flow)
        SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 5,
            value.select_replacement_options_flow)
        // Unknown bytes go last, after the known fields in tag order 1 to 5.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backward, so writing unknown bytes first and
      // tags 5 down to 1 yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UnfoundFlowStep) {
        writer.writeBytes(value.unknownFields)
        SelectReplacementOptionsFlow.ADAPTER.encodeWithTag(writer, 5,
            value.select_replacement_options_flow)
        RefundFlow.ADAPTER.encodeWithTag(writer, 4, value.refund_flow)
        ReplacementRecommendationsFlow.ADAPTER.encodeWithTag(writer, 3,
            value.replacement_recommendations_flow)
        OrientationPrompt.ADAPTER.encodeWithTag(writer, 2, value.orientation_prompt)
        UnfoundPrompt.ADAPTER.encodeWithTag(writer, 1, value.unfound_prompt)
      }

      override fun decode(reader: ProtoReader): UnfoundFlowStep {
        var unfound_prompt: UnfoundPrompt? = null
        var orientation_prompt: OrientationPrompt? = null
        var replacement_recommendations_flow: ReplacementRecommendationsFlow? = null
        var refund_flow: RefundFlow? = null
        var select_replacement_options_flow: SelectReplacementOptionsFlow? = null
        // forEachTag runs the lambda once per field in the stream and returns the bytes gathered
        // by readUnknownField as unknownFields; a repeated tag overwrites the earlier value rather
        // than merging.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unfound_prompt = UnfoundPrompt.ADAPTER.decode(reader)
            2 -> orientation_prompt = OrientationPrompt.ADAPTER.decode(reader)
            3 -> replacement_recommendations_flow =
                ReplacementRecommendationsFlow.ADAPTER.decode(reader)
            4 -> refund_flow = RefundFlow.ADAPTER.decode(reader)
            5 -> select_replacement_options_flow =
                SelectReplacementOptionsFlow.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If the stream carries two different step tags, this constructor call fails the init
        // check and decode throws.
        return UnfoundFlowStep(
          unfound_prompt = unfound_prompt,
          orientation_prompt = orientation_prompt,
          replacement_recommendations_flow = replacement_recommendations_flow,
          refund_flow = refund_flow,
          select_replacement_options_flow = select_replacement_options_flow,
          unknownFields = unknownFields
        )
      }

      // Unknown bytes are dropped, and only the set step, if any, goes to its own adapter's
      // redact; copy reruns init, which still holds because redact never sets a field that was
      // null.
      override fun redact(`value`: UnfoundFlowStep): UnfoundFlowStep = value.copy(
        unfound_prompt = value.unfound_prompt?.let(UnfoundPrompt.ADAPTER::redact),
        orientation_prompt = value.orientation_prompt?.let(OrientationPrompt.ADAPTER::redact),
        replacement_recommendations_flow =
            value.replacement_recommendations_flow?.let(ReplacementRecommendationsFlow.ADAPTER::redact),
        refund_flow = value.refund_flow?.let(RefundFlow.ADAPTER::redact),
        select_replacement_options_flow =
            value.select_replacement_options_flow?.let(SelectReplacementOptionsFlow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the class.
    private const val serialVersionUID: Long = 0L
  }
}
