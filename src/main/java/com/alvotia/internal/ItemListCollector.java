/*
 * Builds a summary of the installed-package snapshot held by InstalledAppsCache. Unflagged entries
 * are grouped by uid, uids shared by more than one entry are dropped, and the rest are sorted with
 * PackageEntryComparator, cut to a limit from remote config and mapped to PackageEntry records.
 * The summary also carries the total package count, the flagged count and whether the snapshot is
 * cacheable. A missing snapshot yields a result with a null summary, and any throw is dispatched
 * as a failure.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class ItemListCollector implements Collector {
    /**
     * Read once at class load; the config JSON is queried with this key on each collect.
     */
    public static final String LIMIT_KEY = (String) LazyRegistry.PACKAGE_LIMIT_KEY.getValue();
    public final Lazy signalName;
    public final InstalledAppsCache installedAppsCache;
    public final RemoteConfig remoteConfig;
    public final PackageEntryMapper entryMapper;

    public ItemListCollector(RemoteConfig remoteConfig, InstalledAppsCache installedAppsCache) {
        this.remoteConfig = remoteConfig;
        this.installedAppsCache = installedAppsCache;
        this.signalName = LazyKt.lazy(PackageListSignalName.INSTANCE);
        this.entryMapper = new PackageEntryMapper();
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
        Object obj2;
        try {
            PackageSnapshot packageSnapshot = this.installedAppsCache.get(PackageQuery.INSTANCE);
            List packages = packageSnapshot != null ? packageSnapshot.packages : null;
            if (packages == null) {
                obj = new PackageListResult((String) this.signalName.getValue(), null);
            } else {
                // Defaults to 20 when the key is missing or not an int, and is capped at 500; for
                // example a configured 800 becomes 500.
                int limit = Math.min(((JSONObject) this.remoteConfig.config.get()).optInt(LIMIT_KEY, 20), 500);
                ArrayList<ScoredEntry> unflagged = new ArrayList<>();
                for (ScoredEntry scoredEntry : (List<ScoredEntry>) packages) {
                    if (!scoredEntry.flagged) {
                        unflagged.add(scoredEntry);
                    }
                }
                // Group by uid and keep only entries whose uid is not shared
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // LinkedHashMap keeps uids in first-seen order, and the stable sort below keeps
                // that order for entries the comparator ranks equal.
                for (ScoredEntry scoredEntry : unflagged) {
                    Object obj3 = linkedHashMap.get(scoredEntry.uid);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap.put(scoredEntry.uid, obj3);
                    }
                    ((List) obj3).add(scoredEntry);
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    // Example: uid 10010 with one entry and uid 10020 with two entries leave only
                    // the 10010 entry.
                    if (((List) entry.getValue()).size() == 1) {
                        linkedHashMap2.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterable<ScoredEntry> take = CollectionsKt.take(CollectionsKt.sortedWith(CollectionsKt.flatten(linkedHashMap2.values()), new PackageEntryComparator()), limit);
                // take returns a List, so the array is sized to its length; 10 would apply only to
                // a non-collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(take, 10));
                for (ScoredEntry scoredEntry2 : take) {
                    // The mapper is only null-checked; fields are copied straight from the entry
                    // and the seventh argument is always null.
                    this.entryMapper.getClass();
                    arrayList.add(new PackageEntry(scoredEntry2.firstInstallTime, scoredEntry2.lastUpdateTime, scoredEntry2.uid, scoredEntry2.packageName, scoredEntry2.versionName, scoredEntry2.installerPackageName, null, scoredEntry2.appName, scoredEntry2.sourceDir));
                }
                // Both counts come from the full snapshot list, not from the filtered and limited
                // one.
                Integer valueOf = Integer.valueOf(packages.size());
                ArrayList arrayList2 = new ArrayList();
                for (ScoredEntry scoredEntry3 : (List<ScoredEntry>) packages) {
                    if (scoredEntry3.flagged) {
                        arrayList2.add(scoredEntry3);
                    }
                }
                // packageSnapshot is non-null here because a null snapshot took the branch above.
                PackageListSummary summary = new PackageListSummary(arrayList, valueOf, Integer.valueOf(arrayList2.size()), packageSnapshot.isCacheable(PackageQuery.INSTANCE));
                obj = new PackageListResult((String) this.signalName.getValue(), summary);
            }
            obj2 = obj;
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        ResultDispatcher2.dispatch(obj2, continuation2);
        Unit unit = Unit.INSTANCE;
    }
}
