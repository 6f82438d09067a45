/*
 * Declares the parent hook that supplies the factory for the category screen's component.
 */
package com.instacart.shopper.help_center.category

import com.instacart.telvaren.v2.DaggerISAppComponent.HelpCategoryComponentFactory

interface HelpCategoryComponent {
    interface Parent {
        fun helpCategoryComponent(): HelpCategoryComponentFactory
    }
}
