/*
 * Feeds an Rx Observable with a view's navigation bar insets. Subscribing installs a window insets
 * listener that emits them on every dispatch, and disposal removes it.
 */
package com.instacart.shopper.edge.to.edge

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class ViewInsetsOnSubscribe(
    private val view: View
) : ObservableOnSubscribe<Insets> {
    override fun subscribe(emitter: ObservableEmitter<Insets>) {
        if (emitter.isDisposed) return

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            emitter.onNext(navigationBarInsets)
            // Returning CONSUMED keeps the insets from reaching the view's children.
            WindowInsetsCompat.CONSUMED
        }
        emitter.setCancellable {
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
    }
}
