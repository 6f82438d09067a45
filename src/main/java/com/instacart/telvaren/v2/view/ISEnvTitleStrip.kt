/*
 * Colors a strip and labels it by environment once inflated, after injecting the configuration and
 * demo-mode flag. Demo mode takes priority over the environment. Production hides the label over a
 * neutral background. Any other environment shows its short name in black on an express-brand
 * background.
 */
package com.instacart.telvaren.v2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.design.R.color
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.util.PickingUtilParent
import com.telvaren.coreui.R.string
import com.telvaren.fulfillment_utils.R
import javax.inject.Inject

class ISEnvTitleStrip(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    @Inject
    lateinit var configuration: ShoppingConfiguration
    @Inject
    lateinit var demoModeApi: DemoModeApi

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must come before the lookup below, because the lateinit fields are read right
        // after it.
        ComponentHolder.requireComponent(PickingUtilParent::class.java).inject(this)

        // Nullable lookup: if the text view is absent, no branch runs and the strip keeps its
        // inflated background.
        val textView = findViewById<TextView?>(R.id.env_titlestrip_textview)

        textView?.also { tv ->
            val envName = configuration.envType
            val demoMode = demoModeApi.isDemoMode

            when {
                demoMode -> {
                    setBackgroundResource(color.ds_brand_primary_regular)
                    tv.setTextColor(Color.WHITE)
                    tv.setText(string.title_demo)
                }
                envName == ShoppingConfiguration.EnvType.PROD -> {
                    // The name is set even though the label is hidden next, so only the neutral
                    // background shows in production.
                    tv.text = envName.shortDisplayName

                    setBackgroundResource(color.ds_system_grayscale_00)
                    tv.isVisible = false
                }
                else -> {
                    tv.isVisible = true
                    tv.text = envName.shortDisplayName
                    tv.setTextColor(Color.BLACK)
                    setBackgroundResource(com.instacart.shopper.ids.color.R.color.ds_brand_express_regular)
                }
            }
        }
    }
}
