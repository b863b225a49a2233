package com.jaltelin.baomingba.core.moments.share;

import android.support.v4.app.Fragment;

/**
 * Content of ShareEvent2MomentsActivity. No screen starts that activity and the server declares
 * no moments endpoints, so the fragment has no content of its own.
 */
public class ShareEventFragment extends Fragment {
}
