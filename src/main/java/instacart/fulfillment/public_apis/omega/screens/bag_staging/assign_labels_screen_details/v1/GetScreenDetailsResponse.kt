/*
 * Defines the proto3 response message for a bag-staging label-assignment screen, together with the
 * adapter that converts it to and from protobuf bytes. Values come in through the constructor,
 * through copy, or through ADAPTER.decode. decode reads tags one at a time, overwrites singular
 * fields, appends each location row, and keeps unrecognized tags as unknownFields. Encoding skips
 * any scalar that equals its default and any null message, so a default value and an absent field
 * produce the same bytes. encodedSize, both encode overloads and redact must all cover the same
 * ten fields, and equals and hashCode compare those fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Sheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier

import okio.ByteString

/**
 * Every constructor parameter defaults to its proto3 identity value, such as an empty string,
 * zero, null or the UNKNOWN enum constant. The one exception is location_rows, which is a plain
 * parameter rather than a property, so that the body can store a copy of it.
 */
class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    jsonName = "batchRank",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val subtitle: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "totalLabelsToAssign",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val total_labels_to_assign: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsRow#ADAPTER",
    jsonName = "labelsToAssignRow",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val labels_to_assign_row: AssignLabelsRow? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    jsonName = "changeLabelsClickableText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val change_labels_clickable_text: Button? = null,
  location_rows: List<AssignLabelsLocationRow> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    jsonName = "nextButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val next_button: Button? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Sheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val sheet: Sheet? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val prev: Navigation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // The tag 7 annotation is placed on the body property because the constructor parameter is not a
  // field. Its schemaIndex of 6 keeps this field between tags 6 and 8 in schema order.
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsLocationRow#ADAPTER",
    jsonName = "locationRows",
    label = WireField.Label.REPEATED,
    schemaIndex = 6
  )
  // immutableCopyOf stores the caller's list, including the decoder's mutable list, as an
  // immutable copy, so later changes to the list that was passed in cannot alter this message.
  val location_rows: List<AssignLabelsLocationRow> = immutableCopyOf("location_rows", location_rows)

  // Calling this always throws AssertionError; to get a changed message, use copy.
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown fields are compared first, so two messages with identical known fields but different
  // unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (total_labels_to_assign != other.total_labels_to_assign) return false
    if (labels_to_assign_row != other.labels_to_assign_row) return false
    if (change_labels_clickable_text != other.change_labels_clickable_text) return false
    if (location_rows != other.location_rows) return false
    if (next_button != other.next_button) return false
    if (sheet != other.sheet) return false
    if (prev != other.prev) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode acts as a cache in which 0 means not yet computed. A hash that works out to
    // exactly 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + total_labels_to_assign.hashCode()
      // A null nested message adds 0, so a null field and a field whose hash is 0 affect the
      // result in the same way.
      result = result * 37 + (labels_to_assign_row?.hashCode() ?: 0)
      result = result * 37 + (change_labels_clickable_text?.hashCode() ?: 0)
      result = result * 37 + location_rows.hashCode()
      result = result * 37 + (next_button?.hashCode() ?: 0)
      result = result * 37 + (sheet?.hashCode() ?: 0)
      result = result * 37 + (prev?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Scalar fields are always printed, while null messages and an empty location_rows list are left
  // out. The two strings are passed through sanitize before they are added.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_rank=$batch_rank"""
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """total_labels_to_assign=$total_labels_to_assign"""
    if (labels_to_assign_row != null) result += """labels_to_assign_row=$labels_to_assign_row"""
    if (change_labels_clickable_text != null) result +=
        """change_labels_clickable_text=$change_labels_clickable_text"""
    if (location_rows.isNotEmpty()) result += """location_rows=$location_rows"""
    if (next_button != null) result += """next_button=$next_button"""
    if (sheet != null) result += """sheet=$sheet"""
    if (prev != null) result += """prev=$prev"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so callers name only the fields they want to
  // change. location_rows goes back through the constructor and is copied there again.
  fun copy(
    batch_rank: IDSIdentifier = this.batch_rank,
    title: String = this.title,
    subtitle: String = this.subtitle,
    total_labels_to_assign: Int = this.total_labels_to_assign,
    labels_to_assign_row: AssignLabelsRow? = this.labels_to_assign_row,
    change_labels_clickable_text: Button? = this.change_labels_clickable_text,
    location_rows: List<AssignLabelsLocationRow> = this.location_rows,
    next_button: Button? = this.next_button,
    sheet: Sheet? = this.sheet,
    prev: Navigation? = this.prev,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_rank, title, subtitle,
      total_labels_to_assign, labels_to_assign_row, change_labels_clickable_text, location_rows,
      next_button, sheet, prev, unknownFields)

  companion object {
    // The adapter declares the message as length-delimited proto3 and records its type URL and the
    // proto file it comes from. The nested adapters for IDSIdentifier, AssignLabelsRow, Button,
    // AssignLabelsLocationRow, Sheet and Navigation do the work for the fields.
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
    ) {
      // The size starts from the raw unknownFields and adds each field only under the same
      // condition encode uses; if these drift apart, the length prefix written for this message
      // would not match its bytes. For example, total_labels_to_assign = 4 adds 2 bytes: a
      // one-byte key for tag 4 as a varint, plus a one-byte value.
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size +=
            IDSIdentifier.ADAPTER.encodedSizeWithTag(1, value.batch_rank)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
        if (value.total_labels_to_assign != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_labels_to_assign)
        if (value.labels_to_assign_row != null) size +=
            AssignLabelsRow.ADAPTER.encodedSizeWithTag(5, value.labels_to_assign_row)
        if (value.change_labels_clickable_text != null) size +=
            Button.ADAPTER.encodedSizeWithTag(6, value.change_labels_clickable_text)
        // The list has no null check because the repeated adapter sizes each element as its own
        // tag-7 record, so an empty list adds nothing.
        size += AssignLabelsLocationRow.ADAPTER.asRepeated().encodedSizeWithTag(7, value.location_rows)
        if (value.next_button != null) size += Button.ADAPTER.encodedSizeWithTag(8, value.next_button)
        if (value.sheet != null) size += Sheet.ADAPTER.encodedSizeWithTag(9, value.sheet)
        if (value.prev != null) size += Navigation.ADAPTER.encodedSizeWithTag(10, value.prev)
        return size
      }

      // Fields are written in ascending tag order and unknownFields are appended last, which
      // matches what the forward writer expects.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1,
            value.batch_rank)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
        if (value.total_labels_to_assign != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.total_labels_to_assign)
        if (value.labels_to_assign_row != null) AssignLabelsRow.ADAPTER.encodeWithTag(writer, 5,
            value.labels_to_assign_row)
        if (value.change_labels_clickable_text != null) Button.ADAPTER.encodeWithTag(writer, 6,
            value.change_labels_clickable_text)
        // Each row is written as a separate tag-7 record; decode appends these records back in the
        // order it reads them.
        AssignLabelsLocationRow.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.location_rows)
        if (value.next_button != null) Button.ADAPTER.encodeWithTag(writer, 8, value.next_button)
        if (value.sheet != null) Sheet.ADAPTER.encodeWithTag(writer, 9, value.sheet)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 10, value.prev)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backwards, so this overload writes
      // unknownFields first and then tags 10 down to 1. The resulting bytes are in the same order
      // as those from the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 10, value.prev)
        if (value.sheet != null) Sheet.ADAPTER.encodeWithTag(writer, 9, value.sheet)
        if (value.next_button != null) Button.ADAPTER.encodeWithTag(writer, 8, value.next_button)
        AssignLabelsLocationRow.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.location_rows)
        if (value.change_labels_clickable_text != null) Button.ADAPTER.encodeWithTag(writer, 6,
            value.change_labels_clickable_text)
        if (value.labels_to_assign_row != null) AssignLabelsRow.ADAPTER.encodeWithTag(writer, 5,
            value.labels_to_assign_row)
        if (value.total_labels_to_assign != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.total_labels_to_assign)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer,
            1, value.batch_rank)
      }

      // Each local starts at the constructor default, so a tag that never appears leaves the same
      // value a caller would get by omitting that argument.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        var title: String = ""
        var subtitle: String = ""
        var total_labels_to_assign: Int = 0
        var labels_to_assign_row: AssignLabelsRow? = null
        var change_labels_clickable_text: Button? = null
        val location_rows = mutableListOf<AssignLabelsLocationRow>()
        var next_button: Button? = null
        var sheet: Sheet? = null
        var prev: Navigation? = null
        // forEachTag returns the bytes collected for tags that fall through to the else branch or
        // are added with addUnknownField. Those bytes become the message's unknownFields, and
        // encode writes them back out.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number this build's IDSIdentifier does not define raises
            // EnumConstantNotFoundException. That number is then kept as an unknown varint under
            // tag 1, and batch_rank keeps its earlier value. Re-encoding the message still emits
            // the number, but only from unknownFields.
            1 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a singular tag appears more than once, each later occurrence overwrites the
            // earlier one, so the last value read wins.
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> subtitle = ProtoAdapter.STRING.decode(reader)
            4 -> total_labels_to_assign = ProtoAdapter.INT32.decode(reader)
            5 -> labels_to_assign_row = AssignLabelsRow.ADAPTER.decode(reader)
            6 -> change_labels_clickable_text = Button.ADAPTER.decode(reader)
            7 -> location_rows.add(AssignLabelsLocationRow.ADAPTER.decode(reader))
            8 -> next_button = Button.ADAPTER.decode(reader)
            9 -> sheet = Sheet.ADAPTER.decode(reader)
            10 -> prev = Navigation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable location_rows list is handed to the constructor, which stores it as an
        // immutable copy.
        return GetScreenDetailsResponse(
          batch_rank = batch_rank,
          title = title,
          subtitle = subtitle,
          total_labels_to_assign = total_labels_to_assign,
          labels_to_assign_row = labels_to_assign_row,
          change_labels_clickable_text = change_labels_clickable_text,
          location_rows = location_rows,
          next_button = next_button,
          sheet = sheet,
          prev = prev,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, and null ones stay null.
      // unknownFields are cleared because their contents cannot be inspected. batch_rank, title,
      // subtitle and total_labels_to_assign pass through unchanged, since their annotations carry
      // no redaction flag.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        labels_to_assign_row = value.labels_to_assign_row?.let(AssignLabelsRow.ADAPTER::redact),
        change_labels_clickable_text = value.change_labels_clickable_text?.let(Button.ADAPTER::redact),
        location_rows = value.location_rows.redactElements(AssignLabelsLocationRow.ADAPTER),
        next_button = value.next_button?.let(Button.ADAPTER::redact),
        sheet = value.sheet?.let(Sheet.ADAPTER::redact),
        prev = value.prev?.let(Navigation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // The serialization version is fixed at 0 for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
