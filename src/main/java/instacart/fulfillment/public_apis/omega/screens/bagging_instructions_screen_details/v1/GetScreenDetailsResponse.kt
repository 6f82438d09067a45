/*
 * Defines an immutable proto3 message with five text fields and a repeated list of BagEstimate
 * values, plus the ProtoAdapter that sizes, encodes, decodes and redacts it. Encoding skips any
 * string equal to its empty default, so those fields never reach the wire. Decoding rebuilds the
 * message through the constructor. Tags the adapter does not recognise are kept as raw bytes in
 * unknownFields and written back out on encode, so they survive a round trip. equals, hashCode and
 * toString all cover the same six fields, and hashCode also caches its result in the base class.
 */
package instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1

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

/**
 * Each string field defaults to empty, which is also the value the encoders leave out.
 * bag_estimates is a plain constructor parameter rather than a property, so the class can store
 * its own read-only copy below.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLogoUrl",
    schemaIndex = 0,
  )
  public val warehouse_logo_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 2,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val description: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonText",
    schemaIndex = 4,
  )
  public val button_text: String = "",
  bag_estimates: List<BagEstimate> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.BagEstimate#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bagEstimates",
    schemaIndex = 5,
  )
  /**
   * immutableCopyOf stores a read-only copy of the given list. Later changes to the caller's
   * mutable list, such as the one decode fills, therefore cannot change this message.
   */
  public val bag_estimates: List<BagEstimate> = immutableCopyOf("bag_estimates", bag_estimates)

  /**
   * Always throws AssertionError. In Kotlin, use copy to derive a changed message.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    // unknownFields is compared along with the declared fields. Two messages that differ only in
    // unrecognised bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (warehouse_logo_url != other.warehouse_logo_url) return false
    if (title != other.title) return false
    if (image_url != other.image_url) return false
    if (description != other.description) return false
    if (button_text != other.button_text) return false
    if (bag_estimates != other.bag_estimates) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 meaning not yet computed. A message whose hash
   * truly works out to 0 is recomputed on every call. For example, an unknownFields hash of 2 and
   * a warehouse_logo_url hash of 5 give 2*37+5=79 before title is folded in.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouse_logo_url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + button_text.hashCode()
      result = result * 37 + bag_estimates.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_logo_url=${sanitize(warehouse_logo_url)}"""
    result += """title=${sanitize(title)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """description=${sanitize(description)}"""
    result += """button_text=${sanitize(button_text)}"""
    // The string fields are always listed, even when empty, and each one passes through sanitize.
    // bag_estimates appears only when the list has elements.
    if (bag_estimates.isNotEmpty()) result += """bag_estimates=$bag_estimates"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the result gets its own read-only copy of bag_estimates.
   */
  public fun copy(
    warehouse_logo_url: String = this.warehouse_logo_url,
    title: String = this.title,
    image_url: String = this.image_url,
    description: String = this.description,
    button_text: String = this.button_text,
    bag_estimates: List<BagEstimate> = this.bag_estimates,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(warehouse_logo_url, title, image_url,
      description, button_text, bag_estimates, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bagging_instructions_screen_details/v1/bagging_instructions_screen_details.proto"
    ) {
      // This must equal the byte count that encode writes, so it uses the same empty-string
      // checks. Unknown bytes are counted at their raw length, and the repeated adapter sizes the
      // list under tag 6.
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.warehouse_logo_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.warehouse_logo_url)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.image_url)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.description)
        if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.button_text)
        size += BagEstimate.ADAPTER.asRepeated().encodedSizeWithTag(6, value.bag_estimates)
        return size
      }

      // Writes fields in ascending tag order, from 1 through 6, then appends the preserved unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.warehouse_logo_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.button_text)
        BagEstimate.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.bag_estimates)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from back to front. These steps therefore run in
      // exactly the opposite order of the forward encode: unknown bytes first and tag 1 last. This
      // yields the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        BagEstimate.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.bag_estimates)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.button_text)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.warehouse_logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.warehouse_logo_url)
      }

      // Fields start at their defaults, so any tag missing from the input leaves its field empty.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var warehouse_logo_url: String = ""
        var title: String = ""
        var image_url: String = ""
        var description: String = ""
        var button_text: String = ""
        val bag_estimates = mutableListOf<BagEstimate>()
        // forEachTag drives the loop and returns the bytes gathered by readUnknownField for
        // unmatched tags. Those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a string tag appears more than once, each read overwrites the previous one, so
            // the last value wins.
            1 -> warehouse_logo_url = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> image_url = ProtoAdapter.STRING.decode(reader)
            4 -> description = ProtoAdapter.STRING.decode(reader)
            5 -> button_text = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 6 decodes one BagEstimate and appends it, which keeps input
            // order.
            6 -> bag_estimates.add(BagEstimate.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          warehouse_logo_url = warehouse_logo_url,
          title = title,
          image_url = image_url,
          description = description,
          button_text = button_text,
          bag_estimates = bag_estimates,
          unknownFields = unknownFields
        )
      }

      // Keeps every string field unchanged, redacts each BagEstimate through its own adapter, and
      // drops the preserved unknown bytes.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        bag_estimates = value.bag_estimates.redactElements(BagEstimate.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serialization version for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
