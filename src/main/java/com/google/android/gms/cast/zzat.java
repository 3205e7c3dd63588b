/*
 * Holds three float components as an immutable parcelable value. equals and hashCode both work
 * over exactly these three floats, and writeToParcel emits them as fields 2, 3 and 4 between a
 * start call and an end call on LifecycleKt.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleKt;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class zzat extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzat> CREATOR = new zza(10);
    public final float zza;
    public final float zzb;
    public final float zzc;

    public zzat(float first, float second, float third) {
        this.zza = first;
        this.zzb = second;
        this.zzc = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzat)) {
            return false;
        }
        zzat other = (zzat) obj;
        // Primitive == is used, so a NaN component makes any two distinct instances unequal.
        return this.zza == other.zza && this.zzb == other.zzb && this.zzc == other.zzc;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.zza), Float.valueOf(this.zzb), Float.valueOf(this.zzc)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is kept so LifecycleKt.zzb can close the block after the last
        // float; every field write must stay between these two calls.
        int start = LifecycleKt.zza(parcel, 20293);
        // Field headers: size 4 in the upper half, field ids 2, 3 and 4 in the lower half
        parcel.writeInt(262146);
        parcel.writeFloat(this.zza);
        parcel.writeInt(262147);
        parcel.writeFloat(this.zzb);
        parcel.writeInt(262148);
        parcel.writeFloat(this.zzc);
        LifecycleKt.zzb(parcel, start);
    }
}
