/*
 * Creates and accesses a SQLite database with two tables, favorites and history, which have the
 * same columns. Each stores translation records. Callers first call open to obtain a readable or
 * writable handle, which is kept in a field. They then add, delete or list records by passing one
 * of the table names, and finally call close. Rows are turned back into Translation objects by
 * parsing the stored text columns.
 */
package com.raldeto.arabicenglishtranslator.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldeto.arabicenglishtranslator.models.Translation;

import java.util.ArrayList;

import static com.raldeto.arabicenglishtranslator.db.Constants.*;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set only by open. Every record method uses this field, so calling one before open fails on a
     * null handle.
     */
    private SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The two tables have identical schemas. The boolean flag and the long timestamp are kept
        // in TEXT columns and are parsed back when read.
        String CREATE_FAVORITES_TABLE = "CREATE TABLE " + FAVORITES_TABLE_NAME +
                "(" +
                KEY_ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                SENTENCE + " TEXT," +
                TRANSLATION + " TEXT," +
                IS_ENGLISH + " TEXT," +
                CREATED_AT + " TEXT" +
                ");";

        String CREATE_HISTORY_TABLE = "CREATE TABLE " + HISTORY_TABLE_NAME +
                "(" +
                KEY_ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                SENTENCE + " TEXT," +
                TRANSLATION + " TEXT," +
                IS_ENGLISH + " TEXT," +
                CREATED_AT + " TEXT" +
                ");";
        sqLiteDatabase.execSQL(CREATE_FAVORITES_TABLE);
        sqLiteDatabase.execSQL(CREATE_HISTORY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops both tables and recreates them empty, so all stored
        // favorites and history are lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + FAVORITES_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    public void open(boolean isWritable) {
        if (isWritable)
            db = this.getWritableDatabase();
        else
            db = this.getReadableDatabase();
    }

    private Cursor getRecord(String tableName, Translation record) {
        Cursor cursor = null;
        try {
            // Binding the sentence as a parameter lets quotes pass through literally. A null
            // sentence becomes the string "null" through String.valueOf. If the query throws, the
            // method returns null, and the caller must close any cursor it gets back.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE " + SENTENCE + " = ? LIMIT 1",
                    new String[]{String.valueOf(record.getSentence())});
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        return cursor;
    }

    public boolean addRecord(Translation record, String tableName) {
        // Any name other than the two known tables is rejected with false before anything is
        // inserted.
        if (!tableName.equals(FAVORITES_TABLE_NAME) && !tableName.equals(HISTORY_TABLE_NAME))
            return false;
        ContentValues values = new ContentValues();
        values.put(SENTENCE, record.getSentence());
        values.put(TRANSLATION, record.getTranslation());
        // The flag is stored as "true" or "false" so that Boolean.parseBoolean in getAllRecords
        // restores it.
        values.put(IS_ENGLISH, String.valueOf(record.isEnglish()));
        values.put(CREATED_AT, record.getTimestamp());
        // insert returns the new row id, or -1 on failure, so a positive value means the row was
        // stored.
        return db.insert(tableName, null, values) > 0;
    }

    public boolean deleteRecord(Translation record, String tableName) {
        // Matches by id only, so the record must carry the id read back from getAllRecords. Unlike
        // addRecord, the table name is not checked here.
        return db.delete(tableName, KEY_ID + " = ?", new String[]{
                String.valueOf(record.getId())
        }) > 0;
    }

    public boolean deleteAllRecords(String tableName) {
        // Returns false when the table is already empty, because zero rows are deleted.
        return db.delete(tableName, null, null) > 0;
    }

    public ArrayList<Translation> getAllRecords(String tableName) {
        ArrayList<Translation> translationArrayList = new ArrayList<>();
        // Rows are sorted by the timestamp column in descending order.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " ORDER BY " + CREATED_AT + " DESC", null);
        if (cursor != null)
            while (cursor.moveToNext()) {
                Translation translation = new Translation();
                translation.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex(KEY_ID))));
                translation.setSentence(cursor.getString(cursor.getColumnIndex(SENTENCE)));
                translation.setTranslation(cursor.getString(cursor.getColumnIndex(TRANSLATION)));
                translation.setEnglish(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(IS_ENGLISH))));
                // If a row has a null or non-numeric timestamp, parseLong throws and the whole
                // listing fails.
                translation.setTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndex(CREATED_AT))));
                translationArrayList.add(translation);
            }
        if (cursor != null) {
            cursor.close();
        }
        return translationArrayList;
    }

    @Override
    public void close() {
        if (db != null)
            db.close();
    }
}
