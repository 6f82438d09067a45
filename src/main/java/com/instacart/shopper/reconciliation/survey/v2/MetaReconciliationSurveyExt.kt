/*
 * Flattens an issue's item sections into one comma-separated string of item ids, keeping section
 * order and then item order within each section.
 */
package com.instacart.shopper.reconciliation.survey.v2

import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2

val OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.itemIds: String
    get() {
        val allItems =
            arrayListOf<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item>()
        itemSections.forEach { section ->
            allItems.addAll(section.items)
        }
        // For example, sections holding ids 1, 2 and 3 give "1,2,3".
        return allItems.joinToString(",") { item -> item.id.toString() }
    }
