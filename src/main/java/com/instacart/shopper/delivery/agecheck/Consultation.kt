/*
 * Represents the customer's answer to a consultation prompt as two choices, each convertible to a
 * Boolean and to display text. When delivery is non-null and its checked flag is true, title
 * returns a fixed string. Otherwise it formats the item names into a template and styles them bold
 * and smaller.
 */
package com.instacart.shopper.delivery.agecheck

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.content.res.ResourcesCompat
import com.instacart.design.R
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.agecheck.impl.R as AgeCheckR
import com.telvaren.coreui.style.TMTypefaceSpan

enum class Consultation {
    CUSTOMER_AGREE,
    CUSTOMER_DECLINE;

    /**
     * CUSTOMER_AGREE maps to true and CUSTOMER_DECLINE maps to false.
     */
    fun toBoolean() = when (this) {
        CUSTOMER_AGREE -> true
        CUSTOMER_DECLINE -> false
    }

    fun title(
        context: Context,
        items: Collection<String>?,
        delivery: ISOrderDelivery?
    ): CharSequence {
        return when (this) {
            CUSTOMER_AGREE -> {
                if (delivery != null && delivery.isCanadianCostco) {
                    context.getString(AgeCheckR.string.consultation_agree_canadian_costco)
                } else {
                    // A null items collection is treated as empty; for items A and B, the joined
                    // text is "A, B".
                    val price = (items ?: listOf()).joinToString(", ", transform = { it })
                    val title = context.getString(
                        AgeCheckR.string.age_check_rx_verification_consultation_radio_one_format,
                        price
                    )

                    val figTypeface = ResourcesCompat.getFont(
                        context,
                        ISContextExt.getFontFromAttribute(
                            R.attr.ds_font_bold,
                            context
                        )
                    )
                    val paragraph = SpannableStringBuilder(title)
                    // The spans run from the first occurrence of the joined text to the end of the
                    // title, so any template text after it is styled as well. With no items, the
                    // joined text is empty, indexOf returns 0, and the whole title is styled.
                    val tailIndex = paragraph.indexOf(price)
                    // If the bold font attribute resolves to no font, the formatted title is
                    // returned without either span.
                    if (figTypeface != null) {
                        paragraph.setSpan(
                            TMTypefaceSpan(figTypeface),
                            tailIndex,
                            paragraph.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        paragraph.setSpan(
                            RelativeSizeSpan(0.8f),
                            tailIndex,
                            paragraph.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    paragraph
                }
            }
            CUSTOMER_DECLINE -> {
                if (delivery != null && delivery.isCanadianCostco) {
                    context.getString(AgeCheckR.string.consultation_disagree_canadian_costco)
                } else {
                    context.getString(AgeCheckR.string.age_check_rx_verification_consultation_radio_two)
                }
            }
        }
    }

}
