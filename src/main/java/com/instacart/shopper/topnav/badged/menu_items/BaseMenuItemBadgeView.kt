package com.instacart.shopper.topnav.badged.menu_items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Base class for MenuItemBadgeView and FabMenuItemBadgeView
 */
abstract class BaseMenuItemBadgeView(
    context: Context?,
    attrs: AttributeSet?
) : ConstraintLayout(context!!, attrs)
