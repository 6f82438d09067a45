/*
 * Lets a parent component supply the factory that creates the help web view component.
 */
package com.instacart.shopper.help_center.webview

import com.instacart.telvaren.v2.DaggerISAppComponent

interface HelpWebViewComponent {
    interface Parent {
        fun helpWebViewComponent(): DaggerISAppComponent.HelpWebViewComponentFactory
    }
}
