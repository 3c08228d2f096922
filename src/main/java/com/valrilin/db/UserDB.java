/*
 * Local SQLite store for the app. On the first open, onCreate builds the schema and seed rows by
 * running the raw script resource one statement at a time. The query, insert, replace, update and
 * delete helpers each obtain the writable database on every call, so callers need no setup beyond
 * constructing the helper. Row edits and deletes are keyed on an integer id column.
 */
package com.valrilin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrilin.tool.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 本地数据库：表结构和初始数据来自 res/raw/tool，每条语句以分号结尾
 */
public class UserDB extends SQLiteOpenHelper {
	/**
	 * Name of the database file. The helper creates it when it is missing.
	 */
	private static final String DB_NAME = "tool.db";
	/**
	 * SQLiteOpenHelper passes this number to onUpgrade when it rises above the version stored in
	 * an existing file.
	 */
	private static final int DB_VERSION = 1;
	/**
	 * Kept so that onCreate, which runs later, can open the raw resource.
	 */
	private Context context;

	public UserDB(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * Runs only when the database file does not exist yet, so editing the script has no effect on
	 * installs that already have a database.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		InputStream is = context.getResources().openRawResource(R.raw.tool);
		// Statements are split on a semicolon plus any following whitespace, so a semicolon inside
		// a string literal in the script would cut that statement in two. For input "create table
		// a(x);\n insert into a values(1);" the tokens are "create table a(x)" and "insert into a
		// values(1)".
		Scanner scanner = new Scanner(is, "UTF-8").useDelimiter(";\\s*");
		while (scanner.hasNext()) {
			String sql = scanner.next().trim();
			// A blank token, such as text after the last semicolon, is skipped because execSQL
			// rejects empty SQL.
			if (sql.length() > 0) {
				db.execSQL(sql);
			}
		}
		// A failure to close the stream is only logged, so it never undoes the tables already
		// created.
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The caller owns the returned cursor and must close it. The sql string is run as given, with
	 * no bound arguments.
	 */
	public Cursor query(String sql) {
		return getWritableDatabase().rawQuery(sql, null);
	}

	/**
	 * Returns the new row id, or -1 when the insert fails.
	 */
	public long insert(String table, ContentValues cv) {
		return getWritableDatabase().insert(table, null, cv);
	}

	/**
	 * With SQLite REPLACE semantics, a row that clashes on a unique key is deleted and the new
	 * values are inserted in its place.
	 */
	public long replace(String table, ContentValues cv) {
		return getWritableDatabase().replace(table, null, cv);
	}

	/**
	 * Returns the number of rows changed, which is 0 when no row has this id.
	 */
	public int update(String table, ContentValues cv, int id) {
		return getWritableDatabase().update(table, cv, "id=?", new String[] { String.valueOf(id) });
	}

	/**
	 * Returns the number of rows removed, which is 0 when no row has this id.
	 */
	public int delete(String table, int id) {
		return getWritableDatabase().delete(table, "id=?", new String[] { String.valueOf(id) });
	}
}
