/*
 * Holds a shelf display setting as a proto3 message: at most one of two nested visualization
 * messages, kept in the oneof named visualization, plus two flags for the embedded and expanded
 * views. Instances are immutable, and changes go through copy, which rebuilds through the
 * constructor so the check in init runs again. The companion ADAPTER turns instances into protobuf
 * bytes and back: it sizes, writes forward or in reverse, reads and redacts them. It hands each
 * nested message to that message's own adapter and keeps unrecognized tags in unknownFields, so
 * they survive a decode followed by a re-encode.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

/**
 * Tags 1 and 2 share the oneof, while tags 3 and 4 use OMIT_IDENTITY, so a false flag is left off
 * the wire and reads back as false.
 */
public class ShelfVisualization(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PublixShelfVisualization#ADAPTER",
    oneofName = "visualization",
    jsonName = "publixShelfVisualization",
    schemaIndex = 0
  )
  public val publix_shelf_visualization: PublixShelfVisualization? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.StoreViewShelfVisualization#ADAPTER",
    oneofName = "visualization",
    jsonName = "storeViewShelfVisualization",
    schemaIndex = 1
  )
  public val store_view_shelf_visualization: StoreViewShelfVisualization? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showEmbeddedView",
    schemaIndex = 2
  )
  public val show_embedded_view: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showExpandedView",
    schemaIndex = 3
  )
  public val show_expanded_view: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShelfVisualization, Nothing>(ADAPTER, unknownFields) {
  /**
   * Passing both oneof members throws IllegalArgumentException, whether the call comes directly or
   * through copy; both null is allowed and means no visualization was chosen.
   */
  init {
    require(countNonNull(publix_shelf_visualization, store_view_shelf_visualization) <= 1) {
      "At most one of publix_shelf_visualization, store_view_shelf_visualization may be non-null"
    }
  }

  /**
   * This always throws AssertionError; build new values with the constructor or with copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count toward equality, so two messages whose known fields match but whose
   * unrecognized bytes differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShelfVisualization) return false
    if (unknownFields != other.unknownFields) return false
    if (publix_shelf_visualization != other.publix_shelf_visualization) return false
    if (store_view_shelf_visualization != other.store_view_shelf_visualization) return false
    if (show_embedded_view != other.show_embedded_view) return false
    if (show_expanded_view != other.show_expanded_view) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a null
   * oneof member adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + publix_shelf_visualization.hashCode()
      result = result * 37 + store_view_shelf_visualization.hashCode()
      result = result * 37 + show_embedded_view.hashCode()
      result = result * 37 + show_expanded_view.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null oneof members are left out, but both flags always appear; a message with only
   * show_expanded_view set prints ShelfVisualization{show_embedded_view=false,
   * show_expanded_view=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (publix_shelf_visualization != null) result +=
        """publix_shelf_visualization=$publix_shelf_visualization"""
    if (store_view_shelf_visualization != null) result +=
        """store_view_shelf_visualization=$store_view_shelf_visualization"""
    result += """show_embedded_view=$show_embedded_view"""
    result += """show_expanded_view=$show_expanded_view"""
    return result.joinToString(prefix = "ShelfVisualization{", separator = ", ", postfix = "}")
  }

  /**
   * An argument left out keeps the current value. The result goes through the constructor, so
   * setting one oneof member while the other is still set throws; clear the other by passing null.
   */
  public fun copy(
    publix_shelf_visualization: PublixShelfVisualization? = this.publix_shelf_visualization,
    store_view_shelf_visualization: StoreViewShelfVisualization? = this.store_view_shelf_visualization,
    show_embedded_view: Boolean = this.show_embedded_view,
    show_expanded_view: Boolean = this.show_expanded_view,
    unknownFields: ByteString = this.unknownFields,
  ): ShelfVisualization = ShelfVisualization(publix_shelf_visualization,
      store_view_shelf_visualization, show_embedded_view, show_expanded_view, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShelfVisualization> = object : ProtoAdapter<ShelfVisualization>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShelfVisualization::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfVisualization", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The size must agree with both encode methods. A null member adds 0, and a flag adds bytes
      // only when true: true under tag 3 costs one tag byte plus one value byte, so 2.
      override fun encodedSize(`value`: ShelfVisualization): Int {
        var size = value.unknownFields.size
        size += PublixShelfVisualization.ADAPTER.encodedSizeWithTag(1, value.publix_shelf_visualization)
        size += StoreViewShelfVisualization.ADAPTER.encodedSizeWithTag(2,
            value.store_view_shelf_visualization)
        if (value.show_embedded_view != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.show_embedded_view)
        if (value.show_expanded_view != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.show_expanded_view)
        return size
      }

      // Writes the flags (3, 4) before the oneof message (1, 2) and appends the unknown bytes
      // last; a null member writes nothing.
      override fun encode(writer: ProtoWriter, `value`: ShelfVisualization) {
        if (value.show_embedded_view != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.show_embedded_view)
        if (value.show_expanded_view != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.show_expanded_view)
        PublixShelfVisualization.ADAPTER.encodeWithTag(writer, 1, value.publix_shelf_visualization)
        StoreViewShelfVisualization.ADAPTER.encodeWithTag(writer, 2,
            value.store_view_shelf_visualization)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same fields in exactly the opposite order, because the reverse writer prepends
      // each one, so the final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ShelfVisualization) {
        writer.writeBytes(value.unknownFields)
        StoreViewShelfVisualization.ADAPTER.encodeWithTag(writer, 2,
            value.store_view_shelf_visualization)
        PublixShelfVisualization.ADAPTER.encodeWithTag(writer, 1, value.publix_shelf_visualization)
        if (value.show_expanded_view != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.show_expanded_view)
        if (value.show_embedded_view != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.show_embedded_view)
      }

      // Starts from proto3 defaults, so a field absent from the input stays null or false; a tag
      // that repeats overwrites the earlier value.
      override fun decode(reader: ProtoReader): ShelfVisualization {
        var publix_shelf_visualization: PublixShelfVisualization? = null
        var store_view_shelf_visualization: StoreViewShelfVisualization? = null
        var show_embedded_view: Boolean = false
        var show_expanded_view: Boolean = false
        // forEachTag loops to the end of the message and returns the bytes of every field passed
        // to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> publix_shelf_visualization = PublixShelfVisualization.ADAPTER.decode(reader)
            2 -> store_view_shelf_visualization = StoreViewShelfVisualization.ADAPTER.decode(reader)
            3 -> show_embedded_view = ProtoAdapter.BOOL.decode(reader)
            4 -> show_expanded_view = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShelfVisualization(
          publix_shelf_visualization = publix_shelf_visualization,
          store_view_shelf_visualization = store_view_shelf_visualization,
          show_embedded_view = show_embedded_view,
          show_expanded_view = show_expanded_view,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever nested message is set through its own adapter, keeps both flags and
      // drops unknownFields, whose content this adapter cannot inspect.
      override fun redact(`value`: ShelfVisualization): ShelfVisualization = value.copy(
        publix_shelf_visualization = value.publix_shelf_visualization?.let(PublixShelfVisualization.ADAPTER::redact),
        store_view_shelf_visualization = value.store_view_shelf_visualization?.let(StoreViewShelfVisualization.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
