/*
 * Wraps a FileStore with two strings, b and c, that start null, and shares a static g_2 (kind 0)
 * and h_2 (kind 0).
 */
package com.google.firebase.crashlytics.internal.common;

import persistence.FileStore;

public final class i_2 {
	public static final g_2 d = new g_2(0);
	public static final h_2 e = new h_2(0);
	public String b = null;
	public String c = null;
	public final FileStore a;

	public i_2(FileStore fileStore) {
		this.a = fileStore;
	}
}
