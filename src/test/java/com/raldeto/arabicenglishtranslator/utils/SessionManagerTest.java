/*
 * Robolectric tests for SessionManager settings: the font size, the keyboard flag, string arrays
 * and the request-completed flag. Each setting first reads back its default, and a value saved
 * through one instance is then read by a new instance on the same application context.
 */
package com.raldeto.arabicenglishtranslator.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Every instance is built on this one application context, which is how a value saved by one
     * SessionManager becomes visible to the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontSizeDefaultsTo16ThenKeepsTheSavedSize() {
        assertEquals(16, new SessionManager(context).getFontSize());
        new SessionManager(context).setFontSize(22);
        assertEquals(22, new SessionManager(context).getFontSize());
    }

    @Test
    public void showKeyboardDefaultsToFalseThenKeepsTrue() {
        assertFalse(new SessionManager(context).isShowKeyboard());
        // The setter is the overload isShowKeyboard(boolean); the no-argument form reads the
        // value.
        new SessionManager(context).isShowKeyboard(true);
        assertTrue(new SessionManager(context).isShowKeyboard());
    }

    @Test
    public void savedArrayLoadsBackInOrder() {
        ArrayList<String> languages = new ArrayList<>(Arrays.asList("english", "arabic", "french"));
        assertTrue(new SessionManager(context).saveArray(languages, "list"));
        assertEquals(languages, new SessionManager(context).loadArray("list"));
        // A key that was never saved loads as an empty list, not null.
        assertTrue(new SessionManager(context).loadArray("never_saved").isEmpty());
    }

    @Test
    public void requestCompletedDefaultsToFalseThenKeepsTrue() {
        assertFalse(new SessionManager(context).isRequestCompleted());
        new SessionManager(context).setRequestCompleted(true);
        assertTrue(new SessionManager(context).isRequestCompleted());
    }
}
