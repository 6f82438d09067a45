// Stand-in for the bug-reporting SDK's diagnostics trace lists: the trace names that its custom-trace
// settings govern. Their names come with the SDK, which is not in the tree, so both lists are empty.
package com.instabug.library.diagnostics;

public final class DiagnosticsTraceLists {
    public static final String[] mainTraceNames = new String[0];
    public static final String[] optionalTraceNames = new String[0];

    private DiagnosticsTraceLists() {
    }
}
