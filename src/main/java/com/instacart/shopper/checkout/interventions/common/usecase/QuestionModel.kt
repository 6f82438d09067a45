package com.instacart.shopper.checkout.interventions.common.usecase

/**
 * One question of an item issue: a radio group or a free-form text question.
 */
sealed class QuestionModel {
    internal data class RadioGroup(val data: QuestionRadioButtonGroupModel) : QuestionModel()

    data class FreeForm(val data: QuestionFreeFormTextWithInfoItemsModel) : QuestionModel()
}
