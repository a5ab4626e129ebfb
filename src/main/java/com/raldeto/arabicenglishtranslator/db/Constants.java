/*
 * Holds the names of the SQLite database file, its schema version, its two tables and the five
 * columns both tables share, which DatabaseHelper imports statically.
 */
package com.raldeto.arabicenglishtranslator.db;

class Constants {

    // Database Info
    static final int DATABASE_VERSION = 1;
    static final String DATABASE_NAME = "arabic_english_translator.db";

    // Tables
    static final String FAVORITES_TABLE_NAME = "favorites";
    static final String HISTORY_TABLE_NAME = "history";

    // Table Fields
    static final String KEY_ID = "ID";
    static final String SENTENCE = "sentence";
    static final String TRANSLATION = "translation";
    static final String IS_ENGLISH = "is_english";
    /**
     * The creation-time column is stored under the name timestamp.
     */
    static final String CREATED_AT = "timestamp";
}
