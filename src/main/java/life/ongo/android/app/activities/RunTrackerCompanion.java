/*
 * Empty final class with no fields, methods or explicit constructors.
 */
package life.ongo.android.app.activities;

public final class RunTrackerCompanion {

}
