/*
 * Runs one of three unrelated jobs picked by taskId, with the four untyped fields holding that
 * job's inputs. Job 0 lists one directory and hands a sorted list of ChooseFileInfo entries, plus
 * an entry for the directory itself, to a Function2 callback. Each child is tagged as folder,
 * audio, image, video, text, XLS, PPT, PDF or unknown from FileUtil's type code. Job 1 passes the
 * four fields to a MediaSourceEventListener.EventDispatcher helper. Any other id looks up a
 * transport backend for an event, stores the decorated event inside a SynchronizationGuard
 * critical section and reports the outcome to a TransportScheduleCallback.
 */
package com.galtaza.luckvideo.detector;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.widget.PopupMenu;
import androidx.compose.ui.Modifier$_CC;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.ui.more.settings.UpdateSettingsFragment$$ExternalSyntheticLambda0;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.galtaza.luckvideo.ChooseFileInfo;
import com.galtaza.luckvideo.ChooseType;
import com.galtaza.luckvideo.provider.ChooseFileProvider;
import com.galtaza.luckvideo.utils.FileUtil;
import com.galtaza.luckvideo.utils.FileUtil$$ExternalSyntheticLambda0;
import com.galtaza.luckvideo.utils.FileUtil$MediaFileType;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt__StringsKt;

public final class ChooseFileLowPolicyTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int taskId;
    /**
     * The meaning of first to fourth depends on taskId; run casts them to the types that job
     * expects, so a mismatch surfaces only as a ClassCastException when the task runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    // 构造函数，使用传递的参数初始化字段
    public ChooseFileLowPolicyTask(Object first, Object second, Object third, Object fourth, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // 实现Runnable接口的run方法
    @Override
    public final void run() {
        // Only 0 and 1 are matched explicitly; every other taskId value, negative ones included,
        // falls through to scheduleEvent.
        switch (taskId) {
            case 0:
                listFiles();
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.$r8$lambda$GsauLtV2nB6_CSOBb_gt5KY3Eds((MediaSourceEventListener.EventDispatcher) first,
                        (MediaSourceEventListener) second, (MediaSource.MediaPeriodId) third, (MediaLoadData) fourth);
                return;
            default:
                scheduleEvent();
                return;
        }
    }

    private void listFiles() {
        // Job 0 inputs: first is the directory path, second the callback taking the entry list and
        // the directory's own entry, third the Context used for string resources.
        String $rootPath = (String) first;
        Function2 $callback = (Function2) second;
        Context $context = (Context) third;
// 创建一个ChooseFileInfo类型的ArrayList
        final ArrayList<ChooseFileInfo> chooseFileInfoArrayList = new ArrayList<>();
// 使用给定的路径创建一个File对象
        final File file = new File($rootPath);
        final ChooseFileInfo chooseFileInfo;
        // An entry for the listed directory is built only when rootPath differs, as a plain
        // string, from the external storage root's absolute path. At the root it stays null and
        // the callback receives null as its second argument. A rootPath that names the root but
        // ends with a separator does not compare equal, so it still gets an entry.
        if (!ResultKt.areEqual(Environment.getExternalStorageDirectory().getAbsolutePath(), $rootPath)) {
            chooseFileInfo = new ChooseFileInfo();
            chooseFileInfo.fileName = file.getName();
            chooseFileInfo.filePath = file.getAbsolutePath();
            chooseFileInfo.isDir = true;
        } else {
            chooseFileInfo = null;
        }

        final File[] fileArr = file.listFiles(); // listFiles()可能返回null


// 判断fileArr是否为null或空
        if ((fileArr != null && (fileArr.length == 0 ? 1 : 0) == 0 ? 0 : 1) != 0) {
            $callback.invoke(chooseFileInfoArrayList, chooseFileInfo);
        } else {
            // Reached only with a non-null, non-empty array, so this check always passes.
            ResultKt.checkNotNullExpressionValue(fileArr, "listFiles");
            for (File file2 : fileArr) {
                // config is read on every child and checkNotNull throws when it is unset. Listing
                // any non-empty directory therefore needs config to be set first.
                PopupMenu sConfig = UNINITIALIZED_VALUE.config;
                ResultKt.checkNotNull(sConfig);
                // When config's mAnchor is ChooseType.TYPE_DIRECTORY, plain files are dropped and
                // only subdirectories are listed. For any other value, both kinds pass.
                if ((ChooseType) sConfig.mAnchor != ChooseType.TYPE_DIRECTORY || file2.isDirectory()) {
                    String name = file2.getName();
                    ResultKt.checkNotNullExpressionValue(name, "file.name");
                    // Names starting with "." are skipped, so hidden files and folders never reach
                    // the list.
                    if (!StringsKt__StringsKt.startsWith(name, ".", false)) {
                        if (file2.isDirectory()) {
                            ChooseFileInfo newFileInfoInstance = new ChooseFileInfo();
                            newFileInfoInstance.isDir = true;
                            newFileInfoInstance.fileName = file2.getName();
                            newFileInfoInstance.filePath = file2.getAbsolutePath();
                            newFileInfoInstance.fileLastUpdateTime = CloseableKt.getDateInString(new Date(file2.lastModified()));
                            // For folders, fileSize holds the number returned by getSubfolderNum,
                            // not a byte length. The number is turned into a string, parsed back
                            // to a Long, and used as the argument of the items-in-total text.
                            String valueOf = String.valueOf(FileUtil.getSubfolderNum(file2.getAbsolutePath()));
                            newFileInfoInstance.fileSize = Long.valueOf(Long.parseLong(valueOf));
                            newFileInfoInstance.fileSizeStr = $context.getString(R.string.text_number_items_in_total, valueOf);
                            newFileInfoInstance.fileType = "Folder";
                            newFileInfoInstance.fileTypeIconRes = R.drawable.file_folder;
                            chooseFileInfoArrayList.add(newFileInfoInstance);
                        } else {
                            ChooseFileInfo newFileInfoInstance2 = new ChooseFileInfo();
                            boolean z = false;
                            // The category tests run in a fixed order: audio, image, video, text,
                            // XLS, PPT, PDF. The first match wins and each test calls getFileType
                            // again on the same path. The inclusive ranges share their endpoints,
                            // so order decides the boundaries. Code 20 is Audio, not Video. Code
                            // 30 is Image, because the image test runs before the video test. Code
                            // 60 is Text and 70 is XLS.
                            FileUtil$MediaFileType mediaType = FileUtil.getFileType(file2.getAbsolutePath());
                            if (mediaType != null) {
                                int fileType = mediaType.fileType;
                                // The two halves join into one inclusive range, so every code from
                                // 0 to 20 counts as audio.
                                if ((fileType >= 0 && fileType <= 10) || (fileType >= 10 && fileType <= 20)) {
                                    z = true;
                                }
                            }
                            if (z) {
                                newFileInfoInstance2.fileType = "Audio";
                                newFileInfoInstance2.fileTypeIconRes = R.drawable.file_audio;
                            } else {
                                boolean z2 = false;
                                FileUtil$MediaFileType mediaType2 = FileUtil.getFileType(file2.getAbsolutePath());
                                if (mediaType2 != null) {
                                    int fileType2 = mediaType2.fileType;
                                    if (fileType2 >= 30 && fileType2 <= 40) {
                                        z2 = true;
                                    }
                                }
                                if (z2) {
                                    newFileInfoInstance2.fileType = "Image";
                                    newFileInfoInstance2.fileTypeIconRes = R.drawable.file_image;
                                } else {
                                    boolean z3 = false;
                                    FileUtil$MediaFileType mediaType3 = FileUtil.getFileType(file2.getAbsolutePath());
                                    if (mediaType3 != null) {
                                        int fileType3 = mediaType3.fileType;
                                        if (fileType3 >= 20 && fileType3 <= 30) {
                                            z3 = true;
                                        }
                                    }
                                    if (z3) {
                                        newFileInfoInstance2.fileType = "Video";
                                        newFileInfoInstance2.fileTypeIconRes = R.drawable.file_video;
                                    } else {
                                        boolean z4 = false;
                                        FileUtil$MediaFileType mediaType4 = FileUtil.getFileType(file2.getAbsolutePath());
                                        if (mediaType4 != null) {
                                            int fileType4 = mediaType4.fileType;
                                            if (fileType4 >= 50 && fileType4 <= 60) {
                                                z4 = true;
                                            }
                                        }
                                        if (z4) {
                                            newFileInfoInstance2.fileType = "Text";
                                            newFileInfoInstance2.fileTypeIconRes = R.drawable.file_text;
                                        } else {
                                            boolean z5 = false;
                                            FileUtil$MediaFileType mediaType5 = FileUtil.getFileType(file2.getAbsolutePath());
                                            if (mediaType5 != null) {
                                                int fileType5 = mediaType5.fileType;
                                                if (fileType5 >= 60 && fileType5 <= 70) {
                                                    z5 = true;
                                                }
                                            }
                                            if (z5) {
                                                newFileInfoInstance2.fileType = "XLS";
                                                newFileInfoInstance2.fileTypeIconRes = R.drawable.file_excel;
                                            } else {
                                                boolean z6 = false;
                                                FileUtil$MediaFileType mediaType6 = FileUtil.getFileType(file2.getAbsolutePath());
                                                if (mediaType6 != null) {
                                                    int fileType6 = mediaType6.fileType;
                                                    if (fileType6 >= 70 && fileType6 <= 80) {
                                                        z6 = true;
                                                    }
                                                }
                                                if (z6) {
                                                    newFileInfoInstance2.fileType = "PPT";
                                                    newFileInfoInstance2.fileTypeIconRes = R.drawable.file_ppt;
                                                } else {
                                                    boolean z7 = false;
                                                    FileUtil$MediaFileType mediaType7 = FileUtil.getFileType(file2.getAbsolutePath());
                                                    if (mediaType7 != null) {
                                                        int fileType7 = mediaType7.fileType;
                                                        if (fileType7 >= 80 && fileType7 <= 90) {
                                                            z7 = true;
                                                        }
                                                    }
                                                    if (z7) {
                                                        newFileInfoInstance2.fileType = "PDF";
                                                        newFileInfoInstance2.fileTypeIconRes = R.drawable.file_pdf;
                                                    } else {
                                                        // Falls here when getFileType returns null or the
                                                        // code matches no range, for example 45 or 95.
                                                        newFileInfoInstance2.fileType = "Unknown";
                                                        newFileInfoInstance2.fileTypeIconRes = R.drawable.file_unknown;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            newFileInfoInstance2.isDir = false;
                            newFileInfoInstance2.fileName = file2.getName();
                            newFileInfoInstance2.filePath = file2.getAbsolutePath();
                            // activity is null when activityRef is unset or its referent has been
                            // cleared, and that value is passed on to getUriForFile unchanged.
                            Reference activityRef = UNINITIALIZED_VALUE.activityRef;
                            FragmentActivity activity = activityRef != null ? (FragmentActivity) activityRef.get() : null;
                            // content uri through the file provider on API 24+, plain file uri below
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                uri = ChooseFileProvider.getUriForFile(activity, file2);
                            } else {
                                uri = Uri.fromFile(file2);
                            }
                            // filePathUri stores the string form of whichever uri was built above:
                            // a content uri on API 24+ and a file uri below it.
                            newFileInfoInstance2.filePathUri = uri.toString();
                            newFileInfoInstance2.fileLastUpdateTime = CloseableKt.getDateInString(new Date(file2.lastModified()));
                            newFileInfoInstance2.fileSize = Long.valueOf(file2.length());
                            // fileSize keeps the raw byte count from length(), and fileSizeStr
                            // keeps FileUtil's formatted text of that same count.
                            newFileInfoInstance2.fileSizeStr = FileUtil.getFileSize(file2.length());
                            chooseFileInfoArrayList.add(newFileInfoInstance2);
                        }
                    }
                }
            }
            // Unlike the per-file read above, config may be null here without throwing, and the
            // call is skipped in that case.
            PopupMenu sConfig2 = UNINITIALIZED_VALUE.config;
            if (sConfig2 != null) {
                Modifier$_CC.m(sConfig2.mMenuItemClickListener);
            }
            HashMap hashMap = FileUtil.sFileTypeMap;
            // Sorting happens once, after every surviving child has been added, so the callback
            // sees the list only in FileUtil$$ExternalSyntheticLambda0(0)'s order.
            Collections.sort(chooseFileInfoArrayList, new FileUtil$$ExternalSyntheticLambda0(0));
            // In both branches the callback receives the list and the same directory entry, so
            // callers handle an empty list and a null entry the same way whether or not the folder
            // had children.
            $callback.invoke(chooseFileInfoArrayList, chooseFileInfo);
        }
    }

    private void scheduleEvent() {
        // Default-job inputs: first is the scheduler, second the transport context whose
        // backendName picks the backend, third the callback for the result, and fourth the event
        // to store.
        DefaultScheduler scheduler = (DefaultScheduler) first;
        AutoValue_TransportContext transportContext = (AutoValue_TransportContext) second;
        TransportScheduleCallback scheduleCallback = (TransportScheduleCallback) third;
        AutoValue_EventInternal event = (AutoValue_EventInternal) fourth;
        Logger logger = DefaultScheduler.LOGGER;
        try {
            // backendRegistry.get returns null for a backendName with no registered backend, which
            // the branch below turns into a reported error rather than an exception.
            TransportBackend backend = scheduler.backendRegistry.get(transportContext.backendName);
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                logger.warning(message);
                // An unregistered backend is logged and reported to the callback as an
                // IllegalArgumentException carrying the same message. Nothing is persisted in that
                // case.
                scheduleCallback.onSchedule(new IllegalArgumentException(message));
            } else {
                // The backend is cast to CctTransportBackend before decorate; any other backend
                // type throws here and ends up in the catch block below.
                AutoValue_EventInternal decoratedEvent = ((CctTransportBackend) backend).decorate(event);
                SynchronizationGuard guard = scheduler.guard;
                // The persist task captures the scheduler, the constant 1, the transport context
                // and the decorated event, not the original event. It runs inside the guard's
                // critical section through the SQLiteEventStore cast.
                UpdateSettingsFragment$$ExternalSyntheticLambda0 persistTask = new UpdateSettingsFragment$$ExternalSyntheticLambda0(scheduler,
                        1, transportContext, decoratedEvent);
                ((SQLiteEventStore) guard).runCriticalSection(persistTask);
                // Success is reported with null, and only after runCriticalSection has returned
                // without throwing.
                scheduleCallback.onSchedule(null);
            }
        } catch (Exception e) {
            // Any exception from the lookup, the casts, decorate or the critical section is logged
            // by message and passed to the callback, so failures reach the caller as values rather
            // than propagating out of run.
            logger.warning("Error scheduling event " + e.getMessage());
            scheduleCallback.onSchedule(e);
        }
    }
}
