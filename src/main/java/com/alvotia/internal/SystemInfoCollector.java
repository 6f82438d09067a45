/*
 * Collector that builds a snapshot from key sets driven by remote config and from command output.
 * collect first rebuilds three key sets from SignalKeys2, runs a command through the runtime
 * provider and parses its output. It then keeps the parsed names found in the first two sets and
 * the properties whose keys are in the allowed set, optionally reads two more command outputs, and
 * dispatches the result as a Cmd. The mutable fields carry state from one step of collect to the
 * next, so filterByAllowlist only works after collect has set parsedOutput and allowedKeys.
 */
package com.alvotia.internal;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONObject;

public final class SystemInfoCollector implements Collector {
    public static final String enabledKey = (String) LazyRegistry.enabledKey.getValue();
    public static final String secondaryEnabledKey = (String) LazyRegistry.secondaryEnabledKey.getValue();
    public static final String commandPath = (String) LazyRegistry.commandPath.getValue();
    public static final String[] primaryArgs = {(String) LazyRegistry.primaryArg.getValue()};
    public static final String[] fallbackArgs = {(String) LazyRegistry.firstFallbackArg.getValue(),
            (String) LazyRegistry.secondFallbackArg.getValue()};
    /**
     * These four fields are null until the first collect call and are reassigned on every call.
     */
    public Set firstKeys;
    public Set secondKeys;
    public Set allowedKeys;
    public ParsedOutput parsedOutput;
    public final RemoteConfig keySource;
    public final RuntimeProvider runtimeProvider;
    public final OutputParser parser;
    public final SignalKeys2 settings;
    public final Lazy versionLazy;

    /**
     * Copies only entries whose keys are in allowedKeys, keeping the parse order. Returns null
     * when the parsed output had no properties, and throws NullPointerException if called before
     * collect has assigned parsedOutput.
     */
    public final LinkedHashMap filterByAllowlist() {
        LinkedHashMap properties = this.parsedOutput.properties;
        if (properties != null) {
            LinkedHashMap filtered = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                String key = (String) entry.getKey();
                if (this.allowedKeys.contains(key)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            return filtered;
        }
        return null;
    }

    @Override public final void collect(ReportDispatchTask params, Continuation2 callback) {
        Object result;
        try {
            SignalKeys2 settings = this.settings;
            ArrayList firstDefaults = SignalKeys2.firstKeysDefaults;
            // The config list, or the defaults passed in, becomes a set that drops duplicates;
            // when the matching flag is true the defaults are added as well.
            Set first = CollectionsKt.toMutableSet(settings.remoteConfig.getStringList(SignalKeys2.firstKeysKey, firstDefaults));
            if (((JSONObject) settings.remoteConfig.current.get()).optBoolean(SignalKeys2.includeAllFirstKeysKey, false)) {
                first.addAll(firstDefaults);
            }
            this.firstKeys = first;
            ArrayList secondDefaults = SignalKeys2.secondKeysDefaults;
            Set second = CollectionsKt.toMutableSet(settings.remoteConfig.getStringList(SignalKeys2.secondKeysKey, secondDefaults));
            if (((JSONObject) settings.remoteConfig.current.get()).optBoolean(SignalKeys2.includeAllSecondKeysKey, false)) {
                second.addAll(secondDefaults);
            }
            this.secondKeys = second;
            ArrayList allowedDefaults = SignalKeys2.allowedKeysDefaults;
            Set allowed = CollectionsKt.toMutableSet(settings.remoteConfig.getStringList(SignalKeys2.allowedKeysKey, allowedDefaults));
            // Unlike the first two sets, the allowed set also merges its defaults when the flag is
            // absent, because optBoolean falls back to true here.
            if (((JSONObject) settings.remoteConfig.current.get()).optBoolean(SignalKeys2.includeAllAllowedKeysKey, true)) {
                allowed.addAll(allowedDefaults);
            }
            this.allowedKeys = allowed;
            InputStream inputStream;
            // If the runtime cannot be obtained or the command fails to start, the stream is null,
            // and the parser still receives that null.
            try {
                Runtime runtime = this.runtimeProvider.getRuntime();
                if (runtime != null) {
                    Process process = runtime.exec(commandPath);
                    inputStream = process != null ? process.getInputStream() : null;
                } else {
                    inputStream = null;
                }
            } catch (Throwable e) {
                inputStream = null;
            }
            this.parsedOutput = this.parser.parse(inputStream);
            String name = (String) this.versionLazy.getValue();
            // Union of the two configurable sets: a parsed name that matches either set is kept,
            // in the order the parser produced it.
            Set allKeys = SetsKt.plus(this.firstKeys, (Iterable) this.secondKeys);
            ArrayList names = this.parsedOutput.names;
            ArrayList matchedNames;
            if (names != null) {
                matchedNames = new ArrayList<>();
                int size = names.size();
                for (int i = 0; i < size; i++) {
                    Object element = names.get(i);
                    if (allKeys.contains((String) element)) {
                        matchedNames.add(element);
                    }
                }
            } else {
                matchedNames = null;
            }
            LinkedHashMap linkedHashMap = filterByAllowlist();
            // Each extra command runs only when its config flag is true or missing; a false flag
            // leaves that output null.
            String primaryOutput = ((JSONObject) this.keySource.current.get()).optBoolean(enabledKey, true)
                    ? this.runtimeProvider.readCommandOutput(primaryArgs, null) : null;
            String fallbackOutput = ((JSONObject) this.keySource.current.get()).optBoolean(secondaryEnabledKey, true)
                    ? this.runtimeProvider.readCommandOutput(fallbackArgs, null) : null;
            SnapshotData snapshotData = new SnapshotData(matchedNames, primaryOutput, fallbackOutput, linkedHashMap);
            result = new Cmd(name, snapshotData);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher2.dispatch(result, callback);
    }

    @Override public final String getName() {
        return (String) this.versionLazy.getValue();
    }

    @Override public final boolean isAvailable() {
        return true;
    }

    public SystemInfoCollector(RemoteConfig configProvider, RuntimeProvider runtimeProvider, OutputParser parser, SignalKeys2 cfg) {
        this.keySource = configProvider;
        this.runtimeProvider = runtimeProvider;
        this.parser = parser;
        this.settings = cfg;
        this.versionLazy = LazyKt.lazy(VersionSupplier.INSTANCE);
    }
}
