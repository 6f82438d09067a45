/*
 * Defines the request message for fetching order issues, with one string field and a binary
 * protobuf codec. The companion ADAPTER is handed to the Message base class and turns instances
 * into proto3 bytes and back. Tags the class does not know are kept in unknownFields, so a decode
 * followed by an encode keeps them. Instances are immutable, and changed values come from copy.
 */
package instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1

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

/**
 * issues_type uses OMIT_IDENTITY, so an empty string is never written, and a message without tag 1
 * decodes back to "". An absent value and an empty value therefore look the same.
 */
public class GetOrderIssuesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "issuesType",
    schemaIndex = 0,
  )
  public val issues_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOrderIssuesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so new values have to come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(issues_type: String = this.issues_type, unknownFields: ByteString =
      this.unknownFields): GetOrderIssuesRequest = GetOrderIssuesRequest(issues_type,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderIssuesRequest) return false
    // Unknown bytes count toward equality, so two requests with the same issues_type are unequal
    // if they kept different unrecognised fields.
    if (unknownFields != other.unknownFields) return false
    if (issues_type != other.issues_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means it has not been computed yet. The
    // value is unknownFields.hashCode() * 37 + issues_type.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + issues_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // issues_type is printed even when it is empty, and unknownFields is never printed.
    result += """issues_type=${sanitize(issues_type)}"""
    return result.joinToString(prefix = "GetOrderIssuesRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrderIssuesRequest> = object :
        ProtoAdapter<GetOrderIssuesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetOrderIssuesRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_metrics/order_issues/v1/order_issues.proto"
    ) {
      public override fun encodedSize(value: GetOrderIssuesRequest): Int {
        // The count starts with the raw unknown bytes because both encoders write them out
        // unchanged.
        var size = value.unknownFields.size
        // This empty-string check must match the one in encode, or the computed size will differ
        // from the bytes actually written.
        if (value.issues_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.issues_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetOrderIssuesRequest) {
        if (value.issues_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.issues_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so unknownFields is written first
      // here to land last, matching the forward encoder's byte order.
      public override fun encode(writer: ReverseProtoWriter, value: GetOrderIssuesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.issues_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.issues_type)
      }

      public override fun decode(reader: ProtoReader): GetOrderIssuesRequest {
        var issues_type: String = ""
        // forEachTag reads every field to the end of the message and returns what readUnknownField
        // collected. If tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> issues_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderIssuesRequest(issues_type, unknownFields)
      }

      // Only unknownFields is removed, and issues_type comes back unchanged.
      public override fun redact(value: GetOrderIssuesRequest): GetOrderIssuesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
