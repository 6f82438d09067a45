/*
 * Appends one log string to a file as a DiskOperation, with the file and the text fixed at
 * construction. execute and executeAsync run the write and return the file's Uri. The write is
 * skipped when the context is null or memory is low. Otherwise the text is encrypted with a static
 * key and appended followed by "\n\r". When encryption returns null, a non-fatal is reported and
 * nothing is written.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.encryption.EncryptionManager;
import com.instabug.library.internal.storage.operation.DiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.memory.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DiskLogWriter implements DiskOperation {

    public final File file;
    public final String log;

    public DiskLogWriter(File file, String log) {
        this.file = file;
        this.log = log;
    }

    /**
     * This writes the message argument, not the log field; execute passes log as the message.
     */
    public final void writeLog(Context context, String message) throws IOException {
        if (context == null) {
            Log.e("IBG-Core", "Couldn't write logs to disk due to null context");
            return;
        }

        if (MemoryUtils.isLowMemory(context)) {
            Log.e("IBG-Core", "Couldn't write logs to disk due to low memory");
            return;
        }

        // The stream is opened in append mode, so earlier entries stay in the file. An IOException
        // from opening it leaves writeLog, and execute catches it.
        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
        try {

            String encryptedLog = EncryptionManager.encryptWithStaticKey(message);

            if (encryptedLog != null) {
                fileOutputStream.write(
                        encryptedLog.getBytes("UTF-8")
                );
                // Each encrypted entry is followed by this separator, which keeps the records
                // apart in the file.
                fileOutputStream.write("\n\r".getBytes("UTF-8"));
            } else {
                NonFatalReporter.reportNonFatal(
                        0,
                        "Couldn't write logs to file due to error in encryption",
                        new Exception("Error writing logs exception")
                );
            }

        } catch (Throwable e) {
            // Failures of any Throwable type during encryption or writing are logged here and not
            // rethrown. Only opening or closing the stream can throw out of writeLog.
            InstabugSDKLogger.e("IBG-Core", "Error while attamp to write log disk operator" + e.getMessage());
            Log.e("IBG-Core", "Couldn't write logs to disk due to " + e.getMessage());

        } finally {
            fileOutputStream.close();
        }
    }

    @Override
    public final Object execute(Object ctx) {
        // A ctx that is not a Context throws ClassCastException here.
        Context context = (Context) ctx;
        try {
            writeLog(context, log);
        } catch (IOException e) {
            Log.e("IBG-Core", "Error while writing logsto disk: ", e);
        }
        // The Uri is returned even when the write was skipped or failed.
        return Uri.fromFile(file);
    }

    @Override
    public final void executeAsync(Object ctx, DiskOperationCallback callback) {
        // The write runs on the calling thread, and onSuccess receives the Uri whatever the
        // outcome of the write.
        callback.onSuccess(execute(ctx));
    }
}
