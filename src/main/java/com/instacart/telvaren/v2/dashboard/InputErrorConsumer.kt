/*
 * Handles stream errors by classId: 0 logs the Throwable through Timber as unhandleable, and any
 * other id shows it on the returns signature activity.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.returns.signature.ReturnsSignatureActivity

import io.reactivex.rxjava3.functions.Consumer

internal class InputErrorConsumer(private val activity: BaseActivity<*>, private val classId: Int) : Consumer<Any> {
    override fun accept(error: Any) {
        when (classId) {
            0 -> TimberLogger.e(error as Throwable, "unhandleable error")
            else -> (activity as ReturnsSignatureActivity).showError(error as Throwable)
        }
    }
}
