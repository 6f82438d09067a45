/*
 * Holds a title, a description and a contact-care flag for a failed payment attempt, and turns
 * them into protobuf wire bytes and back through the companion ADAPTER. The constructor, copy and
 * decode all build the same immutable value. Tags the adapter does not know are carried in
 * unknownFields, so re-encoding keeps them. Fields equal to their proto3 defaults (empty string,
 * false) are skipped by both encodedSize and encode, so a value built with no arguments encodes to
 * zero bytes. equals and hashCode cover the three fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class PaymentAttemptFailureDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "shouldContactCare",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val should_contact_care: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentAttemptFailureDetails, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, which is what lets the return type be Nothing; callers change a value through
   * copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentAttemptFailureDetails) return false
    // Retained unknown bytes count here, so two values with the same title, description and flag
    // still differ if they decoded different extra tags.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (should_contact_care != other.should_contact_care) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not computed yet.
    var result = hashCode
    // A hash that really works out to 0 is recomputed on every call, because 0 also serves as the
    // not-computed marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so the flag changes the
      // final value either way.
      result = result * 37 + should_contact_care.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize, while the Boolean is printed as is; unknownFields never
    // appear in this text.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """should_contact_care=$should_contact_care"""
    return result.joinToString(prefix = "PaymentAttemptFailureDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    description: String = this.description,
    should_contact_care: Boolean = this.should_contact_care,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentAttemptFailureDetails = PaymentAttemptFailureDetails(title, description, should_contact_care,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentAttemptFailureDetails> = object :
        ProtoAdapter<PaymentAttemptFailureDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentAttemptFailureDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.PaymentAttemptFailureDetails", 
      Syntax.PROTO_3, 
      null,
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_payment_attempt_service.proto"
    ) {
      override fun encodedSize(value: PaymentAttemptFailureDetails): Int {
        var size = value.unknownFields.size
        // The checks here must mirror encode, because this size becomes the length prefix when the
        // message is nested. Example: a title of "Card declined" (13 ASCII bytes) adds 1 tag byte,
        // 1 length byte and 13 data bytes, 15 in all, and a true flag adds 2 more.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
        if (value.should_contact_care != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.should_contact_care)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaymentAttemptFailureDetails) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.should_contact_care != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.should_contact_care)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in descending order.
      // The output still reads title, description, flag, then the unknown bytes, the same as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PaymentAttemptFailureDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.should_contact_care != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.should_contact_care)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): PaymentAttemptFailureDetails {
        var title: String = ""
        var description: String = ""
        var should_contact_care: Boolean = false
        // forEachTag returns the bytes of every tag handed to readUnknownField. If a known tag
        // repeats, the last value read wins, because each branch simply reassigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> should_contact_care = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentAttemptFailureDetails(
          title = title,
          description = description,
          should_contact_care = should_contact_care,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so redact keeps the title, description and flag and
      // only drops the unknown bytes.
      override fun redact(value: PaymentAttemptFailureDetails): PaymentAttemptFailureDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
