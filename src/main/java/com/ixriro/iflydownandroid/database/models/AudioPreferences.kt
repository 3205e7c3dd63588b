/*
 * A Parcelable with no fields; Converters stores it as JSON inside download rows.
 */
package com.ixriro.iflydownandroid.database.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AudioPreferences : Parcelable
