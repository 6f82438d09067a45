/*
 * A callable object that turns a radio option click into an OnSingleSelectUpdate carrying that
 * option's reasonTypeId.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.checkout.interventions.common.usecase.QuestionRadioButtonItemModel

private class SingleSelectOptionClick(
    private val onOptionSelect: (OnSingleSelectUpdate) -> Unit,
    private val questionId: String,
    private val issueTypeId: String,
    private val option: QuestionRadioButtonItemModel
) : () -> Unit {
    /**
     * The ids and option are fixed when the object is built, so each call sends the same update.
     */
    override fun invoke() {
        onOptionSelect(
            OnSingleSelectUpdate(questionId, issueTypeId, option.reasonTypeId)
        )
    }
}
