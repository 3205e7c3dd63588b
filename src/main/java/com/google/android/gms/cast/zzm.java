/*
 * Bundles three unrelated strategies in one class, with $r8$classId picking the branch in get and
 * selectModule. get supplies a fixed string, the default event store config, or a new UptimeClock;
 * two codec methods forward to MediaCodecList and the rest return fixed answers; selectModule
 * compares two lookups from the IVersions argument and records them in a MemorySizeCalculator. The
 * no-argument constructor uses id 21, which falls to the default branch in both switches.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil$MediaCodecListCompat;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$IVersions;

import java.util.Objects;

public final class zzm implements Factory, MediaCodecUtil$MediaCodecListCompat, DynamiteModule$VersionPolicy {
    public int $r8$classId;

    public zzm(int i) {
        this.$r8$classId = i;
    }

    public zzm() {
        this(21);
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 18:
                return "com.google.android.datatransport.events";
            case 19:
                AutoValue_EventStoreConfig autoValue_EventStoreConfig = AutoValue_EventStoreConfig.DEFAULT;
                // requireNonNull throws NullPointerException with this message if DEFAULT is null.
                Objects.requireNonNull(autoValue_EventStoreConfig, "Cannot return null from a non-@Nullable @Provides method");
                return autoValue_EventStoreConfig;
            default:
                // Any id other than 18 or 19, including 21, gets a new UptimeClock(0) on each
                // call.
                return new UptimeClock(0);
        }
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only the pair secure-playback and video/avc reports true; every other feature or MIME
        // type is false.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public final MemorySizeCalculator selectModule(Context context, String str, DynamiteModule$VersionPolicy$IVersions versions) {
        switch (this.$r8$classId) {
            case 27: {
                // The calculator's fields carry results of the versions lookups and a -1/0/1
                // choice, not sizes: versions.zzb with false goes to memoryCacheSize, and
                // arrayPoolSize is 1 when that is nonzero, else 0.
                MemorySizeCalculator calculator = new MemorySizeCalculator(2);
                calculator.memoryCacheSize = versions.zzb(context, str, false);
                if (calculator.memoryCacheSize == 0) {
                    calculator.arrayPoolSize = 0;
                } else {
                    calculator.arrayPoolSize = 1;
                }
                return calculator;
            }
            case 28: {
                MemorySizeCalculator calculator = new MemorySizeCalculator(2);
                calculator.bitmapPoolSize = versions.zza(context, str);
                // versions.zzb is asked with false when zza returned a nonzero value and with true
                // otherwise.
                int version = calculator.bitmapPoolSize != 0 ? versions.zzb(context, str, false) : versions.zzb(context, str, true);
                calculator.memoryCacheSize = version;
                int bitmapPoolSize = calculator.bitmapPoolSize;
                if (bitmapPoolSize == 0 && version == 0) {
                    calculator.arrayPoolSize = 0;
                    return calculator;
                }
                // Ties go to -1 here: bitmapPoolSize 4 and memoryCacheSize 4 give arrayPoolSize
                // -1, while 3 and 5 give 1.
                if (bitmapPoolSize >= version) {
                    calculator.arrayPoolSize = -1;
                    return calculator;
                }
                calculator.arrayPoolSize = 1;
                return calculator;
            }
            case 26: {
                MemorySizeCalculator calculator = new MemorySizeCalculator(2);
                // The true-flag lookup wins outright when nonzero; only otherwise is versions.zza
                // consulted, and when both are 0 arrayPoolSize keeps whatever
                // MemorySizeCalculator(2) left in it.
                calculator.memoryCacheSize = versions.zzb(context, str, true);
                if (calculator.memoryCacheSize != 0) {
                    calculator.arrayPoolSize = 1;
                    return calculator;
                }
                calculator.bitmapPoolSize = versions.zza(context, str);
                if (calculator.bitmapPoolSize != 0) {
                    calculator.arrayPoolSize = -1;
                }
                return calculator;
            }
            default: {
                MemorySizeCalculator calculator = new MemorySizeCalculator(2);
                calculator.bitmapPoolSize = versions.zza(context, str);
                int version = calculator.bitmapPoolSize != 0 ? versions.zzb(context, str, false) : versions.zzb(context, str, true);
                calculator.memoryCacheSize = version;
                int bitmapPoolSize = calculator.bitmapPoolSize;
                if (bitmapPoolSize == 0 && version == 0) {
                    calculator.arrayPoolSize = 0;
                    return calculator;
                }
                // Unlike case 28, ties go to 1: bitmapPoolSize 4 and memoryCacheSize 4 give
                // arrayPoolSize 1, while 5 and 3 give -1.
                if (version >= bitmapPoolSize) {
                    calculator.arrayPoolSize = 1;
                    return calculator;
                }
                calculator.arrayPoolSize = -1;
                return calculator;
            }
        }
    }
}
