/*
 * Declares an empty interface that requires no methods of implementers.
 */
package life.ongo.android.app.view;

public interface CustomViewMarker {
}
