/*
 * A click callback that sends SelectSubject, carrying the subject's identifier, to eventConsumer
 * once per call.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

internal class SubjectSelectAction(
    private val eventConsumer: (ActionableSubjectListEvent) -> Unit,
    private val subject: SubjectListSubject,
) : () -> Unit {

    override fun invoke() {
        eventConsumer.invoke(ActionableSubjectListEvent.SelectSubject(subject.identifier))
    }

}
