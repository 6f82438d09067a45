/*
 * Adapts a Kotlin Function0 into a View.OnClickListener: each click calls invoke on the stored
 * function, ignoring both the clicked view and the function's result.
 */
package com.instacart.shopper.earnings.landing.orientations;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PeakPayOrientationsKt$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ Function0 f$0;

    public /* synthetic */ PeakPayOrientationsKt$$ExternalSyntheticLambda0(Function0 function0) {
        this.f$0 = function0;
    }

    public final void onClick(View view) {
        this.f$0.invoke();
    }
}
