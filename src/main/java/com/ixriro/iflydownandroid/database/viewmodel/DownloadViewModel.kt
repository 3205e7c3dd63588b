package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    enum class Type { audio, video, command, convert }
}
