/*
 * Holds a proto3 button message with a style, a label, one of two event payloads and an optional
 * confirmation sheet, plus the ProtoAdapter that encodes and decodes it. The two event fields form
 * the oneof "event" and the constructor rejects a button that sets both, while confirmation_sheet
 * is the only member of "auxiliary_action". Style and text are left off the wire at their
 * defaults, but the three message fields are written whenever non-null. Unrecognized tags and enum
 * numbers are carried in unknownFields and written back on encode.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class StepButton(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.StepButtonStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val style: StepButtonStyle = StepButtonStyle.STEP_BUTTON_STYLE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val text: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.StepButtonOmegaEventData#ADAPTER",
    oneofName = "event",
    jsonName = "omegaTransition",
    schemaIndex = 2,
  )
  public val omega_transition: StepButtonOmegaEventData? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.StepButtonSupportEventData#ADAPTER",
    oneofName = "event",
    schemaIndex = 3,
  )
  public val support: StepButtonSupportEventData? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.ConfirmationSheetData#ADAPTER",
    oneofName = "auxiliary_action",
    jsonName = "confirmationSheet",
    schemaIndex = 4,
  )
  public val confirmation_sheet: ConfirmationSheetData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StepButton, Nothing>(ADAPTER, unknownFields) {
  init {
    // Enforces the event oneof, throwing IllegalArgumentException when both are set. Decode and
    // copy both go through this constructor, so bytes carrying tags 3 and 4 fail to decode, and a
    // copy that sets support on a button with omega_transition fails unless omega_transition is
    // nulled in the same call.
    require(countNonNull(omega_transition, support) <= 1) {
      "At most one of omega_transition, support may be non-null"
    }
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      /**
       * Always throws; use copy to derive a changed button.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StepButton) return false
    // Retained unknown fields take part in equality, so otherwise equal buttons with different
    // unrecognized tags differ.
    if (unknownFields != other.unknownFields) return false
    if (style != other.style) return false
    if (text != other.text) return false
    if (omega_transition != other.omega_transition) return false
    if (support != other.support) return false
    if (confirmation_sheet != other.confirmation_sheet) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class field with 0 meaning not yet computed; a hash that is truly 0 is
    // recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + style.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (omega_transition?.hashCode() ?: 0)
      result = result * 37 + (support?.hashCode() ?: 0)
      result = result * 37 + (confirmation_sheet?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """style=$style"""
    // Text is passed through sanitize rather than printed raw; style and text always appear, the
    // message fields only when non-null.
    result += """text=${sanitize(text)}"""
    if (omega_transition != null) result += """omega_transition=$omega_transition"""
    if (support != null) result += """support=$support"""
    if (confirmation_sheet != null) result += """confirmation_sheet=$confirmation_sheet"""
    return result.joinToString(prefix = "StepButton{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults reuse the current values, so only named fields change, and the result is still
   * checked by init.
   */
  public fun copy(
    style: StepButtonStyle = this.style,
    text: String = this.text,
    omega_transition: StepButtonOmegaEventData? = this.omega_transition,
    support: StepButtonSupportEventData? = this.support,
    confirmation_sheet: ConfirmationSheetData? = this.confirmation_sheet,
    unknownFields: ByteString = this.unknownFields,
  ): StepButton = StepButton(style, text, omega_transition, support, confirmation_sheet, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StepButton> = object : ProtoAdapter<StepButton>(
      FieldEncoding.LENGTH_DELIMITED, 
      StepButton::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.StepButton", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(`value`: StepButton): Int {
        var size = value.unknownFields.size
        if (value.style != StepButtonStyle.STEP_BUTTON_STYLE_UNKNOWN) size += StepButtonStyle.ADAPTER.encodedSizeWithTag(1, value.style)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        // The adapter's encodedSizeWithTag counts a null as zero bytes, so these need no null
        // check, and an empty but non-null payload still adds its tag and length.
        size += StepButtonOmegaEventData.ADAPTER.encodedSizeWithTag(3, value.omega_transition)
        size += StepButtonSupportEventData.ADAPTER.encodedSizeWithTag(4, value.support)
        size += ConfirmationSheetData.ADAPTER.encodedSizeWithTag(5, value.confirmation_sheet)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StepButton): Unit {
        if (value.style != StepButtonStyle.STEP_BUTTON_STYLE_UNKNOWN) StepButtonStyle.ADAPTER.encodeWithTag(writer, 1, value.style)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        // Written only when non-null; since init allows at most one of tags 3 and 4, at most one
        // event is emitted.
        StepButtonOmegaEventData.ADAPTER.encodeWithTag(writer, 3, value.omega_transition)
        StepButtonSupportEventData.ADAPTER.encodeWithTag(writer, 4, value.support)
        ConfirmationSheetData.ADAPTER.encodeWithTag(writer, 5, value.confirmation_sheet)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StepButton): Unit {
        // Same fields as the forward encode in reverse order, because this writer prepends;
        // unknown fields written first end up last.
        writer.writeBytes(value.unknownFields)
        ConfirmationSheetData.ADAPTER.encodeWithTag(writer, 5, value.confirmation_sheet)
        StepButtonSupportEventData.ADAPTER.encodeWithTag(writer, 4, value.support)
        StepButtonOmegaEventData.ADAPTER.encodeWithTag(writer, 3, value.omega_transition)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.style != StepButtonStyle.STEP_BUTTON_STYLE_UNKNOWN) StepButtonStyle.ADAPTER.encodeWithTag(writer, 1, value.style)
      }

      override fun decode(reader: ProtoReader): StepButton {
        var style: StepButtonStyle = StepButtonStyle.STEP_BUTTON_STYLE_UNKNOWN
        var text: String = ""
        var omega_transition: StepButtonOmegaEventData? = null
        var support: StepButtonSupportEventData? = null
        var confirmation_sheet: ConfirmationSheetData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              style = StepButtonStyle.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unknown style number is kept as a varint unknown field under tag 1 and style
              // stays STEP_BUTTON_STYLE_UNKNOWN, so re-encoding still emits that number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> text = ProtoAdapter.STRING.decode(reader)
            // Tags 3 and 4 are kept in separate variables, so if both appear the constructor call
            // below throws.
            3 -> omega_transition = StepButtonOmegaEventData.ADAPTER.decode(reader)
            4 -> support = StepButtonSupportEventData.ADAPTER.decode(reader)
            5 -> confirmation_sheet = ConfirmationSheetData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StepButton(
          style = style,
          text = text,
          omega_transition = omega_transition,
          support = support,
          confirmation_sheet = confirmation_sheet,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts each non-null nested message through its own adapter;
      // style and text are left unchanged.
      override fun redact(`value`: StepButton): StepButton = value.copy(
        omega_transition = value.omega_transition?.let(StepButtonOmegaEventData.ADAPTER::redact),
        support = value.support?.let(StepButtonSupportEventData.ADAPTER::redact),
        confirmation_sheet = value.confirmation_sheet?.let(ConfirmationSheetData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
