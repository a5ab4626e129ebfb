/*
 * Keeps app settings and simple string lists in one private SharedPreferences file. The setters
 * share a single editor and save with apply, which writes in the background. saveArray uses its
 * own editor and commits synchronously.
 */
package com.raldeto.arabicenglishtranslator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SessionManager {
    private SharedPreferences.Editor editor;
    private SharedPreferences mPrefs;

    private static final String PREFS_NAME = "arabic_eng_translator_prefs";

    public SessionManager(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = mPrefs.edit();
    }

    public int getFontSize() {
        // Returns 16 until a size has been saved.
        return mPrefs.getInt("FONT_SIZE", 16);
    }

    public void setFontSize(int size) {
        editor.putInt("FONT_SIZE", size);
        editor.apply();
    }

    public boolean isShowKeyboard() {
        return mPrefs.getBoolean("IS_SHOW_KEYBOARD", false);
    }

    /**
     * Acts as the setter for the keyboard flag, reusing the getter's name with a boolean argument.
     */
    public void isShowKeyboard(boolean isShow) {
        editor.putBoolean("IS_SHOW_KEYBOARD", isShow);
        editor.apply();
    }

    /**
     * Stores the list under flat keys. For example, ["a","b"] saved as "h" gives h_size=2, h_0="a"
     * and h_1="b". Keys left over from a longer earlier list stay in the file but are not read
     * back.
     */
    public boolean saveArray(ArrayList<String> array, String arrayName) {
        SharedPreferences.Editor mEdit = mPrefs.edit();
        mEdit.putInt(arrayName + "_size", array.size());
        for (int i = 0; i < array.size(); i++)
            mEdit.putString(arrayName + "_" + i, array.get(i));

        return mEdit.commit();
    }

    public ArrayList<String> loadArray(String arrayName) {
        int size = mPrefs.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<>();
        for (int i = 0; i < size; i++)
            array.add(mPrefs.getString(arrayName + "_" + i, null));
        return array;
    }


    public boolean isRequestCompleted() {
        return mPrefs.getBoolean("IS_REQUEST_COMPLETED", false);
    }

    public void setRequestCompleted(boolean isRequestCompleted) {
        editor.putBoolean("IS_REQUEST_COMPLETED", isRequestCompleted);
        editor.apply();
    }

}
