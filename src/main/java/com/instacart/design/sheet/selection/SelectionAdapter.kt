/*
 * Renders each selection as a row. Tapping an enabled item's leading image rebuilds the list so
 * only that item is marked selected, resubmits the list and reports the item through
 * itemSelectedCallback. Selected rows get a trailing confirm icon and primary text color.
 */
package com.instacart.design.sheet.selection

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import kotlin.math.roundToInt

internal class SelectionAdapter(
    callback: DiffUtil.ItemCallback<SelectionSheet.Selection>
) : ListAdapter<SelectionSheet.Selection, RecyclerView.ViewHolder>(callback) {
    /**
     * Must be assigned before any row is tapped, because reading an uninitialized lateinit
     * property throws.
     */
    lateinit var itemSelectedCallback: (SelectionSheet.Selection) -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return SelectionViewHolder(RowView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dsRow = holder as SelectionViewHolder
        val item = getItem(position)
        val onClick = {
            val updatedList = currentList.map {
                when {
                    item == it -> it.copy(isSelected = true)
                    it.isSelected -> it.copy(isSelected = false)
                    else -> it
                }
            }
            submitList(updatedList)
            itemSelectedCallback(item)
        }

        // Hidden leading image sized to 32dp
        val image = object : Image {
            override fun apply(view: ImageView) {
                view.visibility = View.GONE
                // Converts 32dp to pixels through the screen density, so a density of 2.0 gives 64
                // px.
                view.layoutParams.width = (32 * view.context.resources.displayMetrics.density).roundToInt()
                view.layoutParams.height = (32 * view.context.resources.displayMetrics.density).roundToInt()
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

        // A disabled item gets a null click, so tapping its image does nothing.
        val leading = Row.LeadingOption.Image(image, onClick.takeIf { item.isEnabled })
        val trailing = Row.TrailingOption.Icon(Icons.Confirm, null)

        // Selection takes precedence over enabled state, so a selected but disabled item still
        // gets PRIMARY.
        val textStyle = if (item.isSelected) TextColor.PRIMARY else{ if (item.isEnabled) TextColor.SECONDARY else TextColor.run { DISABLED.toTextColor() } }

        RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).apply {
            leading(
                label = label(
                    text = item.label.text.asText(dsRow.rowView),
                    textColor = textStyle
                ),
                option = leading
            )
            if (item.isSelected){
                trailing(option = trailing)
            }
        }.build("").let { dsRow.rowView.setConfiguration(it) }
    }
}
