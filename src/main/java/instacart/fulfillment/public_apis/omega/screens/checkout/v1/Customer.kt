/*
 * Holds a customer's numeric id, two forms of first name and an optional birthday, and converts
 * them to and from proto3 binary through the ADAPTER companion object. A user_id of 0 or an empty
 * name is neither counted nor written and reads back as that default, while birthday is nullable
 * and is encoded through Date.ADAPTER only when set. decode builds a Customer from the tags it
 * knows and keeps the rest as unknownFields; redact passes birthday to Date's own redact and drops
 * the unknown bytes. equals and hashCode cover all four fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.google.type.Date
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class Customer(
  user_id: Long = 0L,
  first_name: String = "",
  first_name_with_last_initial: String = "",
  birthday: Date? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Customer, Nothing>(ADAPTER, unknownFields) {
  /**
   * INT64 writes user_id as a varint: 300 takes one key byte plus two value bytes, and any
   * negative id takes ten value bytes.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val user_id: Long = user_id

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firstName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val first_name: String = first_name

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "firstNameWithLastInitial",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val first_name_with_last_initial: String = first_name_with_last_initial

  /**
   * Unlike the other three fields, birthday has no default to omit; null stands for absent and is
   * what decode returns when tag 4 never arrives.
   */
  @WireField(
    tag = 4,
    adapter = "com.google.type.Date#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val birthday: Date? = birthday

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Customer) return false
    // unknownFields is checked before the known fields; birthday uses Date's own equals, and two
    // null birthdays match.
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (first_name != other.first_name) return false
    if (first_name_with_last_initial != other.first_name_with_last_initial) return false
    if (birthday != other.birthday) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + first_name.hashCode()
      result = result * 37 + first_name_with_last_initial.hashCode()
      // A null birthday adds 0, so it hashes like a Date whose hash is 0, though equals still
      // tells the two apart.
      result = result * 37 + (birthday?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // user_id is printed as a plain number, while both names go through sanitize.
    result += """user_id=$user_id"""
    result += """first_name=${sanitize(first_name)}"""
    result += """first_name_with_last_initial=${sanitize(first_name_with_last_initial)}"""
    // A null birthday is left out of the text entirely instead of printed as null.
    if (birthday != null) result += """birthday=$birthday"""
    return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
  }

  /**
   * Passing birthday = null clears it; leaving the argument out keeps the current Date object.
   */
  public fun copy(
    user_id: Long = this.user_id,
    first_name: String = this.first_name,
    first_name_with_last_initial: String = this.first_name_with_last_initial,
    birthday: Date? = this.birthday,
    unknownFields: ByteString = this.unknownFields,
  ): Customer = Customer(user_id, first_name, first_name_with_last_initial, birthday, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Customer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.Customer",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      public override fun encodedSize(value: Customer): Int {
        var size = value.unknownFields.size
        // Each term must match what encode writes, so a condition changed here must change in both
        // encode methods too.
        if (value.user_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
        if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.first_name)
        if (value.first_name_with_last_initial != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.first_name_with_last_initial)
        if (value.birthday != null) size += Date.ADAPTER.encodedSizeWithTag(4, value.birthday)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Customer) {
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.first_name_with_last_initial != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.first_name_with_last_initial)
        if (value.birthday != null) Date.ADAPTER.encodeWithTag(writer, 4, value.birthday)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in descending tag order because the reverse writer prepends, which yields the
      // same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: Customer) {
        writer.writeBytes(value.unknownFields)
        if (value.birthday != null) Date.ADAPTER.encodeWithTag(writer, 4, value.birthday)
        if (value.first_name_with_last_initial != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.first_name_with_last_initial)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
      }

      public override fun decode(reader: ProtoReader): Customer {
        var user_id: Long = 0L
        var first_name: String = ""
        var first_name_with_last_initial: String = ""
        var birthday: Date? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.INT64.decode(reader)
            2 -> first_name = ProtoAdapter.STRING.decode(reader)
            3 -> first_name_with_last_initial = ProtoAdapter.STRING.decode(reader)
            // A second tag 4 replaces the earlier Date instead of merging with it.
            4 -> birthday = Date.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Customer(
          user_id = user_id,
          first_name = first_name,
          first_name_with_last_initial = first_name_with_last_initial,
          birthday = birthday,
          unknownFields = unknownFields
        )
      }

      // Only birthday is transformed, and only when non-null; user_id and both names pass through
      // unchanged.
      public override fun redact(value: Customer): Customer = value.copy(
        birthday = value.birthday?.let(Date.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
