/*
 * Blocks the calling thread until a task finishes or a short timeout passes. It then returns the
 * task's result or throws a specific exception for each other outcome.
 */
package com.google.firebase.crashlytics.internal.common;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.PendingTask;

public abstract class d0_2 {

	/**
	 * The completion listener runs on this dedicated executor instead of the waiting thread, so
	 * the latch can be counted down even while the main thread is blocked in await.
	 */
	public static final ExecutorService a = com.google.crypto.tink.internal.v_2.c("awaitEvenIfOnMainThread task continuation executor");

	public static Object a(PendingTask task) throws InterruptedException, TimeoutException {
		CountDownLatch countDownLatch = new CountDownLatch(1);
		task.addOnCompleteListener(a, new callbacks.DispatchingListener(countDownLatch, 4));
		// Waits 3 seconds on the main looper and 4 seconds elsewhere; the await's own return value
		// is ignored and the task state is checked instead.
		countDownLatch.await(Looper.getMainLooper() == Looper.myLooper() ? 3 : 4, TimeUnit.SECONDS);
		if (task.isSuccessful()) {
			return task.getResult();
		}
		// Outcomes are checked in this order: success returns the result, cancellation throws
		// CancellationException, still running throws TimeoutException, and any other failure
		// wraps its exception in IllegalStateException.
		if (task.isCanceled()) {
			throw new CancellationException("Task is already canceled");
		}
		if (!task.isComplete()) {
			throw new TimeoutException();
		}
		throw new IllegalStateException(task.getException());
	}
}
