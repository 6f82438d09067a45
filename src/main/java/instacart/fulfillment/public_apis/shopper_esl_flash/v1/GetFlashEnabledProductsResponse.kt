/*
 * Defines a proto3 response message that carries a packed list of product ids and three unsigned
 * 64-bit timing values held as Long, plus any unrecognised bytes. Reading goes through
 * ADAPTER.decode, which gathers the list element by element and overwrites the scalars. Writing
 * goes through encodedSize and either encode method, which must agree on what they skip: zero
 * scalars and empty lists are left off the wire. Equality, hashing and text output all work from
 * the same four fields plus unknownFields, and copy is the way to change a value because
 * newBuilder always throws.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * With all defaults this is an empty list and three zero timings, and it serialises to no bytes.
 */
public class GetFlashEnabledProductsResponse(
  product_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "aisleFlashingTime",
    schemaIndex = 1,
  )
  public val aisle_flashing_time: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "iconClickFlashingTime",
    schemaIndex = 2,
  )
  public val icon_click_flashing_time: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "maxFlashingTime",
    schemaIndex = 3,
  )
  public val max_flashing_time: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFlashEnabledProductsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.PACKED,
    jsonName = "productIds",
    schemaIndex = 0,
  )
  /**
   * Held as an immutable copy taken at construction, so mutating the list that was passed in
   * afterwards leaves the message unchanged.
   */
  public val product_ids: List<Long> = immutableCopyOf("product_ids", product_ids)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws an AssertionError, so callers must use copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlashEnabledProductsResponse) return false
    // A response decoded with extra unrecognised fields does not equal one built from the same
    // known values.
    if (unknownFields != other.unknownFields) return false
    if (product_ids != other.product_ids) return false
    if (aisle_flashing_time != other.aisle_flashing_time) return false
    if (icon_click_flashing_time != other.icon_click_flashing_time) return false
    if (max_flashing_time != other.max_flashing_time) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value lives in Message, and zero doubles as the not-yet-computed marker, so the
    // hash is built once per instance unless it comes out as zero.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + product_ids.hashCode()
    result = result * 37 + aisle_flashing_time.hashCode()
    result = result * 37 + icon_click_flashing_time.hashCode()
    result = result * 37 + max_flashing_time.hashCode()
    hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is printed only when non-empty, while the three timings are always printed, even at
    // zero.
    if (product_ids.isNotEmpty()) result += """product_ids=$product_ids"""
    result += """aisle_flashing_time=$aisle_flashing_time"""
    result += """icon_click_flashing_time=$icon_click_flashing_time"""
    result += """max_flashing_time=$max_flashing_time"""
    return result.joinToString(prefix = "GetFlashEnabledProductsResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    product_ids: List<Long> = this.product_ids,
    aisle_flashing_time: Long = this.aisle_flashing_time,
    icon_click_flashing_time: Long = this.icon_click_flashing_time,
    max_flashing_time: Long = this.max_flashing_time,
    unknownFields: ByteString = this.unknownFields,
  ): GetFlashEnabledProductsResponse = GetFlashEnabledProductsResponse(product_ids,
      aisle_flashing_time, icon_click_flashing_time, max_flashing_time, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetFlashEnabledProductsResponse> = object : ProtoAdapter<GetFlashEnabledProductsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlashEnabledProductsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetFlashEnabledProductsResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      public override fun encodedSize(`value`: GetFlashEnabledProductsResponse): Int {
        var size = value.unknownFields.size
        // Tag 1 is sized as one length-delimited packed field, and an empty list contributes
        // nothing, which matches encode writing nothing for it.
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(1, value.product_ids)
        if (value.aisle_flashing_time != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
            value.aisle_flashing_time)
        if (value.icon_click_flashing_time != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(3, value.icon_click_flashing_time)
        if (value.max_flashing_time != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4,
            value.max_flashing_time)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetFlashEnabledProductsResponse) {
        // Fields go out in ascending tag order, with the unknown bytes appended last and
        // unchanged.
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.product_ids)
        if (value.aisle_flashing_time != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.aisle_flashing_time)
        if (value.icon_click_flashing_time != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.icon_click_flashing_time)
        if (value.max_flashing_time != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.max_flashing_time)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetFlashEnabledProductsResponse) {
        // The reverse writer assembles output from the end, hence the order: unknown bytes, then
        // tags 4, 3, 2, 1, which produces the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.max_flashing_time != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.max_flashing_time)
        if (value.icon_click_flashing_time != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.icon_click_flashing_time)
        if (value.aisle_flashing_time != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.aisle_flashing_time)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.product_ids)
      }

      public override fun decode(reader: ProtoReader): GetFlashEnabledProductsResponse {
        var product_ids: MutableList<Long>? = null
        // Each timing stays at zero unless its tag appears, so an omitted value and an explicit
        // zero cannot be told apart after decoding.
        var aisle_flashing_time: Long = 0L
        var icon_click_flashing_time: Long = 0L
        var max_flashing_time: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (product_ids == null) {
                // Presize from the remaining field length, one byte per element at least.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                // For example, if the packed field has 40 bytes left, the list is sized for 40
                // elements, since each varint takes at least one byte. The cap keeps the capacity
                // within Int range.
                product_ids = ArrayList(initialCapacity)
              }
              // Called once per element, so several tag 1 runs in one message concatenate into a
              // single list.
              product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            2 -> aisle_flashing_time = ProtoAdapter.UINT64.decode(reader)
            3 -> icon_click_flashing_time = ProtoAdapter.UINT64.decode(reader)
            // If tag 4 appears twice, the later value wins.
            4 -> max_flashing_time = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFlashEnabledProductsResponse(
          product_ids = product_ids ?: emptyList(),
          aisle_flashing_time = aisle_flashing_time,
          icon_click_flashing_time = icon_click_flashing_time,
          max_flashing_time = max_flashing_time,
          unknownFields = unknownFields
        )
      }

      // Nothing is marked for redaction, so the ids and all three timings are kept and only the
      // unrecognised bytes are cleared.
      public override fun redact(`value`: GetFlashEnabledProductsResponse): GetFlashEnabledProductsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
