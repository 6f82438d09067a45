/*
 * Describes an alert as immutable data and turns it into a visible AlertDialog. show creates an
 * AlertView, fills its bound views from the title, description and actions, then shows and returns
 * the dialog. Each action button schedules a delayed dismiss before running its callback. The
 * companion function starts an AlertBuilder chain from a description.
 */
package com.instacart.design.alert

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.instacart.design.R
import com.instacart.design.atoms.Text
import com.instacart.design.view.setOnClick

@Deprecated("")
data class Alert(
    val title: Label?,
    val description: Label,
    val primaryAction: PrimaryAction,
    val secondaryAction: SecondaryAction?,
    @Suppress("unused") val tertiaryAction: SecondaryAction? = null,
    val cancelable: Boolean = true
) {

    data class Label(val text: Text, val contentDescription: String? = null)

    data class PrimaryAction(
        val label: Label,
        val bold: Boolean = true,
        val onSelected: () -> Unit = {}
    )

    data class SecondaryAction(
        val label: Label,
        val onSelected: () -> Unit = {}
    )

    @Deprecated("")
    fun show(context: Context): AlertDialog {
        val alertView = AlertView(context)
        alertView.dialog.setCancelable(cancelable)
        alertView.viewBinding.run {
            titleView.run {
                visibility = if (title == null) View.GONE else View.VISIBLE
                text = title?.text?.asText(this)
                // Content descriptions are reset to null here and on the other views, so the
                // visible text is what accessibility services read.
                contentDescription = null
            }

            // With no title the description uses ds_body_large_1; with a title it uses
            // ds_body_medium_2.
            val textStyle = if (title == null) R.style.ds_body_large_1 else R.style.ds_body_medium_2
            descriptionView.run {
                setTextAppearance(textStyle)

                text = description.text.asText(this)
                contentDescription = null
            }

            // The tertiary row is always hidden here, so its divider below is hidden too.
            tertiaryActionView.run {
                visibility = View.GONE
                text = null
                contentDescription = null
                setOnClick {
                    alertView.delayedDismiss()
                }
            }
            tertiaryDivider.run {
                // Each divider copies the visibility of the button set just before it, so these
                // blocks must keep this order.
                visibility = if (tertiaryActionView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }

            secondaryActionView.run {
                visibility = if (secondaryAction == null) View.GONE else View.VISIBLE
                text = secondaryAction?.label?.text?.asText(this)
                contentDescription = null
                // Dismissal is deferred by 200 ms, so onSelected runs while the dialog is still on
                // screen.
                setOnClick {
                    alertView.delayedDismiss()
                    secondaryAction?.onSelected?.invoke()
                }
            }
            secondaryDivider.run {
                visibility = if (secondaryActionView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }

            primaryActionView.run {
                text = primaryAction.label.text.asText(this)
                contentDescription = null
                // bold picks between the large_1 and large_2 interactive styles.
                setTextAppearance(
                    if (primaryAction.bold) R.style.ds_body_large_1_interactive_primary
                    else R.style.ds_body_large_2_interactive_primary
                )
                setOnClick {
                    alertView.delayedDismiss()
                    primaryAction.onSelected.invoke()
                }
            }
        }

        // The dialog is shown and then returned, so callers can dismiss it or add listeners.
        return alertView.alertDialog.apply {
            show()
        }
    }

    companion object {
        /**
         * Starts the chain with cancelable true, whereas a bare AlertBuilder defaults to false.
         */
        fun description(text: Text): AlertBuilder {
            return AlertBuilder()
                .cancelable(true)
                .description(Alert.Label(text))
        }
    }
}
