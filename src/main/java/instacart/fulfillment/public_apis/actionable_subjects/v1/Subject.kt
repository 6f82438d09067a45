/*
 * Holds one proto3 subject message and converts it to and from protobuf bytes through the Wire
 * library. Construction checks that at most one of the two navigation payloads is set, so every
 * instance, decoded ones included, obeys that one-of rule. The companion ADAPTER does the byte
 * work: encodedSize sizes a value, the two encode methods write it front to back or back to front,
 * and decode rebuilds it through the constructor. equals, hashCode and toString walk the same five
 * fields plus any unknown fields kept from decoding, and hashCode caches its result in the base
 * message.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Represents a subject in an actionable subjects payload.
 */
class Subject(
  /**
   * The subject identifier.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val identifier: String = "",
  /**
   * An optional identifier for the tab that this subject is in.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "tabIdentifier",
    schemaIndex = 1
  )
  val tab_identifier: String? = null,
  /**
   * An optional identifier for the group that this subject is placed in.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "groupIdentifier",
    schemaIndex = 2
  )
  val group_identifier: String? = null,
  /**
   * Navigation data; at most one of the "data" fields may be set.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.NavigationData#ADAPTER",
    oneofName = "data",
    jsonName = "navigationData",
    schemaIndex = 3
  )
  val navigation_data: NavigationData? = null,
  /**
   * Navigation data with images; at most one of the "data" fields may be set.
   */
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.NavigationWithImagesData#ADAPTER",
    oneofName = "data",
    jsonName = "navigationWithImagesData",
    schemaIndex = 4
  )
  val navigation_with_images_data: NavigationWithImagesData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Subject, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction, including copy and decode; setting both navigation_data and
   * navigation_with_images_data makes require throw IllegalArgumentException with the message
   * below, while setting neither is allowed.
   */
  init {
    require(countNonNull(navigation_data, navigation_with_images_data) <= 1) {
      "At most one of navigation_data, navigation_with_images_data may be non-null"
    }
  }

  /**
   * Builds a new Subject with the named fields replaced; because it goes through the constructor,
   * a copy that sets one navigation payload without clearing the other fails the one-of check.
   */
  fun copy(
    identifier: String = this.identifier,
    tab_identifier: String? = this.tab_identifier,
    group_identifier: String? = this.group_identifier,
    navigation_data: NavigationData? = this.navigation_data,
    navigation_with_images_data: NavigationWithImagesData? = this.navigation_with_images_data,
    unknownFields: ByteString = this.unknownFields
  ): Subject = Subject(identifier, tab_identifier, group_identifier, navigation_data,
      navigation_with_images_data, unknownFields)

  /**
   * Compares unknown fields first, then each field in declaration order, returning false at the
   * first difference, so two subjects that differ only in bytes kept from unknown tags are
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subject) return false
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (tab_identifier != other.tab_identifier) return false
    if (group_identifier != other.group_identifier) return false
    if (navigation_data != other.navigation_data) return false
    if (navigation_with_images_data != other.navigation_with_images_data) return false
    return true
  }

  /**
   * Reuses the value cached in the base message's hashCode field; zero means not yet computed, so
   * a hash that really comes out as zero is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, and null
      // optional fields add 0, so the order of the fields affects the result.
      result = result * 37 + identifier.hashCode()
      result = result * 37 + (tab_identifier?.hashCode() ?: 0)
      result = result * 37 + (group_identifier?.hashCode() ?: 0)
      result = result * 37 + (navigation_data?.hashCode() ?: 0)
      result = result * 37 + (navigation_with_images_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The identifier is always listed, even when empty, and goes through sanitize; the optional
    // fields appear only when non-null and are written without sanitize.
    result += """identifier=${sanitize(identifier)}"""
    if (tab_identifier != null) result += """tab_identifier=$tab_identifier"""
    if (group_identifier != null) result += """group_identifier=$group_identifier"""
    if (navigation_data != null) result += """navigation_data=$navigation_data"""
    if (navigation_with_images_data != null) result +=
        """navigation_with_images_data=$navigation_with_images_data"""
    return result.joinToString(prefix = "Subject{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin callers use copy instead; calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Fixes the Java serialization version of Subject at 0.
    private const val serialVersionUID: Long = 0L

    // Shared codec for Subject, set up as a length-delimited proto3 message with its type URL and
    // source proto file recorded alongside.
    @JvmField
    val ADAPTER: ProtoAdapter<Subject> = object : ProtoAdapter<Subject>(
      FieldEncoding.LENGTH_DELIMITED, 
      Subject::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Subject",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(`value`: Subject): Int {
        var size = value.unknownFields.size
        // The identifier is skipped when empty, since proto3 leaves default scalars off the wire;
        // "abc" costs 5 bytes: one key byte for field 1, one length byte and three data bytes.
        if (value.identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.identifier)
        // The wrapper and message adapters add nothing for null values, so only the optional
        // fields that are set count toward the size.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.tab_identifier)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.group_identifier)
        size += NavigationData.ADAPTER.encodedSizeWithTag(4, value.navigation_data)
        size += NavigationWithImagesData.ADAPTER.encodedSizeWithTag(5,
            value.navigation_with_images_data)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last, matching the
      // sizes counted in encodedSize.
      override fun encode(writer: ProtoWriter, `value`: Subject) {
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.tab_identifier)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.group_identifier)
        NavigationData.ADAPTER.encodeWithTag(writer, 4, value.navigation_data)
        NavigationWithImagesData.ADAPTER.encodeWithTag(writer, 5,
            value.navigation_with_images_data)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in here in descending order
      // with unknown bytes first, which yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Subject) {
        writer.writeBytes(value.unknownFields)
        NavigationWithImagesData.ADAPTER.encodeWithTag(writer, 5,
            value.navigation_with_images_data)
        NavigationData.ADAPTER.encodeWithTag(writer, 4, value.navigation_data)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.group_identifier)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.tab_identifier)
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
      }

      // Every field starts at its default, so tags missing from the input leave defaults in place;
      // if a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): Subject {
        var identifier: String = ""
        var tab_identifier: String? = null
        var group_identifier: String? = null
        var navigation_data: NavigationData? = null
        var navigation_with_images_data: NavigationWithImagesData? = null
        // forEachTag loops over each field in the message and returns the bytes gathered by
        // readUnknownField, which keeps unrecognised tags so they can be written back out.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = ProtoAdapter.STRING.decode(reader)
            2 -> tab_identifier = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> group_identifier = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> navigation_data = NavigationData.ADAPTER.decode(reader)
            5 -> navigation_with_images_data = NavigationWithImagesData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the constructor reapplies the one-of check, so input carrying both tag
        // 4 and tag 5 makes decode throw instead of returning a Subject.
        return Subject(
          identifier = identifier,
          tab_identifier = tab_identifier,
          group_identifier = group_identifier,
          navigation_data = navigation_data,
          navigation_with_images_data = navigation_with_images_data,
          unknownFields = unknownFields
        )
      }

      // Keeps identifier unchanged, passes each non-null optional field through its own adapter's
      // redact, leaves null ones null and drops all unknown fields.
      override fun redact(`value`: Subject): Subject = value.copy(
        tab_identifier = value.tab_identifier?.let(ProtoAdapter.STRING_VALUE::redact),
        group_identifier = value.group_identifier?.let(ProtoAdapter.STRING_VALUE::redact),
        navigation_data = value.navigation_data?.let(NavigationData.ADAPTER::redact),
        navigation_with_images_data = value.navigation_with_images_data?.let(NavigationWithImagesData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
