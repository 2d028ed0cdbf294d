/*
 * Rebuilds objects of thirty different parcelable classes from a Parcel, with the class chosen by
 * the int passed to the constructor, and allocates typed arrays of the same classes. Except for
 * type 3, every branch of createFromParcel follows one pattern: it gets an end bound from k_2.k0
 * and loops while dataPosition is below it. Each pass reads an int header whose low 16 bits pick a
 * field id; known ids go to k_2 helpers and other ids go to k_2.g0. After the loop it passes the
 * bound to k_2.u and then calls the constructor. The static write method emits ConnectionParams
 * under the same field ids that type 6 reads back.
 */
package parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.navigation.k_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.util.CallbackInfo;
import app.util.Extras;
import app.util.FeatureVersion;
import app.util.ListenerConfig;
import app.util.ModuleInfo;

import app.bitmap.BitmapDescriptorFactory;

import app.parcel.BitmapDescriptorImpl;
import app.parcel.CameraOptions;
import app.parcel.CameraOrientation;
import app.parcel.FloatOptions;
import app.parcel.GroundOverlayOptions;
import app.parcel.LabelOptions;
import app.parcel.MarkerOptions;
import app.parcel.RadiusOptions;

import app.time.TimeWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * One creator class serves many parcelable classes. createFromParcel and newArray switch on the
 * same type value, so one instance always builds objects and arrays of the same class. Both
 * switches send 0 to 28 to the same class, and both send any other value, negative or too large,
 * to FloatOptions.
 */
public final class MultiTypeCreator implements Parcelable.Creator
{
    // Selects which parcelable type this creator reads and allocates
    public final int type;

    /**
     * The type is stored once and never changes, so an instance must be built with the number of
     * the class it will be registered for. No range check is made: an unknown number quietly
     * selects FloatOptions rather than failing.
     */
    public MultiTypeCreator(final int type)
    {
        this.type = type;
    }

    /**
     * Writes a ConnectionParams under ids 1 to 8 and 10 to 15. Case 6 of createFromParcel reads
     * exactly these ids into the same-named locals. If an id changes or a field is added here,
     * that case must change with it, or the value lands in the wrong constructor argument or
     * reaches k_2.g0. parcelableFlags is passed only to the calls that write Scope, FeatureVersion
     * and Account values.
     */
    public static void write(final ConnectionParams params, final Parcel parcel, final int parcelableFlags)
    {
        // The int returned here is held until the last line and handed to k_2.I0, so every field
        // call in between sits between that pair. A field written after the I0 call would fall
        // outside the pair.
        int _pos = k_2.G0(parcel, 20293);
        // Ids 1, 2, 3 and 13 carry the int fields port, installedService, version and serverLimit,
        // which case 6 reads back with k_2.Y.
        k_2.t0(parcel, 1, params.port);
        k_2.t0(parcel, 2, params.installedService);
        k_2.t0(parcel, 3, params.version);
        // Ids 4 and 15 carry the two strings, service and installedModule. Case 6 reads both with
        // k_2.n.
        k_2.z0(parcel, 4, params.service);
        k_2.s0(parcel, 5, params.containerBinder);
        // Ids 6, 10 and 11 carry arrays, which case 6 reads with k_2.p and the matching CREATOR.
        // The Scope array goes under 6, and the two FeatureVersion arrays go under 10 and 11.
        k_2.B0(parcel, 6, params.scopes, parcelableFlags);
        k_2.n0(parcel, 7, params.extras);
        k_2.y0(parcel, 8, params.account, parcelableFlags);
        // No id 9 is written. Case 6 has no branch for 9 either, so the two sides still agree, and
        // a stray id 9 from another writer would reach k_2.g0.
        k_2.B0(parcel, 10, params.availableFeatures, parcelableFlags);
        k_2.B0(parcel, 11, params.requiredFeatures, parcelableFlags);
        // Ids 12 and 14 carry the two booleans, autoDownload and loadOnSize, read back in case 6
        // with k_2.Q.
        k_2.l0(parcel, 12, params.autoDownload);
        k_2.t0(parcel, 13, params.serverLimit);
        k_2.l0(parcel, 14, params.loadOnSize);
        k_2.z0(parcel, 15, params.installedModule);
        // Closes the pair opened at the start, using the position that call returned. It must stay
        // the last call of the method.
        k_2.I0(parcel, _pos);
    }

    /**
     * Returns a new object of the class selected by type. Field order in the stream does not
     * matter, since each header names its own field. A local takes a value only when its id is
     * met. When an id appears twice, the later value overwrites the earlier one. Ids that never
     * appear leave the local at the default set just before the loop. So an empty body yields an
     * object built entirely from those defaults.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        // Cases 0 to 28 each build one class; everything else builds FloatOptions. The case bodies
        // do not share locals, because each one is wrapped in its own braces.
        switch(type) {
            case 0:
            {
                // The value returned here is compared against parcel.dataPosition(), which is an
                // absolute offset. The loop therefore treats it as the position where this
                // object's fields end, not as a count of bytes still to read.
                final int parcelLength = k_2.k0(parcel);
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int storageLimit = 0;
                int clientVersion = 0;
                // Every pass must consume at least its header and the field that header names. The
                // default branch hands unknown ids to k_2.g0 for that reason. If a branch read
                // nothing after the header, dataPosition would not advance and the loop would not
                // end.
                while(parcel.dataPosition() < parcelLength) {
                    // The header is read with a plain readInt, so dataPosition moves past it
                    // before the field helper is called with that same header.
                    int _pos = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header, so the upper bits
                    // never affect the choice. For example, a header of 65539 (hex 10003) casts to
                    // 3 and selects case 3.
                    switch((char)_pos) {
                        case 1:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            account = (Account) k_2.m(parcel, _pos, Account.CREATOR);
                            break;
                        case 3:
                            storageLimit = k_2.Y(parcel, _pos);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) k_2.m(parcel, _pos, GoogleSignInAccount.CREATOR);
                            break;
                        // Any id other than 1 to 4 goes to k_2.g0 with its header, so this branch
                        // also covers ids that a newer writer adds.
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                // Runs once, after the loop, with the same bound that limited the loop and before
                // the constructor runs. Every field-reading branch below repeats this step in the
                // same place.
                k_2.u(parcel, parcelLength);
                // The arguments follow the ids, 1 to 4: clientVersion, account, storageLimit and
                // signInAccount. If the parcel carries neither id 2 nor id 4, both accounts stay
                // null and both ints stay 0.
                return new AccountRequest(clientVersion, account, storageLimit, signInAccount);
            }
            case 1:
            {
                // Type 1 reads five fields into a ServiceRequest. The callback binder is read with
                // k_2.X, the Extras with its CREATOR, and the two flags with k_2.Q.
                final int parcelLength = k_2.k0(parcel);
                int clientVersion = 0;
                IBinder callback = null;
                Extras extras = null;
                // Both flags start false, so a stream without ids 4 and 5 yields a ServiceRequest
                // with both set to false.
                boolean autoRestore = false;
                boolean alwaysAutoRestore = false;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            callback = k_2.X(parcel, _pos);
                            break;
                        case 3:
                            extras = (Extras) k_2.m(parcel, _pos, Extras.CREATOR);
                            break;
                        case 4:
                            autoRestore = k_2.Q(parcel, _pos);
                            break;
                        case 5:
                            alwaysAutoRestore = k_2.Q(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The constructor takes its arguments in id order, 1 to 5.
                return new ServiceRequest(clientVersion, callback, extras, autoRestore, alwaysAutoRestore);
            }
            case 2:
            {
                // Type 2 reads a RequestOptions made of one version int, two booleans and two
                // limits. Type 5 reads this same shape as a nested value under its id 1.
                final int parcelLength = k_2.k0(parcel);
                int clientVersion = 0;
                boolean loading = false;
                boolean sending = false;
                // Both limits default to 0 when ids 4 and 5 are missing.
                int syncIconsLimit = 0;
                int stickerSetLimit = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            loading = k_2.Q(parcel, _pos);
                            break;
                        case 3:
                            sending = k_2.Q(parcel, _pos);
                            break;
                        case 4:
                            syncIconsLimit = k_2.Y(parcel, _pos);
                            break;
                        case 5:
                            stickerSetLimit = k_2.Y(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow id order, 1 to 5.
                return new RequestOptions(clientVersion, loading, sending, syncIconsLimit, stickerSetLimit);
            }
            case 3:
            {
                // Unlike every other branch, this one reads no bound and no headers. The
                // BinderWrapper constructor receives the parcel directly, so how far dataPosition
                // moves depends entirely on that constructor.
                return new BinderWrapper(parcel);
            }
            case 4:
            {
                // Type 4 reads a ClientParams. Its id 1 is a Bundle read with k_2.i, id 2 an array
                // of FeatureVersion, id 3 an int, and id 4 a nested LocationParams.
                final int parcelLength = k_2.k0(parcel);
                Bundle extraArgs = null;
                FeatureVersion[] clientVersion = null;
                int version = 0;
                LocationParams params = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            extraArgs = k_2.i(parcel, _pos);
                            break;
                        case 2:
                            // The array is built through FeatureVersion.CREATOR. The cast to
                            // FeatureVersion[] relies on what k_2.p returns for that creator.
                            clientVersion = (FeatureVersion[]) k_2.p(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        case 3:
                            version = k_2.Y(parcel, _pos);
                            break;
                        case 4:
                            // A LocationParams nested here has the same field layout as type 5
                            // below, including its own nested RequestOptions, so one ClientParams
                            // can hold three levels of objects.
                            params = (LocationParams) k_2.m(parcel, _pos, LocationParams.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // extraArgs stays null when id 1 is absent; no empty Bundle is substituted, unlike
                // type 6.
                return new ClientParams(extraArgs, clientVersion, version, params);
            }
            case 5:
            {
                // Type 5 reads a LocationParams. Id 1 is a nested RequestOptions, ids 2 and 3 are
                // flags, ids 4 and 6 are int arrays read with k_2.k, and id 5 is an int.
                final int parcelLength = k_2.k0(parcel);
                RequestOptions flags = null;
                boolean travelMode = false;
                boolean slow = false;
                // speeds and priorities stay null, not empty arrays, when ids 4 and 6 never
                // appear, so code using the result must allow for null.
                int[] speeds = null;
                int minDistance = 0;
                int[] priorities = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            flags = (RequestOptions) k_2.m(parcel, _pos, RequestOptions.CREATOR);
                            break;
                        case 2:
                            travelMode = k_2.Q(parcel, _pos);
                            break;
                        case 3:
                            slow = k_2.Q(parcel, _pos);
                            break;
                        case 4:
                            speeds = k_2.k(parcel, _pos);
                            break;
                        case 5:
                            minDistance = k_2.Y(parcel, _pos);
                            break;
                        case 6:
                            priorities = k_2.k(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow id order, 1 to 6.
                return new LocationParams(flags, travelMode, slow, speeds, minDistance, priorities);
            }
            case 6:
            {
                // Type 6 reads a ConnectionParams, the counterpart of the static write method
                // above. The id set is 1 to 8 and 10 to 15, with no 9.
                final int parcelLength = k_2.k0(parcel);
                // The array fields start from ConnectionParams constants rather than null, so a
                // stream without ids 6, 10 or 11 still yields non-null arrays.
                Scope[] scopes = ConnectionParams.DEFAULT_SCOPES;
                // A fresh empty Bundle is the default, so extras is only null if k_2.i returns
                // null for a present id 7.
                Bundle extras = new Bundle();
                FeatureVersion[] availableFeatures = ConnectionParams.DEFAULT_FEATURES;
                // requiredFeatures starts as the same array reference as availableFeatures. If
                // neither id 10 nor id 11 appears, both constructor arguments are that one
                // ConnectionParams.DEFAULT_FEATURES array.
                FeatureVersion[] requiredFeatures = availableFeatures;
                String service = null;
                IBinder containerBinder = null;
                int port = 0;
                int installedService = 0;
                int version = 0;
                boolean autoDownload = false;
                Account account = null;
                int serverLimit = 0;
                boolean loadOnSize = false;
                String installedModule = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            port = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            installedService = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            version = k_2.Y(parcel, _pos);
                            break;
                        case 4:
                            service = k_2.n(parcel, _pos);
                            break;
                        case 5:
                            containerBinder = k_2.X(parcel, _pos);
                            break;
                        case 6:
                            scopes = (Scope[]) k_2.p(parcel, _pos, Scope.CREATOR);
                            break;
                        case 7:
                            extras = k_2.i(parcel, _pos);
                            break;
                        case 8:
                            account = (Account) k_2.m(parcel, _pos, Account.CREATOR);
                            break;
                        case 10:
                            availableFeatures = (FeatureVersion[]) k_2.p(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        case 11:
                            requiredFeatures = (FeatureVersion[]) k_2.p(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        case 12:
                            autoDownload = k_2.Q(parcel, _pos);
                            break;
                        case 13:
                            serverLimit = k_2.Y(parcel, _pos);
                            break;
                        case 14:
                            loadOnSize = k_2.Q(parcel, _pos);
                            break;
                        case 15:
                            installedModule = k_2.n(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow the order of the write method's ids, 1 to 8 and then 10 to
                // 15.
                return new ConnectionParams(port, installedService, version, service, containerBinder, scopes, extras, account, availableFeatures, requiredFeatures, autoDownload, serverLimit, loadOnSize, installedModule);
            }
            case 7:
            {
                // Type 7 reads an Extras made of two ints, a PendingIntent under id 3 and a string
                // under id 4. The locals are named autoRestoreWhen, useServerCache,
                // autoRestoreFrequency and lastBackupTs.
                final int parcelLength = k_2.k0(parcel);
                int autoRestoreWhen = 0;
                int useServerCache = 0;
                // Despite its name, this local holds the PendingIntent read through
                // PendingIntent.CREATOR for id 3, not a number.
                PendingIntent autoRestoreFrequency = null;
                String lastBackupTs = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            autoRestoreWhen = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            useServerCache = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            autoRestoreFrequency = (PendingIntent) k_2.m(parcel, _pos, PendingIntent.CREATOR);
                            break;
                        case 4:
                            lastBackupTs = k_2.n(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow id order, 1 to 4.
                return new Extras(autoRestoreWhen, useServerCache, autoRestoreFrequency, lastBackupTs);
            }
            case 8:
            {
                // Type 8 reads a FeatureVersion made of a name under id 1, an int version under id
                // 2 and a long under id 3, read with k_2.a0.
                final int parcelLength = k_2.k0(parcel);
                int version = 0;
                // installedVersionCode starts at -1, so a stream that omits id 3 yields -1 rather
                // than 0. With only ids 1 and 2 present, for example, the result is
                // FeatureVersion(name, version, -1).
                long installedVersionCode = -1;
                String name = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            name = k_2.n(parcel, _pos);
                            break;
                        case 2:
                            version = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            installedVersionCode = k_2.a0(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The constructor takes name first, matching id 1, even though version is declared
                // first among the locals.
                return new FeatureVersion(name, version, installedVersionCode);
            }
            case 9:
            {
                // Type 9 reads a ListenerConfig made of one string, four booleans and one callback
                // binder.
                final int parcelLength = k_2.k0(parcel);
                boolean gallery = false;
                boolean rawData = false;
                boolean overlayFs = false;
                boolean migration = false;
                String autoRestoreContent = null;
                IBinder statusCallback = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            // Id 1 is the string; it is the first constructor argument even though
                            // it is declared after the four booleans.
                            autoRestoreContent = k_2.n(parcel, _pos);
                            break;
                        case 2:
                            gallery = k_2.Q(parcel, _pos);
                            break;
                        case 3:
                            rawData = k_2.Q(parcel, _pos);
                            break;
                        case 4:
                            statusCallback = k_2.X(parcel, _pos);
                            break;
                        case 5:
                            overlayFs = k_2.Q(parcel, _pos);
                            break;
                        case 6:
                            migration = k_2.Q(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments run in id order, 1 to 6, with the binder from id 4 in fourth
                // place.
                return new ListenerConfig(autoRestoreContent, gallery, rawData, statusCallback, overlayFs, migration);
            }
            case 10:
            {
                // Type 10 reads a ModuleInfo: a boolean under id 1, a string under id 2, and ints
                // under ids 3 and 4.
                final int parcelLength = k_2.k0(parcel);
                boolean gallery = false;
                int username = 0;
                int db = 0;
                String autoRestoreFrequency = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            gallery = k_2.Q(parcel, _pos);
                            break;
                        case 2:
                            autoRestoreFrequency = k_2.n(parcel, _pos);
                            break;
                        case 3:
                            db = k_2.Y(parcel, _pos);
                            break;
                        case 4:
                            username = k_2.Y(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // Argument order differs from id order. db (id 3) comes first, then username (id
                // 4), then the string (id 2), then the boolean (id 1). Moving these arguments into
                // id order would swap values in the result.
                return new ModuleInfo(db, username, autoRestoreFrequency, gallery);
            }
            case 11:
            {
                // Type 11 reads a CallbackInfo: a string under id 1, a binder under id 2, and
                // booleans under ids 3 and 4.
                final int parcelLength = k_2.k0(parcel);
                boolean gallery = false;
                String autoRestoreFrequency = null;
                IBinder server = null;
                boolean rawData = false;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            autoRestoreFrequency = k_2.n(parcel, _pos);
                            break;
                        case 2:
                            server = k_2.X(parcel, _pos);
                            break;
                        case 3:
                            rawData = k_2.Q(parcel, _pos);
                            break;
                        case 4:
                            gallery = k_2.Q(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow id order, 1 to 4. gallery comes from id 4 even though it is
                // declared first.
                return new CallbackInfo(autoRestoreFrequency, server, rawData, gallery);
            }
            case 12:
            {
                // Type 12 reads the location k_2 class from two binders, a PendingIntent, an int
                // and a string. The string uses id 6, and no id 5 is handled, so a field 5 reaches
                // k_2.g0.
                final int parcelLength = k_2.k0(parcel);
                int clientVersion = 0;
                IBinder informationBinder = null;
                IBinder callbackBinder = null;
                PendingIntent intent = null;
                String featureId = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            informationBinder = k_2.X(parcel, _pos);
                            break;
                        case 3:
                            callbackBinder = k_2.X(parcel, _pos);
                            break;
                        case 4:
                            intent = (PendingIntent) k_2.m(parcel, _pos, PendingIntent.CREATOR);
                            break;
                        case 6:
                            featureId = k_2.n(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments are clientVersion (1), the two binders (2 and 3), intent (4) and
                // featureId (6).
                return new com.google.android.gms.internal.location.k_2(clientVersion, informationBinder, callbackBinder, intent, featureId);
            }
            case 13:
            {
                // Type 13 reads the l_2 class: a LocationRequest under id 1 and a list of Counter
                // under id 5. It also reads four booleans and a long duration. Ids 2 to 4, 6, 7
                // and 10 are not handled and go to k_2.g0.
                final int parcelLength = k_2.k0(parcel);
                LocationRequest request = null;
                // The list comes from k_2.q with Counter.CREATOR. It stays null when id 5 is
                // absent.
                ArrayList<Counter> locations = null;
                boolean travelMode = false;
                boolean slow = false;
                boolean geoFence = false;
                boolean restartRequest = false;
                // duration defaults to Long.MAX_VALUE, so a stream without id 14 yields the
                // largest long rather than 0.
                long duration = Long.MAX_VALUE;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            request = (LocationRequest) k_2.m(parcel, _pos, LocationRequest.CREATOR);
                            break;
                        case 5:
                            locations = k_2.q(parcel, _pos, Counter.CREATOR);
                            break;
                        case 8:
                            travelMode = k_2.Q(parcel, _pos);
                            break;
                        case 9:
                            slow = k_2.Q(parcel, _pos);
                            break;
                        case 11:
                            geoFence = k_2.Q(parcel, _pos);
                            break;
                        case 12:
                            restartRequest = k_2.Q(parcel, _pos);
                            break;
                        case 13:
                            // read and discarded
                            k_2.n(parcel, _pos);
                            break;
                        case 14:
                            duration = k_2.a0(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // Nothing from id 13 reaches the constructor; the arguments come only from ids 1,
                // 5, 8, 9, 11, 12 and 14, in that order.
                return new com.google.android.gms.internal.location.l_2(request, locations, travelMode, slow, geoFence, restartRequest, duration);
            }
            case 14:
            {
                // Type 14 reads the m_2 class, which nests an l_2 request under id 2 that is read
                // the same way as type 13.
                final int parcelLength = k_2.k0(parcel);
                // index starts at 1, not 0, so a stream without id 1 yields 1.
                int index = 1;
                com.google.android.gms.internal.location.l_2 request = null;
                IBinder requestCallback = null;
                IBinder publishCallback = null;
                PendingIntent executor = null;
                IBinder context = null;
                String featureId = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            index = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            request = (com.google.android.gms.internal.location.l_2) k_2.m(parcel, _pos,
                                    com.google.android.gms.internal.location.l_2.CREATOR);
                            break;
                        case 3:
                            requestCallback = k_2.X(parcel, _pos);
                            break;
                        case 4:
                            executor = (PendingIntent) k_2.m(parcel, _pos, PendingIntent.CREATOR);
                            break;
                        case 5:
                            publishCallback = k_2.X(parcel, _pos);
                            break;
                        case 6:
                            context = k_2.X(parcel, _pos);
                            break;
                        case 8:
                            featureId = k_2.n(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // Argument order differs from id order for the middle pair: publishCallback (id 5)
                // is passed before executor (id 4). context (id 6) and featureId (id 8) follow,
                // and id 7 is not handled.
                return new com.google.android.gms.internal.location.m_2(index, request, requestCallback, publishCallback, executor, context, featureId);
            }
            case 15:
            {
                // Type 15 reads the j_2 class: an int, three strings under ids 3, 4 and 6, a list
                // of FeatureVersion under id 8, and another j_2 under id 7.
                final int parcelLength = k_2.k0(parcel);
                int clientVersion = 0;
                String featureId = null;
                String packageName = null;
                String attributionTag = null;
                ArrayList<FeatureVersion> features = null;
                com.google.android.gms.internal.location.j_2 parentIdentity = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            featureId = k_2.n(parcel, _pos);
                            break;
                        case 4:
                            packageName = k_2.n(parcel, _pos);
                            break;
                        case 6:
                            attributionTag = k_2.n(parcel, _pos);
                            break;
                        case 7:
                            // The id 7 field has the same class as the object being built, so a
                            // chain of nested j_2 values can arrive in one parcel. It stays null
                            // when the id is absent.
                            parentIdentity = (com.google.android.gms.internal.location.j_2) k_2.m(parcel, _pos,
                                    com.google.android.gms.internal.location.j_2.CREATOR);
                            break;
                        case 8:
                            features = k_2.q(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow the ids 1, 3, 4, 6, 8 and then 7, so the nested j_2 is last
                // even though its id comes before the list's.
                return new com.google.android.gms.internal.location.j_2(clientVersion, featureId, packageName, attributionTag, features, parentIdentity);
            }
            case 16:
            {
                // Type 16 reads the s_2 class from a single Status under id 1. Any other id
                // reaches k_2.g0, and status stays null if id 1 is missing.
                final int parcelLength = k_2.k0(parcel);
                Status status = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            status = (Status) k_2.m(parcel, _pos, Status.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new com.google.android.gms.internal.location.s_2(status);
            }
            case 17:
            {
                // Type 17 reads a LocationAvailability from three ints, a long and an array of
                // TimeWindow. index and validFlag default to 1 and progressFlag to 1000.
                final int parcelLength = k_2.k0(parcel);
                int index = 1;
                int validFlag = 1;
                long signFlag = 0;
                int progressFlag = 1000;
                TimeWindow[] windowsFlag = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            index = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            validFlag = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            signFlag = k_2.a0(parcel, _pos);
                            break;
                        case 4:
                            progressFlag = k_2.Y(parcel, _pos);
                            break;
                        case 5:
                            // The TimeWindow array is read through TimeWindow.CREATOR. Each
                            // element has the layout read by type 20.
                            windowsFlag = (TimeWindow[]) k_2.p(parcel, _pos, TimeWindow.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            k_2.Q(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // progressFlag (id 4) is passed first, ahead of index (id 1), validFlag (id 2) and
                // signFlag (id 3). The array from id 5 comes last. An empty stream therefore gives
                // LocationAvailability(1000, 1, 1, 0, null).
                return new LocationAvailability(progressFlag, index, validFlag, signFlag, windowsFlag);
            }
            case 18:
            {
                // Type 18 reads a LocationRequest from fifteen fields. Ids 4 and 14 are not
                // handled. Most locals start from non-zero defaults, and those defaults apply
                // whenever their id is absent.
                final int parcelLength = k_2.k0(parcel);
                // A fresh empty WorkSource is the default, so the last-but-one argument is
                // non-null unless id 16 is read and its CREATOR yields null.
                WorkSource nextSyncTime = new WorkSource();
                int maxWaitTime = Integer.MAX_VALUE;
                // Defaults worth noting: priority 102, period 600000, maxUpdateAgeMillis 3600000,
                // mustSync -1, maxWaitTime the largest int, and both durationHint and
                // lastExpireTime the largest long. Changing one of these changes every
                // LocationRequest whose parcel omits that id.
                int priority = 102;
                boolean lastUpdateTime = false;
                int to = 0;
                int numUpdates = 0;
                boolean geoFence = false;
                long period = 600000L;
                long durationHint = Long.MAX_VALUE;
                long lastExpireTime = Long.MAX_VALUE;
                long mustSync = -1L;
                long smallestDisplacement = 0;
                float minDisplacement = 0f;
                long maxUpdateAgeMillis = 3_600_000L;
                com.google.android.gms.internal.location.j_2 senderId = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            priority = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            maxUpdateAgeMillis = k_2.a0(parcel, _pos);
                            break;
                        case 3:
                            period = k_2.a0(parcel, _pos);
                            break;
                        case 5:
                            lastExpireTime = k_2.a0(parcel, _pos);
                            break;
                        case 6:
                            maxWaitTime = k_2.Y(parcel, _pos);
                            break;
                        case 7:
                            // Id 7 is the one float field here, read with k_2.V. The other numeric
                            // ids use k_2.Y for ints and k_2.a0 for longs.
                            minDisplacement = k_2.V(parcel, _pos);
                            break;
                        case 8:
                            smallestDisplacement = k_2.a0(parcel, _pos);
                            break;
                        case 9:
                            lastUpdateTime = k_2.Q(parcel, _pos);
                            break;
                        case 10:
                            durationHint = k_2.a0(parcel, _pos);
                            break;
                        case 11:
                            mustSync = k_2.a0(parcel, _pos);
                            break;
                        case 12:
                            to = k_2.Y(parcel, _pos);
                            break;
                        case 13:
                            numUpdates = k_2.Y(parcel, _pos);
                            break;
                        case 15:
                            geoFence = k_2.Q(parcel, _pos);
                            break;
                        case 16:
                            nextSyncTime = (WorkSource) k_2.m(parcel, _pos, WorkSource.CREATOR);
                            break;
                        case 17:
                            senderId = (com.google.android.gms.internal.location.j_2) k_2.m(parcel, _pos,
                                    com.google.android.gms.internal.location.j_2.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // Argument order is not id order. After ids 1 to 3, smallestDisplacement (id 8)
                // comes fourth, before lastExpireTime (id 5) and durationHint (id 10). Then come
                // maxWaitTime (6), minDisplacement (7), lastUpdateTime (9), and ids 11 to 13, 15,
                // 16 and 17. Keep this order when editing.
                return new LocationRequest(priority, maxUpdateAgeMillis, period, smallestDisplacement, lastExpireTime, durationHint, maxWaitTime, minDisplacement, lastUpdateTime, mustSync, to, numUpdates, geoFence, nextSyncTime, senderId);
            }
            case 19:
            {
                // Type 19 reads a LocationResult from one list of Location under id 1.
                final int parcelLength = k_2.k0(parcel);
                // When id 1 is absent, the list passed on is the static LocationResult.d itself,
                // not a newly built list.
                List<Location> locations = LocationResult.d;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            locations = k_2.q(parcel, _pos, Location.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new LocationResult(locations);
            }
            case 20:
            {
                // Type 20 reads a TimeWindow from two ints and two longs. The ints default to 1
                // and the longs to -1, so an empty stream gives TimeWindow(1, 1, -1, -1).
                final int parcelLength = k_2.k0(parcel);
                int startDay = 1;
                int endDay = 1;
                long startTime = -1;
                long endTime = -1;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            startDay = k_2.Y(parcel, _pos);
                            break;
                        case 2:
                            endDay = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            startTime = k_2.a0(parcel, _pos);
                            break;
                        case 4:
                            endTime = k_2.a0(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new TimeWindow(startDay, endDay, startTime, endTime);
            }
            case 21:
            {
                // Type 21 reads a CameraPosition. Its ids start at 2, so an id 1 field reaches
                // k_2.g0. target is a LatLng read with LatLng.CREATOR, and the three floats are
                // read with k_2.V.
                final int parcelLength = k_2.k0(parcel);
                float tilt = 0;
                float bearing = 0;
                float zoom = 0;
                LatLng target = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            target = (LatLng) k_2.m(parcel, _pos, LatLng.CREATOR);
                            break;
                        case 3:
                            zoom = k_2.V(parcel, _pos);
                            break;
                        case 4:
                            tilt = k_2.V(parcel, _pos);
                            break;
                        case 5:
                            bearing = k_2.V(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow ids 2 to 5: target, zoom, tilt, bearing. The floats default
                // to 0 and target to null.
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 22:
            {
                // Type 22 reads a CameraOptions. bearing is a float under id 2, tilt and zoom are
                // ints under ids 3 and 4, target is a boolean under id 5, and orientation is a
                // nested CameraOrientation under id 6.
                final int parcelLength = k_2.k0(parcel);
                float bearing = 0f;
                int tilt = 0;
                int zoom = 0;
                boolean target = false;
                CameraOrientation orientation = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            bearing = k_2.V(parcel, _pos);
                            break;
                        case 3:
                            tilt = k_2.Y(parcel, _pos);
                            break;
                        case 4:
                            zoom = k_2.Y(parcel, _pos);
                            break;
                        case 5:
                            target = k_2.Q(parcel, _pos);
                            break;
                        case 6:
                            orientation = (CameraOrientation) k_2.m(parcel, _pos, CameraOrientation.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow id order, 2 to 6. tilt and zoom here are ints, unlike the
                // float fields of type 21.
                return new CameraOptions(bearing, tilt, zoom, target, orientation);
            }
            case 23:
            {
                // Type 23 reads a RadiusOptions from a nested CameraOptions under id 2, laid out
                // as in type 22, and a double radius under id 3, read with k_2.U.
                final int parcelLength = k_2.k0(parcel);
                CameraOptions options = null;
                double radius = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            options = (CameraOptions) k_2.m(parcel, _pos, CameraOptions.CREATOR);
                            break;
                        case 3:
                            radius = k_2.U(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new RadiusOptions(options, radius);
            }
            case 24:
            {
                // Type 24 reads a GroundOverlayOptions from an int under id 2, a binder under id 3
                // and a boxed Float under id 4. Because f is an object, it can stay null when id 4
                // is absent, unlike the primitive floats elsewhere.
                final int parcelLength = k_2.k0(parcel);
                IBinder binder = null;
                Float f = null;
                int clientVersion = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            binder = k_2.X(parcel, _pos);
                            break;
                        case 4:
                            f = k_2.W(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // A missing binder gives a null descriptor instead of a wrapper around null. A
                // present binder is passed through BitmapDescriptorFactory.asInterface and then
                // wrapped in a BitmapDescriptorImpl.
                BitmapDescriptorImpl bitmapDescriptor = (binder == null) ? null
                        : new BitmapDescriptorImpl(BitmapDescriptorFactory.asInterface(binder));
                return new GroundOverlayOptions(clientVersion, bitmapDescriptor, f);
            }
            case 25:
            {
                // Type 25 reads a LatLngBounds from two LatLng values, southwest under id 2 and
                // northeast under id 3. Each is built through LatLng.CREATOR and stays null when
                // its id is missing.
                final int parcelLength = k_2.k0(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            southwest = (LatLng) k_2.m(parcel, _pos, LatLng.CREATOR);
                            break;
                        case 3:
                            northeast = (LatLng) k_2.m(parcel, _pos, LatLng.CREATOR);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new LatLngBounds(southwest, northeast);
            }
            case 26:
            {
                // Type 26 reads a LatLng from two doubles under ids 2 and 3. A missing id leaves
                // that coordinate at 0, so an empty stream gives LatLng(0, 0).
                final int parcelLength = k_2.k0(parcel);
                double latitude = 0;
                double longitude = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            latitude = k_2.U(parcel, _pos);
                            break;
                        case 3:
                            longitude = k_2.U(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new LatLng(latitude, longitude);
            }
            case 27:
            {
                // Type 27 reads a LabelOptions from a single string under id 2. The tag is null
                // when the id is absent.
                final int parcelLength = k_2.k0(parcel);
                String tag = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            tag = k_2.n(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new LabelOptions(tag);
            }
            case 28:
            {
                // Type 28 reads a MarkerOptions from the widest field set here, ids 2 to 21, with
                // no handler for 16. alpha defaults to 1 and anchorU to 0.5. All other floats, the
                // ints and the booleans default to 0 or false, and the objects to null.
                final int parcelLength = k_2.k0(parcel);
                float alpha = 1f;
                float anchorU = 0.5f;
                boolean draggable = false;
                boolean flat = false;
                boolean visible = false;
                int color = 0;
                int icon = 0;
                float rotation = 0f;
                float anchorV = 0;
                float altitude = 0;
                float u = 0;
                float v = 0;
                float rotationAngle = 0;
                LatLng position = null;
                String snippet = null;
                String title = null;
                IBinder binder = null;
                IBinder overlayBinder = null;
                String corner = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            position = (LatLng) k_2.m(parcel, _pos, LatLng.CREATOR);
                            break;
                        case 3:
                            snippet = k_2.n(parcel, _pos);
                            break;
                        case 4:
                            title = k_2.n(parcel, _pos);
                            break;
                        case 5:
                            // Ids 5 and 18 are both binders read with k_2.X, kept in binder and
                            // overlayBinder and passed to the constructor as raw IBinder values.
                            // Neither is wrapped the way type 24 wraps its binder.
                            binder = k_2.X(parcel, _pos);
                            break;
                        case 6:
                            anchorV = k_2.V(parcel, _pos);
                            break;
                        case 7:
                            altitude = k_2.V(parcel, _pos);
                            break;
                        case 8:
                            draggable = k_2.Q(parcel, _pos);
                            break;
                        case 9:
                            visible = k_2.Q(parcel, _pos);
                            break;
                        case 10:
                            flat = k_2.Q(parcel, _pos);
                            break;
                        case 11:
                            rotation = k_2.V(parcel, _pos);
                            break;
                        case 12:
                            anchorU = k_2.V(parcel, _pos);
                            break;
                        case 13:
                            u = k_2.V(parcel, _pos);
                            break;
                        case 14:
                            alpha = k_2.V(parcel, _pos);
                            break;
                        case 15:
                            v = k_2.V(parcel, _pos);
                            break;
                        case 17:
                            color = k_2.Y(parcel, _pos);
                            break;
                        case 18:
                            overlayBinder = k_2.X(parcel, _pos);
                            break;
                        case 19:
                            icon = k_2.Y(parcel, _pos);
                            break;
                        case 20:
                            corner = k_2.n(parcel, _pos);
                            break;
                        case 21:
                            rotationAngle = k_2.V(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                // The arguments follow id order, 2 to 15 and then 17 to 21. So anchorV (id 6) is
                // passed well before anchorU (id 12), and u and v come from ids 13 and 15.
                return new MarkerOptions(position, snippet, title, binder, anchorV, altitude, draggable, visible, flat, rotation, anchorU, u, alpha, v, color, overlayBinder, icon, corner, rotationAngle);
            }
            default:
            {
                // Any type value outside 0 to 28 ends here and reads a FloatOptions from an int
                // under id 2 and a boxed Float under id 3. f stays null when id 3 is absent.
                final int parcelLength = k_2.k0(parcel);
                Float f = null;
                int clientVersion = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            clientVersion = k_2.Y(parcel, _pos);
                            break;
                        case 3:
                            f = k_2.W(parcel, _pos);
                            break;
                        default:
                            k_2.g0(parcel, _pos);
                    }
                }
                k_2.u(parcel, parcelLength);
                return new FloatOptions(clientVersion, f);
            }
        }
    }

    /**
     * Allocates an array of the class matching type, filled with nulls. size is passed to the
     * array expression unchanged, so a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size)
    {
        // Each case must name the same class as the matching case in createFromParcel. Otherwise a
        // typed array filled with objects from that method would get the wrong element class.
        switch(type) {
            case 0:
            {
                return new AccountRequest[size];
            }
            case 1:
            {
                return new ServiceRequest[size];
            }
            case 2:
            {
                return new RequestOptions[size];
            }
            case 3:
            {
                return new BinderWrapper[size];
            }
            case 4:
            {
                return new ClientParams[size];
            }
            case 5:
            {
                return new LocationParams[size];
            }
            case 6:
            {
                return new ConnectionParams[size];
            }
            case 7:
            {
                return new Extras[size];
            }
            case 8:
            {
                return new FeatureVersion[size];
            }
            case 9:
            {
                return new ListenerConfig[size];
            }
            case 10:
            {
                return new ModuleInfo[size];
            }
            case 11:
            {
                return new CallbackInfo[size];
            }
            case 12:
            {
                return new com.google.android.gms.internal.location.k_2[size];
            }
            case 13:
            {
                return new com.google.android.gms.internal.location.l_2[size];
            }
            case 14:
            {
                return new com.google.android.gms.internal.location.m_2[size];
            }
            case 15:
            {
                return new com.google.android.gms.internal.location.j_2[size];
            }
            case 16:
            {
                return new com.google.android.gms.internal.location.s_2[size];
            }
            case 17:
            {
                return new LocationAvailability[size];
            }
            case 18:
            {
                return new LocationRequest[size];
            }
            case 19:
            {
                return new LocationResult[size];
            }
            case 20:
            {
                return new TimeWindow[size];
            }
            case 21:
            {
                return new CameraPosition[size];
            }
            case 22:
            {
                return new CameraOptions[size];
            }
            case 23:
            {
                return new RadiusOptions[size];
            }
            case 24:
            {
                return new GroundOverlayOptions[size];
            }
            case 25:
            {
                return new LatLngBounds[size];
            }
            case 26:
            {
                return new LatLng[size];
            }
            case 27:
            {
                return new LabelOptions[size];
            }
            case 28:
            {
                return new MarkerOptions[size];
            }
            // As in createFromParcel, any unknown type yields a FloatOptions array, so the two
            // methods agree even for values outside 0 to 28.
            default:
            {
                return new FloatOptions[size];
            }
        }
    }
}
