/*
 * Holds a proto3 message of three strings and a repeated list of ParkingInfoField, and turns it to
 * and from wire bytes through the companion ADAPTER. decode reads fields from a ProtoReader, keeps
 * unrecognised tags as unknownFields and builds an instance with an immutable list. encodedSize
 * and both encode paths skip empty strings in the same way, so the size they report matches what
 * they write. equals, hashCode and copy cover the same five values, unknownFields included.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1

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
 * Every constructor argument has a default, so a message built with no arguments equals one
 * decoded from an empty byte string.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val subtitle: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "footerButtonText",
    schemaIndex = 2,
  )
  public val footer_button_text: String = "",
  parking_info_fields: List<ParkingInfoField> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = 
        "instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.ParkingInfoField#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "parkingInfoFields",
    schemaIndex = 3,
  )
  /**
   * Keeps an immutable copy of the constructor argument, so the mutable list built in decode, or a
   * list the caller changes later, cannot alter this message.
   */
  public val parking_info_fields: List<ParkingInfoField> = immutableCopyOf("parking_info_fields",
      parking_info_fields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; copy is the way to derive a changed message from Kotlin.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages match only when their unknownFields also match, so a message decoded with extra
   * unrecognised tags is not equal to one without them.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (footer_button_text != other.footer_button_text) return false
    if (parking_info_fields != other.parking_info_fields) return false
    return true
  }

  /**
   * The result is cached in the base class field, where 0 means not yet computed; a hash that
   * itself works out to 0 is recomputed on each call. Caching holds because every property is a
   * val and the list is an immutable copy.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + footer_button_text.hashCode()
      result = result * 37 + parking_info_fields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings are always listed, even when empty, while the list appears only when it has entries;
   * unknownFields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """footer_button_text=${sanitize(footer_button_text)}"""
    if (parking_info_fields.isNotEmpty()) result += """parking_info_fields=$parking_info_fields"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Goes through the constructor, so a list passed here is again copied into an immutable list.
   */
  public fun copy(
    title: String = this.title,
    subtitle: String = this.subtitle,
    footer_button_text: String = this.footer_button_text,
    parking_info_fields: List<ParkingInfoField> = this.parking_info_fields,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, subtitle, footer_button_text,
      parking_info_fields, unknownFields)

  public companion object {
    // Length-delimited proto3 adapter; the field annotations of other messages and the service
    // interface refer to this same instance by name.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto"
    ) {
      public override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // By the proto3 identity rule an empty string is not written. For title "Hi" the size is 1
        // tag byte, 1 length byte and 2 data bytes, 4 in all.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
        if (value.footer_button_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.footer_button_text)
        // Each list element becomes its own tag-4 record, and an empty list adds nothing.
        size += ParkingInfoField.ADAPTER.asRepeated().encodedSizeWithTag(4, value.parking_info_fields)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.footer_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.footer_button_text)
        ParkingInfoField.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.parking_info_fields)
        // Unknown fields are written after the known tags, so bytes this class could not read are
        // passed on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: GetScreenDetailsResponse) {
        // The reverse writer fills its output from the end backwards, so writing unknownFields
        // first and title last gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ParkingInfoField.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.parking_info_fields)
        if (value.footer_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.footer_button_text)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Locals start at the proto3 defaults, so any field absent from the input stays empty.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var title: String = ""
        var subtitle: String = ""
        var footer_button_text: String = ""
        val parking_info_fields = mutableListOf<ParkingInfoField>()
        // forEachTag visits every tag and returns the bytes of the tags passed to
        // readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a string tag appears twice, the later value overwrites the earlier one.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING.decode(reader)
            3 -> footer_button_text = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 record appends one element, so entries keep their wire order and
            // duplicates are kept.
            4 -> parking_info_fields.add(ParkingInfoField.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          title = title,
          subtitle = subtitle,
          footer_button_text = footer_button_text,
          parking_info_fields = parking_info_fields,
          unknownFields = unknownFields
        )
      }

      // Strings are kept as they are; only the list elements are redacted through
      // ParkingInfoField's adapter, and unknown fields are dropped.
      public override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        parking_info_fields = value.parking_info_fields.redactElements(ParkingInfoField.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
