/*
 * Stores titled texts in one SQLite table with id, title and body columns. insertMetin and
 * deleteMetin each open the writable database, run one statement and close it. getAllMetinler
 * reads every row into DBSutunlar objects, higher ids first.
 */
package org.aldanex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "metinlerimDBName";
	String TABLE_METINLER = "metinlerimTABLE";

	public DBHelper(Context context) {
		// The schema is version 1. Raising it runs onUpgrade, which drops the table with every
		// saved text before recreating it empty.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {

		// Because "id" is INTEGER PRIMARY KEY, SQLite assigns it when an insert leaves it out, as
		// insertMetin does.
		String CREATE_METINLER_TABLE = "CREATE TABLE " + TABLE_METINLER + "("
				+ "id" + " INTEGER PRIMARY KEY,"
				+ "baslik" + " TEXT," + "metin" + " TEXT" + ")";
		Log.d("DBHelper", "SQL : " + CREATE_METINLER_TABLE);
		sqLiteDatabase.execSQL(CREATE_METINLER_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		sqLiteDatabase
				.execSQL("DROP TABLE IF EXISTS " + TABLE_METINLER);
		onCreate(sqLiteDatabase);
	}

	public void insertMetin(DBSutunlar metin) {
		// get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("baslik", metin.getbaslikDB());
		values.put("metin", metin.getmetinDB());

		// Inserting Row
		db.insert(TABLE_METINLER, null, values);
		db.close(); // Closing database connection
	}

	public void deleteMetin(DBSutunlar kayit) {
		// get reference to writable DB
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches on the id alone, ignoring kayit's title and body. An id with no row deletes
		// nothing.
		db.delete(TABLE_METINLER, "id" + "=?",
				new String[] { String.valueOf(kayit.getId()) });
		db.close();
	}

	public List<DBSutunlar> getAllMetinler() {
		List<DBSutunlar> metinler = new ArrayList<DBSutunlar>();

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.query(TABLE_METINLER, new String[] {
				"id", "baslik", "metin" }, null,
				null, null, null, "id" + " DESC");
		// Rows arrive in descending id order, and cursor indexes 0, 1 and 2 follow the projection
		// order given above.
		while (cursor.moveToNext()) {
			DBSutunlar metin = new DBSutunlar();
			metin.setId(cursor.getInt(0));
			metin.setbaslikDB(cursor.getString(1));
			metin.setmetinDB(cursor.getString(2));
			metinler.add(metin);
		}
		cursor.close();

		return metinler;
	}
}
