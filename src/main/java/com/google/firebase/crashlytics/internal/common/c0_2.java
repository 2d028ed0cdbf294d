/*
 * Task continuation that copies a completed task's outcome onto a PendingTaskSource. On success it
 * passes the result on, and on failure it passes the exception on. A task that failed without an
 * exception leaves the source untouched.
 */
package com.google.firebase.crashlytics.internal.common;

import tasks.PendingTask;
import tasks.PendingTaskSource;
import tasks.TaskCallback;

public final class c0_2 implements TaskCallback {
    public final int c;
    public final PendingTaskSource d;

    public c0_2(int kind, PendingTaskSource source) {
        c = kind;
        d = source;
    }

    @Override
    public final Object then(PendingTask task) {
        int c = this.c;
        PendingTaskSource d = this.d;
        // Kind 1 uses setResult and setException; every other kind uses the trySet forms, and
        // branch 0 matches the default branch exactly.
        switch (c) {
            case 0:
                if (task.isSuccessful()) {
                    d.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    d.trySetException(task.getException());
                }
                return null;
            case 1:
                if (task.isSuccessful()) {
                    d.setResult(task.getResult());
                } else if (task.getException() != null) {
                    d.setException(task.getException());
                }
                return null;
            default:
                if (task.isSuccessful()) {
                    d.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    d.trySetException(task.getException());
                }
                return null;
        }
    }
}
