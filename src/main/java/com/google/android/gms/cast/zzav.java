/*
 * Pairs two zzat values in an immutable parcelable. Equality delegates each slot to CastUtils.zze,
 * hashing combines the two members' own hash codes, and writeToParcel nests both as parcelable
 * fields 2 and 3.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleKt;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zza(11);
    public final zzat zza;
    public final zzat zzb;

    public zzav(zzat first, zzat second) {
        this.zza = first;
        this.zzb = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzav)) {
            return false;
        }
        zzav other = (zzav) obj;
        return CastUtils.zze(this.zza, other.zza) && CastUtils.zze(this.zzb, other.zzb);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode calls each zzat's hashCode in order and counts a null slot as 0.
        return Arrays.hashCode(new Object[]{this.zza, this.zzb});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = LifecycleKt.zza(parcel, 20293);
        // The flags argument i is passed through so each nested zzat is written under the same
        // parcel flags.
        LifecycleKt.writeParcelable(parcel, 2, this.zza, i);
        LifecycleKt.writeParcelable(parcel, 3, this.zzb, i);
        LifecycleKt.zzb(parcel, start);
    }
}
