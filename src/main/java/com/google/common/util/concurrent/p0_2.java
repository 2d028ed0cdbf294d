package com.google.common.util.concurrent;

public final class p0_2 extends h_2 {
	@Override
	public final boolean k(Throwable throwable) {
		return super.k(throwable);
	}

	public final boolean l(Object value) {
		// a null value is stored as the shared null marker
		Object stored = value == null ? l_2.w : value;
		if (!l_2.v.b(this, null, stored)) {
			// Nothing more happens when the value was not accepted; only an accepted value reaches
			// the next step.
			return false;
		}
		l_2.e(this);
		return true;
	}
}
