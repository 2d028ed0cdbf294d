/*
 * Runnable that runs one of several actions chosen by kind, using an owner object f and a value d
 * that each branch casts as needed. The actions are: passing settings to r_2, guarding a device-id
 * lookup with a timeout, invalidating a drawable, resuming coroutine work, draining an event loop
 * in batches, and resuming a continuation with an exception. Only the event-loop branch changes d,
 * which lets a re-dispatched instance continue with the next queued task.
 */
package com.google.firebase.crashlytics.internal.common;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class p_2 implements Runnable {
	public final int c;
	public final Object f;
	/**
	 * Not final because kind 5 stores the next queued task here before the runnable is handed back
	 * to the dispatcher.
	 */
	public Object d;

	public p_2(Object owner, Object value, int kind) {
		this.c = kind;
		this.f = owner;
		this.d = value;
	}

	/**
	 * The variant argument is ignored; this constructor differs from the first only in argument
	 * order.
	 */
	public p_2(Object value, Object owner, int kind, int variant) {
		this.c = kind;
		this.d = value;
		this.f = owner;
	}

    @Override
    public final void run() {
        int c = this.c;
        Object f = this.f;
        switch (c) {
            case 0:
                r_2.a((r_2) f, (com.google.firebase.crashlytics.internal.settings.c_2) d);
                return;
            case 1: {
                // Waits up to 2000 ms for the device-id future; on timeout or failure it cancels
                // with interruption and stores a random UUID as the id instead.
                try {
                    ((Future) d).get(2000, TimeUnit.MILLISECONDS);
                } catch (Exception exception) {
                    ((Future) d).cancel(true);
                    String uuid = UUID.randomUUID().toString();
                    com.google.firebase.messaging.t_2 store = (com.google.firebase.messaging.t_2) f;
                    store.E(uuid);
                    SharedPreferences.Editor editor = ((SharedPreferences) store.f).edit();
                    editor.putString("device.id", uuid);
                    editor.apply();
                }
                // Reached on both paths, so waiters on the latch are always released and the
                // store's executor is always shut down.
                com.google.firebase.messaging.t_2 store = (com.google.firebase.messaging.t_2) f;
                ((CountDownLatch) store.g).countDown();
                ((ExecutorService) store.c).shutdownNow();
                return;
            }
            case 2:
                ((ui.DrawableView) f).invalidateDrawable((Drawable) d);
                return;
            case 3:
                ((kotlinx.coroutines.g_2) f).j((kotlinx.coroutines.v_2) d, Unit.INSTANCE);
                return;
            case 4:
                ((kotlinx.coroutines.g_2) d).j((kotlinx.coroutines.android.d_2) f, Unit.INSTANCE);
                return;
            case 5: {
                int i = 0;
                kotlinx.coroutines.internal.j_2 eventLoop;
                kotlinx.coroutines.v_2 dispatcher;
                // run queued tasks; after 16 in a row, hand back to the dispatcher if it wants to dispatch
                while (true) {
                    try {
                        ((Runnable) d).run();
                    } catch (Throwable e) {
                        // A failing task is reported to the error handler and the loop goes on to
                        // the next queued task.
                        coroutinesupport.CoroutineErrors.handle(EmptyCoroutineContext.INSTANCE, e);
                    }
                    eventLoop = (kotlinx.coroutines.internal.j_2) f;
                    AtomicIntegerFieldUpdater updater = kotlinx.coroutines.internal.j_2.x;
                    Runnable runnable = eventLoop.P0();
                    if (runnable == null) {
                        return;
                    }
                    d = runnable;
                    // The first 15 follow-on tasks run unconditionally; once i reaches 16, the
                    // loop asks the dispatcher after each further task, and if N0 agrees, L0
                    // re-dispatches this runnable with d already holding the next task.
                    if (++i < 16) {
                        continue;
                    }
                    dispatcher = eventLoop.f;
                    if (dispatcher.N0(eventLoop)) {
                        break;
                    }
                }
                dispatcher.L0(eventLoop, this);
                return;
            }
            case 6:
                ((kotlinx.coroutines.selects.f_2) d).c((kotlinx.coroutines.selects.a) f, Unit.INSTANCE);
                return;
            default: {
                // The continuation is derived from d and resumed with a failure result built from
                // the exception held in f.
                kotlin.coroutines.Continuation continuation = kotlin.coroutines.intrinsics.a.c((kotlin.coroutines.Continuation) d);
                Exception exception = (Exception) f;
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructor_impl(kotlin.reflect.full.a.Z(exception)));
                return;
            }
        }
    }
}
