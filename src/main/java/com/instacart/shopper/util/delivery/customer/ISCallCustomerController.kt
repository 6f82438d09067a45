/*
 * Starts a call to a delivery's customer or driver. It tries a voice call first; otherwise it asks
 * the order-delivery API to prompt the call while a transparent dialog names who is being called.
 * The constructor injects the dependencies. call then builds the optional dialog, runs the start
 * request, fades the dialog out once the request ends, and shows a try-later message on a false
 * response. The caller owns the returned Disposable.
 */
package com.instacart.shopper.util.delivery.customer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.api.util.ISLogThrowableAction
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.util.PickingUtilParent
import com.instacart.shopper.voip.VoiceCallApiImpl
import com.instacart.shopper.voip.VoiceCallTarget
import com.telvaren.fulfillment_utils.R
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import com.telvaren.coreui.R as CoreUiR

class ISCallCustomerController {

  val context: ComponentActivity
  val deliveryId: Long
  @Inject
  lateinit var voiceCallApi: VoiceCallApiImpl
  @Inject
  lateinit var orderDeliveryApi: OrderDeliveryApi
  @Inject
  lateinit var colorFilterCache: Lazy<ISColorFilterCache>

  /**
   * These hooks are fixed as empty lambdas; they run when the call starts, on each response and
   * when the dialog is dismissed.
   */
  val _onStartCall: () -> Unit = {}
  val _onResponse: (Boolean) -> Unit = {}
  val _onDialogDismiss: () -> Unit = {}

  constructor(
    context: ComponentActivity,
    deliveryId: Long
  ) {
    this.context = context
    this.deliveryId = deliveryId

    // Fills the @Inject fields, so none of them may be read before this line.
    ComponentHolder.requireComponent(PickingUtilParent::class.java)
      .inject(this)
  }

  fun call(type: CallerType): Disposable {
    // Only customer and driver try a voice call; any other type, such as gift recipient, goes
    // straight to the dialog path.
    val webCall = when (type) {
      CallerType.CUSTOMER -> voiceCallApi.startCallMaybe(deliveryId, VoiceCallTarget.CUSTOMER)
      CallerType.DELIVERY_DRIVER -> voiceCallApi.startCallMaybe(deliveryId, VoiceCallTarget.DELIVERY_DRIVER)
      else -> false
    }

    // A dialog exists only when no voice call started, which is why every later dialog step is
    // null-safe.
    val dialog = if (webCall) {
      null
    } else {
      Dialog(context, R.style.Theme_Transparent_NoTitleBar).apply {
        setContentView(R.layout.dialog_phone_callback)
      }
    }

    // Gift recipients get the same calling-customer text as customers.
    val callerText = dialog?.let {
      when (type) {
        CallerType.CUSTOMER, CallerType.GIFT_RECIPIENT ->
          context.getText(R.string.is_reviewChanges_callingCustomer)
        CallerType.DELIVERY_DRIVER ->
          it.context.getText(R.string.is_reviewChanges_callingDriver)
      }
    }
    callerText?.let {
      dialog?.findViewById<TextView>(R.id.tvLabel)?.text = it
      dialog?.findViewById<ImageView>(R.id.is_dialogPhoneCallback_icon)?.let { icon ->
        icon.colorFilter = colorFilterCache.get().whiteColorFilter
        icon.contentDescription = callerText
      }
    }

    // The dialog cannot be cancelled by the user; the fade-out below dismisses it.
    dialog?.setCancelable(false)
    dialog?.setOnDismissListener {
      _onDialogDismiss()
    }
    dialog?.show()

    // A started voice call counts as an immediate true response, with no request to the
    // order-delivery API.
    val startDisposable = if (webCall) {
      Single.just(true)
    } else {
      orderDeliveryApi.promptCallForDelivery(deliveryId, type)
    }.doOnSuccess {
      _onStartCall()
    }.observeOn(AndroidSchedulers.mainThread())
      .doFinally {
        // Fade the dialog out and dismiss it once the animation ends
        dialog?.let {
          // For example, the dialog stays fully visible for 3000 ms after the request ends, then
          // fades out over 500 ms, so it closes about 3.5 s later.
          val animator = ObjectAnimator.ofFloat(it.findViewById<View>(R.id.dialogLayout), "alpha", 1f, 0f)
          animator.duration = 500
          animator.startDelay = 3000
          animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
              // Skips the dismiss while the activity is finishing, so it does not dismiss a dialog
              // whose window is going away.
              if (!context.isFinishing) {
                it.dismiss()
              }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
          })
          animator.start()
        }
      }
    // Errors are logged through ISLogThrowableAction. A false response rewrites the dialog label
    // to the try-later text, which stays visible during the delay before the fade.
    return startDisposable.subscribeBy(onError = ISLogThrowableAction(context), onSuccess = {
      _onResponse(it)
      if (!it) {
        dialog?.let {
          it.findViewById<TextView>(R.id.tvLabel)?.setText(CoreUiR.string.text_error_trylater)
        }
      }
    })
  }
}
