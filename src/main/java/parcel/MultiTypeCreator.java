package parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;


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
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One creator serves many parcelable classes, and the class is chosen by the type number given at
 * construction. createFromParcel and newArray must map each type number to the same class, or
 * arrays of one class would be filled with objects of another.
 */
public final class MultiTypeCreator implements Parcelable.Creator
{
    // Selects which parcelable type this creator reads and allocates
    public final int type;

    /**
     * Any int is accepted. Values outside 0 to 28, negatives included, fall through to the
     * FloatOptions branch in both methods rather than failing.
     */
    public MultiTypeCreator(final int type)
    {
        this.type = type;
    }

    /**
     * Writes the same field ids that case 6 of createFromParcel reads: 1 to 8, then 10 to 15. No
     * field id 9 is written. Renumbering an id here without the matching change in case 6 sends
     * that value to the reader's default branch, and the field keeps its initial value there.
     */
    public static void write(final ConnectionParams params, final Parcel parcel, final int parcelableFlags)
    {
        // The value returned here is handed to the closing call at the end of this method. Every
        // field write has to stay between these two calls.
        int _pos = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, params.port);
        SafeParcelWriter.writeInt(parcel, 2, params.installedService);
        SafeParcelWriter.writeInt(parcel, 3, params.version);
        SafeParcelWriter.writeString(parcel, 4, params.service);
        SafeParcelWriter.writeIBinder(parcel, 5, params.containerBinder);
        // Only the typed-object and array writes (scopes, account and both feature arrays) receive
        // parcelableFlags. The int, boolean, string, binder and bundle writes do not.
        SafeParcelWriter.writeTypedArray(parcel, 6, params.scopes, parcelableFlags);
        SafeParcelWriter.writeBundle(parcel, 7, params.extras);
        SafeParcelWriter.writeParcelable(parcel, 8, params.account, parcelableFlags);
        // Ids 10 and 11 follow 8 directly. Id 9 is left out here, and case 6 has no branch for it
        // either.
        SafeParcelWriter.writeTypedArray(parcel, 10, params.availableFeatures, parcelableFlags);
        SafeParcelWriter.writeTypedArray(parcel, 11, params.requiredFeatures, parcelableFlags);
        SafeParcelWriter.writeBoolean(parcel, 12, params.autoDownload);
        SafeParcelWriter.writeInt(parcel, 13, params.serverLimit);
        SafeParcelWriter.writeBoolean(parcel, 14, params.loadOnSize);
        SafeParcelWriter.writeString(parcel, 15, params.installedModule);
        SafeParcelWriter.finishObjectHeader(parcel, _pos);
    }

    /**
     * Every branch except case 3 follows the same pattern. It reads a header int, picks the field
     * by its id, and repeats until dataPosition reaches the end offset. Fields may arrive in any
     * order. A field that never arrives keeps its initial value. A field id that appears twice is
     * assigned twice, so the later value wins.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        // The branch is fixed by the type passed to the constructor, not by anything in the
        // parcel. A parcel written for one class must be read by a creator built with that class's
        // type number.
        switch(type) {
            case 0:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                int storageLimit = 0;
                int clientVersion = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header as the field id. For
                    // example, a header of 0x00080004 gives id 4. The full header, upper bits
                    // included, is still what gets passed to the read helpers. Comparing the whole
                    // int against the case labels would miss any header with upper bits set.
                    switch((char)_pos) {
                        case 1:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            account = (Account) SafeParcelReader.createParcelable(parcel, _pos, Account.CREATOR);
                            break;
                        case 3:
                            storageLimit = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, _pos, GoogleSignInAccount.CREATOR);
                            break;
                        // Ids not listed in a branch go to its default arm, and the loop then
                        // carries on with the next header. So an unknown id does not end the read
                        // early.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The constructor arguments follow field-id order 1 to 4.
                return new AccountRequest(clientVersion, account, storageLimit, signInAccount);
            }
            case 1:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                int clientVersion = 0;
                IBinder callback = null;
                Extras extras = null;
                boolean autoRestore = false;
                boolean alwaysAutoRestore = false;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            callback = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 3:
                            extras = (Extras) SafeParcelReader.createParcelable(parcel, _pos, Extras.CREATOR);
                            break;
                        case 4:
                            autoRestore = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 5:
                            alwaysAutoRestore = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new ServiceRequest(clientVersion, callback, extras, autoRestore, alwaysAutoRestore);
            }
            case 2:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                int clientVersion = 0;
                boolean loading = false;
                boolean sending = false;
                int syncIconsLimit = 0;
                int stickerSetLimit = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            loading = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 3:
                            sending = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 4:
                            syncIconsLimit = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 5:
                            stickerSetLimit = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new RequestOptions(clientVersion, loading, sending, syncIconsLimit, stickerSetLimit);
            }
            // This type has no field loop here. The parcel is handed whole to the BinderWrapper
            // constructor, which does all of the reading.
            case 3:
            {
                return new BinderWrapper(parcel);
            }
            case 4:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                Bundle extraArgs = null;
                FeatureVersion[] clientVersion = null;
                int version = 0;
                LocationParams params = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            extraArgs = SafeParcelReader.createBundle(parcel, _pos);
                            break;
                        case 2:
                            clientVersion = (FeatureVersion[]) SafeParcelReader.createTypedArray(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        case 3:
                            version = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 4:
                            params = (LocationParams) SafeParcelReader.createParcelable(parcel, _pos, LocationParams.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The arguments follow field-id order 1 to 4. params is null when field 4 is
                // absent.
                return new ClientParams(extraArgs, clientVersion, version, params);
            }
            case 5:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                RequestOptions flags = null;
                boolean travelMode = false;
                boolean slow = false;
                int[] speeds = null;
                int minDistance = 0;
                int[] priorities = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            flags = (RequestOptions) SafeParcelReader.createParcelable(parcel, _pos, RequestOptions.CREATOR);
                            break;
                        case 2:
                            travelMode = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 3:
                            slow = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 4:
                            speeds = SafeParcelReader.createIntArray(parcel, _pos);
                            break;
                        case 5:
                            minDistance = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 6:
                            priorities = SafeParcelReader.createIntArray(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // speeds and priorities are read by the same helper. Either stays null when its
                // field is absent, so the constructor can receive null arrays.
                return new LocationParams(flags, travelMode, slow, speeds, minDistance, priorities);
            }
            case 6:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // When fields 6, 10 or 11 are absent, the arrays start from the ConnectionParams
                // constants instead of null. extras starts as a new empty Bundle, so it is
                // non-null when field 7 is missing.
                Scope[] scopes = ConnectionParams.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                FeatureVersion[] availableFeatures = ConnectionParams.DEFAULT_FEATURES;
                // requiredFeatures starts as the very same array object as availableFeatures. If
                // neither field is present, both constructor arguments refer to one array.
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
                            port = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            installedService = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            version = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 4:
                            service = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 5:
                            containerBinder = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, _pos, Scope.CREATOR);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, _pos);
                            break;
                        case 8:
                            account = (Account) SafeParcelReader.createParcelable(parcel, _pos, Account.CREATOR);
                            break;
                        // Id 9 has no branch here, matching write, which never emits it. A stray
                        // id 9 would go to the default arm.
                        case 10:
                            availableFeatures = (FeatureVersion[]) SafeParcelReader.createTypedArray(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        case 11:
                            requiredFeatures = (FeatureVersion[]) SafeParcelReader.createTypedArray(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        case 12:
                            autoDownload = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 13:
                            serverLimit = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 14:
                            loadOnSize = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 15:
                            installedModule = SafeParcelReader.createString(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The argument order matches the field order in write, so a round trip through
                // write and this branch keeps every field in its place.
                return new ConnectionParams(port, installedService, version, service, containerBinder, scopes, extras, account, availableFeatures, requiredFeatures, autoDownload, serverLimit, loadOnSize, installedModule);
            }
            case 7:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                int autoRestoreWhen = 0;
                int useServerCache = 0;
                PendingIntent autoRestoreFrequency = null;
                String lastBackupTs = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            autoRestoreWhen = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            useServerCache = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            autoRestoreFrequency = (PendingIntent) SafeParcelReader.createParcelable(parcel, _pos, PendingIntent.CREATOR);
                            break;
                        case 4:
                            lastBackupTs = SafeParcelReader.createString(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The arguments follow field-id order 1 to 4.
                return new Extras(autoRestoreWhen, useServerCache, autoRestoreFrequency, lastBackupTs);
            }
            case 8:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                // installedVersionCode stays at -1 when field 3 is absent, while version stays at
                // 0.
                long installedVersionCode = -1;
                String name = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            name = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 2:
                            version = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            installedVersionCode = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // name comes from field 1 but the other two follow it, so the arguments still run
                // in id order 1, 2, 3.
                return new FeatureVersion(name, version, installedVersionCode);
            }
            case 9:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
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
                            autoRestoreContent = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 2:
                            gallery = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 3:
                            rawData = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 4:
                            statusCallback = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 5:
                            overlayFs = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 6:
                            migration = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The arguments follow field-id order 1 to 6. statusCallback stays null when field
                // 4 is absent.
                return new ListenerConfig(autoRestoreContent, gallery, rawData, statusCallback, overlayFs, migration);
            }
            case 10:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean gallery = false;
                // In this branch the constructor order differs from the field ids. ModuleInfo
                // receives field 3 (db), then field 4 (username), then field 2, then field 1 last.
                int username = 0;
                int db = 0;
                String autoRestoreFrequency = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            gallery = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 2:
                            autoRestoreFrequency = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 3:
                            db = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 4:
                            username = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // Swapping db and username here would silently exchange two ints of the same type,
                // and the compiler would not catch it.
                return new ModuleInfo(db, username, autoRestoreFrequency, gallery);
            }
            case 11:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                boolean gallery = false;
                String autoRestoreFrequency = null;
                IBinder server = null;
                boolean rawData = false;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            autoRestoreFrequency = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 2:
                            server = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 3:
                            rawData = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 4:
                            gallery = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The arguments follow field-id order 1 to 4.
                return new CallbackInfo(autoRestoreFrequency, server, rawData, gallery);
            }
            case 12:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                int clientVersion = 0;
                IBinder informationBinder = null;
                IBinder callbackBinder = null;
                PendingIntent intent = null;
                String featureId = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            informationBinder = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 3:
                            callbackBinder = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 4:
                            intent = (PendingIntent) SafeParcelReader.createParcelable(parcel, _pos, PendingIntent.CREATOR);
                            break;
                        // Field 5 has no branch and goes to the default arm. featureId comes from
                        // field 6.
                        case 6:
                            featureId = SafeParcelReader.createString(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // informationBinder (field 2) is passed before callbackBinder (field 3). Both are
                // IBinder, so swapping them would still compile.
                return new com.google.android.gms.internal.location.k_2(clientVersion, informationBinder, callbackBinder, intent, featureId);
            }
            case 13:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                LocationRequest request = null;
                ArrayList<Counter> locations = null;
                boolean travelMode = false;
                boolean slow = false;
                boolean geoFence = false;
                boolean restartRequest = false;
                // duration starts at Long.MAX_VALUE, not 0, and keeps that value when field 14 is
                // absent.
                long duration = Long.MAX_VALUE;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            request = (LocationRequest) SafeParcelReader.createParcelable(parcel, _pos, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // locations stays null when field 5 is absent, rather than an empty
                            // list.
                            locations = SafeParcelReader.createTypedList(parcel, _pos, Counter.CREATOR);
                            break;
                        case 8:
                            travelMode = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 9:
                            slow = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 11:
                            geoFence = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 12:
                            restartRequest = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 13:
                            // read and discarded
                            SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 14:
                            duration = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new com.google.android.gms.internal.location.l_2(request, locations, travelMode, slow, geoFence, restartRequest, duration);
            }
            case 14:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // index starts at 1, not 0, when field 1 is absent.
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
                            index = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            request = (com.google.android.gms.internal.location.l_2) SafeParcelReader.createParcelable(parcel, _pos,
                                    com.google.android.gms.internal.location.l_2.CREATOR);
                            break;
                        case 3:
                            requestCallback = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 4:
                            executor = (PendingIntent) SafeParcelReader.createParcelable(parcel, _pos, PendingIntent.CREATOR);
                            break;
                        case 5:
                            publishCallback = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 6:
                            context = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 8:
                            featureId = SafeParcelReader.createString(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The constructor order differs from the field ids. publishCallback (field 5)
                // comes before executor (field 4). The three IBinder arguments share one type, so
                // a swap among them would still compile.
                return new com.google.android.gms.internal.location.m_2(index, request, requestCallback, publishCallback, executor, context, featureId);
            }
            case 15:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                int clientVersion = 0;
                String featureId = null;
                String packageName = null;
                String attributionTag = null;
                ArrayList<FeatureVersion> features = null;
                // Ids 2 and 5 have no branch in this type and go to the default arm.
                com.google.android.gms.internal.location.j_2 parentIdentity = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            featureId = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 4:
                            packageName = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 6:
                            attributionTag = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 7:
                            parentIdentity = (com.google.android.gms.internal.location.j_2) SafeParcelReader.createParcelable(parcel, _pos,
                                    com.google.android.gms.internal.location.j_2.CREATOR);
                            break;
                        case 8:
                            features = SafeParcelReader.createTypedList(parcel, _pos, FeatureVersion.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The last two arguments are in reverse id order: features (field 8) comes before
                // parentIdentity (field 7). featureId, packageName and attributionTag are all
                // String and follow ids 3, 4 and 6.
                return new com.google.android.gms.internal.location.j_2(clientVersion, featureId, packageName, attributionTag, features, parentIdentity);
            }
            case 16:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            status = (Status) SafeParcelReader.createParcelable(parcel, _pos, Status.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // status stays null when field 1 is absent, and that null is passed on to the
                // constructor.
                return new com.google.android.gms.internal.location.s_2(status);
            }
            case 17:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // index and validFlag start at 1, and progressFlag starts at 1000, when their
                // fields are absent.
                int index = 1;
                int validFlag = 1;
                long signFlag = 0;
                int progressFlag = 1000;
                TimeWindow[] windowsFlag = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            index = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            validFlag = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            signFlag = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 4:
                            progressFlag = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 5:
                            windowsFlag = (TimeWindow[]) SafeParcelReader.createTypedArray(parcel, _pos, TimeWindow.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The constructor takes field 4 (progressFlag) first, then fields 1, 2, 3 and 5.
                // Its leading arguments are all ints, so moving progressFlag back into id order
                // would still compile.
                return new LocationAvailability(progressFlag, index, validFlag, signFlag, windowsFlag);
            }
            case 18:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // nextSyncTime starts as a new empty WorkSource, so it is non-null when field 16
                // is absent. senderId has no such fallback and stays null.
                WorkSource nextSyncTime = new WorkSource();
                int maxWaitTime = Integer.MAX_VALUE;
                // These initial values stand whenever their fields are missing. For example, a
                // parcel holding only field 1 keeps period at 600000 and maxUpdateAgeMillis at
                // 3_600_000, which is 60 × 60 × 1000.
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
                    // Ids 4 and 14 have no branch in this type and go to the default arm.
                    switch((char)_pos) {
                        case 1:
                            priority = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            maxUpdateAgeMillis = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 3:
                            period = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 5:
                            lastExpireTime = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 6:
                            maxWaitTime = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 7:
                            minDisplacement = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 8:
                            smallestDisplacement = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 9:
                            lastUpdateTime = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 10:
                            durationHint = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 11:
                            mustSync = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 12:
                            to = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 13:
                            numUpdates = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 15:
                            geoFence = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 16:
                            nextSyncTime = (WorkSource) SafeParcelReader.createParcelable(parcel, _pos, WorkSource.CREATOR);
                            break;
                        case 17:
                            senderId = (com.google.android.gms.internal.location.j_2) SafeParcelReader.createParcelable(parcel, _pos,
                                    com.google.android.gms.internal.location.j_2.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The constructor order is not id order. It runs fields 1, 2, 3, 8, 5, 10, 6, 7,
                // 9, 11, 12, 13, 15, 16, 17. smallestDisplacement (field 8) sits between period
                // and lastExpireTime, and the run of long arguments would accept a swap without
                // error.
                return new LocationRequest(priority, maxUpdateAgeMillis, period, smallestDisplacement, lastExpireTime, durationHint, maxWaitTime, minDisplacement, lastUpdateTime, mustSync, to, numUpdates, geoFence, nextSyncTime, senderId);
            }
            case 19:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // This default is kept when field 1 never arrives. A parcel without that field
                // therefore never passes null to the constructor.
                List<Location> locations = LocationResult.d;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            locations = SafeParcelReader.createTypedList(parcel, _pos, Location.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new LocationResult(locations);
            }
            case 20:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // startDay and endDay start at 1, and both times start at -1, when their fields
                // are absent.
                int startDay = 1;
                int endDay = 1;
                long startTime = -1;
                long endTime = -1;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 1:
                            startDay = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 2:
                            endDay = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            startTime = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        case 4:
                            endTime = SafeParcelReader.readLong(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new TimeWindow(startDay, endDay, startTime, endTime);
            }
            case 21:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // This type has no field 1. Ids start at 2, and the arguments follow id order 2 to
                // 5.
                float tilt = 0;
                float bearing = 0;
                float zoom = 0;
                LatLng target = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            target = (LatLng) SafeParcelReader.createParcelable(parcel, _pos, LatLng.CREATOR);
                            break;
                        case 3:
                            zoom = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 4:
                            tilt = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 5:
                            bearing = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 22:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                float bearing = 0f;
                // tilt and zoom are read as ints here, unlike the float fields of the case 21
                // branch.
                int tilt = 0;
                int zoom = 0;
                boolean target = false;
                CameraOrientation orientation = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            bearing = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 3:
                            tilt = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 4:
                            zoom = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 5:
                            target = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 6:
                            orientation = (CameraOrientation) SafeParcelReader.createParcelable(parcel, _pos, CameraOrientation.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new CameraOptions(bearing, tilt, zoom, target, orientation);
            }
            case 23:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                CameraOptions options = null;
                double radius = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            options = (CameraOptions) SafeParcelReader.createParcelable(parcel, _pos, CameraOptions.CREATOR);
                            break;
                        case 3:
                            // radius stays 0 when field 3 is absent. options stays null when field
                            // 2 is absent.
                            radius = SafeParcelReader.readDouble(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                return new RadiusOptions(options, radius);
            }
            case 24:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                // f is a boxed Float, so an absent field 4 gives null instead of 0f. The
                // constructor can therefore tell a missing value from a zero.
                Float f = null;
                int clientVersion = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            binder = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 4:
                            f = SafeParcelReader.readFloatObject(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // This step runs after the loop because field 3 may arrive at any position. A
                // missing binder gives a null descriptor instead of a wrapper around null.
                BitmapDescriptorImpl bitmapDescriptor = (binder == null) ? null
                        : new BitmapDescriptorImpl(BitmapDescriptorFactory.asInterface(binder));
                return new GroundOverlayOptions(clientVersion, bitmapDescriptor, f);
            }
            case 25:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            southwest = (LatLng) SafeParcelReader.createParcelable(parcel, _pos, LatLng.CREATOR);
                            break;
                        case 3:
                            northeast = (LatLng) SafeParcelReader.createParcelable(parcel, _pos, LatLng.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // Either corner stays null if its field is absent. The two share one type, so
                // swapping them would still compile.
                return new LatLngBounds(southwest, northeast);
            }
            case 26:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                double latitude = 0;
                double longitude = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            latitude = SafeParcelReader.readDouble(parcel, _pos);
                            break;
                        case 3:
                            longitude = SafeParcelReader.readDouble(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // Both coordinates default to 0 when absent, so a parcel with no fields yields a
                // point at 0, 0.
                return new LatLng(latitude, longitude);
            }
            case 27:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                String tag = null;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            tag = SafeParcelReader.createString(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // Field 2 is the only field read. tag stays null without it.
                return new LabelOptions(tag);
            }
            case 28:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                // alpha starts at 1 and anchorU at 0.5, unlike the other floats, which start at 0.
                // visible starts at false and stays false when field 9 is absent.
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
                    // Id 16 has no branch in this type and goes to the default arm.
                    switch((char)_pos) {
                        case 2:
                            position = (LatLng) SafeParcelReader.createParcelable(parcel, _pos, LatLng.CREATOR);
                            break;
                        case 3:
                            snippet = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 4:
                            title = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 5:
                            binder = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 6:
                            anchorV = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 7:
                            altitude = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 8:
                            draggable = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 9:
                            visible = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 10:
                            flat = SafeParcelReader.readBoolean(parcel, _pos);
                            break;
                        case 11:
                            rotation = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 12:
                            anchorU = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 13:
                            u = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 14:
                            alpha = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 15:
                            v = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        case 17:
                            color = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 18:
                            overlayBinder = SafeParcelReader.readIBinder(parcel, _pos);
                            break;
                        case 19:
                            icon = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 20:
                            corner = SafeParcelReader.createString(parcel, _pos);
                            break;
                        case 21:
                            rotationAngle = SafeParcelReader.readFloat(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // The arguments follow field-id order 2 to 21, with 16 skipped. Many neighbouring
                // arguments share a type (floats, strings, binders), so a reorder here would
                // compile without error.
                return new MarkerOptions(position, snippet, title, binder, anchorV, altitude, draggable, visible, flat, rotation, anchorU, u, alpha, v, color, overlayBinder, icon, corner, rotationAngle);
            }
            // Every type number not listed above lands here, including negatives and values above
            // 28.
            default:
            {
                final int parcelLength = SafeParcelReader.validateObjectHeader(parcel);
                Float f = null;
                int clientVersion = 0;
                while(parcel.dataPosition() < parcelLength) {
                    int _pos = parcel.readInt();
                    switch((char)_pos) {
                        case 2:
                            clientVersion = SafeParcelReader.readInt(parcel, _pos);
                            break;
                        case 3:
                            f = SafeParcelReader.readFloatObject(parcel, _pos);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, _pos);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, parcelLength);
                // f stays null when field 3 is absent, just as in the case 24 branch.
                return new FloatOptions(clientVersion, f);
            }
        }
    }

    /**
     * Each branch must allocate the same class that the matching branch of createFromParcel
     * builds. size is passed through unchecked, so a negative value fails at allocation.
     */
    @Override
    public final Object[] newArray(int size)
    {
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
            // This mirrors the default in createFromParcel, so unknown type numbers get
            // FloatOptions arrays.
            default:
            {
                return new FloatOptions[size];
            }
        }
    }
}
