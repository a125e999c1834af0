/*
 * Shows the app-to-app video call, which LockCallActivity picks when the incoming type is 0. On
 * view creation it binds the remote GL view and the local preview surface to the camera. The video
 * channel runs between onStart and onStop. The hang-up and camera-swap buttons act only when the
 * media API reports ready.
 */
package com.bradedex.lock.ui.fragment;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;

import com.bradedex.lock.R;

public class AppVideoFragment extends DemoBaseFragment {
    GLSurfaceView glSurfaceView;
    SurfaceView surfaceView;

    @Override
    public int getContentLayoutId() {
        return R.layout.app_video_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        glSurfaceView = view.findViewById(R.id.remote_video_sv);
        surfaceView = view.findViewById(R.id.local_video_sv);
        mMediaApi.initCamera(getActivity(),glSurfaceView,surfaceView);
        view.findViewById(R.id.app_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is not closed here; that is left to LockCallActivity, which
                // finishes on a Hangup call state.
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
            }
        });
        view.findViewById(R.id.chang_Car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaApi.isReady()) {
                    mMediaApi.swapCamera(getActivity(), surfaceView);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The channel is started on each onStart and stopped on each onStop, so it follows the
        // fragment's visibility. For example, it pauses while the screen is in the background.
        mMediaApi.startVideoChannel(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaApi.stopVideoChannel();
    }

    @Override
    public void onDestroyView() {
        if (mMediaApi.isReady()) {
            mMediaApi.stopVideoChannel();
        }
        super.onDestroyView();
    }
}
