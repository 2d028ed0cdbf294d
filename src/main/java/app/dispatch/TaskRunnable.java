/*
 * Runs one of many small jobs chosen by switchingField, using the two Object fields as that job's
 * operands and casting them differently for each kind. Kinds 18 to 24 finish task work: they
 * notify listeners, chain continuations and run callables. Other kinds detach text-field watchers,
 * handle a sign-in result, or run a set of measurement jobs such as startup, consent, session id,
 * screen and service-connection work. Any kind not listed explicitly falls through to
 * completeFromFuture. toString also changes its output for kind 29. The object holds no state
 * except its three final fields.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d1_2;
import com.google.android.gms.measurement.internal.e1_2;
import com.google.android.gms.measurement.internal.f1_2;
import com.google.android.gms.measurement.internal.h1_2;
import com.google.android.gms.measurement.internal.h3_2;
import com.google.android.gms.measurement.internal.i2_2;
import com.google.android.gms.measurement.internal.i3_2;
import com.google.android.gms.measurement.internal.k2_2;
import com.google.android.gms.measurement.internal.n1_2;
import com.google.android.gms.measurement.internal.n2_2;
import com.google.android.gms.measurement.internal.n3_2;
import com.google.android.gms.measurement.internal.o0_2;
import com.google.android.gms.measurement.internal.o1_2;
import com.google.android.gms.measurement.internal.o2_2;
import com.google.android.gms.measurement.internal.p0_2;
import com.google.android.gms.measurement.internal.p1_2;
import com.google.android.gms.measurement.internal.r1_2;
import com.google.android.gms.measurement.internal.t3_2;
import com.google.android.gms.measurement.internal.u0_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.w1_2;
import com.google.android.gms.measurement.internal.w3_2;
import com.google.android.gms.measurement.internal.y1_2;
import com.google.android.gms.measurement.internal.y2_2;
import com.google.android.gms.measurement.internal.y3_2;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.tasks.RuntimeExecutionException;

import accounts.AccountAccessor;
import accounts.AccountAccessorProxy;
import accounts.AccountAccessorStub;
import accounts.ResolveAccountResponse;
import api.ClientBuilder;
import apimanager.ClientCallbacks;
import checks.Preconditions;
import connection.ConnectionResult;
import content.ReceiverCompat;
import core.CastUpdate;
import core.LongPreference;
import futures.InternalFuture;
import runners.SwitchingRunnable;
import session.SessionTracker;
import signin.SignInResponse;
import support.AppReceiver;
import support.TaskExecutor;
import tasks.CompletionSource;
import tasks.Continuation;
import tasks.ListenerHolder;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.ResultSource;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;
import text.ValueHolder;
import textfield.ClearTextDelegate;
import textfield.DropdownMenuDelegate;
import textfield.DropdownPopupCallback;
import textfield.EndIconHolder;
import textfield.PasswordToggleDelegate;
import threads.ThreadChecks;
import wrappers.PackageManagerWrappers;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Multiplexed Runnable: every instance does exactly one job, fixed at construction, so the same
 * class can be posted to any executor for unrelated work without separate Runnable types.
 */
public final class TaskRunnable implements Runnable {
    /**
     * First operand of the job. Despite the name, it holds whatever the chosen kind casts it to,
     * such as a Task, an EditText, a Future, a consent object or an engine instance.
     */
    public final Object onFailureListener;
    /**
     * Second operand of the job. Depending on the kind, it is a ListenerHolder, a
     * CompletionSource, a callback, a Callable or the service the job acts on.
     */
    public final Object onSuccessListener;
    /**
     * Job selector read by run and toString. Kinds 0 to 28 each have their own branch in run, and
     * any other value, 29 included, ends in completeFromFuture.
     */
    public final int switchingField;

    /**
     * Shortcut for kind 16: when run, the runnable is queued on owner's pending list instead of
     * being executed here.
     */
    public TaskRunnable(n3_2 owner, Runnable runnable) {
        this.switchingField = 16;
        this.onFailureListener = owner;
        this.onSuccessListener = runnable;
    }

    /**
     * General constructor: first becomes onFailureListener and second becomes onSuccessListener,
     * with no checks on either.
     */
    public TaskRunnable(Object first, Object second, int kind) {
        this.switchingField = kind;
        this.onFailureListener = first;
        this.onSuccessListener = second;
    }

    /**
     * The parameters are declared in reverse order, so the caller's first argument ends up in
     * onSuccessListener and the second in onFailureListener. flags is accepted but never stored.
     */
    public TaskRunnable(Object second, Object first, int kind, int flags) {
        this(first, second, kind);
    }

    /**
     * Kind 20: reads the listener and invokes it while holding the holder's target monitor, so
     * code that clears the listener under the same monitor cannot interleave with the call. If the
     * listener is null, nothing is delivered.
     */
    private final void deliverResult() {
        synchronized (((ListenerHolder) this.onSuccessListener).target) {
            Object listener = ((ListenerHolder) this.onSuccessListener).listener;
            if (listener != null) {
                ((OnCompleteListener) listener).onComplete((Task) this.onFailureListener);
            }
        }
    }

    /**
     * Kind 21: the task in onFailureListener must have failed. A null exception is rejected by
     * Preconditions.checkNotNull before the OnFailureListener is called, still under the holder's
     * monitor.
     */
    private final void deliverException() {
        Object listener;
        synchronized (((ListenerHolder) this.onSuccessListener).target) {
            listener = ((ListenerHolder) this.onSuccessListener).listener;
            if (listener != null) {
                Exception exception = ((Task) this.onFailureListener).getException();
                Preconditions.checkNotNull(exception);
                ((OnFailureListener) listener).onFailure(exception);
            }
        }
    }

    /**
     * Kind 22: hands the task's result to the OnSuccessListener. getResult is called inside the
     * synchronized block, so if it throws, the exception leaves run with the monitor released.
     */
    private final void deliverSuccess() {
        Object listener;
        synchronized (((ListenerHolder) this.onSuccessListener).target) {
            listener = ((ListenerHolder) this.onSuccessListener).listener;
            if (listener != null) {
                ((OnSuccessListener) listener).onSuccess(((Task) this.onFailureListener).getResult());
            }
        }
    }

    /**
     * Kind 23: feeds the finished task's result into a SuccessContinuation, then ties the
     * completion source to the Task that continuation returns. Every failure along the way lands
     * on the same CompletionSource.
     */
    private final void chainContinuation() {
        Object source = this.onSuccessListener;
        Task then;
        try {
            // getResult on a failed task can throw RuntimeExecutionException, which the first
            // catch unwraps.
            then = ((SuccessContinuation) ((CompletionSource) source).continuation).then(((Task) this.onFailureListener).getResult());
        } catch (RuntimeExecutionException e) {
            CompletionSource completion = (CompletionSource) source;
            // Only a cause that is an Exception is unwrapped. For example, a wrapped IOException
            // is stored as the IOException, while a wrapped Error leaves the
            // RuntimeExecutionException itself stored.
            if (e.getCause() instanceof Exception) {
                completion.trySetException((Exception) e.getCause());
                return;
            }
            completion.trySetException(e);
            return;
        } catch (CancellationException e) {
            ((CompletionSource) source).cancel();
            // A CancellationException from the continuation cancels the completion instead of
            // recording it as a failure.
            return;
        } catch (Exception e2) {
            ((CompletionSource) source).trySetException(e2);
            return;
        }
        CompletionSource completion = (CompletionSource) source;
        // A continuation that returns no Task is turned into a NullPointerException failure, so
        // the completion is still settled.
        if (then == null) {
            completion.trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        // The completion is registered as success, failure and cancel listener on Tasks.executor,
        // so whichever way the returned Task ends is copied into the completion.
        TaskExecutor executor = Tasks.executor;
        then.addOnSuccessListener(executor, completion);
        then.addOnFailureListener(executor, completion);
        then.addOnCanceledListener(executor, completion);
    }

    /**
     * Kind 24: calls the Callable and stores its value. Exceptions are stored as they are, and any
     * other Throwable, such as an Error, is wrapped in a RuntimeException because setException
     * takes an Exception.
     */
    private final void runCallable() {
        try {
            ((ResultSource) this.onFailureListener).setResult(((Callable) this.onSuccessListener).call());
        } catch (Exception e) {
            ((ResultSource) this.onFailureListener).setException(e);
        } catch (Throwable throwable) {
            ((ResultSource) this.onFailureListener).setException(new RuntimeException(throwable));
        }
    }

    /**
     * Kind 28: removes the PasswordToggleDelegate's watcher from the EditText. Kinds 25 and 27 do
     * the same for the ClearTextDelegate and DropdownMenuDelegate watchers.
     */
    private void detachTextWatcher() {
        ((EditText) this.onFailureListener).removeTextChangedListener(((PasswordToggleDelegate) ((EndIconHolder) this.onSuccessListener).delegate).textWatcher);
    }

    /**
     * Default kind: reports the outcome of an already-finished Future to the callback's t method
     * when it failed. On success it updates trigger-registration state on the callback's engine.
     */
    private void completeFromFuture() {
        Object pending = this.onFailureListener;
        Future future = (Future) pending;
        // An InternalFuture may expose its failure without a read, which lets the fast path below
        // skip the get.
        boolean failureAccessible = future instanceof InternalFuture;
        Object callback = this.onSuccessListener;

        if (failureAccessible) {
            com.google.common.util.concurrent.l_2 abstractFuture = (com.google.common.util.concurrent.l_2) (InternalFuture) future;
            abstractFuture.getClass();
            Object state;
            Throwable failure;
            // The failure is taken straight from the state only for a g_2 whose state c is a b_2.
            // In every other case failure stays null and control falls through to the read below.
            if (abstractFuture instanceof com.google.common.util.concurrent.g_2
                    && (state = abstractFuture.c) instanceof com.google.common.util.concurrent.b_2) {
                failure = ((com.google.common.util.concurrent.b_2) state).a;
            } else {
                failure = null;
            }
            if (failure != null) {
                ((androidx.work.impl.model.e_2) (com.google.common.util.concurrent.f0_2) callback).t(failure);
                return;
            }
        }
        try {
            Future doneFuture = (Future) pending;
            // Confirms the future has completed before it is read, so the read that follows does
            // not wait for a value.
            com.google.common.base.a0_2.u(doneFuture.isDone(), "Future was expected to be done: %s", doneFuture);
            // The value itself is discarded. An ExecutionException forwards its cause, and a
            // RuntimeException or Error is forwarded as it is, with each failure path returning
            // before the success bookkeeping.
            com.google.common.util.concurrent.n0_2.g(doneFuture);
        } catch (ExecutionException e) {
            ((androidx.work.impl.model.e_2) (com.google.common.util.concurrent.f0_2) callback).t(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            ((androidx.work.impl.model.e_2) (com.google.common.util.concurrent.f0_2) callback).t(e);
            return;
        }

        // On success the callback is an e_2 whose f is the r1_2 engine and whose d is the h3_2
        // trigger being registered.
        androidx.work.impl.model.e_2 registration = (androidx.work.impl.model.e_2) (com.google.common.util.concurrent.f0_2) callback;
        ((r1_2) registration.f).I();
        // Flag E0 picks the path. With it, the trigger is recorded, the engine's y is reset and z
        // is set to 1 before m0 runs. Without it, only y is reset, m0 runs and the call is logged.
        if (((r1_2) registration.f).E().T(null, com.google.android.gms.measurement.internal.t_2.E0)) {
            SparseArray registered = ((r1_2) registration.f).G().U();
            h3_2 trigger = (h3_2) registration.d;
            // Stores trigger.d under key trigger.f and saves the array with M. Case 8 later skips
            // any trigger whose key is present with a stored value at least as large, so a trigger
            // with f 5 and d 90 is skipped once 5 maps to 100.
            registered.put(trigger.f, trigger.d);
            ((r1_2) registration.f).G().M(registered);
            r1_2 engine = (r1_2) registration.f;
            engine.y = false;
            engine.z = 1;
            com.google.android.gms.measurement.internal.g0_2 log = engine.e();
            String uri = ((h3_2) registration.d).c;
            log.Z.b(uri, "Successfully registered trigger URI");
            ((r1_2) registration.f).m0();
            return;
        }
        r1_2 engine = (r1_2) registration.f;
        engine.y = false;
        engine.m0();
        com.google.android.gms.measurement.internal.g0_2 log = ((r1_2) registration.f).e();
        String uri = ((h3_2) registration.d).c;
        log.Z.b(uri, "registerTriggerAsync ran. uri");
    }

    /**
     * Dispatches on switchingField. Each case casts both operands to the types its job expects, so
     * a wrong operand for the kind fails with ClassCastException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchingField) {
            // Kind 0: passes the referenced listener to the notifier when it is non-null. A
            // RuntimeException from the notifier is rethrown to whoever runs this.
            case 0: {
                ListenerReference reference = (ListenerReference) this.onFailureListener;
                ListenerNotifier notifier = (ListenerNotifier) this.onSuccessListener;
                Object listener = reference.listener;
                if (listener == null) {
                    notifier.getClass();
                } else {
                    try {
                        ((com.google.android.gms.internal.location.g_2) notifier).a(listener);
                    } catch (RuntimeException e) {
                        notifier.getClass();
                        throw e;
                    }
                }
                return;
            }
            // Kind 1: handles a sign-in response in two stages. The outer ConnectionResult must
            // succeed, then the resolve-account result must succeed. Any failing stage reports its
            // own result through onSignInFailed.
            case 1: {
                SignInCoordinator coordinator = (SignInCoordinator) this.onSuccessListener;
                SignInResponse response = (SignInResponse) this.onFailureListener;
                ClientBuilder clientBuilder = SignInCoordinator.clientBuilder;
                ConnectionResult result = response.connectionResult;
                if (result.errorCode == 0) {
                    ResolveAccountResponse accountResponse = response.resolveAccountResponse;
                    Preconditions.checkNotNull(accountResponse);
                    result = accountResponse.connectionResult;
                    if (result.errorCode == 0) {
                        ClientCallbacks callbacks = coordinator.callbacks;
                        IBinder binder = accountResponse.accountAccessorBinder;
                        AccountAccessor accessor = null;
                        if (binder != null) {
                            int stubCode = AccountAccessorStub.baseCode;
                            // queryLocalInterface returns the in-process implementation when one
                            // exists. Otherwise a proxy wraps the binder for cross-process calls.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccountAccessorProxy(binder);
                        }
                        callbacks.getClass();
                        Set scopes;
                        // An accessor and non-null scopes are both needed. If either is missing,
                        // the failure is logged and reported as a ConnectionResult built with code
                        // 4.
                        if (accessor != null && (scopes = coordinator.scopes) != null) {
                            callbacks.accountAccessor = accessor;
                            callbacks.scopes = scopes;
                            // The accessor and scopes are kept on callbacks either way, but they
                            // are passed to the client now only when callbacks.connected is set.
                            if (callbacks.connected) {
                                ((com.google.android.gms.common.api.c_2) callbacks.client).b(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callbacks.onSignInFailed(new ConnectionResult(4));
                        }
                    } else {
                        String valueOf = String.valueOf(result);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        coordinator.callbacks.onSignInFailed(result);
                    }
                } else {
                    coordinator.callbacks.onSignInFailed(result);
                }
                // Every branch of this case reaches this line, so the sign-in client is
                // disconnected on success and on failure alike.
                coordinator.signInClient.disconnect();
                return;
            }
            case 2:
                ((PendingCallback) this.onSuccessListener).getClass();
                return;
            // Kind 3: forwards the CastUpdate operand to p0 on the p_2 operand.
            case 3:
                ((com.google.android.gms.internal.cast.p_2) this.onFailureListener).p0((CastUpdate) this.onSuccessListener);
                return;
            case 4: {
                List routes = ((com.google.android.gms.internal.cast.u) this.onFailureListener).e;
                if (routes != null) {
                    routes.isEmpty();
                }
                android.support.v4.media.e_2.C(this.onSuccessListener);
                throw null;
            }
            // Kind 5: on the main thread, this same runnable is handed to g().R instead of doing
            // the work here. Off the main thread, l_2's counter c is cleared and its c() is called
            // only if the counter was non-zero.
            case 5: {
                ((n1_2) this.onFailureListener).c();
                if (ThreadChecks.isMainThread()) {
                    ((n1_2) this.onFailureListener).g().R(this);
                } else {
                    // The old value is read before it is cleared, so c=1500 leads to the call
                    // while c=0 does nothing. Clearing first would lose that decision.
                    boolean scheduled = ((com.google.android.gms.measurement.internal.l_2) this.onSuccessListener).c != 0L;
                    ((com.google.android.gms.measurement.internal.l_2) this.onSuccessListener).c = 0L;
                    if (scheduled) {
                        ((com.google.android.gms.measurement.internal.l_2) this.onSuccessListener).c();
                    }
                }
                return;
            }
            // Kind 6: one-time startup of the e1_2 instance. It builds and stores four components,
            // initializes three more behind once-only guards, then applies consent defaults,
            // checks upload prerequisites and starts trigger work.
            case 6: {
                e1_2 measurement = (e1_2) this.onSuccessListener;
                p1_2 config = (p1_2) this.onFailureListener;
                z0_2 scheduler = measurement.z;
                e1_2.i(scheduler);
                scheduler.I();
                com.google.android.gms.measurement.internal.n_2 metrics = new com.google.android.gms.measurement.internal.n_2(measurement);
                metrics.K();
                measurement.j0 = metrics;
                long configTime = config.f;
                com.google.android.gms.measurement.internal.d0_2 appIdentity = new com.google.android.gms.measurement.internal.d0_2(measurement,
                        configTime);
                appIdentity.Q();
                measurement.k0 = appIdentity;
                com.google.android.gms.measurement.internal.c0_2 clientState = new com.google.android.gms.measurement.internal.c0_2(measurement);
                clientState.Q();
                measurement.h0 = clientState;
                n2_2 service = new n2_2(measurement);
                service.Q();
                measurement.i0 = service;
                t3_2 utilities = measurement.Y;
                // Each guarded init throws if its d flag is already set, then increments u0 and
                // sets d. A second run of this job therefore fails at the first guard instead of
                // initializing anything twice.
                if (utilities.d) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utilities.y0();
                ((e1_2) utilities.c).u0.incrementAndGet();
                utilities.d = true;
                p0_2 prefsToInit = measurement.x;
                if (prefsToInit.d) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefsToInit.Q();
                ((e1_2) prefsToInit.c).u0.incrementAndGet();
                prefsToInit.d = true;
                com.google.android.gms.measurement.internal.d0_2 registeredIdentity = measurement.k0;
                if (registeredIdentity.d) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredIdentity.V();
                ((e1_2) registeredIdentity.c).u0.incrementAndGet();
                registeredIdentity.d = true;
                com.google.android.gms.measurement.internal.g0_2 log = measurement.y;
                e1_2.i(log);
                // The version number is only written to the info log here.
                Long version = 97001L;
                com.google.android.gms.measurement.internal.i0_2 infoLog = log.Y;
                infoLog.b(version, "App measurement initialized, version");
                e1_2.i(log);
                infoLog.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appIdentity.S();
                // The debug-mode hint is logged only when measurement.d is empty. H0 decides
                // whether fast debug logging is already active for this app id, which selects the
                // message.
                if (TextUtils.isEmpty(measurement.d)) {
                    String message;
                    if (utilities.H0(appId, measurement.w.f)) {
                        e1_2.i(log);
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        e1_2.i(log);
                        message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appId;
                    }
                    infoLog.c(message);
                }
                e1_2.i(log);
                log.Z.c("Debug-level message logging enabled");
                // s0 is the expected component count and u0 the number that actually initialized.
                // A mismatch is only logged, and l0 is set to true either way.
                int expectedComponents = measurement.s0;
                AtomicInteger initializedComponents = measurement.u0;
                if (expectedComponents != initializedComponents.get()) {
                    e1_2.i(log);
                    Integer expected = measurement.s0;
                    Integer initialized = initializedComponents.get();
                    log.v.d("Not all components initialized", expected, initialized);
                }
                measurement.l0 = true;
                com.google.android.gms.internal.measurement.z0_2 initParams = config.g;
                z0_2 initScheduler = measurement.z;
                e1_2.i(initScheduler);
                initScheduler.I();
                p9_2.a();
                com.google.android.gms.measurement.internal.z_2 triggersFlag = com.google.android.gms.measurement.internal.t_2.z0;
                com.google.android.gms.measurement.internal.e_2 settings = measurement.w;
                boolean triggersEnabled = settings.T(null, triggersFlag);
                t3_2 appUtils = measurement.Y;
                // The broadcast receiver is registered only when flag z0 is on and Y0 holds, the
                // same condition that starts the trigger thread near the end of this case.
                if (triggersEnabled) {
                    e1_2.f(appUtils);
                    if (appUtils.Y0()) {
                        appUtils.I();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        e1_2 owner = (e1_2) appUtils.c;
                        AppReceiver receiver = new AppReceiver(owner, 8, 0);
                        ReceiverCompat.registerReceiver(appUtils.a(), receiver, intentFilter, 2);
                        appUtils.e().Z.c("Registered app receiver");
                    }
                }
                // Chooses the initial consent in order of priority. Defaults from settings come
                // first when prefs.O(-10) permits. Next, a reset is used when an app id exists and
                // the stored source is one of the listed values. Last, bundle defaults from
                // initParams apply at source 30 when there is no app id.
                p0_2 prefs = measurement.x;
                e1_2.f(prefs);
                o1_2 storedConsent = prefs.W();
                n7_2.a();
                com.google.android.gms.measurement.internal.z_2 consentFlag = com.google.android.gms.measurement.internal.t_2.P0;
                boolean useConsentDefaults = settings.T(null, consentFlag);
                long firstOpen = measurement.v0;
                r1_2 engine = measurement.d0;
                int storedSource = storedConsent.b;
                o1_2 defaultConsent;
                o1_2 resetConsent;
                // Both halves run the same decision. This one reads the defaults as zzim
                // tri-states through P, while the other reads nullable Booleans through R, where
                // null means unset.
                if (useConsentDefaults) {
                    zzim adStorage = settings.P("google_analytics_default_allow_ad_storage", false);
                    zzim analyticsStorage = settings.P("google_analytics_default_allow_analytics_storage", false);
                    zzim uninitialized = zzim.UNINITIALIZED;
                    // At least one of the two storage defaults must be set, otherwise this branch
                    // is skipped. For example, with both UNINITIALIZED, an app id present and
                    // stored source 0, control reaches the reset in the final else.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && prefs.O(-10)) {
                        EnumMap consentMap = new EnumMap<>(zzin.zza.class);
                        consentMap.put(zzin.zza.AD_STORAGE, adStorage);
                        consentMap.put(zzin.zza.ANALYTICS_STORAGE, analyticsStorage);
                        defaultConsent = new o1_2(consentMap, -10);
                    } else if (TextUtils.isEmpty(measurement.o().T())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle extras;
                        // Bundle defaults are used only when there is no app id, initParams and
                        // its extras exist, prefs.O(30) allows it and the parsed consent passes
                        // t(). Any other combination leaves defaultConsent null.
                        if (!TextUtils.isEmpty(measurement.o().T()) || initParams == null || (extras = initParams.w) == null || !prefs.O(30)
                                || !(defaultConsent = o1_2.e(30, extras)).t()) {
                            defaultConsent = null;
                        }
                    } else {
                        e1_2.d(engine);
                        // The reset is applied immediately with W, so defaultConsent is left null
                        // and the stored consent is what V receives below.
                        resetConsent = new o1_2(null, null, -10);
                        engine.W(resetConsent, firstOpen, false);
                        defaultConsent = null;
                    }
                } else {
                    Boolean adStorageDefault = settings.R("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageDefault = settings.R("google_analytics_default_allow_analytics_storage");
                    if ((adStorageDefault != null || analyticsStorageDefault != null) && prefs.O(-10)) {
                        defaultConsent = new o1_2(adStorageDefault, analyticsStorageDefault, -10);
                    } else if (TextUtils.isEmpty(measurement.o().T())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle extras;
                        if (!TextUtils.isEmpty(measurement.o().T()) || initParams == null || (extras = initParams.w) == null || !prefs.O(30)
                                || !(defaultConsent = o1_2.e(30, extras)).t()) {
                            defaultConsent = null;
                        }
                    } else {
                        e1_2.d(engine);
                        resetConsent = new o1_2(null, null, -10);
                        engine.W(resetConsent, firstOpen, false);
                        defaultConsent = null;
                    }
                }
                // A chosen default is written with W, which persists it only when flag S0 is set.
                // Without one, the stored consent is kept, and V then receives whichever consent
                // won.
                if (defaultConsent != null) {
                    e1_2.d(engine);
                    engine.W(defaultConsent, firstOpen, settings.T(null, com.google.android.gms.measurement.internal.t_2.S0));
                } else {
                    defaultConsent = storedConsent;
                }
                e1_2.d(engine);
                engine.V(defaultConsent);
                // Applies DMA consent next, using the stored DMA source in o1_2.i precedence
                // checks, the same check case 12 uses to ignore lower-precedence sources.
                int dmaSource = prefs.V().a;
                n7_2.a();
                boolean useDmaDefaults = settings.T(null, consentFlag);
                com.google.android.gms.measurement.internal.g0_2 logger = measurement.y;
                // Labeled block: once a settings default for ad user data has been applied, break
                // skips both the reset and the bundle fallbacks below.
                dmaDefaults: {
                    com.google.android.gms.measurement.internal.m_2 dmaConsent;
                    boolean persist;
                    if (useDmaDefaults) {
                        // In this branch the ad-personalization default is only logged, never
                        // applied.
                        zzim adPersonalization = settings.P("google_analytics_default_allow_ad_personalization_signals", true);
                        zzim unset = zzim.UNINITIALIZED;
                        if (adPersonalization != unset) {
                            e1_2.i(logger);
                            logger.b0.b(adPersonalization, "Default ad personalization consent from Manifest");
                        }
                        zzim adUserData = settings.P("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != unset && o1_2.i(-10, dmaSource)) {
                            e1_2.d(engine);
                            EnumMap consentMap = new EnumMap<>(zzin.zza.class);
                            consentMap.put(zzin.zza.AD_USER_DATA, adUserData);
                            engine.U(new com.google.android.gms.measurement.internal.m_2(consentMap, -10, null, null),
                                    settings.T(null, com.google.android.gms.measurement.internal.t_2.S0));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserDataDefault = settings.R("google_analytics_default_allow_ad_user_data");
                        if (adUserDataDefault != null && o1_2.i(-10, dmaSource)) {
                            e1_2.d(engine);
                            dmaConsent = new com.google.android.gms.measurement.internal.m_2(adUserDataDefault, -10, null, null);
                            persist = settings.T(null, com.google.android.gms.measurement.internal.t_2.S0);
                            engine.U(dmaConsent, persist);
                            break dmaDefaults;
                        }
                    }
                    // With an app id and a stored DMA source of 0 or 30, DMA consent is reset to
                    // all-null. Otherwise, with no app id, bundle values are tried.
                    if (TextUtils.isEmpty(measurement.o().T()) || dmaSource != 0 && dmaSource != 30) {
                        if (TextUtils.isEmpty(measurement.o().T()) && initParams != null) {
                            Bundle extras = initParams.w;
                            if (extras != null && o1_2.i(30, dmaSource)) {
                                com.google.android.gms.measurement.internal.m_2 bundleConsent = com.google.android.gms.measurement.internal.m_2.a(30,
                                        extras);
                                if (bundleConsent.e()) {
                                    e1_2.d(engine);
                                    engine.U(bundleConsent, settings.T(null, com.google.android.gms.measurement.internal.t_2.S0));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(measurement.o().T()) && initParams != null) {
                            Bundle extras = initParams.w;
                            // allow_personalized_ads is copied from the bundle as a user property
                            // only when prefs.b0 holds no value yet, so an earlier setting is
                            // never overwritten.
                            if (extras != null && prefs.b0.m() == null) {
                                Boolean personalizedAds = com.google.android.gms.measurement.internal.m_2.c(extras);
                                if (personalizedAds != null) {
                                    e1_2.d(engine);
                                    String value = personalizedAds.toString();
                                    engine.f0(initParams.p, value, "allow_personalized_ads", false);
                                }
                            }
                        }
                    } else {
                        e1_2.d(engine);
                        dmaConsent = new com.google.android.gms.measurement.internal.m_2((Boolean) null, -10,
                                (Boolean) null, (String) null);
                        persist = settings.T(null, com.google.android.gms.measurement.internal.t_2.S0);
                        engine.U(dmaConsent, persist);
                    }
                }
                Boolean tcfEnabled = settings.R("google_analytics_tcf_data_enabled");
                // A missing TCF setting counts as enabled, and only an explicit false skips this
                // block.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    e1_2.i(logger);
                    logger.Z.c("TCF client enabled.");
                    e1_2.d(engine);
                    engine.I();
                    engine.e().Z.c("Register tcfPrefChangeListener.");
                    // The listener objects are created only once, so a repeated registration
                    // passes the same g0 instance instead of a new one.
                    if (engine.g0 == null) {
                        e1_2 owner = (e1_2) engine.c;
                        engine.h0 = new y1_2(engine, owner, 1);
                        engine.g0 = new w1_2(engine);
                    }
                    engine.G().S().registerOnSharedPreferenceChangeListener(engine.g0);
                    e1_2.d(engine);
                    engine.l0();
                }
                LongPreference firstOpenPref = prefs.w;
                // The first-open time is written only while the stored value is still 0, so later
                // starts keep the original time.
                if (firstOpenPref.get() == 0L) {
                    e1_2.i(logger);
                    Long firstOpenTime = firstOpen;
                    logger.b0.b(firstOpenTime, "Persisting first open");
                    firstOpenPref.set(firstOpen);
                }
                e1_2.d(engine);
                f1_2 tcfState = engine.d0;
                // When both c() and d() hold, the l0 entry in x's preferences is cleared.
                if (tcfState.c() && tcfState.d()) {
                    p0_2 tcfPrefs = tcfState.a.x;
                    e1_2.f(tcfPrefs);
                    tcfPrefs.l0.n(null);
                }
                // Labeled block for upload prerequisites. When k() is false, it only logs what is
                // missing, and only if j() holds. When k() is true, it reconciles stored app ids
                // and starts service work, with break skipping the rest when no id is available.
                uploadChecks: {
                    if (!measurement.k()) {
                        if (measurement.j()) {
                            e1_2.f(appUtils);
                            if (!appUtils.I0("android.permission.INTERNET")) {
                                e1_2.i(logger);
                                logger.v.c("App is missing INTERNET permission");
                            }
                            if (!appUtils.I0("android.permission.ACCESS_NETWORK_STATE")) {
                                e1_2.i(logger);
                                logger.v.c("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = measurement.c;
                            // Instant apps and a true settings.Y() skip the receiver and service
                            // checks. The final "Uploading is not possible" message is logged in
                            // every case that reaches here.
                            if (!PackageManagerWrappers.of(context).isInstantApp() && !settings.Y()) {
                                if (!t3_2.o0(context)) {
                                    e1_2.i(logger);
                                    logger.v.c("AppMeasurementReceiver not registered/enabled");
                                }
                                boolean serviceEnabled;
                                // A missing service, a null PackageManager and a disabled service
                                // all count as not enabled.
                                try {
                                    PackageManager packageManager = context.getPackageManager();
                                    if (packageManager != null) {
                                        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                        if (serviceInfo != null && serviceInfo.enabled) {
                                            serviceEnabled = true;
                                        } else {
                                            serviceEnabled = false;
                                        }
                                    } else {
                                        serviceEnabled = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    serviceEnabled = false;
                                }
                                if (!serviceEnabled) {
                                    e1_2.i(logger);
                                    logger.v.c("AppMeasurementService not registered/enabled");
                                }
                            }
                            e1_2.i(logger);
                            logger.v.c("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(measurement.o().T());
                        coil.disk.c_2 appInstanceId = prefs.x;
                        // Labeled block: when both the GMP app id and identity.Z are empty, break
                        // skips comparing and storing the ids.
                        appIdCheck: {
                            if (noGmpAppId) {
                                com.google.android.gms.measurement.internal.d0_2 identity = measurement.o();
                                identity.P();
                                if (TextUtils.isEmpty(identity.Z)) {
                                    break appIdCheck;
                                }
                            }
                            measurement.r();
                            String gmpAppId = measurement.o().T();
                            prefs.I();
                            String storedGmpAppId = prefs.T().getString("gmp_app_id", null);
                            com.google.android.gms.measurement.internal.d0_2 identity = measurement.o();
                            identity.P();
                            String admobAppId = identity.Z;
                            prefs.I();
                            // t0 compares the current ids with the stored ones. On a change, every
                            // stored preference is cleared except the collection flag, h0 and i0
                            // are reset, first open is written again and the app instance id is
                            // dropped.
                            if (t3_2.t0(gmpAppId, storedGmpAppId, admobAppId, prefs.T().getString("admob_app_id", null))) {
                                e1_2.i(logger);
                                logger.Y.c("Rechecking which service to use due to a GMP App Id change");
                                prefs.I();
                                // The collection flag is read before clear() so it can be written
                                // back afterwards.
                                Boolean collectionEnabled = prefs.X();
                                SharedPreferences.Editor editor = prefs.T().edit();
                                editor.clear();
                                editor.apply();
                                if (collectionEnabled != null) {
                                    prefs.N(collectionEnabled);
                                }
                                e1_2.d(measurement.h0);
                                measurement.h0.U();
                                measurement.i0.Y();
                                measurement.i0.X();
                                firstOpenPref.set(firstOpen);
                                appInstanceId.n(null);
                            }
                            // The current ids are stored so the next startup has something to
                            // compare against.
                            String currentGmpAppId = measurement.o().T();
                            prefs.I();
                            SharedPreferences.Editor editor = prefs.T().edit();
                            editor.putString("gmp_app_id", currentGmpAppId);
                            editor.apply();
                            com.google.android.gms.measurement.internal.d0_2 currentIdentity = measurement.o();
                            currentIdentity.P();
                            String currentAdmobAppId = currentIdentity.Z;
                            prefs.I();
                            SharedPreferences.Editor admobEditor = prefs.T().edit();
                            admobEditor.putString("admob_app_id", currentAdmobAppId);
                            admobEditor.apply();
                        }
                        // Without analytics-storage consent, the app instance id is cleared before
                        // being handed to p0, so p0 receives whatever m() then returns.
                        if (!prefs.W().j(zzin.zza.ANALYTICS_STORAGE)) {
                            appInstanceId.n(null);
                        }
                        e1_2.d(engine);
                        engine.p0(appInstanceId.m());
                        e1_2.f(appUtils);
                        boolean remoteConfigPresent = false;
                        // Checks whether the remote-config class can be loaded. If it cannot, any
                        // stored rollouts value is logged and cleared.
                        try {
                            appUtils.a().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            remoteConfigPresent = true;
                        } catch (ClassNotFoundException ignored) {}
                        if (!remoteConfigPresent) {
                            coil.disk.c_2 rollouts = prefs.k0;
                            if (!TextUtils.isEmpty(rollouts.m())) {
                                e1_2.i(logger);
                                logger.y.c("Remote config removed with active feature rollouts");
                                rollouts.n(null);
                            }
                        }
                        // Same no-id test as appIdCheck: with neither id present, none of the
                        // session or service steps below run.
                        if (TextUtils.isEmpty(measurement.o().T())) {
                            com.google.android.gms.measurement.internal.d0_2 identity = measurement.o();
                            identity.P();
                            if (TextUtils.isEmpty(identity.Z)) {
                                break uploadChecks;
                            }
                        }
                        boolean enabled = measurement.j();
                        SharedPreferences storedPrefs = prefs.f;
                        // The deferred-collection preference is written only if it was never
                        // stored and settings.X() is false, and it is set to the inverse of j().
                        if ((storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) && !settings.X()) {
                            prefs.R(!enabled);
                        }
                        if (enabled) {
                            e1_2.d(engine);
                            engine.i0();
                        }
                        z2_2 sessionState = measurement.X;
                        e1_2.d(sessionState);
                        sessionState.p.c();
                        measurement.q().V(new AtomicReference<>());
                        n2_2 remoteService = measurement.q();
                        Bundle bundle = prefs.n0.F();
                        remoteService.I();
                        remoteService.P();
                        w3_2 app = remoteService.f0(false);
                        // Posts a kind-17 SwitchingRunnable carrying the app data from f0(false)
                        // and the stored bundle to the remote service.
                        remoteService.U(new SwitchingRunnable(remoteService, 17, app, bundle));
                    }
                }
                p9_2.a();
                if (settings.T(null, com.google.android.gms.measurement.internal.t_2.z0)) {
                    e1_2.f(appUtils);
                    if (appUtils.Y0()) {
                        e1_2.d(engine);
                        d1_2 triggerTask = new d1_2(engine, 0);
                        new Thread(triggerTask).start();
                    }
                }
                // Reached after every path, including both early breaks, as the last step of this
                // startup job.
                prefs.d0.a(true);
                return;
            }
            // Kind 7: routes the d_2 to p when f.a() is null and to G otherwise. Either way, c
            // must be non-null and J must find the app, or nothing happens.
            case 7: {
                h1_2 binder = (h1_2) this.onSuccessListener;
                binder.e.Y();
                com.google.android.gms.measurement.internal.d_2 conditional = (com.google.android.gms.measurement.internal.d_2) this.onFailureListener;
                if (conditional.f.a() == null) {
                    n3_2 service = binder.e;
                    service.getClass();
                    String appId = conditional.c;
                    Preconditions.checkNotNull(appId);
                    w3_2 app = service.J(appId);
                    if (app != null) {
                        service.p(conditional, app);
                    }
                } else {
                    n3_2 service = binder.e;
                    service.getClass();
                    String appId = conditional.c;
                    Preconditions.checkNotNull(appId);
                    w3_2 app = service.J(appId);
                    if (app != null) {
                        service.G(conditional, app);
                    }
                }
                return;
            }
            case 8: {
                r1_2 engine = (r1_2) this.onFailureListener;
                List triggers = (List) this.onSuccessListener;
                engine.I();
                // Only API level 30 and above queues triggers. Below that the list is ignored.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray registered = engine.G().U();
                    for (h3_2 trigger : (List<h3_2>) triggers) {
                        // Skips a trigger already registered at the same or a newer d. For
                        // example, with key 5 stored as 100, d=90 is skipped and d=120 is added.
                        if (registered.contains(trigger.f) && (Long) registered.get(trigger.f) >= trigger.d) {
                            continue;
                        }
                        engine.h0().add(trigger);
                    }
                    engine.m0();
                }
                return;
            }
            // Kind 9: installs or clears the event interceptor on the engine of the operand's e.
            case 9: {
                r1_2 engine = ((AppMeasurementDynamiteService) this.onSuccessListener).e.d0;
                e1_2.d(engine);
                androidx.work.impl.model.l_2 interceptor = (androidx.work.impl.model.l_2) this.onFailureListener;
                engine.I();
                engine.P();
                if (interceptor != null) {
                    androidx.work.impl.model.l_2 current = engine.g;
                    // Replacing one non-null interceptor with a different one fails the state
                    // check. Setting the same one again, or null, always passes, and null clears
                    // the field.
                    if (interceptor != current) {
                        Preconditions.checkState("EventInterceptor already set.", current == null);
                    }
                }
                engine.g = interceptor;
                return;
            }
            // Kind 10: stores the new value on J(). U() runs only when a previous value existed
            // and differs, so null to "a" does not trigger it, "a" to "b" does, and "a" to "a"
            // does not.
            case 10: {
                com.google.android.gms.measurement.internal.x_2 engine = (r1_2) this.onFailureListener;
                String value = (String) this.onSuccessListener;
                com.google.android.gms.measurement.internal.d0_2 identity = engine.J();
                String previous = identity.d0;
                boolean changed = previous != null && !previous.equals(value);
                identity.d0 = value;
                if (changed) {
                    engine.J().U();
                }
                return;
            }
            // Kind 11: sends the current session id to the s0_2 receiver. Without
            // analytics-storage consent the id is null, and it is also null when prefs.P(now)
            // holds or the stored f0 value is 0.
            case 11: {
                r1_2 engine = (r1_2) this.onSuccessListener;
                SessionTracker tracker = engine.O();
                Long sessionId;
                if (!tracker.G().W().s()) {
                    tracker.e().X.c("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    p0_2 prefs = tracker.G();
                    ((okhttp3.internal.cache.c_2) tracker.h()).getClass();
                    if (!prefs.P(System.currentTimeMillis()) && tracker.G().f0.a() != 0L) {
                        sessionId = tracker.G().f0.a();
                    } else {
                        sessionId = null;
                    }
                }
                Object receiver = this.onFailureListener;
                if (sessionId != null) {
                    t3_2 utilities = ((e1_2) engine.c).Y;
                    e1_2.f(utilities);
                    utilities.d0((s0_2) receiver, sessionId);
                } else {
                    // A null id is still delivered as m(null) so the caller gets an answer. A
                    // RemoteException is only logged.
                    try {
                        // keeps the RemoteException handler valid for the call below
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((s0_2) receiver).m(null);
                    } catch (RemoteException e2) {
                        com.google.android.gms.measurement.internal.g0_2 log = ((e1_2) engine.c).y;
                        e1_2.i(log);
                        log.v.b(e2, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Kind 12: saves the proposed DMA consent only if o1_2.i ranks its source at or above
            // the stored one. Otherwise the proposed source is logged and nothing changes.
            case 12: {
                r1_2 engine = (r1_2) this.onSuccessListener;
                p0_2 prefs = engine.G();
                com.google.android.gms.measurement.internal.m_2 consent = (com.google.android.gms.measurement.internal.m_2) this.onFailureListener;
                prefs.I();
                com.google.android.gms.measurement.internal.m_2 stored = prefs.V();
                boolean saved = true;
                if (o1_2.i(consent.a, stored.a)) {
                    SharedPreferences.Editor edit = prefs.T().edit();
                    edit.putString("dma_consent_settings", consent.b);
                    edit.apply();
                } else {
                    saved = false;
                }
                if (saved) {
                    engine.e().b0.b(consent, "Setting DMA consent(FE)");
                    boolean connected = engine.N().b0();
                    n2_2 service = engine.N();
                    // When the service is connected, an o2_2 task is posted to it. Otherwise
                    // W(false) is called on it.
                    if (connected) {
                        service.I();
                        service.P();
                        service.U(new o2_2(service, 0));
                    } else {
                        service.W(false);
                    }
                } else {
                    com.google.android.gms.measurement.internal.g0_2 log = engine.e();
                    Integer source = consent.a;
                    log.Y.b(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Kind 13: passes the Boolean operand to Z along with true.
            case 13:
                ((r1_2) this.onSuccessListener).Z((Boolean) this.onFailureListener, true);
                return;
            // Kind 14: sends the current screen to the remote interface g. With no interface, only
            // a failure is logged.
            case 14: {
                n2_2 service = (n2_2) this.onSuccessListener;
                com.google.android.gms.measurement.internal.a0_2 remote = service.g;
                if (remote == null) {
                    service.e().v.c("Failed to send current screen to service");
                } else {
                    try {
                        // keeps the RemoteException handler valid for the call below
                        if (false) {
                            throw (RemoteException) null;
                        }
                        Object screen = this.onFailureListener;
                        long screenId;
                        String packageName;
                        String screenName;
                        String screenClass;
                        // A null screen is sent as id 0 with null name and class, but the package
                        // name is sent in both cases.
                        if ((k2_2) screen == null) {
                            packageName = service.a().getPackageName();
                            screenId = 0L;
                            screenName = null;
                            screenClass = null;
                        } else {
                            screenId = ((k2_2) screen).c;
                            screenName = ((k2_2) screen).a;
                            screenClass = ((k2_2) screen).b;
                            packageName = service.a().getPackageName();
                        }
                        remote.E(screenName, screenId, screenClass, packageName);
                        // e0 runs only after E returned without throwing.
                        service.e0();
                    } catch (RemoteException e4) {
                        service.e().v.b(e4, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Kind 15: acts only when g is still set, so a second disconnect notice for the same
            // service is ignored.
            case 15: {
                n2_2 service = ((v2_2) this.onSuccessListener).f;
                ComponentName componentName = (ComponentName) this.onFailureListener;
                service.I();
                if (service.g != null) {
                    service.g = null;
                    service.e().b0.b(componentName, "Disconnected from device MeasurementService");
                    service.I();
                    service.X();
                }
                return;
            }
            // Kind 16: appends the runnable to d0, creating the list on first use, then calls a0.
            case 16: {
                n3_2 service = (n3_2) this.onFailureListener;
                service.Y();
                Runnable pendingTask = (Runnable) this.onSuccessListener;
                service.g().I();
                if (service.d0 == null) {
                    service.d0 = new ArrayList<>();
                }
                service.d0.add(pendingTask);
                service.a0();
                return;
            }
            // Kind 17: startup of the n3_2 service. Each component is built, N() is called on it
            // and it is stored in the order shown. Z is set to true only after all of them exist.
            case 17: {
                n3_2 service = (n3_2) this.onSuccessListener;
                service.g().I();
                service.X = new com.google.android.gms.measurement.internal.s0_2(service);
                com.google.android.gms.measurement.internal.i_2 store = new com.google.android.gms.measurement.internal.i_2(service);
                store.N();
                service.f = store;
                com.google.android.gms.measurement.internal.e_2 settings = service.P();
                u0_2 settingsSource = service.c;
                Preconditions.checkNotNull(settingsSource);
                settings.g = settingsSource;
                y2_2 y2 = new y2_2(service);
                y2.N();
                service.y = y2;
                y3_2 y3 = new y3_2(service);
                y3.N();
                service.v = y3;
                i2_2 i2 = new i2_2(service);
                i2.N();
                service.x = i2;
                i3_2 i3 = new i3_2(service);
                i3.N();
                service.p = i3;
                service.g = new o0_2(service);
                // f0 and g0 are the expected and initialized component counts. A mismatch is only
                // logged.
                if (service.f0 != service.g0) {
                    com.google.android.gms.measurement.internal.g0_2 log = service.e();
                    Integer expected = service.f0;
                    Integer initialized = service.g0;
                    log.v.d("Not all upload components initialized", expected, initialized);
                }
                service.Z = true;
                service.g().I();
                com.google.android.gms.measurement.internal.i_2 database = service.f;
                n3_2.s(database);
                database.O0();
                com.google.android.gms.measurement.internal.i_2 triggerStore = service.f;
                n3_2.s(triggerStore);
                triggerStore.I();
                triggerStore.M();
                if (triggerStore.s0()) {
                    com.google.android.gms.measurement.internal.z_2 maxAge = com.google.android.gms.measurement.internal.t_2.f0;
                    // A maximum age of 0 disables the cleanup. Rows are deleted when their
                    // timestamp is farther from now than the age in either direction, so with now
                    // 10000 and age 3000, rows at 6000 and 14000 are deleted and 8000 is kept.
                    if (((Long) maxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase db = triggerStore.P();
                        ((okhttp3.internal.cache.c_2) triggerStore.h()).getClass();
                        int deleted = db.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (deleted > 0) {
                            com.google.android.gms.measurement.internal.g0_2 log = triggerStore.e();
                            Integer rowsDeleted = deleted;
                            log.b0.b(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A first-open time of 0 means it was never set, so the current time is stored
                // once.
                if (service.y.w.get() == 0L) {
                    LongPreference firstOpenPref = service.y.w;
                    ((okhttp3.internal.cache.c_2) service.h()).getClass();
                    firstOpenPref.set(System.currentTimeMillis());
                }
                service.D();
                return;
            }
            // Kind 18: runs a value-returning Continuation. Here the holder's target is the
            // Continuation and its listener is the ResultSource, unlike kinds 20 to 22 where
            // target is the lock.
            case 18: {
                Object task = this.onFailureListener;
                boolean canceled = ((Task) task).isCanceled();
                Object holder = this.onSuccessListener;
                // A canceled task cancels the result without calling the continuation at all.
                if (canceled) {
                    ((ResultSource) ((ListenerHolder) holder).listener).setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((Continuation) ((ListenerHolder) holder).target).then((Task) task);
                    } catch (RuntimeExecutionException e6) {
                        ResultSource resultSource = (ResultSource) ((ListenerHolder) holder).listener;
                        if (e6.getCause() instanceof Exception) {
                            resultSource.setException((Exception) e6.getCause());
                            return;
                        }
                        resultSource.setException(e6);
                        return;
                    } catch (Exception e7) {
                        ((ResultSource) ((ListenerHolder) holder).listener).setException(e7);
                        return;
                    }
                    ((ResultSource) ((ListenerHolder) holder).listener).setResult(result);
                }
                return;
            }
            // Kind 19: like kind 23 but with a Continuation that receives the whole Task. A
            // CancellationException is not caught separately here, so it is stored as a failure
            // through the general Exception catch.
            case 19: {
                Object source = this.onSuccessListener;
                Task then;
                try {
                    then = (Task) ((Continuation) ((CompletionSource) source).continuation).then((Task) this.onFailureListener);
                } catch (RuntimeExecutionException e8) {
                    CompletionSource completion = (CompletionSource) source;
                    if (e8.getCause() instanceof Exception) {
                        // Continuation failures are written with result.setException directly,
                        // while the null-Task case below uses trySetException.
                        completion.result.setException((Exception) e8.getCause());
                        return;
                    }
                    completion.result.setException(e8);
                    return;
                } catch (Exception e9) {
                    ((CompletionSource) source).result.setException(e9);
                    return;
                }
                CompletionSource completion = (CompletionSource) source;
                if (then == null) {
                    completion.trySetException(new NullPointerException("Continuation returned null"));
                } else {
                    TaskExecutor executor = Tasks.executor;
                    then.addOnSuccessListener(executor, completion);
                    then.addOnFailureListener(executor, completion);
                    then.addOnCanceledListener(executor, completion);
                }
                return;
            }
            // Kinds 20 to 24 delegate to the private helpers above, each with the same operand
            // layout documented there.
            case 20:
                deliverResult();
                return;
            case 21:
                deliverException();
                return;
            case 22:
                deliverSuccess();
                return;
            case 23:
                chainContinuation();
                return;
            case 24:
                runCallable();
                return;
            // Kind 25: removes the ClearTextDelegate's watcher from the EditText.
            case 25:
                ((EditText) this.onFailureListener).removeTextChangedListener(((ClearTextDelegate) ((EndIconHolder) this.onSuccessListener).delegate).textWatcher);
                return;
            // Kind 26: syncs the dropdown delegate with the popup's current visibility. The
            // callback runs before popupShowing is updated, so any read of that field inside the
            // callback still sees the previous state.
            case 26: {
                boolean isPopupShowing = ((AutoCompleteTextView) this.onFailureListener).isPopupShowing();
                DropdownPopupCallback popupCallback = (DropdownPopupCallback) this.onSuccessListener;
                ((DropdownMenuDelegate) popupCallback.delegate).onPopupStateChanged(isPopupShowing);
                ((DropdownMenuDelegate) popupCallback.delegate).popupShowing = isPopupShowing;
                return;
            }
            // Kind 27: removes the DropdownMenuDelegate's watcher from the AutoCompleteTextView.
            case 27:
                ((AutoCompleteTextView) this.onFailureListener).removeTextChangedListener(((DropdownMenuDelegate) ((EndIconHolder) this.onSuccessListener).delegate).textWatcher);
                return;
            case 28:
                detachTextWatcher();
                return;
            // Every value not listed above, 29 included, completes from a Future.
            default:
                completeFromFuture();
                return;
        }
    }

    /**
     * Only kind 29 gets a custom string. Every other kind uses Object's default.
     */
    @Override
    public final String toString() {
        switch (this.switchingField) {
            case 29: {
                // Builds a helper for this object, then appends a ValueHolder carrying the
                // callback at its tail by linking it after c and moving c to it.
                com.google.common.base.v_2 helper = com.google.common.base.a0_2.G(this);
                com.google.common.util.concurrent.f0_2 callback = (com.google.common.util.concurrent.f0_2) this.onSuccessListener;
                ValueHolder holder = new ValueHolder();
                helper.c.next = holder;
                helper.c = holder;
                holder.value = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
