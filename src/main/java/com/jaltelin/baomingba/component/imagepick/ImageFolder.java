/*
 * Holds one image folder's display data: its name, directory label, image count, list of image
 * paths and a checked flag.
 */
package com.jaltelin.baomingba.component.imagepick;

import java.util.ArrayList;

public class ImageFolder {

  private String path;
  private String name;
  private String dirName;
  private int count;
  private boolean selected = false;
  private ArrayList<String> images = new ArrayList<>();
  private boolean checked = false;

  public void setPath(String path) {

        this.path = path;

        // dirName keeps the last slash, so "/sdcard/DCIM" yields "/DCIM". A path with no slash
        // makes lastIndexOf return -1, and substring then throws.
        int lastIndex = this.path.lastIndexOf("/");

        this.dirName = this.path.substring(lastIndex);
    }

  public String getName() {
        return name;
    }

  public void setName(String name) {
        this.name = name;
    }

  public String getDirName() {
        return dirName;
    }

  public void setDirName(String dirName) {
        this.dirName = dirName;
    }

  public int getCount() {
        return count;
    }

  public void setCount(int count) {
        this.count = count;
    }

  public void setSelected(boolean selected) {
        this.selected = selected;
    }

  /**
   * Returns the live list, so changes made by callers alter this folder.
   */
  public ArrayList<String> getImages() {
        return this.images;
    }

  public void setImages(ArrayList<String> images) {
        this.images = images;

    }

  public boolean isChecked() {
        return this.checked;
    }

  public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
