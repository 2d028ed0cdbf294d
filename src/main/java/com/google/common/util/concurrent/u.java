/*
 * Closes a Closeable off-thread by submitting a p_2 kind 0 task to the executor. A null closeable
 * is ignored.
 */
package com.google.common.util.concurrent;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class u {
	public static final Logger a = Logger.getLogger(u.class.getName());

	public static void a(Closeable closeable, Executor executor) {
		if (closeable == null) {
			return;
		}
		try {
			executor.execute(new p_2(closeable, 0));
		} catch (RejectedExecutionException e) {
			// If the executor rejects the task, the warning is logged and the call recurses with
			// DirectExecutor, so the close runs inline.
			Level level = Level.WARNING;
			Logger logger2 = a;
			if (logger2.isLoggable(level)) {
				logger2.log(level, String.format("while submitting close to %s; will close inline", executor), (Throwable) e);
			}
			a(closeable, DirectExecutor.INSTANCE);
		}
	}
}
