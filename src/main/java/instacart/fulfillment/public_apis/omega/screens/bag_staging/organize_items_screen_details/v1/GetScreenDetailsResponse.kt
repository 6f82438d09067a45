/*
 * Carries a screen's contents as an immutable proto3 Wire message: an identifier enum, a title, an
 * optional composite-text description, a list of location rows, and optional button and navigation
 * messages. The companion ADAPTER sizes, encodes, decodes and redacts it, and hands each nested
 * message to that type's own ADAPTER. An enum equal to IDS_IDENTIFIER_UNKNOWN, an empty title and
 * a null message are all left off the wire, and on decode they come back as those same defaults.
 * location_rows is written as one tag-4 record per element. Unrecognized tags, and batch_rank
 * numbers the enum does not know, are kept in unknownFields so they survive a decode-then-encode
 * round trip.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

class GetScreenDetailsResponse(
  batch_rank: IDSIdentifier = IDS_IDENTIFIER_UNKNOWN,
  title: String = "",
  description: CompositeText? = null,
  location_rows: List<OrganizeItemsLocationRow> = emptyList(),
  next_button: Button? = null,
  prev: Navigation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 0,
  )
  val batch_rank: IDSIdentifier = batch_rank

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = title

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: CompositeText? = description

  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsLocationRow#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "locationRows",
    schemaIndex = 3,
  )
  /**
   * The passed list is stored as an immutable copy. Changes the caller makes to its own list
   * afterwards, such as the mutable list built in decode, do not reach the message.
   */
  val location_rows: List<OrganizeItemsLocationRow> = immutableCopyOf("location_rows",
      location_rows)

  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextButton",
    schemaIndex = 4,
  )
  /**
   * null means the button is absent. encode then writes nothing for tag 5, and hashCode counts it
   * as 0.
   */
  val next_button: Button? = next_button

  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  /**
   * Like next_button, null means absent. Tag 6 is then skipped, and toString leaves the field out.
   */
  val prev: Navigation? = prev

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (location_rows != other.location_rows) return false
    if (next_button != other.next_button) return false
    if (prev != other.prev) return false
    return true
  }

  /**
   * Each null message adds 0 to the hash. An empty location_rows still mixes in the empty list's
   * hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + location_rows.hashCode()
      result = result * 37 + (next_button?.hashCode() ?: 0)
      result = result * 37 + (prev?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // batch_rank and title always appear in the output, while null messages and an empty
    // location_rows are left out. For example, a default instance prints as
    // GetScreenDetailsResponse{batch_rank=IDS_IDENTIFIER_UNKNOWN, title=...} with only those two
    // entries.
    val result = mutableListOf<String>()
    result += """batch_rank=$batch_rank"""
    result += """title=${sanitize(title)}"""
    if (description != null) result += """description=$description"""
    if (location_rows.isNotEmpty()) result += """location_rows=$location_rows"""
    if (next_button != null) result += """next_button=$next_button"""
    if (prev != null) result += """prev=$prev"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_rank: IDSIdentifier = this.batch_rank,
    title: String = this.title,
    description: CompositeText? = this.description,
    location_rows: List<OrganizeItemsLocationRow> = this.location_rows,
    next_button: Button? = this.next_button,
    prev: Navigation? = this.prev,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_rank, title, description,
      location_rows, next_button, prev, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/organize_items_screen_details/v1/organize_items_screen_details.proto"
    ) {
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // IDS_IDENTIFIER_UNKNOWN is the proto3 default for this field, so it costs no bytes. Every
        // other value is sized with its tag.
        if (value.batch_rank != IDS_IDENTIFIER_UNKNOWN) size +=
            IDSIdentifier.ADAPTER.encodedSizeWithTag(1, value.batch_rank)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3,
            value.description)
        // No guard is needed here: the repeated adapter sizes each row under tag 4, and an empty
        // list adds 0.
        size += OrganizeItemsLocationRow.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.location_rows)
        if (value.next_button != null) size += Button.ADAPTER.encodedSizeWithTag(5,
            value.next_button)
        if (value.prev != null) size += Navigation.ADAPTER.encodedSizeWithTag(6, value.prev)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        // Known fields go out in tag order 1 to 6, then the unknown bytes. This must stay in step
        // with encodedSize.
        if (value.batch_rank != IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1,
            value.batch_rank)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
            value.description)
        OrganizeItemsLocationRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.location_rows)
        if (value.next_button != null) Button.ADAPTER.encodeWithTag(writer, 5, value.next_button)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 6, value.prev)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        // Reverse writing means the steps run from the last output field back to the first:
        // unknown bytes, then tags 6 down to 1. The resulting bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 6, value.prev)
        if (value.next_button != null) Button.ADAPTER.encodeWithTag(writer, 5, value.next_button)
        OrganizeItemsLocationRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.location_rows)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
            value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.batch_rank != IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1,
            value.batch_rank)}

      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_rank: IDSIdentifier = IDS_IDENTIFIER_UNKNOWN
        var title: String = ""
        var description: CompositeText? = null
        // Each tag-4 record is appended in arrival order, so rows keep their wire order. For the
        // singular fields, a repeated tag replaces the earlier value.
        val location_rows = mutableListOf<OrganizeItemsLocationRow>()
        var next_button: Button? = null
        var prev: Navigation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When the number is not a known enum constant, batch_rank keeps whatever it held
            // before. For example, an unrecognized number stays IDS_IDENTIFIER_UNKNOWN in
            // batch_rank and goes out again as a tag-1 varint, inside the unknown bytes, on the
            // next encode.
            1 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> description = CompositeText.ADAPTER.decode(reader)
            4 -> location_rows.add(OrganizeItemsLocationRow.ADAPTER.decode(reader))
            5 -> next_button = Button.ADAPTER.decode(reader)
            6 -> prev = Navigation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          batch_rank = batch_rank,
          title = title,
          description = description,
          location_rows = location_rows,
          next_button = next_button,
          prev = prev,
          unknownFields = unknownFields
        )}

      // Each nested message is redacted through its own ADAPTER, and a null stays null. Every
      // element of location_rows is redacted the same way. batch_rank and title pass through
      // unchanged, and unknownFields is emptied so no unparsed bytes survive redaction.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        description = value.description?.let(CompositeText.ADAPTER::redact),
        location_rows = value.location_rows.redactElements(OrganizeItemsLocationRow.ADAPTER),
        next_button = value.next_button?.let(Button.ADAPTER::redact),
        prev = value.prev?.let(Navigation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
