package com.instacart.shopper.ids.shopper.sheet.expanding

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import com.instacart.design.compose.organisms.navigation.TopNavigationBarTitle
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.ids.shopper.R

/**
 * The top of the expanding sheet (layout sheet_top): the configuration's title over its
 * subtitle.
 */
class SheetTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val composeView by lazy { findViewById<ShopperComposeView>(R.id.sheet_top_compose_view) }

    internal var configuration: SheetConfiguration? = null
        set(value) {
            field = value
            render(value)
        }

    internal fun setConfiguration(configuration: SheetConfiguration) {
        this.configuration = configuration
    }

    private fun render(configuration: SheetConfiguration?) {
        composeView.setContent {
            if (configuration != null) {
                Column {
                    TopNavigationBarTitle(configuration.title)
                    configuration.subtitle?.let { BasicText(it.value()) }
                }
            }
        }
    }
}
