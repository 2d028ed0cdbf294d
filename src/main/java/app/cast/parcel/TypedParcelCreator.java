/*
 * Rebuilds cast, media, status and helper objects from a Parcel, with each creator instance tied
 * to one target class by the integer given to its constructor. createFromParcel switches on that
 * integer. For almost every class it takes a bound from k0 and loops while dataPosition is below
 * it. Each pass reads one int header, picks the field by the header's low 16 bits and fills a
 * local variable through one of the androidx.navigation.k_2 readers, handing unmatched ids to g0.
 * After the loop, u gets the same bound and the collected values go to the target constructor.
 * newArray switches on the same integer, so both switches must map each value to the same class.
 */
package app.cast.parcel;

import static androidx.navigation.k_2.Q;
import static androidx.navigation.k_2.R;
import static androidx.navigation.k_2.U;
import static androidx.navigation.k_2.V;
import static androidx.navigation.k_2.Y;
import static androidx.navigation.k_2.Z;
import static androidx.navigation.k_2.a0;
import static androidx.navigation.k_2.b0;
import static androidx.navigation.k_2.g0;
import static androidx.navigation.k_2.i;
import static androidx.navigation.k_2.k0;
import static androidx.navigation.k_2.l;
import static androidx.navigation.k_2.m;
import static androidx.navigation.k_2.n;
import static androidx.navigation.k_2.o;
import static androidx.navigation.k_2.q;
import static androidx.navigation.k_2.u;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.Extras;
import binding.BinderHolder;
import binding.IntentHolder;
import castutil.CastUtils;
import castutil.Descriptor;
import images.UriInfo;
import parcel.Counter;
import parcel.Group2;
import parcel.Record;

/**
 * The raw Parcelable.Creator type lets one class serve every target; results come back as plain
 * Object and Object[], so the concrete class of each result depends only on the type value.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Chooses the branch in both switch statements. Values 0 to 28 each map to a specific class,
     * and every other value, negatives included, falls to the Record branch. It is final, so one
     * instance always builds the same class for its whole life.
     */
    public final int type;

    /**
     * Stores the selector as given with no range check, so an out-of-range value such as 40 does
     * not fail here; it simply yields Record objects and Record arrays from the default branches.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Allocates an array of length i whose element class matches what createFromParcel builds for
     * the same type; for example type 7 gives Range[i] here and a Range object there. A negative i
     * makes the array creation throw NegativeArraySizeException, as Java does for any negative
     * array length.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new Vec3[i];
            case 1:
                return new Vec3Pair[i];
            case 2:
                return new TrackSettings[i];
            case 3:
                return new IndexHolder[i];
            case 4:
                return new Selection[i];
            case 5:
                return new MediaError[i];
            case 6:
                return new MediaInfo[i];
            case 7:
                return new Range[i];
            case 8:
                return new Timing[i];
            case 9:
                return new Session[i];
            case 10:
                return new ItemList[i];
            case 11:
                return new Queue2[i];
            case 12:
                return new Playback[i];
            case 13:
                return new Progress[i];
            case 14:
                return new Snapshot[i];
            case 15:
                return new MediaTrack[i];
            case 16:
                return new Request[i];
            case 17:
                return new Response[i];
            case 18:
                return new Metrics[i];
            case 19:
                return new KeyValue[i];
            case 20:
                return new Settings[i];
            case 21:
                return new CastDevice[i];
            case 22:
                return new IntentHolder[i];
            case 23:
                return new BinderHolder[i];
            case 24:
                return new Scope[i];
            case 25:
                return new Status[i];
            case 26:
                return new UriInfo[i];
            case 27:
                return new Counter[i];
            case 28:
                return new Group2[i];
            // Any type outside 0 to 28 lands here, which lines up with the default branch of
            // createFromParcel that also builds a Record.
            default:
                return new Record[i];
        }
    }

    /**
     * Reads one object of the selected class, starting at the parcel's current position. Each
     * branch starts its fields at the Java defaults (0, 0.0, false or null, plus two -1 cases), so
     * a field missing from the parcel keeps that default. A field id that appears twice keeps the
     * last value read, since each read overwrites the variable. Fields may come in any order
     * because the loop dispatches on each header, not on position.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Shared string slot used by the MediaError, Playback, MediaTrack, Response and Counter
        // branches; each call runs exactly one branch, so it is always null when that branch
        // starts.
        String str = null;
        switch (this.type) {
            // Vec3: three float fields with ids 2, 3 and 4 fill the components in that order; no
            // id 1 is read here, so a header with id 1 goes to g0.
            case 0:
                // The value from k0 is the bound the loop compares dataPosition against, and the
                // same value is passed to u once the loop ends.
                int k0 = k0(parcel);
                float f = 0.0f;
                float f2 = 0.0f;
                float f3 = 0.0f;
                while (parcel.dataPosition() < k0) {
                    int readInt = parcel.readInt();
                    // Masking with 65535 keeps the low 16 bits of the header as the field id; for
                    // a header of 0x00040003 the id is 3, so the value lands in f2. The reader
                    // still receives the full header, not the masked id.
                    switch (65535 & readInt) {
                        case 2:
                            f = V(parcel, readInt);
                            break;
                        case 3:
                            f2 = V(parcel, readInt);
                            break;
                        case 4:
                            f3 = V(parcel, readInt);
                            break;
                        default:
                            // Unmatched ids go to g0 together with the full header, so an unknown
                            // id does not stop the loop.
                            g0(parcel, readInt);
                            break;
                    }
                }
                u(parcel, k0);
                return new Vec3(f, f2, f3);
            // Vec3Pair: two nested values read through Vec3.CREATOR at ids 2 and 3; a missing id
            // leaves that half null.
            case 1:
                int k02 = k0(parcel);
                Vec3 vec3 = null;
                Vec3 vec32 = null;
                while (parcel.dataPosition() < k02) {
                    int readInt2 = parcel.readInt();
                    int i = 65535 & readInt2;
                    // The if chain checks id 2, then sends anything other than 3 to g0, so only id
                    // 3 reaches the final else. The same shape recurs in the shorter branches
                    // below.
                    if (i == 2) {
                        // m returns Object, so the result is cast to Vec3; a value of any other
                        // class would make the cast throw ClassCastException.
                        vec3 = (Vec3) m(parcel, readInt2, Vec3.CREATOR);
                    } else if (i != 3) {
                        g0(parcel, readInt2);
                    } else {
                        vec32 = (Vec3) m(parcel, readInt2, Vec3.CREATOR);
                    }
                }
                u(parcel, k02);
                return new Vec3Pair(vec3, vec32);
            // TrackSettings: longs at ids 2 and 4, a string at id 3, booleans at ids 5, 7 and 8,
            // and a string array at id 6.
            case 2:
                int k03 = k0(parcel);
                boolean z = false;
                boolean z2 = false;
                boolean z11 = false;
                long j = 0;
                long j2 = 0;
                String str2 = null;
                String[] strArr = null;
                while (parcel.dataPosition() < k03) {
                    int readInt3 = parcel.readInt();
                    // Casting the header to char also keeps its low 16 bits, the same id that
                    // 65535 & readInt gives in other branches; for a header of 0x00080006 both
                    // forms yield 6.
                    switch ((char) readInt3) {
                        case 2:
                            j2 = a0(parcel, readInt3);
                            break;
                        case 3:
                            str2 = n(parcel, readInt3);
                            break;
                        case 4:
                            j = a0(parcel, readInt3);
                            break;
                        case 5:
                            z2 = Q(parcel, readInt3);
                            break;
                        case 6:
                            // The string array is read inline. The value from b0 is added to the
                            // start position to place the parcel right after the field, whatever
                            // createStringArray consumed, and a value of 0 leaves strArr null
                            // without reading.
                            int b0 = b0(parcel, readInt3);
                            int dataPosition = parcel.dataPosition();
                            if (b0 != 0) {
                                // createStringArray reads a count followed by that many strings,
                                // as defined by android.os.Parcel.
                                strArr = parcel.createStringArray();
                                parcel.setDataPosition(dataPosition + b0);
                                break;
                            } else {
                                strArr = null;
                                break;
                            }
                        case 7:
                            z = Q(parcel, readInt3);
                            break;
                        case 8:
                            z11 = Q(parcel, readInt3);
                            break;
                        default:
                            g0(parcel, readInt3);
                            break;
                    }
                }
                u(parcel, k03);
                // Constructor order differs from id order: id 2 (j2) comes first, id 3 second, id
                // 4 (j) third, then id 5, the id 6 array, id 7 and id 8.
                return new TrackSettings(j2, str2, j, z2, strArr, z, z11);
            // IndexHolder: a single int at id 2; if it is absent the IndexHolder is built with 0.
            case 3:
                int k04 = k0(parcel);
                int i2 = 0;
                while (parcel.dataPosition() < k04) {
                    int readInt4 = parcel.readInt();
                    if ((65535 & readInt4) != 2) {
                        g0(parcel, readInt4);
                    } else {
                        i2 = Y(parcel, readInt4);
                    }
                }
                u(parcel, k04);
                return new IndexHolder(i2);
            // Selection: a boolean at id 2, a string at id 3, a boolean at id 4 and a nested
            // Anchor at id 5 read through Anchor.CREATOR.
            case 4:
                int k05 = k0(parcel);
                int i3 = 0;
                boolean z3 = false;
                Anchor anchor = null;
                String str3 = null;
                while (parcel.dataPosition() < k05) {
                    int readInt5 = parcel.readInt();
                    switch (65535 & readInt5) {
                        case 2:
                            // The id 2 boolean is held as an int, 1 for true and 0 for false, and
                            // turned back into a boolean with i3 != 0 when the Selection is built,
                            // so a true read here reaches the constructor as true.
                            i3 = Q(parcel, readInt5) ? 1 : 0;
                            break;
                        case 3:
                            str3 = n(parcel, readInt5);
                            break;
                        case 4:
                            z3 = Q(parcel, readInt5);
                            break;
                        case 5:
                            anchor = (Anchor) m(parcel, readInt5, Anchor.CREATOR);
                            break;
                        default:
                            g0(parcel, readInt5);
                            break;
                    }
                }
                u(parcel, k05);
                return new Selection(i3 != 0, str3, z3, anchor);
            // MediaError: id 2 string, id 3 long, id 4 Integer that stays null when absent, id 5
            // string, and id 6 string kept in str for JSON parsing after the loop.
            case 5:
                int k06 = k0(parcel);
                long j3 = 0;
                String str4 = null;
                String str5 = null;
                Integer num = null;
                while (parcel.dataPosition() < k06) {
                    int readInt6 = parcel.readInt();
                    int i4 = 65535 & readInt6;
                    if (i4 == 2) {
                        str4 = n(parcel, readInt6);
                    } else if (i4 == 3) {
                        j3 = a0(parcel, readInt6);
                    } else if (i4 == 4) {
                        num = Z(parcel, readInt6);
                    } else if (i4 == 5) {
                        str5 = n(parcel, readInt6);
                    } else if (i4 != 6) {
                        g0(parcel, readInt6);
                    } else {
                        str = n(parcel, readInt6);
                    }
                }
                // The JSON string is only parsed after u has received the bound, so parsing never
                // changes how far the parcel position has moved.
                u(parcel, k06);
                Pattern pattern = CastUtils.PATTERN;
                // Custom data that is not valid JSON is dropped instead of failing the read.
                JSONObject jSONObject;
                // A null string skips the parser entirely, which gives the same null JSONObject as
                // text that fails to parse.
                if (str != null) {
                    try {
                        // org.json's JSONObject(String) throws JSONException when the text is not
                        // a JSON object, which is what the catch below relies on.
                        jSONObject = new JSONObject(str);
                    } catch (JSONException e) {
                        jSONObject = null;
                    }
                } else {
                    jSONObject = null;
                }
                return new MediaError(str4, j3, num, str5, jSONObject);
            // MediaInfo: 17 fields at ids 2 to 18, passed to the constructor in id order. Nested
            // objects come through ItemList.CREATOR, Metrics.CREATOR and KeyValue.CREATOR, and the
            // lists at ids 7, 10 and 11 are built by q with the MediaTrack, TrackSettings and
            // MediaClip creators.
            case 6:
                int k07 = k0(parcel);
                int i5 = 0;
                long j4 = 0;
                long j5 = 0;
                String str6 = null;
                String str7 = null;
                ItemList itemList = null;
                ArrayList list = null;
                Metrics metrics = null;
                String str8 = null;
                ArrayList list2 = null;
                ArrayList list3 = null;
                String str9 = null;
                KeyValue keyValue = null;
                String str10 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                while (parcel.dataPosition() < k07) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 2:
                            str6 = n(parcel, readInt7);
                            break;
                        case 3:
                            i5 = Y(parcel, readInt7);
                            break;
                        case 4:
                            str7 = n(parcel, readInt7);
                            break;
                        case 5:
                            itemList = (ItemList) m(parcel, readInt7, ItemList.CREATOR);
                            break;
                        case 6:
                            j4 = a0(parcel, readInt7);
                            break;
                        case 7:
                            list = q(parcel, readInt7, MediaTrack.CREATOR);
                            break;
                        case 8:
                            metrics = (Metrics) m(parcel, readInt7, Metrics.CREATOR);
                            break;
                        case 9:
                            str8 = n(parcel, readInt7);
                            break;
                        case 10:
                            list2 = q(parcel, readInt7, TrackSettings.CREATOR);
                            break;
                        case 11:
                            list3 = q(parcel, readInt7, MediaClip.CREATOR);
                            break;
                        // '\f' and '\r' are char literals for 12 and 13, so these labels match ids
                        // 12 and 13 just as numeric labels would.
                        case '\f':
                            str9 = n(parcel, readInt7);
                            break;
                        case '\r':
                            keyValue = (KeyValue) m(parcel, readInt7, KeyValue.CREATOR);
                            break;
                        case 14:
                            j5 = a0(parcel, readInt7);
                            break;
                        case 15:
                            str10 = n(parcel, readInt7);
                            break;
                        case 16:
                            str11 = n(parcel, readInt7);
                            break;
                        case 17:
                            str12 = n(parcel, readInt7);
                            break;
                        case 18:
                            str13 = n(parcel, readInt7);
                            break;
                        default:
                            g0(parcel, readInt7);
                            break;
                    }
                }
                u(parcel, k07);
                return new MediaInfo(str6, i5, str7, itemList, j4, list, metrics, str8, list2, list3, str9, keyValue, j5, str10, str11, str12, str13);
            // Range: longs at ids 2 and 3 and booleans at ids 4 and 5, passed in id order; absent
            // fields leave 0 and false.
            case 7:
                int k08 = k0(parcel);
                long j6 = 0;
                long j7 = 0;
                boolean z4 = false;
                boolean z5 = false;
                while (parcel.dataPosition() < k08) {
                    int readInt8 = parcel.readInt();
                    int i6 = 65535 & readInt8;
                    if (i6 == 2) {
                        j6 = a0(parcel, readInt8);
                    } else if (i6 == 3) {
                        j7 = a0(parcel, readInt8);
                    } else if (i6 == 4) {
                        z4 = Q(parcel, readInt8);
                    } else if (i6 != 5) {
                        g0(parcel, readInt8);
                    } else {
                        z5 = Q(parcel, readInt8);
                    }
                }
                u(parcel, k08);
                return new Range(j6, j7, z4, z5);
            // Timing: longs at ids 2 and 3, strings at ids 4 and 5, and a long at id 6.
            case 8:
                int k09 = k0(parcel);
                long j8 = 0;
                long j9 = 0;
                long j10 = 0;
                String str14 = null;
                String str15 = null;
                while (parcel.dataPosition() < k09) {
                    int readInt9 = parcel.readInt();
                    int i7 = 65535 & readInt9;
                    if (i7 == 2) {
                        j8 = a0(parcel, readInt9);
                    } else if (i7 == 3) {
                        j9 = a0(parcel, readInt9);
                    } else if (i7 == 4) {
                        str14 = n(parcel, readInt9);
                    } else if (i7 == 5) {
                        str15 = n(parcel, readInt9);
                    } else if (i7 != 6) {
                        g0(parcel, readInt9);
                    } else {
                        j10 = a0(parcel, readInt9);
                    }
                }
                u(parcel, k09);
                // Id 6 is matched last in the chain but passed as the fifth argument, after the
                // two strings from ids 4 and 5.
                return new Timing(j8, j9, str14, str15, j10);
            // Session: nested MediaInfo at id 2 and Playback at id 3, a nullable Boolean from R at
            // id 4, a long at id 5, a double at id 6, a long array from l at id 7 and strings at
            // ids 8 to 12.
            case 9:
                int k010 = k0(parcel);
                String str16 = null;
                double d = 0.0d;
                String str17 = null;
                long[] jArr = null;
                String str18 = null;
                String str19 = null;
                String str20 = null;
                MediaInfo mediaInfo = null;
                Playback playback = null;
                Boolean bool = null;
                long j11 = 0;
                long j12 = 0;
                while (parcel.dataPosition() < k010) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 2:
                            mediaInfo = (MediaInfo) m(parcel, readInt10, MediaInfo.CREATOR);
                            break;
                        case 3:
                            playback = (Playback) m(parcel, readInt10, Playback.CREATOR);
                            break;
                        case 4:
                            // R's result goes into a Boolean, so this field can stay null when
                            // absent instead of defaulting to false.
                            bool = R(parcel, readInt10);
                            break;
                        case 5:
                            j11 = a0(parcel, readInt10);
                            break;
                        case 6:
                            d = U(parcel, readInt10);
                            break;
                        case 7:
                            jArr = l(parcel, readInt10);
                            break;
                        case 8:
                            str16 = n(parcel, readInt10);
                            break;
                        case 9:
                            str17 = n(parcel, readInt10);
                            break;
                        case 10:
                            str18 = n(parcel, readInt10);
                            break;
                        case 11:
                            str19 = n(parcel, readInt10);
                            break;
                        case '\f':
                            str20 = n(parcel, readInt10);
                            break;
                        case '\r':
                            j12 = a0(parcel, readInt10);
                            break;
                        default:
                            g0(parcel, readInt10);
                            break;
                    }
                }
                u(parcel, k010);
                Object lock = Session.LOCK;
                Pattern pattern2 = CastUtils.PATTERN;
                JSONObject jSONObject2;
                // The id 8 string becomes a JSONObject here, and a null or unparsable string gives
                // null, as in the MediaError branch.
                if (str16 != null) {
                    try {
                        jSONObject2 = new JSONObject(str16);
                    } catch (JSONException e) {
                        jSONObject2 = null;
                    }
                } else {
                    jSONObject2 = null;
                }
                // The constructor order differs from the ids: the JSONObject built from id 8 comes
                // seventh, after the long array from id 7, followed by the strings from ids 9 to
                // 12 and the long from id 13.
                return new Session(mediaInfo, playback, bool, j11, d, jArr, jSONObject2, str17, str18, str19, str20, j12);
            // ItemList: id 2 is a list built by q with UriInfo.CREATOR, id 3 a Bundle from i and
            // id 4 an int, all defaulting to null or 0.
            case 10:
                int k011 = k0(parcel);
                int i8 = 0;
                Bundle bundle = null;
                ArrayList list4 = null;
                while (parcel.dataPosition() < k011) {
                    int readInt11 = parcel.readInt();
                    int i9 = 65535 & readInt11;
                    if (i9 == 2) {
                        list4 = q(parcel, readInt11, UriInfo.CREATOR);
                    } else if (i9 == 3) {
                        bundle = i(parcel, readInt11);
                    } else if (i9 != 4) {
                        g0(parcel, readInt11);
                    } else {
                        i8 = Y(parcel, readInt11);
                    }
                }
                u(parcel, k011);
                // The constructor takes the list first, then the Bundle, then the int, which here
                // is also id order.
                return new ItemList(list4, bundle, i8);
            // Queue2: an int at id 2, a string at id 3, lists at ids 4 and 5 built with the
            // ItemList and UriInfo creators, and a double at id 6.
            case 11:
                int k012 = k0(parcel);
                double d2 = 0.0d;
                ArrayList list5 = null;
                ArrayList list6 = null;
                String str21 = null;
                int i10 = 0;
                while (parcel.dataPosition() < k012) {
                    int readInt12 = parcel.readInt();
                    int i11 = 65535 & readInt12;
                    if (i11 == 2) {
                        i10 = Y(parcel, readInt12);
                    } else if (i11 != 3) {
                        if (i11 == 4) {
                            list5 = q(parcel, readInt12, ItemList.CREATOR);
                        } else if (i11 == 5) {
                            list6 = q(parcel, readInt12, UriInfo.CREATOR);
                        } else if (i11 != 6) {
                            g0(parcel, readInt12);
                        } else {
                            d2 = U(parcel, readInt12);
                        }
                    } else {
                        str21 = n(parcel, readInt12);
                    }
                }
                u(parcel, k012);
                return new Queue2(i10, str21, list5, list6, d2);
            // Playback: ten fields at ids 2 to 11, passed to the constructor in id order,
            // including a nested Queue2 at id 6 and a list built with Progress.CREATOR at id 8.
            case 12:
                int k013 = k0(parcel);
                int i12 = 0;
                String str22 = null;
                long j13 = 0;
                int i13 = 0;
                String str23 = null;
                Queue2 queue2 = null;
                int i14 = 0;
                ArrayList list7 = null;
                boolean z6 = false;
                while (parcel.dataPosition() < k013) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 2:
                            str22 = n(parcel, readInt13);
                            break;
                        case 3:
                            str23 = n(parcel, readInt13);
                            break;
                        case 4:
                            i12 = Y(parcel, readInt13);
                            break;
                        case 5:
                            // The id 5 string goes into the shared str slot and reaches the
                            // constructor as a plain string, unlike the branches that parse str as
                            // JSON.
                            str = n(parcel, readInt13);
                            break;
                        case 6:
                            queue2 = (Queue2) m(parcel, readInt13, Queue2.CREATOR);
                            break;
                        case 7:
                            i13 = Y(parcel, readInt13);
                            break;
                        case 8:
                            list7 = q(parcel, readInt13, Progress.CREATOR);
                            break;
                        case 9:
                            i14 = Y(parcel, readInt13);
                            break;
                        case 10:
                            j13 = a0(parcel, readInt13);
                            break;
                        case 11:
                            z6 = Q(parcel, readInt13);
                            break;
                        default:
                            g0(parcel, readInt13);
                            break;
                    }
                }
                u(parcel, k013);
                return new Playback(str22, str23, i12, str, queue2, i13, list7, i14, j13, z6);
            // Progress: eight fields at ids 2 to 9 passed in id order, with a nested MediaInfo at
            // id 2, three doubles from U at ids 5, 6 and 7 and a long array at id 8.
            case 13:
                int k014 = k0(parcel);
                int i15 = 0;
                boolean z7 = false;
                MediaInfo mediaInfo2 = null;
                String str24 = null;
                double d3 = 0.0d;
                double d4 = 0.0d;
                double d5 = 0.0d;
                long[] jArr2 = null;
                while (parcel.dataPosition() < k014) {
                    int readInt14 = parcel.readInt();
                    switch ((char) readInt14) {
                        case 2:
                            mediaInfo2 = (MediaInfo) m(parcel, readInt14, MediaInfo.CREATOR);
                            break;
                        case 3:
                            i15 = Y(parcel, readInt14);
                            break;
                        case 4:
                            z7 = Q(parcel, readInt14);
                            break;
                        case 5:
                            d3 = U(parcel, readInt14);
                            break;
                        case 6:
                            d4 = U(parcel, readInt14);
                            break;
                        case 7:
                            d5 = U(parcel, readInt14);
                            break;
                        case 8:
                            jArr2 = l(parcel, readInt14);
                            break;
                        case 9:
                            str24 = n(parcel, readInt14);
                            break;
                        default:
                            g0(parcel, readInt14);
                            break;
                    }
                }
                u(parcel, k014);
                return new Progress(mediaInfo2, i15, z7, d3, d4, d5, jArr2, str24);
            // Snapshot has the most fields in this creator, 21 at ids 2 to 22, all passed to the
            // constructor in id order. The nested Timing, Settings, Range and Playback objects at
            // ids 19 to 22 each come through their own CREATOR, and id 17 is a list built with
            // Progress.CREATOR.
            case 14:
                int k015 = k0(parcel);
                MediaInfo mediaInfo3 = null;
                long j14 = 0;
                int i16 = 0;
                double d6 = 0.0d;
                int i17 = 0;
                int i18 = 0;
                long j15 = 0;
                long j16 = 0;
                double d7 = 0.0d;
                boolean z8 = false;
                long[] jArr3 = null;
                int i19 = 0;
                int i20 = 0;
                String str25 = null;
                int i21 = 0;
                ArrayList list8 = null;
                boolean z9 = false;
                Timing timing = null;
                Settings settings = null;
                Range range = null;
                Playback playback2 = null;
                while (parcel.dataPosition() < k015) {
                    int readInt15 = parcel.readInt();
                    switch ((char) readInt15) {
                        case 2:
                            mediaInfo3 = (MediaInfo) m(parcel, readInt15, MediaInfo.CREATOR);
                            break;
                        case 3:
                            j14 = a0(parcel, readInt15);
                            break;
                        case 4:
                            i16 = Y(parcel, readInt15);
                            break;
                        case 5:
                            d6 = U(parcel, readInt15);
                            break;
                        case 6:
                            i17 = Y(parcel, readInt15);
                            break;
                        case 7:
                            i18 = Y(parcel, readInt15);
                            break;
                        case 8:
                            j15 = a0(parcel, readInt15);
                            break;
                        case 9:
                            j16 = a0(parcel, readInt15);
                            break;
                        case 10:
                            d7 = U(parcel, readInt15);
                            break;
                        case 11:
                            z8 = Q(parcel, readInt15);
                            break;
                        // Same char literals as in the MediaInfo branch: '\f' is id 12 and '\r' is
                        // id 13.
                        case '\f':
                            jArr3 = l(parcel, readInt15);
                            break;
                        case '\r':
                            i19 = Y(parcel, readInt15);
                            break;
                        case 14:
                            i20 = Y(parcel, readInt15);
                            break;
                        case 15:
                            str25 = n(parcel, readInt15);
                            break;
                        case 16:
                            i21 = Y(parcel, readInt15);
                            break;
                        case 17:
                            list8 = q(parcel, readInt15, Progress.CREATOR);
                            break;
                        case 18:
                            z9 = Q(parcel, readInt15);
                            break;
                        case 19:
                            timing = (Timing) m(parcel, readInt15, Timing.CREATOR);
                            break;
                        case 20:
                            settings = (Settings) m(parcel, readInt15, Settings.CREATOR);
                            break;
                        case 21:
                            range = (Range) m(parcel, readInt15, Range.CREATOR);
                            break;
                        case 22:
                            playback2 = (Playback) m(parcel, readInt15, Playback.CREATOR);
                            break;
                        default:
                            g0(parcel, readInt15);
                            break;
                    }
                }
                u(parcel, k015);
                return new Snapshot(mediaInfo3, j14, i16, d6, i17, i18, j15, j16, d7, z8, jArr3, i19, i20, str25, i21, list8, z9, timing, settings, range, playback2);
            // MediaTrack: ids 2 to 9 fill the track fields in constructor order, with id 9 an
            // ArrayList from o. Id 10 is a string kept in str and parsed to JSON after the loop.
            case 15:
                int k016 = k0(parcel);
                long j17 = 0;
                int i22 = 0;
                int i23 = 0;
                ArrayList arrayList = null;
                String str26 = null;
                String str27 = null;
                String str28 = null;
                String str29 = null;
                while (parcel.dataPosition() < k016) {
                    int readInt16 = parcel.readInt();
                    switch (65535 & readInt16) {
                        case 2:
                            j17 = a0(parcel, readInt16);
                            break;
                        case 3:
                            i22 = Y(parcel, readInt16);
                            break;
                        case 4:
                            str26 = n(parcel, readInt16);
                            break;
                        case 5:
                            str27 = n(parcel, readInt16);
                            break;
                        case 6:
                            str28 = n(parcel, readInt16);
                            break;
                        case 7:
                            str29 = n(parcel, readInt16);
                            break;
                        case 8:
                            i23 = Y(parcel, readInt16);
                            break;
                        case 9:
                            arrayList = o(parcel, readInt16);
                            break;
                        case 10:
                            str = n(parcel, readInt16);
                            break;
                        default:
                            g0(parcel, readInt16);
                            break;
                    }
                }
                u(parcel, k016);
                Pattern pattern3 = CastUtils.PATTERN;
                JSONObject jSONObject3;
                // A missing or malformed id 10 string gives a null JSONObject, so the track is
                // still built.
                if (str != null) {
                    try {
                        jSONObject3 = new JSONObject(str);
                    } catch (JSONException e) {
                        jSONObject3 = null;
                    }
                } else {
                    jSONObject3 = null;
                }
                return new MediaTrack(j17, i22, str26, str27, str28, str29, i23, arrayList, jSONObject3);
            // Request: strings at ids 2, 3, 6, 8 and 9, an ArrayList from o at id 5, a Uri from
            // Uri.CREATOR at id 7, and nullable Booleans at ids 10 and 11.
            case 16:
                int k017 = k0(parcel);
                String str30 = null;
                ArrayList arrayList2 = null;
                String str31 = null;
                Boolean bool2 = null;
                Boolean bool3 = null;
                Uri uri = null;
                String str32 = null;
                String str33 = null;
                String str34 = null;
                while (parcel.dataPosition() < k017) {
                    int readInt17 = parcel.readInt();
                    switch ((char) readInt17) {
                        case 2:
                            str30 = n(parcel, readInt17);
                            break;
                        case 3:
                            str31 = n(parcel, readInt17);
                            break;
                        case 4:
                            q(parcel, readInt17, UriInfo.CREATOR);
                            break;
                        case 5:
                            arrayList2 = o(parcel, readInt17);
                            break;
                        case 6:
                            str32 = n(parcel, readInt17);
                            break;
                        case 7:
                            uri = (Uri) m(parcel, readInt17, Uri.CREATOR);
                            break;
                        case 8:
                            str33 = n(parcel, readInt17);
                            break;
                        case 9:
                            str34 = n(parcel, readInt17);
                            break;
                        // '\n' is the char literal for 10, the same id that is written as a
                        // numeric label in other branches.
                        case '\n':
                            bool2 = R(parcel, readInt17);
                            break;
                        case 11:
                            bool3 = R(parcel, readInt17);
                            break;
                        default:
                            g0(parcel, readInt17);
                            break;
                    }
                }
                u(parcel, k017);
                return new Request(str30, str31, arrayList2, str32, uri, str33, str34, bool2, bool3);
            // Response: a nested Session at id 2 and a string at id 3 held in str; parsing waits
            // until the loop ends, and a missing or invalid string gives a null JSONObject.
            case 17:
                int k018 = k0(parcel);
                Session session = null;
                while (parcel.dataPosition() < k018) {
                    int readInt18 = parcel.readInt();
                    int i24 = 65535 & readInt18;
                    if (i24 == 2) {
                        session = (Session) m(parcel, readInt18, Session.CREATOR);
                    } else if (i24 != 3) {
                        g0(parcel, readInt18);
                    } else {
                        str = n(parcel, readInt18);
                    }
                }
                u(parcel, k018);
                Pattern pattern4 = CastUtils.PATTERN;
                JSONObject jSONObject4;
                if (str != null) {
                    try {
                        jSONObject4 = new JSONObject(str);
                    } catch (JSONException e) {
                        jSONObject4 = null;
                    }
                } else {
                    jSONObject4 = null;
                }
                return new Response(session, jSONObject4);
            // Metrics: a float at id 2, ints at ids 3 to 9, 11 and 12, and strings at ids 10 and
            // 13, all passed to the constructor in id order.
            case 18:
                int k019 = k0(parcel);
                float f4 = 0.0f;
                int i25 = 0;
                int i26 = 0;
                int i27 = 0;
                int i28 = 0;
                int i29 = 0;
                int i30 = 0;
                int i31 = 0;
                int i32 = 0;
                int i33 = 0;
                String str35 = null;
                String str36 = null;
                while (parcel.dataPosition() < k019) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 2:
                            f4 = V(parcel, readInt19);
                            break;
                        case 3:
                            i25 = Y(parcel, readInt19);
                            break;
                        case 4:
                            i26 = Y(parcel, readInt19);
                            break;
                        case 5:
                            i27 = Y(parcel, readInt19);
                            break;
                        case 6:
                            i28 = Y(parcel, readInt19);
                            break;
                        case 7:
                            i29 = Y(parcel, readInt19);
                            break;
                        case 8:
                            i30 = Y(parcel, readInt19);
                            break;
                        case 9:
                            i31 = Y(parcel, readInt19);
                            break;
                        case '\n':
                            str35 = n(parcel, readInt19);
                            break;
                        case 11:
                            i32 = Y(parcel, readInt19);
                            break;
                        case '\f':
                            i33 = Y(parcel, readInt19);
                            break;
                        case '\r':
                            str36 = n(parcel, readInt19);
                            break;
                        default:
                            g0(parcel, readInt19);
                            break;
                    }
                }
                u(parcel, k019);
                return new Metrics(f4, i25, i26, i27, i28, i29, i30, i31, str35, i32, i33, str36);
            // KeyValue: strings at ids 2 and 3; either may stay null when its field is absent.
            case 19:
                int k020 = k0(parcel);
                String str37 = null;
                String str38 = null;
                while (parcel.dataPosition() < k020) {
                    int readInt20 = parcel.readInt();
                    int i34 = 65535 & readInt20;
                    if (i34 == 2) {
                        str37 = n(parcel, readInt20);
                    } else if (i34 != 3) {
                        g0(parcel, readInt20);
                    } else {
                        str38 = n(parcel, readInt20);
                    }
                }
                u(parcel, k020);
                return new KeyValue(str37, str38);
            // Settings: three ints at ids 2, 3 and 4, each 0 when absent, passed in id order.
            case 20:
                int k021 = k0(parcel);
                int i35 = 0;
                int i54 = 0;
                int i55 = 0;
                while (parcel.dataPosition() < k021) {
                    int readInt21 = parcel.readInt();
                    int i36 = 65535 & readInt21;
                    if (i36 == 2) {
                        i35 = Y(parcel, readInt21);
                    } else if (i36 == 3) {
                        i54 = Y(parcel, readInt21);
                    } else if (i36 != 4) {
                        g0(parcel, readInt21);
                    } else {
                        i55 = Y(parcel, readInt21);
                    }
                }
                u(parcel, k021);
                return new Settings(i35, i54, i55);
            // CastDevice: 18 fields at ids 2 to 19 passed in id order, mostly strings and ints,
            // plus a UriInfo list at id 8, a byte array at id 15, a boolean at id 17, a nested
            // Descriptor at id 18 and an Integer at id 19.
            case 21:
                int k022 = k0(parcel);
                String str39 = null;
                String str40 = null;
                String str41 = null;
                String str42 = null;
                String str43 = null;
                int i37 = 0;
                ArrayList arrayList3 = null;
                String str44 = null;
                int i38 = 0;
                // Unlike the other ints, id 10 starts at -1, so a parcel without that field yields
                // -1 rather than 0.
                int i39 = -1;
                int i56 = 0;
                String str45 = null;
                String str46 = null;
                String str47 = null;
                byte[] bArr = null;
                Descriptor descriptor = null;
                Integer num2 = null;
                boolean z10 = false;
                while (parcel.dataPosition() < k022) {
                    int readInt22 = parcel.readInt();
                    switch ((char) readInt22) {
                        case 2:
                            str39 = n(parcel, readInt22);
                            break;
                        case 3:
                            str40 = n(parcel, readInt22);
                            break;
                        case 4:
                            str41 = n(parcel, readInt22);
                            break;
                        case 5:
                            str42 = n(parcel, readInt22);
                            break;
                        case 6:
                            str43 = n(parcel, readInt22);
                            break;
                        case 7:
                            i37 = Y(parcel, readInt22);
                            break;
                        case 8:
                            arrayList3 = q(parcel, readInt22, UriInfo.CREATOR);
                            break;
                        case 9:
                            i38 = Y(parcel, readInt22);
                            break;
                        case 10:
                            i39 = Y(parcel, readInt22);
                            break;
                        case 11:
                            str44 = n(parcel, readInt22);
                            break;
                        case '\f':
                            str45 = n(parcel, readInt22);
                            break;
                        case '\r':
                            i56 = Y(parcel, readInt22);
                            break;
                        case 14:
                            str46 = n(parcel, readInt22);
                            break;
                        case 15:
                            // The byte array uses the same size-and-skip pattern as the
                            // TrackSettings string array: a b0 value of 0 gives null, and
                            // otherwise createByteArray reads the bytes and the position is set to
                            // the start plus that size.
                            int b02 = b0(parcel, readInt22);
                            int dataPosition2 = parcel.dataPosition();
                            if (b02 != 0) {
                                bArr = parcel.createByteArray();
                                parcel.setDataPosition(dataPosition2 + b02);
                                break;
                            } else {
                                bArr = null;
                                break;
                            }
                        case 16:
                            str47 = n(parcel, readInt22);
                            break;
                        case 17:
                            z10 = Q(parcel, readInt22);
                            break;
                        case 18:
                            descriptor = (Descriptor) m(parcel, readInt22, Descriptor.CREATOR);
                            break;
                        case 19:
                            // Z's result goes into an Integer, so this field stays null when
                            // absent instead of becoming 0.
                            num2 = Z(parcel, readInt22);
                            break;
                        default:
                            g0(parcel, readInt22);
                            break;
                    }
                }
                u(parcel, k022);
                return new CastDevice(str39, str40, str41, str42, str43, i37, arrayList3, i38, i39, str44, str45, i56, str46, bArr, str47, z10, descriptor, num2);
            // IntentHolder: the only field is the Intent at id 1, read through Intent.CREATOR.
            // This and the later branches number fields from 1, while the branches above start at
            // 2.
            case 22:
                int k023 = k0(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < k023) {
                    int readInt23 = parcel.readInt();
                    if ((65535 & readInt23) != 1) {
                        g0(parcel, readInt23);
                    } else {
                        intent = (Intent) m(parcel, readInt23, Intent.CREATOR);
                    }
                }
                u(parcel, k023);
                return new IntentHolder(intent);
            // BinderHolder has no field loop: one strong binder is read directly at the current
            // position, with no k0 bound and no u call, so the data here must be just that binder.
            case 23:
                return new BinderHolder(parcel.readStrongBinder());
            // Scope: an int at id 1 and a string at id 2, passed in that order.
            case 24:
                int k024 = k0(parcel);
                int i57 = 0;
                String str48 = null;
                while (parcel.dataPosition() < k024) {
                    int readInt24 = parcel.readInt();
                    int i40 = 65535 & readInt24;
                    if (i40 == 1) {
                        i57 = Y(parcel, readInt24);
                    } else if (i40 != 2) {
                        g0(parcel, readInt24);
                    } else {
                        str48 = n(parcel, readInt24);
                    }
                }
                u(parcel, k024);
                return new Scope(i57, str48);
            // Status: an int at id 1, a string at id 2, a PendingIntent at id 3 and an Extras
            // object at id 4, each nested value read through its own CREATOR; absent fields stay 0
            // or null.
            case 25:
                int k025 = k0(parcel);
                int i58 = 0;
                Extras extras = null;
                PendingIntent pendingIntent = null;
                String str49 = null;
                while (parcel.dataPosition() < k025) {
                    int readInt25 = parcel.readInt();
                    int i41 = 65535 & readInt25;
                    if (i41 == 1) {
                        i58 = Y(parcel, readInt25);
                    } else if (i41 == 2) {
                        str49 = n(parcel, readInt25);
                    } else if (i41 == 3) {
                        pendingIntent = (PendingIntent) m(parcel, readInt25, PendingIntent.CREATOR);
                    } else if (i41 != 4) {
                        g0(parcel, readInt25);
                    } else {
                        extras = (Extras) m(parcel, readInt25, Extras.CREATOR);
                    }
                }
                u(parcel, k025);
                return new Status(i58, str49, pendingIntent, extras);
            // UriInfo: an int at id 1, a Uri at id 2 and ints at ids 3 and 4, passed to the
            // constructor in that id order.
            case 26:
                int k026 = k0(parcel);
                int i42 = 0;
                int i43 = 0;
                int i59 = 0;
                Uri uri2 = null;
                while (parcel.dataPosition() < k026) {
                    int readInt26 = parcel.readInt();
                    int i44 = 65535 & readInt26;
                    if (i44 == 1) {
                        i42 = Y(parcel, readInt26);
                    } else if (i44 == 2) {
                        uri2 = (Uri) m(parcel, readInt26, Uri.CREATOR);
                    } else if (i44 == 3) {
                        i43 = Y(parcel, readInt26);
                    } else if (i44 != 4) {
                        g0(parcel, readInt26);
                    } else {
                        i59 = Y(parcel, readInt26);
                    }
                }
                u(parcel, k026);
                return new UriInfo(i42, uri2, i43, i59);
            // Counter: an int at id 1 and a string at id 2 held in the shared str slot, passed
            // unparsed.
            case 27:
                int k027 = k0(parcel);
                int i45 = 0;
                while (parcel.dataPosition() < k027) {
                    int readInt27 = parcel.readInt();
                    int i46 = 65535 & readInt27;
                    if (i46 == 1) {
                        i45 = Y(parcel, readInt27);
                    } else if (i46 != 2) {
                        g0(parcel, readInt27);
                    } else {
                        str = n(parcel, readInt27);
                    }
                }
                u(parcel, k027);
                return new Counter(i45, str);
            // Group2: an int at id 1 and, at id 2, a list built with Record.CREATOR; without id 2
            // the list stays null rather than empty.
            case 28:
                int k028 = k0(parcel);
                int i47 = 0;
                ArrayList list9 = null;
                while (parcel.dataPosition() < k028) {
                    int readInt28 = parcel.readInt();
                    int i48 = 65535 & readInt28;
                    if (i48 == 1) {
                        i47 = Y(parcel, readInt28);
                    } else if (i48 != 2) {
                        g0(parcel, readInt28);
                    } else {
                        list9 = q(parcel, readInt28, Record.CREATOR);
                    }
                }
                u(parcel, k028);
                return new Group2(i47, list9);
            // Record covers every type value not listed above. Ints come from ids 1, 2, 3, 8 and
            // 9, longs from ids 4 and 5, and strings from ids 6 and 7, passed to the constructor
            // in id order.
            default:
                int k029 = k0(parcel);
                long j18 = 0;
                long j19 = 0;
                // Id 9 starts at -1 rather than 0, so a Record without that field gets -1 as its
                // last constructor argument.
                int i49 = -1;
                int i50 = 0;
                int i51 = 0;
                int i52 = 0;
                int i53 = 0;
                String str50 = null;
                String str51 = null;
                while (parcel.dataPosition() < k029) {
                    int readInt29 = parcel.readInt();
                    switch ((char) readInt29) {
                        case 1:
                            i50 = Y(parcel, readInt29);
                            break;
                        case 2:
                            i51 = Y(parcel, readInt29);
                            break;
                        case 3:
                            i52 = Y(parcel, readInt29);
                            break;
                        case 4:
                            j18 = a0(parcel, readInt29);
                            break;
                        case 5:
                            j19 = a0(parcel, readInt29);
                            break;
                        case 6:
                            str50 = n(parcel, readInt29);
                            break;
                        case 7:
                            str51 = n(parcel, readInt29);
                            break;
                        case 8:
                            i53 = Y(parcel, readInt29);
                            break;
                        case 9:
                            i49 = Y(parcel, readInt29);
                            break;
                        default:
                            g0(parcel, readInt29);
                            break;
                    }
                }
                u(parcel, k029);
                return new Record(i50, i51, i52, j18, j19, str50, str51, i53, i49);
        }
    }
}
