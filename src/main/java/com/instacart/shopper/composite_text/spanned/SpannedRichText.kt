package com.instacart.shopper.composite_text.spanned

import android.telephony.PhoneNumberUtils
import android.text.Html
import android.webkit.URLUtil
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

public data class SpannedRichText(
  private val sequence: CharSequence,
  private val linkStyle: TextStyleSpec?,
  private val urlHandler: (String) -> Boolean
) : RichTextSpec {

  /**
   * No link style, and urlHandler never consumes a click, so every link goes to shopperUriHandler.
   */
  public constructor(sequence: String) : this(
    sequence = sequence,
    linkStyle = null,
    urlHandler = { false }
  )

  /**
   * Set only inside value(); the click callback reads it, so clicking before value() has composed
   * throws.
   */
  private lateinit var shopperUriHandler: UriHandler

  @Composable
  override fun value(): AnnotatedString {
    shopperUriHandler = rememberShopperUriHandler()

    val htmlParser = rememberHtmlParser()

    return with(AnnotatedString.Builder()) {
      val html = sequence.toString()
      // Flags 0 is the legacy parsing mode; no image getter or tag handler is used.
      val spanned = Html.fromHtml(html, 0, null, null)

      // The appended text includes inserted bullets and differs from spanned, so the bullet
      // offsets go to ParseSequence with it.
      val (string, bulletStringOffsets) = insertBulletCharacters(spanned)
      append(string)
      ParseSequence(
        builder = this,
        spanned = spanned,
        linkStyle = linkStyle,
        bulletStringOffsets = bulletStringOffsets
      )
      toAnnotatedString()
    }
  }

  override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

  override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? {
    val string = sequence.toString()

    // These checks look at the whole raw sequence, not the clicked annotation.
    val isUrl = URLUtil.isValidUrl(string) || string.startsWith("telvaren://", ignoreCase = true)
    val phone = if (PhoneNumberUtils.isGlobalPhoneNumber(string)) {
      string
    } else {
      string
        .substringAfter("tel", string)
        .replace("[^A-Za-z0-9 ]".toRegex(), "")
        .let { stripped ->
          if (PhoneNumberUtils.isGlobalPhoneNumber(stripped)) stripped else null
        }
    }
    // Matches an HTML anchor tag carrying an href attribute.
    val regexIsUri = Regex("<a\\s+(?:[^>]*?\\s+)?href=([\"'])(.*?)\\1", RegexOption.IGNORE_CASE)
      .containsMatchIn(string)

    // Without a URL, phone number or anchor href, no click callback is returned at all.
    return if (isUrl || phone != null || regexIsUri) {
      { annotation ->
        if (annotation.tag == "url") {
          val url = annotation.item

          // A true result from urlHandler consumes the click; only "url"-tagged annotations act.
          if (!urlHandler(url)) {
            shopperUriHandler.openUri(url)
          }
        }
      }
    } else {
      null
    }
  }
}
