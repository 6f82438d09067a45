package com.alvotia.internal;

import android.net.DhcpInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class DhcpInfoFetcher implements Collector {

    public final WifiSource wifiSource;
    public final Dispatcher executor;
    public final Lazy lazyName;

    public DhcpInfoFetcher(WifiSource wifiSource,
                           Dispatcher executor) {
        this.wifiSource = wifiSource;
        this.executor = executor;
        this.lazyName = LazyKt.lazy(DhcpNameProvider.INSTANCE);
    }

    @Override
    public String getName() {
        return (String) lazyName.getValue();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void collect(ReportDispatchTask collectionReport,
                        Continuation2 continuation) {
        executor.execute(() -> fetchDhcpInfo(continuation, this));
    }

    public static final void fetchDhcpInfo(Function1 function1,
                                           DhcpInfoFetcher t) {
        Object successResult;

        try {
            String name = (String) t.lazyName.getValue();
            WifiSource wifiSource = t.wifiSource;
            DhcpSnapshot snapshot = null;
            // A failure here, including a null DhcpInfo, leaves snapshot null but still reports
            // success.
            try {
                DhcpInfo dhcpInfo = wifiSource.wifiManager.getDhcpInfo();
                snapshot = new DhcpSnapshot(
                        Integer.valueOf(dhcpInfo.ipAddress),
                        Integer.valueOf(dhcpInfo.gateway),
                        Integer.valueOf(dhcpInfo.netmask),
                        Integer.valueOf(dhcpInfo.dns1),
                        Integer.valueOf(dhcpInfo.dns2),
                        Integer.valueOf(dhcpInfo.serverAddress));
            } catch (Throwable e) {
                // DHCP info unavailable -- report without it
            }
            successResult = new DhcpResult(name, snapshot);
        } catch (Throwable e) {
            successResult = ResultKt.createFailure(e);
        }

        ResultDispatcher2.dispatch(successResult, function1);
    }
}
