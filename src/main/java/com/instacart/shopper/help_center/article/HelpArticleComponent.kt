/*
 * Lets a parent component expose the factory that builds help-article dependency components.
 */
package com.instacart.shopper.help_center.article

import com.instacart.telvaren.v2.DaggerISAppComponent

interface HelpArticleComponent {

    interface Parent {
        fun helpArticleComponent(): DaggerISAppComponent.HelpArticleComponentFactory
    }
}
