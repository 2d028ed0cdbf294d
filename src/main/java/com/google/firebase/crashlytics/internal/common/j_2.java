/*
 * Pairs the given u worker with a new i_2 built on the FileStore.
 */
package com.google.firebase.crashlytics.internal.common;

import persistence.FileStore;

public final class j_2 {
	public final u a;
	public final i_2 b;

	public j_2(u worker, FileStore fileStore) {
		this.a = worker;
		this.b = new i_2(fileStore);
	}
}
