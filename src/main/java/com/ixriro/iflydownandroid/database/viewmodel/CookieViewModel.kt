package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The site cookies' view model; the main screen holds one, and nothing reads it yet. */
class CookieViewModel(application: Application) : AndroidViewModel(application)
