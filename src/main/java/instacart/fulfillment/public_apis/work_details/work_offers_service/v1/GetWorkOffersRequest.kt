/*
 * Defines the request message for fetching work offers as a Wire protobuf type: a top-level
 * message holding a repeated list of nested Hidden entries, each with two proto3 string fields,
 * uuid and earnings. Each class has a companion ProtoAdapter that the Message base class uses for
 * sizing, writing, reading and redacting. The outer adapter hands each list element to
 * Hidden.ADAPTER. Fields this schema does not know are kept in unknownFields on decode and written
 * back on encode, so they survive a round trip. Instances are immutable, and new values come from
 * the constructor or copy.
 */
package instacart.fulfillment.public_apis.work_details.work_offers_service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both constructor parameters have defaults, so GetWorkOffersRequest() is a valid empty request
 * that encodes to zero bytes.
 */
public class GetWorkOffersRequest(
  hidden: List<Hidden> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkOffersRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest${'$'}Hidden#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Repeated field with tag 1. Each element is encoded as its own length-delimited record, and
   * decode appends records in wire order, so list order is kept across a round trip.
   */
  public val hidden: List<Hidden> = immutableCopyOf("hidden", hidden)

  /**
   * Returns a new instance instead of changing this one; omitted arguments keep the current
   * values, including unknownFields.
   */
  public fun copy(hidden: List<Hidden> = this.hidden, unknownFields: ByteString = this.unknownFields): GetWorkOffersRequest =
      GetWorkOffersRequest(hidden, unknownFields)

  /**
   * Equality includes unknownFields, so two requests with the same hidden list but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkOffersRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (hidden != other.hidden) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and zero there means not yet computed, so a
   * message whose hash works out to 0 is recomputed on every call. The value is
   * unknownFields.hashCode() * 37 + hidden.hashCode().
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hidden.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty request prints as GetWorkOffersRequest{}.
    if (hidden.isNotEmpty()) result += """hidden=$hidden"""
    return result.joinToString(prefix = "GetWorkOffersRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws AssertionError; there is no builder, so
   * use the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * One list element holding two strings, where the empty string is the proto3 default and is
   * never written to the wire.
   */
  public class Hidden(
    uuid: String = "",
    earnings: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Hidden, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    // Tag 1 with OMIT_IDENTITY means "" is not encoded and decodes back as "", so an absent value
    // and an empty one cannot be told apart.
    public val uuid: String = uuid

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val earnings: String = earnings

    public fun copy(
      uuid: String = this.uuid,
      earnings: String = this.earnings,
      unknownFields: ByteString = this.unknownFields,
    ): Hidden = Hidden(uuid, earnings, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Hidden) return false
      if (unknownFields != other.unknownFields) return false
      if (uuid != other.uuid) return false
      if (earnings != other.earnings) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + uuid.hashCode()
        result = result * 37 + earnings.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both fields are printed even when empty, and each value is passed through sanitize before
      // joining.
      result += """uuid=${sanitize(uuid)}"""
      result += """earnings=${sanitize(earnings)}"""
      return result.joinToString(prefix = "Hidden{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Hidden> = object : ProtoAdapter<Hidden>(
        FieldEncoding.LENGTH_DELIMITED, 
        Hidden::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest.Hidden",
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/work_offers_service/v1/work_offers_service.proto"
      ) {
        // Sums the bytes of each non-empty string with its tag, plus the raw unknownFields.
        // Example: uuid "abc" with an empty earnings gives 1 key byte + 1 length byte + 3 data
        // bytes = 5.
        override fun encodedSize(value: Hidden): Int {
          var size = value.unknownFields.size
          if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
          if (value.earnings != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.earnings)
          return size
        }

        // The forward writer order is uuid, then earnings, then unknown bytes. The emptiness
        // checks must match encodedSize so the length prefix the enclosing message writes agrees
        // with the bytes that follow.
        override fun encode(writer: ProtoWriter, value: Hidden) {
          if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
          if (value.earnings != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.earnings)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from back to front, so the steps run in the opposite
        // order to give the same byte layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: Hidden) {
          writer.writeBytes(value.unknownFields)
          if (value.earnings != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.earnings)
          if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        }

        // Starts from the proto3 defaults so missing tags yield "", and if a tag repeats, the last
        // value wins. Any other tag is read into the unknownFields bytes that forEachTag returns.
        override fun decode(reader: ProtoReader): Hidden {
          var uuid: String = ""
          var earnings: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uuid = ProtoAdapter.STRING.decode(reader)
              2 -> earnings = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Hidden(
            uuid = uuid,
            earnings = earnings,
            unknownFields = unknownFields
          )
        }

        // Neither string is redacted; only the unrecognized bytes are dropped.
        override fun redact(value: Hidden): Hidden = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkOffersRequest> = object : ProtoAdapter<GetWorkOffersRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkOffersRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/work_offers_service/v1/work_offers_service.proto"
    ) {
      override fun encodedSize(value: GetWorkOffersRequest): Int {
        var size = value.unknownFields.size
        // Repeated message fields are not packed, so each Hidden gets its own tag-1 key and length
        // prefix, and an empty list adds nothing.
        size += Hidden.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hidden)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWorkOffersRequest) {
        Hidden.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hidden)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetWorkOffersRequest) {
        // Unknown bytes go first here so that, after the reverse build, they end up last as in the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        Hidden.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hidden)
      }

      override fun decode(reader: ProtoReader): GetWorkOffersRequest {
        // Each tag-1 record found is decoded as one Hidden and appended, so records scattered
        // through the stream still collect into one list in order.
        var hidden: MutableList<Hidden> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hidden.add(Hidden.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkOffersRequest(
          hidden = hidden,
          unknownFields = unknownFields
        )
      }

      // Each element goes through Hidden.ADAPTER.redact, which keeps uuid and earnings intact, and
      // the top-level unknown bytes are dropped.
      override fun redact(value: GetWorkOffersRequest): GetWorkOffersRequest = value.copy(
        hidden = value.hidden.redactElements(Hidden.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
