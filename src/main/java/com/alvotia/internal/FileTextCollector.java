/*
 * Reads a text file as UTF-8, from a path taken from LazyRegistry, and reports its contents under
 * this collector's signal name. A failed read is turned into a null value rather than a failed
 * result, so an item is still delivered; only a throw while building the item reaches the outer
 * catch and is dispatched as a failure.
 */
package com.alvotia.internal;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileTextCollector implements Collector {
    public final Lazy signalName = LazyKt.lazy(FileTextSignalName.INSTANCE);

    /**
     * The file access argument is not stored; the file is read directly.
     */
    public FileTextCollector(FileAccess fileAccess) {
    }

    @Override
    public final String getName() {
        return (String) this.signalName.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask reportDispatchTask, Continuation2 continuation2) {
        Object obj;
        Object obj3;
        try {
            try {
                obj3 = FilesKt.readText(new File((String) LazyRegistry.TEXT_FILE_PATH.getValue()), Charsets.UTF_8);
            } catch (Throwable th) {
                obj3 = ResultKt.createFailure(th);
            }
            // Example: a missing file makes readText throw, obj3 becomes a Result.Failure, and str
            // is null.
            String str = (String) ((obj3 instanceof Result.Failure) ? null : obj3);
            String str2 = (String) this.signalName.getValue();
            FileTextValue fileTextValue = new FileTextValue(str);
            obj = new NamedLazyItem(str2, str, new ValueProvider(fileTextValue));
        } catch (Throwable th2) {
            obj = ResultKt.createFailure(th2);
        }
        ResultDispatcher2.dispatch(obj, continuation2);
        Unit unit = Unit.INSTANCE;
    }
}
