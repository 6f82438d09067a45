/*
 * Turns HTML into clickable spannable text with optional link detection and link color, and sets
 * TextView text while controlling visibility or skipping unchanged content.
 */
package com.instacart.shopper.core.utils.android.ext

import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

public fun linkifyHtml(
    linkColor: Int? = null,
    html: String,
    linkify: Boolean = true,
): SpannableString {
  val sequence = Html.fromHtml(html, 0, null, null)
  val sp = SpannableString(sequence)
  // Links from the HTML are collected before Linkify runs. Their start and end indices still hold
  // for sp because sp is a copy of sequence.
  val urls = sequence.getSpans(0, sequence.length, URLSpan::class.java)
  // With linkify, also detect plain-text links; this drops the existing URL spans, which are
  // re-added below
  if (linkify) Linkify.addLinks(sp, Linkify.ALL)

  for (urlSpan in urls) {
    val end = sequence.getSpanEnd(urlSpan)
    val start = sequence.getSpanStart(urlSpan)

    // Without linkify, each HTML link is swapped for one drawn without an underline.
    if (!linkify) {
      sp.removeSpan(urlSpan)
      sp.setSpan(
          NoUnderlineUrlSpan(urlSpan.url),
          start,
          end,
          0
      )
    } else {
      sp.setSpan(urlSpan, start, end, 0)
    }
    linkColor?.let { sp.setSpan(ForegroundColorSpan(it), start, end, 0) }
  }

  return sp
}

public fun TextView.linkifyHtmlText(html: String, linkify: Boolean = true): Unit {
  text = linkifyHtml(linkColor = null, html, linkify).trim()
  // LinkMovementMethod makes the URL spans respond to taps.
  movementMethod = LinkMovementMethod.getInstance()
}

public fun TextView.setTextAndVisible(charSequence: String?) {
  // Null or blank input hides the view and keeps its old text.
  if (charSequence.isNullOrBlank()) {
    visibility = View.GONE
  } else {
    text = charSequence
    visibility = View.VISIBLE
  }
}

public fun TextView.setTextIfDifferent(sequence: CharSequence) {
  // Compares plain string content, so a sequence that differs only in its spans is not applied.
  if (text.toString() != sequence.toString()) {
    text = sequence
  }
}
