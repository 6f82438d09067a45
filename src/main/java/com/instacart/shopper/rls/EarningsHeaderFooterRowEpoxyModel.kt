/*
 * Binds a TextView-backed Epoxy row for earnings headers and footers from its constructor values:
 * text, text appearance, optional text colour, background, gravity and vertical padding. When
 * clickableUrl is set, a tap is passed to rlsActionListener as a RlsAction.DeepLink. Otherwise any
 * earlier click listener is removed. equals and hashCode cover every constructor property but not
 * the listener, so two models that differ only in their listener compare equal.
 */
package com.instacart.shopper.rls

import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.instacart.design.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.earnings.rls.R.layout
import com.instacart.shopper.epoxy.EpoxyViewModel

class EarningsHeaderFooterRowEpoxyModel(
    val text: String = "",
    @StyleRes val textAppearance: Int = R.style.ds_body_large_2_secondary,
    val backgroundColor: Color = SemanticColor.SYSTEM_GRAYSCALE_10,
    @DimenRes val verticalPadding: Int = R.dimen.ds_space_12pt,
    val gravity: Int = Gravity.START,
    val textColor: Color? = null,
    val clickableUrl: String? = null
) : EpoxyViewModel<TextView>(layout.earnings_header_footer_row) {

    /**
     * This is read when the view is tapped, not during bind, so a listener assigned after binding
     * still receives taps; while it is null, a tap does nothing.
     */
    var rlsActionListener: ((action: RlsAction) -> Unit)? = null

    override fun bind() {
        view.text = text
        view.setBackgroundColor(backgroundColor.value(view))
        view.setTextAppearance(textAppearance)
        // This runs after setTextAppearance, so an explicit colour overrides the appearance's
        // colour; a null textColor keeps the colour the appearance sets.
        textColor?.let { ViewUtils.setTextColor(view, TextColor.toTextColor(it)) }
        view.gravity = gravity

        if (clickableUrl != null) {
            view.setOnClickListener {
                rlsActionListener?.invoke(RlsAction.DeepLink(clickableUrl))
            }
        } else {
            // Clearing is needed because a reused view may still hold the listener bound for an
            // earlier model that had a URL.
            view.setOnClickListener(null)
        }

        // Both sizes are resolved to whole pixels. setPadding replaces all four sides, so any
        // padding from the layout is discarded and the horizontal inset always uses the same fixed
        // dimen.
        val space = view.resources.getDimensionPixelSize(verticalPadding)
        val horizontal = view.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)
        view.setPadding(horizontal, space, horizontal, space)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsHeaderFooterRowEpoxyModel) return false
        if (text != other.text) return false
        if (textAppearance != other.textAppearance) return false
        if (backgroundColor != other.backgroundColor) return false
        if (verticalPadding != other.verticalPadding) return false
        if (gravity != other.gravity) return false
        if (textColor != other.textColor) return false
        if (clickableUrl != other.clickableUrl) return false

        return true
    }

    /**
     * Fields are combined with a multiplier of 31 in the same order that equals compares them, and
     * a null textColor or clickableUrl adds 0, so models that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textAppearance
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + verticalPadding
        result = 31 * result + gravity
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (clickableUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EarningsHeaderFooterRowEpoxyModel(" +
                "text=$text, " +
                "textAppearance=$textAppearance, " +
                "backgroundColor=$backgroundColor, " +
                "verticalPadding=$verticalPadding, " +
                "gravity=$gravity, " +
                "textColor=$textColor, " +
                "clickableUrl=$clickableUrl)"
    }
}
