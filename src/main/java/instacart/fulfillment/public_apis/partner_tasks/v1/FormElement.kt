/*
 * Models one proto3 form element carrying at most one of four alternative payloads (row, input
 * box, single choice or upload row, grouped as the form_type oneof) plus a task_action_id, and
 * supplies its ProtoAdapter. The init block rejects any instance with more than one payload set.
 * Because copy builds through the constructor, the same check applies to copies. task_action_id
 * uses identity omission: 0 is never written to the wire, and 0 is what decode yields when tag 4
 * is absent. Unknown fields read during decoding are kept and written back after the known fields.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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

/**
 * Declaration order follows schemaIndex 0–4, but the wire tags are 2, 3, 5, 6 for the payloads and
 * 4 for task_action_id. Any change must keep each tag paired with the same adapter in every method
 * below.
 */
public class FormElement(
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.Row#ADAPTER",
    oneofName = "form_type",
    schemaIndex = 0,
  )
  public val row: Row? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.InputBox#ADAPTER",
    oneofName = "form_type",
    jsonName = "inputBox",
    schemaIndex = 1,
  )
  public val input_box: InputBox? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.SingleChoice#ADAPTER",
    oneofName = "form_type",
    jsonName = "singleChoice",
    schemaIndex = 2,
  )
  public val single_choice: SingleChoice? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadRow#ADAPTER",
    oneofName = "form_type",
    jsonName = "uploadRow",
    schemaIndex = 3,
  )
  public val upload_row: UploadRow? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "taskActionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val task_action_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FormElement, Nothing>(ADAPTER, unknownFields) {
  /**
   * countNonNull counts the payloads that are set. For example, row and input_box both present
   * gives 2, and require throws IllegalArgumentException with this message. All four null gives 0,
   * which is allowed.
   */
  init {
    require(countNonNull(row, input_box, single_choice, upload_row) <= 1) {
      "At most one of row, input_box, single_choice, upload_row may be non-null"
    }
  }

  /**
   * Switching payloads requires clearing the old one in the same call. For example, on an element
   * holding a row, copy(input_box = x) fails the init check, while copy(row = null, input_box = x)
   * succeeds.
   */
  public fun copy(
    row: Row? = this.row,
    input_box: InputBox? = this.input_box,
    single_choice: SingleChoice? = this.single_choice,
    upload_row: UploadRow? = this.upload_row,
    task_action_id: Long = this.task_action_id,
    unknownFields: ByteString = this.unknownFields,
  ): FormElement = FormElement(row, input_box, single_choice, upload_row, task_action_id,
      unknownFields)

  /**
   * Each oneof member is compared separately, along with unknownFields and task_action_id.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormElement) return false
    if (unknownFields != other.unknownFields) return false
    if (row != other.row) return false
    if (input_box != other.input_box) return false
    if (single_choice != other.single_choice) return false
    if (upload_row != other.upload_row) return false
    if (task_action_id != other.task_action_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not computed". Each null
   * payload contributes 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (row?.hashCode() ?: 0)
      result = result * 37 + (input_box?.hashCode() ?: 0)
      result = result * 37 + (single_choice?.hashCode() ?: 0)
      result = result * 37 + (upload_row?.hashCode() ?: 0)
      result = result * 37 + task_action_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Absent payloads are skipped, but task_action_id is always printed. An empty element prints as
   * FormElement{task_action_id=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (row != null) result += """row=$row"""
    if (input_box != null) result += """input_box=$input_box"""
    if (single_choice != null) result += """single_choice=$single_choice"""
    if (upload_row != null) result += """upload_row=$upload_row"""
    result += """task_action_id=$task_action_id"""
    return result.joinToString(prefix = "FormElement{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build",
      level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FormElement> = object : ProtoAdapter<FormElement>(
      FieldEncoding.LENGTH_DELIMITED, 
      FormElement::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.FormElement", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // The 0L check mirrors the one in both encode methods. That keeps the computed size equal to
      // the bytes actually written when task_action_id is 0 and therefore omitted.
      override fun encodedSize(`value`: FormElement): Int {
        var size = value.unknownFields.size
        size += Row.ADAPTER.encodedSizeWithTag(2, value.row)
        size += InputBox.ADAPTER.encodedSizeWithTag(3, value.input_box)
        size += SingleChoice.ADAPTER.encodedSizeWithTag(5, value.single_choice)
        size += UploadRow.ADAPTER.encodedSizeWithTag(6, value.upload_row)
        if (value.task_action_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.task_action_id)
        return size
      }

      // task_action_id is written first even though its tag is 4. The resulting byte order is tag
      // 4, then 2, 3, 5, 6, then the unknown fields.
      override fun encode(writer: ProtoWriter, `value`: FormElement) {
        if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.task_action_id)
        Row.ADAPTER.encodeWithTag(writer, 2, value.row)
        InputBox.ADAPTER.encodeWithTag(writer, 3, value.input_box)
        SingleChoice.ADAPTER.encodeWithTag(writer, 5, value.single_choice)
        UploadRow.ADAPTER.encodeWithTag(writer, 6, value.upload_row)
        writer.writeBytes(value.unknownFields)
      }

      // The steps are in the exact reverse of the forward encode. Since this writer fills from the
      // end, the output bytes come out in the same order: 4, 2, 3, 5, 6, unknown.
      override fun encode(writer: ReverseProtoWriter, `value`: FormElement) {
        writer.writeBytes(value.unknownFields)
        UploadRow.ADAPTER.encodeWithTag(writer, 6, value.upload_row)
        SingleChoice.ADAPTER.encodeWithTag(writer, 5, value.single_choice)
        InputBox.ADAPTER.encodeWithTag(writer, 3, value.input_box)
        Row.ADAPTER.encodeWithTag(writer, 2, value.row)
        if (value.task_action_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.task_action_id)
      }

      // Every field starts at its default. A repeated occurrence of a tag overwrites the earlier
      // value for that field, and unrecognised tags are collected as unknown fields.
      override fun decode(reader: ProtoReader): FormElement {
        var row: Row? = null
        var input_box: InputBox? = null
        var single_choice: SingleChoice? = null
        var upload_row: UploadRow? = null
        var task_action_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> row = Row.ADAPTER.decode(reader)
            3 -> input_box = InputBox.ADAPTER.decode(reader)
            5 -> single_choice = SingleChoice.ADAPTER.decode(reader)
            6 -> upload_row = UploadRow.ADAPTER.decode(reader)
            4 -> task_action_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FormElement(
          row = row,
          input_box = input_box,
          single_choice = single_choice,
          upload_row = upload_row,
          task_action_id = task_action_id,
          unknownFields = unknownFields
        )
      }

      // Whichever payload is present is redacted through its own adapter. task_action_id is
      // carried over unchanged, and unknown fields are dropped.
      override fun redact(`value`: FormElement): FormElement = value.copy(
        row = value.row?.let(Row.ADAPTER::redact),
        input_box = value.input_box?.let(InputBox.ADAPTER::redact),
        single_choice = value.single_choice?.let(SingleChoice.ADAPTER::redact),
        upload_row = value.upload_row?.let(UploadRow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
