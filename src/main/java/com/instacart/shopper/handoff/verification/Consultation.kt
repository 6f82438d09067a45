package com.instacart.shopper.handoff.verification

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.core.content.res.ResourcesCompat
import com.instacart.shopper.core.utils.android.ext.getFontFromAttribute
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.handoff.verification.impl.R
import com.telvaren.coreui.style.TMTypefaceSpan

/**
 * Answer choices for the consultation prompt, each with its own radio label.
 */
enum class Consultation {
    CUSTOMER_AGREE,
    CUSTOMER_DECLINE
    ;

    /**
     * Canadian Costco deliveries always get fixed labels. Otherwise the agree label lists the type
     * names, and a null typeNames is treated as an empty list. For example, ["A","B"] becomes "RX#A,
     * RX#B" once each name passes through ConsultationRadioOneTitleFormatter.
     */
    fun title(context: Context, typeNames: Collection<String>?, delivery: ISOrderDelivery?): CharSequence = when (this) {
        CUSTOMER_AGREE ->
            if(delivery != null && delivery.isCanadianCostco) context.getString(R.string.consultation_agree_canadian_costco)
            else {
                val mergedTypeNames = (typeNames ?: emptyList()).joinToString(separator = ", ", transform = ConsultationRadioOneTitleFormatter)

                val radioString = context.getString(R.string.handoff_verification_rx_verification_consultation_radio_one_format, mergedTypeNames)
                val boldTypeface = getFontFromAttribute(com.instacart.design.R.attr.ds_font_bold, context)
                val plusTypeface = ResourcesCompat.getFont(context, boldTypeface)
                // Bold and shrink the joined type names, from where they start to the end of the text
                val builder = SpannableStringBuilder(radioString)
                val start = builder.indexOf(mergedTypeNames)
                // Spans are added only when the bold font resolves; otherwise the plain formatted
                // text is returned.
                if (plusTypeface != null) {
                    // The inclusive end lets text appended later take the same style.
                    builder.setSpan(TMTypefaceSpan(plusTypeface), start, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    // 0.8f draws the names at 80% of the surrounding size.
                    builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                builder
            }

        CUSTOMER_DECLINE ->
            if(delivery != null && delivery.isCanadianCostco) context.getString(R.string.consultation_disagree_canadian_costco)
            else context.getString(R.string.handoff_verification_rx_verification_consultation_radio_two)
    }

    fun toBoolean(): Boolean = when (this) {
        CUSTOMER_AGREE -> true
        CUSTOMER_DECLINE -> false
    }
}
