package life.ongo.android.app.fragments.session;

/**
 * Declares no methods; implementers are cast to SessionFragment where used.
 */
public interface SessionCallback {}
