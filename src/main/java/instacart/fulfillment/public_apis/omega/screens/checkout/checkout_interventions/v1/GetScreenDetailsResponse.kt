/*
 * Holds a proto3 response made of a list of ItemIssueDetails and two boolean flags, is_skippable
 * and observability_only, and turns it into protobuf bytes and back through the companion ADAPTER.
 * The list is copied into a read-only list when the object is built, and copy is the way to derive
 * changed instances. decode gathers issues in the order they appear on the wire. The two encoders
 * write only the flags that are true, plus one entry per issue, and encodedSize has to count
 * exactly the same bytes. redact goes down into each issue through ItemIssueDetails.ADAPTER.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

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
import okio.ByteString

public class GetScreenDetailsResponse(
  item_issues: List<ItemIssueDetails> = emptyList(),
  is_skippable: Boolean = false,
  observability_only: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueDetails#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "itemIssues",
    schemaIndex = 0,
  )
  /**
   * Repeated message at tag 1, not packed, so each issue is written as its own tag 1 entry. The
   * copy keeps later changes to the caller's list out of this object.
   */
  public val item_issues: List<ItemIssueDetails> = immutableCopyOf("item_issues", item_issues)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSkippable",
    schemaIndex = 1,
  )
  /**
   * Tag 2. false is the default and is never written.
   */
  public val is_skippable: Boolean = is_skippable

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "observabilityOnly",
    schemaIndex = 2,
  )
  /**
   * Tag 3. Like is_skippable, it is written only when true.
   */
  public val observability_only: Boolean = observability_only

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing =
      throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; " +
              "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Lists are compared element by element, so this relies on ItemIssueDetails.equals.
    if (item_issues != other.item_issues) return false
    if (is_skippable != other.is_skippable) return false
    if (observability_only != other.observability_only) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited field, with 0 meaning "not yet computed", in the same way as other
    // messages in this package.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_issues.hashCode()
      result = result * 37 + is_skippable.hashCode()
      result = result * 37 + observability_only.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no issues and both flags false, the result is
    // "GetScreenDetailsResponse{is_skippable=false, observability_only=false}". The flags always
    // appear, and the list appears only when it is not empty.
    if (item_issues.isNotEmpty()) result += """item_issues=$item_issues"""
    result += """is_skippable=$is_skippable"""
    result += """observability_only=$observability_only"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    item_issues: List<ItemIssueDetails> = this.item_issues,
    is_skippable: Boolean = this.is_skippable,
    observability_only: Boolean = this.observability_only,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(item_issues, is_skippable,
      observability_only, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      public override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // The repeated size is the sum over all elements, so an empty list adds 0 and needs no
        // guard.
        size += ItemIssueDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_issues)
        // Counted only when true. For example, true at tag 2 costs 2 bytes: one byte for the tag
        // key and one varint byte for the value.
        if (value.is_skippable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_skippable)
        if (value.observability_only != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.observability_only)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse): Unit {
        ItemIssueDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_issues)
        if (value.is_skippable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_skippable)
        if (value.observability_only != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.observability_only)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse): Unit
          {
        // Written back to front, so unknown fields come first and tags follow in descending order.
        // This leaves the final bytes in the order 1, 2, 3, then unknown fields, the same as the
        // forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.observability_only != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.observability_only)
        if (value.is_skippable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_skippable)
        ItemIssueDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_issues)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        // Each tag 1 appends one decoded issue, which keeps the wire order. With no tag 1, the
        // list stays empty.
        val item_issues = mutableListOf<ItemIssueDetails>()
        var is_skippable: Boolean = false
        var observability_only: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> item_issues.add(ItemIssueDetails.ADAPTER.decode(reader))
            // If a flag's tag appears more than once, the last value read wins.
            2 -> is_skippable = ProtoAdapter.BOOL.decode(reader)
            3 -> observability_only = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          item_issues = item_issues,
          is_skippable = is_skippable,
          observability_only = observability_only,
          unknownFields = unknownFields
        )
      }

      // Each issue is redacted through its own adapter, and unknown fields are cleared. The two
      // flags are kept as they are.
      public override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        item_issues = value.item_issues.redactElements(ItemIssueDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
