package com.jaltelin.baomingba.core.account;

import android.support.v4.app.Fragment;

/**
 * Content of FavoriteActivity. No screen starts FavoriteActivity and the server declares no
 * favourites list, so the fragment has no content of its own.
 */
public class FavoriteListFragment extends Fragment {
}
