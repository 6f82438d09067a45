/*
 * Serves as two handlers that both cast their argument to Throwable. As a consumer it logs the
 * throwable as a failed profiler start. As a function it wraps the throwable in a
 * MoveBackResult.Failure.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.util.InstabugSDKLogger;
import com.instacart.shopper.checkout.interventions.common.usecase.MoveBackResult;

import io.reactivex.rxjava3.functions.Function;
import io.reactivexport.functions.Consumer;

public final class SessionProfiler$$ExternalSyntheticLambda3 implements Consumer, Function {
    @Override
    public void accept(Object obj) {
        InstabugSDKLogger.e("IBG-Core", "Error while starting session profiler", (Throwable) obj);
    }

    @Override
    public Object apply(Object obj) {
        return new MoveBackResult.Failure((Throwable) obj);
    }
}
