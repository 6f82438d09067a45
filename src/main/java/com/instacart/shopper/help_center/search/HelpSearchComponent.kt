/*
 * Lets a parent component supply the generated factory for the help-search component.
 */
package com.instacart.shopper.help_center.search

import com.instacart.telvaren.v2.DaggerISAppComponent

interface HelpSearchComponent {
    interface Parent {
        fun helpSearchComponent(): DaggerISAppComponent.HelpSearchComponentFactory
    }
}
