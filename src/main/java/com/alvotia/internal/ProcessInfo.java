/*
 * Helpers that read facts about the current process, each returning null instead of throwing an
 * Exception. readCpuSet formats a path from the pid, reads that file line by line and returns the
 * first line ProcessLineParser maps to a non-null value; getProcessName picks a platform API by
 * SDK level; getImportance asks ActivityManager for this process's memory state.
 */
package com.alvotia.internal;

import android.app.ActivityManager;
import android.app.Application;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.SequencesKt;

public final class ProcessInfo {
    public final String readCpuSet() {
        String format = String.format((String) LazyRegistry.PROCESS_FILE_FORMAT.getValue(), Arrays.copyOf(new Object[]{Integer.valueOf(android.os.Process.myPid())}, 1));
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(format));
            try {
                // constrainOnce allows the line sequence to be walked a single time, and
                // firstOrNull stops at the first match, so later lines are not read.
                String str = (String) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.constrainOnce(TextStreamsKt.lineSequence(bufferedReader)), new ProcessLineParser(this)));
                CloseableKt.closeFinally(bufferedReader, null);
                return str;
            } catch (Throwable th) {
                // The reader is closed with the original failure attached before it is rethrown;
                // the outer catch then maps an Exception to null, while an Error still escapes.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th2;
                }
            }
        } catch (Exception unused) {
            return null;
        }
    }

    public static String getProcessName() {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 33, 0, 2)) {
            try {
                return android.os.Process.myProcessName();
            } catch (Exception unused) {
                return null;
            }
        }
        int i = DeviceInfo.sdkInt;
        // Covers SDK 28 to 32 through Application.getProcessName; a level outside both branches
        // returns null.
        if (28 <= i && i < 33) {
            try {
                return Application.getProcessName();
            } catch (Exception unused2) {
                return null;
            }
        }
        return null;
    }

    public static Integer getImportance() {
        try {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills the passed object in place; only its importance field is read.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            return Integer.valueOf(runningAppProcessInfo.importance);
        } catch (Exception unused) {
            return null;
        }
    }
}
