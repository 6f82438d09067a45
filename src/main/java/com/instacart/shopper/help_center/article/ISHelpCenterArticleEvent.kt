/*
 * Lists the inputs to the article screen: loading content, votes, back and support clicks, and
 * expanding a section.
 */
package com.instacart.shopper.help_center.article

sealed class ISHelpCenterArticleEvent {
    class LoadContent : ISHelpCenterArticleEvent()
    class ClickHelpful : ISHelpCenterArticleEvent()
    class ClickNotHelpful : ISHelpCenterArticleEvent()
    class ClickNoneVote : ISHelpCenterArticleEvent()
    class ClickBack : ISHelpCenterArticleEvent()
    class ClickSupport : ISHelpCenterArticleEvent()
    data class ExpandSection(val adapterPosition: Int, val sectionName: String) :
        ISHelpCenterArticleEvent()

    /**
     * Equality is by subtype alone, so ExpandSection(1, "a") equals ExpandSection(2, "b").
     * hashCode uses the class name so that equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.javaClass
    }

    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }
}
