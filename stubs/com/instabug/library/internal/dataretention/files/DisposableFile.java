// Stand-in for the bug-reporting SDK's retention entry of a file that is due for deletion, under
// the name the tree's pieces give it.
package com.instabug.library.internal.dataretention.files;

public final class DisposableFile {
    public final FileEntry entry;

    public DisposableFile(FileEntry entry) {
        this.entry = entry;
    }
}
