/*
 * Shown by LockCallActivity for PushNewCall and NewCall until the call is answered. Its one
 * hang-up button ends the call when the media API is ready and finishes the activity in either
 * case, so the screen closes even if the engine never became ready.
 */
package com.bradedex.lock.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.bradedex.lock.R;

/**
 * 底呼主动呼叫界面
 */
public class GoWaitFragment extends DemoBaseFragment {
    @Override
    public int getContentLayoutId() {
        return R.layout.go_wait_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("hqm", "------GoWaitFragment-------");
        view.findViewById(R.id.wait_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
                getActivity().finish();
            }
        });
    }


}
