/*
 * Holds the request for recording feedback on a delivery, plus its Wire protobuf codec. The
 * constructor stores three fields and any unrecognised bytes, and the companion ADAPTER sizes,
 * encodes (forward or reverse), decodes and redacts it. Under proto3 rules a zero delivery_id and
 * FEEDBACK_TYPE_UNKNOWN are left off the wire and come back as those defaults on read. feedback is
 * a wrapped string, so it is written whenever it is non-null, even when it is empty. Unknown tags
 * and unrecognised enum numbers are kept in unknownFields so they survive a decode and re-encode.
 */
package instacart.fulfillment.public_apis.delivery.open_feedback.v1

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
 * The null default for feedback is what distinguishes "not sent" from an empty string; the other
 * two fields cannot carry that difference.
 */
public class CreateOpenFeedbackRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryId",
    schemaIndex = 0,
  )
  public val delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val feedback: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.delivery.open_feedback.v1.FeedbackType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "feedbackType",
    schemaIndex = 2,
  )
  public val feedback_type: FeedbackType = FeedbackType.FEEDBACK_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateOpenFeedbackRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must use copy() to derive modified instances.
   */
  @Deprecated("Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOpenFeedbackRequest) return false
    // Retained unknown bytes count toward equality, so two requests with the same three fields can
    // still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (feedback != other.feedback) return false
    if (feedback_type != other.feedback_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet"; a
    // combination that really hashes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      // A null feedback contributes 0 here through Kotlin's nullable hashCode.
      result = result * 37 + feedback.hashCode()
      result = result * 37 + feedback_type.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    // The feedback text is printed as stored, and a null feedback is omitted entirely rather than
    // shown as null.
    if (feedback != null) result += """feedback=$feedback"""
    result += """feedback_type=$feedback_type"""
    return result.joinToString(prefix = "CreateOpenFeedbackRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    delivery_id: Long = this.delivery_id,
    feedback: String? = this.feedback,
    feedback_type: FeedbackType = this.feedback_type,
    unknownFields: ByteString = this.unknownFields,
  ): CreateOpenFeedbackRequest = CreateOpenFeedbackRequest(delivery_id, feedback, feedback_type,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateOpenFeedbackRequest> = object :
        ProtoAdapter<CreateOpenFeedbackRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateOpenFeedbackRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/open_feedback/v1/open_feedback.proto"
    ) {
      public override fun encodedSize(`value`: CreateOpenFeedbackRequest): Int {
        var size = value.unknownFields.size
        // Every skip condition here must match encode(), or the length prefix would disagree with
        // the bytes written; for example, delivery_id = 5 adds 2 bytes (one tag byte, one varint
        // byte).
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
        // No default check is needed because Wire counts a null value as 0 bytes, while a non-null
        // empty string still costs a tag and an empty wrapper.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.feedback)
        if (value.feedback_type != FeedbackType.FEEDBACK_TYPE_UNKNOWN) size +=
            FeedbackType.ADAPTER.encodedSizeWithTag(3, value.feedback_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateOpenFeedbackRequest): Unit {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.feedback)
        if (value.feedback_type != FeedbackType.FEEDBACK_TYPE_UNKNOWN) FeedbackType.ADAPTER.encodeWithTag(writer, 3, value.feedback_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so fields are written last-to-first to
      // produce the same tag order 1, 2, 3 followed by unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateOpenFeedbackRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.feedback_type != FeedbackType.FEEDBACK_TYPE_UNKNOWN) FeedbackType.ADAPTER.encodeWithTag(writer, 3, value.feedback_type)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.feedback)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      public override fun decode(reader: ProtoReader): CreateOpenFeedbackRequest {
        var delivery_id: Long = 0L
        var feedback: String? = null
        var feedback_type: FeedbackType = FeedbackType.FEEDBACK_TYPE_UNKNOWN
        // forEachTag returns the unknown bytes collected by readUnknownField and addUnknownField;
        // if a tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> feedback = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> try {
              feedback_type = FeedbackType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOpenFeedbackRequest(
          delivery_id = delivery_id,
          feedback = feedback,
          feedback_type = feedback_type,
          unknownFields = unknownFields
        )
      }

      // Only the feedback text is passed through the wrapper's redaction, and unknown bytes are
      // dropped; delivery_id and feedback_type are kept unchanged.
      public override fun redact(`value`: CreateOpenFeedbackRequest): CreateOpenFeedbackRequest =
          value.copy(
        feedback = value.feedback?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
