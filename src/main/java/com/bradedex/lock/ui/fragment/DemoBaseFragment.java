/*
 * Base class for the call-screen fragments. Each subclass supplies the layout id that onCreateView
 * inflates, and each instance gets its own media API handle from the factory when it is
 * constructed.
 */
package com.bradedex.lock.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnelix.sdk.core.IJalnelixMediaApi;

public abstract class DemoBaseFragment extends Fragment {
    public abstract int getContentLayoutId();
    protected IJalnelixMediaApi mMediaApi;

    public DemoBaseFragment() {
        mMediaApi = IJalnelixMediaApi.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(getContentLayoutId(), container, false);
        return rootView;
    }

}
