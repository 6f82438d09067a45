/*
 * Collects app package details into one named signal result. collect asks the PackageInfoReader
 * for a ScoredEntry and copies its three numbers and five texts into an AppInfoRecord, together
 * with the application class name taken from the Context. That record is wrapped in a SignalResult
 * under the lazily computed signal name. Any exception becomes a Kotlin failure result instead,
 * and either outcome goes to ResultDispatcher2.dispatch with the continuation on the calling
 * thread.
 */
package com.alvotia.internal;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class AppInfoSignal implements Collector {
    public final Context context;
    public final Lazy nameLazy;
    public final PackageInfoReader provider;
    public final AppInfoHelper helper;

    public AppInfoSignal(Context context, PackageInfoReader packageInfoReader) {
        this.context = context;
        // AppInfoNameInit computes the name once, on the first getValue. getName and collect then
        // share that cached string.
        this.nameLazy = LazyKt.lazy(AppInfoNameInit.INSTANCE);
        this.helper = new AppInfoHelper();
        this.provider = packageInfoReader;
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation) {
        Object result;
        try {
            ScoredEntry appInfo = this.provider.getAppInfo();
            SignalResult signalResult;
            // Missing app info still produces a successful result, with a null record rather than
            // a failure, so the consumer still sees the signal name.
            if (appInfo == null) {
                signalResult = new SignalResult((String) this.nameLazy.getValue(), null);
            } else {
                long firstNumber = appInfo.firstNumber;
                long secondNumber = appInfo.secondNumber;
                long thirdNumber = appInfo.thirdNumber;
                String firstText = appInfo.firstText;
                String fifthText = appInfo.fifthText;
                String secondText = appInfo.secondText;
                String thirdText = appInfo.thirdText;
                String fourthText = appInfo.fourthText;
                String className = this.context.getApplicationInfo().className;
                // The AppInfoRecord arguments are positional and follow a different order from the
                // reads above: className sits between thirdText and fourthText. Swapping arguments
                // of the same type would compile but would store values in the wrong fields.
                AppInfoRecord appInfoRecord = new AppInfoRecord(firstNumber, secondNumber, thirdNumber, firstText, secondText, thirdText, className, fourthText, fifthText);
                signalResult = new SignalResult((String) this.nameLazy.getValue(), appInfoRecord);
            }
            result = signalResult;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, continuation);
    }
}
