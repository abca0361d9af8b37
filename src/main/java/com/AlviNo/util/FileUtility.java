package com.AlviNo.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writing and removing files.
 */
public class FileUtility {

	/**
	 * Writes data to the file, creating its folder; append adds to what is there.
	 */
	public static void save(String filename, byte[] data, boolean append) throws IOException {
		File file = new File(filename);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			// If the folder cannot be made, opening the stream throws FileNotFoundException, which
			// is an IOException.
			parent.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file, append);
		try {
			out.write(data);
			out.flush();
		} finally {
			// Closed even when the write fails.
			out.close();
		}
	}

	/**
	 * Deletes everything inside the folder, and the folder itself when deleteSelf is set.
	 */
	public static void delDir(String path, boolean deleteSelf) {
		File dir = new File(path);
		// Null when the path is not a folder or cannot be read; nothing inside is then deleted.
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					// Depth first, because File.delete fails on a folder that still has entries.
					delDir(child.getPath(), true);
				} else {
					child.delete();
				}
			}
		}
		if (deleteSelf) {
			dir.delete();
		}
	}
}
