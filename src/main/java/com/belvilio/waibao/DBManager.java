/*
 * Opens a bundled SQLite database, copying it from the raw resource china_name to DB_PATH/DB_NAME
 * the first time. The public openDateBase stores the opened database in a field, and closeDatabase
 * closes it only if it is open.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.belvilio.main.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
	/*** 需要操作的数据库名字*/
	public static final String DB_NAME = "china_name.db";
	/*** 包名*/
	private static final String PACKAGE_NAME = "com.belvilio.main.ui";
	/*** 数据库在手机里的路径*/
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ "com.belvilio.main.ui";

	private SQLiteDatabase database;
	private Context mContext;

	/***一次读取文件进内存的字节数*/
	private final int BUFFER_SIZE = 400000;

	public DBManager(Context context) {
		this.mContext = context;
	}

	public void openDateBase() {
		this.database = this.openDateBase(DB_PATH + "/" + DB_NAME);
	}

	/**
	 * 打开数据库
	 * @param dbFile
	 * @return SQLiteDatabase
	 */
	private SQLiteDatabase openDateBase(String dbFile) {
		Log.i("AAAA", dbFile);
		File file = new File(dbFile);
		// An existing file is opened directly, so a newer resource never replaces a file already
		// copied.
		if (file.exists()) return SQLiteDatabase.openOrCreateDatabase(dbFile, null); //数据库文件已存在则不再复制
		try {
			InputStream is = mContext.getResources().openRawResource(R.raw.china_name); //获取数据库的输入流
			FileOutputStream fos = new FileOutputStream(dbFile); //指定的路径创建文件输出流
			byte[] buffer = new byte[BUFFER_SIZE]; //创建缓存区
			int count = 0; //缓存区的文件大小
			// Copies up to 400000 bytes per read until read returns -1; a 1,000,000-byte file may
			// take reads of 400000, 400000 and 200000.
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count); //读入缓存区读取的文件
			}
			fos.close();
			is.close();
			database = SQLiteDatabase.openOrCreateDatabase(dbFile, null); //创建或打开数据库
			return database;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// The partial file is deleted so the next call copies again instead of opening a
			// cut-off file; after either exception the method returns whatever the field already
			// held, possibly null.
			file.delete();
		}
		return database;
	}
	
	/**
	 * 关闭数据库
	 */
	public void closeDatabase() {
		if (this.database != null && database.isOpen()) {
			this.database.close();
		}
	}
}
