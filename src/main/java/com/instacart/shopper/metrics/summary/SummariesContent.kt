/*
 * Represents either a single wrapped Summary or the case of having no daily summaries.
 */
package com.instacart.shopper.metrics.summary

sealed class SummariesContent {

    class SummaryContent(val summary: Summary) : SummariesContent() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SummaryContent) return false

            if (summary != other.summary) return false

            return true
        }

        override fun hashCode(): Int {
            return summary.hashCode()
        }

        override fun toString(): String {
            return "SummaryContent(summary=$summary)"
        }
    }

    class NoDailySummaries : SummariesContent()

    /**
     * Equality is by runtime class alone, so any two NoDailySummaries instances are equal;
     * SummaryContent overrides this and also compares summary.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
