/*
 * Rebuilds objects from an Android Parcel, choosing one of 28 branches by the kind value fixed at
 * construction. Kinds 0 to 26 each have a case, and every other value, negative ones included,
 * falls to the final branch. Kinds 0 to 13 and 22 share one loop: take an end position from
 * k_2.k0, read an int header for each field, pick a k_2 reader by the header's field number, then
 * call k_2.u with that end. The other kinds read raw values in a fixed sequence that must match
 * the writer's order. newArray uses the same kind numbering, so one instance serves both single
 * objects and arrays.
 */
package app.parcel

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.k_2
import androidx.work.impl.e0_2

import account.AccountRequestParcel
import account.AccountResult
import account.ScopeList
import account.ServiceResponse
import app.session.model.Option
import app.util.Extras
import parcel.AccountRequest
import parcel.ServiceRequest
import pending.IntentResult
import pending.PendingIntentResult
import playback.PlaybackPosition
import playback.PlaybackSource
import playback.PlaybackVolume
import state.ParcelState
import viewstate.ViewState

import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.measurement.internal.h3_2
import com.google.android.gms.measurement.internal.r_2
import com.google.android.gms.measurement.internal.s3_2
import com.google.android.gms.measurement.internal.s_2
import com.google.android.gms.measurement.internal.w3_2
import com.google.android.material.datepicker.n_2

import kohii.v1.core.c0_2

/**
 * 合并的 Parcelable.Creator，按 [kind] 选择要创建的可打包类型。
 */
class BaseFragment(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads all values for the chosen kind from the parcel's current position and returns a new
     * object. Only the kind field and locals are used, so nothing carries over from one call to
     * the next and one instance can serve many parcels.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                // end is taken once, before the loop. The loop then reads headers until
                // dataPosition reaches it, so fields can arrive in any order and each case only
                // assigns its own variable.
                val end = k_2.k0(parcel)
                // Each variable starts at a default and keeps it when its field number never
                // appears. The lists and caps therefore stay null, and the numbers and flags stay
                // 0 or false.
                var points: ArrayList<LatLng>? = null
                var width = 0.0f
                var zIndex = 0.0f
                var color = 0
                var visible = false
                var geodesic = false
                var clickable = false
                var startCap: LineCap? = null
                var endCap: LineCap? = null
                var jointType = 0
                var floatOptions: ArrayList<FloatOptions>? = null
                var radiusOptions: ArrayList<RadiusOptions>? = null
                while (parcel.dataPosition() < end) {
                    // Worked example: a header of 0x0004000C masks to 12, which picks
                    // floatOptions. If the same field number arrives twice, the later read
                    // overwrites the earlier one, because each case assigns a plain var.
                    val header = parcel.readInt()
                    // 字段编号在头部的低 16 位
                    when (header and 0xFFFF) {
                        // Fields 2, 12 and 13 read typed lists through the element class's
                        // CREATOR. Fields 9 and 10 both use LineCap.CREATOR, and the cast to
                        // LineCap? accepts a null result.
                        2 -> points = k_2.q(parcel, header, LatLng.CREATOR)
                        // width and zIndex use the same reader, k_2.V, and differ only by field
                        // number. Swapping cases 3 and 5 would silently swap the two values.
                        3 -> width = k_2.V(parcel, header)
                        4 -> color = k_2.Y(parcel, header)
                        5 -> zIndex = k_2.V(parcel, header)
                        // Fields 6, 7 and 8 all read Booleans through k_2.Q, and any that are
                        // absent stay false.
                        6 -> visible = k_2.Q(parcel, header)
                        7 -> geodesic = k_2.Q(parcel, header)
                        8 -> clickable = k_2.Q(parcel, header)
                        9 -> startCap = k_2.m(
                            parcel,
                            header,
                            LineCap.CREATOR
                        ) as LineCap?
                        10 -> endCap = k_2.m(
                            parcel,
                            header,
                            LineCap.CREATOR
                        ) as LineCap?
                        11 -> jointType = k_2.Y(parcel, header)
                        12 -> floatOptions = k_2.q(parcel, header, FloatOptions.CREATOR)
                        13 -> radiusOptions = k_2.q(parcel, header, RadiusOptions.CREATOR)
                        else -> k_2.g0(parcel, header)
                    }
                }
                // k_2.u gets the same end that was taken before the loop. It runs only after the
                // loop has gone past every header before that position.
                k_2.u(parcel, end)
                // The constructor takes the values in ascending field-number order, from 2 through
                // 13.
                return SessionCompleteObserver(
                    points,
                    width,
                    color,
                    zIndex,
                    visible,
                    geodesic,
                    clickable,
                    startCap,
                    endCap,
                    jointType,
                    floatOptions,
                    radiusOptions
                )
            }
            // Kind 1 carries a single IBinder at field 2. When that field is missing, the adapter
            // is built with null.
            1 -> {
                val end = k_2.k0(parcel)
                var binder: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        // Any header whose field number is not 2 goes to k_2.g0 and leaves binder
                        // unchanged.
                        2 -> binder = k_2.X(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return ActivityResultCallbackAdapter(binder)
            }
            // Kind 2 rebuilds GoogleMapOptions. Field numbers 13 and 22 have no case, so they go
            // to k_2.g0 like any other unmatched number.
            2 -> {
                val end = k_2.k0(parcel)
                // The Byte flags start at -1 and pass that value unchanged to the constructor
                // whenever their field is absent.
                var zOrderOnTop: Byte = -1
                var useViewLifecycle: Byte = -1
                var mapType = 0
                var camreaPos: CameraPosition? = null
                var zoomControls: Byte = -1
                var compass: Byte = -1
                var scrollGestures: Byte = -1
                var zoomGestures: Byte = -1
                var tiltGestures: Byte = -1
                var rotateGestures: Byte = -1
                var liteMode: Byte = -1
                var mapToolbar: Byte = -1
                var ambientEnabled: Byte = -1
                // minZoom, maxZoom and backgroundColor are nullable boxed values read by k_2.W and
                // k_2.Z. An absent field therefore yields null rather than 0.
                var minZoom: Float? = null
                var maxZoom: Float? = null
                var latLngBounds: LatLngBounds? = null
                var scrollDuringRotateOrZoom: Byte = -1
                var backgroundColor: Int? = null
                var str: String? = null
                var colorScheme = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> zOrderOnTop = k_2.S(parcel, header)
                        3 -> useViewLifecycle = k_2.S(parcel, header)
                        4 -> mapType = k_2.Y(parcel, header)
                        5 -> camreaPos =
                            k_2.m(parcel, header, CameraPosition.CREATOR) as CameraPosition?
                        6 -> zoomControls = k_2.S(parcel, header)
                        7 -> compass = k_2.S(parcel, header)
                        8 -> scrollGestures = k_2.S(parcel, header)
                        9 -> zoomGestures = k_2.S(parcel, header)
                        10 -> tiltGestures = k_2.S(parcel, header)
                        11 -> rotateGestures = k_2.S(parcel, header)
                        12 -> liteMode = k_2.S(parcel, header)
                        // Field 14 follows 12 directly, because field 13 has no case.
                        14 -> mapToolbar = k_2.S(parcel, header)
                        15 -> ambientEnabled = k_2.S(parcel, header)
                        16 -> minZoom = k_2.W(parcel, header)
                        17 -> maxZoom = k_2.W(parcel, header)
                        18 -> latLngBounds =
                            k_2.m(parcel, header, LatLngBounds.CREATOR) as LatLngBounds?
                        19 -> scrollDuringRotateOrZoom = k_2.S(parcel, header)
                        20 -> backgroundColor = k_2.Z(parcel, header)
                        21 -> str = k_2.n(parcel, header)
                        // colorScheme comes from field 23 and stays 0 when that field is missing.
                        23 -> colorScheme = k_2.Y(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                // Twenty values go to the constructor in ascending field-number order, the same
                // order as the cases above.
                return GoogleMapOptions(
                    zOrderOnTop,
                    useViewLifecycle,
                    mapType,
                    camreaPos,
                    zoomControls,
                    compass,
                    scrollGestures,
                    zoomGestures,
                    tiltGestures,
                    rotateGestures,
                    liteMode,
                    mapToolbar,
                    ambientEnabled,
                    minZoom,
                    maxZoom,
                    latLngBounds,
                    scrollDuringRotateOrZoom,
                    backgroundColor,
                    str,
                    colorScheme
                )
            }
            // Kind 3 nests other parcelables. Field 4 is read with s3_2.CREATOR, the type kind 9
            // returns, and fields 8, 10 and 12 with s_2.CREATOR, the type kind 6 returns. Each
            // nested value is read through that class's own CREATOR.
            3 -> {
                val end = k_2.k0(parcel)
                var name: String? = null
                var srcAppName: String? = null
                var userAttribute: s3_2? = null
                // The Long fields 5, 9 and 11 default to 0 and are read with k_2.a0. The Boolean
                // at field 6 defaults to false.
                var eventTime: Long = 0
                var active: Boolean = false
                var srcOriginName: String? = null
                var params: s_2? = null
                var triggerUri: Long = 0
                var triggerParams: s_2? = null
                var timedOutEventTime: Long = 0
                var timedOutParams: s_2? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> name = k_2.n(parcel, header)
                        3 -> srcAppName = k_2.n(parcel, header)
                        4 -> userAttribute = k_2.m(parcel, header, s3_2.CREATOR) as s3_2?
                        5 -> eventTime = k_2.a0(parcel, header)
                        6 -> active = k_2.Q(parcel, header)
                        7 -> srcOriginName = k_2.n(parcel, header)
                        8 -> params = k_2.m(parcel, header, s_2.CREATOR) as s_2?
                        9 -> triggerUri = k_2.a0(parcel, header)
                        10 -> triggerParams = k_2.m(parcel, header, s_2.CREATOR) as s_2?
                        11 -> timedOutEventTime = k_2.a0(parcel, header)
                        12 -> timedOutParams = k_2.m(parcel, header, s_2.CREATOR) as s_2?
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                // All eleven values are passed in field order, 2 through 12.
                return com.google.android.gms.measurement.internal.d_2(
                    name,
                    srcAppName,
                    userAttribute,
                    eventTime,
                    active,
                    srcOriginName,
                    params,
                    triggerUri,
                    triggerParams,
                    timedOutEventTime,
                    timedOutParams
                )
            }
            // Kind 4 reads its Bundle from field 1, while kinds 5 and 22 read theirs from field 2.
            // A Bundle written under the other number falls to k_2.g0, and the result gets null.
            4 -> {
                val end = k_2.k0(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> bundle = k_2.i(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return com.google.android.gms.measurement.internal.h_2(bundle)
            }
            // Kind 5 has the same shape as kind 4, except that the Bundle is expected at field 2.
            5 -> {
                val end = k_2.k0(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> bundle = k_2.i(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return r_2(bundle)
            }
            // Kind 6 nests an r_2 at field 3, the type kind 5 produces. time defaults to 0 when
            // field 5 is missing.
            6 -> {
                val end = k_2.k0(parcel)
                var name: String? = null
                var params: r_2? = null
                var origin: String? = null
                var time: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> name = k_2.n(parcel, header)
                        3 -> params = k_2.m(parcel, header, r_2.CREATOR) as r_2?
                        4 -> origin = k_2.n(parcel, header)
                        5 -> time = k_2.a0(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return s_2(name, params, origin, time)
            }
            // Kind 7 numbers its fields from 1 rather than 2, so name is field 1 and count is
            // field 3.
            7 -> {
                val end = k_2.k0(parcel)
                var name: String? = null
                var time: Long = 0
                var count = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> name = k_2.n(parcel, header)
                        2 -> time = k_2.a0(parcel, header)
                        3 -> count = k_2.Y(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return h3_2(name, time, count)
            }
            // Kind 8 reads 32 fields. Numbers 17, 20 and 33 have no case and go to k_2.g0.
            8 -> {
                val end = k_2.k0(parcel)
                var packageName: String? = null
                var appId: String? = null
                var appVersion: String? = null
                var appStore: String? = null
                var gmpVersion: Long = 0
                var devCertHash: Long = 0
                var healthMonitor: String? = null
                // measurementEnabled and adIdEnabled default to true, unlike the other Booleans. A
                // parcel lacking field 9 or field 16 still yields true for them.
                var measurementEnabled: Boolean = true
                var firstOpen: Boolean = false
                // -2147483648L equals Int.MIN_VALUE widened to Long, and it is kept when field 11
                // is absent.
                var appVersionCode: Long = -2147483648L
                var instanceId: String? = null
                var dynamiteVersion: Long = 0
                var updateTime: Long = 0
                var appType: Int = 0
                var adIdEnabled: Boolean = true
                var ssaidEnabled: Boolean = false
                var adminId: String? = null
                // collectionEnabled is a nullable Boolean read through k_2.R, so a missing field
                // 21 gives null rather than false.
                var collectionEnabled: Boolean? = null
                var sessionTimeout: Long = 0
                var allowedEvents: ArrayList<String>? = null
                var gaAppId: String? = null
                // consent, dmaConsent, consentDiagnostics and serverParams start as "" instead of
                // null. Each is replaced by k_2.n's result only when its field appears.
                var consent: String? = ""
                var dmaConsent: String? = ""
                var uploadUrl: String? = null
                var uploadEnabled: Boolean = false
                var targetSdkVersion: Long = 0
                // consentSource keeps 100 when field 30 is absent, and diagnosticsSource keeps 0
                // when field 32 is absent.
                var consentSource: Int = 100
                var consentDiagnostics: String? = ""
                var diagnosticsSource: Int = 0
                var lastRunTime: Long = 0
                var appIdAlias: String? = null
                var serverParams: String? = ""
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> packageName = k_2.n(parcel, header)
                        3 -> appId = k_2.n(parcel, header)
                        4 -> appVersion = k_2.n(parcel, header)
                        5 -> appStore = k_2.n(parcel, header)
                        6 -> gmpVersion = k_2.a0(parcel, header)
                        7 -> devCertHash = k_2.a0(parcel, header)
                        8 -> healthMonitor = k_2.n(parcel, header)
                        9 -> measurementEnabled = k_2.Q(parcel, header)
                        10 -> firstOpen = k_2.Q(parcel, header)
                        11 -> appVersionCode = k_2.a0(parcel, header)
                        12 -> instanceId = k_2.n(parcel, header)
                        13 -> dynamiteVersion = k_2.a0(parcel, header)
                        14 -> updateTime = k_2.a0(parcel, header)
                        15 -> appType = k_2.Y(parcel, header)
                        16 -> adIdEnabled = k_2.Q(parcel, header)
                        18 -> ssaidEnabled = k_2.Q(parcel, header)
                        19 -> adminId = k_2.n(parcel, header)
                        21 -> collectionEnabled = k_2.R(parcel, header)
                        22 -> sessionTimeout = k_2.a0(parcel, header)
                        // allowedEvents is a String list read with k_2.o, the same reader kind 11
                        // uses for its field 1.
                        23 -> allowedEvents = k_2.o(parcel, header)
                        24 -> gaAppId = k_2.n(parcel, header)
                        25 -> consent = k_2.n(parcel, header)
                        26 -> dmaConsent = k_2.n(parcel, header)
                        27 -> uploadUrl = k_2.n(parcel, header)
                        28 -> uploadEnabled = k_2.Q(parcel, header)
                        29 -> targetSdkVersion = k_2.a0(parcel, header)
                        30 -> consentSource = k_2.Y(parcel, header)
                        31 -> consentDiagnostics = k_2.n(parcel, header)
                        32 -> diagnosticsSource = k_2.Y(parcel, header)
                        34 -> lastRunTime = k_2.a0(parcel, header)
                        35 -> appIdAlias = k_2.n(parcel, header)
                        36 -> serverParams = k_2.n(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                // The 32 values go to the constructor in ascending field-number order.
                return w3_2(
                    packageName,
                    appId,
                    appVersion,
                    appStore,
                    gmpVersion,
                    devCertHash,
                    healthMonitor,
                    measurementEnabled,
                    firstOpen,
                    appVersionCode,
                    instanceId,
                    dynamiteVersion,
                    updateTime,
                    appType,
                    adIdEnabled,
                    ssaidEnabled,
                    adminId,
                    collectionEnabled,
                    sessionTimeout,
                    allowedEvents,
                    gaAppId,
                    consent,
                    dmaConsent,
                    uploadUrl,
                    uploadEnabled,
                    targetSdkVersion,
                    consentSource,
                    consentDiagnostics,
                    diagnosticsSource,
                    lastRunTime,
                    appIdAlias,
                    serverParams
                )
            }
            // Kind 9 mostly uses k_2 readers, but reads fields 4 and 8 inline. This lets a
            // zero-size field become null rather than 0.
            9 -> {
                val end = k_2.k0(parcel)
                var permission = 0
                var permissionGroup: String? = null
                var permissionGroupVersion: Long = 0
                var description: Long? = null
                var appVersion: Float? = null
                var account: String? = null
                var repeatedItem: String? = null
                var value: Double? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> permission = k_2.Y(parcel, header)
                        2 -> permissionGroup = k_2.n(parcel, header)
                        3 -> permissionGroupVersion = k_2.a0(parcel, header)
                        4 -> {
                            // 长度为 0 表示 null
                            val size = k_2.b0(parcel, header)
                            // A nonzero size goes to k_2.H0 together with 8, the byte width of a
                            // Long, before readLong takes the value.
                            if (size == 0) {
                                description = null
                            } else {
                                k_2.H0(parcel, size, 8)
                                description = parcel.readLong()
                            }
                        }
                        // appVersion is a nullable Float, so it stays null when field 5 is
                        // missing.
                        5 -> appVersion = k_2.W(parcel, header)
                        6 -> account = k_2.n(parcel, header)
                        7 -> repeatedItem = k_2.n(parcel, header)
                        8 -> {
                            val size = k_2.b0(parcel, header)
                            if (size == 0) {
                                value = null
                            } else {
                                // This is the same pattern as field 4, with 8 as the byte width of
                                // a Double read by readDouble.
                                k_2.H0(parcel, size, 8)
                                value = parcel.readDouble()
                            }
                        }
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                // Eight values are passed in field order, 1 through 8.
                return s3_2(
                    permission,
                    permissionGroup,
                    permissionGroupVersion,
                    description,
                    appVersion,
                    account,
                    repeatedItem,
                    value
                )
            }
            // Kind 10 reads version from field 1 and resultCode from field 2, and nests an Intent
            // through Intent.CREATOR at field 3.
            10 -> {
                val end = k_2.k0(parcel)
                var version = 0
                var resultCode = 0
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = k_2.Y(parcel, header)
                        2 -> resultCode = k_2.Y(parcel, header)
                        3 -> intent = k_2.m(parcel, header, Intent.CREATOR) as Intent?
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return AccountResult(version, resultCode, intent)
            }
            // Kind 11 pairs a String list at field 1 with a String at field 2. Either one is null
            // when absent.
            11 -> {
                val end = k_2.k0(parcel)
                var entitlementList: ArrayList<String>? = null
                var description: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> entitlementList = k_2.o(parcel, header)
                        2 -> description = k_2.n(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return ScopeList(entitlementList, description)
            }
            // Kind 12 reads version from field 1 and nests an AccountRequest through its CREATOR
            // at field 2.
            12 -> {
                val end = k_2.k0(parcel)
                var version = 0
                var request: AccountRequest? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = k_2.Y(parcel, header)
                        2 -> request = k_2.m(parcel, header, AccountRequest.CREATOR) as AccountRequest?
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return AccountRequestParcel(version, request)
            }
            // Kind 13 declares description and aidl before version, but version is field 1 and is
            // passed first. Declaration order has no effect on what is read.
            13 -> {
                val end = k_2.k0(parcel)
                var description: Extras? = null
                var aidl: ServiceRequest? = null
                var version = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        1 -> version = k_2.Y(parcel, header)
                        2 -> description = k_2.m(parcel, header, Extras.CREATOR) as Extras?
                        3 -> aidl = k_2.m(parcel, header, ServiceRequest.CREATOR) as ServiceRequest?
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return ServiceResponse(version, description, aidl)
            }
            14 -> {
                // Kinds 14, 18 and 19 hand the whole parcel to the target's own constructor, which
                // does all of the reading.
                return ParcelState(parcel)
            }
            15 -> {
                // The values are read in the order start, finish, openAt, validator, but the
                // constructor takes validator before openAt. The read order must match the
                // writer's, so reordering these lines would mix up the values.
                val start = parcel.readParcelable<n_2>(n_2::class.java.classLoader)
                val finish = parcel.readParcelable<n_2>(n_2::class.java.classLoader)
                val openAt = parcel.readParcelable<n_2>(n_2::class.java.classLoader)
                // validator is read with the class loader of its own type, while the three n_2
                // values use n_2's loader.
                val validator = parcel.readParcelable<com.google.android.material.datepicker.b_2>(
                    com.google.android.material.datepicker.b_2::class.java.classLoader
                )
                return com.google.android.material.datepicker.c_2(start, finish, validator, openAt)
            }
            16 -> {
                // Kind 16 holds a single long and nothing else.
                return com.google.android.material.datepicker.d_2(parcel.readLong())
            }
            17 -> {
                // The two ints are read as the arguments to n_2.a. Kotlin evaluates arguments left
                // to right, so the first int written becomes the first argument.
                return n_2.a(parcel.readInt(), parcel.readInt())
            }
            18 -> {
                return ViewState(parcel)
            }
            19 -> {
                return com.google.android.material.timepicker.g_2(parcel)
            }
            20 -> {
                // The PendingIntent is read first, then an int that becomes a Boolean where any
                // nonzero value means true. IntentResult's class loader is used for the
                // PendingIntent.
                return PendingIntentResult(
                    parcel.readParcelable<PendingIntent>(IntentResult::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }
            21 -> {
                // The long is read before the int, yet the int is passed first. Keeping the reads
                // in locals fixes the read order no matter how the arguments are arranged.
                val readLong = parcel.readLong()
                val readInt = parcel.readInt()
                return com.google.firebase.j_2(readInt, readLong)
            }
            22 -> {
                // Kind 22 uses the same single-Bundle layout as kind 5, with the Bundle at field
                // 2.
                val end = k_2.k0(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 0xFFFF) {
                        2 -> bundle = k_2.i(parcel, header)
                        else -> k_2.g0(parcel, header)
                    }
                }
                k_2.u(parcel, end)
                return com.google.firebase.messaging.r_2(bundle)
            }
            23 -> {
                // Four strings are read in sequence. Any of them may be null, since
                // Parcel.readString returns null for a null that was written.
                val first = parcel.readString()
                val second = parcel.readString()
                val third = parcel.readString()
                val fourth = parcel.readString()
                return Option(first, second, third, fourth)
            }
            24 -> {
                // readValue reads a value tagged with its own type and uses c0_2's class loader
                // for any class it has to load.
                return c0_2(parcel.readValue(c0_2::class.java.classLoader))
            }
            25 -> {
                // The uri is read before the name, and both use PlaybackSource's class loader
                // where one is needed.
                val uri = parcel.readParcelable<Uri>(PlaybackSource::class.java.classLoader)
                val name = parcel.readString()
                e0_2.s(parcel.readParcelable<Parcelable>(PlaybackSource::class.java.classLoader))
                return PlaybackSource(uri, name)
            }
            26 -> {
                // An int is read and then a long, in the same order the constructor takes them.
                return PlaybackPosition(parcel.readInt(), parcel.readLong())
            }
            else -> {
                // Any kind outside 0 to 26 lands here. An int where nonzero means true is read
                // first, then a float.
                return PlaybackVolume(parcel.readInt() != 0, parcel.readFloat())
            }
        }
    }

    /**
     * Returns a null-filled array of the type for this kind, numbered the same way as
     * createFromParcel. size goes straight to arrayOfNulls, which throws on a negative size.
     */
    override fun newArray(size: Int): Array<out Any?>? {
        when (kind) {
            0 -> {
                return arrayOfNulls<SessionCompleteObserver>(size)
            }
            1 -> {
                return arrayOfNulls<ActivityResultCallbackAdapter>(size)
            }
            2 -> {
                return arrayOfNulls<GoogleMapOptions>(size)
            }
            3 -> {
                return arrayOfNulls<com.google.android.gms.measurement.internal.d_2>(size)
            }
            4 -> {
                return arrayOfNulls<com.google.android.gms.measurement.internal.h_2>(size)
            }
            5 -> {
                return arrayOfNulls<r_2>(size)
            }
            6 -> {
                return arrayOfNulls<s_2>(size)
            }
            7 -> {
                return arrayOfNulls<h3_2>(size)
            }
            8 -> {
                return arrayOfNulls<w3_2>(size)
            }
            9 -> {
                return arrayOfNulls<s3_2>(size)
            }
            10 -> {
                return arrayOfNulls<AccountResult>(size)
            }
            11 -> {
                return arrayOfNulls<ScopeList>(size)
            }
            12 -> {
                return arrayOfNulls<AccountRequestParcel>(size)
            }
            13 -> {
                return arrayOfNulls<ServiceResponse>(size)
            }

            // Kinds 14 to 26 map to the types built by raw sequential reads or by whole-parcel
            // constructors.
            14 -> {
                return arrayOfNulls<ParcelState>(size)
            }
            15 -> {
                return arrayOfNulls<com.google.android.material.datepicker.c_2>(size)
            }
            16 -> {
                return arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
            }
            17 -> {
                return arrayOfNulls<n_2>(size)
            }
            18 -> {
                return arrayOfNulls<ViewState>(size)
            }
            19 -> {
                return arrayOfNulls<com.google.android.material.timepicker.g_2>(size)
            }
            20 -> {
                return arrayOfNulls<IntentResult>(size)
            }
            21 -> {
                return arrayOfNulls<com.google.firebase.j_2>(size)
            }
            22 -> {
                return arrayOfNulls<com.google.firebase.messaging.r_2>(size)
            }
            23 -> {
                return arrayOfNulls<Option>(size)
            }
            24 -> {
                return arrayOfNulls<c0_2>(size)
            }
            25 -> {
                return arrayOfNulls<PlaybackSource>(size)
            }
            26 -> {
                return arrayOfNulls<PlaybackPosition>(size)
            }
            else -> {
                // As in createFromParcel, any unmatched kind yields a PlaybackVolume array.
                return arrayOfNulls<PlaybackVolume>(size)
            }
        }
    }
}
