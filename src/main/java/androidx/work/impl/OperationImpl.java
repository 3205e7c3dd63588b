/*
 * Bundles many unrelated helpers into one class. The int $r8$classId is fixed when an instance is
 * built and selects its role. The two Object fields mOperationState and mOperationFuture hold
 * whatever that role needs, so each instance method casts them to the types it expects and only
 * works on an instance built for the matching role; any other instance fails with a
 * ClassCastException. Roles include a work operation that posts its state and completes a future,
 * a lock-guarded token registry, a grouped LRU map used as an attribute-keyed bitmap pool, a disk
 * cache write-lock counter, a cached safe-key digester and a pointer hit-path tree.
 */
package androidx.work.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R$styleable;
import androidx.cardview.widget.CardView;
import androidx.collection.LongSparseArray;
import androidx.compose.runtime.Stack;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier$Node;
import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.input.pointer.Node;
import androidx.compose.ui.input.pointer.NodeParent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.InnerNodeCoordinator;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat$Api29Impl;
import androidx.core.app.ActivityCompat$1;
import androidx.core.graphics.Insets;
import androidx.core.os.CancellationSignal$OnCancelListener;
import androidx.core.provider.FontRequestWorker$TypefaceResult;
import androidx.core.util.Pools$Pool;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavType$Companion;
import androidx.paging.Pager;
import androidx.preference.Preference;
import androidx.preference.Preference$OnPreferenceClickListener;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.FileUtil;
import androidx.transition.Transition;
import androidx.work.Operation;
import androidx.work.Operation$State$FAILURE;
import androidx.work.Operation$State$SUCCESS;
import androidx.work.Worker$1;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.futures.SettableFuture;

import com.bumptech.glide.RegistryFactory$1;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils$OrientationReader;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.AttributeStrategy$Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap$LinkedEntry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool$KeyPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker$WriteLock;
import com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker$WriteLockPool;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator$PoolableDigestContainer;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler$DecodeCallbacks;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.file.FileResource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.ByteBufferUtil$SafeArray;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.ixriro.iflydownandroid.database.dao.DownloadDao_Impl$15;
import com.ixriro.iflydownandroid.database.dao.DownloadDao_Impl$16;
import com.google.android.gms.cast.zzbq;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.zzfu;
import com.google.android.gms.internal.measurement.zzfw;
import com.google.android.gms.internal.measurement.zzgb;
import com.google.android.gms.tasks.zzr;
import com.just.agentweb.EventHandlerImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.properties.NotNullVar;

import okio.Okio;
import okio.Utf8;
import okio._UtilKt;

/**
 * Implements interfaces from several libraries at once; each implemented method only works for the
 * role whose field contents it casts.
 */
public final class OperationImpl
        implements zzgb, Preference$OnPreferenceClickListener, CancellationSignal$OnCancelListener,
        Operation, ImageHeaderParserUtils$OrientationReader, LruPoolStrategy, ResourceEncoder,
        Downsampler$DecodeCallbacks {
    /**
     * Picks the role; getOrientationAndRewind and toString switch on it, and the constructors
     * decide what the two fields hold from it.
     */
    public final int $r8$classId;
    /**
     * Role-specific slot, for example the live data of an operation, the lock object of the token
     * registry, the sentinel of the grouped map or the safe-key cache.
     */
    public Object mOperationState;
    /**
     * Second role-specific slot, for example the settable future, the token map, the key-to-entry
     * map, a pool or the wrapped CardView.
     */
    public Object mOperationFuture;

    /**
     * Singleton for the role that registers a content observer; clearInstance unregisters that
     * observer and resets this to null.
     */
    public static OperationImpl sInstance;

    /**
     * Builds the fields for roles that take no arguments; any tag not listed becomes an operation
     * that starts IN_PROGRESS.
     */
    public OperationImpl(int classId) {
        this.$r8$classId = classId;
        switch (classId) {
            case 1:
                this.mOperationState = null;
                this.mOperationFuture = null;
                break;
            case 8:
                // References backed by a 16-slot array, paired with the queue they are enqueued
                // on; clearWeakReferences drains the queue and prunes the vector.
                this.mOperationState = new MutableVector(new Reference[16]);
                this.mOperationFuture = new ReferenceQueue();
                return;
            case 18:
                // A plain Object is the monitor for the token map in tokenFor, contains and both
                // remove methods; the LinkedHashMap keeps insertion order, so remove(String)
                // returns tokens in the order they were added.
                this.mOperationState = new Object();
                this.mOperationFuture = new LinkedHashMap();
                break;
            case 19:
                // Leaves both fields null; toString prints them as the name and version.
                return;
            case 23:
                // Attribute strategy: a pool of reusable keys plus a grouped map, built with tag
                // 24, that holds the bitmaps.
                this.mOperationState = new LruArrayPool$KeyPool(1);
                this.mOperationFuture = new OperationImpl(24);
                break;
            case 24:
                // Grouped map: the sentinel entry closes a ring of entries linked both ways, and
                // the HashMap finds each key's entry without walking the ring.
                this.mOperationState = new GroupedLinkedMap$LinkedEntry(null);
                this.mOperationFuture = new HashMap();
                break;
            case 25:
                // Write-lock counter: maps each safe key to its lock and keeps a pool that takes
                // back released locks.
                this.mOperationState = new HashMap();
                this.mOperationFuture = new DiskCacheWriteLocker$WriteLockPool(0);
                break;
            case 26:
                // Safe-key generator: caches up to 1000 computed keys and holds the pool from
                // which calculateHexStringDigest borrows digest containers.
                this.mOperationState = new LruCache(1000L);
                this.mOperationFuture = FileUtil.threadSafe(10, new Pager(this, 15));
                break;
            default:
                // Any other tag is an operation: live data for observers plus a future, and
                // markState(IN_PROGRESS) posts the first state without completing the future.
                this.mOperationState = new MutableLiveData();
                this.mOperationFuture = new SettableFuture();
                markState(Operation.IN_PROGRESS);
                break;
        }
    }

    /**
     * CardView role: only the card is stored, and mOperationState stays null.
     */
    public OperationImpl(CardView cardView) {
        this.$r8$classId = 4;
        this.mOperationFuture = cardView;
    }

    public OperationImpl(DownloadDao_Impl$15 operationState, DownloadDao_Impl$16 operationFuture) {
        this.$r8$classId = 15;
        this.mOperationState = operationState;
        this.mOperationFuture = operationFuture;
    }

    /**
     * EditText role: keeps the view and a helper built around it; getKeyListener,
     * loadFromAttributes and onCreateInputConnection go through the helper's data.
     */
    public OperationImpl(EditText editText) {
        this.$r8$classId = 3;
        this.mOperationState = editText;
        this.mOperationFuture = new ByteBufferUtil$SafeArray(editText);
    }

    public OperationImpl(InnerNodeCoordinator innerNodeCoordinator) {
        this.$r8$classId = 5;
        this.mOperationState = innerNodeCoordinator;
        this.mOperationFuture = new NodeParent();
    }

    /**
     * Stores the database and a set backed by an IdentityHashMap, so membership compares by
     * reference rather than by equals.
     */
    public OperationImpl(RoomDatabase roomDatabase) {
        this.$r8$classId = 16;
        ResultKt.checkNotNullParameter(roomDatabase, "database");
        this.mOperationState = roomDatabase;
        Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        ResultKt.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(IdentityHashMap())");
        this.mOperationFuture = newSetFromMap;
    }

    /**
     * Two-set layout node holder: add and contains treat the first set as primary and the second
     * as the rest.
     */
    public OperationImpl() {
        this.$r8$classId = 6;
        this.mOperationState = new RegistryFactory$1(0);
        this.mOperationFuture = new RegistryFactory$1(0);
    }

    /**
     * Copies parallel color and offset lists into arrays; offsets must hold at least as many items
     * as colors, or get throws. Colors [c1, c2] with offsets [0f, 1f] give two stops at the ends.
     */
    public OperationImpl(ArrayList colors, ArrayList offsets) {
        this.$r8$classId = 10;
        int[] colorArray = new int[colors.size()];
        this.mOperationState = colorArray;
        this.mOperationFuture = new float[colorArray.length];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.mOperationFuture)[i] = ((Float) offsets.get(i)).floatValue();
        }
    }

    /**
     * Stores both values as given under the chosen tag.
     */
    public OperationImpl(Object operationState, Object operationFuture, int classId) {
        this.$r8$classId = classId;
        this.mOperationState = operationState;
        this.mOperationFuture = operationFuture;
    }

    /**
     * Same as the three-argument form with the two values in the other order; the last int is not
     * read.
     */
    public OperationImpl(Object operationFuture, Object operationState, int classId, int unused) {
        this.$r8$classId = classId;
        this.mOperationFuture = operationFuture;
        this.mOperationState = operationState;
    }

    /**
     * Converts both platform bounds to compat insets; toString for tag 12 prints them.
     */
    public OperationImpl(WindowInsetsAnimation.Bounds bounds) {
        this.$r8$classId = 12;
        this.mOperationState = Insets.toCompatInsets(bounds.getLowerBound());
        this.mOperationFuture = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Decodes through ImageDecoder with a listener built from the target size and options; only
     * animated results are accepted, so a still image ends in an IOException instead of a resource
     * of the wrong type.
     */
    public static FileResource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new FileResource((AnimatedImageDrawable) decodeDrawable, 3);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * Builds log text from the three values; 100, 200 and ARGB_8888 give "[100x200], ARGB_8888".
     */
    public static String getBitmapString(int width, int height, Bitmap.Config config) {
        return Modifier$_CC.m("[", width, "x", height, "], ").append(config).toString();
    }

    /**
     * Unregisters only when the singleton, its context and its observer all exist, then clears the
     * singleton in every case so the next caller must build a fresh one.
     */
    public static synchronized void clearInstance() {
        synchronized (OperationImpl.class) {
            Context context;
            OperationImpl operationImpl = sInstance;
            if (operationImpl != null && (context = (Context) operationImpl.mOperationState) != null && ((ContentObserver) operationImpl.mOperationFuture) != null) {
                context.getContentResolver().unregisterContentObserver((ContentObserver) sInstance.mOperationFuture);
            }
            sInstance = null;
        }
    }

    /**
     * Primary adds always go to the first set; a non-primary add is dropped when the node is
     * already in the first set.
     */
    public final void add(LayoutNode layoutNode, boolean primary) {
        if (primary) {
            ((RegistryFactory$1) this.mOperationState).add(layoutNode);
        } else if (!((RegistryFactory$1) this.mOperationState).contains(layoutNode)) {
            ((RegistryFactory$1) this.mOperationFuture).add(layoutNode);
        }
    }

    /**
     * A primary query checks only the first set; a non-primary query accepts a node in either set.
     */
    public final boolean contains(LayoutNode layoutNode, boolean primary) {
        boolean contains = ((RegistryFactory$1) this.mOperationState).contains(layoutNode);
        if (!primary) {
            contains = contains || ((RegistryFactory$1) this.mOperationFuture).contains(layoutNode);
        }
        return contains;
    }

    /**
     * Merges one hit path into the tree under the root NodeParent. While the path matches existing
     * children, each matched node is marked in and gains the pointer id; from the first unmatched
     * step on, new nodes are created and chained, each carrying the id. Example: tree A then B,
     * path A, B, C adds the id to A and B and appends a new C under B.
     */
    public final void addHitPath_KNwqfcY(long pointerId, HitTestResult hitTestResult) {
        NodeParent nodeParent = (NodeParent) this.mOperationFuture;
        int size = hitTestResult.size;
        boolean matching = true;
        for (int i = 0; i < size; i++) {
            Modifier$Node modifierNode = (Modifier$Node) hitTestResult.get(i);
            if (matching) {
                MutableVector mutableVector = nodeParent.children;
                int childCount = mutableVector.size;
                Node node = null;
                if (childCount > 0) {
                    Object[] content = mutableVector.content;
                    for (int j = 0; j < childCount; j++) {
                        // Children match on equal modifier nodes, and the first match is taken.
                        if (ResultKt.areEqual(((Node) content[j]).modifierNode, modifierNode)) {
                            node = (Node) content[j];
                            break;
                        }
                    }
                }
                if (node != null) {
                    node.isIn = true;
                    node.pointerIds.add_0FcD4WY(pointerId);
                    nodeParent = node;
                    continue;
                }
                // Once the existing path diverges, every remaining node is new
                matching = false;
            }
            Node node2 = new Node(modifierNode);
            node2.pointerIds.add_0FcD4WY(pointerId);
            nodeParent.children.add(node2);
            nodeParent = node2;
        }
    }

    /**
     * Borrows a digest container from the pool, feeds the key into its digest and hex-encodes the
     * bytes; the finally returns the container even when hashing throws.
     */
    public final String calculateHexStringDigest(Key key) {
        Object acquired = ((Pools$Pool) this.mOperationFuture).acquire();
        Okio.checkNotNull(acquired);
        SafeKeyGenerator$PoolableDigestContainer poolableDigestContainer = (SafeKeyGenerator$PoolableDigestContainer) acquired;
        try {
            key.updateDiskCacheKey(poolableDigestContainer.messageDigest);
            byte[] digest = poolableDigestContainer.messageDigest.digest();
            char[] hexChars = Util.SHA_256_CHARS;
            // Every caller writes into the one shared char buffer, so the lock keeps concurrent
            // callers from overwriting each other before the String copy is made.
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    // Masking turns the signed byte unsigned: -89 becomes 167, whose high nibble
                    // 10 and low nibble 7 index HEX_CHAR_ARRAY in that order.
                    int value = digest[i] & 255;
                    int index = i * 2;
                    char[] hexDigits = Util.HEX_CHAR_ARRAY;
                    hexChars[index] = hexDigits[value >>> 4];
                    hexChars[index + 1] = hexDigits[value & 15];
                }
                return new String(hexChars);
            }
        } finally {
            ((Pools$Pool) this.mOperationFuture).release(poolableDigestContainer);
        }
    }

    /**
     * Drains every reference enqueued after its referent was cleared and removes each from the
     * vector; poll returns null once the queue is empty, which ends the loop, and references not
     * in the vector are simply dropped.
     */
    public final void clearWeakReferences() {
        Reference reference;
        do {
            reference = ((ReferenceQueue) this.mOperationFuture).poll();
            if (reference != null) {
                MutableVector references = (MutableVector) this.mOperationState;
                int indexOf = references.indexOf(reference);
                if (indexOf >= 0) {
                    references.removeAt(indexOf);
                }
            }
        } while (reference != null);
    }

    /**
     * Reads the map under the same lock as tokenFor and the remove methods, so it sees a
     * consistent map while they run on other threads.
     */
    public final boolean contains(WorkGenerationalId workGenerationalId) {
        ResultKt.checkNotNullParameter(workGenerationalId, "id");
        boolean containsKey;
        synchronized (this.mOperationState) {
            containsKey = ((Map) this.mOperationFuture).containsKey(workGenerationalId);
        }
        return containsKey;
    }

    /**
     * Builds the cache from the event's changes first; when that returns false neither pass runs
     * and false is returned. The final pass sits on the left of ||, so it runs even when the main
     * pass returned true, and the result is true if either pass returned true.
     */
    public final boolean dispatchChanges(zzr pointerEvent, boolean inBounds) {
        NodeParent nodeParent = (NodeParent) this.mOperationFuture;
        LongSparseArray longSparseArray = (LongSparseArray) pointerEvent.zza;
        if (nodeParent.buildCache(longSparseArray, (LayoutCoordinates) this.mOperationState, pointerEvent, inBounds)) {
            boolean dispatchMainEventPass = ((NodeParent) this.mOperationFuture).dispatchMainEventPass(longSparseArray, (LayoutCoordinates) this.mOperationState, pointerEvent, inBounds);
            return ((NodeParent) this.mOperationFuture).dispatchFinalEventPass(pointerEvent) || dispatchMainEventPass;
        }
        return false;
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource tied to the stored pool and hands it to the
     * wrapped encoder; the resource must hold a BitmapDrawable or the cast fails.
     */
    @Override // com.bumptech.glide.load.ResourceEncoder
    public final boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        return ((ResourceEncoder) this.mOperationFuture).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.mOperationState), file, options);
    }

    /**
     * Reuses a pooled key, fills in the requested width, height and config, and asks the grouped
     * map for a bitmap under that key; null means none is pooled for that combination.
     */
    @Override // com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        AttributeStrategy$Key key = (AttributeStrategy$Key) ((LruArrayPool$KeyPool) this.mOperationState).get();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((OperationImpl) this.mOperationFuture).get(key);
    }

    @Override // com.bumptech.glide.load.ResourceEncoder
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.mOperationFuture).getEncodeStrategy(options);
    }

    /**
     * Number key listeners come back unchanged; any other listener is passed to the helper's data
     * object and its result returned.
     */
    public final KeyListener getKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return ((NavType$Companion) ((ByteBufferUtil$SafeArray) this.mOperationFuture).data).getKeyListener(keyListener);
    }

    /**
     * Tag 20 reads from a ByteBuffer and every other tag from an InputStream; either way the
     * finally restores the source position, even when parsing throws, so the next reader starts at
     * the same place. The stream must have been marked beforehand for reset to work.
     */
    @Override // com.bumptech.glide.load.ImageHeaderParserUtils$OrientationReader
    public final int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
        switch (this.$r8$classId) {
            case 20:
                try {
                    return imageHeaderParser.getOrientation((ByteBuffer) this.mOperationState, (ArrayPool) this.mOperationFuture);
                } finally {
                    ByteBufferUtil.rewind((ByteBuffer) this.mOperationState);
                }
            default:
                try {
                    return imageHeaderParser.getOrientation((InputStream) this.mOperationState, (ArrayPool) this.mOperationFuture);
                } finally {
                    ((InputStream) this.mOperationState).reset();
                }
        }
    }

    public final boolean getPreventCornerOverlap() {
        return ((CardView) this.mOperationFuture).getPreventCornerOverlap();
    }

    /**
     * Checks the cache, computes the digest outside the lock on a miss, then stores the result.
     * Hashing runs without the lock, so two threads missing on one key may both compute it,
     * getting the same string; the put also runs on hits, storing the same value again.
     */
    public final String getSafeKey(Key key) {
        String str;
        synchronized (((LruCache) this.mOperationState)) {
            str = (String) ((LruCache) this.mOperationState).get(key);
        }
        if (str == null) {
            str = calculateHexStringDigest(key);
        }
        synchronized (((LruCache) this.mOperationState)) {
            ((LruCache) this.mOperationState).put(key, str);
        }
        return str;
    }

    @Override // com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
    public final int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * True when either set holds a node; false only when both are empty.
     */
    public final boolean isNotEmpty() {
        return !(((RegistryFactory$1) this.mOperationFuture).isEmpty() && ((RegistryFactory$1) this.mOperationState).isEmpty());
    }

    /**
     * Reads the attribute at index 14 of AppCompatTextView, defaulting to true when it is absent,
     * and passes the value to the helper's setEnabled; the TypedArray is recycled in finally even
     * if reading throws.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        boolean enabled;
        TypedArray typedArray = ((EditText) this.mOperationState).getContext()
                .obtainStyledAttributes(attributeSet, R$styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (typedArray.hasValue(14)) {
                enabled = typedArray.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            typedArray.recycle();
        }
        ((NavType$Companion) ((ByteBufferUtil$SafeArray) this.mOperationFuture).data).setEnabled(enabled);
    }

    @Override // com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
    public final String logBitmap(int width, int height, Bitmap.Config config) {
        return getBitmapString(width, height, config);
    }

    /**
     * Describes a pooled bitmap by its own width, height and config.
     */
    @Override // com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
    public final String logBitmap(Bitmap bitmap) {
        return getBitmapString(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Posts every state to the live data. Only SUCCESS completes the future with the state itself,
     * and FAILURE completes it exceptionally with its throwable; other states, such as
     * IN_PROGRESS, leave the future pending.
     */
    public final void markState(_UtilKt state) {
        ((MutableLiveData) this.mOperationState).postValue(state);
        if (state instanceof Operation$State$SUCCESS) {
            ((SettableFuture) this.mOperationFuture).set((Operation$State$SUCCESS) state);
            return;
        }
        if (state instanceof Operation$State$FAILURE) {
            Operation$State$FAILURE failure = (Operation$State$FAILURE) state;
            ((SettableFuture) this.mOperationFuture).setException(failure.mThrowable);
        }
    }

    /**
     * On API 29 and above, derives a virtual child id from the stored session and the view's
     * autofill id; below that it returns null. requireNonNull makes a missing parent holder throw
     * a NullPointerException.
     */
    public final AutofillId newAutofillId(long virtualChildId) {
        AutofillId autofillId;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.mOperationState;
            NotNullVar parentAutofillId = Utf8.getAutofillId((View) this.mOperationFuture);
            Objects.requireNonNull(parentAutofillId);
            autofillId = ContentCaptureSessionCompat$Api29Impl.newAutofillId(contentCaptureSession, (AutofillId) parentAutofillId.value, virtualChildId);
        } else {
            autofillId = null;
        }
        return autofillId;
    }

    /**
     * Cancels the stored transition when the signal is cancelled.
     */
    @Override // androidx.core.os.CancellationSignal$OnCancelListener
    public final void onCancel() {
        ((Transition) this.mOperationState).cancel();
    }

    /**
     * A null connection gives null without consulting the helper; otherwise the helper receives
     * the connection and editor info and its result is returned.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputConnection inputConnection2;
        ByteBufferUtil$SafeArray safeArray = (ByteBufferUtil$SafeArray) this.mOperationFuture;
        if (inputConnection == null) {
            // getClass serves only to throw a NullPointerException if the helper is null.
            safeArray.getClass();
            inputConnection2 = null;
        } else {
            inputConnection2 = ((NavType$Companion) safeArray.data).onCreateInputConnection(inputConnection, editorInfo);
        }
        return inputConnection2;
    }

    /**
     * When the wrapped stream recorded an IOException while decoding, the decoded bitmap, if any,
     * goes back to the pool before the exception is rethrown, so it is not lost; with no recorded
     * exception nothing happens.
     */
    @Override // com.bumptech.glide.load.resource.bitmap.Downsampler$DecodeCallbacks
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) {
        IOException iOException = ((ExceptionPassthroughInputStream) this.mOperationFuture).exception;
        if (iOException != null) {
            if (bitmap != null) {
                bitmapPool.put(bitmap);
            }
            // sneakyThrow throws the IOException itself, which this method does not declare; the
            // outer throw only ends the statement and is never reached.
            throw sneakyThrow(iOException);
        }
    }

    @Override // com.bumptech.glide.load.resource.bitmap.Downsampler$DecodeCallbacks
    public final void onObtainBounds() {
        RecyclableBufferedInputStream recyclableBufferedInputStream = (RecyclableBufferedInputStream) this.mOperationState;
        synchronized (recyclableBufferedInputStream) {
            recyclableBufferedInputStream.marklimit = recyclableBufferedInputStream.buf.length;
        }
    }

    /**
     * Shows all children by setting the expanded count to Integer.MAX_VALUE, then reschedules the
     * adapter's sync runnable, removing any pending post first so it does not run twice. Returning
     * true marks the click as handled.
     */
    @Override // androidx.preference.Preference$OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        PreferenceGroup preferenceGroup = (PreferenceGroup) this.mOperationState;
        preferenceGroup.setInitialExpandedChildrenCount(Integer.MAX_VALUE);
        PreferenceGroupAdapter preferenceGroupAdapter = (PreferenceGroupAdapter) this.mOperationFuture;
        Handler handler = preferenceGroupAdapter.mHandler;
        Worker$1 syncRunnable = preferenceGroupAdapter.mSyncRunnable;
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
        return true;
    }

    /**
     * Result code 0 posts a task carrying the typeface to the stored handler; any other code posts
     * a task carrying that code instead, so either way the work runs on the handler's thread.
     */
    public final void onTypefaceResult(FontRequestWorker$TypefaceResult typefaceResult) {
        int resultCode = typefaceResult.mResult;
        if (resultCode == 0) {
            Stack stack = (Stack) this.mOperationState;
            ((Handler) this.mOperationFuture).post(new zzbq(this, 2, stack, typefaceResult.mTypeface));
        } else {
            Stack stack2 = (Stack) this.mOperationState;
            ((Handler) this.mOperationFuture).post(new ActivityCompat$1(this, stack2, resultCode, 4, 0));
        }
    }

    /**
     * Files the bitmap under a pooled key built from its own width, height and config, so a later
     * get with the same three values can return it.
     */
    @Override // com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
    public final void put(Bitmap bitmap) {
        LruArrayPool$KeyPool keyPool = (LruArrayPool$KeyPool) this.mOperationState;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        AttributeStrategy$Key key = (AttributeStrategy$Key) keyPool.get();
        key.width = width;
        key.height = height;
        key.config = config;
        ((OperationImpl) this.mOperationFuture).put(key, bitmap);
    }

    /**
     * Drops one interested thread from the key's lock; when the count reaches zero the lock leaves
     * the map and goes back to the pool. Count 2 becomes 1 and the lock stays mapped; count 1
     * becomes 0 and it is removed. A missing key fails the null check and a count below 1 throws.
     * The unlock runs after leaving the synchronized block, so this monitor is not held then.
     */
    public final void release(String str) {
        DiskCacheWriteLocker$WriteLock writeLock;
        synchronized (this) {
            writeLock = (DiskCacheWriteLocker$WriteLock) ((Map) this.mOperationState).get(str);
            Okio.checkNotNull(writeLock);
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads >= 1) {
                int remaining = interestedThreads - 1;
                writeLock.interestedThreads = remaining;
                if (remaining == 0) {
                    DiskCacheWriteLocker$WriteLock writeLock2 = (DiskCacheWriteLocker$WriteLock) ((Map) this.mOperationState).remove(str);
                    // Checks that the lock removed from the map is the one just decremented.
                    if (writeLock2.equals(writeLock)) {
                        ((DiskCacheWriteLocker$WriteLockPool) this.mOperationFuture).offer(writeLock2);
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + writeLock2 + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
        }
        writeLock.lock.unlock();
    }

    /**
     * Removes and returns the token for this exact id, or null if there is none.
     */
    public final StartStopToken remove(WorkGenerationalId workGenerationalId) {
        StartStopToken startStopToken;
        ResultKt.checkNotNullParameter(workGenerationalId, "id");
        synchronized (this.mOperationState) {
            startStopToken = (StartStopToken) ((Map) this.mOperationFuture).remove(workGenerationalId);
        }
        return startStopToken;
    }

    /**
     * Removes every token whose id has this work spec id, whatever its generation, and returns
     * them in map order; an unknown id gives an empty list. Matches are collected first and
     * removed in a second loop, since removing while iterating the entry set would throw
     * ConcurrentModificationException.
     */
    public final List remove(String workSpecId) {
        ResultKt.checkNotNullParameter(workSpecId, "workSpecId");
        List list;
        synchronized (this.mOperationState) {
            Map tokens = (Map) this.mOperationFuture;
            LinkedHashMap matching = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                if (ResultKt.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId id : (Set<WorkGenerationalId>) matching.keySet()) {
                ((Map) this.mOperationFuture).remove(id);
            }
            list = CollectionsKt___CollectionsKt.toList((Iterable) matching.values());
        }
        return list;
    }

    /**
     * Takes from the tail of the ring, where the groups not recently read by get sit.
     */
    @Override // com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
    public final Bitmap removeLast() {
        return (Bitmap) ((OperationImpl) this.mOperationFuture).removeLastValue();
    }

    /**
     * arg1 is always set to 1, and replyTo tells the receiver where to send its answer.
     */
    public final void sendRequest(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        obtain.arg1 = 1;
        obtain.setData(bundle);
        obtain.replyTo = replyTo;
        ((Messenger) this.mOperationState).send(obtain);
    }

    /**
     * Records the shadow insets, then sets the card's padding to content padding plus shadow on
     * each side: content 8 and shadow 4 on the left give 12.
     */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        ((CardView) this.mOperationFuture).mShadowBounds.set(left, top, right, bottom);
        Object obj = this.mOperationFuture;
        CardView.access$001((CardView) obj, ((CardView) obj).mContentPadding.left + left, ((CardView) this.mOperationFuture).mContentPadding.top + top, ((CardView) this.mOperationFuture).mContentPadding.right + right, ((CardView) this.mOperationFuture).mContentPadding.bottom + bottom);
    }

    /**
     * Tags 12, 19, 23 and 24 have their own text; every other tag falls back to Object's default.
     */
    @Override
    public final String toString() {
        switch (this.$r8$classId) {
            case 12:
                return "Bounds{lower=" + ((Insets) this.mOperationState) + " upper=" + ((Insets) this.mOperationFuture) + "}";
            case 19:
                return Modifier$_CC.m(new StringBuilder("RomInfo{name=").append((String) this.mOperationState).append(", version="), (String) this.mOperationFuture, "}");
            case 23:
                return "AttributeStrategy:\n  " + ((OperationImpl) this.mOperationFuture);
            // Walks from the sentinel's next entry around the ring back to the sentinel, writing
            // each key with its value count, as in "GroupedLinkedMap( {k1:2}, {k2:0} )".
            case 24: {
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupedLinkedMap$LinkedEntry linkedEntry = ((GroupedLinkedMap$LinkedEntry) this.mOperationState).next;
                boolean hasEntries = false;
                while (!linkedEntry.equals((GroupedLinkedMap$LinkedEntry) this.mOperationState)) {
                    sb.append('{');
                    sb.append(linkedEntry.key);
                    sb.append(':');
                    ArrayList arrayList = linkedEntry.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    linkedEntry = linkedEntry.next;
                    hasEntries = true;
                }
                // Trims the trailing ", "; an empty map gives "GroupedLinkedMap(  )" with two
                // spaces.
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Returns the existing token for the id or creates and stores one, under the lock, so two
     * threads asking for one id get the same token.
     */
    public final StartStopToken tokenFor(WorkGenerationalId workGenerationalId) {
        ResultKt.checkNotNullParameter(workGenerationalId, "id");
        StartStopToken startStopToken;
        synchronized (this.mOperationState) {
            Map map = (Map) this.mOperationFuture;
            Object obj = map.get(workGenerationalId);
            if (obj == null) {
                obj = new StartStopToken(workGenerationalId);
                map.put(workGenerationalId, obj);
            }
            startStopToken = (StartStopToken) obj;
        }
        return startStopToken;
    }

    /**
     * Returns null without reading when there is no context, or when zzfw.zza() is true and
     * zzfw.zzc returns false for the context. A SecurityException triggers one retry with the
     * calling identity cleared, restored in finally; a failed retry, an IllegalStateException or a
     * NullPointerException is logged and null is returned.
     */
    @Override // com.google.android.gms.internal.measurement.zzgb
    public final Object zza(String key) {
        Context context = (Context) this.mOperationState;
        if (context != null && !(zzfw.zza() && !zzfw.zzc(context))) {
            try {
                EventHandlerImpl reader = new EventHandlerImpl(this, key, 8);
                Object value;
                try {
                    value = reader.zza();
                } catch (SecurityException e) {
                    // Retry with the caller's identity cleared
                    long callingIdentity = Binder.clearCallingIdentity();
                    try {
                        value = reader.zza();
                    } finally {
                        Binder.restoreCallingIdentity(callingIdentity);
                    }
                }
                return (String) value;
            } catch (IllegalStateException | SecurityException | NullPointerException e) {
                Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
            }
        }
        return null;
    }

    /**
     * Finds or creates the key's entry, moves it to the front, then pops the value added last to
     * its group, or null if the group is empty. When an entry already exists the passed key goes
     * back to its pool via offer, because the stored key stands for the group.
     */
    public final Object get(Poolable poolable) {
        Object valueFromNode;
        GroupedLinkedMap$LinkedEntry linkedEntry = (GroupedLinkedMap$LinkedEntry) ((Map) this.mOperationFuture).get(poolable);
        if (linkedEntry == null) {
            linkedEntry = new GroupedLinkedMap$LinkedEntry(poolable);
            ((Map) this.mOperationFuture).put(poolable, linkedEntry);
        } else {
            poolable.offer();
        }
        // Move the entry to the head of the list
        GroupedLinkedMap$LinkedEntry previous = linkedEntry.prev;
        // For a fresh entry this unlinking leaves the ring unchanged, just as in put, which does
        // the same for a new entry.
        previous.next = linkedEntry.next;
        linkedEntry.next.prev = previous;
        // Relinks the entry right after the sentinel, so the front of the ring holds the groups
        // read most recently.
        GroupedLinkedMap$LinkedEntry head = (GroupedLinkedMap$LinkedEntry) this.mOperationState;
        linkedEntry.prev = head;
        linkedEntry.next = head.next;
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        ArrayList arrayList = linkedEntry.values;
        int size = arrayList != null ? arrayList.size() : 0;
        // Removes from the end of the group's list, so the value put last comes out first.
        if (size > 0) {
            valueFromNode = linkedEntry.values.remove(size - 1);
        } else {
            valueFromNode = null;
        }
        return valueFromNode;
    }

    /**
     * Scans from the tail toward the sentinel and returns the first value it can pop. Each empty
     * group met on the way is unlinked, removed from the map and its key offered back to the pool,
     * so later scans skip it; reaching the sentinel means no group held a value, and null is
     * returned.
     */
    public final Object removeLastValue() {
        GroupedLinkedMap$LinkedEntry linkedEntry = ((GroupedLinkedMap$LinkedEntry) this.mOperationState).prev;
        while (true) {
            Object obj = null;
            if (linkedEntry.equals((GroupedLinkedMap$LinkedEntry) this.mOperationState)) {
                return null;
            }
            ArrayList arrayList = linkedEntry.values;
            int size = 0;
            if (arrayList != null) {
                size = arrayList.size();
            }
            if (size > 0) {
                obj = linkedEntry.values.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            GroupedLinkedMap$LinkedEntry linkedEntry2 = linkedEntry.prev;
            linkedEntry2.next = linkedEntry.next;
            linkedEntry.next.prev = linkedEntry2;
            ((Map) this.mOperationFuture).remove(linkedEntry.key);
            ((Poolable) linkedEntry.key).offer();
            // The unlinked entry still points to its former predecessor, so the scan carries on
            // from there.
            linkedEntry = linkedEntry.prev;
        }
    }

    /**
     * A new key gets an entry linked in just before the sentinel, at the tail, so a group never
     * read by get is the first one removeLastValue considers; for a known key the passed instance
     * is offered back to its pool. The value is then appended to the group's list, created on
     * first use.
     */
    public final void put(Poolable poolable, Object obj) {
        GroupedLinkedMap$LinkedEntry linkedEntry = (GroupedLinkedMap$LinkedEntry) ((Map) this.mOperationFuture).get(poolable);
        if (linkedEntry == null) {
            linkedEntry = new GroupedLinkedMap$LinkedEntry(poolable);
            GroupedLinkedMap$LinkedEntry linkedEntry2 = linkedEntry.prev;
            linkedEntry2.next = linkedEntry.next;
            linkedEntry.next.prev = linkedEntry2;
            GroupedLinkedMap$LinkedEntry linkedEntry3 = (GroupedLinkedMap$LinkedEntry) this.mOperationState;
            linkedEntry.prev = linkedEntry3.prev;
            linkedEntry.next = linkedEntry3;
            linkedEntry3.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            ((Map) this.mOperationFuture).put(poolable, linkedEntry);
        } else {
            poolable.offer();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(obj);
    }

    /**
     * Registers the observer for zzfr.zza and its descendants; for the singleton, clearInstance is
     * what unregisters it.
     */
    public OperationImpl(Context context) {
        this.$r8$classId = 1;
        this.mOperationState = context;
        this.mOperationFuture = new zzfu();
        context.getContentResolver().registerContentObserver(zzfr.zza, true, (ContentObserver) this.mOperationFuture);
    }

    /**
     * Wraps the binder in the Messenger that sendRequest uses; the bundle is only stored.
     */
    public OperationImpl(IBinder iBinder, Bundle bundle) {
        this.$r8$classId = 2;
        this.mOperationState = new Messenger(iBinder);
        this.mOperationFuture = bundle;
    }

    /**
     * Three evenly spaced stops: start at 0, center at 0.5, end at 1.
     */
    public OperationImpl(int startColor, int centerColor, int endColor) {
        this.$r8$classId = 10;
        this.mOperationState = new int[]{startColor, centerColor, endColor};
        this.mOperationFuture = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Two stops at the ends, 0 and 1.
     */
    public OperationImpl(int startColor, int endColor) {
        this.$r8$classId = 10;
        this.mOperationState = new int[]{startColor, endColor};
        this.mOperationFuture = new float[]{0.0f, 1.0f};
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at run time, so the original throwable leaves
        // unchanged and the caller needs no throws clause for it.
        throw (T) thrown;
    }
}
