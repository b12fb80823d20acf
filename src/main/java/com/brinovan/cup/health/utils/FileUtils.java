/*
 * Writes text or bytes to a file path, either replacing or appending to its contents, and reports
 * success as a boolean instead of throwing. writeText and appendText add a CRLF line ending and
 * run callers one at a time through a single shared lock. writeBytes does the actual file work
 * without taking that lock.
 */
package com.brinovan.cup.health.utils;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtils {

	private static final Object lock = new Object();
	
	public static void writeText (String text, String path, boolean append) {
		synchronized(lock){
			writeString (text + "\r\n", path, append);
		}
	}

	public static boolean closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
		return true;
	}

	public static boolean writeString(String text, String path, boolean append) {
		return writeBytes(text.getBytes(), path, append);
	}
	
	public static boolean writeBytes(byte[] text, String path, boolean append) {
		boolean flag = false;
		File file = new File(path);
		RandomAccessFile raf = null;
		try {
			if (file.exists()) {
				if (!append) {
					file.delete();
					file.createNewFile();
				}
			} else
				file.createNewFile();
			if (file.canWrite()) {
				raf = new RandomAccessFile(file, "rw");
				// Seeking to the end makes every write an append. After the delete-and-recreate
				// above, the length is 0, so the write starts at the beginning.
				raf.seek(raf.length());
				raf.write(text);
				flag = true;
			}
		} catch (Exception e) {
			flag = false;
			Log.e("FileUtils", "e:" + e);
		} finally {
			closeQuietly(raf);
		}
		return flag;
	}
	
	public static void appendText(String text, String path) {
		writeText(text, path, true);
	}
	
	
}
