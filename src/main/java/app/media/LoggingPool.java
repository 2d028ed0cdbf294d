/*
 * Wraps another pool: taking an object falls back to the factory when the wrapped pool returns
 * null, and handing one back resets it before passing it on. Poolable objects get their
 * ReleaseGuard flag set when handed back and cleared when taken, so checkNotReleased can catch use
 * after return.
 */
package app.media;

import android.util.Log;

public final class LoggingPool implements androidx.core.util.d_2 {
    public final androidx.core.util.d_2 delegate;
    public final ObjectFactory factory;
    public final Resettable resetter;

    public LoggingPool(final androidx.core.util.f_2 delegate, final ObjectFactory factory, final Resettable resetter) {
        this.delegate = delegate;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final boolean a(final Object o) {
        if (o instanceof Poolable) {
            ((Poolable)o).getState().released = true;
        }
        // Reset runs before the delegate stores the object, so anything stored through this pool
        // is already reset when it comes back out.
        this.resetter.reset(o);
        return this.delegate.a(o);
    }

    @Override
    public final Object b() {
        Object o2;
        final Object o = o2 = this.delegate.b();
        if (o == null) {
            o2 = this.factory.create();
            if (Log.isLoggable("FactoryPools", 2)) {
                final StringBuilder sb = new StringBuilder("Created new ");
                sb.append((Object)o2.getClass());
                Log.v("FactoryPools", sb.toString());
            }
        }
        if (o2 instanceof Poolable) {
            ((Poolable)o2).getState().released = false;
        }
        return o2;
    }
}
