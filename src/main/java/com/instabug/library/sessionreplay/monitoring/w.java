/*
 * Interface extending B and A that adds three calls. One takes an optional n aggregator and an
 * optional write request and returns a FutureTask. The other two accept a file-store request or an
 * m record.
 */
package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.internal.filestore.A;
import com.instabug.library.internal.filestore.B;
import com.instabug.library.internal.filestore.i;

import java.util.concurrent.FutureTask;

public interface w extends B, A {
    FutureTask a(@Nullable n aggregator, @Nullable i writeRequest);

    void a(@NonNull com.instabug.library.internal.filestore.n request);

    void a(@NonNull m metadata);
}
