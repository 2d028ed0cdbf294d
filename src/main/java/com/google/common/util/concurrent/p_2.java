/*
 * Runs one of several unrelated actions, chosen by the int kind given at construction, against a
 * single target object that each branch casts to the type it needs. One branch closes a Closeable
 * and logs any failure. Another builds analytics integration handlers from project settings.
 * Another derives a hashed device id and stores it. The last reposts itself so it runs
 * periodically. Apart from the target object, the branches share no state, so each instance only
 * ever works with its own target.
 */
package com.google.common.util.concurrent;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.widget.TextView;

import java.io.Closeable;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

public final class p_2 implements Runnable {
	/**
	 * Selects the branch in run: 0 to 6 are matched explicitly and any other value falls to
	 * default, so d must be of the type that branch casts to or a ClassCastException follows.
	 */
	public final int c;
	public final Object d;

	/**
	 * Takes the target first and the kind second, which is the reverse of the field order.
	 */
	public p_2(Object target, int kind) {
		this.c = kind;
		this.d = target;
	}

	@Override
	public final void run() {
		switch (this.c) {
			case 0:
				// Failures from close() are logged and swallowed, so an executor thread running
				// this task (see u.a) never sees the exception.
				try {
					((Closeable) this.d).close();
					return;
				} catch (IOException e) {
					u.a.log(Level.WARNING, "thrown by close()", e);
					return;
				} catch (RuntimeException e) {
					u.a.log(Level.WARNING, "thrown by close()", e);
					return;
				}
			case 1:
				((ThreadLocal) ((com.google.firebase.messaging.t_2) this.d).g).set(Boolean.TRUE);
				return;
			case 2:
				android.support.v4.media.e_2.C(this.d);
				throw null;
			case 3: {
				// d holds the analytics instance in a ValueHolder; for each factory in
				// analytics.x, the loop resolves a key, looks up that key's settings, builds a
				// handler and records it in analytics.y.
				com.segment.analytics.c_2 analytics = (com.segment.analytics.c_2) ((holder.ValueHolder) this.d).value;
				com.segment.analytics.f0_2 projectSettings = analytics.p;
				if (util.Utils.isEmpty(projectSettings)) {
					throw new AssertionError("ProjectSettings is empty!");
				}
				com.segment.analytics.f0_2 integrationSettings = projectSettings.e("integrations");
				analytics.y = new LinkedHashMap<>(analytics.x.size());
				for (int i = 0; i < analytics.x.size(); i++) {
					// Checked per factory, so with no integration settings each factory logs and
					// is skipped, and analytics.y ends up empty.
					if (util.Utils.isEmpty(integrationSettings)) {
						analytics.i.debug("Integration settings are empty");
						continue;
					}
					integration.IntegrationFactory factory = (integration.IntegrationFactory) analytics.x.get(i);
					String key;
					// Factory kind 0 maps to "Segment.io" and every other kind to "Firebase"; the
					// switch below branches on the same field, so the key and the handler stay
					// paired.
					switch (((com.segment.analytics.z_2) factory).a) {
						case 0:
							key = "Segment.io";
							break;
						default:
							key = "Firebase";
							break;
					}
					if (util.Utils.isNullOrEmpty(key)) {
						throw new AssertionError("The factory key is empty!");
					}
					com.segment.analytics.f0_2 settings = integrationSettings.e(key);
					if (util.Utils.isEmpty(settings)) {
						analytics.i.debug("Integration %s is not enabled.", key);
						continue;
					}
					integration.IntegrationHandler handler;
					switch (((com.segment.analytics.z_2) factory).a) {
						case 0: {
							Application application = analytics.a;
							com.google.gson.internal.b_2 converter = analytics.k;
							androidx.compose.ui.input.pointer.c_2 connector = analytics.l;
							ExecutorService networkExecutor = analytics.b;
							com.segment.analytics.c0_2 stats = analytics.c;
							Map bundledIntegrations = Collections.unmodifiableMap(analytics.w);
							String tag = analytics.j;
							long flushInterval = analytics.s;
							int flushQueueSize = analytics.r;
							logging.AnalyticsLogger logger = analytics.i;
							com.google.firebase.crashlytics.internal.common.b0_2 crashHelper = analytics.n;
							// Holding the b0_2 class lock means only one thread at a time opens
							// the disk queue directory and builds this handler.
							synchronized (com.segment.analytics.b0_2.class) {
								com.segment.analytics.t_2 queue;
								try {
									com.segment.analytics.y_2 diskQueue = com.segment.analytics.b0_2.g(application.getDir("segment-disk-queue", 0), tag);
									queue = new com.segment.analytics.t_2(diskQueue);
								} catch (IOException e) {
									// If the disk queue can't be opened, an in-memory queue is
									// used instead, so the integration is still created, just
									// without persistence.
									logger.error(e, "Could not create disk queue. Falling back to memory queue.");
									queue = new com.segment.analytics.t_2();
								}
								String apiHost = settings.d("apiHost");
								handler = new com.segment.analytics.b0_2(application, converter, connector, networkExecutor, queue, stats,
										bundledIntegrations, flushInterval, flushQueueSize, logger, crashHelper, apiHost);
							}
							break;
						}
						default: {
							logging.AnalyticsLogger firebaseLogger = analytics.d("Firebase");
							Application application = analytics.a;
							// Firebase needs both permissions: a missing ACCESS_NETWORK_STATE or
							// WAKE_LOCK is logged and leaves handler null.
							if (!util.Utils.hasPermission("android.permission.ACCESS_NETWORK_STATE", 0, application)) {
								firebaseLogger.debug("ACCESS_NETWORK_STATE is required for Firebase Analytics.");
							} else if (util.Utils.hasPermission("android.permission.WAKE_LOCK", 0, application)) {
								handler = new firebaseanalytics.FirebaseAnalyticsHandler(application, firebaseLogger);
								break;
							} else {
								firebaseLogger.debug("WAKE_LOCK is required for Firebase Analytics.");
							}
							handler = null;
							break;
						}
					}
					// A factory that yields no handler is logged and skipped without stopping the
					// others.
					if (handler == null) {
						analytics.i.info("Factory %s couldn't create integration.", factory);
					} else {
						analytics.y.put(key, handler);
						analytics.w.put(key, Boolean.FALSE);
					}
				}
				// The factory list is released after use; x.size() above needs it non-null, so
				// this branch runs once per analytics instance.
				analytics.x = null;
				return;
			}
			case 4: {
				com.segment.analytics.a target = (com.segment.analytics.a) this.d;
				target.f.e(target.d);
				return;
			}
			case 5: {
				com.google.firebase.messaging.t_2 store = (com.google.firebase.messaging.t_2) this.d;
				// MediaDrm is opened with this fixed scheme UUID.
				UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
				MediaDrm drm = null;
				String deviceId;
				// hash the DRM device unique id; fall back to a random id below
				try {
					drm = new MediaDrm(uuid);
					byte[] uniqueId = drm.getPropertyByteArray("deviceUniqueId");
					MessageDigest digest = MessageDigest.getInstance("SHA-256");
					digest.update(uniqueId);
					deviceId = com.google.firebase.messaging.t_2.u(digest.digest());
				} catch (Exception e) {
					deviceId = null;
				} finally {
					// Released in finally so the DRM object is freed on both success and failure.
					if (drm != null) {
						drm.release();
					}
				}
				if (util.Utils.isNullOrEmpty(deviceId)) {
					deviceId = UUID.randomUUID().toString();
				}
				// The id is stored only if the thread wasn't interrupted; the crashlytics p_2 kind
				// 1 cancels this work with interruption after 2000 ms and writes its own random
				// id, which this check keeps from being overwritten.
				if (!Thread.currentThread().isInterrupted()) {
					store.E(deviceId);
					SharedPreferences.Editor editor = ((SharedPreferences) store.f).edit();
					editor.putString("device.id", deviceId);
					editor.apply();
				}
				return;
			}
			case 6: {
				TextView textView = (TextView) this.d;
				// Setting the view's current text again makes it re-apply that text.
				textView.setText(textView.getText());
				return;
			}
			default: {
				// Updates, then reposts this same runnable on the updater's handler after
				// updateInterval, so it repeats until it is removed from that handler.
				life.ongo.android.app.fragments.session.activity.SessionActivityUpdater updater = (life.ongo.android.app.fragments.session.activity.SessionActivityUpdater) this.d;
				updater.update();
				updater.handler.postDelayed(this, updater.updateInterval);
				return;
			}
		}
	}
}
