/*
 * Wraps an Android SQLite database, at version 7, that holds tables for houses, users, config,
 * calls, domains, debug info and test history. SQLiteOpenHelper calls onCreate on first open and
 * onUpgrade on a version change; both run the same drop-and-create script, so an upgrade discards
 * all stored rows. Each helper method opens the writable database and runs one statement or batch.
 * On failure it prints the stack trace and returns a sentinel value instead of throwing. Most
 * helpers close the database when done, but query leaves it open so the returned cursor stays
 * readable.
 */
package com.belvilix.call.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DoorBellDatabase extends SQLiteOpenHelper {
	/**
	 * Raising this number makes the framework call onUpgrade on existing installs, which wipes and
	 * recreates every table below.
	 */
	private static final int DATABASE_VERSION = 7;
	private static final String DATABASE_NAME = "ajbdoorbell_ver.db";

	/**
	 * Holds the connection opened by the most recent query; it stays open because the returned
	 * cursor reads through it.
	 */
	private SQLiteDatabase database;
	private Context context;

	public DoorBellDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * 数据库查询语句
	 */
	public Cursor query(String sqlStatment) {
		// Returns null if opening the database or running the SQL throws; callers must check for
		// null and close the cursor themselves.
		database = null;
		Cursor cursor = null;
		try {
			database = this.getWritableDatabase();
			cursor = database.rawQuery(sqlStatment, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * 数据库操作语句
	 */
	public void execute(String sqlStatment) {
		// A local with the same name as the field, so the finally block closes this connection and
		// leaves the field alone.
		SQLiteDatabase database = null;
		try {
			database = this.getWritableDatabase();
			database.execSQL(sqlStatment);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (database != null)
				database.close();
		}
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Drops and creates inside one transaction: if any statement throws,
			// setTransactionSuccessful is skipped and endTransaction rolls everything back, and
			// the exception is only printed.
			db.beginTransaction();

			db.execSQL("DROP TABLE IF EXISTS tb_house");
			db.execSQL("DROP TABLE IF EXISTS tb_user");
			db.execSQL("DROP TABLE IF EXISTS tb_config");
			db.execSQL("DROP TABLE IF EXISTS tb_call");
			db.execSQL("DROP TABLE IF EXISTS tb_auto_test_history");
			db.execSQL("DROP TABLE IF EXISTS tb_config_domain");
			db.execSQL("DROP TABLE IF EXISTS tb_server_config");
			db.execSQL("DROP TABLE IF EXISTS tb_debug_info");

			// tb_house
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_house ("
					+ "House_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "House_No  TEXT(50) NOT NULL,"
					+ "House_Seq  INTEGER NOT NULL,"
					+ "House_Comment  TEXT(100)" + ")");

			// tb_user
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_user ("
					+ "User_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "User_Name  TEXT(50) NOT NULL,"
					+ "User_Pwd  TEXT(50) NOT NULL,"
					+ "User_IsAuto_Login  INTEGER," // 0:否
													// 1:是
					+ "User_Comment  TEXT(100)" + ")");
			
			// tb_config
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_config ("
					+ "Config_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "Enable_DebugMode  INTEGER NOT NULL,"  // 0:调试模式关闭  1：调试模式开启
					+ "Enable_DoorBell  INTEGER NOT NULL,"  // 0：门铃关闭  1：门铃开启
					+ "Config_DebugMode_Url TEXT(200)"   // 调试模式地址
					+ ")");

			// tb_debug_info
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_debug_info ("
					+ "Debug_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "Debug_Mode  INTEGER NOT NULL," // 0: 手动式运营测试 1：自动测试
					+ "Debug_Count  INTEGER NOT NULL"
					+ ")");

			// tb_auto_test_history
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_auto_test_history ("
					+ "Auto_Test_History_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "Debug_Id  INTEGER NOT NULL,"
					+ "Auto_Test_History_Datetime  DATETIME DEFAULT (datetime(CURRENT_TIMESTAMP,'localtime'))"
					+ ")");
			
			// tb_call
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_call ("
					+ "Call_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "Is_Call_In  INTEGER NOT NULL,"
					+ "Call_Comment  TEXT(100)"
					+ ")");
			
			// tb_config_domain
			db.execSQL("CREATE TABLE IF NOT EXISTS tb_config_domain ("
					+ "Domain_Id  INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
					+ "Domain_Ip  TEXT(100) NOT NULL,"
					+ "Domain_Comment  TEXT(100)"
					+ ")");
			
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Ignores both version numbers and rebuilds the schema from scratch, so data from any older
	 * version is lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * 插入数据
	 */
	public long insert(String table, ContentValues values) {
		// Returns the new row id, or -1 when the insert fails or opening the database throws.
		SQLiteDatabase database = null;
		try {
			database = this.getWritableDatabase();
			long index = database.insert(table, null, values);
			return index;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (database != null)
				database.close();
		}
		return -1;
	}

	/**
	 * 批量插入数据
	 */
	public int bulkInsert(String table, ContentValues[] values) {
		SQLiteDatabase database = null;
		int index = 0;
		try {
			database = this.getWritableDatabase();
			// All rows go in under a single transaction rather than one commit per row.
			database.beginTransaction();
			for (int i = 0; i < values.length; i++) {
				long returnCode = database.insert(table, null, values[i]);
				// Counts only rows whose insert reported success; SQLiteDatabase.insert returns -1
				// for a failed row rather than throwing.
				if (returnCode != -1)
					index++;
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (database != null) {
				// Ends the transaction before closing; if setTransactionSuccessful did not run,
				// this rolls back the whole batch.
				database.endTransaction();
				database.close();
			}
		}
		return index;
	}

	/**
	 * 更新数据
	 */
	public int update(String table, ContentValues values, String whereClause,
			String[] whereArgs) {
		SQLiteDatabase database = null;
		try {
			database = this.getWritableDatabase();
			// Returns the number of rows changed, which is 0 when the where clause matches
			// nothing; -1 signals an exception.
			int index = database.update(table, values, whereClause, whereArgs);
			return index;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (database != null)
				database.close();
		}
		return -1;
	}
}
