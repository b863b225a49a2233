/*
 * Raw comparator over File objects that orders the newest last-modified time first.
 */
package com.jaltelin.baomingba.component.imagepick;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {

    @Override
  public int compare(Object obj1, Object obj2) {

        File left = (File) obj1;
        File right = (File) obj2;

        return compareModified(left, right);
    }

  /**
   * Example: f1 at 100 and f2 at 200 returns 1, which puts f1 after f2. Arguments that are not
   * Files fail the cast in compare.
   */
  public int compareModified(File f1, File f2) {

        if (f1.lastModified() < f2.lastModified()) {

            return 1;
        }
        else if (f1.lastModified() == f2.lastModified()) {
            return 0;
        }
        else {
            return -1;
        }
    }
}
