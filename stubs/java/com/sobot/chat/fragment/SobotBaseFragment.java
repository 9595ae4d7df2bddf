package com.sobot.chat.fragment;

import androidx.fragment.app.Fragment;

import com.sobot.chat.utils.ResourceUtils;

/**
 * Stand-in for the Sobot SDK's base fragment (com.sobot.chat.fragment.SobotBaseFragment): looks up
 * the app's own layouts and view ids by name.
 */
public class SobotBaseFragment extends Fragment {

    public int getResLayoutId(String name) {
        return ResourceUtils.getIdByName(getContext(), "layout", name);
    }

    public int getResId(String name) {
        return ResourceUtils.getIdByName(getContext(), "id", name);
    }
}
