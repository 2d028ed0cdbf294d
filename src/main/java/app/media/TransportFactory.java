/*
 * A class with several roles, where the int kind picks the behaviour. It clears pooled lists,
 * passes timestamps through unchanged, builds playlist parsers, loads a time offset once, and
 * compares module versions in plus. a() maps kind to a flag value and get() to a provided object.
 * load shares NtpTimeSource's static locks and fields with other users of that class.
 */
package app.media;

import android.content.Context;

import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.measurement.internal.t_2;
import com.google.android.gms.measurement.internal.y_2;

import dynamite.VersionProvider;
import dynamite.VersionSelector;

import groups.ItemGroup;

import hls.MasterPlaylist;
import hls.MediaPlaylist;
import hls.PlaylistParser;
import hls.PlaylistParserFactory;

import items.Item;

import java.io.IOException;
import java.util.List;

import modules.ModuleSelection;

import store.StoreModule;

import timing.TimeAdjuster;

import upstream.Loadable;
import upstream.StreamParser;

import util.NtpTimeSource;

public final class TransportFactory implements Resettable, com.google.android.datatransport.runtime.dagger.internal.b_2, TimeAdjuster, PlaylistParserFactory, Loadable, VersionSelector, y_2 {
    /**
     * Selects the branch in plus, get and a(); get treats every value other than 1 alike.
     */
    public int kind;

    /**
     * Kind 7, like kind 8 from the no-argument constructor, has no case in plus or a() and so uses
     * their default branches.
     */
    public TransportFactory(final Object o) {
        this(7);
    }

    public TransportFactory(final int i) {
        this.kind = i;
    }

    public TransportFactory() {
        this(8);
    }

    public static ItemGroup of(final Item... array) {
        return new ItemGroup(array, 2);
    }

    @Override
    public final long passThrough(final long n) {
        return n;
    }

    @Override
    public final StreamParser createPlaylistParser(final MasterPlaylist masterPlaylist, final MediaPlaylist mediaPlaylist) {
        return new PlaylistParser(masterPlaylist, mediaPlaylist);
    }

    @Override
    public final StreamParser createDataSource() {
        return new PlaylistParser();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final ModuleSelection plus(final Context context, final String s, final VersionProvider versions) {
        int threshold = 0;
        switch (this.kind) {
            // Kind 9 prefers onReset with true: a nonzero value selects 1 without reading
            // onDetach; only a zero leads to reading onDetach, where a nonzero value selects -1,
            // and otherwise selection is left as constructed.
            case 9: {
                final ModuleSelection result = new ModuleSelection();
                if ((result.remoteVersion = versions.onReset(context, s, true)) != 0) {
                    result.selection = 1;
                } else if ((result.localVersion = versions.onDetach(context, s)) != 0) {
                    result.selection = -1;
                }
                return result;
            }
            case 10: {
                final ModuleSelection result = new ModuleSelection();
                result.localVersion = versions.onDetach(context, s);
                final int remoteVersion = versions.onReset(context, s, true);
                result.remoteVersion = remoteVersion;
                final int localVersion = result.localVersion;
                // Both zero gives selection 0; otherwise threshold is the onDetach value, or 0
                // when that is zero.
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = threshold;
                        return result;
                    }
                } else {
                    threshold = localVersion;
                }
                // Unlike the default branch, ties favour onDetach here: 4 and 4 give -1, 3 and 5
                // give 1, 5 and 3 give -1.
                result.selection = (threshold >= remoteVersion) ? -1 : 1;
                return result;
            }
            default: {
                final ModuleSelection result = new ModuleSelection();
                int remoteVersion;
                // A nonzero onDetach value means onReset is asked with false; a zero one means it
                // is asked with true.
                if ((result.localVersion = versions.onDetach(context, s)) != 0) {
                    remoteVersion = versions.onReset(context, s, false);
                } else {
                    remoteVersion = versions.onReset(context, s, true);
                }
                result.remoteVersion = remoteVersion;
                final int localVersion = result.localVersion;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = threshold;
                        return result;
                    }
                } else {
                    threshold = localVersion;
                }
                // Ties favour onReset: 4 and 4 give 1, 5 and 3 give -1; with onDetach 0 and
                // onReset 2 the threshold is 0 and the result is 1.
                result.selection = (remoteVersion >= threshold) ? 1 : -1;
                return result;
            }
        }
    }

    /**
     * loaderLock lets only one caller run loadTimeOffset at a time, while valueLock guards just
     * the flag and value, so code that takes only valueLock is not held up by the load.
     */
    @Override
    public final void load() throws IOException {
        synchronized (NtpTimeSource.loaderLock) {
            final Object valueLock = NtpTimeSource.valueLock;
            synchronized (valueLock) {
                // The flag is checked while loaderLock is held, so a caller that waited for
                // another loader sees its result and returns without loading again.
                if (NtpTimeSource.isInitialized) {
                    return;
                }
            }
            // If this throws, isInitialized stays false and the next load tries again.
            final long offset = NtpTimeSource.loadTimeOffset();
            synchronized (valueLock) {
                // The offset and the flag are set in one valueLock block, so a reader holding that
                // lock never sees the flag set without the offset.
                NtpTimeSource.timeOffset = offset;
                NtpTimeSource.isInitialized = true;
            }
        }
    }

    @Override
    public final void reset(final Object o) {
        ((List)o).clear();
    }

    @Override
    public final Object get() {
        if (this.kind != 1) {
            return new StoreModule(1);
        }
        return "com.google.android.datatransport.events";
    }

    /**
     * Returns one configuration flag chosen by kind, after a getClass null check on its holder's
     * supplier. Kind 25 gives a String and 24 a Boolean; 15, 16, 17 and 27 give an int narrowed
     * from a Long, and the rest a Long.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.H.a()).longValue();
            }
            case 28: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.G.a()).longValue();
            }
            case 27: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                // Narrowing keeps the low 32 bits, so a flag of 2147483648 reads as -2147483648.
                return (int) ((Long) k7_2.o.a()).longValue();
            }
            case 26: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.d.a()).longValue();
            }
            case 25: {
                final List flags = t_2.a;
                ((l9_2) ((i9_2) j9_2.d.get())).getClass();
                return (String) l9_2.f.a();
            }
            case 24: {
                final List flags = t_2.a;
                ((l9_2) ((i9_2) j9_2.d.get())).getClass();
                return ((Boolean) l9_2.a.a()).booleanValue();
            }
            case 23: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.S.a()).longValue();
            }
            case 22: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.u.a()).longValue();
            }
            case 21: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.A.a()).longValue();
            }
            case 20: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.s.a()).longValue();
            }
            case 19: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.K.a()).longValue();
            }
            case 18: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.b.a()).longValue();
            }
            case 17: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (int) ((Long) k7_2.n.a()).longValue();
            }
            case 16: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (int) ((Long) k7_2.P.a()).longValue();
            }
            case 15: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (int) ((Long) k7_2.T.a()).longValue();
            }
        }
    }
}
