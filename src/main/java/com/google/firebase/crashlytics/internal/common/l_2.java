/*
 * Callable that passes its timestamp and string to controller.i.b.d. It skips that step when the
 * controller's n is set and its e flag is true, and it always returns null.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;

public final class l_2 implements Callable {
	public final n_2 f;
	public final long c;
	public final String d;

	public l_2(n_2 controller, long timestamp, String value) {
		this.f = controller;
		this.c = timestamp;
		this.d = value;
	}

	@Override // java.util.concurrent.Callable
	public final Object call() {
		n_2 controller = this.f;
		t_2 pending = controller.n;
		boolean z = pending != null && pending.e.get();
		if (!z) {
			controller.i.b.d(this.c, this.d);
		}
		return null;
	}
}
