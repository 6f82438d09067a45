/*
 * Lists log files that are due for disposal. It builds at most one target, the SDK logs directory
 * in the LOGS category, and lists that directory's files as LogFile entries. It then wraps either
 * every entry or only the over-age ones in DisposableFile objects. LogFile computes age from the
 * recorded creation time when one exists and falls back to the last-modified time.
 */
package com.instabug.library.internal.dataretention.files;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.internal.dataretention.core.DataCategory;
import com.instabug.library.internal.dataretention.core.RetentionSource;
import com.instabug.library.internal.dataretention.files.logs.LogDirectoryTarget;
import com.instabug.library.internal.dataretention.files.logs.LogFile;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.InstabugSDKLogger;

import io.sentry.util.IntegrationUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

public final class LogRetentionSource extends RetentionSource {
    public LogRetentionSource(final IntegrationUtils utils) {
        super(utils);
    }

    @Override
    public final LinkedList getFiles() {
        LinkedList deletableFiles = new LinkedList();
        Object files;

        Context context = Instabug.getApplicationContext();

        // With no application context there is no target, so the loop is skipped and an empty list
        // is returned.
        files = context == null ? null : new LogDirectoryTarget(DiskUtils.getInsatbugLogDirectory("logs/", context).getAbsolutePath(),
                DataCategory.LOGS);
        if (files == null) {
            files = Collections.emptyList();
        } else {
            files = Collections.singleton(files);
        }
        for (Object dir : (Iterable<?>) files) {
            StorageTarget dir1 = (StorageTarget) dir;
            DirectoryLocation directoryLocation = dir1.getLocation();
            DataCategory category = dir1.getCategory();
            final String path = directoryLocation.path;
            LinkedList entries = new LinkedList();
            String path0 = path;

            File fDir = null;
            try {
                fDir = new File(path0);
                File[] filesArr = fDir.listFiles();
                // listFiles returns null when the path is not a readable directory. That case and
                // a missing directory both leave entries empty.
                if (fDir.exists() && filesArr != null) {
                    for (Object obj : filesArr) {
                        final File file = (File) obj;
                        entries.add(new LogFile(file));
                    }
                }
            } catch (Exception e) {
                // Files added before an exception are kept and are still evaluated.
                InstabugSDKLogger.e("IBG-Core", "Error while getting files to delete", e);
            }


            Iterable entries0 = (Iterable) entries;

            LinkedList filesToDeletion = new LinkedList();

            // When the category asks for everything, age is ignored and every listed file is
            // queued.
            if (category.shouldDeleteAll()) {
                for (Object ob : entries) {
                    FileEntry file = (FileEntry) ob;
                    filesToDeletion.add(new DisposableFile(file));
                }
                deletableFiles.addAll(filesToDeletion);
            } else {
                long maxAge = category.getMaxAgeMillis();
                // Keep only files older than the maximum age, without duplicates
                LinkedList linkedList = new LinkedList();
                for (Object ob : entries0) {
                    FileEntry file = (FileEntry) ob;
                    // The comparison is strictly greater. With a maximum age of 86,400,000 ms, a
                    // file 90,000,000 ms old is queued, while one exactly 86,400,000 ms old is
                    // kept.
                    if (file.getAgeMillis() > maxAge) {
                        linkedList.add(file);
                    }
                }
                // The set drops repeated references. The queued order then follows the set's
                // iteration, not the directory listing.
                HashSet filesToDelete = new HashSet(linkedList);

                for (Object ob : filesToDelete) {
                    FileEntry file = (FileEntry) ob;
                    filesToDeletion.add(new DisposableFile(file));
                }
                deletableFiles.addAll(filesToDeletion);
            }
        }
        return deletableFiles;
    }
}
