/*
 * Extracts every file entry of a RAR archive into a target directory, rebuilding its folder
 * layout. Each entry path is converted to the platform separator and checked against the canonical
 * target directory, then its parent folders are created and the entry is streamed to disk, with
 * streams and archive closed in finally on failure.
 */
package com.jalterel.catdrive.utils.read;


import de.innosystec.unrar.Archive;
import de.innosystec.unrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 解压rar文件
 *
 */
public class UnRarUtil {
	/**
	 * 解压rar文件
	 *
	 * @throws Exception
	 */
	private static void unrar(String file, String outPath) throws Exception {

		File archive = null;
		FileOutputStream fos = null;
		Archive rarFile = null;
		try {
			archive = new File(file);
			rarFile = new Archive(archive);
			FileHeader fh = rarFile.nextFileHeader();
			rarFile.getFileHeaders();
			while (fh != null) {
				if (!fh.isDirectory()) {
					// 1 根据不同的操作系统拿到相应的 destDirName 和 destFileName
					String compressFileName = fh.getFileNameString().trim();
					String destDirName = "";
					String destFileName = "";
					if ("/".equals(File.separator)) {
						// outPath is joined without a separator, so it must end with one; for
						// outPath /sdcard/out/ and entry docs\a.txt this gives
						// /sdcard/out/docs/a.txt in folder /sdcard/out/docs.
						destFileName = outPath + compressFileName.replaceAll("\\\\", "/");
						destDirName = destFileName.substring(0, destFileName.lastIndexOf("/"));
					} else {
						destFileName = outPath + compressFileName.replaceAll("/", "\\\\");
						destDirName = destFileName.substring(0, destFileName.lastIndexOf("\\"));
					}
					String outCanonical = new File(outPath).getCanonicalPath();
					// The trailing separator stops a sibling such as /sdcard/outside from passing
					// the prefix test for /sdcard/out.
					if (!outCanonical.endsWith(File.separator)) {
						outCanonical += File.separator;
					}
					// An entry that resolves outside the target, such as one with ..\ segments,
					// aborts the whole extraction; files already written stay on disk.
					if (!new File(destFileName).getCanonicalPath().startsWith(outCanonical)) {
						throw new Exception("Entry is outside the target directory: " + compressFileName);
					}
					// 2创建文件夹
					File dir = new File(destDirName);
					if (!dir.exists() || !dir.isDirectory()) {
						dir.mkdirs();
					}
					// 3解压缩文件
					fos = new FileOutputStream(new File(destFileName));
					rarFile.extractFile(fh, fos);
					fos.close();
					// Nulling after close keeps the finally block from closing the same stream a
					// second time.
					fos = null;
				}
				fh = rarFile.nextFileHeader();
			}
			rarFile.close();
			rarFile = null;

		} catch (Exception e) {
			throw e;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (rarFile != null) {
				try {
					rarFile.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


}
