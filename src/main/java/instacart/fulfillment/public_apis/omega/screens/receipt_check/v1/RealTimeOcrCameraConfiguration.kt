/*
 * Holds the camera settings for a real-time OCR receipt capture screen as an immutable proto3
 * message with seven optional fields: a top-bar text, a photo-count range, three display switches,
 * a torch mode and an OCR country code. The companion ADAPTER turns instances into wire bytes and
 * back, and the constructor, copy, equals, hashCode and toString all work on the same seven fields
 * plus the unknown-field bytes. Encoding writes only fields whose value differs from its default.
 * Decoding keeps any unrecognised tags, so re-encoding a received message keeps them.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Each default (null, false, TORCH_CONFIG_UNKNOWN) is the value a field gets when it is absent
 * from the wire, and the OMIT_IDENTITY label means that value is never written. ocr_country_code
 * has no such label because it uses the StringValue wrapper, so null (absent) and an empty string
 * (present) stay distinct.
 */
public class RealTimeOcrCameraConfiguration(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    jsonName = "topBarMessage",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val top_bar_message: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.MinMaxConfig#ADAPTER",
    jsonName = "numberOfPhotos",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val number_of_photos: MinMaxConfig? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "displayTotalCharacteristic",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val display_total_characteristic: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "displayDateCharacteristic",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val display_date_characteristic: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "displayDistanceDetectionToast",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val display_distance_detection_toast: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.TorchConfig#ADAPTER",
    jsonName = "torchConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val torch_config: TorchConfig = TorchConfig.TORCH_CONFIG_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "ocrCountryCode",
    schemaIndex = 6,
  )
  public val ocr_country_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RealTimeOcrCameraConfiguration, Nothing>(ADAPTER, unknownFields) {
  // The ERROR deprecation level makes any Kotlin call to newBuilder fail to compile; use copy to
  // derive changed instances.
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  // Any call that gets past the compiler, for example from Java, always throws AssertionError.
  override fun newBuilder(): Nothing =
      throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
      )

  // Each parameter defaults to this instance's current value, so copy(torch_config = x) changes
  // only that field and carries over the unknown-field bytes.
  public fun copy(
    top_bar_message: IDSText? = this.top_bar_message,
    number_of_photos: MinMaxConfig? = this.number_of_photos,
    display_total_characteristic: Boolean = this.display_total_characteristic,
    display_date_characteristic: Boolean = this.display_date_characteristic,
    display_distance_detection_toast: Boolean = this.display_distance_detection_toast,
    torch_config: TorchConfig = this.torch_config,
    ocr_country_code: String? = this.ocr_country_code,
    unknownFields: ByteString = this.unknownFields,
  ): RealTimeOcrCameraConfiguration = RealTimeOcrCameraConfiguration(top_bar_message,
      number_of_photos, display_total_characteristic, display_date_characteristic,
      display_distance_detection_toast, torch_config, ocr_country_code, unknownFields)

  // unknownFields is compared first, so two messages with identical known fields but different
  // unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RealTimeOcrCameraConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    if (top_bar_message != other.top_bar_message) return false
    if (number_of_photos != other.number_of_photos) return false
    if (display_total_characteristic != other.display_total_characteristic) return false
    if (display_date_characteristic != other.display_date_characteristic) return false
    if (display_distance_detection_toast != other.display_distance_detection_toast) return false
    if (torch_config != other.torch_config) return false
    if (ocr_country_code != other.ocr_country_code) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means "not yet computed"; a
  // combined value that happens to be 0 is simply recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field; for a
      // Boolean, true adds 1231 and false adds 1237, so field order matters.
      result = result * 37 + (top_bar_message?.hashCode() ?: 0)
      result = result * 37 + (number_of_photos?.hashCode() ?: 0)
      result = result * 37 + display_total_characteristic.hashCode()
      result = result * 37 + display_date_characteristic.hashCode()
      result = result * 37 + display_distance_detection_toast.hashCode()
      result = result * 37 + torch_config.hashCode()
      result = result * 37 + (ocr_country_code?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null nullable fields are left out, but the three switches and torch_config are always printed,
  // even at their defaults, and nested messages print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (top_bar_message != null) result += """top_bar_message=$top_bar_message"""
    if (number_of_photos != null) result += """number_of_photos=$number_of_photos"""
    result += """display_total_characteristic=$display_total_characteristic"""
    result += """display_date_characteristic=$display_date_characteristic"""
    result += """display_distance_detection_toast=$display_distance_detection_toast"""
    result += """torch_config=$torch_config"""
    if (ocr_country_code != null) result += """ocr_country_code=$ocr_country_code"""
    return result.joinToString(prefix = "RealTimeOcrCameraConfiguration{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    /**
     * This one instance serves the base Message constructor above and any message that embeds this
     * type. It carries length-delimited encoding, the type URL, proto3 syntax and the source
     * .proto path.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RealTimeOcrCameraConfiguration> = object :
        ProtoAdapter<RealTimeOcrCameraConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      RealTimeOcrCameraConfiguration::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.RealTimeOcrCameraConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
    ) {
      // This must count exactly the bytes encode writes, because an enclosing message uses it to
      // write the length prefix. For example, display_total_characteristic = true adds 2 bytes:
      // one key byte for tag 3 and one varint byte for the value.
      override fun encodedSize(value: RealTimeOcrCameraConfiguration): Int {
        var size = value.unknownFields.size
        if (value.top_bar_message != null) {
          size += IDSText.ADAPTER.encodedSizeWithTag(1, value.top_bar_message)
        }
        if (value.number_of_photos != null) {
          size += MinMaxConfig.ADAPTER.encodedSizeWithTag(2, value.number_of_photos)
        }
        if (value.display_total_characteristic != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.display_total_characteristic)
        }
        if (value.display_date_characteristic != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.display_date_characteristic)
        }
        if (value.display_distance_detection_toast != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.display_distance_detection_toast)
        }
        // The enum's default constant is treated like the other defaults and costs no bytes.
        if (value.torch_config != TorchConfig.TORCH_CONFIG_UNKNOWN) {
          size += TorchConfig.ADAPTER.encodedSizeWithTag(6, value.torch_config)
        }
        // Any non-null string is counted, including an empty one, which still produces a tag and a
        // nested wrapper.
        if (value.ocr_country_code != null) {
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.ocr_country_code)
        }
        return size
      }

      // Fields go out in ascending tag order, and the preserved unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: RealTimeOcrCameraConfiguration) {
        if (value.top_bar_message != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.top_bar_message)
        }
        if (value.number_of_photos != null) {
          MinMaxConfig.ADAPTER.encodeWithTag(writer, 2, value.number_of_photos)
        }
        if (value.display_total_characteristic != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.display_total_characteristic)
        }
        if (value.display_date_characteristic != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.display_date_characteristic)
        }
        if (value.display_distance_detection_toast != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.display_distance_detection_toast)
        }
        if (value.torch_config != TorchConfig.TORCH_CONFIG_UNKNOWN) {
          TorchConfig.ADAPTER.encodeWithTag(writer, 6, value.torch_config)
        }
        if (value.ocr_country_code != null) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.ocr_country_code)
        }
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order
      // (unknown bytes first, tag 1 last) to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RealTimeOcrCameraConfiguration) {
        writer.writeBytes(value.unknownFields)
        if (value.ocr_country_code != null) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.ocr_country_code)
        }
        if (value.torch_config != TorchConfig.TORCH_CONFIG_UNKNOWN) {
          TorchConfig.ADAPTER.encodeWithTag(writer, 6, value.torch_config)
        }
        if (value.display_distance_detection_toast != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.display_distance_detection_toast)
        }
        if (value.display_date_characteristic != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.display_date_characteristic)
        }
        if (value.display_total_characteristic != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.display_total_characteristic)
        }
        if (value.number_of_photos != null) {
          MinMaxConfig.ADAPTER.encodeWithTag(writer, 2, value.number_of_photos)
        }
        if (value.top_bar_message != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 1, value.top_bar_message)
        }
      }

      // Each local starts at the field's default, so any tag missing from the input leaves that
      // default in the result; if a tag appears twice, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): RealTimeOcrCameraConfiguration {
        var top_bar_message: IDSText? = null
        var number_of_photos: MinMaxConfig? = null
        var display_total_characteristic: Boolean = false
        var display_date_characteristic: Boolean = false
        var display_distance_detection_toast: Boolean = false
        var torch_config: TorchConfig = TorchConfig.TORCH_CONFIG_UNKNOWN
        var ocr_country_code: String? = null
        // The token marks where this message started and must be handed back to
        // endMessageAndGetUnknownFields, which also collects the bytes kept by readUnknownField
        // for unrecognised tags.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once the message's bytes are used up, which ends the loop.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> top_bar_message = IDSText.ADAPTER.decode(reader)
            2 -> number_of_photos = MinMaxConfig.ADAPTER.decode(reader)
            3 -> display_total_characteristic = ProtoAdapter.BOOL.decode(reader)
            4 -> display_date_characteristic = ProtoAdapter.BOOL.decode(reader)
            5 -> display_distance_detection_toast = ProtoAdapter.BOOL.decode(reader)
            // An enum number this build does not know throws here. It is kept as an unknown varint
            // under tag 6 so it survives re-encoding, and torch_config stays at its previous
            // value.
            6 -> try {
              torch_config = TorchConfig.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> ocr_country_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes gathered during the loop are attached, so encoding this result writes
        // them again.
        return RealTimeOcrCameraConfiguration(
          top_bar_message = top_bar_message,
          number_of_photos = number_of_photos,
          display_total_characteristic = display_total_characteristic,
          display_date_characteristic = display_date_characteristic,
          display_distance_detection_toast = display_distance_detection_toast,
          torch_config = torch_config,
          ocr_country_code = ocr_country_code,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested messages and the country code are passed through their own adapters' redact. The
      // three switches and torch_config are kept unchanged, and the unknown-field bytes are
      // dropped.
      override fun redact(value: RealTimeOcrCameraConfiguration): RealTimeOcrCameraConfiguration = value.copy(
        top_bar_message = value.top_bar_message?.let(IDSText.ADAPTER::redact),
        number_of_photos = value.number_of_photos?.let(MinMaxConfig.ADAPTER::redact),
        ocr_country_code = value.ocr_country_code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixed serialization version id belongs to the companion and applies when instances are
     * written with Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
