/*
 * Runnable that calls notifyDataSetChanged on the held gallery adapter whenever it is run.
 */
package com.jaltelin.baomingba.component.gallery;

class AdapterNotifyTask implements Runnable {

  final WaterfallGalleryAdapter adapter;

  AdapterNotifyTask(WaterfallGalleryAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.notifyDataSetChanged();
  }
}
