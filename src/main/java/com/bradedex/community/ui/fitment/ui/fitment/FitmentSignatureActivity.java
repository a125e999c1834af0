/*
 * Lets the user draw a signature and hands it back to the caller. The pad's listener enables or
 * disables the save and clear buttons, and clear wipes the pad. Save compresses the drawing to
 * JPEG bytes and finishes with them as the result.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

import java.io.ByteArrayOutputStream;

public class FitmentSignatureActivity extends BaseActivity {
    @Bind(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @Bind(R.id.clear_button)
    TextView mClearButton;
    @Bind(R.id.save_button)
    TextView mSaveButton;

    @Override
    protected void initView() {
        // Lower and upper limits for the width of the drawn stroke.
        mSignaturePad.setMinWidth(4f);
        mSignaturePad.setMaxWidth(10);
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.clear_button, R.id.save_button, R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The return icon closes the screen without setting a result.
                finish();
                break;
            case R.id.clear_button:
                mSignaturePad.clear();
                break;
            case R.id.save_button:
                // The bitmap is JPEG-encoded at quality 70 into memory. The raw bytes go back
                // under the "data" extra with RESULT_OK, so the caller gets bytes, not a bitmap.
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                setResult(RESULT_OK, new Intent().putExtra("data", baos.toByteArray()));
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_signature;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
