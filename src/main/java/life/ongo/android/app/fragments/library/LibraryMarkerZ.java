/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package life.ongo.android.app.fragments.library;

public interface LibraryMarkerZ {}
