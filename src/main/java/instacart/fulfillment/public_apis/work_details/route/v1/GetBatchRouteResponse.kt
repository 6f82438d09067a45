/*
 * Describes a batch route reply made of a distance text and an ordered list of Route messages,
 * which the companion ADAPTER encodes and decodes in proto3 form. The constructor copies routes
 * into an immutable list, so later changes to the caller's list do not show through and equals and
 * hashCode stay stable. Decoding collects each tag-2 entry into a mutable list in arrival order
 * and passes that list to the constructor. Encoding writes the text, then every route, then any
 * unknown bytes kept from decoding.
 */
package instacart.fulfillment.public_apis.work_details.route.v1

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

class GetBatchRouteResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "distanceText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val distance_text: String = "",
  routes: List<Route> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchRouteResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.route.v1.Route#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The property is declared in the class body rather than in the constructor, so the stored list
   * is the immutable copy and not the argument that was passed in.
   */
  val routes: List<Route> = immutableCopyOf("routes", routes)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchRouteResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (distance_text != other.distance_text) return false
    if (routes != other.routes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + distance_text.hashCode()
      result = result * 37 + routes.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The text passes through sanitize before printing, and an empty routes list is left out, so a
    // default instance prints as GetBatchRouteResponse{distance_text=}.
    result += """distance_text=${sanitize(distance_text)}"""
    if (routes.isNotEmpty()) result += """routes=$routes"""
    return result.joinToString(prefix = "GetBatchRouteResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    distance_text: String = this.distance_text,
    routes: List<Route> = this.routes,
    unknownFields: ByteString = this.unknownFields,
  ): GetBatchRouteResponse = GetBatchRouteResponse(distance_text, routes, unknownFields)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBatchRouteResponse> = object : ProtoAdapter<GetBatchRouteResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchRouteResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/route/v1/route.proto"
    ) {
      override fun encodedSize(value: GetBatchRouteResponse): Int {
        var size = value.unknownFields.size
        // A default response sizes to just its unknown bytes, because empty text and an empty
        // routes list both add nothing. Two routes add two separate tag-2 entries, each with its
        // own length prefix.
        if (value.distance_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.distance_text)
        size += Route.ADAPTER.asRepeated().encodedSizeWithTag(2, value.routes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBatchRouteResponse) {
        if (value.distance_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.distance_text)
        Route.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.routes)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetBatchRouteResponse) {
        writer.writeBytes(value.unknownFields)
        // The fields are written in the reverse of forward order (unknown bytes, routes, text)
        // because the reverse writer prepends, so the final output reads text, routes, unknown
        // bytes.
        Route.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.routes)
        if (value.distance_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.distance_text)
      }

      override fun decode(reader: ProtoReader): GetBatchRouteResponse {
        var distance_text: String = ""
        val routes = mutableListOf<Route>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> distance_text = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 entry appends one route, so entries that are split up or mixed with other
            // tags still keep their order of arrival.
            2 -> routes.add(Route.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchRouteResponse(
          distance_text = distance_text,
          routes = routes,
          unknownFields = unknownFields
        )
      }

      // Each route is redacted through its own adapter and the unknown bytes are dropped, while
      // distance_text is kept unchanged.
      override fun redact(value: GetBatchRouteResponse): GetBatchRouteResponse = value.copy(
        routes = value.routes.redactElements(Route.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
