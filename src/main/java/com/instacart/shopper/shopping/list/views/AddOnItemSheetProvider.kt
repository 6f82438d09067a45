/*
 * Builds the content view for a bottom sheet about add-on items. getView inflates the layout and
 * loads the illustration into the top image. It then sets up three info rows with the same text
 * styles, each with its own string and leading icon (cart, time, dollar). applyData does nothing,
 * so the rows keep the content set up when the view was created.
 */
package com.instacart.shopper.shopping.list.views

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.provider.SheetViewProvider
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.shopping.list.impl.databinding.AddOnItemSheetBinding
import com.instacart.design.R as DesignR

class AddOnItemSheetProvider : SheetViewProvider<ConstraintLayout> {

    /**
     * Assigned only in getView, so reading it before the view has been created throws.
     */
    lateinit var binding: AddOnItemSheetBinding

    /**
     * Left empty on purpose: all content is bound once in getView.
     */
    override fun applyData(view: ConstraintLayout) {

    }

    override fun getView(context: Context, dialog: RoundedBottomSheetDialog): ConstraintLayout {
        // The illustration is loaded with Coil only if the top image view is a ShapeableImageView.
        // Otherwise it stays unloaded.
        binding = AddOnItemSheetBinding.inflate(LayoutInflater.from(context))
        (binding.topImageView as? ShapeableImageView)?.load(R.drawable.add_on_item_illustration)

        // Shared by all three rows so their label color and font match.
        val leadingTextColor = TextColor.toTextColor(ResourceColor(DesignR.color.ds_system_grayscale_80))
        val texteStyle = DesignR.attr.ds_font_regular

        binding.apply {
            // Each block follows the same pattern. A row builder with the body styles gets a label
            // whose leading element is an icon. build("") then produces the configuration, which
            // is applied to the matching row view in the binding.
            RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2).apply {
                label(context.getString(R.string.add_on_item_sheet_row_one), leadingTextColor, texteStyle).apply {
                    leading(this, Row.LeadingOption.Icon(Icons.Cart))
                }
            }.build("").apply { addItemWithinShoppingInfoRow.setConfiguration(this) }

            RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2).apply {
                label(context.getString(R.string.add_on_item_sheet_row_two), leadingTextColor, texteStyle).apply {
                    leading(this, Row.LeadingOption.Icon(Icons.Time))
                }
            }.build("").apply { moreTimeInfoRow.setConfiguration(this) }

            RowBuilder(DesignR.style.ds_body_medium_1, DesignR.style.ds_body_medium_2).apply {
                label(context.getString(R.string.add_on_item_sheet_row_three), leadingTextColor, texteStyle).apply {
                    leading(this, Row.LeadingOption.Icon(Icons.Dollar))
                }
            }.build("").apply { moreTipInfoRow.setConfiguration(this) }
        }


        // The rootView from the inflated binding is returned to the dialog as its content.
        return binding.rootView
    }
}
