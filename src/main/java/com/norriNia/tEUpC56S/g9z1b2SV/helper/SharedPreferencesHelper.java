/*
 * Stores and reads string values by key in one private preferences file, whose name comes from a
 * fixed byte array, using the context given at construction.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("ALL")
public class SharedPreferencesHelper {

    private Context _context;
    private static final String SHAREDPREFERENCESNAME = new String(new byte[]{85, 77});

    public SharedPreferencesHelper(Context context) {
        _context = context;
    }

    public void setSharedPreferences(String key, String value) {
        try {
            SharedPreferences preferences = _context.getSharedPreferences(SHAREDPREFERENCESNAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            // commit writes synchronously before returning; if anything throws, the stack trace is
            // printed and the value may not be saved.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getSharedPreferences(String key) {
        String result = null;
        try {
            SharedPreferences preferences = _context.getSharedPreferences(SHAREDPREFERENCESNAME,
                    Context.MODE_PRIVATE);
            // Returns null both when the key is absent and when reading fails.
            result = preferences.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
