/*
 * Downloads an APK from the server into the app's external files directory, reports progress and
 * outcome through two LiveData objects, and then opens the system package installer on the saved
 * file. downApk starts an asynchronous OkHttp request. Its callback passes the response stream to
 * saveFileToLocal, which writes the file, stores it in saveFile and calls installApk(File).
 * installApk() lets a caller try installing the stored file again later.
 */
package com.ixriro.iflydownandroid.database.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixriro.base.http.BaseRetrofitClient;
import com.ixriro.iflydownandroid.App;
import com.ixriro.iflydownandroid.http.ServiceRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UpdateAppViewModel extends AndroidViewModel {
    public static final int $stable = 8;
    private final ServiceRepository serviceRepository = new ServiceRepository();
    /**
     * Status codes posted here: 0 when a download starts, 1 when the file is fully written, and 2
     * for a failed request, a bad response, a write error or no saved file to install.
     */
    private final MutableLiveData updateResultData = new MutableLiveData();
    /**
     * Whole percentages from 0 to 100, posted only when the server reports a content length.
     */
    private final MutableLiveData updateProgressData = new MutableLiveData();
    /**
     * Set only after a download finishes writing; until then it is null, which installApk()
     * reports as status 2.
     */
    private File saveFile;

    public UpdateAppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Runs on OkHttp's callback thread, so every LiveData update uses postValue. Copies the stream
     * in 10 KB chunks and keeps a running byte count j for progress. An exception during the copy
     * posts 2.
     */
    private final void saveFileToLocal(InputStream inputStream, String str, long contentLength) {
        try (InputStream input = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(new File(str))) {
            byte[] bArr = new byte[10240];
            long j = 0;
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                    j += read;
                    // OkHttp reports -1 when the size is unknown, so progress is skipped instead
                    // of dividing by zero or posting negative values.
                    if (contentLength > 0) {
                        // Multiplying before dividing keeps integer precision: 5120 of 20480 bytes
                        // gives 512000 / 20480 = 25.
                        updateProgressData.postValue((int) ((100 * j) / contentLength));
                    }
                } else {
                    inputStream.close();
                    fileOutputStream.close();
                    // Success is posted before installation starts, so observers see 1 even if the
                    // installer then fails to open.
                    updateResultData.postValue(1);
                    saveFile = new File(str);
                    installApk(saveFile);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            updateResultData.postValue(2);
        }
    }

    /**
     * Posts 0 and returns at once; the outcome arrives later through the LiveData objects.
     */
    public final void downApk(String apkUrl) {
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        updateResultData.postValue(0);
        File external = App.instance.getExternalFilesDir(null);
        // The folder and file name are fixed, so each download overwrites the previous APK.
        String savePath = (external != null ? external.getPath() : null) + File.separator + "iFlyDownPro2";
        // The millisecond timestamp query makes every request URL distinct, so a cached older APK
        // is not returned.
        new OkHttpClient.Builder().build().newCall(
                new Request.Builder().url(BaseRetrofitClient.serverUrl(apkUrl + "?t=" + System.currentTimeMillis())).get().build()
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(iOException, "e");
                updateResultData.postValue(2);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody body = response.body();
                // A non-2xx status or a missing body posts 2, and the response is closed here
                // because nothing else will read it.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    updateResultData.postValue(2);
                    return;
                }
                InputStream inputStream = body.byteStream();
                // Creates the folder on first use. The result of mkdirs is not checked, so a
                // failure shows up as a write exception in saveFileToLocal.
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                saveFileToLocal(inputStream, savePath + "/iFlyDownPro2.apk", body.contentLength());
            }
        });
    }

    public final File getSaveFile() {
        return this.saveFile;
    }

    public final ServiceRepository getServiceRepository() {
        return this.serviceRepository;
    }

    public final MutableLiveData getUpdateProgressData() {
        return this.updateProgressData;
    }

    public final MutableLiveData getUpdateResultData() {
        return this.updateResultData;
    }

    /**
     * Installs the last downloaded file again, or posts 2 if no download has finished in this
     * ViewModel.
     */
    public final void installApk() {
        File file = this.saveFile;
        if (file != null) {
            Intrinsics.checkNotNull(file);
            installApk(file);
            return;
        }
        updateResultData.postValue(2);
    }

    public final void setSaveFile(File file) {
        this.saveFile = file;
    }

    /**
     * If the installer cannot be opened, the error is only logged and no status is posted.
     */
    public final void installApk(File apkFile) {
        Intrinsics.checkNotNullParameter(apkFile, "apkFile");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uriForFile = FileProvider.getUriForFile(App.instance, "com.ixriro.iflydownandroid.fileprovider", apkFile);
                Intent intent = new Intent("android.intent.action.VIEW");
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                App.instance.startActivity(intent);
            } else {
                Uri fromFile = Uri.fromFile(apkFile);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(fromFile, "application/vnd.android.package-archive");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance.startActivity(intent2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
