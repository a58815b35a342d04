package com.ixvora.ixvora.data;

import android.content.Context;

import com.ixvora.ixvora.utils.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a JSON cache file written by storage.FileStore.
 */
public class JsonFileReader {

    private final Context context;

    public JsonFileReader(Context context) {
        this.context = context;
    }

    /** The file's JSON object, or null when it is missing or not JSON. */
    public JSONObject read(String fileName) {
        try (InputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            Logger.log(Logger.LogLevel.ERROR, "IR-FR", "Error = " + e, 1);
            return null;
        }
    }
}
