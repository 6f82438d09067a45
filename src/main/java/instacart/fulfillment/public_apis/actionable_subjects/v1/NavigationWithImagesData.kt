/*
 * Defines a proto3 message with Wire that holds a title, an optional Pill and a repeated list of
 * Attribute images. The constructor stores the list through immutableCopyOf, and unrecognised
 * bytes go to unknownFields on Message. The companion ADAPTER sizes, writes and reads the message
 * with tags 1 to 3. redact derives a copy through the same adapters.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class NavigationWithImagesData(
  title: String = "",
  pill: Pill? = null,
  images: List<Attribute> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NavigationWithImagesData, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val title: String = title

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Pill#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val pill: Pill? = pill

  /**
   * REPEATED with a message type: each element is written as its own tag 3 field; message fields
   * cannot be packed.
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Attribute#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * decode's mutable list arrives here and is passed to immutableCopyOf under the name "images".
   */
  public val images: List<Attribute> = immutableCopyOf("images", images)

  /**
   * List equality is element by element in order, so the same images in another order make the
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationWithImagesData) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (pill != other.pill) return false
    if (images != other.images) return false
    return true
  }

  /**
   * Same 37-multiplier scheme as the other fields; an empty list still contributes its own hash. A
   * result of exactly 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    // Cached in Message.hashCode; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (pill?.hashCode() ?: 0)
      result = result * 37 + images.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * title always appears after sanitize; images are listed only when the list has at least one
   * element.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    if (pill != null) result += """pill=$pill"""
    if (images.isNotEmpty()) result += """images=$images"""
    return result.joinToString(prefix = "NavigationWithImagesData{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated and only available in a javaInterop build",
      level = DeprecationLevel.ERROR)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing a new images list sends it through the constructor and immutableCopyOf again.
   */
  public fun copy(
    title: String = this.title,
    pill: Pill? = this.pill,
    images: List<Attribute> = this.images,
    unknownFields: ByteString = this.unknownFields
  ): NavigationWithImagesData = NavigationWithImagesData(title, pill, images, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationWithImagesData> = object :
        ProtoAdapter<NavigationWithImagesData>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationWithImagesData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.NavigationWithImagesData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // The repeated adapter sums the size of one tagged entry per element, so an empty list adds
      // nothing and needs no guard like the other fields.
      override fun encodedSize(`value`: NavigationWithImagesData): Int {
        var size = value.unknownFields.size
        // Proto3 identity values (null, "") are not written.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.pill != null) size += Pill.ADAPTER.encodedSizeWithTag(2, value.pill)
        size += Attribute.ADAPTER.asRepeated().encodedSizeWithTag(3, value.images)
        return size
      }

      // Images are written in list order after title and pill, and decode reads them back in that
      // same order.
      override fun encode(writer: ProtoWriter, `value`: NavigationWithImagesData) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.pill != null) Pill.ADAPTER.encodeWithTag(writer, 2, value.pill)
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.images)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: the unknown bytes come first and title last, so the result matches the
      // forward encode, and the repeated adapter keeps the element order.
      override fun encode(writer: ReverseProtoWriter, `value`: NavigationWithImagesData) {
        writer.writeBytes(value.unknownFields)
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.images)
        if (value.pill != null) Pill.ADAPTER.encodeWithTag(writer, 2, value.pill)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Each tag 3 entry is appended, so the list order follows the input; other fields overwrite,
      // so the last occurrence wins.
      override fun decode(reader: ProtoReader): NavigationWithImagesData {
        var title: String = ""
        var pill: Pill? = null
        val images = mutableListOf<Attribute>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> pill = Pill.ADAPTER.decode(reader)
            3 -> images.add(Attribute.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationWithImagesData(
          title = title,
          pill = pill,
          images = images,
          unknownFields = unknownFields
        )
      }

      // title is kept, each image is redacted by Attribute.ADAPTER, and unknownFields are dropped.
      override fun redact(`value`: NavigationWithImagesData): NavigationWithImagesData = value.copy(
        pill = value.pill?.let(Pill.ADAPTER::redact),
        images = value.images.redactElements(Attribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
