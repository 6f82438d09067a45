/*
 * Holds an immutable proto3 message made of an identifier, two nested IDSText values, an image
 * address and two button titles, plus the raw bytes of any fields this class does not recognise.
 * The companion ADAPTER converts it to and from protobuf wire bytes. encodedSize and both encode
 * methods skip any field still at its default (empty string or null). decode starts from those
 * same defaults and builds the object once every tag has been read, and redact strips nested text
 * and unknown bytes. equals, hashCode and toString cover every field, and hashCode caches its
 * result in the base class.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Every field is OMIT_IDENTITY, so an empty string or null counts as absent and is never written;
 * a message decoded from bytes lacking a field therefore equals one built with the default.
 */
class GoOnlineOrientation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "orientationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val orientation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val image_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryCtaTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val primary_cta_title: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "secondaryCtaTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val secondary_cta_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoOnlineOrientation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; callers must use copy to derive modified instances.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with only the named arguments replaced; unknownFields is carried over
   * unless passed explicitly, so unrecognised fields survive edits.
   */
  public fun copy(
    orientation_id: String = this.orientation_id,
    title: IDSText? = this.title,
    description: IDSText? = this.description,
    image_url: String = this.image_url,
    primary_cta_title: String = this.primary_cta_title,
    secondary_cta_title: String = this.secondary_cta_title,
    unknownFields: ByteString = this.unknownFields,
  ): GoOnlineOrientation = GoOnlineOrientation(orientation_id, title, description, image_url,
      primary_cta_title, secondary_cta_title, unknownFields)

  /**
   * unknownFields is compared too, so two messages with identical known fields but different
   * unrecognised bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoOnlineOrientation) return false
    if (unknownFields != other.unknownFields) return false
    if (orientation_id != other.orientation_id) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (image_url != other.image_url) return false
    if (primary_cta_title != other.primary_cta_title) return false
    if (secondary_cta_title != other.secondary_cta_title) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode starts at 0 and caches the result after the first computation; if the
    // computed value happens to be 0, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so swapping two fields' values
      // changes the hash; null nested texts contribute 0.
      result = result * 37 + orientation_id.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + image_url.hashCode()
      result = result * 37 + primary_cta_title.hashCode()
      result = result * 37 + secondary_cta_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize before printing; null title or description is left out entirely,
   * while empty strings still appear as "name=".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """orientation_id=${sanitize(orientation_id)}"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    result += """image_url=${sanitize(image_url)}"""
    result += """primary_cta_title=${sanitize(primary_cta_title)}"""
    result += """secondary_cta_title=${sanitize(secondary_cta_title)}"""
    return result.joinToString(prefix = "GoOnlineOrientation{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoOnlineOrientation> = object :
        ProtoAdapter<GoOnlineOrientation>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoOnlineOrientation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineOrientation",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
    ) {
      // Must return exactly the byte count encode writes, so it uses the same skip conditions; for
      // example, only orientation_id "ab" gives a one-byte key, one length byte and two data
      // bytes, 4 in total, plus unknownFields.size.
      public override fun encodedSize(value: GoOnlineOrientation): Int {
        var size = value.unknownFields.size
        if (value.orientation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.orientation_id)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(3,
            value.description)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.image_url)
        if (value.primary_cta_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.primary_cta_title)
        if (value.secondary_cta_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.secondary_cta_title)
        return size
      }

      // Writes known fields in ascending tag order and appends the unrecognised bytes last,
      // matching where decode collected them.
      public override fun encode(writer: ProtoWriter, value: GoOnlineOrientation) {
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_url)
        if (value.primary_cta_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.primary_cta_title)
        if (value.secondary_cta_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.secondary_cta_title)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same layout as the forward encode, with unknown bytes ending up last.
      public override fun encode(writer: ReverseProtoWriter, value: GoOnlineOrientation) {
        writer.writeBytes(value.unknownFields)
        if (value.secondary_cta_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.secondary_cta_title)
        if (value.primary_cta_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.primary_cta_title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_url)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.orientation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.orientation_id)
      }

      public override fun decode(reader: ProtoReader): GoOnlineOrientation {
        // Locals start at the proto3 defaults, so any tag missing from the input leaves its field
        // at "" or null.
        var orientation_id: String = ""
        var title: IDSText? = null
        var description: IDSText? = null
        var image_url: String = ""
        var primary_cta_title: String = ""
        var secondary_cta_title: String = ""
        // forEachTag runs the lambda once per tag read and returns the bytes gathered by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one, and a
        // repeated nested text is replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> orientation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> description = IDSText.ADAPTER.decode(reader)
            4 -> image_url = ProtoAdapter.STRING.decode(reader)
            5 -> primary_cta_title = ProtoAdapter.STRING.decode(reader)
            6 -> secondary_cta_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoOnlineOrientation(
          orientation_id = orientation_id,
          title = title,
          description = description,
          image_url = image_url,
          primary_cta_title = primary_cta_title,
          secondary_cta_title = secondary_cta_title,
          unknownFields = unknownFields
        )
      }

      // Keeps all string fields as they are, passes nested texts through IDSText's own redaction,
      // and discards unknown bytes, since their content cannot be inspected.
      public override fun redact(value: GoOnlineOrientation): GoOnlineOrientation = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialisation of this type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
