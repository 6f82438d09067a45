/*
 * Shows the view only for a non-null error and fills title and message from its presentable form;
 * a null error hides the view and clears both texts.
 */
@file:JvmName("ErrorRetryViewKt")

package com.telvaren.coreui.views

import android.view.View
import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.core.errors.toPresentableError

public fun ErrorRetryView.renderError(error: Throwable?) {
    val err: PresentableError? = error?.toPresentableError()
    visibility = if (err != null) View.VISIBLE else View.GONE
    title = err?.title()?.getValue(context.resources)
    message = err?.message()?.getValue(context.resources)
}
