/*
 * Defines an immutable proto3 message that pairs an optional title string with an ordered list of
 * StoreRecommendation messages. The companion ADAPTER writes the title under tag 1 and each list
 * element as a separate tag 2 entry. decode appends every tag 2 entry in the order it reads them,
 * so the list keeps the order found on the wire. Unrecognised tags are kept in unknownFields and
 * written back after the known fields.
 */
package instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1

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

/**
 * The title goes through the STRING_VALUE wrapper adapter and is written whenever it is non-null,
 * even if it is an empty string. Only null leaves it out of the encoded bytes.
 */
public class StoreRecommendationSection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val title: String? = null,
  store_recommendations: List<StoreRecommendation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoreRecommendationSection, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument passes through immutableCopyOf, so this field is a separate list from
   * the one the caller supplied. The default is an empty list, never null.
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendation#ADAPTER",
    jsonName = "storeRecommendations",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val store_recommendations: List<StoreRecommendation> =
      immutableCopyOf("store_recommendations", store_recommendations)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The lists compare element by element and in order. The same recommendations in a different
   * order make two sections unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreRecommendationSection) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (store_recommendations != other.store_recommendations) return false
    return true
  }

  /**
   * The cached-hash scheme is the same as in StoreRecommendation. A null title adds 0, while the
   * list always adds its own hash, even when it is empty.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + store_recommendations.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both a null title and an empty list are left out. A default section prints as
   * StoreRecommendationSection{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (store_recommendations.isNotEmpty()) result +=
        """store_recommendations=$store_recommendations"""
    return result.joinToString(prefix = "StoreRecommendationSection{", separator = ", ", postfix =
        "}")
  }

  /**
   * A list passed here is copied again by the constructor, so the new instance does not share the
   * caller's list.
   */
  public fun copy(
    title: String? = this.title,
    store_recommendations: List<StoreRecommendation> = this.store_recommendations,
    unknownFields: ByteString = this.unknownFields,
  ): StoreRecommendationSection = StoreRecommendationSection(title, store_recommendations,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StoreRecommendationSection> = object :
        ProtoAdapter<StoreRecommendationSection>(
      FieldEncoding.LENGTH_DELIMITED,
      StoreRecommendationSection::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.StoreRecommendationSection",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/lfw/empty_state_recommendations/v1/empty_state_recommendations.proto"
    ) {
      // asRepeated sizes each element with its own tag and length prefix and adds the results, so
      // an empty list adds 0. For example, a null title with no elements and no unknown bytes
      // gives a size of 0.
      public override fun encodedSize(value: StoreRecommendationSection): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.title)
        size += StoreRecommendation.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.store_recommendations)
        return size
      }

      // The forward writer emits the title, then each list element in list order, then
      // unknownFields.
      public override fun encode(writer: ProtoWriter, value: StoreRecommendationSection) {
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        StoreRecommendation.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.store_recommendations)
        writer.writeBytes(value.unknownFields)
      }

      // This is the reverse of the forward order, because ReverseProtoWriter builds the output
      // from the end. It produces the same final layout: title, then the elements in their
      // original order, then unknownFields.
      public override fun encode(writer: ReverseProtoWriter, value: StoreRecommendationSection) {
        writer.writeBytes(value.unknownFields)
        StoreRecommendation.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.store_recommendations)
        if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
      }

      // Each tag 2 entry appends one decoded element, so repeated entries build up the list. If
      // tag 1 appears more than once, the last title read is kept.
      public override fun decode(reader: ProtoReader): StoreRecommendationSection {
        var title: String? = null
        val store_recommendations = mutableListOf<StoreRecommendation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> store_recommendations.add(StoreRecommendation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreRecommendationSection(
          title = title,
          store_recommendations = store_recommendations,
          unknownFields = unknownFields
        )
      }

      // redactElements runs each list element through StoreRecommendation.ADAPTER.redact, which in
      // turn redacts that element's nested messages. A null title stays null, and unknownFields is
      // emptied.
      public override fun redact(value: StoreRecommendationSection): StoreRecommendationSection =
          value.copy(
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        store_recommendations =
            value.store_recommendations.redactElements(StoreRecommendation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
