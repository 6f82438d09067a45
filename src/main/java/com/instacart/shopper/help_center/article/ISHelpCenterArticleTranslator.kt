/*
 * Holds the Android Resources passed in at construction and exposes it as res.
 */
package com.instacart.shopper.help_center.article

import android.content.res.Resources

class ISHelpCenterArticleTranslator(
    val res: Resources
)
