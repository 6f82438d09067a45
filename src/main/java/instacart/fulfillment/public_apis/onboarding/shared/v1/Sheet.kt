/*
 * Holds at most one of two sheet contents: a confirmation sheet under tag 1 or an information
 * sheet under tag 2. ADAPTER serializes the Sheet by handing each present member to that content
 * type's own adapter. The constructor enforces the one-of rule, so copy and decode, which both
 * build a Sheet through it, pass that check too. Unknown tags survive decoding as raw bytes, and
 * redact recurses into whichever content is set before dropping those bytes.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class Sheet(
  @field:WireField(tag = 1,
      adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.ConfirmationSheetContent#ADAPTER",
      jsonName = "confirmationSheet", oneofName = "content", schemaIndex = 0)
  val confirmation_sheet: ConfirmationSheetContent? = null,
  @field:WireField(tag = 2,
      adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.InformationSheetContent#ADAPTER",
      jsonName = "informationSheet", oneofName = "content", schemaIndex = 1)
  val information_sheet: InformationSheetContent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Sheet, Nothing>(ADAPTER, unknownFields) {
  /**
   * Both null is allowed and gives an empty Sheet, while both set makes require throw
   * IllegalArgumentException. For example, copy(information_sheet = x) on a Sheet that holds a
   * confirmation sheet fails unless confirmation_sheet = null is passed as well.
   */
  init {
    // confirmation_sheet and information_sheet belong to the same oneof
    require(countNonNull(confirmation_sheet, information_sheet) <= 1) {
      "At most one of confirmation_sheet, information_sheet may be non-null"
    }
  }

  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Sheet) return false
    if (unknownFields != other.unknownFields) return false
    if (confirmation_sheet != other.confirmation_sheet) return false
    if (information_sheet != other.information_sheet) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (confirmation_sheet?.hashCode() ?: 0)
      result = result * 37 + (information_sheet?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set members appear, so an empty Sheet prints as Sheet{}.
    if (confirmation_sheet != null) result += """confirmation_sheet=$confirmation_sheet"""
    if (information_sheet != null) result += """information_sheet=$information_sheet"""
    return result.joinToString(prefix = "Sheet{", separator = ", ", postfix = "}")
  }

  public fun copy(
    confirmation_sheet: ConfirmationSheetContent? = this.confirmation_sheet,
    information_sheet: InformationSheetContent? = this.information_sheet,
    unknownFields: ByteString = this.unknownFields
  ): Sheet = Sheet(confirmation_sheet, information_sheet, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Sheet> = object : ProtoAdapter<Sheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      Sheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Sheet", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/actions.proto"
    ) {
      public override fun encodedSize(`value`: Sheet): Int {
        var size = value.unknownFields.size
        // No null check is needed here because the with-tag calls count and write nothing for a
        // null value. Only the set member of the oneof adds bytes.
        size += ConfirmationSheetContent.ADAPTER.encodedSizeWithTag(1, value.confirmation_sheet)
        size += InformationSheetContent.ADAPTER.encodedSizeWithTag(2, value.information_sheet)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Sheet) {
        ConfirmationSheetContent.ADAPTER.encodeWithTag(writer, 1, value.confirmation_sheet)
        InformationSheetContent.ADAPTER.encodeWithTag(writer, 2, value.information_sheet)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Sheet) {
        writer.writeBytes(value.unknownFields)
        // Tag 2 is written before tag 1 on purpose. The finished buffer then reads tag 1, tag 2
        // and the unknown fields, the same order as the forward encode.
        InformationSheetContent.ADAPTER.encodeWithTag(writer, 2, value.information_sheet)
        ConfirmationSheetContent.ADAPTER.encodeWithTag(writer, 1, value.confirmation_sheet)
      }

      public override fun decode(reader: ProtoReader): Sheet {
        // Both start as null, so input that has neither tag yields an empty Sheet.
        var confirmation_sheet: ConfirmationSheetContent? = null
        var information_sheet: InformationSheetContent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> confirmation_sheet = ConfirmationSheetContent.ADAPTER.decode(reader)
            2 -> information_sheet = InformationSheetContent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Sheet(
          confirmation_sheet = confirmation_sheet,
          information_sheet = information_sheet,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: Sheet): Sheet = value.copy(
        confirmation_sheet = value.confirmation_sheet?.let(ConfirmationSheetContent.ADAPTER::redact),
        information_sheet = value.information_sheet?.let(InformationSheetContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
