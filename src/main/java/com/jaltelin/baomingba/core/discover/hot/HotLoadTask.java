/*
 * Shows the initial loading state, waits one second on a background thread and starts the cached
 * load, then marks the fragment as loaded and shows its data.
 */
package com.jaltelin.baomingba.core.discover.hot;

import android.os.AsyncTask;

class HotLoadTask extends AsyncTask<Void, Void, Boolean> {
    final HotEvtFragment fragment;
    
    HotLoadTask(HotEvtFragment fm) {
        this.fragment = fm;
    }
    
    @Override
    protected Boolean doInBackground(Void... params) {
        // Short delay before loading the cached events
        try {
            Thread.sleep(1000);
            fragment.reloadCached();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.showInitLoading();
    }
    
    protected void onPostExecute(Boolean result) {
        onLoaded(result);
    }
    
    protected void onLoaded(Boolean result) {
        if (result) {
            fragment.dataLoaded = true;
            fragment.showData();
        }
    }
}
