/*
 * Abstract class exposing one SessionCompanionB instance as Companion, built when the class
 * initializes.
 */
package life.ongo.android.app.fragments.session;

import org.jetbrains.annotations.NotNull;

public abstract class SessionConstants {

    @NotNull
    public static final SessionCompanionB Companion = new SessionCompanionB();
}
