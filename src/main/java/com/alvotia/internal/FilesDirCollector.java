/*
 * Collector that reads the absolute path of the application's files directory through the held
 * context. It reports that path as a NamedLazyItem, paired with a FilesDirQuery wrapped in a
 * ValueProvider. A failed path lookup degrades to a null path, while any other throwable becomes a
 * Result failure sent to the same dispatcher.
 */
package com.alvotia.internal;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class FilesDirCollector implements Collector {
    public final ContextHolder2 context;
    public final Lazy nameLazy;

    @Override public final boolean isAvailable() {
        return true;
    }

    @Override public final void collect(ReportDispatchTask params, Continuation2 callback) {
        Object result;
        try {
            ContextHolder2 holder = this.context;
            String path;
            // This inner catch isolates the directory lookup, so a failure there still yields a
            // reported item with a null path rather than a failure result.
            try {
                File filesDir = holder.appContext.getFilesDir();
                if (filesDir != null) {
                    File absoluteFile = filesDir.getAbsoluteFile();
                    path = absoluteFile != null ? absoluteFile.getPath() : null;
                } else {
                    path = null;
                }
            } catch (Throwable e) {
                path = null;
            }
            String name = (String) LazyRegistry.filesDirName.getValue();
            FilesDirQuery filesDirQuery = new FilesDirQuery(path);
            result = new NamedLazyItem(name, path, new ValueProvider(filesDirQuery));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, callback);
    }

    @Override public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    public FilesDirCollector(ContextHolder2 provider) {
        this.context = provider;
        this.nameLazy = LazyKt.lazy(FilesDirNameSupplier.INSTANCE);
    }
}
