/*
 * Rebuilds cast, media-control and ad objects from parcels, with one creator instance fixed to a
 * type id at construction serving thirty result types. Each createFromParcel branch first reads a
 * header whose result marks where the object's fields stop. It then loops over tagged fields,
 * using the low 16 bits of each field header as the id that picks a reader and skipping ids it
 * does not know, then calls the target constructor. newArray uses the same id-to-type table so
 * arrays match the objects built. Many branches read nested objects through other types' CREATOR
 * fields, and four turn a string field into a JSONObject.
 */
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.BundleKt;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/* Parcelable creator shared by several cast types; $r8$classId selects which type is read. */
public final class zza implements Parcelable.Creator {
    /**
     * Type id fixed at construction. Both createFromParcel and newArray switch on it, so ids 0 to
     * 28 each select one type and every other value, negatives included, selects VastAdsRequest.
     * The field is public and final, so callers can read it but never change which type an
     * instance builds.
     */
    public final int $r8$classId;

    /**
     * Rebuilds one object from the parcel's current position. Fields that are not present keep
     * Java defaults (null, 0, 0.0, false). A field id seen twice is simply reassigned, so the
     * later value wins: if id 2 appears with "a" and then "b", the object gets "b". The loop stops
     * once the position reaches the end value from the header.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case declares its own locals, reads until the end value and returns. No state is
        // kept between calls on the same instance beyond $r8$classId, so one creator can be reused
        // for any number of parcels.
        switch (this.$r8$classId) {
            case 0: {
                // validateObjectHeader is called before any field is read. Its result is the
                // position where this object's fields stop and is the only bound on the loop
                // below.
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                // long4 and long11 stay 0 if their fields are absent, and every string and the ad
                // request stay null. An empty body therefore builds an AdBreakClipInfo from nulls
                // and zeros.
                long long4 = 0;
                long long11 = 0;
                String string2 = null;
                String string3 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                String string8 = null;
                String string9 = null;
                String string10 = null;
                String string12 = null;
                VastAdsRequest vastAdsRequest = null;
                // Each pass consumes one field header and then its body through the reader picked
                // below, so the position moves forward on every pass until it reaches the end
                // value.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // The full header int goes to the readers, and only its low 16 bits, through
                    // the char cast, choose the case. For example, a header whose low 16 bits are
                    // 4 reads long4 whatever the upper bits hold.
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        // Ids 2 to 10 and 12 are read as strings, except 4 and 11, which are
                        // longs. Each id has its own local, so no two fields share storage.
                        case 2:
                            string2 = BundleKt.createString(parcel, readInt);
                            break;
                        case 3:
                            string3 = BundleKt.createString(parcel, readInt);
                            break;
                        case 4:
                            long4 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 5:
                            string5 = BundleKt.createString(parcel, readInt);
                            break;
                        case 6:
                            string6 = BundleKt.createString(parcel, readInt);
                            break;
                        case 7:
                            string7 = BundleKt.createString(parcel, readInt);
                            break;
                        case 8:
                            string8 = BundleKt.createString(parcel, readInt);
                            break;
                        case 9:
                            string9 = BundleKt.createString(parcel, readInt);
                            break;
                        case 10:
                            string10 = BundleKt.createString(parcel, readInt);
                            break;
                        case 11:
                            long11 = BundleKt.readLong(parcel, readInt);
                            break;
                        // '\f' is char 12 and '\r' below is char 13, so these two cases handle
                        // fields 12 and 13 and continue the numeric sequence of the cases above.
                        case '\f':
                            string12 = BundleKt.createString(parcel, readInt);
                            break;
                        case '\r':
                            // The nested VastAdsRequest is built by VastAdsRequest.CREATOR, and
                            // the cast narrows createParcelable's Object result to that type. The
                            // default branch of this class reads a VastAdsRequest as two strings
                            // on ids 2 and 3.
                            vastAdsRequest = (VastAdsRequest) BundleKt.createParcelable(parcel, readInt, VastAdsRequest.CREATOR);
                            break;
                        default:
                            // Unknown ids, including 0, 1 and anything above 13 here, are skipped
                            // rather than rejected, so extra fields in the parcel do not stop the
                            // read or shift the known fields.
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Runs after the loop with the same end value, so the position is checked only
                // once every field has been consumed.
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Constructor arguments follow field ids 2 to 13 in order: field 4 becomes the
                // third argument and field 13 the last. The two longs and ten nullable values must
                // stay in these slots, because the string slots are interchangeable to the
                // compiler.
                return new AdBreakClipInfo(string2, string3, long4, string5, string6, string7, string8, string9, string10, long11, string12, vastAdsRequest);
            }
            // CastMediaOptions uses ids 2 to 7. Field 4 is a raw IBinder, read with readIBinder
            // rather than as a parcelable, and field 5 nests a NotificationOptions parsed by its
            // own creator.
            case 1: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                IBinder iBinder = null;
                NotificationOptions notificationOptions = null;
                // Both flags default to false when fields 6 or 7 are missing, and the binder and
                // nested options default to null.
                boolean flag6 = false;
                boolean flag7 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            string2 = BundleKt.createString(parcel, readInt);
                            break;
                        case 3:
                            string3 = BundleKt.createString(parcel, readInt);
                            break;
                        case 4:
                            iBinder = BundleKt.readIBinder(parcel, readInt);
                            break;
                        case 5:
                            // Branch 2 of this class reads a NotificationOptions laid out as a
                            // string list, an int array, a long, a string, 27 ints, a binder and
                            // two booleans.
                            notificationOptions = (NotificationOptions) BundleKt.createParcelable(parcel, readInt, NotificationOptions.CREATOR);
                            break;
                        case 6:
                            flag6 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            flag7 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments keep id order 2 to 7. The two strings come first, then the binder, the
                // nested options and the two flags.
                return new CastMediaOptions(string2, string3, iBinder, notificationOptions, flag6, flag7);
            }
            // NotificationOptions has the widest field set here: a string list on 2, an int array
            // on 3, a long on 4, a string on 5, 27 ints on ids 6 to 32, an IBinder on 33 and
            // booleans on 34 and 35.
            case 2: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                // list2 and ints3 stay null when their fields are absent. They are not replaced by
                // empty containers, so the constructor receives null.
                ArrayList list2 = null;
                int[] ints3 = null;
                String string5 = null;
                IBinder iBinder = null;
                // Every int field defaults to 0, so a parcel that omits id 20, for instance,
                // passes 0 as int20 while its neighbours keep their read values.
                long long4 = 0;
                int int6 = 0;
                int int7 = 0;
                int int8 = 0;
                int int9 = 0;
                int int10 = 0;
                int int11 = 0;
                int int12 = 0;
                int int13 = 0;
                int int14 = 0;
                int int15 = 0;
                int int16 = 0;
                int int17 = 0;
                int int18 = 0;
                int int19 = 0;
                int int20 = 0;
                int int21 = 0;
                int int22 = 0;
                int int23 = 0;
                int int24 = 0;
                int int25 = 0;
                int int26 = 0;
                int int27 = 0;
                int int28 = 0;
                int int29 = 0;
                int int30 = 0;
                int int31 = 0;
                int int32 = 0;
                boolean flag34 = false;
                boolean flag35 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            // createStringList returns an ArrayList of strings for field 2.
                            // createIntArray on field 3 gives a primitive int array instead of a
                            // list.
                            list2 = BundleKt.createStringList(parcel, readInt);
                            break;
                        case 3:
                            ints3 = BundleKt.createIntArray(parcel, readInt);
                            break;
                        case 4:
                            long4 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 5:
                            string5 = BundleKt.createString(parcel, readInt);
                            break;
                        case 6:
                            int6 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 7:
                            int7 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 8:
                            int8 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 9:
                            int9 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 10:
                            int10 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 11:
                            int11 = BundleKt.readInt(parcel, readInt);
                            break;
                        case '\f':
                            int12 = BundleKt.readInt(parcel, readInt);
                            break;
                        case '\r':
                            int13 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 14:
                            int14 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 15:
                            int15 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 16:
                            int16 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 17:
                            int17 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 18:
                            int18 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 19:
                            int19 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 20:
                            int20 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 21:
                            int21 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 22:
                            int22 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 23:
                            int23 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 24:
                            int24 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 25:
                            int25 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 26:
                            int26 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 27:
                            int27 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 28:
                            int28 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 29:
                            int29 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 30:
                            int30 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 31:
                            int31 = BundleKt.readInt(parcel, readInt);
                            break;
                        // ' ' is char 32, so this reads field 32 into int32. The next three char
                        // cases, '!', '"' and '#', are 33, 34 and 35.
                        case ' ':
                            int32 = BundleKt.readInt(parcel, readInt);
                            break;
                        case '!':
                            // Field 33 is a binder, read the same way as field 4 of the
                            // CastMediaOptions branch.
                            iBinder = BundleKt.readIBinder(parcel, readInt);
                            break;
                        case '\"':
                            flag34 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case '#':
                            flag35 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow ids 2 to 35 in order. Reordering them or the locals above would
                // shift ints into the wrong slots, and because they share one type, the compiler
                // cannot catch a swap.
                return new NotificationOptions(list2, ints3, long4, string5, int6, int7, int8, int9, int10, int11, int12, int13, int14, int15, int16, int17, int18, int19, int20, int21, int22, int23, int24, int25, int26, int27, int28, int29, int30, int31, int32, iBinder, flag34, flag35);
            }
            // ImageHints takes three ints on ids 2, 3 and 4. The if chain behaves as a three-case
            // switch with a skipping default.
            case 3: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                int int2 = 0;
                int int3 = 0;
                int int4 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        int2 = BundleKt.readInt(parcel, readInt);
                    } else if (c == 3) {
                        int3 = BundleKt.readInt(parcel, readInt);
                    } else if (c != 4) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        int4 = BundleKt.readInt(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // A missing field gives 0 for that argument. For example, a parcel carrying only
                // ids 2 and 3 builds ImageHints with a third argument of 0.
                return new ImageHints(int2, int3, int4);
            }
            // NotificationAction reads a string on 2, an int on 3 and a string on 4. string4 is
            // declared before int3, but the constructor takes them in id order.
            case 4: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string4 = null;
                int int3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        string2 = BundleKt.createString(parcel, readInt);
                    } else if (c == 3) {
                        int3 = BundleKt.readInt(parcel, readInt);
                    } else if (c != 4) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        string4 = BundleKt.createString(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Order is (id 2, id 3, id 4). Both strings may be null when their fields are
                // absent, and the int falls back to 0.
                return new NotificationAction(string2, int3, string4);
            }
            // CastOptions mixes strings, two string lists, two nested parcelables, a double, an
            // int and eight booleans across ids 2 to 16.
            case 5: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                ArrayList list3 = null;
                LaunchOptions launchOptions = null;
                CastMediaOptions castMediaOptions = null;
                ArrayList list13 = null;
                // double9 defaults to 0.0 and int15 to 0 when absent, and all booleans default to
                // false.
                double double9 = 0.0d;
                boolean flag4 = false;
                boolean flag6 = false;
                boolean flag8 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag14 = false;
                int int15 = 0;
                boolean flag16 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            string2 = BundleKt.createString(parcel, readInt);
                            break;
                        case 3:
                            list3 = BundleKt.createStringList(parcel, readInt);
                            break;
                        case 4:
                            flag4 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            // Field 5 nests a LaunchOptions. Branch 14 below shows the layout this
                            // class reads for that type: a boolean, a string, a boolean and a
                            // nested CredentialsData.
                            launchOptions = (LaunchOptions) BundleKt.createParcelable(parcel, readInt, LaunchOptions.CREATOR);
                            break;
                        case 6:
                            flag6 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            // Field 7 nests a CastMediaOptions, and branch 1 above reads that type
                            // from ids 2 to 7. Through it, a CastOptions can carry a
                            // NotificationOptions two levels down.
                            castMediaOptions = (CastMediaOptions) BundleKt.createParcelable(parcel, readInt, CastMediaOptions.CREATOR);
                            break;
                        case 8:
                            flag8 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 9:
                            double9 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 10:
                            flag10 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            flag11 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case '\f':
                            flag12 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case '\r':
                            // Ids 3 and 13 are both string lists. They are kept in separate locals
                            // so neither overwrites the other, and they land in the second and
                            // twelfth constructor slots.
                            list13 = BundleKt.createStringList(parcel, readInt);
                            break;
                        case 14:
                            flag14 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            int15 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 16:
                            flag16 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow ids 2 to 16 in order, 15 values in all. The double sits eighth,
                // matching id 9.
                return new CastOptions(string2, list3, flag4, launchOptions, flag6, castMediaOptions, flag8, double9, flag10, flag11, flag12, list13, flag14, int15, flag16);
            }
            // zzz is built from an int on 2 and booleans on 3 and 4. Absent fields give 0 and
            // false.
            case 6: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                int int2 = 0;
                boolean flag3 = false;
                boolean flag4 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        int2 = BundleKt.readInt(parcel, readInt);
                    } else if (c == 3) {
                        flag3 = BundleKt.readBoolean(parcel, readInt);
                    } else if (c != 4) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        flag4 = BundleKt.readBoolean(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments are passed in id order: int2, flag3, flag4.
                return new zzz(int2, flag3, flag4);
            }
            // zzab combines two doubles on ids 2 and 8, a boolean, two ints and two nested
            // objects. The nested objects are an ApplicationMetadata, read as in branch 26, and a
            // zzav, read as in branch 11.
            case 7: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                double double2 = 0.0d;
                double double8 = 0.0d;
                boolean flag3 = false;
                int int4 = 0;
                int int6 = 0;
                ApplicationMetadata applicationMetadata = null;
                zzav parcelable7 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            double2 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 3:
                            flag3 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            int4 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 5:
                            // ApplicationMetadata is built by its own CREATOR. Branch 26 of this
                            // class reads that type from ids 2 to 9.
                            applicationMetadata = (ApplicationMetadata) BundleKt.createParcelable(parcel, readInt, ApplicationMetadata.CREATOR);
                            break;
                        case 6:
                            int6 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 7:
                            // zzav is read through zzav.CREATOR. Branch 11 of this class reads a
                            // zzav as two nested zzat values, and branch 10 reads each zzat as
                            // three floats.
                            parcelable7 = (zzav) BundleKt.createParcelable(parcel, readInt, zzav.CREATOR);
                            break;
                        case 8:
                            double8 = BundleKt.readDouble(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order follows ids 2 to 8, so double8 goes last even though it was
                // declared second.
                return new zzab(double2, flag3, int4, applicationMetadata, int6, parcelable7, double8);
            }
            // The only field read is a string on id 2. Every other id is skipped, so an empty body
            // or one with only unknown ids builds the object from null.
            case 8: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        string2 = BundleKt.createString(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // The name is fully qualified because the simple name zza already refers to this
                // class inside its own body.
                return new com.google.android.gms.cast.internal.zza(string2);
            }
            // CredentialsData is the only branch that reads id 1. Id 1 becomes the first
            // constructor argument and id 2 the second.
            case 9: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string1 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        string1 = BundleKt.createString(parcel, readInt);
                    } else if (c != 2) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        string2 = BundleKt.createString(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Both strings are nullable. A parcel carrying only id 2 passes (null, value).
                return new CredentialsData(string1, string2);
            }
            // zzat is three floats on ids 2, 3 and 4, each 0.0f when absent.
            case 10: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                float float2 = 0.0f;
                float float3 = 0.0f;
                float float4 = 0.0f;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        float2 = BundleKt.readFloat(parcel, readInt);
                    } else if (c == 3) {
                        float3 = BundleKt.readFloat(parcel, readInt);
                    } else if (c != 4) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        float4 = BundleKt.readFloat(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order matches ids 2, 3 and 4.
                return new zzat(float2, float3, float4);
            }
            // zzav nests two zzat values. Id 2 goes to parcelable2 and id 3 to parcelable3, even
            // though parcelable3 is declared first.
            case 11: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                zzat parcelable3 = null;
                zzat parcelable2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        parcelable2 = (zzat) BundleKt.createParcelable(parcel, readInt, zzat.CREATOR);
                    } else if (c != 3) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        parcelable3 = (zzat) BundleKt.createParcelable(parcel, readInt, zzat.CREATOR);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order is (id 2, id 3). Either may be null when its field is absent,
                // since no default zzat is made.
                return new zzav(parcelable2, parcelable3);
            }
            // AdBreakInfo reads two longs, a string, a string array and three booleans on ids 2 to
            // 8.
            case 12: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                long long2 = 0;
                long long4 = 0;
                boolean flag5 = false;
                String string3 = null;
                String[] strings6 = null;
                boolean flag7 = false;
                boolean flag8 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            long2 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 3:
                            string3 = BundleKt.createString(parcel, readInt);
                            break;
                        case 4:
                            long4 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 5:
                            flag5 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            // createStringArray gives a String[] here, unlike the ArrayList that
                            // createStringList gives elsewhere, and the constructor receives that
                            // array type.
                            strings6 = BundleKt.createStringArray(parcel, readInt);
                            break;
                        case 7:
                            flag7 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 8:
                            flag8 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow ids 2 to 8: long2, string3, long4, flag5, strings6, flag7,
                // flag8.
                return new AdBreakInfo(long2, string3, long4, flag5, strings6, flag7, flag8);
            }
            // zzbu holds one int on id 2, which is 0 when absent. Every other id is skipped.
            case 13: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        int2 = BundleKt.readInt(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                return new zzbu(int2);
            }
            // LaunchOptions reads booleans on 2 and 4, a string on 3 and a nested CredentialsData
            // on 5. Branch 9 shows the two-string layout this class reads for CredentialsData.
            case 14: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string3 = null;
                boolean flag2 = false;
                CredentialsData credentialsData = null;
                boolean flag4 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        flag2 = BundleKt.readBoolean(parcel, readInt);
                    } else if (c == 3) {
                        string3 = BundleKt.createString(parcel, readInt);
                    } else if (c == 4) {
                        flag4 = BundleKt.readBoolean(parcel, readInt);
                    } else if (c != 5) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        credentialsData = (CredentialsData) BundleKt.createParcelable(parcel, readInt, CredentialsData.CREATOR);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order follows ids 2 to 5, so flag2 comes before string3 even though
                // string3 is declared first.
                return new LaunchOptions(flag2, string3, flag4, credentialsData);
            }
            // MediaError reads id 4 as a nullable Integer and id 6 as JSON text. Two of its five
            // arguments can therefore be null for reasons other than a missing field.
            case 15: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string5 = null;
                Integer integer4 = null;
                String string6 = null;
                long long3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        string2 = BundleKt.createString(parcel, readInt);
                    } else if (c == 3) {
                        long3 = BundleKt.readLong(parcel, readInt);
                    } else if (c == 4) {
                        // Field 4 is read by hand instead of with readInt. A declared size of 0
                        // gives null, and any other size leads to one int being read and boxed, so
                        // an explicit zero-size field differs from an int 0.
                        int readSize = BundleKt.readSize(parcel, readInt);
                        if (readSize == 0) {
                            integer4 = null;
                        } else {
                            // zza is called with the declared size and 4 before the int is read.
                            // Only parcel.readInt then moves the position in this branch, and a
                            // size of 0 never reaches it, leaving integer4 null.
                            BundleKt.zza(parcel, readSize, 4);
                            integer4 = Integer.valueOf(parcel.readInt());
                        }
                    } else if (c == 5) {
                        string5 = BundleKt.createString(parcel, readInt);
                    } else if (c != 6) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        string6 = BundleKt.createString(parcel, readInt);
                    }
                }
                // Parsing happens only after the loop, so field 6 may appear anywhere among the
                // fields without changing the result.
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Static field read kept so the class gets initialised.
                Pattern ignoredPattern = CastUtils.zzb;
                // Malformed JSON is treated as absent.
                JSONObject jsonObject;
                // A null string6 (field 6 absent) and text that fails to parse both give a null
                // JSONObject, so MediaError cannot tell the two cases apart. The raw text is not
                // kept.
                if (string6 != null) {
                    try {
                        jsonObject = new JSONObject(string6);
                    } catch (JSONException e) {
                        jsonObject = null;
                    }
                } else {
                    jsonObject = null;
                }
                // Argument order is ids 2, 3, 4 and 5, then the parsed field 6.
                return new MediaError(string2, long3, integer4, string5, jsonObject);
            }
            // MediaInfo reads ids 2 to 18: three typed lists, three nested parcelables, three
            // longs (ids 6 and 14 among them), an int and eight strings.
            case 16: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string4 = null;
                MediaMetadata mediaMetadata = null;
                String string9 = null;
                String string12 = null;
                String string15 = null;
                VastAdsRequest vastAdsRequest = null;
                String string16 = null;
                String string17 = null;
                String string18 = null;
                ArrayList list7 = null;
                TextTrackStyle textTrackStyle = null;
                ArrayList list10 = null;
                ArrayList list11 = null;
                int int3 = 0;
                long long6 = 0;
                long long14 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            string2 = BundleKt.createString(parcel, readInt);
                            break;
                        case 3:
                            int3 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 4:
                            string4 = BundleKt.createString(parcel, readInt);
                            break;
                        case 5:
                            mediaMetadata = (MediaMetadata) BundleKt.createParcelable(parcel, readInt, MediaMetadata.CREATOR);
                            break;
                        case 6:
                            long6 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 7:
                            // createTypedList builds each element with the creator it is given:
                            // MediaTrack here, AdBreakInfo on 10 and AdBreakClipInfo on 11.
                            // Branches 25, 12 and 0 of this class read those element layouts.
                            list7 = BundleKt.createTypedList(parcel, readInt, MediaTrack.CREATOR);
                            break;
                        case 8:
                            // Branch 28 of this class reads a TextTrackStyle as a float, nine ints
                            // and two strings.
                            textTrackStyle = (TextTrackStyle) BundleKt.createParcelable(parcel, readInt, TextTrackStyle.CREATOR);
                            break;
                        case 9:
                            string9 = BundleKt.createString(parcel, readInt);
                            break;
                        case 10:
                            list10 = BundleKt.createTypedList(parcel, readInt, AdBreakInfo.CREATOR);
                            break;
                        case 11:
                            list11 = BundleKt.createTypedList(parcel, readInt, AdBreakClipInfo.CREATOR);
                            break;
                        case '\f':
                            string12 = BundleKt.createString(parcel, readInt);
                            break;
                        case '\r':
                            // The VastAdsRequest on 13 is the type the default branch of this
                            // class reads.
                            vastAdsRequest = (VastAdsRequest) BundleKt.createParcelable(parcel, readInt, VastAdsRequest.CREATOR);
                            break;
                        case 14:
                            long14 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 15:
                            string15 = BundleKt.createString(parcel, readInt);
                            break;
                        case 16:
                            string16 = BundleKt.createString(parcel, readInt);
                            break;
                        case 17:
                            string17 = BundleKt.createString(parcel, readInt);
                            break;
                        case 18:
                            string18 = BundleKt.createString(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // 17 arguments follow ids 2 to 18 in order. The second is int3 and the fifth is
                // long6, so swapping the declaration order above would not change the call.
                return new MediaInfo(string2, int3, string4, mediaMetadata, long6, list7, textTrackStyle, string9, list10, list11, string12, vastAdsRequest, long14, string15, string16, string17, string18);
            }
            // MediaLiveSeekableRange reads longs on ids 2 and 3 and booleans on 4 and 5.
            case 17: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                boolean flag4 = false;
                boolean flag5 = false;
                long long2 = 0;
                long long3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        long2 = BundleKt.readLong(parcel, readInt);
                    } else if (c == 3) {
                        long3 = BundleKt.readLong(parcel, readInt);
                    } else if (c == 4) {
                        flag4 = BundleKt.readBoolean(parcel, readInt);
                    } else if (c != 5) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        flag5 = BundleKt.readBoolean(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Absent longs give 0 and absent flags give false. An empty body therefore builds
                // a range with values (0, 0, false, false).
                return new MediaLiveSeekableRange(long2, long3, flag4, flag5);
            }
            // AdBreakStatus reads longs on ids 2, 3 and 6 and strings on 4 and 5. The constructor
            // takes them in id order, so long6 is last.
            case 18: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                long long2 = 0;
                long long3 = 0;
                long long6 = 0;
                String string4 = null;
                String string5 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        long2 = BundleKt.readLong(parcel, readInt);
                    } else if (c == 3) {
                        long3 = BundleKt.readLong(parcel, readInt);
                    } else if (c == 4) {
                        string4 = BundleKt.createString(parcel, readInt);
                    } else if (c == 5) {
                        string5 = BundleKt.createString(parcel, readInt);
                    } else if (c != 6) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        long6 = BundleKt.readLong(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order is long2, long3, string4, string5, long6.
                return new AdBreakStatus(long2, long3, string4, string5, long6);
            }
            // MediaLoadRequestData reads a nested MediaInfo and MediaQueueData, a nullable Boolean
            // on 4, a long, a double, a long array, JSON text on 8, four more strings and a long
            // on 13.
            case 19: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                long long5 = 0;
                long long13 = 0;
                String string8 = null;
                String string9 = null;
                String string10 = null;
                String string11 = null;
                MediaInfo mediaInfo = null;
                MediaQueueData mediaQueueData = null;
                Boolean flag4 = null;
                long[] longs7 = null;
                String string12 = null;
                double double6 = 0.0d;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            mediaInfo = (MediaInfo) BundleKt.createParcelable(parcel, readInt, MediaInfo.CREATOR);
                            break;
                        case 3:
                            mediaQueueData = (MediaQueueData) BundleKt.createParcelable(parcel, readInt, MediaQueueData.CREATOR);
                            break;
                        case 4:
                            // As with MediaError's field 4, a zero size yields null. Otherwise the
                            // int read becomes a Boolean, so any nonzero value, such as 1 or 7,
                            // becomes TRUE and 0 becomes FALSE.
                            int readSize = BundleKt.readSize(parcel, readInt);
                            if (readSize == 0) {
                                flag4 = null;
                                break;
                            } else {
                                BundleKt.zza(parcel, readSize, 4);
                                flag4 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 5:
                            long5 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 6:
                            double6 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 7:
                            longs7 = BundleKt.createLongArray(parcel, readInt);
                            break;
                        case 8:
                            string8 = BundleKt.createString(parcel, readInt);
                            break;
                        case 9:
                            string9 = BundleKt.createString(parcel, readInt);
                            break;
                        case 10:
                            string10 = BundleKt.createString(parcel, readInt);
                            break;
                        case 11:
                            string11 = BundleKt.createString(parcel, readInt);
                            break;
                        case '\f':
                            string12 = BundleKt.createString(parcel, readInt);
                            break;
                        case '\r':
                            long13 = BundleKt.readLong(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Static field reads kept so the classes get initialised.
                Object ignored = MediaLoadRequestData.zzb;
                // Shares the CastUtils.zzb read used by the other JSON branches.
                Pattern ignoredPattern = CastUtils.zzb;
                // Malformed JSON is treated as absent.
                JSONObject jsonObject;
                // The JSON text comes from field 8. Whether it is absent or unparsable, jsonObject
                // stays null, and string8 itself is not passed on.
                if (string8 != null) {
                    try {
                        jsonObject = new JSONObject(string8);
                    } catch (JSONException e) {
                        jsonObject = null;
                    }
                } else {
                    jsonObject = null;
                }
                // The parsed JSON takes the seventh slot, between longs7 and string9, which
                // matches the position of id 8.
                return new MediaLoadRequestData(mediaInfo, mediaQueueData, flag4, long5, double6, longs7, jsonObject, string9, string10, string11, string12, long13);
            }
            // MediaMetadata reads a typed WebImage list on id 2, a Bundle on 3 and an int on 4.
            case 20: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                ArrayList list2 = null;
                Bundle bundle = null;
                int int4 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        list2 = BundleKt.createTypedList(parcel, readInt, WebImage.CREATOR);
                    } else if (c == 3) {
                        // createBundle reads the nested Bundle for field 3, and it stays null when
                        // absent.
                        bundle = BundleKt.createBundle(parcel, readInt);
                    } else if (c != 4) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        int4 = BundleKt.readInt(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order matches ids 2, 3 and 4.
                return new MediaMetadata(list2, bundle, int4);
            }
            // MediaQueueContainerMetadata reads an int, a string, a list of MediaMetadata (branch
            // 20 layout), a WebImage list and a double on id 6.
            case 21: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                double double6 = 0.0d;
                int int2 = 0;
                String string3 = null;
                ArrayList list4 = null;
                ArrayList list5 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        int2 = BundleKt.readInt(parcel, readInt);
                    } else if (c == 3) {
                        string3 = BundleKt.createString(parcel, readInt);
                    } else if (c == 4) {
                        list4 = BundleKt.createTypedList(parcel, readInt, MediaMetadata.CREATOR);
                    } else if (c == 5) {
                        list5 = BundleKt.createTypedList(parcel, readInt, WebImage.CREATOR);
                    } else if (c != 6) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        double6 = BundleKt.readDouble(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // The double from id 6 is the last argument even though it was declared first.
                return new MediaQueueContainerMetadata(int2, string3, list4, list5, double6);
            }
            // MediaQueueData reads ids 2 to 11, with a nested MediaQueueContainerMetadata on 6 and
            // a MediaQueueItem list on 8.
            case 22: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                long long10 = 0;
                String string2 = null;
                String string3 = null;
                MediaQueueContainerMetadata mediaQueueContainerMetadata = null;
                String string5 = null;
                ArrayList list8 = null;
                int int4 = 0;
                int int7 = 0;
                int int9 = 0;
                boolean flag11 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            string2 = BundleKt.createString(parcel, readInt);
                            break;
                        case 3:
                            string3 = BundleKt.createString(parcel, readInt);
                            break;
                        case 4:
                            int4 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 5:
                            string5 = BundleKt.createString(parcel, readInt);
                            break;
                        case 6:
                            mediaQueueContainerMetadata = (MediaQueueContainerMetadata) BundleKt.createParcelable(parcel, readInt, MediaQueueContainerMetadata.CREATOR);
                            break;
                        case 7:
                            int7 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 8:
                            // Each list element is built by MediaQueueItem.CREATOR. Branch 23
                            // shows the layout this class reads for one item, which itself nests a
                            // MediaInfo.
                            list8 = BundleKt.createTypedList(parcel, readInt, MediaQueueItem.CREATOR);
                            break;
                        case 9:
                            int9 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 10:
                            long10 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 11:
                            flag11 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Ten arguments follow ids 2 to 11 in order.
                return new MediaQueueData(string2, string3, int4, string5, mediaQueueContainerMetadata, int7, list8, int9, long10, flag11);
            }
            // MediaQueueItem reads a nested MediaInfo on 2, an int, a boolean, three doubles on
            // ids 5 to 7, a long array and a string.
            case 23: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                MediaInfo mediaInfo = null;
                int int3 = 0;
                long[] longs8 = null;
                String string9 = null;
                double double5 = 0.0d;
                double double6 = 0.0d;
                double double7 = 0.0d;
                boolean flag4 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            mediaInfo = (MediaInfo) BundleKt.createParcelable(parcel, readInt, MediaInfo.CREATOR);
                            break;
                        case 3:
                            int3 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 4:
                            flag4 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            double5 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 6:
                            double6 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 7:
                            double7 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 8:
                            longs8 = BundleKt.createLongArray(parcel, readInt);
                            break;
                        case 9:
                            string9 = BundleKt.createString(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order follows ids 2 to 9, so flag4 is third even though it was declared
                // last.
                return new MediaQueueItem(mediaInfo, int3, flag4, double5, double6, double7, longs8, string9);
            }
            // MediaStatus has the deepest nesting: ids 2 to 22 include a MediaInfo, a
            // MediaQueueItem list, an AdBreakStatus, a VideoInfo, a MediaLiveSeekableRange and a
            // MediaQueueData, each built by its own creator.
            case 24: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                MediaInfo mediaInfo = null;
                long[] longs12 = null;
                ArrayList list17 = null;
                AdBreakStatus adBreakStatus = null;
                VideoInfo videoInfo = null;
                MediaLiveSeekableRange mediaLiveSeekableRange = null;
                MediaQueueData mediaQueueData = null;
                double double5 = 0.0d;
                double double10 = 0.0d;
                String string15 = null;
                long long3 = 0;
                long long8 = 0;
                long long9 = 0;
                int int4 = 0;
                int int6 = 0;
                int int7 = 0;
                int int13 = 0;
                int int14 = 0;
                int int16 = 0;
                boolean flag11 = false;
                boolean flag18 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            mediaInfo = (MediaInfo) BundleKt.createParcelable(parcel, readInt, MediaInfo.CREATOR);
                            break;
                        case 3:
                            long3 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 4:
                            int4 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 5:
                            double5 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 6:
                            int6 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 7:
                            int7 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 8:
                            long8 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 9:
                            long9 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 10:
                            double10 = BundleKt.readDouble(parcel, readInt);
                            break;
                        case 11:
                            flag11 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        // This branch writes 12 as a plain int literal where other branches write
                        // '\f'. Both are the same char value, so the match is identical.
                        case 12:
                            longs12 = BundleKt.createLongArray(parcel, readInt);
                            break;
                        case '\r':
                            int13 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 14:
                            int14 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 15:
                            string15 = BundleKt.createString(parcel, readInt);
                            break;
                        case 16:
                            int16 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 17:
                            list17 = BundleKt.createTypedList(parcel, readInt, MediaQueueItem.CREATOR);
                            break;
                        case 18:
                            flag18 = BundleKt.readBoolean(parcel, readInt);
                            break;
                        case 19:
                            // The nested types on ids 19, 21 and 22 are the ones branches 18, 17
                            // and 22 of this class read.
                            adBreakStatus = (AdBreakStatus) BundleKt.createParcelable(parcel, readInt, AdBreakStatus.CREATOR);
                            break;
                        case 20:
                            videoInfo = (VideoInfo) BundleKt.createParcelable(parcel, readInt, VideoInfo.CREATOR);
                            break;
                        case 21:
                            mediaLiveSeekableRange = (MediaLiveSeekableRange) BundleKt.createParcelable(parcel, readInt, MediaLiveSeekableRange.CREATOR);
                            break;
                        case 22:
                            mediaQueueData = (MediaQueueData) BundleKt.createParcelable(parcel, readInt, MediaQueueData.CREATOR);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // All 21 arguments follow ids 2 to 22 in order. The many ints and longs share
                // types, so a reordering here would compile silently.
                return new MediaStatus(mediaInfo, long3, int4, double5, int6, int7, long8, long9, double10, flag11, longs12, int13, int14, string15, int16, list17, flag18, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
            }
            // MediaTrack reads a long, two ints, four strings, a string list and JSON text on id
            // 10.
            case 25: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                long long2 = 0;
                int int3 = 0;
                String string4 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                int int8 = 0;
                ArrayList list9 = null;
                String string10 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            long2 = BundleKt.readLong(parcel, readInt);
                            break;
                        case 3:
                            int3 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 4:
                            string4 = BundleKt.createString(parcel, readInt);
                            break;
                        case 5:
                            string5 = BundleKt.createString(parcel, readInt);
                            break;
                        case 6:
                            string6 = BundleKt.createString(parcel, readInt);
                            break;
                        case 7:
                            string7 = BundleKt.createString(parcel, readInt);
                            break;
                        case 8:
                            int8 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 9:
                            list9 = BundleKt.createStringList(parcel, readInt);
                            break;
                        case 10:
                            string10 = BundleKt.createString(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Static field read kept so the class gets initialised.
                Pattern ignoredPattern = CastUtils.zzb;
                // Malformed JSON is treated as absent.
                JSONObject jsonObject;
                // string10 is parsed to JSON, and the result is null if the text is absent or
                // malformed.
                if (string10 != null) {
                    try {
                        jsonObject = new JSONObject(string10);
                    } catch (JSONException e) {
                        jsonObject = null;
                    }
                } else {
                    jsonObject = null;
                }
                // Nine arguments: ids 2 to 9 in order, then the parsed id 10.
                return new MediaTrack(long2, int3, string4, string5, string6, string7, int8, list9, jsonObject);
            }
            // ApplicationMetadata reads ids 2 to 9 but passes on only seven values, because field
            // 4's list is consumed without being stored.
            case 26: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                ArrayList list5 = null;
                String string6 = null;
                String string8 = null;
                String string9 = null;
                Uri uri = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            string2 = BundleKt.createString(parcel, readInt);
                            break;
                        case 3:
                            string3 = BundleKt.createString(parcel, readInt);
                            break;
                        case 4:
                            // Read to advance past the field; the images are not used.
                            BundleKt.createTypedList(parcel, readInt, WebImage.CREATOR);
                            break;
                        case 5:
                            list5 = BundleKt.createStringList(parcel, readInt);
                            break;
                        case 6:
                            string6 = BundleKt.createString(parcel, readInt);
                            break;
                        case 7:
                            // The Uri is rebuilt by the platform's Uri.CREATOR and stays null when
                            // field 7 is absent.
                            uri = (Uri) BundleKt.createParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 8:
                            string8 = BundleKt.createString(parcel, readInt);
                            break;
                        case 9:
                            string9 = BundleKt.createString(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor gets ids 2, 3, 5, 6, 7, 8 and 9 in that order.
                return new ApplicationMetadata(string2, string3, list5, string6, uri, string8, string9);
            }
            // SessionState reads a nested MediaLoadRequestData (branch 19 layout) and JSON text on
            // id 3.
            case 27: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                MediaLoadRequestData mediaLoadRequestData = null;
                String string3 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        mediaLoadRequestData = (MediaLoadRequestData) BundleKt.createParcelable(parcel, readInt, MediaLoadRequestData.CREATOR);
                    } else if (c != 3) {
                        BundleKt.skipUnknownField(parcel, readInt);
                    } else {
                        string3 = BundleKt.createString(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Static field read kept so the class gets initialised.
                Pattern ignoredPattern = CastUtils.zzb;
                // Unlike the other JSON branches, jsonObject starts as null and the catch leaves
                // it that way. The result is the same: null for absent or malformed text.
                JSONObject jsonObject = null;
                if (string3 != null) {
                    try {
                        jsonObject = new JSONObject(string3);
                    } catch (JSONException e) {
                        // Malformed JSON is treated as absent.
                    }
                }
                // The raw string3 is dropped and only the parsed object reaches the constructor.
                return new SessionState(mediaLoadRequestData, jsonObject);
            }
            // TextTrackStyle reads a float on id 2, ints on ids 3 to 9, 11 and 12, and strings on
            // 10 and 13.
            case 28: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                float float2 = 0.0f;
                int int3 = 0;
                int int4 = 0;
                int int5 = 0;
                int int6 = 0;
                int int7 = 0;
                int int8 = 0;
                int int9 = 0;
                int int11 = 0;
                int int12 = 0;
                String string10 = null;
                String string13 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            float2 = BundleKt.readFloat(parcel, readInt);
                            break;
                        case 3:
                            int3 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 4:
                            int4 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 5:
                            int5 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 6:
                            int6 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 7:
                            int7 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 8:
                            int8 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 9:
                            int9 = BundleKt.readInt(parcel, readInt);
                            break;
                        case 10:
                            string10 = BundleKt.createString(parcel, readInt);
                            break;
                        case 11:
                            int11 = BundleKt.readInt(parcel, readInt);
                            break;
                        case '\f':
                            int12 = BundleKt.readInt(parcel, readInt);
                            break;
                        case '\r':
                            string13 = BundleKt.createString(parcel, readInt);
                            break;
                        default:
                            BundleKt.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // The string fields sit in the middle and at the end of the argument list to
                // follow id order. For example, string10 is the ninth argument and string13 the
                // twelfth.
                return new TextTrackStyle(float2, int3, int4, int5, int6, int7, int8, int9, string10, int11, int12, string13);
            }
            // Any $r8$classId outside 0 to 28 lands here and reads a VastAdsRequest as strings on
            // ids 2 and 3.
            default: {
                int validateObjectHeader = BundleKt.validateObjectHeader(parcel);
                String string2 = null;
                String string3 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        string2 = BundleKt.createString(parcel, readInt);
                    } else if (c == 3) {
                        string3 = BundleKt.createString(parcel, readInt);
                    } else {
                        BundleKt.skipUnknownField(parcel, readInt);
                    }
                }
                BundleKt.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order is (id 2, id 3). Both are null if absent.
                return new VastAdsRequest(string2, string3);
            }
        }
    }

    /**
     * Stores the type id without a range check. An out-of-range value is not rejected, but it
     * makes both methods fall back to VastAdsRequest.
     */
    public zza(int i) {
        this.$r8$classId = i;
    }

    /**
     * Returns an array of the matching type with i null slots. A negative i makes Java throw
     * NegativeArraySizeException. The id-to-type table must stay in step with createFromParcel, or
     * arrays and objects would disagree in type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case maps the same id to the same type as in createFromParcel. For example, 24
        // gives MediaStatus in both.
        switch (this.$r8$classId) {
            case 0:
                return new AdBreakClipInfo[i];
            case 1:
                return new CastMediaOptions[i];
            case 2:
                return new NotificationOptions[i];
            case 3:
                return new ImageHints[i];
            case 4:
                return new NotificationAction[i];
            case 5:
                return new CastOptions[i];
            case 6:
                return new zzz[i];
            case 7:
                return new zzab[i];
            case 8:
                // Qualified for the same reason as in createFromParcel's branch 8.
                return new com.google.android.gms.cast.internal.zza[i];
            case 9:
                return new CredentialsData[i];
            case 10:
                return new zzat[i];
            case 11:
                return new zzav[i];
            case 12:
                return new AdBreakInfo[i];
            case 13:
                return new zzbu[i];
            case 14:
                return new LaunchOptions[i];
            case 15:
                return new MediaError[i];
            case 16:
                return new MediaInfo[i];
            case 17:
                return new MediaLiveSeekableRange[i];
            case 18:
                return new AdBreakStatus[i];
            case 19:
                return new MediaLoadRequestData[i];
            case 20:
                return new MediaMetadata[i];
            case 21:
                return new MediaQueueContainerMetadata[i];
            case 22:
                return new MediaQueueData[i];
            case 23:
                return new MediaQueueItem[i];
            case 24:
                return new MediaStatus[i];
            case 25:
                return new MediaTrack[i];
            case 26:
                return new ApplicationMetadata[i];
            case 27:
                return new SessionState[i];
            case 28:
                return new TextTrackStyle[i];
            default:
                // Mirrors createFromParcel's default branch, so unknown ids still yield a
                // VastAdsRequest array.
                return new VastAdsRequest[i];
        }
    }
}
