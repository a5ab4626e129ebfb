/*
 * Robolectric tests for DatabaseHelper's two tables, favorites and history. Each test opens a
 * fresh helper in setUp, writes Translation rows through addRecord, and then checks what
 * getAllRecords, deleteRecord, deleteAllRecords and onUpgrade return or leave behind. The private
 * helpers build Translation objects and reduce a table to its list of sentences, so ordering can
 * be compared directly. tearDown closes the helper after every test.
 */
package com.raldeto.arabicenglishtranslator.db;

import com.raldeto.arabicenglishtranslator.models.Translation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper helper;

    @Before
    public void setUp() {
        // Each test gets a new helper, and open(true) comes before any record call; assertions
        // such as the ids 1 and 2 rely on both tables starting empty.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.open(true);
    }

    @After
    public void tearDown() {
        helper.close();
    }

    private static Translation translation(String sentence, String text, boolean english, long timestamp) {
        Translation translation = new Translation();
        translation.setSentence(sentence);
        translation.setTranslation(text);
        translation.setEnglish(english);
        translation.setTimestamp(timestamp);
        return translation;
    }

    /**
     * Collects sentences in the order getAllRecords returns them, so list equality also checks the
     * newest-first ordering.
     */
    private ArrayList<String> sentences(String tableName) {
        ArrayList<String> sentences = new ArrayList<>();
        for (Translation translation : helper.getAllRecords(tableName))
            sentences.add(translation.getSentence());
        return sentences;
    }

    @Test
    public void openCreatesBothTablesAndCloseWithoutOpenDoesNothing() {
        assertTrue(helper.getAllRecords("favorites").isEmpty());
        assertTrue(helper.getAllRecords("history").isEmpty());
        // A helper that was never opened can still be closed; this passes as long as the call
        // throws nothing.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).close();
    }

    @Test
    public void addRecordAcceptsOnlyTheTwoTables() {
        assertTrue(helper.addRecord(translation("hello", "مرحبا", true, 1000L), "favorites"));
        assertTrue(helper.addRecord(translation("شكرا", "thanks", false, 1000L), "history"));
        // Any table name other than the two gets false and stores nothing, which the size checks
        // below confirm.
        assertFalse(helper.addRecord(translation("bye", "وداعا", true, 1000L), "other"));
        assertEquals(1, helper.getAllRecords("favorites").size());
        assertEquals(1, helper.getAllRecords("history").size());
    }

    @Test
    public void getAllRecordsReadsEveryFieldNewestFirst() {
        helper.addRecord(translation("hello", "مرحبا", true, 1000L), "favorites");
        helper.addRecord(translation("شكرا", "thanks", false, 2000L), "favorites");
        ArrayList<Translation> records = helper.getAllRecords("favorites");
        assertEquals(2, records.size());
        Translation newest = records.get(0);
        // Ids are 1 and 2 in insertion order, so the second row inserted, with timestamp 2000,
        // comes back first.
        assertEquals(2, newest.getId());
        assertEquals("شكرا", newest.getSentence());
        assertEquals("thanks", newest.getTranslation());
        assertFalse(newest.isEnglish());
        assertEquals(2000L, newest.getTimestamp());
        Translation oldest = records.get(1);
        assertEquals(1, oldest.getId());
        assertTrue(oldest.isEnglish());
    }

    @Test
    public void deleteRecordRemovesItOnce() {
        helper.addRecord(translation("hello", "مرحبا", true, 1000L), "favorites");
        helper.addRecord(translation("bye", "وداعا", true, 2000L), "favorites");
        Translation listed = helper.getAllRecords("favorites").get(0);
        assertTrue(helper.deleteRecord(listed, "favorites"));
        assertEquals(Collections.singletonList("hello"), sentences("favorites"));
        // Deleting the same record again returns false, because its row is already gone.
        assertFalse(helper.deleteRecord(listed, "favorites"));
    }

    @Test
    public void deleteAllRecordsEmptiesThatTableAlone() {
        helper.addRecord(translation("hello", "مرحبا", true, 1000L), "favorites");
        helper.addRecord(translation("bye", "وداعا", true, 2000L), "favorites");
        helper.addRecord(translation("شكرا", "thanks", false, 1000L), "history");
        assertTrue(helper.deleteAllRecords("favorites"));
        assertTrue(helper.getAllRecords("favorites").isEmpty());
        // History keeps its one row, and a second deleteAllRecords on the now-empty favorites
        // table returns false.
        assertEquals(1, helper.getAllRecords("history").size());
        assertFalse(helper.deleteAllRecords("favorites"));
    }

    @Test
    public void onUpgradeRecreatesBothTablesEmpty() {
        helper.addRecord(translation("hello", "مرحبا", true, 1000L), "favorites");
        helper.addRecord(translation("شكرا", "thanks", false, 1000L), "history");
        // onUpgrade is called directly for versions 1 to 2 on the writable database. Afterwards
        // both tables can still be read but hold no rows, so earlier data is not kept.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertTrue(helper.getAllRecords("favorites").isEmpty());
        assertTrue(helper.getAllRecords("history").isEmpty());
    }

    @Test
    public void eachListHoldsOnlyItsTablesCurrentRows() {
        helper.addRecord(translation("hello", "مرحبا", true, 1000L), "favorites");
        helper.addRecord(translation("bye", "وداعا", true, 2000L), "favorites");
        helper.addRecord(translation("شكرا", "thanks", false, 1000L), "history");
        ArrayList<String> favorites = sentences("favorites");
        assertEquals(Arrays.asList("bye", "hello"), favorites);
        assertEquals(Collections.singletonList("شكرا"), sentences("history"));
        helper.deleteRecord(helper.getAllRecords("favorites").get(0), "favorites");
        assertEquals(Collections.singletonList("hello"), sentences("favorites"));
        // The earlier list was built by sentences() into its own ArrayList, so it still holds both
        // entries after the delete.
        assertEquals(Arrays.asList("bye", "hello"), favorites);
    }
}
