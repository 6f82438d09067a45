/*
 * Lists the outcomes produced for the article screen: a section to expand, identified by adapter
 * position and name, a loaded article, or an effect to emit.
 */
package com.instacart.shopper.help_center.article

import com.instacart.shopper.help_center.ISHelpCenterArticle

sealed class Result {
    data class ExpandSectionResult(val adapterPosition: Int, val sectionName: String) : Result()
    data class ScreenLoadResult(val article: ISHelpCenterArticle) : Result()
    data class EffectResult(val effect: ISHelpCenterArticleEffect) : Result()
}
