/*
 * Hosts a view-based Selector inside Compose and wires its bottom sheet to the spec. The factory
 * builds the view once and tints its end icon. Update runs again with each new spec, setting the
 * hint and the shown text and rebuilding the sheet actions. Each action wraps a
 * ShowBottomSheetItem that reports the chosen item and its index, and a ShowBottomSheetAction is
 * installed as the open handler. No selection is kept here, so the caller must pass a new selected
 * value for the text to change.
 */
package com.instacart.shopper.ids.shopper.selector

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.design.atoms.Text
import com.instacart.design.inputs.Selector
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet

/**
 * Drop down component where the options show up as a **bottom sheet**.
 * But will behave as a regular typical drop down when it comes to detecting touches, click.
 *
 * *Can use this if there's a requirement for a `compose` drop down component.
 */
@Composable
fun <T> Selector(
    spec: SelectorSpec<T>,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val closeIconColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_80)
    // The factory runs only when the view is created, so endIcon is read from the first spec only;
    // update runs again on later recompositions.
    AndroidView(
        factory = {
            Selector(it).apply {
                val iconDrawable = spec.endIcon.toDrawable(context, null)
                // Only these three drawable types get the gray tint; a drawable of any other type
                // keeps its own colors.
                when (iconDrawable) {
                    is GradientDrawable -> iconDrawable.setColor(closeIconColor)
                    is ShapeDrawable -> iconDrawable.apply { paint.color = closeIconColor }
                    is ColorDrawable -> iconDrawable.apply { color = closeIconColor }
                }
                endIcon = iconDrawable
                errorEnabled = false
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        update = {
            it.hint = spec.inputHint.toString()
            it.text = spec.selected?.let(spec.displayString)
            val dataList: List<T> = spec.dataList
            val items = dataList.map { item: T ->
                ActionSheet.Action(
                    label = Label(text = Text.value(spec.displayString(item))),
                    icon = null,
                    onSelected = ShowBottomSheetItem(
                        spec.onSelectionChange,
                        item,
                        dataList
                    )
                )
            }
            it.onOpenSheetSelected = ShowBottomSheetAction(
                it,
                items,
                spec.closeActionLabel,
                spec.sheetTitle,
                context,
                spec.onClose
            )
        }
    )
}
