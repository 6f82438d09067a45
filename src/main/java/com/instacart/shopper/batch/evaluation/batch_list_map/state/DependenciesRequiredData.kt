/*
 * Display-ready strings for the dependencies-required prompt, with an action that may be null.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

data class DependenciesRequiredData(
    val dependenciesRequiredAction: DependenciesRequiredAction?,
    val title: String,
    val description: String,
    val buttonTitle: String,
)
