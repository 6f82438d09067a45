/*
 * A sealed set of singleton effect objects, so a when over them needs no else branch.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

sealed class RxTrainingEffect {
    object NavigateToAgreementSigning : RxTrainingEffect()
    object NavigateToHIPAATraining : RxTrainingEffect()
    object NavigateToLearnMoreArticle : RxTrainingEffect()
    object CompleteTrainingEffect : RxTrainingEffect()
}
