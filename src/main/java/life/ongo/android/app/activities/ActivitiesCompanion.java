/*
 * Empty final class that declares no members beyond the implicit default constructor.
 */
package life.ongo.android.app.activities;

public final class ActivitiesCompanion {

}
