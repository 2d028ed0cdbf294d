/*
 * Filters file names by a prefix chosen by kind: 0 accepts names starting with "aqs.", 1 names
 * starting with ".ae", 2 names starting with "event" that don't end in "_", and any other kind
 * every name starting with "event".
 */
package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class g_2 implements FilenameFilter {
    public final int a_3;

    public g_2(int kind) {
        a_3 = kind;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (a_3) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2: {
                Charset charset = persistence.ReportStore.CHARSET;
                return name.startsWith("event") && !name.endsWith("_");
            }
            default: {
                Charset charset = persistence.ReportStore.CHARSET;
                return name.startsWith("event");
            }
        }
    }
}
