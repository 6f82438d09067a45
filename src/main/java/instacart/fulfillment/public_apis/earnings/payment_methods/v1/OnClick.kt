/*
 * Holds a proto3 oneof named type with three alternatives: a deep_link string, a ConfirmationSheet
 * message or a RemoveMethodAction message. At most one alternative may be set. The init block
 * enforces that limit on every construction, including decode, copy and redact, and throws
 * IllegalArgumentException when it is broken. The companion ADAPTER sizes, writes, reads and
 * redacts instances, carrying unknown wire bytes through unchanged.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * None of the three fields uses OMIT_IDENTITY, and encode has no emptiness check. A set field is
 * therefore written even when it holds an empty string or an empty message.
 */
public class OnClick(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deepLink",
    oneofName = "type",
    schemaIndex = 0,
  )
  public val deep_link: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.ConfirmationSheet#ADAPTER",
    jsonName = "confirmationSheet",
    oneofName = "type",
    schemaIndex = 1,
  )
  public val confirmation_sheet: ConfirmationSheet? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemoveMethodAction#ADAPTER",
    jsonName = "removeMethodClientAction",
    oneofName = "type",
    schemaIndex = 2,
  )
  public val remove_method_client_action: RemoveMethodAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OnClick, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the set alternatives. For example, deep_link plus confirmation_sheet
    // gives 2 and the constructor throws, so input bytes carrying both tag 1 and tag 2 fail in
    // decode instead of producing an instance.
    require(countNonNull(deep_link, confirmation_sheet, remove_method_client_action) <= 1) {
      "At most one of deep_link, confirmation_sheet, remove_method_client_action may be non-null"
    }
  }

  /**
   * Always throws AssertionError, so new values must come from the constructor or copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnClick) return false
    // Preserved unknown bytes count toward equality alongside the chosen alternative.
    if (unknownFields != other.unknownFields) return false
    if (deep_link != other.deep_link) return false
    if (confirmation_sheet != other.confirmation_sheet) return false
    if (remove_method_client_action != other.remove_method_client_action) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the cache field inherited from Message, where 0 means not yet computed. Unset
    // alternatives contribute 0 before each multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deep_link?.hashCode() ?: 0)
      result = result * 37 + (confirmation_sheet?.hashCode() ?: 0)
      result = result * 37 + (remove_method_client_action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only deep_link is passed through sanitize before printing; the nested messages print through
    // their own toString.
    if (deep_link != null) result += """deep_link=${sanitize(deep_link)}"""
    if (confirmation_sheet != null) result += """confirmation_sheet=$confirmation_sheet"""
    if (remove_method_client_action != null) result +=
        """remove_method_client_action=$remove_method_client_action"""
    return result.joinToString(prefix = "OnClick{", separator = ", ", postfix = "}")
  }

  /**
   * Runs the init check again, so switching alternatives requires clearing the old one. For
   * example, copy(deep_link = "x") on an instance holding a confirmation_sheet ends up with two
   * set fields and throws.
   */
  public fun copy(
    deep_link: String? = this.deep_link,
    confirmation_sheet: ConfirmationSheet? = this.confirmation_sheet,
    remove_method_client_action: RemoveMethodAction? = this.remove_method_client_action,
    unknownFields: ByteString = this.unknownFields,
  ): OnClick = OnClick(deep_link, confirmation_sheet, remove_method_client_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OnClick> = object : ProtoAdapter<OnClick>(
      FieldEncoding.LENGTH_DELIMITED, 
      OnClick::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.OnClick", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // Null fields add nothing, so for a valid instance at most one of the three tagged terms is
      // non-zero.
      public override fun encodedSize(value: OnClick): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deep_link)
        size += ConfirmationSheet.ADAPTER.encodedSizeWithTag(2, value.confirmation_sheet)
        size += RemoveMethodAction.ADAPTER.encodedSizeWithTag(3, value.remove_method_client_action)
        return size
      }

      // Fields go out in ascending tag order with the unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: OnClick) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deep_link)
        ConfirmationSheet.ADAPTER.encodeWithTag(writer, 2, value.confirmation_sheet)
        RemoveMethodAction.ADAPTER.encodeWithTag(writer, 3, value.remove_method_client_action)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order mirrors the forward encode, so both writers produce the same bytes.
      public override fun encode(writer: ReverseProtoWriter, value: OnClick) {
        writer.writeBytes(value.unknownFields)
        RemoveMethodAction.ADAPTER.encodeWithTag(writer, 3, value.remove_method_client_action)
        ConfirmationSheet.ADAPTER.encodeWithTag(writer, 2, value.confirmation_sheet)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deep_link)
      }

      public override fun decode(reader: ProtoReader): OnClick {
        var deep_link: String? = null
        var confirmation_sheet: ConfirmationSheet? = null
        var remove_method_client_action: RemoveMethodAction? = null
        // Each tag sets only its own variable. Input with tag 1 followed by tag 2 therefore sets
        // both, and the constructor below rejects it. The same tag appearing twice keeps only the
        // last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deep_link = ProtoAdapter.STRING.decode(reader)
            2 -> confirmation_sheet = ConfirmationSheet.ADAPTER.decode(reader)
            3 -> remove_method_client_action = RemoveMethodAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OnClick(
          deep_link = deep_link,
          confirmation_sheet = confirmation_sheet,
          remove_method_client_action = remove_method_client_action,
          unknownFields = unknownFields
        )
      }

      // deep_link is not listed, so copy keeps it unchanged. Only the two message alternatives are
      // redacted, and the unknown bytes are dropped. Because the input already had at most one
      // field set, the redacted copy still passes the oneof check.
      public override fun redact(value: OnClick): OnClick = value.copy(
        confirmation_sheet = value.confirmation_sheet?.let(ConfirmationSheet.ADAPTER::redact),
        remove_method_client_action = value.remove_method_client_action?.let(RemoveMethodAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization id used when the message is Java-serialized.
    private const val serialVersionUID: Long = 0L
  }
}
