/*
 * Models a proto3 request carrying an optional pagination sub-message, made of a string cursor and
 * an int limit, and supplies the Wire adapters that size, encode, decode and redact both types.
 * The outer adapter handles field 1 by calling Pagination.ADAPTER for the nested message. Decoding
 * follows the same path in reverse and keeps unrecognized tags as raw bytes in unknownFields, so
 * they survive a re-encode. Both classes are immutable, and equality, hashing and copy cover the
 * declared fields plus unknownFields. Default values (null, empty string, zero) are never written,
 * which is the proto3 implicit-presence rule.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

/**
 * A null pagination means field 1 was absent on the wire; decode leaves it null, and encode then
 * writes nothing for it.
 */
class GetStatusViewRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewRequest${'$'}Pagination#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val pagination: Pagination? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStatusViewRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * newBuilder always throws an AssertionError, so instances must be built with the constructor or
   * copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStatusViewRequest) return false
    // Preserved unknown bytes take part in equality, so two requests with the same pagination but
    // different unrecognized fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (pagination != other.pagination) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a message whose
    // real hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (pagination?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null pagination is left out, so an empty request prints as GetStatusViewRequest{}.
    if (pagination != null) result += """pagination=$pagination"""
    return result.joinToString(prefix = "GetStatusViewRequest{", separator = ", ", postfix = "}")
  }

  fun copy(pagination: Pagination? = this.pagination, unknownFields: ByteString = this.unknownFields): GetStatusViewRequest = GetStatusViewRequest(pagination, unknownFields)

  /**
   * An empty after and a zero limit are indistinguishable from unset fields, because neither is
   * written when encoding.
   */
  class Pagination(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val after: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val limit: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Pagination, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Pagination) return false
      if (unknownFields != other.unknownFields) return false
      if (after != other.after) return false
      if (limit != other.limit) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + after.hashCode()
        result = result * 37 + limit.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer toString, both fields are printed even at their defaults; after is passed
      // through sanitize first.
      result += """after=${sanitize(after)}"""
      result += """limit=$limit"""
      return result.joinToString(prefix = "Pagination{", separator = ", ", postfix = "}")
    }

    fun copy(
      after: String = this.after,
      limit: Int = this.limit,
      unknownFields: ByteString = this.unknownFields,
    ): Pagination = Pagination(after, limit, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Pagination> = object : ProtoAdapter<Pagination>(
        FieldEncoding.LENGTH_DELIMITED, 
        Pagination::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewRequest.Pagination",
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
      ) {
        override fun encodedSize(value: Pagination): Int {
          var size = value.unknownFields.size
          // These conditions must match encode exactly, or the reported size will differ from the
          // bytes written; with after "" and limit 0 the size is just unknownFields.size.
          if (value.after != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.after)
          if (value.limit != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Pagination) {
          if (value.after != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.after)
          if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes, then limit,
        // then after yields the same order as the forward encoder: field 1, field 2, then unknown
        // bytes.
        override fun encode(writer: ReverseProtoWriter, value: Pagination) {
          writer.writeBytes(value.unknownFields)
          if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit)
          if (value.after != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.after)
        }

        override fun decode(reader: ProtoReader): Pagination {
          var after: String = ""
          var limit: Int = 0
          // forEachTag returns the bytes of every tag routed to readUnknownField, and if a tag
          // repeats, the later value overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> after = ProtoAdapter.STRING.decode(reader)
              2 -> limit = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Pagination(
            after = after,
            limit = limit,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknownFields; after and limit are kept unchanged.
        override fun redact(value: Pagination): Pagination = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStatusViewRequest> = object : ProtoAdapter<GetStatusViewRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStatusViewRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      override fun encodedSize(value: GetStatusViewRequest): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag and the length prefix as well as the nested message
        // body.
        if (value.pagination != null) size += Pagination.ADAPTER.encodedSizeWithTag(1, value.pagination)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStatusViewRequest) {
        if (value.pagination != null) Pagination.ADAPTER.encodeWithTag(writer, 1, value.pagination)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStatusViewRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.pagination != null) Pagination.ADAPTER.encodeWithTag(writer, 1, value.pagination)
      }

      override fun decode(reader: ProtoReader): GetStatusViewRequest {
        var pagination: Pagination? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If field 1 occurs more than once, the later nested message replaces the earlier one
            // rather than being merged into it.
            1 -> pagination = Pagination.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStatusViewRequest(
          pagination = pagination,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into pagination through Pagination.ADAPTER, so unknown bytes are
      // stripped at both levels, and a null pagination stays null.
      override fun redact(value: GetStatusViewRequest): GetStatusViewRequest = value.copy(
        pagination = value.pagination?.let(Pagination.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
