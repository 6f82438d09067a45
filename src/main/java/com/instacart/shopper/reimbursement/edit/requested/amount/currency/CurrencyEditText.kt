package com.instacart.shopper.reimbursement.edit.requested.amount.currency

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.instacart.shopper.reimbursement.edit.requested.amount.currency.currency.getCurrencyForLocale
import java.util.Locale

/**
 * An amount field that shows what is typed as an amount of the locale's currency and keeps the
 * typed digits, the amount in its smallest unit, as the raw value.
 */
class CurrencyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var raw: Long = 0L

    val rawValue: Long
        get() = raw

    val locale: Locale = context.resources.configuration.locales[0]

    val decimalDigits: Int = getCurrencyForLocale(locale).defaultFractionDigits

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(CurrencyTextWatcher(this))
    }

    fun setRawValue(value: Long) {
        raw = value
    }

    /**
     * Shows the amount given in its smallest unit; the text watcher formats it and keeps it as
     * the raw value.
     */
    fun setValue(value: Long) {
        setText(value.toString())
    }
}
