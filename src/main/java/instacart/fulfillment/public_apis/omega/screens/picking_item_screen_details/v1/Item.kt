/*
 * Defines Item, an immutable proto3 message for one order item on the picking screen, along with
 * the ProtoAdapter that sizes, encodes, decodes and redacts it. Five nullable input fields form
 * the input_type oneof, and the init block rejects any instance with more than one of them set.
 * Every path that builds an Item goes through the constructor, so the check covers decoding, copy
 * and redact alike. Scalar fields left at their default value are not written, while a oneof
 * member is written whenever it is non-null. Hashes are cached in the base Message after the first
 * call.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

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
 * Tags are not in declaration order: the oneof member barcode_scan_and_weight_input uses tag 11,
 * while location_code through item_validation_input use tags 7 to 10. order_item_id is a uint64
 * held in a signed Long, so wire values above Long.MAX_VALUE read back as negative numbers.
 */
class Item(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "orderItemId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val order_item_id: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.BarcodeScanInput#ADAPTER",
        jsonName = "barcodeScanInput",
        oneofName = "input_type",
        schemaIndex = 1
    )
    val barcode_scan_input: BarcodeScanInput? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightInput#ADAPTER",
        jsonName = "weightInput",
        oneofName = "input_type",
        schemaIndex = 2
    )
    val weight_input: WeightInput? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightAndQuantityInputs#ADAPTER",
        jsonName = "weightAndQuantityInputs",
        oneofName = "input_type",
        schemaIndex = 3
    )
    val weight_and_quantity_inputs: WeightAndQuantityInputs? = null,
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.QuantityInput#ADAPTER",
        jsonName = "quantityInput",
        oneofName = "input_type",
        schemaIndex = 4
    )
    val quantity_input: QuantityInput? = null,
    @field:WireField(
        tag = 11,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.BarcodeScanAndWeightInput#ADAPTER",
        jsonName = "barcodeScanAndWeightInput",
        oneofName = "input_type",
        schemaIndex = 5
    )
    val barcode_scan_and_weight_input: BarcodeScanAndWeightInput? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "locationCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val location_code: String = "",
    @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.ProductDetails#ADAPTER",
        jsonName = "productDetails",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val product_details: ProductDetails? = null,
    @field:WireField(
        tag = 9,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.ProductType#ADAPTER",
        jsonName = "productType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val product_type: ProductType = ProductType.PRODUCT_TYPE_UNKNOWN,
    @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.ItemValidationInput#ADAPTER",
        jsonName = "itemValidationInput",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val item_validation_input: ItemValidationInput? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Item, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. With barcode_scan_input and weight_input
        // both set the count is 2, and require throws IllegalArgumentException. With none of them
        // set the count is 0, which is allowed and means no input type.
        require(countNonNull(
            barcode_scan_input,
            weight_input,
            weight_and_quantity_inputs,
            quantity_input,
            barcode_scan_and_weight_input
        ) <= 1) {
            "At most one of barcode_scan_input, weight_input, weight_and_quantity_inputs, quantity_input, barcode_scan_and_weight_input may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Kotlin callers build modified instances with copy instead. Calling newBuilder always throws
    // AssertionError.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The result passes through the constructor, so the oneof check runs again. For an Item
    // holding barcode_scan_input, copy(weight_input = w) throws unless barcode_scan_input = null
    // is passed in the same call.
    fun copy(
        order_item_id: Long = this.order_item_id,
        barcode_scan_input: BarcodeScanInput? = this.barcode_scan_input,
        weight_input: WeightInput? = this.weight_input,
        weight_and_quantity_inputs: WeightAndQuantityInputs? = this.weight_and_quantity_inputs,
        quantity_input: QuantityInput? = this.quantity_input,
        barcode_scan_and_weight_input: BarcodeScanAndWeightInput? = this.barcode_scan_and_weight_input,
        location_code: String = this.location_code,
        product_details: ProductDetails? = this.product_details,
        product_type: ProductType = this.product_type,
        item_validation_input: ItemValidationInput? = this.item_validation_input,
        unknownFields: ByteString = this.unknownFields
    ): Item = Item(order_item_id, barcode_scan_input, weight_input, weight_and_quantity_inputs,
            quantity_input, barcode_scan_and_weight_input, location_code, product_details, product_type,
            item_validation_input, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Item) return false
        // Unknown fields count toward equality. Two items with the same known fields are unequal
        // if one kept unrecognised tags from decoding.
        if (unknownFields != other.unknownFields) return false
        if (order_item_id != other.order_item_id) return false
        if (barcode_scan_input != other.barcode_scan_input) return false
        if (weight_input != other.weight_input) return false
        if (weight_and_quantity_inputs != other.weight_and_quantity_inputs) return false
        if (quantity_input != other.quantity_input) return false
        if (barcode_scan_and_weight_input != other.barcode_scan_and_weight_input) return false
        if (location_code != other.location_code) return false
        if (product_details != other.product_details) return false
        if (product_type != other.product_type) return false
        if (item_validation_input != other.item_validation_input) return false
        return true
    }

    // The hash mixes the same fields that equals compares, so equal items hash alike.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty. If the real hash happens to be 0, it is recomputed on
        // every call; the answer is still correct, just not cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + order_item_id.hashCode()
            result = result * 37 + (barcode_scan_input?.hashCode() ?: 0)
            result = result * 37 + (weight_input?.hashCode() ?: 0)
            result = result * 37 + (weight_and_quantity_inputs?.hashCode() ?: 0)
            result = result * 37 + (quantity_input?.hashCode() ?: 0)
            result = result * 37 + (barcode_scan_and_weight_input?.hashCode() ?: 0)
            result = result * 37 + location_code.hashCode()
            result = result * 37 + (product_details?.hashCode() ?: 0)
            result = result * 37 + product_type.hashCode()
            result = result * 37 + (item_validation_input?.hashCode() ?: 0)
            // The cache write is not synchronised. A racing thread at worst computes the same
            // value again.
            super.hashCode = result
        }
        return result
    }

    // order_item_id, location_code and product_type are always printed, and the nullable fields
    // only when set. A default item prints as Item{order_item_id=0, location_code=...,
    // product_type=PRODUCT_TYPE_UNKNOWN}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "order_item_id=$order_item_id"
        if (barcode_scan_input != null) result += """barcode_scan_input=$barcode_scan_input"""
        if (weight_input != null) result += """weight_input=$weight_input"""
        if (weight_and_quantity_inputs != null) result += """weight_and_quantity_inputs=$weight_and_quantity_inputs"""
        if (quantity_input != null) result += """quantity_input=$quantity_input"""
        if (barcode_scan_and_weight_input != null) result += """barcode_scan_and_weight_input=$barcode_scan_and_weight_input"""
        // location_code is the only free-text field here, and it goes through sanitize before
        // being joined, unlike the nested messages, which print through their own toString.
        result += """location_code=${sanitize(location_code)}"""
        if (product_details != null) result += """product_details=$product_details"""
        result += """product_type=$product_type"""
        if (item_validation_input != null) result += """item_validation_input=$item_validation_input"""
        return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
            FieldEncoding.LENGTH_DELIMITED, 
            Item::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.Item", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
        ) {
            // The total must equal the bytes written by both encode methods, because callers use
            // it to size length prefixes. Each condition below therefore mirrors the write
            // conditions in encode.
            override fun encodedSize(value: Item): Int {
                var size = value.unknownFields.size
                // proto3 omits scalars at their default, so an order_item_id of 0 adds no bytes.
                if (value.order_item_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.order_item_id)
                // These calls have no null guard because encodedSizeWithTag returns 0 for a null
                // value. At most one of the five oneof lines adds anything.
                size += BarcodeScanInput.ADAPTER.encodedSizeWithTag(3, value.barcode_scan_input)
                size += WeightInput.ADAPTER.encodedSizeWithTag(4, value.weight_input)
                size += WeightAndQuantityInputs.ADAPTER.encodedSizeWithTag(5, value.weight_and_quantity_inputs)
                size += QuantityInput.ADAPTER.encodedSizeWithTag(6, value.quantity_input)
                size += BarcodeScanAndWeightInput.ADAPTER.encodedSizeWithTag(11, value.barcode_scan_and_weight_input)
                // The empty string is the default for location_code, so it is skipped. Any other
                // string, including whitespace, is counted.
                if (value.location_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.location_code)
                if (value.product_details != null) size += ProductDetails.ADAPTER.encodedSizeWithTag(8, value.product_details)
                // PRODUCT_TYPE_UNKNOWN is the default enum value and is left off the wire, so a
                // decoder sees it as absent and restores the same value.
                if (value.product_type != ProductType.PRODUCT_TYPE_UNKNOWN) size += ProductType.ADAPTER.encodedSizeWithTag(9, value.product_type)
                if (value.item_validation_input != null) size += ItemValidationInput.ADAPTER.encodedSizeWithTag(10, value.item_validation_input)
                return size
            }

            // The forward writer emits the non-oneof fields first, then the oneof members, then
            // the preserved unknown bytes. Readers accept fields in any order, so this order only
            // affects the byte layout.
            override fun encode(writer: ProtoWriter, value: Item) {
                if (value.order_item_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.order_item_id)
                if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.location_code)
                if (value.product_details != null) ProductDetails.ADAPTER.encodeWithTag(writer, 8, value.product_details)
                if (value.product_type != ProductType.PRODUCT_TYPE_UNKNOWN) ProductType.ADAPTER.encodeWithTag(writer, 9, value.product_type)
                if (value.item_validation_input != null) ItemValidationInput.ADAPTER.encodeWithTag(writer, 10, value.item_validation_input)
                // A null value writes nothing. A present oneof member is written even when its own
                // contents are all defaults, which keeps the chosen input type across a round
                // trip.
                BarcodeScanInput.ADAPTER.encodeWithTag(writer, 3, value.barcode_scan_input)
                WeightInput.ADAPTER.encodeWithTag(writer, 4, value.weight_input)
                WeightAndQuantityInputs.ADAPTER.encodeWithTag(writer, 5, value.weight_and_quantity_inputs)
                QuantityInput.ADAPTER.encodeWithTag(writer, 6, value.quantity_input)
                BarcodeScanAndWeightInput.ADAPTER.encodeWithTag(writer, 11, value.barcode_scan_and_weight_input)
                // Unknown fields are appended verbatim. This includes unrecognised product_type
                // numbers stashed by decode, so they survive re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted in the
            // opposite order to the forward encode and the final bytes come out in the same
            // layout.
            override fun encode(writer: ReverseProtoWriter, value: Item) {
                // Written first here so that these bytes land last, matching the forward encode,
                // which appends them at the end.
                writer.writeBytes(value.unknownFields)
                BarcodeScanAndWeightInput.ADAPTER.encodeWithTag(writer, 11, value.barcode_scan_and_weight_input)
                QuantityInput.ADAPTER.encodeWithTag(writer, 6, value.quantity_input)
                WeightAndQuantityInputs.ADAPTER.encodeWithTag(writer, 5, value.weight_and_quantity_inputs)
                WeightInput.ADAPTER.encodeWithTag(writer, 4, value.weight_input)
                BarcodeScanInput.ADAPTER.encodeWithTag(writer, 3, value.barcode_scan_input)
                if (value.item_validation_input != null) ItemValidationInput.ADAPTER.encodeWithTag(writer, 10, value.item_validation_input)
                if (value.product_type != ProductType.PRODUCT_TYPE_UNKNOWN) ProductType.ADAPTER.encodeWithTag(writer, 9, value.product_type)
                if (value.product_details != null) ProductDetails.ADAPTER.encodeWithTag(writer, 8, value.product_details)
                if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.location_code)
                // order_item_id is written last so that it ends up first in the output, as in the
                // forward encode.
                if (value.order_item_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.order_item_id)
            }

            // Each local starts at the same default as the constructor, so any tag missing from
            // the input leaves that default in place.
            override fun decode(reader: ProtoReader): Item {
                var order_item_id: Long = 0L
                var barcode_scan_input: BarcodeScanInput? = null
                var weight_input: WeightInput? = null
                var weight_and_quantity_inputs: WeightAndQuantityInputs? = null
                var quantity_input: QuantityInput? = null
                var barcode_scan_and_weight_input: BarcodeScanAndWeightInput? = null
                var location_code: String = ""
                var product_details: ProductDetails? = null
                var product_type: ProductType = ProductType.PRODUCT_TYPE_UNKNOWN
                var item_validation_input: ItemValidationInput? = null
                // forEachTag calls the block once per field read and returns the bytes collected
                // by readUnknownField and addUnknownField. If a tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> order_item_id = ProtoAdapter.UINT64.decode(reader)
                        // Each oneof tag fills its own variable. An input carrying both tag 3 and
                        // tag 4 sets two of them, and the constructor below then throws instead of
                        // keeping one.
                        3 -> barcode_scan_input = BarcodeScanInput.ADAPTER.decode(reader)
                        4 -> weight_input = WeightInput.ADAPTER.decode(reader)
                        5 -> weight_and_quantity_inputs = WeightAndQuantityInputs.ADAPTER.decode(reader)
                        6 -> quantity_input = QuantityInput.ADAPTER.decode(reader)
                        11 -> barcode_scan_and_weight_input = BarcodeScanAndWeightInput.ADAPTER.decode(reader)
                        7 -> location_code = ProtoAdapter.STRING.decode(reader)
                        8 -> product_details = ProductDetails.ADAPTER.decode(reader)
                        // An enum number with no ProductType constant must not fail the whole
                        // message.
                        9 -> try {
                            product_type = ProductType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number, for example 42, is kept as a varint unknown field
                            // under tag 9. product_type keeps whatever value it already had, the
                            // default unless an earlier tag 9 set it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        10 -> item_validation_input = ItemValidationInput.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The oneof check in init applies to decoded data too.
                return Item(
                    order_item_id = order_item_id,
                    barcode_scan_input = barcode_scan_input,
                    weight_input = weight_input,
                    weight_and_quantity_inputs = weight_and_quantity_inputs,
                    quantity_input = quantity_input,
                    barcode_scan_and_weight_input = barcode_scan_and_weight_input,
                    location_code = location_code,
                    product_details = product_details,
                    product_type = product_type,
                    item_validation_input = item_validation_input,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted through its own adapter, and unknown fields are
            // cleared because their contents cannot be inspected. order_item_id, location_code and
            // product_type are copied as they are. The oneof stays valid, since a null member
            // stays null and a set one is replaced one for one.
            override fun redact(value: Item): Item = value.copy(
                barcode_scan_input = value.barcode_scan_input?.let(BarcodeScanInput.ADAPTER::redact),
                weight_input = value.weight_input?.let(WeightInput.ADAPTER::redact),
                weight_and_quantity_inputs = value.weight_and_quantity_inputs?.let(WeightAndQuantityInputs.ADAPTER::redact),
                quantity_input = value.quantity_input?.let(QuantityInput.ADAPTER::redact),
                barcode_scan_and_weight_input = value.barcode_scan_and_weight_input?.let(BarcodeScanAndWeightInput.ADAPTER::redact),
                product_details = value.product_details?.let(ProductDetails.ADAPTER::redact),
                item_validation_input = value.item_validation_input?.let(ItemValidationInput.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version for Item instances written with Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
