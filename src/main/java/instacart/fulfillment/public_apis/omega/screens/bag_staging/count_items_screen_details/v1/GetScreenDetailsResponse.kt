/*
 * Models one proto3 message with ten typed fields and a list of packaging categories, plus the raw
 * bytes of any fields it does not recognise. The companion ADAPTER turns instances to and from
 * wire bytes, in a forward writer path, a reverse writer path and a decoding path, and it can also
 * produce redacted copies. Encoding leaves out every field that still holds its proto3 default.
 * Decoding fills locals with those same defaults and then builds one immutable instance. Instances
 * are never changed after construction: copy builds a new one, and hashCode caches its first
 * result in the inherited hashCode field.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.redactElements

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.DelayedEffectSheet
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow

import okio.ByteString

/**
 * Each field marked OMIT_IDENTITY is left out of the wire form while it equals its default value:
 * IDS_IDENTIFIER_UNKNOWN, the empty string, false, or null. unknownFields keeps the bytes of tags
 * this class does not handle, so they survive a decode and encode round trip.
 */
class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
    jsonName = "batchRank",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val image: String = "",
  packaging_categories: List<PackagingCategory> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
    jsonName = "nextButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val next_button: Button? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "labelPrintCodeGenerated",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val label_print_code_generated: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.DelayedEffectSheet#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val sheet: DelayedEffectSheet? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val prev: Navigation? = null,
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
    jsonName = "labelsToAssignRow",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val labels_to_assign_row: IDSRow? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // packaging_categories is taken as a plain constructor parameter so this body property can store
  // its own copy. Tag 5 is REPEATED, so each element is written as its own tag-5 record, and an
  // empty list writes nothing.
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingCategory#ADAPTER",
    jsonName = "packagingCategories",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  // Storing a copy means later changes to the caller's list, such as the mutable list that decode
  // fills, do not show through this message.
  val packaging_categories: List<PackagingCategory> =
      immutableCopyOf("packaging_categories", packaging_categories)

  // Calling newBuilder always throws an AssertionError, so use copy to derive a changed message.
  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every argument defaults to the current value, so only the named fields change. The result goes
  // back through the constructor, which means a passed packaging_categories list is copied again.
  fun copy(
    batch_rank: IDSIdentifier = this.batch_rank,
    title: String = this.title,
    description: String = this.description,
    image: String = this.image,
    packaging_categories: List<PackagingCategory> = this.packaging_categories,
    next_button: Button? = this.next_button,
    label_print_code_generated: Boolean = this.label_print_code_generated,
    sheet: DelayedEffectSheet? = this.sheet,
    prev: Navigation? = this.prev,
    labels_to_assign_row: IDSRow? = this.labels_to_assign_row,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(batch_rank, title, description, image,
      packaging_categories, next_button, label_print_code_generated, sheet, prev,
      labels_to_assign_row, unknownFields)

  // Two messages are equal only if their unknownFields bytes match as well as all ten fields.
  // Because of this, a message holding an unrecognised enum value in unknownFields differs from
  // one that simply lacks it.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (image != other.image) return false
    if (packaging_categories != other.packaging_categories) return false
    if (next_button != other.next_button) return false
    if (label_print_code_generated != other.label_print_code_generated) return false
    if (sheet != other.sheet) return false
    if (prev != other.prev) return false
    if (labels_to_assign_row != other.labels_to_assign_row) return false
    return true
  }

  // A stored value of 0 means the hash has not been computed yet. A message whose hash really
  // works out to 0 therefore recomputes it on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Each step folds in one field as result * 37 + fieldHash, and a null field adds 0. For
      // example, with every nullable field null, the last four steps only multiply by 37, except
      // where the boolean adds its hash.
      result = unknownFields.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + packaging_categories.hashCode()
      result = result * 37 + (next_button?.hashCode() ?: 0)
      result = result * 37 + label_print_code_generated.hashCode()
      result = result * 37 + (sheet?.hashCode() ?: 0)
      result = result * 37 + (prev?.hashCode() ?: 0)
      result = result * 37 + (labels_to_assign_row?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings pass through sanitize before printing. batch_rank, the three strings and the boolean
  // are always printed, even when they hold defaults. The list is printed only when it has
  // elements, and the nullable fields only when they are set.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "batch_rank=$batch_rank"
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """image=${sanitize(image)}"""
    if (packaging_categories.isNotEmpty()) result += "packaging_categories=$packaging_categories"
    if (next_button != null) result += "next_button=$next_button"
    result += "label_print_code_generated=$label_print_code_generated"
    if (sheet != null) result += "sheet=$sheet"
    if (prev != null) result += "prev=$prev"
    if (labels_to_assign_row != null) result += "labels_to_assign_row=$labels_to_assign_row"
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * FieldEncoding is LENGTH_DELIMITED so this message can be nested under a length prefix. The
     * type URL and the proto file path name this message for reflection and Any packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object : ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto"
    ) {
      // The size returned must equal exactly what encode writes, because writers use it for length
      // prefixes, so the default-skipping checks here mirror encode. For example, a title of "ab"
      // adds 4 bytes: 1 for the tag (field 2, length-delimited), 1 for the length and 2 for the
      // characters.
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size +=
            IDSIdentifier.ADAPTER.encodedSizeWithTag(1, value.batch_rank)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.description)
        if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image)
        // This call needs no guard, because a repeated adapter adds 0 for an empty list.
        size += PackagingCategory.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.packaging_categories)
        if (value.next_button != null) size += Button.ADAPTER.encodedSizeWithTag(6,
            value.next_button)
        // A false boolean is skipped, and a true one costs 2 bytes: 1 for the tag and 1 for the
        // varint.
        if (value.label_print_code_generated) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.label_print_code_generated)
        if (value.sheet != null) size += DelayedEffectSheet.ADAPTER.encodedSizeWithTag(8,
            value.sheet)
        if (value.prev != null) size += Navigation.ADAPTER.encodedSizeWithTag(9, value.prev)
        if (value.labels_to_assign_row != null) size += IDSRow.ADAPTER.encodedSizeWithTag(10,
            value.labels_to_assign_row)
        return size
      }

      // The forward writer emits fields in ascending tag order, from 1 to 10.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1, value.batch_rank)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image)
        PackagingCategory.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.packaging_categories)
        if (value.next_button != null) Button.ADAPTER.encodeWithTag(writer, 6, value.next_button)
        if (value.label_print_code_generated) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.label_print_code_generated)
        if (value.sheet != null) DelayedEffectSheet.ADAPTER.encodeWithTag(writer, 8, value.sheet)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 9, value.prev)
        if (value.labels_to_assign_row != null) IDSRow.ADAPTER.encodeWithTag(writer, 10,
            value.labels_to_assign_row)
        // Unknown bytes are written after the known fields, so that tags this class does not
        // recognise are sent on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so this method calls the fields in
      // the opposite order to the forward encode. It writes unknownFields first and tag 1 last,
      // and the final bytes come out in the same order as the forward path.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.labels_to_assign_row != null) IDSRow.ADAPTER.encodeWithTag(writer, 10,
            value.labels_to_assign_row)
        if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 9, value.prev)
        if (value.sheet != null) DelayedEffectSheet.ADAPTER.encodeWithTag(writer, 8, value.sheet)
        if (value.label_print_code_generated) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.label_print_code_generated)
        if (value.next_button != null) Button.ADAPTER.encodeWithTag(writer, 6, value.next_button)
        PackagingCategory.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.packaging_categories)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 1, value.batch_rank)
      }

      // Each local starts at its proto3 default, so a field missing from the input keeps that
      // default. If a single-valued tag appears more than once, the last value read wins, while
      // tag 5 adds one element for each occurrence.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
        var title: String = ""
        var description: String = ""
        var image: String = ""
        val packaging_categories = mutableListOf<PackagingCategory>()
        var next_button: Button? = null
        var label_print_code_generated: Boolean = false
        var sheet: DelayedEffectSheet? = null
        var prev: Navigation? = null
        var labels_to_assign_row: IDSRow? = null
        // forEachTag goes through every tag in the input and returns the bytes of every field
        // passed to addUnknownField or readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that IDSIdentifier does not define is not dropped. It is stored as an
            // unknown varint on tag 1 while batch_rank stays at its default, and later encodes
            // re-emit it from unknownFields.
            1 -> try {
              batch_rank = IDSIdentifier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> image = ProtoAdapter.STRING.decode(reader)
            // Each tag-5 record is decoded as one nested message and appended, so the list keeps
            // the order of the wire.
            5 -> packaging_categories.add(PackagingCategory.ADAPTER.decode(reader))
            6 -> next_button = Button.ADAPTER.decode(reader)
            7 -> label_print_code_generated = ProtoAdapter.BOOL.decode(reader)
            8 -> sheet = DelayedEffectSheet.ADAPTER.decode(reader)
            9 -> prev = Navigation.ADAPTER.decode(reader)
            10 -> labels_to_assign_row = IDSRow.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is passed in here, and the constructor then stores its own copy of it.
        return GetScreenDetailsResponse(
          batch_rank = batch_rank,
          title = title,
          description = description,
          image = image,
          packaging_categories = packaging_categories,
          next_button = next_button,
          label_print_code_generated = label_print_code_generated,
          sheet = sheet,
          prev = prev,
          labels_to_assign_row = labels_to_assign_row,
          unknownFields = unknownFields
        )
      }

      // Redaction hands each nested message and list element to its own adapter's redact. The
      // enum, the strings and the boolean are carried over unchanged, and unknownFields is
      // cleared, so no unrecognised data stays in the redacted copy.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        packaging_categories = value.packaging_categories.redactElements(PackagingCategory.ADAPTER),
        next_button = value.next_button?.let(Button.ADAPTER::redact),
        sheet = value.sheet?.let(DelayedEffectSheet.ADAPTER::redact),
        prev = value.prev?.let(Navigation.ADAPTER::redact),
        labels_to_assign_row = value.labels_to_assign_row?.let(IDSRow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * serialVersionUID is fixed at 0 for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
