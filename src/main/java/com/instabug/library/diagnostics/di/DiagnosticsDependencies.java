/*
 * Holds one eagerly created shared instance exposed as INSTANCE.
 */
package com.instabug.library.diagnostics.di;

public final class DiagnosticsDependencies {

    public static final DiagnosticsDependencies INSTANCE = new DiagnosticsDependencies();
}
