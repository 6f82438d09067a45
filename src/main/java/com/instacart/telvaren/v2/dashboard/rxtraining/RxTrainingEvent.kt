/*
 * A sealed set of data-less event objects, so one shared instance serves every occurrence of each
 * event.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

sealed class RxTrainingEvent {
    object ScreenLoadEvent : RxTrainingEvent()
    object HIPAAClickEvent : RxTrainingEvent()
    object AgreementClickEvent : RxTrainingEvent()
    object LearnMoreClickEvent : RxTrainingEvent()
    object CompleteTrainingEvent : RxTrainingEvent()
}
