// Stand-in for the bug-reporting SDK's data-disposal action: deletes the files that a retention source
// lists as due for deletion.
package com.instabug.library.internal.orchestrator;

import com.instabug.library.internal.dataretention.core.RetentionSource;
import com.instabug.library.internal.dataretention.files.DisposableFile;

public final class DataDisposalAction implements Action {
    private final RetentionSource source;

    public DataDisposalAction(RetentionSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        for (Object item : source.getFiles()) {
            if (item instanceof DisposableFile) {
                ((DisposableFile) item).entry.file.delete();
            }
        }
    }
}
