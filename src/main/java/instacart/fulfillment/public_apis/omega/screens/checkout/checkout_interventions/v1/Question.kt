/*
 * Models a question as a oneof named type that holds a radio-button group, a free-form text item,
 * or neither, and maps it to and from protobuf through Wire. The companion ADAPTER sizes, encodes,
 * decodes and redacts by handing each branch to that branch type's own ADAPTER, so the nested
 * bytes come from those adapters. The init check enforces the oneof rule on every construction
 * path, including decode and copy, because both build through the constructor.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Both branches default to null, so a Question with no type set is valid and encodes to just its
 * unknown fields.
 */
class Question(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionRadioButtonGroup#ADAPTER",
    jsonName = "radioGroup",
    oneofName = "type",
    schemaIndex = 0,
  )
  val radio_group: QuestionRadioButtonGroup? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionFreeFormTextWithInfoItems#ADAPTER",
    jsonName = "freeFormText",
    oneofName = "type",
    schemaIndex = 1,
  )
  val free_form_text: QuestionFreeFormTextWithInfoItems? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Question, Nothing>(ADAPTER, unknownFields) {
  init {
    // Throws IllegalArgumentException when both branches are non-null. Setting neither passes,
    // since the count is then 0.
    require(countNonNull(radio_group, free_form_text) <= 1) {
      """At most one of radio_group, free_form_text may be non-null"""
    }
  }

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Question) return false
    // Retained unknown bytes count toward equality, so equal branches with different unknown
    // fields still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (radio_group != other.radio_group) return false
    if (free_form_text != other.free_form_text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is computed once and cached in super.hashCode, with zero meaning not yet
      // computed. An unset branch contributes 0.
      result = result * 37 + (radio_group?.hashCode() ?: 0)
      result = result * 37 + (free_form_text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the branch that is set is printed, so a Question with neither branch prints as
    // Question{}.
    if (radio_group != null) result += """radio_group=$radio_group"""
    if (free_form_text != null) result += """free_form_text=$free_form_text"""
    return result.joinToString(prefix = "Question{", separator = ", ", postfix = "}")
  }

  fun copy(radio_group: QuestionRadioButtonGroup? = this.radio_group, free_form_text:
      QuestionFreeFormTextWithInfoItems? = this.free_form_text, unknownFields: ByteString =
      this.unknownFields): Question = Question(radio_group, free_form_text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Question> = object : ProtoAdapter<Question>(
      FieldEncoding.LENGTH_DELIMITED, 
      Question::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.Question",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      override fun encodedSize(`value`: Question): Int {
        var size = value.unknownFields.size
        // Wire's encodedSizeWithTag returns 0 for a null value, so the unset branch adds nothing
        // without an explicit check.
        size += QuestionRadioButtonGroup.ADAPTER.encodedSizeWithTag(1, value.radio_group)
        size += QuestionFreeFormTextWithInfoItems.ADAPTER.encodedSizeWithTag(2,
            value.free_form_text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Question) {
        // encodeWithTag writes nothing for null, so only a set branch reaches the output. Tag 1
        // comes before tag 2, then the unknown fields.
        QuestionRadioButtonGroup.ADAPTER.encodeWithTag(writer, 1, value.radio_group)
        QuestionFreeFormTextWithInfoItems.ADAPTER.encodeWithTag(writer, 2, value.free_form_text)
        writer.writeBytes(value.unknownFields)
      }

      // The order here is the reverse of the forward encode because the reverse writer builds from
      // the end. The final bytes still read tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: Question) {
        writer.writeBytes(value.unknownFields)
        QuestionFreeFormTextWithInfoItems.ADAPTER.encodeWithTag(writer, 2, value.free_form_text)
        QuestionRadioButtonGroup.ADAPTER.encodeWithTag(writer, 1, value.radio_group)
      }

      override fun decode(reader: ProtoReader): Question {
        var radio_group: QuestionRadioButtonGroup? = null
        var free_form_text: QuestionFreeFormTextWithInfoItems? = null
        // If the input carries both tag 1 and tag 2, both locals end up set and the constructor
        // below rejects the message. A repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> radio_group = QuestionRadioButtonGroup.ADAPTER.decode(reader)
            2 -> free_form_text = QuestionFreeFormTextWithInfoItems.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Question(
          radio_group = radio_group,
          free_form_text = free_form_text,
          unknownFields = unknownFields
        )
      }

      // The set branch is redacted by its own adapter, so redaction reaches nested fields, while
      // unknown fields are dropped at this level.
      override fun redact(`value`: Question): Question = value.copy(
        radio_group = value.radio_group?.let(QuestionRadioButtonGroup.ADAPTER::redact),
        free_form_text = value.free_form_text?.let(QuestionFreeFormTextWithInfoItems.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
