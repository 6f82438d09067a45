/*
 * Models a postal address as an immutable protobuf message with five optional string fields, each
 * carried as a StringValue wrapper so that null means the field is absent. The companion ADAPTER
 * does all wire work: encodedSize, both encode overloads and decode walk the same five tags in
 * step, and redact rebuilds a value through copy. equals, hashCode and toString read the same
 * fields, and equals and hashCode also read any unknown bytes kept from decoding, so values read
 * from newer senders keep and re-emit fields this class does not know.
 */
package instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The details for an address.
 */
public class AddressDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "streetAddress",
    schemaIndex = 0,
  )
  public val street_address: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "apartmentNumber",
    schemaIndex = 1,
  )
  public val apartment_number: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "zipCode",
    schemaIndex = 2,
  )
  public val zip_code: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
  )
  public val city: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
  )
  public val state: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddressDetails, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are unavailable here; the hidden deprecation keeps Kotlin callers from seeing this
   * method, and any Java caller that reaches it gets an AssertionError, so build instances with
   * the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddressDetails) return false
    // Unknown fields count toward equality: two addresses with the same five strings but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (street_address != other.street_address) return false
    if (apartment_number != other.apartment_number) return false
    if (zip_code != other.zip_code) return false
    if (city != other.city) return false
    if (state != other.state) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // combination that happens to come out as 0 is recomputed on each call. Each step multiplies
    // by 37 and adds the field hash, or 0 for null, so field order matters.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (street_address?.hashCode() ?: 0)
      result = result * 37 + (apartment_number?.hashCode() ?: 0)
      result = result * 37 + (zip_code?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an address with every field null prints as
    // AddressDetails{}.
    if (street_address != null) result += """street_address=$street_address"""
    if (apartment_number != null) result += """apartment_number=$apartment_number"""
    if (zip_code != null) result += """zip_code=$zip_code"""
    if (city != null) result += """city=$city"""
    if (state != null) result += """state=$state"""
    return result.joinToString(prefix = "AddressDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(city = null) clears just the city and
   * keeps the retained unknown fields.
   */
  public fun copy(
    street_address: String? = this.street_address,
    apartment_number: String? = this.apartment_number,
    zip_code: String? = this.zip_code,
    city: String? = this.city,
    state: String? = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): AddressDetails = AddressDetails(street_address, apartment_number, zip_code, city, state,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddressDetails> = object : ProtoAdapter<AddressDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddressDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.AddressDetails",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/delivery_order_summary/v1/get_delivery_summary.proto"
    ) {
      // Must agree byte for byte with encode: the retained unknown bytes plus, for each non-null
      // field, its tag and the length-delimited StringValue wrapper around the string.
      public override fun encodedSize(value: AddressDetails): Int {
        var size = value.unknownFields.size
        if (value.street_address != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.street_address)
        if (value.apartment_number != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.apartment_number)
        if (value.zip_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.zip_code)
        if (value.city != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.city)
        if (value.state != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.state)
        return size
      }

      // Writes present fields in ascending tag order, then the unknown bytes; null fields are
      // skipped entirely.
      public override fun encode(writer: ProtoWriter, value: AddressDetails) {
        if (value.street_address != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.street_address)
        if (value.apartment_number != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.apartment_number)
        if (value.zip_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.zip_code)
        if (value.city != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.city)
        if (value.state != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so the steps run in the opposite
      // order (unknown bytes first, then tag 5 down to tag 1) to yield the same byte layout as the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: AddressDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.state != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.state)
        if (value.city != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.city)
        if (value.zip_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.zip_code)
        if (value.apartment_number != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.apartment_number)
        if (value.street_address != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.street_address)
      }

      public override fun decode(reader: ProtoReader): AddressDetails {
        var street_address: String? = null
        var apartment_number: String? = null
        var zip_code: String? = null
        var city: String? = null
        var state: String? = null
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField for any tag other than 1 to 5; if a tag repeats, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> street_address = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> apartment_number = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> zip_code = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> city = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> state = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddressDetails(
          street_address = street_address,
          apartment_number = apartment_number,
          zip_code = zip_code,
          city = city,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null field through the wrapper adapter's redact and drops the unknown
      // bytes, so no unrecognised data survives redaction.
      public override fun redact(value: AddressDetails): AddressDetails = value.copy(
        street_address = value.street_address?.let(ProtoAdapter.STRING_VALUE::redact),
        apartment_number = value.apartment_number?.let(ProtoAdapter.STRING_VALUE::redact),
        zip_code = value.zip_code?.let(ProtoAdapter.STRING_VALUE::redact),
        city = value.city?.let(ProtoAdapter.STRING_VALUE::redact),
        state = value.state?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
