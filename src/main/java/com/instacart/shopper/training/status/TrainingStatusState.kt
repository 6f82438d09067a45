/*
 * Bundles the training status type, loading flag, optional error, header title, description and
 * button, and the ordered section list.
 */
package com.instacart.shopper.training.status

import com.instacart.shopper.training.TrainingStatusButton

data class TrainingStatusState(
    val trainingStatusType: TrainingStatusType,
    val isLoading: Boolean,
    val error: Throwable?,
    val title: String?,
    val description: String?,
    val button: TrainingStatusButton?,
    val content: List<TrainingStatusSection>
)
