/*
 * Represents a proto3 request message with four fields: a 64-bit user id, a recipe UUID string, an
 * int version and a string-to-string variables map. The companion ADAPTER turns instances into
 * protobuf wire bytes and back. Its size, forward-encode and reverse-encode paths all skip scalar
 * fields that hold their default value, so they must stay in step. Tags the decoder doesn't
 * recognise are kept in unknownFields, written back out on encode and counted in equals and
 * hashCode.
 */
package instacart.dev_gen.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class RunRecipeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val user_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "recipeUuid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val recipe_uuid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val version: Int = 0,
  variables: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RunRecipeRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Map field under tag 4. It has no OMIT_IDENTITY label, because an empty map produces no entries
   * on the wire anyway.
   */
  @field:WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val variables: Map<String, String> = immutableCopyOf("variables", variables)

  /**
   * Builders are unavailable, so this always throws; use copy to derive changed instances.
   */
  @Deprecated(message = "Builders are not available", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every argument defaults to the current value, and the result goes back through the
   * constructor, so variables is wrapped again as on first construction.
   */
  public fun copy(
    user_id: Long = this.user_id,
    recipe_uuid: String = this.recipe_uuid,
    version: Int = this.version,
    variables: Map<String, String> = this.variables,
    unknownFields: ByteString = this.unknownFields,
  ): RunRecipeRequest = RunRecipeRequest(user_id, recipe_uuid, version, variables, unknownFields)

  /**
   * unknownFields is compared too, so two messages with identical known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RunRecipeRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (recipe_uuid != other.recipe_uuid) return false
    if (version != other.version) return false
    if (variables != other.variables) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not computed yet". A message whose real
    // hash is 0 is recomputed on every call, which gives the same result each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + recipe_uuid.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + variables.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields is never printed, and variables appears only when non-empty. For example, user
   * 5, uuid "r", version 0 and no variables gives RunRecipeRequest{user_id=5, recipe_uuid=r,
   * version=0}, assuming sanitize leaves "r" as is.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_id=$user_id"""
    result += """recipe_uuid=${sanitize(recipe_uuid)}"""
    result += """version=$version"""
    if (variables.isNotEmpty()) result += """variables=$variables"""
    return result.joinToString(prefix = "RunRecipeRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RunRecipeRequest> = object : ProtoAdapter<RunRecipeRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RunRecipeRequest::class, 
      "type.googleapis.com/instacart.dev_gen.v1.RunRecipeRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/dev_gen/v1/dev_gen.proto"
    ) {
      // Created on the first encode or decode that needs the map, then reused.
      private val variablesAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Uses the same default checks as encode, so the computed length matches the bytes written.
      // For example, user_id 0 and an empty uuid add nothing, leaving only version, variables and
      // unknownFields.
      public override fun encodedSize(`value`: RunRecipeRequest): Int {
        var size = value.unknownFields.size
        if (value.user_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
        if (value.recipe_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.recipe_uuid)
        if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.version)
        size += variablesAdapter.encodedSizeWithTag(4, value.variables)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RunRecipeRequest) {
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
        if (value.recipe_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recipe_uuid)
        if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.version)
        variablesAdapter.encodeWithTag(writer, 4, value.variables)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields are written here from the last tag to the
      // first. The finished bytes come out in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RunRecipeRequest) {
        writer.writeBytes(value.unknownFields)
        variablesAdapter.encodeWithTag(writer, 4, value.variables)
        if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.version)
        if (value.recipe_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recipe_uuid)
        if (value.user_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id)
      }

      // Fields missing from the input keep the proto3 defaults. A repeated scalar tag keeps its
      // last value, and map entries from several tag-4 records are merged, with later keys
      // overwriting earlier ones.
      public override fun decode(reader: ProtoReader): RunRecipeRequest {
        var user_id: Long = 0L
        var recipe_uuid: String = ""
        var version: Int = 0
        val variables = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.INT64.decode(reader)
            2 -> recipe_uuid = ProtoAdapter.STRING.decode(reader)
            3 -> version = ProtoAdapter.INT32.decode(reader)
            4 -> variables.putAll(variablesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RunRecipeRequest(
          user_id = user_id,
          recipe_uuid = recipe_uuid,
          version = version,
          variables = variables,
          unknownFields = unknownFields
        )
      }

      // None of the known fields is marked for redaction, so only the unknown bytes are dropped.
      public override fun redact(`value`: RunRecipeRequest): RunRecipeRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
