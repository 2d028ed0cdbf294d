/*
 * Implements several small factory and provider interfaces in one class, with the int kind
 * choosing what the shared methods return. createAdapter creates, configures and starts a
 * MediaCodec and releases it on failure. plus compares two module versions read through a
 * VersionProvider, a role that onDetach and onReset fill via ModuleVersionReader. toJson and
 * linked turn a media item and its DRM settings into JSONObjects, and a() and get() map kind to a
 * flag value or a provided object.
 */
package app.media;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.d1_2;
import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.measurement.internal.t_2;
import com.google.android.gms.measurement.internal.y_2;
import com.google.common.collect.ImmutableMap;

import app.ui.clicks.CursorUtil;

import config.StoreConfig;

import dynamite.ModuleVersionReader;
import dynamite.VersionProvider;
import dynamite.VersionSelector;

import executors.LoggingExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import mediacodec.ActivityResultCallbackAdapter;
import mediacodec.CodecAdapter;
import mediacodec.CodecAdapterFactory;
import mediacodec.SynchronousCodecAdapter;

import modules.ModuleSelection;

import org.json.JSONException;
import org.json.JSONObject;

import upstream.DataSourceInputStream;
import upstream.ReleaseCallback;
import upstream.StreamParser;

import util.TextUtil;

/**
 * One instance answers for every interface listed here; the no-argument constructor uses kind 5.
 */
public final class PlayerFactory implements
        ObjectFactory,
        com.google.android.datatransport.runtime.dagger.internal.b_2,
        CodecAdapterFactory,
        StreamParser,
        ReleaseCallback, VersionProvider, VersionSelector, y_2 {
    /**
     * Selects the branch in plus, get and a(); values without a case of their own take the default
     * branch, and get only tells 1 apart from everything else.
     */
    public int kind;

    public static MediaCodec createCodec(
            ActivityResultCallbackAdapter configuration) throws IOException {
        MediaCodec createByCodecName;
        // Null check: a missing codecInfo throws NullPointerException here, before any trace
        // section is opened.
        configuration.codecInfo.getClass();
        String str = configuration.codecInfo.name;
        String valueOf = String.valueOf(str);
        // The trace label is createCodec: followed by the name, e.g. createCodec:my.decoder;
        // String.valueOf turns a null name into the text null, so only an empty name gives the
        // bare label.
        CursorUtil.beginSection(valueOf.length() != 0 ? "createCodec:".concat(valueOf) : "createCodec:");
        createByCodecName = MediaCodec.createByCodecName(str);
        CursorUtil.endSection();
        return createByCodecName;
    }

    /**
     * myLooper returns null on a thread without a Looper, so such threads report false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public PlayerFactory(int i) {
        this.kind = i;
    }

    public PlayerFactory(int i, int extra) {
        this.kind = i;
    }

    /**
     * Writes the item's id, title, URI and MIME type, plus a nested drmConfiguration object with
     * uuid, licenseUri and requestHeaders when DRM settings exist; JSONObject.put drops a key
     * whose value is null.
     */
    public static JSONObject toJson(j1_2 mediaItem) throws JSONException {
        g1_2 playbackProperties = mediaItem.d;
        // An item without playback properties fails here with NullPointerException instead of
        // producing JSON with no uri.
        playbackProperties.getClass();
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("mediaId", mediaItem.c);
        jsonObject.put("title", mediaItem.g.c);
        jsonObject.put("uri", playbackProperties.a.toString());
        jsonObject.put("mimeType", playbackProperties.b);
        final d1_2 drmConfiguration = playbackProperties.c;
        if (drmConfiguration != null) {
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("uuid", drmConfiguration.a);
            jsonObject2.put("licenseUri", drmConfiguration.b);
            jsonObject2.put("requestHeaders", new JSONObject(drmConfiguration.c));
            jsonObject.put("drmConfiguration", jsonObject2);
        }
        return jsonObject;
    }

    /**
     * Returns null when there are no playback properties, no DRM settings, or a scheme UUID equal
     * to neither k_2.d nor k_2.e.
     */
    public static JSONObject linked(j1_2 mediaItem) throws JSONException {
        JSONObject credentials;
        d1_2 drmConfiguration;
        g1_2 playbackProperties = mediaItem.d;
        if (playbackProperties != null) {
            drmConfiguration = playbackProperties.c;
            if (drmConfiguration != null) {
                final UUID uuid = drmConfiguration.a;
                String s;
                // Only these two UUIDs map to a protectionSystem name; any other scheme makes the
                // whole result null rather than a partial object.
                if (k_2.d.equals(uuid)) {
                    s = "widevine";
                } else if (k_2.e.equals(uuid)) {
                    s = "playready";
                } else {
                    return null;
                }
                credentials = new JSONObject();
                credentials.put("withCredentials", false);
                credentials.put("protectionSystem", s);
                final Uri licenseUri = drmConfiguration.b;
                // licenseUrl is left out for a null URI and headers for an empty map, so the
                // smallest result holds just withCredentials and protectionSystem.
                if (licenseUri != null) {
                    credentials.put("licenseUrl", licenseUri);
                }
                final ImmutableMap headers = drmConfiguration.c;
                if (!headers.isEmpty()) {
                    credentials.put("headers", new JSONObject(headers));
                }
                return credentials;
            }
        }
        return null;
    }

    /**
     * Records in result.selection which version to prefer: 1 for the onReset value, -1 for the
     * onDetach value, 0 when nothing is reported.
     */
    @Override
    public final ModuleSelection plus(final Context context, final String s, final VersionProvider versions) {
        int threshold = 0;
        switch (this.kind) {
            case 10: {
                final ModuleSelection result = new ModuleSelection();
                // Kind 10 never reads onDetach, so localVersion is not set and any nonzero onReset
                // value selects 1.
                final int remoteVersion = versions.onReset(context, s, false);
                result.remoteVersion = remoteVersion;
                result.selection = ((remoteVersion == 0) ? 0 : 1);
                return result;
            }
            default: {
                final ModuleSelection result = new ModuleSelection();
                final int localVersion = versions.onDetach(context, s);
                result.localVersion = localVersion;
                final int remoteVersion = versions.onReset(context, s, true);
                result.remoteVersion = remoteVersion;
                // A zero onDetach value leaves threshold at 0, so any positive onReset value
                // selects 1; both zero returns early with selection 0.
                if (localVersion != 0) {
                    threshold = localVersion;
                } else if (remoteVersion == 0) {
                    result.selection = 0;
                    return result;
                }
                // Ties favour the onReset value: 3 and 5 give 1, 5 and 3 give -1, 4 and 4 give 1.
                result.selection = ((remoteVersion < threshold) ? -1 : 1);
                return result;
            }
        }
    }

    /**
     * Kind 5 has no case in plus or a(), so this instance takes their default branches, and get
     * returns StoreConfig.defaultConfig.
     */
    public PlayerFactory() {
        this(5);
    }

    @Override
    public final int onReset(final Context context, final String s, final boolean b) {
        // plus passes true here in its default branch and false for kind 10.
        return ModuleVersionReader.readRemoteVersion(context, s, b);
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Each step runs in its own trace section, and the started codec is wrapped in a
     * SynchronousCodecAdapter.
     */
    @Override
    public final CodecAdapter createAdapter(final ActivityResultCallbackAdapter configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            CursorUtil.beginSection("configureCodec");
            // Flags 0 leaves CONFIGURE_FLAG_ENCODE unset, so the codec is set up as a decoder.
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            CursorUtil.endSection();
            CursorUtil.beginSection("startCodec");
            codec.start();
            CursorUtil.endSection();
            return new SynchronousCodecAdapter(codec);
        }
        catch (final IOException | RuntimeException ex) {
            // A codec that was created is released on any later failure; if createCodec itself
            // throws, codec is still null and nothing is released.
            if (codec != null) {
                codec.release();
            }
            throw ex;
        }
    }

    @Override
    public final int onDetach(final Context context, final String s) {
        return ModuleVersionReader.readLocalVersion(context, s);
    }

    @Override
    public final Object create() {
        return new ArrayList<>();
    }

    @Override
    public final Object parseStream(final Uri uri, final DataSourceInputStream stream) throws IOException {
        // Only the first line is read, using the platform default charset; an empty stream makes
        // readLine return null, which goes to TextUtil.parseValue unchanged.
        return TextUtil.parseValue(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    /**
     * Kind 1 builds a fresh LoggingExecutor around a new single-thread executor on every call; any
     * other kind returns the shared StoreConfig.defaultConfig.
     */
    @Override
    public final Object get() {
        if (this.kind != 1) {
            final StoreConfig instance = StoreConfig.defaultConfig;
            // The provider contract forbids null, so an unset default config fails here when
            // requested instead of later.
            if (instance == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return instance;
        }
        return new LoggingExecutor(Executors.newSingleThreadExecutor(), 1);
    }

    /**
     * Returns one configuration flag chosen by kind, after a getClass null check on the supplier
     * of that flag's holder.
     */
    @Override
    public final Object a() {
        // Kinds 17 and 18 return a String, 15, 16, 24 and 27 a Boolean, and the rest a Long or an
        // int narrowed from one.
        switch (this.kind) {
            default: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                // Casting a Long to int keeps only the low 32 bits, e.g. 4294967297 becomes 1, so
                // these flags must fit in an int.
                return (int) ((Long) k7_2.r.a()).longValue();
            }
            case 28: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (int) ((Long) k7_2.q.a()).longValue();
            }
            case 27: {
                final List flags = t_2.a;
                ((v7_2) ((s7_2) t7_2.d.get())).getClass();
                return ((Boolean) v7_2.d.a()).booleanValue();
            }
            case 26: {
                final List flags = t_2.a;
                ((l9_2) ((i9_2) j9_2.d.get())).getClass();
                return ((Long) l9_2.b.a()).longValue();
            }
            case 25: {
                final List flags = t_2.a;
                ((l9_2) ((i9_2) j9_2.d.get())).getClass();
                return ((Long) l9_2.e.a()).longValue();
            }
            case 24: {
                final List flags = t_2.a;
                ((v7_2) ((s7_2) t7_2.d.get())).getClass();
                return ((Boolean) v7_2.c.a()).booleanValue();
            }
            case 23: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (int) ((Long) k7_2.k.a()).longValue();
            }
            case 22: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.J.a()).longValue();
            }
            case 21: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.x.a()).longValue();
            }
            case 20: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.g.a()).longValue();
            }
            case 19: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return ((Long) k7_2.w.a()).longValue();
            }
            case 18: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (String) k7_2.j.a();
            }
            case 17: {
                final List flags = t_2.a;
                ((k7_2) ((l7_2) i7_2.d.get())).getClass();
                return (String) k7_2.X.a();
            }
            case 16: {
                final List flags = t_2.a;
                ((i8_2) ((j8_2) g8_2.d.get())).getClass();
                return ((Boolean) i8_2.b.a()).booleanValue();
            }
            case 15: {
                final List flags = t_2.a;
                ((i8_2) ((j8_2) g8_2.d.get())).getClass();
                return ((Boolean) i8_2.c.a()).booleanValue();
            }
        }
    }
}
