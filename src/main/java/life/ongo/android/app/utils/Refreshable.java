/*
 * Requires one no-argument, no-result refresh() method of implementers.
 */
package life.ongo.android.app.utils;

public interface Refreshable {
    void refresh();
}
