/*
 * Immutable value pairing a crash report with its session id and report file. The constructor
 * rejects a null session id or file, and equals, hashCode and toString cover all three fields.
 */
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

import reportmodel.CrashReport;
import reportmodel.CrashReportImpl;

public final class CrashlyticsReportWithSessionId {

	public final CrashReport report;
	public final String sessionId;
	public final File reportFile;

	/**
	 * report is not null-checked here, yet equals and hashCode dereference it, so callers must
	 * pass a non-null report.
	 */
	public CrashlyticsReportWithSessionId(CrashReportImpl crashReport, String sessionId, File reportFile) {
		this.report = crashReport;
		if (sessionId == null) {
			throw new NullPointerException("Null sessionId");
		}
		this.sessionId = sessionId;
		if (reportFile == null) {
			throw new NullPointerException("Null reportFile");
		}
		this.reportFile = reportFile;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		CrashlyticsReportWithSessionId other;
		if (obj == this) {
			return true;
		}
		if (obj instanceof CrashlyticsReportWithSessionId) {
			other = (CrashlyticsReportWithSessionId) obj;
			return this.report.equals(other.report) && this.sessionId.equals(other.sessionId) && this.reportFile.equals(other.reportFile);
		}
		return false;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// Fields are folded in order by XOR and multiplication by 1000003, so equal objects get
		// equal hashes, as equals requires.
		return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
	}

	@Override // java.lang.Object
	public final String toString() {
		return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
	}
}
