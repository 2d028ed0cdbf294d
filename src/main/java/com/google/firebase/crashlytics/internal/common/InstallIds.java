/*
 * Immutable value holding three install identifiers, of which only the Crashlytics id is required.
 * equals and hashCode treat the other two as nullable, so instances with matching nulls compare
 * equal. toString lists all three fields.
 */
package com.google.firebase.crashlytics.internal.common;

public final class InstallIds {

	public final String crashlyticsInstallId;
	public final String firebaseInstallationId;
	public final String firebaseAuthenticationToken;

	/**
	 * firebaseInstallationId and firebaseAuthenticationToken may be null; only
	 * crashlyticsInstallId throws on null.
	 */
	public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
		if (crashlyticsInstallId == null) {
			throw new NullPointerException("Null crashlyticsInstallId");
		}
		this.crashlyticsInstallId = crashlyticsInstallId;
		this.firebaseInstallationId = firebaseInstallationId;
		this.firebaseAuthenticationToken = firebaseAuthenticationToken;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		String installationId;
		String authToken;
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof InstallIds)) {
			return false;
		}
		InstallIds installIds = (InstallIds) obj;
		// Each optional field matches when both sides are null or both are equal, so a null on one
		// side and a value on the other makes the objects unequal.
		if (!this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId) || ((installationId = this.firebaseInstallationId) != null ? !installationId.equals(installIds.firebaseInstallationId) : installIds.firebaseInstallationId != null) || ((authToken = this.firebaseAuthenticationToken) != null ? !authToken.equals(installIds.firebaseAuthenticationToken) : installIds.firebaseAuthenticationToken != null)) {
			return false;
		}
		return true;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
		String installationId = this.firebaseInstallationId;
		int i = 0;
		// A null optional field contributes 0; with both optional fields null, the hash is ((h ^
		// 1000003) * 1000003) * 1000003, where h is the required id's hash.
		int hashCode2 = (hashCode ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;
		String authToken = this.firebaseAuthenticationToken;
		if (authToken != null) {
			i = authToken.hashCode();
		}
		return hashCode2 ^ i;
	}

	@Override // java.lang.Object
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("InstallIds{crashlyticsInstallId=");
		sb.append(this.crashlyticsInstallId);
		sb.append(", firebaseInstallationId=");
		sb.append(this.firebaseInstallationId);
		sb.append(", firebaseAuthenticationToken=");
		return android.support.v4.media.e_2.q(sb, this.firebaseAuthenticationToken, "}");
	}
}
