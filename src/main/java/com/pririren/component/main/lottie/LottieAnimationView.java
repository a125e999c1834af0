package com.pririren.component.main.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The curtain picture of the curtain screen. It draws the two curtain halves closed as far as the
 * progress says (0 = open, 1 = closed) instead of playing the named animation file.
 */
public class LottieAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private String animation;
    private String imageAssetsFolder;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#8FA8C8"));
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public void setAnimation(String assetName) {
        animation = assetName;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = getWidth() / 2f * progress;
        canvas.drawRect(0, 0, half, getHeight(), paint);
        canvas.drawRect(getWidth() - half, 0, getWidth(), getHeight(), paint);
    }
}
