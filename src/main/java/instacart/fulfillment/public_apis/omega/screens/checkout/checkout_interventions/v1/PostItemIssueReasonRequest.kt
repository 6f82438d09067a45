/*
 * Carries a batch_id and an ordered list of ItemIssueReason entries, and converts them to and from
 * protobuf bytes through the companion's ADAPTER. The constructor stores an immutable copy of
 * reasons, so later changes to the caller's list do not reach the message. Encoding skips batch_id
 * when it is 0, writes one tagged record per reason, and then writes the unknown bytes. Decoding
 * rebuilds the same values, with an absent batch_id read back as 0. copy, equals, hashCode and
 * redact each cover batch_id, reasons and unknownFields.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * batch_id uses OMIT_IDENTITY, so a value of 0 and an absent field look the same on the wire and
 * both decode to 0.
 */
class PostItemIssueReasonRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex = 0,
    )
    val batch_id: Long = 0L,
    reasons: List<ItemIssueReason> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostItemIssueReasonRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueReason#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    val reasons: List<ItemIssueReason> = immutableCopyOf("reasons", reasons)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin; copy is the way to change a field.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        batch_id: Long = this.batch_id,
        reasons: List<ItemIssueReason> = this.reasons,
        unknownFields: ByteString = this.unknownFields,
    ): PostItemIssueReasonRequest = PostItemIssueReasonRequest(batch_id, reasons, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PostItemIssueReasonRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (batch_id != other.batch_id) return false
      // List equality is order-sensitive, so the same reasons in a different order make two
      // requests unequal.
      if (reasons != other.reasons) return false
      return true
    }

    override fun hashCode(): Int {
      // Cached in the base class field; 0 marks "not computed", so a hash that is truly 0 is
      // recomputed every time.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + batch_id.hashCode()
        result = result * 37 + reasons.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // batch_id is always printed, even at 0, while reasons appear only when non-empty; an empty
      // request prints as PostItemIssueReasonRequest{batch_id=0}.
      result += """batch_id=$batch_id"""
      if (reasons.isNotEmpty()) result += """reasons=$reasons"""
      return result.joinToString(prefix = "PostItemIssueReasonRequest{", separator = ", ", postfix =
          "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PostItemIssueReasonRequest> = object : ProtoAdapter<PostItemIssueReasonRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          PostItemIssueReasonRequest::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonRequest", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
        ) {
          override fun encodedSize(value: PostItemIssueReasonRequest): Int {
            var size = value.unknownFields.size
            // Example: with batch_id 0 nothing is added here, and an empty reasons list adds 0 on
            // the next line, so the size is just the unknown bytes.
            if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
            size += ItemIssueReason.ADAPTER.asRepeated().encodedSizeWithTag(2, value.reasons)
            return size
          }

          override fun encode(writer: ProtoWriter, value: PostItemIssueReasonRequest) {
            if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
            // The repeated adapter writes each reason as its own tag-2 record in list order and
            // writes nothing for an empty list.
            ItemIssueReason.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.reasons)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: PostItemIssueReasonRequest) {
            // The reverse writer prepends, so the fields are written in reverse: unknown bytes,
            // then reasons, then batch_id. The result is the same byte order as the forward
            // encode.
            writer.writeBytes(value.unknownFields)
            ItemIssueReason.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.reasons)
            if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
          }

          override fun decode(reader: ProtoReader): PostItemIssueReasonRequest {
            var batch_id: Long = 0L
            // Each tag-2 record appends one reason, so wire order becomes list order; if tag 1
            // repeats, the last value wins.
            val reasons = mutableListOf<ItemIssueReason>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> batch_id = ProtoAdapter.INT64.decode(reader)
                2 -> reasons.add(ItemIssueReason.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return PostItemIssueReasonRequest(
              batch_id = batch_id,
              reasons = reasons,
              unknownFields = unknownFields
            )
          }

          // batch_id is kept unchanged, each reason is redacted with ItemIssueReason's adapter,
          // and unknown bytes are dropped.
          override fun redact(value: PostItemIssueReasonRequest): PostItemIssueReasonRequest = value.copy(
            reasons = value.reasons.redactElements(ItemIssueReason.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
    }
}
