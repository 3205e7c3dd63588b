/*
 * Sends a remote call that refers to the stored string and then completes the task with null, the
 * behaviour chosen by which constructor set $r8$classId. Both modes reject owner.zzz equal to 1.
 * Mode 0 sends code 12 only when a callback is present; mode 1 always sends code 12 and, with a
 * callback, follows it with code 11.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Assert;

public final class zzbi implements RemoteCall {
    public final int $r8$classId;
    public final zzbt zza;
    public final Cast$MessageReceivedCallback zzb;
    public final String zzc;

    public zzbi(zzbt owner, Cast$MessageReceivedCallback callback, String str) {
        this.$r8$classId = 0;
        this.zza = owner;
        this.zzb = callback;
        this.zzc = str;
    }

    /**
     * The RemoteMediaClient is stored in the Cast$MessageReceivedCallback field, so it must be of
     * that type.
     */
    public zzbi(zzbt owner, String str, RemoteMediaClient callback) {
        this.$r8$classId = 1;
        this.zza = owner;
        this.zzc = str;
        this.zzb = callback;
    }

    @Override
    public final void accept(GmsClient gmsClient, Object obj) {
        // z stays true unless owner.zzz is 1, which turns the checkState condition below false.
        boolean z = true;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        switch (this.$r8$classId) {
            case 0: {
                String str = this.zzc;
                Cast$MessageReceivedCallback callback = this.zzb;
                if (this.zza.zzz == 1) {
                    z = false;
                }
                Assert.checkState(z, "Not active connection");
                if (callback != null) {
                    zzag service = (zzag) ((zzx) gmsClient).getService();
                    Parcel parcel = service.zza_4();
                    parcel.writeString(str);
                    service.zzd(parcel, 12);
                }
                // With a null callback nothing is sent, yet the task still succeeds.
                taskCompletionSource.setResult((Object) null);
                return;
            }
            default: {
                String str = this.zzc;
                Cast$MessageReceivedCallback callback = this.zzb;
                if (this.zza.zzz == 1) {
                    z = false;
                }
                Assert.checkState(z, "Not active connection");
                zzag service = (zzag) ((zzx) gmsClient).getService();
                Parcel parcel = service.zza_4();
                parcel.writeString(str);
                // Code 12 goes out before code 11, each through its own parcel from a fresh
                // getService call.
                service.zzd(parcel, 12);
                if (callback != null) {
                    zzag callbackService = (zzag) ((zzx) gmsClient).getService();
                    Parcel callbackParcel = callbackService.zza_4();
                    callbackParcel.writeString(str);
                    callbackService.zzd(callbackParcel, 11);
                }
                taskCompletionSource.setResult((Object) null);
                return;
            }
        }
    }
}
