package com.ixvora.ixvora.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvora.ixvora.util.Logger;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the SDK's cache files into the app's files directory and raises their flags.
 */
public class FileStore {

    private final Context context;

    public FileStore(Context context) {
        this.context = context;
    }

    /** True when nothing was stored yet (storedTime 0) or storedTime is at most windowMs before now. */
    public boolean isWithinWindow(Context context, long now, long storedTime, long windowMs) {
        return storedTime == 0 || now - storedTime <= windowMs;
    }

    /** Writes data to fileName, then sets the boolean flagKey in prefs. */
    public void write(String data, String fileName, String logTag, String flagKey, SharedPreferences prefs) {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data.getBytes("UTF-8"));
            prefs.edit().putBoolean(flagKey, true).apply();
            Logger.log(Logger.LogLevel.INFO, logTag, fileName + " written.", 1);
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.ERROR, logTag, "Error = " + e, 1);
        }
    }
}
