/*
 * Holds the options for creating a public key credential: a challenge string, optional
 * relying-party and user messages, a list of credential parameters, a timeout, and a list of
 * credentials to exclude, plus any unknown field bytes. ADAPTER converts between this class and
 * proto3 wire bytes. encodedSize and both encode overloads skip the same identity values, empty
 * string, null, zero and empty list, so sizes and written bytes agree. decode collects tags into
 * locals that start at those same defaults and then calls the constructor, so a field absent on
 * the wire comes back equal to its default. hashCode stores its result in the inherited cache
 * after the first call.
 */
package instacart.fulfillment.public_apis.auth.v1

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
import java.io.IOException
import okio.ByteString

/**
 * Each default is the proto3 identity value that the adapter omits when encoding, so a default
 * instance encodes to zero bytes.
 */
class CreateOptions(
 @field:WireField(
  tag = 1,
  adapter = "com.squareup.wire.ProtoAdapter#STRING",
  label = WireField.Label.OMIT_IDENTITY,
  schemaIndex = 0,
 )
 val challenge: String = "",
 @field:WireField(
  tag = 2,
  adapter = "instacart.fulfillment.public_apis.auth.v1.Rp#ADAPTER",
  label = WireField.Label.OMIT_IDENTITY,
  schemaIndex = 1,
 )
 val rp: Rp? = null,
 @field:WireField(
  tag = 3,
  adapter = "instacart.fulfillment.public_apis.auth.v1.User#ADAPTER",
  label = WireField.Label.OMIT_IDENTITY,
  schemaIndex = 2,
 )
 val user: User? = null,
 pub_key_cred_params: List<PubKeyCredParams> = emptyList(),
 @field:WireField(
  tag = 5,
  adapter = "com.squareup.wire.ProtoAdapter#INT32",
  label = WireField.Label.OMIT_IDENTITY,
  schemaIndex = 4,
 )
 val timeout: Int = 0,
 exclude_credentials: List<ExcludeCredentials> = emptyList(),
 unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateOptions, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
   tag = 4,
   adapter = "instacart.fulfillment.public_apis.auth.v1.PubKeyCredParams#ADAPTER",
   label = WireField.Label.REPEATED,
   jsonName = "pubKeyCredParams",
   schemaIndex = 3,
  )
  /**
   * This is declared in the body rather than in the constructor so the argument can pass through
   * immutableCopyOf first. decode hands in a MutableList that it keeps no reference to afterwards.
   */
  val pub_key_cred_params: List<PubKeyCredParams> = immutableCopyOf("pub_key_cred_params", pub_key_cred_params)

  @field:WireField(
   tag = 6,
   adapter = "instacart.fulfillment.public_apis.auth.v1.ExcludeCredentials#ADAPTER",
   label = WireField.Label.REPEATED,
   jsonName = "excludeCredentials",
   schemaIndex = 5,
  )
  val exclude_credentials: List<ExcludeCredentials> = immutableCopyOf("exclude_credentials", exclude_credentials)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value. Lists that are passed in go through
   * immutableCopyOf again in the constructor.
   */
  fun copy(
   challenge: String = this.challenge,
   rp: Rp? = this.rp,
   user: User? = this.user,
   pub_key_cred_params: List<PubKeyCredParams> = this.pub_key_cred_params,
   timeout: Int = this.timeout,
   exclude_credentials: List<ExcludeCredentials> = this.exclude_credentials,
   unknownFields: ByteString = this.unknownFields,
  ): CreateOptions = CreateOptions (
    challenge,
    rp,
    user,
    pub_key_cred_params,
    timeout,
    exclude_credentials,
    unknownFields,
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOptions) return false
    // unknownFields is compared first, then each declared field. The two lists are compared
    // element by element in order, so the same entries in a different order make the messages
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (challenge != other.challenge) return false
    if (rp != other.rp) return false
    if (user != other.user) return false
    if (pub_key_cred_params != other.pub_key_cred_params) return false
    if (timeout != other.timeout) return false
    if (exclude_credentials != other.exclude_credentials) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is cached in Message.hashCode; 0 means not computed yet
    val cached = hashCode
    // Zero means "not computed yet", so a message whose real hash happens to be 0 is recomputed on
    // every call.
    if (cached != 0) return cached
    val unknownFieldsHash = unknownFields.hashCode()
    // Each step multiplies the running value by 37 in wrapping Int arithmetic and adds the next
    // field's hash. A null rp or user adds 0, and timeout adds its raw value. For example, two
    // messages that differ only in timeout, 1 versus 2, have hashes that differ by 37, because
    // only the exclude_credentials step follows timeout.
    val withChallenge = unknownFieldsHash * 37 + challenge.hashCode()
    val withRp = withChallenge * 37 + if (rp != null) rp.hashCode() else 0
    val withUser = withRp * 37 + if (user != null) user.hashCode() else 0
    val withPubKeyCredParams = withUser * 37 + pub_key_cred_params.hashCode()
    val withTimeout = withPubKeyCredParams * 37 + timeout
    val withExcludeCredentials = withTimeout * 37 + exclude_credentials.hashCode()
    val result = withExcludeCredentials
    hashCode = result
    return withExcludeCredentials
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // challenge and timeout are always printed, even when empty or 0, while rp, user and the lists
    // appear only when non-null or non-empty. For example, a default instance prints only the
    // challenge and timeout=0 entries.
    result += ("challenge=${sanitize(challenge)}")
    if (rp != null) {
      result += ("rp=$rp")
    }
    if (user != null) {
      result += ("user=$user")
    }
    if (pub_key_cred_params.isNotEmpty()) {
      result += ("pub_key_cred_params=$pub_key_cred_params")
    }
    result += ("timeout=$timeout")
    if (exclude_credentials.isNotEmpty()) {
      result += ("exclude_credentials=$exclude_credentials")
    }
    return result.joinToString(", ", "CreateOptions{", "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOptions> = object : ProtoAdapter<CreateOptions>(
     FieldEncoding.LENGTH_DELIMITED,
     CreateOptions::class,
     "type.googleapis.com/instacart.fulfillment.public_apis.auth.v1.CreateOptions",
     Syntax.PROTO_3,
     null,
     "instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
    ) {
      override fun encodedSize(value: CreateOptions): Int {
        var size = value.unknownFields.size
        // These conditions must match the ones in both encode overloads. If a field were counted
        // here but not written, or written but not counted, the length prefix written when this
        // message is nested would be wrong. An empty repeated list adds nothing.
        if (value.challenge != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.challenge)
        if (value.rp != null) size += Rp.ADAPTER.encodedSizeWithTag(2, value.rp)
        if (value.user != null) size += User.ADAPTER.encodedSizeWithTag(3, value.user)
        size += PubKeyCredParams.ADAPTER.asRepeated().encodedSizeWithTag(4, value.pub_key_cred_params)
        if (value.timeout != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.timeout)
        size += ExcludeCredentials.ADAPTER.asRepeated().encodedSizeWithTag(6, value.exclude_credentials)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CreateOptions) {
        // Fields are written in ascending tag order, with the retained unknown bytes last.
        if (value.challenge != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.challenge)
        if (value.rp != null) Rp.ADAPTER.encodeWithTag(writer, 2, value.rp)
        if (value.user != null) User.ADAPTER.encodeWithTag(writer, 3, value.user)
        PubKeyCredParams.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.pub_key_cred_params)
        if (value.timeout != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.timeout)
        ExcludeCredentials.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.exclude_credentials)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: CreateOptions) {
        // This writer fills its buffer from the end, so the steps run in mirror order, unknown
        // bytes first and challenge last. The resulting bytes match those of the forward encode.
        writer.writeBytes(value.unknownFields)
        ExcludeCredentials.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.exclude_credentials)
        if (value.timeout != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.timeout)
        PubKeyCredParams.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.pub_key_cred_params)
        if (value.user != null) User.ADAPTER.encodeWithTag(writer, 3, value.user)
        if (value.rp != null) Rp.ADAPTER.encodeWithTag(writer, 2, value.rp)
        if (value.challenge != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.challenge)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CreateOptions {
        // Each local starts at the same default the constructor uses, so any tag missing from the
        // input yields the default value.
        var challenge: String = ""
        var rp: Rp? = null
        var user: User? = null
        val pub_key_cred_params = mutableListOf<PubKeyCredParams>()
        var timeout: Int = 0
        val exclude_credentials = mutableListOf<ExcludeCredentials>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1, 2, 3 or 5 overwrites the previous value, so the last occurrence
            // wins. Tags 4 and 6 instead append every occurrence in the order read.
            1 -> challenge = ProtoAdapter.STRING.decode(reader)
            2 -> rp = Rp.ADAPTER.decode(reader)
            3 -> user = User.ADAPTER.decode(reader)
            4 -> pub_key_cred_params.add(PubKeyCredParams.ADAPTER.decode(reader))
            5 -> timeout = ProtoAdapter.INT32.decode(reader)
            6 -> exclude_credentials.add(ExcludeCredentials.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOptions(
          challenge = challenge,
          rp = rp,
          user = user,
          pub_key_cred_params = pub_key_cred_params,
          timeout = timeout,
          exclude_credentials = exclude_credentials,
          unknownFields = unknownFields
        )
      }

      // challenge and timeout are kept as they are. rp, user and every list element are redacted
      // through their own adapters, null nested messages stay null, and the unknown bytes are
      // dropped.
      override fun redact(value: CreateOptions): CreateOptions = value.copy(
        rp = value.rp?.let(Rp.ADAPTER::redact),
        user = value.user?.let(User.ADAPTER::redact),
        pub_key_cred_params = value.pub_key_cred_params.redactElements(PubKeyCredParams.ADAPTER),
        exclude_credentials = value.exclude_credentials.redactElements(ExcludeCredentials.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
