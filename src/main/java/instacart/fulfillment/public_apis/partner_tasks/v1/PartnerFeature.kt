/*
 * Holds one partner feature as an immutable protobuf (proto3) message and the Wire adapter that
 * converts it to and from bytes. Scalar fields drop out of the encoding when they hold their
 * default, wrapped strings are nullable so that absent and empty differ, and three repeated lists
 * hold nested messages. The adapter's size, forward-encode and reverse-encode functions must apply
 * the same field conditions, or the length written before a nested message won't match its bytes.
 * Decoding collects fields in any tag order, then builds one instance through the constructor,
 * which copies the lists.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Any tag the decoder does not recognise is kept in unknownFields and written back out on encode,
 * so data round-trips through older schemas. Fields 6, 11 and 13 are nullable: null means absent
 * and is never written, while an empty string is still sent. The OMIT_IDENTITY fields are left out
 * of the encoding when they equal their defaults (0L, an empty string, or the UNKNOWN enum
 * constant).
 */
public class PartnerFeature(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "featureId",
    schemaIndex = 0,
  )
  public val feature_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storeId",
    schemaIndex = 2,
  )
  public val store_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "featureType",
    schemaIndex = 3,
  )
  public val feature_type: PartnerFeatureType = PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val name: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 5,
  )
  public val description: String? = null,
  products: List<PartnerProductDetails> = emptyList(),
  feature_images: List<PartnerFeatureImage> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureArea#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "areaType",
    schemaIndex = 8,
  )
  public val area_type: PartnerFeatureArea = PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "areaName",
    schemaIndex = 9,
  )
  public val area_name: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "subArea",
    schemaIndex = 10,
  )
  public val sub_area: String? = null,
  brands: List<PartnerFeatureBrand> = emptyList(),
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "organizationalLevel3",
    schemaIndex = 12,
  )
  public val organizational_level3: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerFeature, Nothing>(ADAPTER, unknownFields) {
  // The constructor argument is copied with Wire's immutableCopyOf, so later changes to the
  // caller's list do not reach this message. The copy is unmodifiable, and a null element is
  // rejected there rather than at encode time.
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerProductDetails#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  public val products: List<PartnerProductDetails> = immutableCopyOf("products", products)

  // The caller's list is copied into an unmodifiable list in the same way as products. The JSON
  // name is featureImages.
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureImage#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "featureImages",
    schemaIndex = 7,
  )
  public val feature_images: List<PartnerFeatureImage> = immutableCopyOf("feature_images",
      feature_images)

  // The brand list is copied into an unmodifiable list in the same way as products.
  @field:WireField(
    tag = 12,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeatureBrand#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  public val brands: List<PartnerFeatureBrand> = immutableCopyOf("brands", brands)

  // Always throws an AssertionError, because this message has no builder. Use copy or the
  // constructor with named arguments instead.
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance with any fields you name replaced. Lists pass through the constructor
  // again and are copied again. unknownFields is kept unless you replace it, and redact relies on
  // that to clear it.
  public fun copy(
    feature_id: Long = this.feature_id,
    code: String = this.code,
    store_id: Long = this.store_id,
    feature_type: PartnerFeatureType = this.feature_type,
    name: String = this.name,
    description: String? = this.description,
    products: List<PartnerProductDetails> = this.products,
    feature_images: List<PartnerFeatureImage> = this.feature_images,
    area_type: PartnerFeatureArea = this.area_type,
    area_name: String = this.area_name,
    sub_area: String? = this.sub_area,
    brands: List<PartnerFeatureBrand> = this.brands,
    organizational_level3: String? = this.organizational_level3,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerFeature = PartnerFeature(feature_id, code, store_id, feature_type, name, description,
      products, feature_images, area_type, area_name, sub_area, brands, organizational_level3,
      unknownFields)

  // Compares by value: reference identity first, then type, then unknownFields and each field in
  // turn. Lists compare element by element, so two messages differing only in list order are not
  // equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerFeature) return false
    if (unknownFields != other.unknownFields) return false
    if (feature_id != other.feature_id) return false
    if (code != other.code) return false
    if (store_id != other.store_id) return false
    if (feature_type != other.feature_type) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (products != other.products) return false
    if (feature_images != other.feature_images) return false
    if (area_type != other.area_type) return false
    if (area_name != other.area_name) return false
    if (sub_area != other.sub_area) return false
    if (brands != other.brands) return false
    if (organizational_level3 != other.organizational_level3) return false
    return true
  }

  // Computes the hash once and caches it in the base class's hashCode field, where 0 means not yet
  // computed. A message whose computed hash is exactly 0 is recomputed on every call, which is
  // correct but not cached.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and Int overflow wraps
      // silently. For example, if unknownFields hashes to 1 and feature_id is 5, the hash after
      // this line is 1*37 + 5 = 42. A null wrapped string contributes 0.
      result = result * 37 + feature_id.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + store_id.hashCode()
      result = result * 37 + feature_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + products.hashCode()
      result = result * 37 + feature_images.hashCode()
      result = result * 37 + area_type.hashCode()
      result = result * 37 + area_name.hashCode()
      result = result * 37 + (sub_area?.hashCode() ?: 0)
      result = result * 37 + brands.hashCode()
      result = result * 37 + (organizational_level3?.hashCode() ?: 0)
      // Safe to cache because every field is a val and the lists are unmodifiable copies.
      super.hashCode = result
    }
    return result
  }

  // Builds a debug string such as PartnerFeature{feature_id=5, code=..., ...}. Plain scalars and
  // enums always appear. Nullable strings and lists appear only when they are non-null or
  // non-empty.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """feature_id=$feature_id"""
    // Non-null strings go through Wire's sanitize, which escapes the text for display. The
    // nullable strings on later lines are printed as they are.
    result += """code=${sanitize(code)}"""
    result += """store_id=$store_id"""
    result += """feature_type=$feature_type"""
    result += """name=${sanitize(name)}"""
    if (description != null) result += """description=$description"""
    if (products.isNotEmpty()) result += """products=$products"""
    if (feature_images.isNotEmpty()) result += """feature_images=$feature_images"""
    result += """area_type=$area_type"""
    result += """area_name=${sanitize(area_name)}"""
    if (sub_area != null) result += """sub_area=$sub_area"""
    if (brands.isNotEmpty()) result += """brands=$brands"""
    if (organizational_level3 != null) result += """organizational_level3=$organizational_level3"""
    return result.joinToString(prefix = "PartnerFeature{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerFeature> = object :
        ProtoAdapter<PartnerFeature>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerFeature::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerFeature",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Returns the exact number of bytes encode will write, and nested encoding uses it for the
      // length prefix. Each condition here must match the matching condition in both encode
      // functions.
      public override fun encodedSize(`value`: PartnerFeature): Int {
        var size = value.unknownFields.size
        // A default field adds nothing. For example, feature_id = 5 adds a one-byte key and a
        // one-byte varint, which is 2 bytes. A negative value takes a full 10-byte varint.
        if (value.feature_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.feature_id)
        // For example, code = "ab" adds a key byte, a length byte and 2 bytes of text, which is 4
        // bytes.
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
        if (value.store_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.store_id)
        if (value.feature_type != PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN)
            size += PartnerFeatureType.ADAPTER.encodedSizeWithTag(4, value.feature_type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
        // A wrapped string counts whenever it is non-null, even when it is empty, because it is
        // encoded as a nested wrapper message.
        if (value.description != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.description)
        // An empty list adds 0 bytes. Otherwise each element is counted as its own tagged,
        // length-prefixed entry.
        size += PartnerProductDetails.ADAPTER.asRepeated().encodedSizeWithTag(7, value.products)
        size += PartnerFeatureImage.ADAPTER.asRepeated().encodedSizeWithTag(8, value.feature_images)
        if (value.area_type != PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN)
            size += PartnerFeatureArea.ADAPTER.encodedSizeWithTag(9, value.area_type)
        if (value.area_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.area_name)
        if (value.sub_area != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.sub_area)
        size += PartnerFeatureBrand.ADAPTER.asRepeated().encodedSizeWithTag(12, value.brands)
        if (value.organizational_level3 != null)
            size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.organizational_level3)
        return size
      }

      // Writes fields in ascending tag order, skipping defaults and nulls under the same
      // conditions as encodedSize. Unknown fields go after all the known ones.
      public override fun encode(writer: ProtoWriter, `value`: PartnerFeature) {
        if (value.feature_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.feature_id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.store_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.store_id)
        if (value.feature_type != PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN)
            PartnerFeatureType.ADAPTER.encodeWithTag(writer, 4, value.feature_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
        if (value.description != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.description)
        PartnerProductDetails.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.products)
        PartnerFeatureImage.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.feature_images)
        if (value.area_type != PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN)
            PartnerFeatureArea.ADAPTER.encodeWithTag(writer, 9, value.area_type)
        if (value.area_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.area_name)
        if (value.sub_area != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.sub_area)
        PartnerFeatureBrand.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.brands)
        if (value.organizational_level3 != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.organizational_level3)
        // Unknown fields are appended last. This includes enum values the decoder could not map,
        // so they survive a round trip even though their position in the byte stream changes.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end backwards, so the calls are made in
      // exactly the opposite order to the forward encode. Both produce the same bytes, and a field
      // added to one must be mirrored in the other.
      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerFeature) {
        // Written first here so that it ends up last in the output, as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.organizational_level3 != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.organizational_level3)
        PartnerFeatureBrand.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.brands)
        if (value.sub_area != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.sub_area)
        if (value.area_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.area_name)
        if (value.area_type != PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN)
            PartnerFeatureArea.ADAPTER.encodeWithTag(writer, 9, value.area_type)
        PartnerFeatureImage.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.feature_images)
        PartnerProductDetails.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.products)
        if (value.description != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.description)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
        if (value.feature_type != PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN)
            PartnerFeatureType.ADAPTER.encodeWithTag(writer, 4, value.feature_type)
        if (value.store_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.store_id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.feature_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.feature_id)
      }

      // Starts every field at its default and overwrites it as tags arrive. Tags may come in any
      // order. A repeated scalar tag keeps the last value, and a repeated list tag appends.
      public override fun decode(reader: ProtoReader): PartnerFeature {
        var feature_id: Long = 0L
        var code: String = ""
        var store_id: Long = 0L
        var feature_type: PartnerFeatureType = PartnerFeatureType.PARTNER_FEATURE_TYPE_UNKNOWN
        var name: String = ""
        var description: String? = null
        val products = mutableListOf<PartnerProductDetails>()
        val feature_images = mutableListOf<PartnerFeatureImage>()
        var area_type: PartnerFeatureArea = PartnerFeatureArea.PARTNER_FEATURE_AREA_UNKNOWN
        var area_name: String = ""
        var sub_area: String? = null
        var organizational_level3: String? = null
        val brands = mutableListOf<PartnerFeatureBrand>()
        // forEachTag loops until the message ends and returns the bytes of every field routed to
        // readUnknownField or addUnknownField. Those bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feature_id = ProtoAdapter.INT64.decode(reader)
            2 -> code = ProtoAdapter.STRING.decode(reader)
            3 -> store_id = ProtoAdapter.INT64.decode(reader)
            // An enum number missing from PartnerFeatureType raises EnumConstantNotFoundException.
            // The field then stays at UNKNOWN and the raw number is kept.
            4 -> try {
              feature_type = PartnerFeatureType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Stores the number as a varint under the same tag, so re-encoding still sends the
              // original value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> name = ProtoAdapter.STRING.decode(reader)
            6 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
            9 -> try {
              area_type = PartnerFeatureArea.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> area_name = ProtoAdapter.STRING.decode(reader)
            11 -> sub_area = ProtoAdapter.STRING_VALUE.decode(reader)
            13 -> organizational_level3 = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each occurrence of tags 7, 8 or 12 decodes one nested message and appends it. The
            // list therefore keeps wire order, including duplicates.
            7 -> products.add(PartnerProductDetails.ADAPTER.decode(reader))
            8 -> feature_images.add(PartnerFeatureImage.ADAPTER.decode(reader))
            12 -> brands.add(PartnerFeatureBrand.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists pass through the constructor, which copies them into unmodifiable
        // lists, so the decoder's own lists do not leak out.
        return PartnerFeature(
          feature_id = feature_id,
          code = code,
          store_id = store_id,
          feature_type = feature_type,
          name = name,
          description = description,
          products = products,
          feature_images = feature_images,
          area_type = area_type,
          area_name = area_name,
          sub_area = sub_area,
          brands = brands,
          organizational_level3 = organizational_level3,
          unknownFields = unknownFields
        )
      }

      // Returns a copy for logging in which the nullable strings go through the wrapper adapter's
      // redact, and each nested list element is redacted by its own adapter. Unknown fields are
      // dropped, while the plain scalar and enum fields are copied unchanged.
      public override fun redact(`value`: PartnerFeature): PartnerFeature = value.copy(
        description = value.description?.let(ProtoAdapter.STRING_VALUE::redact),
        products = value.products.redactElements(PartnerProductDetails.ADAPTER),
        feature_images = value.feature_images.redactElements(PartnerFeatureImage.ADAPTER),
        sub_area = value.sub_area?.let(ProtoAdapter.STRING_VALUE::redact),
        brands = value.brands.redactElements(PartnerFeatureBrand.ADAPTER),
        organizational_level3 = value.organizational_level3?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version marker for the serializable base message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
