package com.instacart.shopper.reconciliation.survey.v2

// Content type for response items: every item shares the same (null) type.
internal class ResponseSectionItemContentType(private val items: List<ResponseSpec>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
