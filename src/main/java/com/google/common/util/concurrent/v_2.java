/*
 * Abstract subclass of n_2 whose only member is the constant X, set to 0.
 */
package com.google.common.util.concurrent;

import java.util.logging.Logger;

public abstract class v_2 extends n_2 {
	public static final int X;

	static {
		X = 0;
		Logger.getLogger(v_2.class.getName());
	}
}
