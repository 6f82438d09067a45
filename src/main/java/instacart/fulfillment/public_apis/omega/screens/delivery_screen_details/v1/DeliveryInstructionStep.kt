/*
 * Holds one delivery instruction step as an immutable proto3 message: a step type, a list of
 * buttons, a retry flag and four optional composite texts, plus any unrecognized bytes. The
 * companion ADAPTER sizes, writes, reads and redacts it. Fields that hold their default (UNKNOWN
 * type, false flag, empty list, null text) are left off the wire, so they read back as the same
 * defaults. Decoding accepts tags in any order and keeps unrecognized tags and enum numbers in
 * unknownFields. equals, hashCode, toString and copy cover the same seven fields, and all but
 * toString also cover unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

public class DeliveryInstructionStep(
  step_type: DeliveryInstructionStepType = DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN,
  actions: List<IDSButton> = emptyList(),
  can_retry_in_error: Boolean = false,
  title: CompositeText? = null,
  description: CompositeText? = null,
  hint: CompositeText? = null,
  error_description: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeliveryInstructionStep, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryInstructionStepType#ADAPTER",
    jsonName = "stepType",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Tag 1 is written only when the value is not DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN (number 0),
   * so an UNKNOWN step adds no bytes.
   */
  public val step_type: DeliveryInstructionStepType = step_type

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
    label = REPEATED,
    schemaIndex = 1,
  )
  /**
   * Built through immutableCopyOf from the constructor argument; as a repeated message field, each
   * button goes on the wire as its own tag-5 entry.
   */
  public val actions: List<IDSButton> = immutableCopyOf("actions", actions)

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "canRetryInError",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  /**
   * Written only when true, so false costs no bytes.
   */
  public val can_retry_in_error: Boolean = can_retry_in_error

  @field:WireField(
    tag = 20,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  /**
   * Tags 20 to 23 (title, description, hint, error_description) all use the CompositeText adapter;
   * null means absent and nothing is written.
   */
  public val title: CompositeText? = title

  @field:WireField(
    tag = 21,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val description: CompositeText? = description

  @field:WireField(
    tag = 22,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val hint: CompositeText? = hint

  @field:WireField(
    tag = 23,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    jsonName = "errorDescription",
    label = OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val error_description: CompositeText? = error_description

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
   * message.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages that differ only in their unknownFields bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeliveryInstructionStep) return false
    if (unknownFields != other.unknownFields) return false
    if (step_type != other.step_type) return false
    if (actions != other.actions) return false
    if (can_retry_in_error != other.can_retry_in_error) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (hint != other.hint) return false
    if (error_description != other.error_description) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 means not yet computed, so a message whose hash
   * really comes out as 0 is recomputed on each call. It starts from the unknownFields hash and
   * folds in each field as result * 37 + fieldHash, with null texts counting as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + step_type.hashCode()
      result = result * 37 + actions.hashCode()
      result = result * 37 + can_retry_in_error.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (hint?.hashCode() ?: 0)
      result = result * 37 + (error_description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * step_type and can_retry_in_error are always printed, while an empty actions list and null
   * texts are left out. A default instance prints
   * DeliveryInstructionStep{step_type=DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN,
   * can_retry_in_error=false}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """step_type=$step_type"""
    if (actions.isNotEmpty()) result += """actions=$actions"""
    result += """can_retry_in_error=$can_retry_in_error"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (hint != null) result += """hint=$hint"""
    if (error_description != null) result += """error_description=$error_description"""
    return result.joinToString(prefix = "DeliveryInstructionStep{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this message's values, and the new message goes through the
   * constructor again, so actions is passed to immutableCopyOf again.
   */
  public fun copy(
    step_type: DeliveryInstructionStepType = this.step_type,
    actions: List<IDSButton> = this.actions,
    can_retry_in_error: Boolean = this.can_retry_in_error,
    title: CompositeText? = this.title,
    description: CompositeText? = this.description,
    hint: CompositeText? = this.hint,
    error_description: CompositeText? = this.error_description,
    unknownFields: ByteString = this.unknownFields,
  ): DeliveryInstructionStep = DeliveryInstructionStep(step_type, actions, can_retry_in_error,
      title, description, hint, error_description, unknownFields)

  public companion object {
    // The adapter uses length-delimited encoding under proto3 rules, with the type URL and .proto
    // path given below.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeliveryInstructionStep> = object :
        ProtoAdapter<DeliveryInstructionStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeliveryInstructionStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryInstructionStep", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // The skip conditions here must match encode, or the computed length will not match the
      // bytes written. For example, with only can_retry_in_error set to true and no unknown
      // fields, the size is 1 key byte plus 1 bool byte, which is 2.
      public override fun encodedSize(`value`: DeliveryInstructionStep): Int {
        var size = value.unknownFields.size
        if (value.step_type != DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN) size +=
            DeliveryInstructionStepType.ADAPTER.encodedSizeWithTag(1, value.step_type)
        // An empty actions list adds 0.
        size += 
            IDSButton.ADAPTER.asRepeated().encodedSizeWithTag(5, value.actions)
        if (value.can_retry_in_error) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.can_retry_in_error)
        if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(20, value.title)
        if (value.description != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(21, value.description)
        if (value.hint != null) size += CompositeText.ADAPTER.encodedSizeWithTag(22, value.hint)
        if (value.error_description != null) size +=
            CompositeText.ADAPTER.encodedSizeWithTag(23, value.error_description)
        return size
      }

      // Writes fields in ascending tag order and appends the saved unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: DeliveryInstructionStep) {
        if (value.step_type != DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN)
            DeliveryInstructionStepType.ADAPTER.encodeWithTag(writer, 1, value.step_type)
        IDSButton.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.actions)
        if (value.can_retry_in_error) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.can_retry_in_error)
        if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 20, value.title)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 21,
            value.description)
        if (value.hint != null) CompositeText.ADAPTER.encodeWithTag(writer, 22, value.hint)
        if (value.error_description != null) CompositeText.ADAPTER.encodeWithTag(writer, 23,
            value.error_description)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order:
      // unknownFields first and tag 1 last. The finished bytes then match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeliveryInstructionStep) {
        writer.writeBytes(value.unknownFields)
        if (value.error_description != null) CompositeText.ADAPTER.encodeWithTag(writer, 23,
            value.error_description)
        if (value.hint != null) CompositeText.ADAPTER.encodeWithTag(writer, 22, value.hint)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 21,
            value.description)
        if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 20, value.title)
        if (value.can_retry_in_error) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.can_retry_in_error)
        IDSButton.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.actions)
        if (value.step_type != DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN)
            DeliveryInstructionStepType.ADAPTER.encodeWithTag(writer, 1, value.step_type)
      }

      // Each local starts at the default value that is used when its tag does not appear in the
      // input.
      public override fun decode(reader: ProtoReader): DeliveryInstructionStep {
        var step_type: DeliveryInstructionStepType = DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN
        val actions = mutableListOf<IDSButton>()
        var can_retry_in_error: Boolean = false
        var title: CompositeText? = null
        var description: CompositeText? = null
        var hint: CompositeText? = null
        var error_description: CompositeText? = null
        // forEachTag visits every tag up to the end of this message and returns the bytes
        // collected through addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number is not in the enum, such as 42, the catch stores it as a varint
            // unknown field under tag 1. step_type then keeps its earlier value, which is UNKNOWN
            // unless an earlier tag 1 was read.
            1 -> try {
              step_type = DeliveryInstructionStepType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-5 entry appends one button, so the buttons keep their wire order.
            5 -> actions.add(IDSButton.ADAPTER.decode(reader))
            // When tag 7 or a tag from 20 to 23 appears more than once, the last value replaces
            // earlier ones and is not merged with them.
            7 -> can_retry_in_error = ProtoAdapter.BOOL.decode(reader)
            20 -> title = CompositeText.ADAPTER.decode(reader)
            21 -> description = CompositeText.ADAPTER.decode(reader)
            22 -> hint = CompositeText.ADAPTER.decode(reader)
            23 -> error_description = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeliveryInstructionStep(
          step_type = step_type,
          actions = actions,
          can_retry_in_error = can_retry_in_error,
          title = title,
          description = description,
          hint = hint,
          error_description = error_description,
          unknownFields = unknownFields
        )
      }

      // Nested buttons and texts are passed through their own redact methods, and unknownFields is
      // cleared. step_type and can_retry_in_error are kept unchanged.
      public override fun redact(`value`: DeliveryInstructionStep): DeliveryInstructionStep =
          value.copy(
        actions = value.actions.redactElements(IDSButton.ADAPTER),
        title = value.title?.let(CompositeText.ADAPTER::redact),
        description = value.description?.let(CompositeText.ADAPTER::redact),
        hint = value.hint?.let(CompositeText.ADAPTER::redact),
        error_description = value.error_description?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
