/*
 * Reads and writes ISHelpCenterArticle as a JSON object, passing each value to an adapter that is
 * obtained once from the Moshi instance at construction. fromJson walks the object's keys and
 * stores each decoded value in a local. For each key other than id it clears one bit in mask0, and
 * it gathers null and missing-id errors. It then either throws those errors together or builds the
 * article. Keys absent from the input get fixed fallbacks (empty string, empty list, zero, null,
 * ISHelpArticleVote.NONE or ISHelpSupportIcon.HIDE), and only id is required. toJson writes the
 * same twelve keys back in a fixed order.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISHelpCenterArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISHelpCenterArticle>() {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * when branches in fromJson, from 0 for id through 11 for support.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
      "image_url", "sections", "message", "up_votes", "down_votes", "current_vote", "ujet_dap",
      "support_icon", "support")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by title and body.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Shared by the two optional strings, imageUrl and ujetDap, whose null results are stored as
   * they are.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * Decodes the sections array; Moshi's list adapter reads each element with the adapter it
   * resolves for ISHelpCenterArticleSection.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ISHelpCenterArticleSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ISHelpCenterArticleSection::class.java), emptySet(), "sections")

  private val nullableHelpCenterMessageAdapter: JsonAdapter<HelpCenterMessage?> =
      moshi.adapter(HelpCenterMessage::class.java, emptySet(), "message")

  /**
   * Shared by upVotes and downVotes.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "upVotes")

  private val iSHelpArticleVoteAdapter: JsonAdapter<ISHelpArticleVote> =
      moshi.adapter(ISHelpArticleVote::class.java, emptySet(), "currentVote")

  private val iSHelpSupportIconAdapter: JsonAdapter<ISHelpSupportIcon> =
      moshi.adapter(ISHelpSupportIcon::class.java, emptySet(), "supportIcon")

  private val nullableHelpCenterSupportAdapter: JsonAdapter<HelpCenterSupport?> =
      moshi.adapter(HelpCenterSupport::class.java, emptySet(), "support")

  /**
   * Returns a fully built article or throws JsonDataException; the reader must be at the start of
   * an object, which beginObject consumes and endObject closes.
   */
  override fun fromJson(reader: JsonReader): ISHelpCenterArticle {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    // Starts with all 32 bits set, and each key other than id clears one bit, from title at 0x2 up
    // to support at 0x800. No branch clears bit 0, because id has no fallback and is checked
    // separately.
    var mask0 = -1
    // Set when id was present but null, so the later missing-property check does not add a second
    // error for the same key.
    var idNullReported = false
    var id: Long? = null
    var title: String? = null
    var body: String? = null
    var imageUrl: String? = null
    var sections: List<ISHelpCenterArticleSection>? = null
    var message: HelpCenterMessage? = null
    // Counts start at 0, and the mask, not this value, decides whether the JSON supplied them.
    var upVotes = 0
    var downVotes = 0
    var currentVote: ISHelpArticleVote? = null
    var ujetDap: String? = null
    var supportIcon: ISHelpSupportIcon? = null
    var support: HelpCenterSupport? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Known keys are handled by index. A repeated key overwrites the earlier value, but a null
      // error it already recorded stays in errors.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, including nested objects or
          // arrays, so extra fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = longAdapter.fromJson(reader)
          // A null id is recorded without touching the mask, and reading continues so that later
          // problems are reported too.
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idNullReported = true
          } else {
            id = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = result
          }
          // The bit is cleared even when the value was null, so a JSON null for a non-null key
          // counts as present and the error applies, not the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("body", "body", reader).message
          } else {
            body = result
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Nullable properties accept a JSON null without an error and clear their bit like any
          // other key.
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("sections", "sections", reader).message
          } else {
            sections = result
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          message = nullableHelpCenterMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("upVotes", "up_votes", reader).message
          } else {
            upVotes = result
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("downVotes", "down_votes", reader).message
          } else {
            downVotes = result
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          val result = iSHelpArticleVoteAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("currentVote", "current_vote", reader).message
          } else {
            currentVote = result
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          ujetDap = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          val result = iSHelpSupportIconAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("supportIcon", "support_icon", reader).message
          } else {
            supportIcon = result
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          support = nullableHelpCenterSupportAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // Reports id as missing only when no key for it appeared; a null id was already reported while
    // reading.
    if (!idNullReported && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    // Because errors is a set, identical messages collapse; the rest are joined one per line into
    // a single exception, and no article is built.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffff001 means bits 1 through 11 were all cleared, that is, every key except id was
    // present. Example: JSON lacking only message leaves 0x20 set, so mask0 is 0xfffff021 and the
    // else branch uses null for message. The non-null assertions depend on errors being empty at
    // this point.
    return if (mask0 == 0xfffff001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ISHelpCenterArticle(
          id = id!!,
          title = title!!,
          body = body!!,
          imageUrl = imageUrl,
          sections = sections!!,
          message = message,
          upVotes = upVotes,
          downVotes = downVotes,
          currentVote = currentVote!!,
          ujetDap = ujetDap,
          supportIcon = supportIcon!!,
          support = support
      )
    } else {
      // Fill in defaults for properties absent from the JSON
      ISHelpCenterArticle(
          id = id!!,
          title = if ((mask0 and 0x2) != 0) "" else title!!,
          body = if ((mask0 and 0x4) != 0) "" else body!!,
          imageUrl = if ((mask0 and 0x8) != 0) null else imageUrl,
          sections = if ((mask0 and 0x10) != 0) emptyList() else sections!!,
          message = if ((mask0 and 0x20) != 0) null else message,
          upVotes = if ((mask0 and 0x40) != 0) 0 else upVotes,
          downVotes = if ((mask0 and 0x80) != 0) 0 else downVotes,
          currentVote = if ((mask0 and 0x100) != 0) ISHelpArticleVote.NONE else currentVote!!,
          ujetDap = if ((mask0 and 0x200) != 0) null else ujetDap,
          supportIcon = if ((mask0 and 0x400) != 0) ISHelpSupportIcon.HIDE else supportIcon!!,
          support = if ((mask0 and 0x800) != 0) null else support
      )
    }
  }

  /**
   * Writes each property under its JSON key in a fixed order with the same adapters fromJson uses;
   * a null article throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ISHelpCenterArticle?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("sections")
    listOfNullableEAdapter.toJson(writer, value.sections)
    writer.name("message")
    nullableHelpCenterMessageAdapter.toJson(writer, value.message)
    writer.name("up_votes")
    intAdapter.toJson(writer, value.upVotes)
    writer.name("down_votes")
    intAdapter.toJson(writer, value.downVotes)
    writer.name("current_vote")
    iSHelpArticleVoteAdapter.toJson(writer, value.currentVote)
    writer.name("ujet_dap")
    nullableStringAdapter.toJson(writer, value.ujetDap)
    writer.name("support_icon")
    iSHelpSupportIconAdapter.toJson(writer, value.supportIcon)
    writer.name("support")
    nullableHelpCenterSupportAdapter.toJson(writer, value.support)
    writer.endObject()
  }

  /**
   * Builds the label GeneratedJsonAdapter(ISHelpCenterArticle); 42 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISHelpCenterArticle").append(')') }
}
