/*
 * Holds one screen's response as an immutable proto3 message with eleven fields. Its companion
 * ADAPTER turns that message into protobuf bytes and back. Writing first asks encodedSize for the
 * length, then calls one of two encode methods, which must agree on which fields they emit.
 * Decoding takes tags in any order and keeps the last value seen for each known tag. It stores
 * unrecognized tags as raw bytes in unknownFields, so they are written out again unchanged.
 * Strings at their default, an unknown batch_rank and null message fields never reach the wire, so
 * after a round trip a default value cannot be told apart from an absent one.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.DelayedEffectSheet
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Each constructor parameter is one wire field whose tag number fixes its identity on the wire.
 * OMIT_IDENTITY means a default value is not encoded. Adding or removing a field means updating
 * equals, hashCode, toString, copy, encodedSize, both encode methods, decode and redact together,
 * or those members will disagree about the message.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    jsonName = "batchRank",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val subtitle: CompositeText? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsRow#ADAPTER",
    jsonName = "totalLabelsRow",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val total_labels_row: PrintLabelsRow? = null,
  @field:WireField(
    tag = 5,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    jsonName = "changeLabelsClickableText",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val change_labels_clickable_text: Button? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "labelPrintCode",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val label_print_code: String = "",
  @field:WireField(
    tag = 7,
    adapter =
        "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    jsonName = "reportIssue",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val report_issue: CompositeText? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    jsonName = "additionalNote",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val additional_note: IDSRow? = null,
  @field:WireField(
    tag = 9,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val button: Button? = null,
  @field:WireField(
    tag = 10,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.DelayedEffectSheet#ADAPTER",
    jsonName = "delayedEffectSheet",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val delayed_effect_sheet: DelayedEffectSheet? = null,
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val prev: Navigation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so no builder can ever be obtained; build changed instances with
  // copy or the constructor instead.
  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared before any known field. Two messages with identical known fields but
  // different unrecognized bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (total_labels_row != other.total_labels_row) return false
    if (change_labels_clickable_text != other.change_labels_clickable_text) return false
    if (label_print_code != other.label_print_code) return false
    if (report_issue != other.report_issue) return false
    if (additional_note != other.additional_note) return false
    if (button != other.button) return false
    if (delayed_effect_sheet != other.delayed_effect_sheet) return false
    if (prev != other.prev) return false
    return true
  }

  // The result is cached in super.hashCode, with 0 meaning "not yet computed", so a message whose
  // hash really works out to 0 is recomputed on every call. Each step multiplies by 37 and adds
  // the next field's hash, with null fields adding 0. For example, if unknownFields hashes to 2
  // and batch_rank to 5, the running value after two steps is 2 * 37 + 5 = 79. Caching is sound
  // only because every field here is a val.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + (total_labels_row?.hashCode() ?: 0)
      result = result * 37 + (change_labels_clickable_text?.hashCode() ?: 0)
      result = result * 37 + label_print_code.hashCode()
      result = result * 37 + (report_issue?.hashCode() ?: 0)
      result = result * 37 + (additional_note?.hashCode() ?: 0)
      result = result * 37 + (button?.hashCode() ?: 0)
      result = result * 37 + (delayed_effect_sheet?.hashCode() ?: 0)
      result = result * 37 + (prev?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // title and label_print_code pass through sanitize before printing. batch_rank, title and
  // label_print_code are always listed, even at their defaults, while null message fields are
  // skipped. unknownFields never appears in the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_rank=$batch_rank"""
    result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    if (total_labels_row != null) result += """total_labels_row=$total_labels_row"""
    if (change_labels_clickable_text != null) result +=
        """change_labels_clickable_text=$change_labels_clickable_text"""
    result += """label_print_code=${sanitize(label_print_code)}"""
    if (report_issue != null) result += """report_issue=$report_issue"""
    if (additional_note != null) result += """additional_note=$additional_note"""
    if (button != null) result += """button=$button"""
    if (delayed_effect_sheet != null) result += """delayed_effect_sheet=$delayed_effect_sheet"""
    if (prev != null) result += """prev=$prev"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, and passing null for a nullable field
  // clears it. unknownFields carries over unless replaced, which redact relies on to drop it.
  public fun copy(
    batch_rank: IDSIdentifier = this.batch_rank,
    title: String = this.title,
    subtitle: CompositeText? = this.subtitle,
    total_labels_row: PrintLabelsRow? = this.total_labels_row,
    change_labels_clickable_text: Button? = this.change_labels_clickable_text,
    label_print_code: String = this.label_print_code,
    report_issue: CompositeText? = this.report_issue,
    additional_note: IDSRow? = this.additional_note,
    button: Button? = this.button,
    delayed_effect_sheet: DelayedEffectSheet? = this.delayed_effect_sheet,
    prev: Navigation? = this.prev,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_rank, title, subtitle,
      total_labels_row, change_labels_clickable_text, label_print_code, report_issue,
      additional_note, button, delayed_effect_sheet, prev, unknownFields)

  // Holds the single ADAPTER that the superclass constructor receives, so encoding an instance
  // through Message routes into the methods below.
  public companion object {
    // JvmField exposes ADAPTER to Java as a plain static field rather than through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object : ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/print_labels_screen_details/v1/print_labels_screen_details.proto"
    ) {
      // Must skip exactly the fields that encode skips, because an enclosing message writes this
      // size as a length prefix. The count starts with the unknownFields byte count because those
      // bytes are written back out verbatim.
      override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // A default batch_rank adds nothing, mirroring the guard in both encode methods.
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size +=
            IDSIdentifier.ADAPTER.encodedSizeWithTag(1, value.batch_rank)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3,
            value.subtitle)
        if (value.total_labels_row != null) size += PrintLabelsRow.ADAPTER.encodedSizeWithTag(4,
            value.total_labels_row)
        if (value.change_labels_clickable_text != null) size += Button.ADAPTER.encodedSizeWithTag(5,
            value.change_labels_clickable_text)
        if (value.label_print_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.label_print_code)
        if (value.report_issue != null) size += CompositeText.ADAPTER.encodedSizeWithTag(7,
            value.report_issue)
        if (value.additional_note != null) size += IDSRow.ADAPTER.encodedSizeWithTag(8,
            value.additional_note)
        if (value.button != null) size += Button.ADAPTER.encodedSizeWithTag(9, value.button)
        if (value.delayed_effect_sheet != null) size +=
            DelayedEffectSheet.ADAPTER.encodedSizeWithTag(10, value.delayed_effect_sheet)
        if (value.prev != null) size += Navigation.ADAPTER.encodedSizeWithTag(11, value.prev)
        return size
      }

      // The forward writer emits fields in ascending tag order and appends the preserved unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        // Each guard matches its counterpart in encodedSize, so the written byte count equals the
        // computed size.
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1, value.batch_rank)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.total_labels_row != null) PrintLabelsRow.ADAPTER.encodeWithTag(writer, 4,
            value.total_labels_row)
        if (value.change_labels_clickable_text != null) Button.ADAPTER.encodeWithTag(writer, 5,
            value.change_labels_clickable_text)
        if (value.label_print_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.label_print_code)
        if (value.report_issue != null) CompositeText.ADAPTER.encodeWithTag(writer, 7,
            value.report_issue)
        if (value.additional_note != null) IDSRow.ADAPTER.encodeWithTag(writer, 8,
            value.additional_note)
        if (value.button != null) Button.ADAPTER.encodeWithTag(writer, 9, value.button)
        if (value.delayed_effect_sheet != null) DelayedEffectSheet.ADAPTER.encodeWithTag(writer, 10,
            value.delayed_effect_sheet)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 11, value.prev)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward. The steps therefore run in
      // exact reverse (unknown bytes first, then tag 11 down to 1) so the finished bytes match the
      // forward encode. Any reordering here must be mirrored in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 11, value.prev)
        if (value.delayed_effect_sheet != null) DelayedEffectSheet.ADAPTER.encodeWithTag(writer, 10,
            value.delayed_effect_sheet)
        if (value.button != null) Button.ADAPTER.encodeWithTag(writer, 9, value.button)
        if (value.additional_note != null) IDSRow.ADAPTER.encodeWithTag(writer, 8,
            value.additional_note)
        if (value.report_issue != null) CompositeText.ADAPTER.encodeWithTag(writer, 7,
            value.report_issue)
        if (value.label_print_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.label_print_code)
        if (value.change_labels_clickable_text != null) Button.ADAPTER.encodeWithTag(writer, 5,
            value.change_labels_clickable_text)
        if (value.total_labels_row != null) PrintLabelsRow.ADAPTER.encodeWithTag(writer, 4,
            value.total_labels_row)
        if (value.subtitle != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1, value.batch_rank)
      }

      // Each local starts at the field's default, so a tag absent from the input leaves that
      // default in place. The non-null locals begin non-null and only receive values returned by
      // decode calls, so the !! checks below hold on these paths.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_rank: IDSIdentifier? = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        var title: String? = ""
        var subtitle: CompositeText? = null
        var total_labels_row: PrintLabelsRow? = null
        var change_labels_clickable_text: Button? = null
        var label_print_code: String? = ""
        var report_issue: CompositeText? = null
        var additional_note: IDSRow? = null
        var button: Button? = null
        var delayed_effect_sheet: DelayedEffectSheet? = null
        var prev: Navigation? = null
        // forEachTag visits each field in input order and returns the bytes collected for tags
        // that were handed to the unknown-field store. A repeated known tag simply overwrites the
        // earlier value. Any tag outside 1 to 11 is read and kept as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that IDSIdentifier does not define raises EnumConstantNotFoundException
            // instead of failing the whole decode.
            1 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // The raw number is kept as an unknown varint under tag 1, and batch_rank keeps its
              // previous value, usually IDS_IDENTIFIER_UNKNOWN. Because a default batch_rank is
              // not encoded, re-encoding writes that raw number back exactly once, from
              // unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 2 replaces an earlier one rather than joining them.
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> subtitle = CompositeText.ADAPTER.decode(reader)
            // Nested messages are decoded whole by their own adapters, and a second occurrence
            // replaces the first.
            4 -> total_labels_row = PrintLabelsRow.ADAPTER.decode(reader)
            5 -> change_labels_clickable_text = Button.ADAPTER.decode(reader)
            6 -> label_print_code = ProtoAdapter.STRING.decode(reader)
            7 -> report_issue = CompositeText.ADAPTER.decode(reader)
            8 -> additional_note = IDSRow.ADAPTER.decode(reader)
            9 -> button = Button.ADAPTER.decode(reader)
            10 -> delayed_effect_sheet = DelayedEffectSheet.ADAPTER.decode(reader)
            11 -> prev = Navigation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Nullable message fields pass through as decoded, and any field never seen stays null.
        return GetScreenDetailsResponse(
          batch_rank = batch_rank!!,
          title = title!!,
          subtitle = subtitle,
          total_labels_row = total_labels_row,
          change_labels_clickable_text = change_labels_clickable_text,
          label_print_code = label_print_code!!,
          report_issue = report_issue,
          additional_note = additional_note,
          button = button,
          delayed_effect_sheet = delayed_effect_sheet,
          prev = prev,
          unknownFields = unknownFields
        )
      }

      // Redacts every non-null message field recursively with that field's own adapter and
      // discards unknownFields. batch_rank, title and label_print_code are copied unchanged, since
      // copy keeps every argument that is not passed.
      override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        subtitle = value.subtitle?.let(CompositeText.ADAPTER::redact),
        total_labels_row = value.total_labels_row?.let(PrintLabelsRow.ADAPTER::redact),
        change_labels_clickable_text = value.change_labels_clickable_text?.let(Button.ADAPTER::redact),
        report_issue = value.report_issue?.let(CompositeText.ADAPTER::redact),
        additional_note = value.additional_note?.let(IDSRow.ADAPTER::redact),
        button = value.button?.let(Button.ADAPTER::redact),
        delayed_effect_sheet = value.delayed_effect_sheet?.let(DelayedEffectSheet.ADAPTER::redact),
        prev = value.prev?.let(Navigation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization id for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
