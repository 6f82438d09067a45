/*
 * Builds a standard sheet whose body comes from AddOnItemSheetProvider, with a primary "got it"
 * button and a close action.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.standard.SheetAction
import com.instacart.design.sheet.standard.StandardSheet
import com.instacart.shopper.shopping.list.views.AddOnItemSheetProvider

/**
 * As a function object, each invoke call builds a new sheet. Both action callbacks are empty
 * lambdas, so pressing either runs no code of this factory.
 */
internal object AddOnInfoSheetFactory : () -> StandardSheet {
    override fun invoke(): StandardSheet {
        return StandardSheet(
            contentViewProvider = AddOnItemSheetProvider(),
            primaryAction = SheetAction(
                label = Label(
                    Text.fromResource(com.instacart.shopper.core.utils.android.R.string.got_it),
                ),
                onSelected = {},
            ),
            closeAction = SheetAction(
                label = Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.text_close))
            ) { },
            primaryButtonStyle = Button.Style.PRIMARY,
        )
    }
}
