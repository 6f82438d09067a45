/*
 * Builds the consent screen inside a scroll view: bind pushes the given dependencies, populate
 * inflates the layout and fills in texts, colours, button sizing and click handlers, and then the
 * dependencies are popped. Button clicks and taps on the linked label go to whatever listener is
 * set at the moment of the tap, so the listener may be assigned before or after bind.
 */
package com.garsavex.sdk.views.consent

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.garsavex.sdk.internal.ButtonWidthType
import com.garsavex.sdk.internal.ConsentViewBinding
import com.garsavex.sdk.internal.CountryStrings
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.InflaterProvider
import com.garsavex.sdk.internal.LinkSpan
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.TextFormatter

/**
 * Shows the consent texts with agree and cancel buttons.
 */
internal class ConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Callbacks on user interaction with the consent view.
     */
    interface Listener {
        /**
         * When user clicks the agree button
         */
        fun onAgree()

        /**
         * When user clicks the cancel button
         */
        fun onCancel()

        /**
         * When user clicks the link
         */
        fun onLinkClick()
    }

    /**
     * Set the listener to get callbacks on user interaction.
     */
    var listener: Listener? = null

    /**
     * Must run while viewDependencies are pushed, since it reads Dependencies.strings; res
     * supplies the colours, and alignContentLeft changes only the title's alignment.
     */
    private fun populate(res: ResourcesProvider, alignContentLeft: Boolean, buttonWidthType: ButtonWidthType) {
        val strings = Dependencies.strings
        val inflater = InflaterProvider.inflater(this)
        val binding = ConsentViewBinding.inflate(inflater, this)
        binding.background.setBackgroundColor(res.branding.background)
        binding.consentTitle.text = TextFormatter.toSpannable(strings.consentTitle)
        if (alignContentLeft) InflaterProvider.setAlignment(binding.consentTitle, com.garsavex.sdk.internal.TextAlignment.START)

        InflaterProvider.setWidthType(binding.consentCancel, buttonWidthType)
        InflaterProvider.setWidthType(binding.consentAgree, buttonWidthType)
        // In MAX_WIDTH mode the buttons are stacked: cancel is pinned to the parent's bottom and
        // agree sits directly above it. The params are set back on the views so the new
        // constraints take effect, and views whose params are not ConstraintLayout params are left
        // unchanged.
        if (buttonWidthType == ButtonWidthType.MAX_WIDTH) {
            val cancelParams = binding.consentCancel.layoutParams as? ConstraintLayout.LayoutParams
            if (cancelParams != null) {
                cancelParams.bottomToBottom = ConstraintSet.PARENT_ID
                binding.consentCancel.layoutParams = cancelParams
            }
            val agreeParams = binding.consentAgree.layoutParams as? ConstraintLayout.LayoutParams
            if (agreeParams != null) {
                agreeParams.bottomToTop = binding.consentCancel.id
                binding.consentAgree.layoutParams = agreeParams
            }
        }

        binding.text.text = buildLinkedText(strings.consentText, strings, res)
        binding.consentAgree.text = strings.agreeButton
        binding.consentAgree.setClickListener({ listener?.onAgree() }, false)
        binding.consentCancel.text = strings.cancelButton
        binding.consentCancel.setClickListener({ listener?.onCancel() }, false)
        binding.first.text = strings.consentFirstPoint
        binding.second.text = strings.consentSecondPoint
        binding.third.text = strings.consentThirdPoint
        binding.fourth.text = strings.consentFourthPoint
        binding.link.apply {
            // The link text is requested with the __LINK__ placeholder, which buildLinkedText
            // swaps for the label; LinkMovementMethod lets the text view deliver taps to the span.
            text = buildLinkedText(strings.consentLinkText("__LINK__").toString(), strings, res, hasLink = true)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Without hasLink the text is only formatted. With hasLink, each __LINK__ (matched ignoring
     * case) becomes the label, and the first occurrence of the label gets a clickable span in the
     * textSecondary colour. For example, "Read our __LINK__." with the label "policy" gives "Read
     * our policy.", with the span covering 9 to 15.
     */
    private fun buildLinkedText(from: CharSequence, strings: CountryStrings, res: ResourcesProvider, hasLink: Boolean = false): SpannableString {
        val fromString = from.toString()
        val formattedText = TextFormatter.toSpannable(if (hasLink) fromString.replace("__LINK__", strings.consentLinkLabel.toString(), true) else fromString)
        if (hasLink) {
            val link = LinkSpan({ listener?.onLinkClick() }, res.branding.textSecondary)
            val start = formattedText.indexOf(strings.consentLinkLabel.toString())
            val end = formattedText.indexOf(strings.consentLinkLabel.toString()) + strings.consentLinkLabel.toString().length
            formattedText.setSpan(link, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return formattedText
    }

    /**
     * Fills the view while the given dependencies are in place.
     */
    fun bind(
        viewDependencies: Dependencies,
        res: ResourcesProvider,
        alignContentLeft: Boolean,
        buttonWidthType: ButtonWidthType
    ) {
        // The pop in finally keeps the dependency stack balanced even if populate throws.
        Dependencies.push(viewDependencies)
        try {
            populate(res, alignContentLeft, buttonWidthType)
        } finally {
            Dependencies.pop()
        }
    }

    companion object
}
