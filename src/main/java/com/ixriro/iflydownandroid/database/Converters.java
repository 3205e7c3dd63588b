/*
 * Room type converters for the columns Room cannot store directly, registered on DBManager through
 * @TypeConverters. The download type is stored by its enum name; Format, format lists and the two
 * preference types are stored as JSON through one shared Gson instance.
 */
package com.ixriro.iflydownandroid.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriro.iflydownandroid.database.models.AudioPreferences;
import com.ixriro.iflydownandroid.database.models.Format;
import com.ixriro.iflydownandroid.database.models.VideoPreferences;
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Column converters: the download type by name, formats and preferences as JSON. Each reader takes
 * null for a NULL column.
 */
public class Converters {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static DownloadViewModel.Type stringToType(String value) {
        // A NULL column reads as video; any other text must be a constant's name, because valueOf
        // throws on an unknown one.
        return value == null ? DownloadViewModel.Type.video : DownloadViewModel.Type.valueOf(value);
    }

    @TypeConverter
    public static String typeToString(DownloadViewModel.Type type) {
        // The text written here is what stringToType reads back with valueOf.
        return type.toString();
    }

    @TypeConverter
    public static Format stringToFormat(String value) {
        return gson.fromJson(value, Format.class);
    }

    @TypeConverter
    public static String formatToString(Format format) {
        return gson.toJson(format);
    }

    @TypeConverter
    public static ArrayList<Format> stringToListOfFormats(String value) {
        // The TypeToken keeps the element type, so Gson builds Format objects rather than generic
        // maps.
        return gson.fromJson(value, new TypeToken<ArrayList<Format>>() {}.getType());
    }

    @TypeConverter
    public static String listOfFormatsToString(List<Format> formats) {
        return gson.toJson(formats);
    }

    @TypeConverter
    public static AudioPreferences stringToAudioPreferences(String value) {
        return gson.fromJson(value, AudioPreferences.class);
    }

    @TypeConverter
    public static String audioPreferencesToString(AudioPreferences preferences) {
        return gson.toJson(preferences);
    }

    @TypeConverter
    public static VideoPreferences stringToVideoPreferences(String value) {
        return gson.fromJson(value, VideoPreferences.class);
    }

    @TypeConverter
    public static String videoPreferencesToString(VideoPreferences preferences) {
        return gson.toJson(preferences);
    }
}
