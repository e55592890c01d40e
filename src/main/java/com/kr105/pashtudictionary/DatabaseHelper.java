/*
 * Copies a prebuilt SQLite file out of the app's assets on first run and opens it through
 * SQLiteOpenHelper. createDataBase must run before openDataBase, because opening first would make
 * SQLiteOpenHelper create an empty database at that path, which the exists check would then keep.
 */
package com.kr105.pashtudictionary;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the dictionary, which ships prebuilt in assets/dictionary.db with the tables
 * english_pashtu and pashtu_english (columns _id, english, pashtu). createDataBase copies it to
 * the app's database path once; later starts keep the copy they find.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "dictionary.db";
	private final Context myContext;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
	}

	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		// The databases directory may not exist before anything has been opened.
		dbFile.getParentFile().mkdirs();
		try (InputStream in = myContext.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
	}

	/** Opens the copy; getReadableDatabase then returns this same connection. */
	public void openDataBase() throws SQLException {
		getReadableDatabase();
	}

	/**
	 * Left empty so the copied tables are used as they stand.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
