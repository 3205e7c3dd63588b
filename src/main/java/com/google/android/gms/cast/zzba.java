/*
 * Sends one of two remote calls to the zzag service of a zzx client, the mode set by which
 * constructor ran. Both require owner.zzz to be 2 and write the two stored strings first; mode 0
 * then tracks the task by a numeric id, while mode 1 stores it on the owner.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzag;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

import org.junit.Assert;

public final class zzba implements RemoteCall {
    public final int $r8$classId;
    public final zzbt zza;
    public final String zzb;
    public final String zzc_2;

    public zzba(zzbt owner, String first, String second) {
        this.$r8$classId = 0;
        this.zza = owner;
        this.zzb = first;
        this.zzc_2 = second;
    }

    /**
     * The int argument is ignored; its presence only selects mode 1.
     */
    public zzba(zzbt owner, String first, String second, int i) {
        this.$r8$classId = 1;
        this.zza = owner;
        this.zzb = first;
        this.zzc_2 = second;
    }

    @Override
    public final void accept(GmsClient gmsClient, Object obj) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        switch (this.$r8$classId) {
            case 0:
                HashMap map = this.zza.zzd;
                // The counter advances before the state check, so a failed check still consumes an
                // id.
                long incrementAndGet = this.zza.zzm.incrementAndGet();
                Assert.checkState(this.zza.zzz == 2, "Not connected to device");
                try {
                    map.put(Long.valueOf(incrementAndGet), taskCompletionSource);
                    zzag service = (zzag) ((zzx) gmsClient).getService();
                    Parcel parcel = service.zza_4();
                    parcel.writeString(this.zzb);
                    parcel.writeString(this.zzc_2);
                    parcel.writeLong(incrementAndGet);
                    service.zzd(parcel, 9);
                    return;
                } catch (RemoteException e) {
                    // On a failed send the entry is removed so the map keeps no task for a request
                    // that never went out, and the task fails with the same exception.
                    map.remove(Long.valueOf(incrementAndGet));
                    taskCompletionSource.setException(e);
                    return;
                }
            default:
                Assert.checkState(this.zza.zzz == 2, "Not connected to device");
                zzag service = (zzag) ((zzx) gmsClient).getService();
                Parcel parcel = service.zza_4();
                parcel.writeString(this.zzb);
                parcel.writeString(this.zzc_2);
                zzc.zzc(parcel, null);
                service.zzd(parcel, 14);
                // Only one task is held in owner.zzb; an existing one triggers owner.zzU(2477)
                // before being replaced, and this task is not completed here.
                synchronized (this.zza.zzn) {
                    if (this.zza.zzb != null) {
                        this.zza.zzU(2477);
                    }
                    this.zza.zzb = taskCompletionSource;
                }
                return;
        }
    }
}
