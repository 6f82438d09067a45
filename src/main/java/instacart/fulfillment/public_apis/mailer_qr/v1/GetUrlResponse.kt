/*
 * Models a proto3 response with one plain string field, url, and two optional strings, experiment
 * and group. The optional strings are carried as StringValue wrappers, so null means absent while
 * a non-null empty string is still encoded and read back as "". url follows the usual proto3 rule:
 * an empty url is never written and decodes back to "". The companion ADAPTER sizes, encodes and
 * decodes these fields in one fixed tag order. Unknown tags are kept for re-encoding, and redact
 * clears them.
 */
package instacart.fulfillment.public_apis.mailer_qr.v1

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

public class GetUrlResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1
  )
  public val experiment: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  public val group: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUrlResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; copy is the supported way to
   * build a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    url: String = this.url,
    experiment: String? = this.experiment,
    group: String? = this.group,
    unknownFields: ByteString = this.unknownFields,
  ): GetUrlResponse = GetUrlResponse(url, experiment, group, unknownFields)

  /**
   * Unknown bytes count toward equality, so identical url, experiment and group do not make two
   * responses equal if their unknownFields differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUrlResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (experiment != other.experiment) return false
    if (group != other.group) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode with 0 as "not computed". A null experiment or group
   * contributes 0 at its step, so null and a string whose hash is 0 mix in the same way.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + (experiment?.hashCode() ?: 0)
      result = result * 37 + (group?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // url goes through Wire's sanitize helper. experiment and group are inserted as they are and
    // left out entirely when null.
    result += """url=${sanitize(url)}"""
    if (experiment != null) result += """experiment=$experiment"""
    if (group != null) result += """group=$group"""
    return result.joinToString(prefix = "GetUrlResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetUrlResponse> = object : ProtoAdapter<GetUrlResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUrlResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.mailer_qr.v1.GetUrlResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/mailer_qr/v1/mailer_qr.proto"
    ) {
      public override fun encodedSize(value: GetUrlResponse): Int {
        var size = value.unknownFields.size
        // url uses the proto3 identity rule: "" adds nothing, so an empty url and a missing url
        // encode identically.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        // The check here is null rather than "", so experiment = "" still adds a tag and an empty
        // wrapper. That is what lets "" survive a round trip as distinct from null.
        if (value.experiment != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.experiment)
        if (value.group != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.group)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetUrlResponse) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.experiment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.experiment)
        if (value.group != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.group)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse, group, experiment, then url, after unknownFields, because
      // the reverse writer prepends. The resulting bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetUrlResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.group != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.group)
        if (value.experiment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.experiment)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): GetUrlResponse {
        // These defaults hold when a tag is absent: url stays "", and experiment and group stay
        // null. A repeated tag overwrites the earlier value.
        var url: String = ""
        var experiment: String? = null
        var group: String? = null
        // Tags other than 1 to 3 are read as unknown fields and returned here, so they can be
        // written again on encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> experiment = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> group = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUrlResponse(
          url = url,
          experiment = experiment,
          group = group,
          unknownFields = unknownFields
        )
      }

      // Non-null experiment and group pass through the STRING_VALUE adapter's redact, nulls stay
      // null, url is kept as is, and unknown bytes are dropped.
      public override fun redact(`value`: GetUrlResponse): GetUrlResponse = value.copy(
        experiment = value.experiment?.let(ProtoAdapter.STRING_VALUE::redact),
        group = value.group?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
