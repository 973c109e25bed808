/*
 * File filter for a cache directory listing. Subdirectories are deleted and rejected. Every
 * regular file except .nomedia adds its length to sizeTotal and one to fileCount. A file older
 * than thirty days is then deleted and rejected. Only the remaining files are accepted.
 */
package app.download;

import app.text.FileUtils;

import java.io.File;
import java.io.FileFilter;

public final class OldCacheFileFilter implements FileFilter {
  
  public final kotlin.jvm.internal.Ref.LongRef sizeTotal;
  public final kotlin.jvm.internal.Ref.IntRef fileCount;
  
  public OldCacheFileFilter(kotlin.jvm.internal.Ref.LongRef sizeTotal, kotlin.jvm.internal.Ref.IntRef fileCount) {
    this.sizeTotal = sizeTotal;
    this.fileCount = fileCount;
  }
  
  @Override
  public final boolean accept(File it) {
    boolean accepted = it.isFile() && !".nomedia".equals(it.getName());
    
    if (it.isDirectory()) {
      FileUtils.deleteDir(it);
      
    } else if (accepted) {
      kotlin.jvm.internal.Ref.LongRef total = this.sizeTotal;
      long size = total.element;
      total.element = size + it.length();
      kotlin.jvm.internal.Ref.IntRef counter = this.fileCount;
      ++counter.element;
      boolean debug = DebugFlags.d;
      long age = System.currentTimeMillis() - it.lastModified();
      // 30 days in milliseconds
      long maxAge = 2592000000L;
      // E.g. a file last modified 31 days ago has an age of 2678400000 ms, above the limit, so it
      // is deleted and rejected; exists() guards against a file already gone.
      if (age > maxAge && it.exists()) {
        it.delete();
        // Rolls back the count so fileCount covers only kept files.
        --counter.element;
        accepted = false;
      }
    }
    
    return accepted;
  }
}
