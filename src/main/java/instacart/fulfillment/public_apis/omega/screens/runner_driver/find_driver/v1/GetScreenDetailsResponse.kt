/*
 * Models a protocol-buffer response holding one optional View of screen content.
 * GetScreenDetailsResponse wraps that View under tag 1; View holds a header that is at most one of
 * a Banner or a Timer, optional rows and buttons, and a repeated list of rows. Each class's
 * companion ADAPTER sizes, encodes, decodes and redacts instances, passing nested fields to their
 * own types' adapters. Fields are read-only; copy builds a new instance, and tags unknown to this
 * schema are kept in unknownFields so a decode-then-encode round trip writes them back out.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.Banner
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.shared.timer.v1.Timer
import okio.ByteString

/**
 * content is the only known field; null means tag 1 was absent, since OMIT_IDENTITY leaves a null
 * message field unwritten.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse${'$'}View#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val content: View? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance with the given arguments replaced; omitted arguments keep this
   * instance's values, including its unknown field bytes.
   */
  public fun copy(content: View? = this.content, unknownFields: ByteString = this.unknownFields):
      GetScreenDetailsResponse = GetScreenDetailsResponse(content, unknownFields)

  /**
   * Equality needs equal unknownFields bytes as well as equal content, so two responses with the
   * same content but different unrecognized fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached value held by the Message base class; 0 means not yet computed,
    // so a message whose computed hash is exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field into the running value with multiplier 37; for example unknown-field hash
      // u and content hash h give u * 37 + h, and a null content adds 0.
      result = result * 37 + (content?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are printed, so a response without content prints as
    // GetScreenDetailsResponse{}.
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * There is no builder here; calling this always throws AssertionError, so use the constructor or
   * copy instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Screen content message. banner and timer share the oneof header, while title, the buttons and
   * the two description rows are independent optional fields; bags_info is the only repeated field
   * and uses tag 8, between tags 7 and 9 in constructor order.
   */
  public class View(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.Banner#ADAPTER",
      oneofName = "header",
      schemaIndex = 0,
    )
    @JvmField
    public val banner: Banner? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shared.timer.v1.Timer#ADAPTER",
      oneofName = "header",
      schemaIndex = 1,
    )
    @JvmField
    public val timer: Timer? = null,
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    public val title: IDSRow? = null,
    @field:WireField(
      tag = 4,
      jsonName = "callButton",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    @JvmField
    public val call_button: IDSButton? = null,
    @field:WireField(
      tag = 5,
      jsonName = "cantFindButton",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    @JvmField
    public val cant_find_button: IDSButton? = null,
    @field:WireField(
      tag = 6,
      jsonName = "parkingSpotDescription",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    @JvmField
    public val parking_spot_description: IDSRow? = null,
    @field:WireField(
      tag = 7,
      jsonName = "vehicleDescription",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    @JvmField
    public val vehicle_description: IDSRow? = null,
    bags_info: List<IDSRow> = emptyList(),
    @field:WireField(
      tag = 9,
      jsonName = "completeHandoffButton",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    @JvmField
    public val complete_handoff_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<View, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on this body property because the constructor parameter bags_info is not
    // itself a property; REPEATED means each list element is written as its own tag 8 entry.
    @field:WireField(
      tag = 8,
      jsonName = "bagsInfo",
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 7,
    )
    @JvmField
    public val bags_info: List<IDSRow> = immutableCopyOf("bags_info", bags_info)

    // Enforces the oneof rule for header on every construction path, including decode, copy and
    // redact; a payload that carries both tag 1 and tag 2 makes building the View fail with
    // IllegalArgumentException.
    init {
      require(countNonNull(banner, timer) <= 1) {
        "At most one of banner, timer may be non-null"
      }
    }

    // Rebuilds through the constructor, so the header check runs again; passing a banner without
    // also setting timer to null fails when the current View already has a timer.
    public fun copy(
      banner: Banner? = this.banner,
      timer: Timer? = this.timer,
      title: IDSRow? = this.title,
      call_button: IDSButton? = this.call_button,
      cant_find_button: IDSButton? = this.cant_find_button,
      parking_spot_description: IDSRow? = this.parking_spot_description,
      vehicle_description: IDSRow? = this.vehicle_description,
      bags_info: List<IDSRow> = this.bags_info,
      complete_handoff_button: IDSButton? = this.complete_handoff_button,
      unknownFields: ByteString = this.unknownFields,
    ): View = View(banner, timer, title, call_button, cant_find_button, parking_spot_description,
        vehicle_description, bags_info, complete_handoff_button, unknownFields)

    // Compares every field plus unknownFields; bags_info compares as lists, so element order and
    // duplicates matter.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is View) return false
      if (unknownFields != other.unknownFields) return false
      if (banner != other.banner) return false
      if (timer != other.timer) return false
      if (title != other.title) return false
      if (call_button != other.call_button) return false
      if (cant_find_button != other.cant_find_button) return false
      if (parking_spot_description != other.parking_spot_description) return false
      if (vehicle_description != other.vehicle_description) return false
      if (bags_info != other.bags_info) return false
      if (complete_handoff_button != other.complete_handoff_button) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        // Same cached, multiply-by-37 scheme as the outer hashCode, applied in constructor order;
        // bags_info always contributes its list hash, while each null message field adds 0.
        result = unknownFields.hashCode()
        result = result * 37 + (banner?.hashCode() ?: 0)
        result = result * 37 + (timer?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + (call_button?.hashCode() ?: 0)
        result = result * 37 + (cant_find_button?.hashCode() ?: 0)
        result = result * 37 + (parking_spot_description?.hashCode() ?: 0)
        result = result * 37 + (vehicle_description?.hashCode() ?: 0)
        result = result * 37 + bags_info.hashCode()
        result = result * 37 + (complete_handoff_button?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (banner != null) result += """banner=$banner"""
      if (timer != null) result += """timer=$timer"""
      if (title != null) result += """title=$title"""
      if (call_button != null) result += """call_button=$call_button"""
      if (cant_find_button != null) result += """cant_find_button=$cant_find_button"""
      if (parking_spot_description != null) result +=
          """parking_spot_description=$parking_spot_description"""
      if (vehicle_description != null) result += """vehicle_description=$vehicle_description"""
      // An empty bags_info list is treated like an unset field and left out of the output.
      if (bags_info.isNotEmpty()) result += """bags_info=$bags_info"""
      if (complete_handoff_button != null) result +=
          """complete_handoff_button=$complete_handoff_button"""
      return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
    }

    @Deprecated(message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    // Always throws; View instances come from the constructor, copy or ADAPTER.decode.
    public override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public companion object {
      /**
       * Proto3 adapter for View, length-delimited on the wire and identified by the given type URL
       * and source proto path.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
        FieldEncoding.LENGTH_DELIMITED, 
        View::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse.View", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/runner_driver/find_driver/v1/find_driver.proto"
      ) {
        public override fun encodedSize(`value`: View): Int {
          // banner and timer are added without a null check because encodedSizeWithTag gives 0 for
          // a null value; the other optional messages are guarded explicitly, and the total must
          // match exactly what encode writes.
          var size = value.unknownFields.size + 
              Banner.ADAPTER.encodedSizeWithTag(1, value.banner) + 
              Timer.ADAPTER.encodedSizeWithTag(2, value.timer)
          if (value.title != null) size += IDSRow.ADAPTER.encodedSizeWithTag(3, value.title)
          if (value.call_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(4, value.call_button)
          if (value.cant_find_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(5, value.cant_find_button)
          if (value.parking_spot_description != null) size +=
              IDSRow.ADAPTER.encodedSizeWithTag(6, value.parking_spot_description)
          if (value.vehicle_description != null) size +=
              IDSRow.ADAPTER.encodedSizeWithTag(7, value.vehicle_description)
          // The repeated adapter sizes one tagged entry per element; an empty list adds 0.
          size += IDSRow.ADAPTER.asRepeated().encodedSizeWithTag(8, value.bags_info)
          if (value.complete_handoff_button != null) size +=
              IDSButton.ADAPTER.encodedSizeWithTag(9, value.complete_handoff_button)
          return size
        }

        // Writes the plain fields in tag order 3 to 9 first, then the oneof members 1 and 2, then
        // the preserved unknown bytes; encodeWithTag writes nothing for a null banner or timer, so
        // only the set member of the oneof appears.
        public override fun encode(writer: ProtoWriter, `value`: View) {
          if (value.title != null) IDSRow.ADAPTER.encodeWithTag(writer, 3, value.title)
          if (value.call_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.call_button)
          if (value.cant_find_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 5,
              value.cant_find_button)
          if (value.parking_spot_description != null)
              IDSRow.ADAPTER.encodeWithTag(writer, 6, value.parking_spot_description)
          if (value.vehicle_description != null) IDSRow.ADAPTER.encodeWithTag(writer, 7,
              value.vehicle_description)
          IDSRow.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.bags_info)
          if (value.complete_handoff_button != null)
              IDSButton.ADAPTER.encodeWithTag(writer, 9, value.complete_handoff_button)
          Banner.ADAPTER.encodeWithTag(writer, 1, value.banner)
          Timer.ADAPTER.encodeWithTag(writer, 2, value.timer)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: ReverseProtoWriter fills its output from the end, so
        // calling the steps in exactly reverse order yields the same byte layout, with unknown
        // fields last. A field added to one encode needs a matching step in the other.
        public override fun encode(writer: ReverseProtoWriter, `value`: View) {
          writer.writeBytes(value.unknownFields)
          Timer.ADAPTER.encodeWithTag(writer, 2, value.timer)
          Banner.ADAPTER.encodeWithTag(writer, 1, value.banner)
          if (value.complete_handoff_button != null)
              IDSButton.ADAPTER.encodeWithTag(writer, 9, value.complete_handoff_button)
          IDSRow.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.bags_info)
          if (value.vehicle_description != null)
              IDSRow.ADAPTER.encodeWithTag(writer, 7, value.vehicle_description)
          if (value.parking_spot_description != null)
              IDSRow.ADAPTER.encodeWithTag(writer, 6, value.parking_spot_description)
          if (value.cant_find_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 5,
              value.cant_find_button)
          if (value.call_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4,
              value.call_button)
          if (value.title != null) IDSRow.ADAPTER.encodeWithTag(writer, 3, value.title)
        }

        // Starts every field unset, then sets each one as its tag is read; when a singular tag
        // appears more than once, the last value read wins.
        public override fun decode(reader: ProtoReader): View {
          var banner: Banner? = null
          var timer: Timer? = null
          var title: IDSRow? = null
          var call_button: IDSButton? = null
          var cant_find_button: IDSButton? = null
          var parking_spot_description: IDSRow? = null
          var vehicle_description: IDSRow? = null
          // Collects tag 8 entries; each occurrence appends one row, so rows keep their wire
          // order.
          val bags_info = mutableListOf<IDSRow>()
          var complete_handoff_button: IDSButton? = null
          // forEachTag loops over the input and returns the bytes of every tag passed to
          // readUnknownField, which become the result's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> banner = Banner.ADAPTER.decode(reader)
              2 -> timer = Timer.ADAPTER.decode(reader)
              3 -> title = IDSRow.ADAPTER.decode(reader)
              4 -> call_button = IDSButton.ADAPTER.decode(reader)
              5 -> cant_find_button = IDSButton.ADAPTER.decode(reader)
              6 -> parking_spot_description = IDSRow.ADAPTER.decode(reader)
              7 -> vehicle_description = IDSRow.ADAPTER.decode(reader)
              8 -> bags_info.add(IDSRow.ADAPTER.decode(reader))
              9 -> complete_handoff_button = IDSButton.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Constructing here runs the header check, so the decoded values must obey the oneof
          // rule.
          return View(
            banner = banner,
            timer = timer,
            title = title,
            call_button = call_button,
            cant_find_button = cant_find_button,
            parking_spot_description = parking_spot_description,
            vehicle_description = vehicle_description,
            bags_info = bags_info,
            complete_handoff_button = complete_handoff_button,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which every nested message, and each element of bags_info, is passed
        // through its own adapter's redact, and unknown fields are replaced by an empty
        // ByteString.
        public override fun redact(`value`: View): View = value.copy(
          banner = value.banner?.let(Banner.ADAPTER::redact),
          timer = value.timer?.let(Timer.ADAPTER::redact),
          title = value.title?.let(IDSRow.ADAPTER::redact),
          call_button = value.call_button?.let(IDSButton.ADAPTER::redact),
          cant_find_button = value.cant_find_button?.let(IDSButton.ADAPTER::redact),
          parking_spot_description = value.parking_spot_description?.let(IDSRow.ADAPTER::redact),
          vehicle_description = value.vehicle_description?.let(IDSRow.ADAPTER::redact),
          bags_info = value.bags_info.redactElements(IDSRow.ADAPTER),
          complete_handoff_button = value.complete_handoff_button?.let(IDSButton.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Message is serializable, and this pins the serial form version at 0.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Proto3 adapter for the outer response; it handles tag 1 itself and passes the nested View to
     * View.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/find_driver/v1/find_driver.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // Tag 1 adds its tagged, length-prefixed size only when content is set, matching the null
        // guard in both encode methods.
        if (value.content != null) size += View.ADAPTER.encodedSizeWithTag(1, value.content)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.content != null) View.ADAPTER.encodeWithTag(writer, 1, value.content)
        // Unknown bytes follow the known field, so re-encoding a decoded response places them
        // after tag 1.
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer order: unknown bytes go in first so they end up after tag 1 in the finished
      // output.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.content != null) View.ADAPTER.encodeWithTag(writer, 1, value.content)
      }

      // A missing tag 1 leaves content null; if tag 1 occurs more than once, the last View decoded
      // is kept.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var content: View? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = View.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested View through View.ADAPTER and clears unknownFields; a response without
      // content comes back with content still null.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        content = value.content?.let(View.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same fixed serial form version as View.
     */
    private const val serialVersionUID: Long = 0L
  }
}
