/*
 * Rebuilds objects from Android Parcels for many types, chosen by the integer classId fixed at
 * construction, and can also write a GetServiceRequest in the matching field layout.
 * createFromParcel switches on classId. For most types it loops over field headers up to an end
 * position, keeps each recognised field in a local, and passes the locals to the type's
 * constructor once the loop ends. newArray switches on the same classId to make typed arrays, so
 * both switches must name the same type for every id. Ids outside 0 to 28 fall through to Feature
 * in both methods.
 */
package com.google.android.gms.cast;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzaj;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

/**
 * A Parcelable.Creator whose behaviour depends only on classId. createFromParcel and newArray read
 * no other instance state, so each instance serves the single type its id selects.
 */
public final class zzs implements Parcelable.Creator {
    /**
     * Ids 0 to 28 pick specific types. Any other value, negatives included, selects Feature. The
     * field is final, so an instance's type is fixed once constructed.
     */
    public final int classId;

    public zzs(int i) {
        this.classId = i;
    }

    // Writes the request's fields into the parcel as one safe-parcel object.
    public static void zza(GetServiceRequest request, Parcel parcel, int i) {
        // zza is given the constant shown and returns a position, which is passed to zzb after the
        // last field is written. New field writes belong between these two calls. Ids 1 to 8 and
        // 10 to 15 are written with no id 9, matching the ids the classId 18 branch of
        // createFromParcel reads back.
        int start = LifecycleKt.zza(parcel, 20293);
        // Ids 1, 2 and 3 carry zzc_2, zzd and zze. The classId 18 reader stores them as i33, i30
        // and i31 and passes them to the constructor in that order.
        LifecycleKt.writeInt(parcel, 1, request.zzc_2);
        LifecycleKt.writeInt(parcel, 2, request.zzd);
        LifecycleKt.writeInt(parcel, 3, request.zze);
        LifecycleKt.writeString(parcel, 4, request.zzf);
        LifecycleKt.writeIBinder(parcel, 5, request.zzg);
        // The i parameter is forwarded unchanged only to the nested array and parcelable writes at
        // ids 6, 8, 10 and 11. The scalar, string, binder and bundle writes do not take it.
        LifecycleKt.writeTypedArray(parcel, 6, request.zzh, i);
        LifecycleKt.writeBundle(parcel, 7, request.zzi);
        LifecycleKt.writeParcelable(parcel, 8, request.zzj, i);
        LifecycleKt.writeTypedArray(parcel, 10, request.zzk, i);
        LifecycleKt.writeTypedArray(parcel, 11, request.zzl, i);
        LifecycleKt.writeBoolean(parcel, 12, request.zzm);
        LifecycleKt.writeInt(parcel, 13, request.zzn);
        LifecycleKt.writeBoolean(parcel, 14, request.zzo);
        LifecycleKt.writeString(parcel, 15, request.zzp);
        LifecycleKt.zzb(parcel, start);
    }

    /**
     * There are three outer branches: classId 0 builds CastDevice, classId 1 builds VideoInfo in
     * the final else, and every other id goes to the inner switch. All branches except
     * BinderWrapper follow the same steps: get an end bound, read an int header, select the field
     * by the header's low 16 bits, and read the value with the matching helper. Fields may come in
     * any order or be missing. A missing field leaves its local at its initial value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.classId;
        // str is shared by the ClientIdentity, ConnectionResult and Feature branches. Each call
        // runs a single branch, so it is null whenever a branch starts using it.
        String str = null;
        if (i == 0) {
            // The returned value bounds the loop below: fields are read only while the parcel
            // position is before it.
            int end = BundleKt.validateObjectHeader(parcel);
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            ArrayList<WebImage> arrayList = null;
            String str7 = null;
            String str8 = null;
            String str9 = null;
            byte[] bArr = null;
            zzz internalData = null;
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            // i5, the field 10 value, starts at -1 instead of 0, so a CastDevice parcel without
            // field 10 yields -1 there while the other missing ints yield 0. Field 1 has no case
            // and goes to the default like any unknown id.
            int i5 = -1;
            String str10 = null;
            boolean z = false;
            while (parcel.dataPosition() < end) {
                // The char cast in the switch keeps only the low 16 bits of the header as the
                // field id, so a header whose low 16 bits are 5 routes to case 5 whatever its
                // upper bits hold. The full header, not just the id, is passed to each reader;
                // readSize in the classId 25 branch shows the size is taken from it.
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2:
                        str2 = BundleKt.createString(parcel, header);
                        break;
                    case 3:
                        str3 = BundleKt.createString(parcel, header);
                        break;
                    case 4:
                        str4 = BundleKt.createString(parcel, header);
                        break;
                    case 5:
                        str5 = BundleKt.createString(parcel, header);
                        break;
                    case 6:
                        str6 = BundleKt.createString(parcel, header);
                        break;
                    case 7:
                        i2 = BundleKt.readInt(parcel, header);
                        break;
                    case 8:
                        // Each element is built by WebImage.CREATOR. The list stays null rather
                        // than empty when field 8 is absent.
                        arrayList = BundleKt.createTypedList(parcel, header, WebImage.CREATOR);
                        break;
                    case 9:
                        i3 = BundleKt.readInt(parcel, header);
                        break;
                    case 10:
                        i5 = BundleKt.readInt(parcel, header);
                        break;
                    case 11:
                        str7 = BundleKt.createString(parcel, header);
                        break;
                    case 12:
                        str8 = BundleKt.createString(parcel, header);
                        break;
                    case 13:
                        i4 = BundleKt.readInt(parcel, header);
                        break;
                    case 14:
                        str9 = BundleKt.createString(parcel, header);
                        break;
                    case 15:
                        bArr = BundleKt.createByteArray(parcel, header);
                        break;
                    case 16:
                        str10 = BundleKt.createString(parcel, header);
                        break;
                    case 17:
                        z = BundleKt.readBoolean(parcel, header);
                        break;
                    case 18:
                        // Field 18 is a nested parcelable built by zzz.CREATOR. internalData stays
                        // null if the field is missing.
                        internalData = (zzz) BundleKt.createParcelable(parcel, header, zzz.CREATOR);
                        break;
                    // Every case, this default included, must consume its field's payload. A case
                    // that read nothing would leave the position at the payload, and the next
                    // readInt would take payload bytes as a header.
                    default:
                        BundleKt.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Called with the same bound once the loop stops, which happens when the position
            // reaches or passes end.
            BundleKt.ensureAtEnd(parcel, end);
            // The arguments follow field-id order from 2 to 18, with no field 1 value among them.
            return new CastDevice(str2, str3, str4, str5, str6, i2, arrayList, i3, i5, str7, str8, i4, str9, bArr, str10, z, internalData);
        } else if (i != 1) {
            // These locals are declared once and reused by several inner cases. For example, i17
            // holds the leading int of many types, and i6 is read in the Status, BitmapTeleporter
            // and DataHolder branches. A call enters exactly one case, so each still holds its
            // zero or null default when that case starts.
            Uri uri = null;
            ArrayList arrayList2 = null;
            Bundle bundle = null;
            Scope[] scopeArr = null;
            GoogleSignInAccount googleSignInAccount = null;
            IBinder iBinder = null;
            int i6 = 0;
            int i17 = 0;
            switch (i) {
                case 2:
                    int end2 = BundleKt.validateObjectHeader(parcel);
                    String str11 = null;
                    int i7 = 0;
                    // Scope keeps id 1 as an int and id 2 as a string. Any other id is skipped,
                    // and missing ones leave 0 and null.
                    while (parcel.dataPosition() < end2) {
                        int header2 = parcel.readInt();
                        char c = (char) header2;
                        if (c == 1) {
                            i7 = BundleKt.readInt(parcel, header2);
                        } else if (c != 2) {
                            BundleKt.skipUnknownField(parcel, header2);
                        } else {
                            str11 = BundleKt.createString(parcel, header2);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end2);
                    return new Scope(i7, str11);
                case 3:
                    int end3 = BundleKt.validateObjectHeader(parcel);
                    int i8 = 0;
                    String str12 = null;
                    PendingIntent pendingIntent = null;
                    ConnectionResult connectionResult = null;
                    while (parcel.dataPosition() < end3) {
                        int header3 = parcel.readInt();
                        char c2 = (char) header3;
                        if (c2 == 1) {
                            i8 = BundleKt.readInt(parcel, header3);
                        } else if (c2 == 2) {
                            str12 = BundleKt.createString(parcel, header3);
                        } else if (c2 == 3) {
                            pendingIntent = (PendingIntent) BundleKt.createParcelable(parcel, header3, PendingIntent.CREATOR);
                        } else if (c2 != 4) {
                            // Besides ids 1 to 4, Status reads id 1000 into the shared i6. Any
                            // other id is skipped.
                            if (c2 != 1000) {
                                BundleKt.skipUnknownField(parcel, header3);
                            } else {
                                i6 = BundleKt.readInt(parcel, header3);
                            }
                        } else {
                            connectionResult = (ConnectionResult) BundleKt.createParcelable(parcel, header3, ConnectionResult.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end3);
                    // The id 1000 value goes first, ahead of fields 1 to 4. If field 1000 is
                    // absent, i6 stays 0.
                    return new Status(i6, i8, str12, pendingIntent, connectionResult);
                case 4:
                    int end4 = BundleKt.validateObjectHeader(parcel);
                    int i9 = 0;
                    ParcelFileDescriptor parcelFileDescriptor2 = null;
                    while (parcel.dataPosition() < end4) {
                        int header4 = parcel.readInt();
                        char c3 = (char) header4;
                        if (c3 == 1) {
                            i9 = BundleKt.readInt(parcel, header4);
                        } else if (c3 == 2) {
                            parcelFileDescriptor2 = (ParcelFileDescriptor) BundleKt.createParcelable(parcel, header4, ParcelFileDescriptor.CREATOR);
                        } else if (c3 != 3) {
                            BundleKt.skipUnknownField(parcel, header4);
                        } else {
                            // Field 3 lands in the shared i6 and is the last constructor argument,
                            // after i9 and the descriptor, so the arguments follow ids 1, 2, 3.
                            i6 = BundleKt.readInt(parcel, header4);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end4);
                    return new BitmapTeleporter(i9, parcelFileDescriptor2, i6);
                case 5:
                    int end5 = BundleKt.validateObjectHeader(parcel);
                    CursorWindow[] cursorWindowArr = null;
                    String[] strArr = null;
                    Bundle bundle2 = null;
                    int i10 = 0;
                    while (parcel.dataPosition() < end5) {
                        int header5 = parcel.readInt();
                        char c4 = (char) header5;
                        if (c4 == 1) {
                            strArr = BundleKt.createStringArray(parcel, header5);
                        } else if (c4 == 2) {
                            cursorWindowArr = (CursorWindow[]) BundleKt.createTypedArray(parcel, header5, CursorWindow.CREATOR);
                        } else if (c4 == 3) {
                            i6 = BundleKt.readInt(parcel, header5);
                        } else if (c4 != 4) {
                            if (c4 != 1000) {
                                BundleKt.skipUnknownField(parcel, header5);
                            } else {
                                // As in Status, id 1000 is read, here into i10, and passed as the
                                // first constructor argument. Id 3 lands in i6 and is the fourth
                                // argument.
                                i10 = BundleKt.readInt(parcel, header5);
                            }
                        } else {
                            bundle2 = BundleKt.createBundle(parcel, header5);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end5);
                    DataHolder dataHolder = new DataHolder(i10, strArr, cursorWindowArr, i6, bundle2);
                    // After construction the reader fills two lookup structures on the DataHolder
                    // itself. zab maps each entry of zag to its position, and zac gets one running
                    // offset per entry of zah. For zag of {"a","b"}, zab gets a to 0 and b to 1.
                    // If a name repeats, putInt overwrites it, so the later index wins.
                    dataHolder.zab = new Bundle();
                    int i11 = 0;
                    while (true) {
                        String[] strArr2 = dataHolder.zag;
                        if (i11 >= strArr2.length) {
                            break;
                        }
                        dataHolder.zab.putInt(strArr2[i11], i11);
                        i11++;
                    }
                    // zac has one slot per zah entry. An empty zah gives an empty zac, and the
                    // loop below then does nothing.
                    dataHolder.zac = new int[dataHolder.zah.length];
                    int i12 = 0;
                    for (int i13 = 0; i13 < dataHolder.zah.length; i13++) {
                        // Each entry gets the running total before it. The total then grows by
                        // that entry's row count minus the overlap between the total and its start
                        // position. Start 0 with 10 rows gives zac[0]=0 and total 10. Start 10
                        // with 5 rows gives zac[1]=10 and total 15. Had the second started at 8,
                        // the overlap of 2 would make the total 13.
                        dataHolder.zac[i13] = i12;
                        int startPosition = dataHolder.zah[i13].getStartPosition();
                        i12 += dataHolder.zah[i13].getNumRows() - (i12 - startPosition);
                    }
                    return dataHolder;
                case 6:
                    int end6 = BundleKt.validateObjectHeader(parcel);
                    int i14 = 0;
                    int i15 = 0;
                    while (parcel.dataPosition() < end6) {
                        int header6 = parcel.readInt();
                        char c5 = (char) header6;
                        if (c5 == 1) {
                            i17 = BundleKt.readInt(parcel, header6);
                        } else if (c5 == 2) {
                            uri = (Uri) BundleKt.createParcelable(parcel, header6, Uri.CREATOR);
                        } else if (c5 == 3) {
                            i14 = BundleKt.readInt(parcel, header6);
                        } else if (c5 != 4) {
                            BundleKt.skipUnknownField(parcel, header6);
                        } else {
                            i15 = BundleKt.readInt(parcel, header6);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end6);
                    // The arguments follow ids 1 to 4. uri stays null and the two trailing ints
                    // stay 0 when their fields are absent.
                    return new WebImage(i17, uri, i14, i15);
                case 7:
                    int end7 = BundleKt.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end7) {
                        int header7 = parcel.readInt();
                        char c6 = (char) header7;
                        if (c6 == 1) {
                            i17 = BundleKt.readInt(parcel, header7);
                        } else if (c6 != 2) {
                            BundleKt.skipUnknownField(parcel, header7);
                        } else {
                            str = BundleKt.createString(parcel, header7);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end7);
                    // Id 1 goes to the shared i17 and id 2 to the shared str. Nothing else is
                    // kept.
                    return new ClientIdentity(i17, str);
                case 8:
                    int end8 = BundleKt.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end8) {
                        int header8 = parcel.readInt();
                        char c7 = (char) header8;
                        if (c7 == 1) {
                            i17 = BundleKt.readInt(parcel, header8);
                        } else if (c7 != 2) {
                            BundleKt.skipUnknownField(parcel, header8);
                        } else {
                            // Elements are built by MethodInvocation.CREATOR. The shared
                            // arrayList2 stays null rather than empty when field 2 is absent.
                            arrayList2 = BundleKt.createTypedList(parcel, header8, MethodInvocation.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end8);
                    return new TelemetryData(i17, arrayList2);
                case 9:
                    int end9 = BundleKt.validateObjectHeader(parcel);
                    // i16 holds field 9 and starts at -1, the only int here with a non-zero
                    // default. The two longs at ids 4 and 5 default to 0.
                    int i16 = -1;
                    long j = 0;
                    long j2 = 0;
                    String str13 = null;
                    String str14 = null;
                    int i18 = 0;
                    int i19 = 0;
                    int i20 = 0;
                    while (parcel.dataPosition() < end9) {
                        int header9 = parcel.readInt();
                        switch ((char) header9) {
                            case 1:
                                i17 = BundleKt.readInt(parcel, header9);
                                break;
                            case 2:
                                i18 = BundleKt.readInt(parcel, header9);
                                break;
                            case 3:
                                i19 = BundleKt.readInt(parcel, header9);
                                break;
                            case 4:
                                j = BundleKt.readLong(parcel, header9);
                                break;
                            case 5:
                                j2 = BundleKt.readLong(parcel, header9);
                                break;
                            case 6:
                                str13 = BundleKt.createString(parcel, header9);
                                break;
                            case 7:
                                str14 = BundleKt.createString(parcel, header9);
                                break;
                            case 8:
                                i20 = BundleKt.readInt(parcel, header9);
                                break;
                            case 9:
                                i16 = BundleKt.readInt(parcel, header9);
                                break;
                            default:
                                BundleKt.skipUnknownField(parcel, header9);
                                break;
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end9);
                    // The arguments follow field-id order 1 to 9, with i16 last.
                    return new MethodInvocation(i17, i18, i19, j, j2, str13, str14, i20, i16);
                case 10:
                    int end10 = BundleKt.validateObjectHeader(parcel);
                    int i21 = 0;
                    Account account2 = null;
                    while (parcel.dataPosition() < end10) {
                        int header10 = parcel.readInt();
                        char c8 = (char) header10;
                        if (c8 == 1) {
                            i17 = BundleKt.readInt(parcel, header10);
                        } else if (c8 == 2) {
                            account2 = (Account) BundleKt.createParcelable(parcel, header10, Account.CREATOR);
                        } else if (c8 == 3) {
                            i21 = BundleKt.readInt(parcel, header10);
                        } else if (c8 != 4) {
                            BundleKt.skipUnknownField(parcel, header10);
                        } else {
                            googleSignInAccount = (GoogleSignInAccount) BundleKt.createParcelable(parcel, header10, GoogleSignInAccount.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end10);
                    // The argument order matches ids 1 to 4. The Account and GoogleSignInAccount
                    // stay null when their fields are absent.
                    return new zat(i17, account2, i21, googleSignInAccount);
                case 11:
                    int end11 = BundleKt.validateObjectHeader(parcel);
                    int i22 = 0;
                    ConnectionResult connectionResult2 = null;
                    IBinder iBinder2 = null;
                    boolean z2 = false;
                    boolean z3 = false;
                    while (parcel.dataPosition() < end11) {
                        int header11 = parcel.readInt();
                        char c9 = (char) header11;
                        if (c9 == 1) {
                            i22 = BundleKt.readInt(parcel, header11);
                        } else if (c9 == 2) {
                            // Field 2 is read as a raw IBinder, not through a CREATOR. The
                            // booleans at ids 4 and 5 default to false.
                            iBinder2 = BundleKt.readIBinder(parcel, header11);
                        } else if (c9 == 3) {
                            connectionResult2 = (ConnectionResult) BundleKt.createParcelable(parcel, header11, ConnectionResult.CREATOR);
                        } else if (c9 == 4) {
                            z2 = BundleKt.readBoolean(parcel, header11);
                        } else if (c9 != 5) {
                            BundleKt.skipUnknownField(parcel, header11);
                        } else {
                            z3 = BundleKt.readBoolean(parcel, header11);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end11);
                    return new zav(i22, iBinder2, connectionResult2, z2, z3);
                case 12:
                    int end12 = BundleKt.validateObjectHeader(parcel);
                    int i23 = 0;
                    int i24 = 0;
                    while (parcel.dataPosition() < end12) {
                        int header12 = parcel.readInt();
                        char c10 = (char) header12;
                        if (c10 == 1) {
                            i23 = BundleKt.readInt(parcel, header12);
                        } else if (c10 == 2) {
                            i24 = BundleKt.readInt(parcel, header12);
                        } else if (c10 == 3) {
                            // Here id 3 is stored in the shared i17 but passed third, after ids 1
                            // and 2. Unlike most branches, i17 is not the leading argument here.
                            i17 = BundleKt.readInt(parcel, header12);
                        } else if (c10 != 4) {
                            BundleKt.skipUnknownField(parcel, header12);
                        } else {
                            scopeArr = (Scope[]) BundleKt.createTypedArray(parcel, header12, Scope.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end12);
                    return new zax(i23, i24, i17, scopeArr);
                case 13:
                    int end13 = BundleKt.validateObjectHeader(parcel);
                    int i25 = 0;
                    boolean z4 = false;
                    boolean z5 = false;
                    int i26 = 0;
                    int i27 = 0;
                    while (parcel.dataPosition() < end13) {
                        int header13 = parcel.readInt();
                        char c11 = (char) header13;
                        if (c11 == 1) {
                            i25 = BundleKt.readInt(parcel, header13);
                        } else if (c11 == 2) {
                            z4 = BundleKt.readBoolean(parcel, header13);
                        } else if (c11 == 3) {
                            z5 = BundleKt.readBoolean(parcel, header13);
                        } else if (c11 == 4) {
                            i26 = BundleKt.readInt(parcel, header13);
                        } else if (c11 != 5) {
                            BundleKt.skipUnknownField(parcel, header13);
                        } else {
                            i27 = BundleKt.readInt(parcel, header13);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end13);
                    // The arguments follow ids 1 to 5. The two booleans default to false and the
                    // ints to 0.
                    return new RootTelemetryConfiguration(i25, z4, z5, i26, i27);
                case 14:
                    int end14 = BundleKt.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end14) {
                        int header14 = parcel.readInt();
                        if (((char) header14) != 1) {
                            BundleKt.skipUnknownField(parcel, header14);
                        } else {
                            // A single-field type: only id 1 is kept, every other id is skipped,
                            // and absence leaves 0.
                            i17 = BundleKt.readInt(parcel, header14);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end14);
                    return new zzaj(i17);
                case 15:
                    // The parcel goes straight to the BinderWrapper constructor. No header loop or
                    // end check runs here, so how much is read is decided inside that constructor.
                    return new BinderWrapper(parcel);
                case 16:
                    int end15 = BundleKt.validateObjectHeader(parcel);
                    ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                    int i28 = 0;
                    Feature[] featureArr = null;
                    while (parcel.dataPosition() < end15) {
                        int header15 = parcel.readInt();
                        char c12 = (char) header15;
                        if (c12 == 1) {
                            bundle = BundleKt.createBundle(parcel, header15);
                        } else if (c12 == 2) {
                            featureArr = (Feature[]) BundleKt.createTypedArray(parcel, header15, Feature.CREATOR);
                        } else if (c12 == 3) {
                            i28 = BundleKt.readInt(parcel, header15);
                        } else if (c12 != 4) {
                            BundleKt.skipUnknownField(parcel, header15);
                        } else {
                            connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) BundleKt.createParcelable(parcel, header15, ConnectionTelemetryConfiguration.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end15);
                    // The shared bundle and the Feature array stay null when absent. The classId
                    // 18 branch, by contrast, starts from non-null defaults.
                    return new zzj(bundle, featureArr, i28, connectionTelemetryConfiguration);
                case 17:
                    int end16 = BundleKt.validateObjectHeader(parcel);
                    int[] iArr = null;
                    int[] iArr2 = null;
                    boolean z6 = false;
                    boolean z7 = false;
                    int i29 = 0;
                    RootTelemetryConfiguration rootTelemetryConfiguration = null;
                    while (parcel.dataPosition() < end16) {
                        int header16 = parcel.readInt();
                        switch ((char) header16) {
                            case 1:
                                rootTelemetryConfiguration = (RootTelemetryConfiguration) BundleKt.createParcelable(parcel, header16, RootTelemetryConfiguration.CREATOR);
                                break;
                            case 2:
                                z6 = BundleKt.readBoolean(parcel, header16);
                                break;
                            case 3:
                                z7 = BundleKt.readBoolean(parcel, header16);
                                break;
                            case 4:
                                iArr = BundleKt.createIntArray(parcel, header16);
                                break;
                            case 5:
                                i29 = BundleKt.readInt(parcel, header16);
                                break;
                            case 6:
                                iArr2 = BundleKt.createIntArray(parcel, header16);
                                break;
                            default:
                                BundleKt.skipUnknownField(parcel, header16);
                                break;
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end16);
                    // The RootTelemetryConfiguration at id 1 is built by its own CREATOR. The int
                    // arrays at ids 4 and 6 stay null when absent, and id 5 defaults to 0.
                    return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, z6, z7, iArr, i29, iArr2);
                case 18:
                    int end17 = BundleKt.validateObjectHeader(parcel);
                    String str24 = null;
                    String str25 = null;
                    // Unlike most branches, the defaults here are not null. The bundle starts as a
                    // new empty Bundle, the scope array as GetServiceRequest.zza, and both feature
                    // arrays as GetServiceRequest.zzb, so an absent field still yields those
                    // values.
                    Bundle bundle3 = new Bundle();
                    Account account3 = null;
                    Scope[] scopeArr3 = GetServiceRequest.zza;
                    Feature[] featureArr2 = GetServiceRequest.zzb;
                    // featureArr3 copies the default before the loop. Reassigning featureArr2 at
                    // id 10 therefore leaves featureArr3 on the default until id 11 is read.
                    Feature[] featureArr3 = featureArr2;
                    int i30 = 0;
                    int i31 = 0;
                    int i32 = 0;
                    int i33 = 0;
                    boolean z8 = false;
                    boolean z9 = false;
                    while (parcel.dataPosition() < end17) {
                        int header17 = parcel.readInt();
                        switch ((char) header17) {
                            case 1:
                                i33 = BundleKt.readInt(parcel, header17);
                                break;
                            case 2:
                                i30 = BundleKt.readInt(parcel, header17);
                                break;
                            case 3:
                                i31 = BundleKt.readInt(parcel, header17);
                                break;
                            case 4:
                                str24 = BundleKt.createString(parcel, header17);
                                break;
                            case 5:
                                iBinder = BundleKt.readIBinder(parcel, header17);
                                break;
                            case 6:
                                scopeArr3 = (Scope[]) BundleKt.createTypedArray(parcel, header17, Scope.CREATOR);
                                break;
                            case 7:
                                bundle3 = BundleKt.createBundle(parcel, header17);
                                break;
                            case 8:
                                account3 = (Account) BundleKt.createParcelable(parcel, header17, Account.CREATOR);
                                break;
                            case 10:
                                featureArr2 = (Feature[]) BundleKt.createTypedArray(parcel, header17, Feature.CREATOR);
                                break;
                            case 11:
                                featureArr3 = (Feature[]) BundleKt.createTypedArray(parcel, header17, Feature.CREATOR);
                                break;
                            case 12:
                                z8 = BundleKt.readBoolean(parcel, header17);
                                break;
                            case 13:
                                i32 = BundleKt.readInt(parcel, header17);
                                break;
                            case 14:
                                z9 = BundleKt.readBoolean(parcel, header17);
                                break;
                            case 15:
                                str25 = BundleKt.createString(parcel, header17);
                                break;
                            default:
                                BundleKt.skipUnknownField(parcel, header17);
                                break;
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end17);
                    // The cases for ids 1 to 8 and 10 to 15 mirror the writes in zza. There is no
                    // id 9 case, so a field 9 goes to skipUnknownField.
                    return new GetServiceRequest(i33, i30, i31, str24, iBinder, scopeArr3, bundle3, account3, featureArr2, featureArr3, z8, i32, z9, str25);
                case 19:
                    int end18 = BundleKt.validateObjectHeader(parcel);
                    StringToIntConverter stringToIntConverter = null;
                    while (parcel.dataPosition() < end18) {
                        int header18 = parcel.readInt();
                        char c13 = (char) header18;
                        if (c13 == 1) {
                            i17 = BundleKt.readInt(parcel, header18);
                        } else if (c13 != 2) {
                            BundleKt.skipUnknownField(parcel, header18);
                        } else {
                            stringToIntConverter = (StringToIntConverter) BundleKt.createParcelable(parcel, header18, StringToIntConverter.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end18);
                    // Id 2 is a nested StringToIntConverter built by its CREATOR, which stays null
                    // when absent.
                    return new zaa(i17, stringToIntConverter);
                case 20:
                    int end19 = BundleKt.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end19) {
                        int header19 = parcel.readInt();
                        char c14 = (char) header19;
                        if (c14 == 1) {
                            i17 = BundleKt.readInt(parcel, header19);
                        } else if (c14 != 2) {
                            BundleKt.skipUnknownField(parcel, header19);
                        } else {
                            arrayList2 = BundleKt.createTypedList(parcel, header19, zac.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end19);
                    // Elements are built with zac.CREATOR. The list goes into the shared
                    // arrayList2, also used by the TelemetryData branch.
                    return new StringToIntConverter(i17, arrayList2);
                case 21:
                    int end20 = BundleKt.validateObjectHeader(parcel);
                    String str15 = null;
                    int i34 = 0;
                    while (parcel.dataPosition() < end20) {
                        int header20 = parcel.readInt();
                        char c15 = (char) header20;
                        if (c15 == 1) {
                            i17 = BundleKt.readInt(parcel, header20);
                        } else if (c15 == 2) {
                            str15 = BundleKt.createString(parcel, header20);
                        } else if (c15 != 3) {
                            BundleKt.skipUnknownField(parcel, header20);
                        } else {
                            i34 = BundleKt.readInt(parcel, header20);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end20);
                    // The arguments follow ids 1 to 3. The string stays null and the int at id 3
                    // stays 0 when absent.
                    return new zac(i17, str15, i34);
                // The classId 22 to 25 branches build types that contain one another. zam holds a
                // FastJsonResponse$Field, zal holds a list of zam, zan holds a list of zal, and
                // SafeParcelResponse holds a zan, each nested value read through its type's
                // CREATOR.
                case 22:
                    int end21 = BundleKt.validateObjectHeader(parcel);
                    String str16 = null;
                    FastJsonResponse$Field fastJsonResponse$Field = null;
                    while (parcel.dataPosition() < end21) {
                        int header21 = parcel.readInt();
                        char c16 = (char) header21;
                        if (c16 == 1) {
                            i17 = BundleKt.readInt(parcel, header21);
                        } else if (c16 == 2) {
                            str16 = BundleKt.createString(parcel, header21);
                        } else if (c16 != 3) {
                            BundleKt.skipUnknownField(parcel, header21);
                        } else {
                            fastJsonResponse$Field = (FastJsonResponse$Field) BundleKt.createParcelable(parcel, header21, FastJsonResponse$Field.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end21);
                    return new zam(i17, str16, fastJsonResponse$Field);
                case 23:
                    int end22 = BundleKt.validateObjectHeader(parcel);
                    String str17 = null;
                    ArrayList<zal> arrayList3 = null;
                    while (parcel.dataPosition() < end22) {
                        int header22 = parcel.readInt();
                        char c17 = (char) header22;
                        if (c17 == 1) {
                            i17 = BundleKt.readInt(parcel, header22);
                        } else if (c17 == 2) {
                            arrayList3 = BundleKt.createTypedList(parcel, header22, zal.CREATOR);
                        } else if (c17 != 3) {
                            BundleKt.skipUnknownField(parcel, header22);
                        } else {
                            str17 = BundleKt.createString(parcel, header22);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end22);
                    // The list is at id 2 and the string at id 3, but the constructor takes the
                    // string first.
                    return new zan(i17, str17, arrayList3);
                case 24:
                    int end23 = BundleKt.validateObjectHeader(parcel);
                    String str18 = null;
                    ArrayList<zam> arrayList4 = null;
                    while (parcel.dataPosition() < end23) {
                        int header23 = parcel.readInt();
                        char c18 = (char) header23;
                        if (c18 == 1) {
                            i17 = BundleKt.readInt(parcel, header23);
                        } else if (c18 == 2) {
                            str18 = BundleKt.createString(parcel, header23);
                        } else if (c18 != 3) {
                            BundleKt.skipUnknownField(parcel, header23);
                        } else {
                            arrayList4 = BundleKt.createTypedList(parcel, header23, zam.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end23);
                    // The ids are reversed from the zan branch: the string is at id 2 and the list
                    // at id 3. The constructor again takes the string before the list.
                    return new zal(i17, str18, arrayList4);
                case 25:
                    int end24 = BundleKt.validateObjectHeader(parcel);
                    Parcel parcel2 = null;
                    zan responseFields = null;
                    while (parcel.dataPosition() < end24) {
                        int header24 = parcel.readInt();
                        char c19 = (char) header24;
                        if (c19 == 1) {
                            i17 = BundleKt.readInt(parcel, header24);
                        } else if (c19 == 2) {
                            // Field 2 is kept as raw bytes, not decoded. readSize gives the
                            // payload length, the bytes from the current position are copied into
                            // a new Parcel, and the position is then moved past them by hand so
                            // the next readInt sees the next header. A size of 40 at position 100
                            // copies bytes 100 to 139 and resumes at 140. A size of 0 leaves
                            // parcel2 null with no move.
                            int size = BundleKt.readSize(parcel, header24);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                parcel2 = null;
                            } else {
                                Parcel obtain = Parcel.obtain();
                                obtain.appendFrom(parcel, dataPosition, size);
                                parcel.setDataPosition(dataPosition + size);
                                parcel2 = obtain;
                            }
                        } else if (c19 != 3) {
                            BundleKt.skipUnknownField(parcel, header24);
                        } else {
                            responseFields = (zan) BundleKt.createParcelable(parcel, header24, zan.CREATOR);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end24);
                    // The Parcel obtained above is passed to SafeParcelResponse along with the zan
                    // read from id 3. Either may be null if its field was absent or empty.
                    return new SafeParcelResponse(i17, parcel2, responseFields);
                case 26:
                    int end25 = BundleKt.validateObjectHeader(parcel);
                    String str19 = null;
                    int i35 = 0;
                    while (parcel.dataPosition() < end25) {
                        int header25 = parcel.readInt();
                        char c20 = (char) header25;
                        if (c20 == 1) {
                            i17 = BundleKt.readInt(parcel, header25);
                        } else if (c20 == 2) {
                            str19 = BundleKt.createString(parcel, header25);
                        } else if (c20 != 3) {
                            BundleKt.skipUnknownField(parcel, header25);
                        } else {
                            i35 = BundleKt.readInt(parcel, header25);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end25);
                    // The arguments follow ids 1 to 3. The string is null and both ints are 0 when
                    // absent.
                    return new FavaDiagnosticsEntity(i17, str19, i35);
                case 27:
                    int end26 = BundleKt.validateObjectHeader(parcel);
                    String str26 = null;
                    ArrayList<String> arrayList5 = null;
                    String str20 = null;
                    String str21 = null;
                    String str22 = null;
                    String str23 = null;
                    int i36 = 0;
                    int i37 = 0;
                    int i38 = 0;
                    int i39 = 0;
                    long j4 = 0;
                    long j5 = 0;
                    float f = 0.0f;
                    long j6 = 0;
                    boolean z10 = false;
                    // Ids 3, 7 and 9 have no case here, so the default skips them. The float at id
                    // 15 and the longs at ids 2, 8 and 16 all default to zero.
                    while (parcel.dataPosition() < end26) {
                        int header26 = parcel.readInt();
                        switch ((char) header26) {
                            case 1:
                                i36 = BundleKt.readInt(parcel, header26);
                                break;
                            case 2:
                                j4 = BundleKt.readLong(parcel, header26);
                                break;
                            case 4:
                                str23 = BundleKt.createString(parcel, header26);
                                break;
                            case 5:
                                i39 = BundleKt.readInt(parcel, header26);
                                break;
                            case 6:
                                arrayList5 = BundleKt.createStringList(parcel, header26);
                                break;
                            case 8:
                                j5 = BundleKt.readLong(parcel, header26);
                                break;
                            case 10:
                                str22 = BundleKt.createString(parcel, header26);
                                break;
                            case 11:
                                i38 = BundleKt.readInt(parcel, header26);
                                break;
                            case 12:
                                str20 = BundleKt.createString(parcel, header26);
                                break;
                            case 13:
                                str21 = BundleKt.createString(parcel, header26);
                                break;
                            case 14:
                                i37 = BundleKt.readInt(parcel, header26);
                                break;
                            case 15:
                                f = BundleKt.readFloat(parcel, header26);
                                break;
                            case 16:
                                j6 = BundleKt.readLong(parcel, header26);
                                break;
                            case 17:
                                str26 = BundleKt.createString(parcel, header26);
                                break;
                            case 18:
                                z10 = BundleKt.readBoolean(parcel, header26);
                                break;
                            default:
                                BundleKt.skipUnknownField(parcel, header26);
                                break;
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end26);
                    // The arguments are not in field-id order. After ids 1 and 2 come ids 11, 4,
                    // 5, 6, 12, 8, 14, 10 and 13, then 15 to 18. Changing an id or an argument
                    // means keeping this mapping in step.
                    return new WakeLockEvent(i36, j4, i38, str23, i39, arrayList5, str20, j5, i37, str22, str21, f, j6, str26, z10);
                case 28:
                    int end27 = BundleKt.validateObjectHeader(parcel);
                    PendingIntent pendingIntent2 = null;
                    int i40 = 0;
                    while (parcel.dataPosition() < end27) {
                        int header27 = parcel.readInt();
                        char c21 = (char) header27;
                        if (c21 == 1) {
                            i17 = BundleKt.readInt(parcel, header27);
                        } else if (c21 == 2) {
                            i40 = BundleKt.readInt(parcel, header27);
                        } else if (c21 == 3) {
                            pendingIntent2 = (PendingIntent) BundleKt.createParcelable(parcel, header27, PendingIntent.CREATOR);
                        } else if (c21 != 4) {
                            BundleKt.skipUnknownField(parcel, header27);
                        } else {
                            str = BundleKt.createString(parcel, header27);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end27);
                    // Id 4 reuses the shared str, and id 1 the shared i17. The PendingIntent stays
                    // null when id 3 is absent.
                    return new ConnectionResult(i17, i40, pendingIntent2, str);
                // Reached for classId 29 and every other id not matched above, negatives included.
                // newArray's default likewise makes Feature arrays.
                default:
                    int end28 = BundleKt.validateObjectHeader(parcel);
                    // The long at id 3 starts at -1, so a Feature parcel without field 3 yields
                    // -1. The string at id 1 and the int at id 2 default to null and 0.
                    long j7 = -1;
                    while (parcel.dataPosition() < end28) {
                        int header28 = parcel.readInt();
                        char c22 = (char) header28;
                        if (c22 == 1) {
                            str = BundleKt.createString(parcel, header28);
                        } else if (c22 == 2) {
                            i17 = BundleKt.readInt(parcel, header28);
                        } else if (c22 != 3) {
                            BundleKt.skipUnknownField(parcel, header28);
                        } else {
                            j7 = BundleKt.readLong(parcel, header28);
                        }
                    }
                    BundleKt.ensureAtEnd(parcel, end28);
                    return new Feature(str, i17, j7);
            }
        } else {
            // classId 1 reads VideoInfo's ids 2, 3 and 4 into i41, i42 and i43. Id 1 has no case
            // and is skipped, as in the CastDevice branch.
            int end29 = BundleKt.validateObjectHeader(parcel);
            int i41 = 0;
            int i42 = 0;
            int i43 = 0;
            while (parcel.dataPosition() < end29) {
                int header29 = parcel.readInt();
                char c23 = (char) header29;
                if (c23 == 2) {
                    i41 = BundleKt.readInt(parcel, header29);
                } else if (c23 == 3) {
                    i42 = BundleKt.readInt(parcel, header29);
                } else if (c23 != 4) {
                    BundleKt.skipUnknownField(parcel, header29);
                } else {
                    i43 = BundleKt.readInt(parcel, header29);
                }
            }
            BundleKt.ensureAtEnd(parcel, end29);
            return new VideoInfo(i41, i42, i43);
        }
    }

    /**
     * Returns an array of size i whose element type is the type createFromParcel builds for the
     * same classId. Each id here must stay paired with its branch above, or arrays and created
     * objects would disagree in type.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 0:
                return new CastDevice[i];
            case 1:
                return new VideoInfo[i];
            case 2:
                return new Scope[i];
            case 3:
                return new Status[i];
            case 4:
                return new BitmapTeleporter[i];
            case 5:
                return new DataHolder[i];
            case 6:
                return new WebImage[i];
            case 7:
                return new ClientIdentity[i];
            case 8:
                return new TelemetryData[i];
            case 9:
                return new MethodInvocation[i];
            case 10:
                return new zat[i];
            case 11:
                return new zav[i];
            case 12:
                return new zax[i];
            case 13:
                return new RootTelemetryConfiguration[i];
            case 14:
                return new zzaj[i];
            case 15:
                return new BinderWrapper[i];
            case 16:
                return new zzj[i];
            case 17:
                return new ConnectionTelemetryConfiguration[i];
            case 18:
                return new GetServiceRequest[i];
            case 19:
                return new zaa[i];
            case 20:
                return new StringToIntConverter[i];
            case 21:
                return new zac[i];
            case 22:
                return new zam[i];
            case 23:
                return new zan[i];
            case 24:
                return new zal[i];
            case 25:
                return new SafeParcelResponse[i];
            case 26:
                return new FavaDiagnosticsEntity[i];
            case 27:
                return new WakeLockEvent[i];
            case 28:
                return new ConnectionResult[i];
            default:
                return new Feature[i];
        }
    }
}
