/*
 * Scans lines from a reader that ProcFileReader opens, looking for a configured set of keys, and
 * reports what matched. collect builds the key set from the registry's stored string list, which
 * falls back to knownKeys. It adds all knownKeys again when the secondaryTag flag is true or
 * absent, then normalizes the set through SetUtils. Each line goes to a LineMatcher that appends
 * hits to one shared list. The list is null when no reader could be opened; it is wrapped in a
 * NamedLazyItem with a ValueProvider over a ResultHolder, and exceptions become failure results.
 */
package com.alvotia.internal;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;

import org.json.JSONObject;

public final class FileListSignal implements Collector {
    public final Lazy nameLazy;
    public final KeyRegistry2 prefs;

    public FileListSignal(KeyRegistry2 keyRegistry2, ProcFileReader procFileReader) {
        this.nameLazy = LazyKt.lazy(FileListNameInit.INSTANCE);
        this.prefs = keyRegistry2;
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
            KeyRegistry2 registry = this.prefs;
            Set keys = CollectionsKt.toMutableSet(registry.settings.getStringList(KeyRegistry2.primaryTag, KeyRegistry2.knownKeys));
            // optBoolean defaults to true, so a config without this flag still merges the known
            // keys into the set.
            if (((JSONObject) registry.settings.settings.get()).optBoolean(KeyRegistry2.secondaryTag, true)) {
                keys.addAll(KeyRegistry2.knownKeys);
            }
            Set normalized = SetUtils.normalize(CollectionsKt.toMutableSet(keys));
            ArrayList matches = null;
            if (normalized == null) {
                normalized = null;
            }
            ArrayList found = new ArrayList();
            if (!normalized.isEmpty()) {
                BufferedReader reader = ProcFileReader.INSTANCE.openPidReader();
                if (reader != null) {
                    TextStreamsKt.forEachLine(reader, new LineMatcher(normalized, found));
                    matches = found;
                }
            } else {
                matches = found;
            }
            result = new NamedLazyItem((String) this.nameLazy.getValue(), matches, new ValueProvider(new ResultHolder(matches)));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(result, continuation);
    }
}
