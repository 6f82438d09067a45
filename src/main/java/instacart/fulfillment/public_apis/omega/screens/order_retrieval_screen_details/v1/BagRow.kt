/*
 * Holds a protobuf message with an optional composite-text description and a repeated list of
 * markers, plus the adapter that sizes, encodes, decodes and redacts it. The constructor stores
 * the marker list as an immutable copy. Equality, hashing and printing all use these two fields,
 * and equality and hashing also cover the retained unknown-field bytes. Encoding writes tag 1 only
 * for a non-null description, then each marker under tag 2, then the unknown bytes. Decoding
 * collects markers in arrival order and keeps the last description it reads.
 */
package instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1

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

import instacart.fulfillment.public_apis.shared.design.v1.IDSMarker
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * A row describing a bag, with its location markers.
 */
class BagRow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val description: CompositeText? = null,
  location_marker: List<IDSMarker> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagRow, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSMarker#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "locationMarker",
    schemaIndex = 1,
  )
  /**
   * The caller's list is copied, so changing that list later cannot alter this message or its
   * cached hash.
   */
  val location_marker: List<IDSMarker> = immutableCopyOf("location_marker", location_marker)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, so new values must come from copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any list passed here goes through the constructor again and is copied once more.
   */
  fun copy(
    description: CompositeText? = this.description,
    location_marker: List<IDSMarker> = this.location_marker,
    unknownFields: ByteString = this.unknownFields,
  ): BagRow = BagRow(description, location_marker, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BagRow) return false
    // Unknown bytes count toward equality, so two rows with equal known fields but different
    // unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    if (location_marker != other.location_marker) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value starts at 0, which means not yet computed. A row whose hash really works
    // out to 0 is rehashed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding, so field order matters: with a running value of
      // 2 and a description hash of 5, this gives 2*37+5 = 79.
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + location_marker.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null description and an empty marker list are left out, so an empty row prints as
    // BagRow{}.
    if (description != null) result += """description=$description"""
    if (location_marker.isNotEmpty()) result += """location_marker=$location_marker"""
    return result.joinToString(prefix = "BagRow{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BagRow> = object : ProtoAdapter<BagRow>(
      FieldEncoding.LENGTH_DELIMITED, 
      BagRow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.BagRow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto"
    ) {
      override fun encodedSize(`value`: BagRow): Int {
        // Starts from the unknown bytes because encode appends them after the known fields.
        var size = value.unknownFields.size
        if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.description)
        // An empty marker list adds nothing here and writes nothing in encode.
        size += IDSMarker.ADAPTER.asRepeated().encodedSizeWithTag(2, value.location_marker)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BagRow) {
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.description)
        IDSMarker.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.location_marker)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output back to front, so the pieces go in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BagRow) {
        writer.writeBytes(value.unknownFields)
        IDSMarker.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.location_marker)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, value.description)
      }

      override fun decode(reader: ProtoReader): BagRow {
        var description: CompositeText? = null
        val location_marker = mutableListOf<IDSMarker>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value replaces the earlier ones.
            1 -> description = CompositeText.ADAPTER.decode(reader)
            2 -> location_marker.add(IDSMarker.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BagRow(
          description = description,
          location_marker = location_marker,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and redacts the description and each marker through their own
      // adapters.
      override fun redact(`value`: BagRow): BagRow = value.copy(
        description = value.description?.let(CompositeText.ADAPTER::redact),
        location_marker = value.location_marker.redactElements(IDSMarker.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
