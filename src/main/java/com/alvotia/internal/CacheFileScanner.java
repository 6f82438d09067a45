/*
 * Builds a list of directory paths under the external storage's Android/data folder from a
 * config-supplied list of package names, adds any extra paths from the same config, and reports
 * which of them exist and have a positive last-modified time. The constructor only stores the
 * config and file source, and all work happens in scan. Scan reads the config on every call, so a
 * config change applies to the next scan.
 */
package com.alvotia.internal;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CacheFileScanner {
    /**
     * Fallback list of package names passed to the config lookup; it is built once, when the class
     * loads, from ten lazily resolved registry strings.
     */
    public static final ArrayList defaultDirs;
    public final FileSource env;
    public final RemoteConfig settings;

    static {
        defaultDirs = CollectionsKt.arrayListOf(new String[]{(String) LazyRegistry.dataDirPackage1.getValue(),
                (String) LazyRegistry.dataDirPackage2.getValue(), (String) LazyRegistry.dataDirPackage3.getValue(),
                (String) LazyRegistry.dataDirPackage4.getValue(), (String) LazyRegistry.dataDirPackage5.getValue(),
                (String) LazyRegistry.dataDirPackage6.getValue(), (String) LazyRegistry.dataDirPackage7.getValue(),
                (String) LazyRegistry.dataDirPackage8.getValue(), (String) LazyRegistry.dataDirPackage9.getValue(),
                (String) LazyRegistry.dataDirPackage10.getValue()});
    }

    public CacheFileScanner(RemoteConfig remoteConfig, FileSource fileSource) {
        this.env = fileSource;
        this.settings = remoteConfig;
    }

    // Returns the existing data directories with their last-modified time, or null on failure.
    public final Set scan() {
        // defaultDirs is passed as the fallback value, so its entries are used when the config
        // supplies no list under this key.
        Iterable packages = this.settings.getStringList(((String) LazyRegistry.dataDirPackagesKey.getValue()), CacheFileScanner.defaultDirs);
        // The capacity hint is the iterable's size, or 10 when the size is unknown.
        ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(packages, 10));
        for (Object packageName : packages) {
            // The storage root is read again for each name; for example, a root of
            // /storage/emulated/0 and the name a.b give /storage/emulated/0/Android/data/a.b.
            String dataDir = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/Android/data").toString();
            String path = dataDir + '/' + ((String) packageName);
            paths.add(path);
        }
        Set none = null;
        try {
            Iterable extraPaths = this.settings.getStringList(((String) LazyRegistry.extraDataPathsKey.getValue()), EmptyList.INSTANCE);
            // Turning the merged list into a set drops duplicates, so a path listed both as a
            // package dir and as an extra path is checked only once.
            Set candidates = CollectionsKt.toSet(CollectionsKt.plus(paths, extraPaths));
            ArrayList entries = new ArrayList();
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
                String path = (String) iterator.next();
                DataDirEntry entry = null;
                boolean exists = false;
                try {
                    // If the existence check throws, the path counts as missing and is skipped;
                    // the rest of the scan still runs.
                    exists = new File(path).exists();
                } catch (Throwable ignored) {
                }
                if (exists) {
                    Long lastModified = null;
                    try {
                        long modified = new File(path).lastModified();
                        // File.lastModified returns 0 when the time can't be read, so only
                        // positive times produce an entry.
                        if (modified > 0L) {
                            lastModified = modified;
                        }
                    } catch (Throwable ignored) {
                    }
                    if (lastModified != null && lastModified > 0L) {
                        entry = new DataDirEntry(path, lastModified);
                    }
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            // An empty set means no candidate qualified; null is returned only when a failure
            // happens outside the per-path checks.
            return CollectionsKt.toSet(entries);
        } catch (Throwable unused) {
            return none;
        }
    }
}
