/*
 * Holds a proto3 response carrying a title, a description, a flag that says whether a bag count is
 * required, and an ordered list of BagAmountRow messages, and converts it to and from protobuf
 * bytes through the companion ADAPTER. The three scalar fields are left off the wire when they
 * hold "" or false. Each row is encoded and decoded with BagAmountRow.ADAPTER. encodedSize, the
 * forward encode and the reverse encode must stay in step on which fields they write. decode saves
 * unrecognized tags as unknownFields, and redact hands each row to BagAmountRow's own redaction.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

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
import okio.ByteString

/**
 * title and description default to "" and bag_count_required to false, and OMIT_IDENTITY keeps
 * those values off the wire, so a decoded empty title cannot be told apart from one that was never
 * sent.
 */
class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bagCountRequired",
    schemaIndex = 2,
  )
  val bag_count_required: Boolean = false,
  bag_amount_rows: List<BagAmountRow> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * REPEATED (not packed) means each row becomes its own tag-4 length-delimited entry.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountRow#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bagAmountRows",
    schemaIndex = 3,
  )
  /**
   * The cached hashCode assumes this list stays unchanged once the response is built.
   */
  val bag_amount_rows: List<BagAmountRow> = immutableCopyOf("bag_amount_rows", bag_amount_rows)

  /**
   * Always throws AssertionError; build changed responses with copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Rows are compared in order through List equality, which relies on BagAmountRow.equals;
   * differing unknownFields alone make two responses unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (bag_count_required != other.bag_count_required) return false
    if (bag_amount_rows != other.bag_amount_rows) return false
    return true
  }

  /**
   * Cached the same way as the request's hashCode: 0 means "not computed", so a true hash of 0 is
   * recomputed every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + bag_count_required.hashCode()
      result = result * 37 + bag_amount_rows.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * title and description go through sanitize and are always shown, even when empty; rows appear
   * only when the list is non-empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """bag_count_required=$bag_count_required"""
    if (bag_amount_rows.isNotEmpty()) result += """bag_amount_rows=$bag_amount_rows"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: String = this.title,
    description: String = this.description,
    bag_count_required: Boolean = this.bag_count_required,
    bag_amount_rows: List<BagAmountRow> = this.bag_amount_rows,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, description, bag_count_required,
      bag_amount_rows, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
    ) {
      // Must equal the byte count encode produces, including the unknown bytes.
      override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        // A true flag adds 2 bytes (one tag byte, one value byte); false adds nothing, matching
        // encode.
        if (value.bag_count_required != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bag_count_required)
        // Each row counts its own tag, its length prefix and its encoded body.
        size += BagAmountRow.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bag_amount_rows)
        return size
      }

      // Fields go out in ascending tag order with the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.bag_count_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bag_count_required)
        BagAmountRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bag_amount_rows)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse (unknown bytes, then tags 4, 3, 2, 1) because the reverse writer
      // prepends, which yields the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        BagAmountRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bag_amount_rows)
        if (value.bag_count_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bag_count_required)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Unlike the request's lists, the row list is created up front, so an absent tag 4 yields an
      // empty list directly.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var title: String = ""
        var description: String = ""
        var bag_count_required: Boolean = false
        val bag_amount_rows = mutableListOf<BagAmountRow>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1, 2 or 3 leaves the last value read.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> bag_count_required = ProtoAdapter.BOOL.decode(reader)
            // Each tag-4 entry decodes one full BagAmountRow and appends it, so rows keep their
            // wire order.
            4 -> bag_amount_rows.add(BagAmountRow.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable row list is handed to the constructor, which stores it through
        // immutableCopyOf.
        return GetScreenDetailsResponse(
          title = title,
          description = description,
          bag_count_required = bag_count_required,
          bag_amount_rows = bag_amount_rows,
          unknownFields = unknownFields
        )
      }

      // Every row goes through BagAmountRow.ADAPTER's redaction and unknownFields is cleared;
      // title, description and bag_count_required stay as they are.
      override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        bag_amount_rows = value.bag_amount_rows.redactElements(BagAmountRow.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0L, so serialized forms keep one stream version for as long as this value stays the
    // same.
    private const val serialVersionUID: Long = 0L
  }
}
