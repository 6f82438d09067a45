/*
 * Lists the distinct batch card events as plain enum constants carrying no data of their own.
 */
package com.instacart.shopper.batch.card

enum class BatchCardEvent {
    CardClicked,
    HideClicked,
    DeclineNotAllowedClicked,
    DeclineTimeNotReachedClicked,
    DeclineClicked,
    ResurfacedHiddenBatchOrientationCompleted,
    SwipeTutorialCompleted,
    EndedSwiping,
    StartedSwiping
}
