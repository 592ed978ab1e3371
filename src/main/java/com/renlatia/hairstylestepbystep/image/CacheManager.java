/*
 * Stores and reads byte arrays as files named id + ".jpg" in the app's cache directory, keeping
 * that directory under a 200MB budget. Before writing, cacheData measures the directory with
 * getDirSize and, if the new data would overflow the budget, calls cleanDir to delete files.
 * retrieveData returns null when no file exists for the id.
 */
package com.renlatia.hairstylestepbystep.image;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheManager {

  /** Maximum Cache Size - 200MB */
  private static final long MAX_SIZE = 200 * 1024 * 1024;

  private CacheManager() {
  }

  public static void cacheData(Context context, byte[] data, String id) throws IOException {

    File directory = context.getCacheDir();

    long size = getDirSize(directory);

    // For example, 199MB already cached plus a 3MB write asks cleanDir to free 2MB.
    if (size + data.length > MAX_SIZE) {

      cleanDir(directory, size + data.length - MAX_SIZE);
    }

    File file = new File(directory, id+".jpg");

    FileOutputStream fos = new FileOutputStream(file);

    try{
      fos.write(data);
    }
    finally{
      fos.flush();
      fos.close();
    }
  }

  public static byte[] retrieveData(Context context, String id) throws IOException {

    File directory = context.getCacheDir();

    File file = new File(directory, id+".jpg");

    if(!file.exists() ){
      return null;
    }
    byte[] data = new byte[(int)file.length()];

    FileInputStream fis = new FileInputStream(file);

    try{
      fis.read(data);
    }
    finally{
      fis.close();
    }
    return data;
  }

  private static void cleanDir(final File dir, final long sizeToFree) {
    File[] files = dir.listFiles();
    long size = 0;

    // Deletes entries in whatever order listFiles returns, not by age. It adds each entry's length
    // before deleting it and stops once the running total reaches sizeToFree.
    for( File file : files ){
      size += file.length();

      file.delete();

      if(size >= sizeToFree){
        break;
      }
    }
  }

  private static long getDirSize(File dir) {
    long size = 0;
    File[] files = dir.listFiles();
    // Only plain files directly inside dir are counted; subdirectories add nothing.
    for (File file : files) {
      if (file.isFile()) {
        size += file.length();
      }
    }
    return size;
  }
}
