/*
 * Declares the events the actionable subject list reacts to. Most events carry no data and are
 * plain classes, so two instances are never equal. ButtonClick carries the tapped button's event
 * and optional confirmation sheet, SelectSubject carries a subject identifier, and Navigate
 * carries a home route.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class ActionableSubjectListEvent : MviEvent() {
    class ScreenLoad : ActionableSubjectListEvent()
    class AddItem : ActionableSubjectListEvent()
    class ShowBadge : ActionableSubjectListEvent()
    class RemoveAlert : ActionableSubjectListEvent()

    data class ButtonClick(
        val ctaEvent: SubjectListButtonEvent,
        val confirmationSheetData: SubjectListSheetData?,
    ) : ActionableSubjectListEvent()

    class TransitionNext : ActionableSubjectListEvent()
    data class SelectSubject(val subjectId: String) : ActionableSubjectListEvent()

    class LaunchSupport : ActionableSubjectListEvent()
    data class Navigate(val route: Route.Home) : ActionableSubjectListEvent()
}
