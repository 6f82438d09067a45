/*
 * Binds one EarningsRowSpec into a receipt row view and reports taps through rlsActionListener.
 * For the Child2Html style, both text and value are parsed as HTML, and their link spans are
 * swapped for ones that report an inline link and draw without underline. Other styles set plain
 * text and turn off link handling. After that, text styles and colors are applied, the trailing
 * and struck-through original values are shown only when non-empty, and the row's click goes to a
 * deep link, a tooltip sheet, or nothing.
 */
package com.instacart.shopper.rls

import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.earnings.rls.R
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.isNotEmptyNorNull

/**
 * As a data class with only itemSpec in its constructor, equality and hashCode depend on itemSpec
 * alone, not on the listener or views.
 */
data class EarningsReceiptRow(
    val itemSpec: EarningsRowSpec
) : EpoxyViewModel<View>(R.layout.item_earnings_receipt_row) {

    private val background by view<View>(R.id.earnings_receipt_row_background)
    val trailingView by view<TextView>(R.id.earnings_receipt_row_value)
    private val originalValueView by view<TextView>(R.id.earnings_receipt_row_original_value)
    private val iconView by view<ImageView>(R.id.earnings_receipt_row_info_icon)
    val leadingView by view<TextView>(R.id.earnings_receipt_row_text)

    /**
     * Read when a tap happens, not at bind, so it may be assigned after bind; when null, taps
     * report nothing but the base URLSpan click still runs.
     */
    var rlsActionListener: ((RlsAction) -> Unit)? = null

    override fun bind() {
        // Set on every bind, so a recycled view always gets this color.
        background.setBackgroundColor(ContextCompat.getColor(view.context, R.color.earnings_receipt_row_background))
        val style = itemSpec.style
        if (style is RlsRowAppearance.Child2Html) {
            with(leadingView) {
                // URL spans are replaced so taps are reported to the listener and links are not underlined
                text = SpannableStringBuilder(Html.fromHtml(itemSpec.text, 0, null, null)).apply {
                    // getSpans returns an array, so replacing and removing spans inside this loop
                    // does not disturb the iteration.
                    getSpans(0, length, URLSpan::class.java).forEach { span ->
                        setSpan(
                            object : URLSpan(span.url) {
                                override fun onClick(widget: View) {
                                    super.onClick(widget)
                                    // true marks a link tapped in the leading text.
                                    rlsActionListener?.invoke(RlsAction.InlineHtmlLink(true, span.url))
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            },
                            getSpanStart(span),
                            getSpanEnd(span),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // Without this removal the original span would stay under the same range
                        // alongside the replacement.
                        removeSpan(span)
                    }
                }
                // ClickableSpan taps are only delivered when the TextView has a
                // LinkMovementMethod.
                movementMethod = LinkMovementMethod.getInstance()
            }
            // HTML values may wrap, while the plain path below caps the value at one line.
            trailingView.maxLines = Int.MAX_VALUE
            with(trailingView) {
                val html = itemSpec.value
                if (html == null) {
                    text = null
                } else {
                    text = SpannableStringBuilder(Html.fromHtml(html, 0, null, null)).apply {
                        getSpans(0, length, URLSpan::class.java).forEach { span ->
                            setSpan(
                                object : URLSpan(span.url) {
                                    override fun onClick(widget: View) {
                                        super.onClick(widget)
                                        // false marks a link tapped in the trailing value.
                                        rlsActionListener?.invoke(RlsAction.InlineHtmlLink(false, span.url))
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                    }
                                },
                                getSpanStart(span), getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            removeSpan(span)
                        }
                    }
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        } else {
            with(leadingView) {
                text = itemSpec.text
                // Cleared so a view recycled from an HTML row stops handling link taps.
                movementMethod = null
            }
            with(trailingView) {
                maxLines = 1
                text = itemSpec.value
                movementMethod = null
            }
        }
        // The color is set after the appearance so it overrides any color the appearance carries.
        leadingView.setTextAppearance(itemSpec.style.leadingStyleRes)
        leadingView.setTextColor(ContextCompat.getColor(view.context, itemSpec.style.leadingColorRes))
        // Both null and an empty value hide the view, for example value "" gives GONE.
        trailingView.visibility = if (itemSpec.value.isNotEmptyNorNull()) View.VISIBLE else View.GONE
        trailingView.setTextAppearance(itemSpec.style.trailingStyleRes)
        trailingView.setTextColor(ContextCompat.getColor(view.context, itemSpec.style.trailingColorRes))
        originalValueView.visibility = if (itemSpec.originalValue.isNotEmptyNorNull()) View.VISIBLE else View.GONE
        // When originalValue is empty, the old text is left in place but the view is already
        // hidden.
        if (itemSpec.originalValue.isNotEmptyNorNull()) {
            // The strike spans the whole string, so "$12.00" shows fully crossed out.
            originalValueView.text = SpannableString(itemSpec.originalValue).apply {
                setSpan(
                    StrikethroughSpan(),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // tooltipUrl takes precedence; setOnClickListener returns Unit, which is non-null, so the
        // elvis branches run only when the earlier value is null.
        itemSpec.tooltipUrl?.let { url ->
            iconView.visibility = View.VISIBLE
            view.setOnClickListener {
                rlsActionListener?.invoke(RlsAction.DeepLink(url))
            }
        } ?: itemSpec.tooltip?.let { tooltip ->
            iconView.visibility = View.VISIBLE
            view.setOnClickListener {
                // The Tooltip action is reported before the sheet is built and shown.
                rlsActionListener?.invoke(RlsAction.Tooltip(tooltip.title))
                val context = view.context
                val text = tooltip.text
                val actionTitle = tooltip.action?.title
                val actionUrl = tooltip.action?.url
                // Falls back to a string resource when the tooltip has no close text.
                val dismissButtonTitle = tooltip.closeButtonText ?: context.getString(R.string.is_text_gotIt)
                val onActionClicked: (url: String) -> Unit = {
                    rlsActionListener?.invoke(RlsAction.DeepLink(it))
                }

                InformationSheetBuilder()
                    .title(Label(Text.value(tooltip.title)))
                    .description(Label(Text.value(text)))
                    .closeAction(Label(Text.value(dismissButtonTitle))) {}
                    .apply {
                        // The sheet gets an action link only when both title and url are present.
                        if (actionTitle != null && actionUrl != null) {
                            link(Label(Text.value(actionTitle))) { onActionClicked(actionUrl) }
                        } else {
                            link(null) {}
                        }
                    }
                    .build()
                    .show(context)
            }
        } ?: run {
            // Clears the icon and click handling left over from a previously bound spec.
            iconView.visibility = View.GONE
            view.setOnClickListener(null)
        }
    }
}
