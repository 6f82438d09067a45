/*
 * Defines the proto3 message that describes one item issue at checkout. It holds an issue type
 * string, optional intro sheet, service message and primary button messages, and repeated item and
 * question lists. The companion ADAPTER converts instances to bytes and back. Its encodedSize and
 * encode skip the same empty values, so the computed size matches the bytes written. decode
 * gathers fields into local variables and then calls the constructor, which stores read-only
 * copies of the lists. Tags this type does not know are kept as unknownFields and written back out
 * on encode, so round trips keep them; redact drops them.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * item and questions are plain constructor parameters rather than properties; the class body below
 * stores them through immutableCopyOf, while the other parameters become properties directly.
 */
public class ItemIssueDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "issueTypeId",
    schemaIndex = 0,
  )
  public val issue_type_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IntroScreenDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "introSheet",
    schemaIndex = 1,
  )
  public val intro_sheet: IntroScreenDetails? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ServiceMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serviceMessage",
    schemaIndex = 2,
  )
  public val service_message: ServiceMessage? = null,
  item: List<ItemDetails> = emptyList(),
  questions: List<Question> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PrimaryButton#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryAction",
    schemaIndex = 5,
  )
  public val primary_action: PrimaryButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemIssueDetails, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemDetails#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored through immutableCopyOf, so later changes to the list passed in, such as the mutable
   * list that decode fills, are not seen by this message.
   */
  public val item: List<ItemDetails> = immutableCopyOf("item", item)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.Question#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * Same copying as item; questions keep the order in which they were passed, which for decoded
   * messages is the order they appeared on the wire.
   */
  public val questions: List<Question> = immutableCopyOf("questions", questions)

  /**
   * Always throws AssertionError; use copy to derive a changed instance instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemIssueDetails) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (issue_type_id != other.issue_type_id) return false
    if (intro_sheet != other.intro_sheet) return false
    if (service_message != other.service_message) return false
    if (item != other.item) return false
    if (questions != other.questions) return false
    if (primary_action != other.primary_action) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that happens to
    // equal 0 is therefore recomputed on every call. Each null nested message adds 0 at its step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + issue_type_id.hashCode()
      result = result * 37 + (intro_sheet?.hashCode() ?: 0)
      result = result * 37 + (service_message?.hashCode() ?: 0)
      result = result * 37 + item.hashCode()
      result = result * 37 + questions.hashCode()
      result = result * 37 + (primary_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // issue_type_id is always printed, even when empty, and passed through sanitize; null messages
    // and empty lists are left out of the text.
    result += """issue_type_id=${sanitize(issue_type_id)}"""
    if (intro_sheet != null) result += """intro_sheet=$intro_sheet"""
    if (service_message != null) result += """service_message=$service_message"""
    if (item.isNotEmpty()) result += """item=$item"""
    if (questions.isNotEmpty()) result += """questions=$questions"""
    if (primary_action != null) result += """primary_action=$primary_action"""
    return result.joinToString(prefix = "ItemIssueDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, including unknownFields; lists passed here go
   * through the constructor and are stored through immutableCopyOf again.
   */
  public fun copy(
    issue_type_id: String = this.issue_type_id,
    intro_sheet: IntroScreenDetails? = this.intro_sheet,
    service_message: ServiceMessage? = this.service_message,
    item: List<ItemDetails> = this.item,
    questions: List<Question> = this.questions,
    primary_action: PrimaryButton? = this.primary_action,
    unknownFields: ByteString = this.unknownFields,
  ): ItemIssueDetails = ItemIssueDetails(issue_type_id, intro_sheet, service_message, item,
      questions, primary_action, unknownFields)

  public companion object {
    // Length-delimited adapter through which all sizing, encoding, decoding and redaction of this
    // type goes; nested fields delegate to the ADAPTER of their own types.
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemIssueDetails> = object : ProtoAdapter<ItemIssueDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemIssueDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueDetails", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      public override fun encodedSize(`value`: ItemIssueDetails): Int {
        var size = value.unknownFields.size
        // Each present field costs its tag key plus payload; for example issue_type_id "ab" adds 1
        // key byte, 1 length byte and 2 bytes, 4 in all. Skipped fields add nothing, matching
        // encode.
        if (value.issue_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.issue_type_id)
        if (value.intro_sheet != null) size +=
            IntroScreenDetails.ADAPTER.encodedSizeWithTag(2, value.intro_sheet)
        if (value.service_message != null) size +=
            ServiceMessage.ADAPTER.encodedSizeWithTag(3, value.service_message)
        // Repeated fields add one tagged entry per element and nothing for an empty list, so no
        // emptiness check is needed here.
        size += ItemDetails.ADAPTER.asRepeated().encodedSizeWithTag(4, value.item)
        size += Question.ADAPTER.asRepeated().encodedSizeWithTag(5, value.questions)
        if (value.primary_action != null) size +=
            PrimaryButton.ADAPTER.encodedSizeWithTag(6, value.primary_action)
        return size
      }

      // Writes known fields in ascending tag order and appends the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ItemIssueDetails) {
        if (value.issue_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.issue_type_id)
        if (value.intro_sheet != null) IntroScreenDetails.ADAPTER.encodeWithTag(writer, 2, value.intro_sheet)
        if (value.service_message != null) ServiceMessage.ADAPTER.encodeWithTag(writer, 3, value.service_message)
        ItemDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.item)
        Question.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.questions)
        if (value.primary_action != null) PrimaryButton.ADAPTER.encodeWithTag(writer, 6,
            value.primary_action)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode, unknown fields first and tag 1 last, giving the same final byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ItemIssueDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.primary_action != null) PrimaryButton.ADAPTER.encodeWithTag(writer, 6,
            value.primary_action)
        Question.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.questions)
        ItemDetails.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.item)
        if (value.service_message != null) ServiceMessage.ADAPTER.encodeWithTag(writer, 3,
            value.service_message)
        if (value.intro_sheet != null) IntroScreenDetails.ADAPTER.encodeWithTag(writer, 2,
            value.intro_sheet)
        if (value.issue_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.issue_type_id)
      }

      public override fun decode(reader: ProtoReader): ItemIssueDetails {
        var issue_type_id: String = ""
        var intro_sheet: IntroScreenDetails? = null
        var service_message: ServiceMessage? = null
        val item = mutableListOf<ItemDetails>()
        val questions = mutableListOf<Question>()
        var primary_action: PrimaryButton? = null
        // forEachTag runs the block for each field found on the wire and returns the bytes that
        // readUnknownField collected for unrecognized tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A singular field seen more than once keeps the last value decoded, since each case
            // simply reassigns its variable.
            1 -> issue_type_id = ProtoAdapter.STRING.decode(reader)
            2 -> intro_sheet = IntroScreenDetails.ADAPTER.decode(reader)
            3 -> service_message = ServiceMessage.ADAPTER.decode(reader)
            // Repeated fields append, so elements keep wire order; three tag 4 entries yield a
            // three-element item list.
            4 -> item.add(ItemDetails.ADAPTER.decode(reader))
            5 -> questions.add(Question.ADAPTER.decode(reader))
            6 -> primary_action = PrimaryButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemIssueDetails(
          issue_type_id = issue_type_id,
          intro_sheet = intro_sheet,
          service_message = service_message,
          item = item,
          questions = questions,
          primary_action = primary_action,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose nested messages and list elements are redacted by their own adapters
      // and whose unknownFields are emptied; issue_type_id is kept unchanged.
      public override fun redact(`value`: ItemIssueDetails): ItemIssueDetails = value.copy(
        intro_sheet = value.intro_sheet?.let(IntroScreenDetails.ADAPTER::redact),
        service_message = value.service_message?.let(ServiceMessage.ADAPTER::redact),
        item = value.item.redactElements(ItemDetails.ADAPTER),
        questions = value.questions.redactElements(Question.ADAPTER),
        primary_action = value.primary_action?.let(PrimaryButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
