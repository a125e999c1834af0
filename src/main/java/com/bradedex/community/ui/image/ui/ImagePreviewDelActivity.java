/*
 * Shows the pictures in a ViewPager whose adapter reads the shared images list directly. Removing
 * an item and calling notifyDataSetChanged updates the pages, and showTitle updates the position
 * label. Both the back button and the back key exit through onBackPressed, which puts the current
 * list into the intent and sets RESULT_OK. The caller therefore gets a list back even when nothing
 * was deleted, and an empty list when the last picture was deleted.
 */
package com.bradedex.community.ui.image.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.image.bean.ImageItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen preview of a list of pictures ("extra_image_items"), opened at
 * "selected_image_position". The delete button removes the shown picture unless "hiden_del" is 1;
 * the remaining list is returned as the result.
 */
public class ImagePreviewDelActivity extends Activity {
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_HIDEN_DEL = "hiden_del";

    /**
     * Never null after onCreate; a missing extra becomes an empty list.
     */
    private ArrayList<ImageItem> images;
    private ViewPager viewPager;
    private TextView tvDes;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        if (images == null) images = new ArrayList<>();
        int position = getIntent().getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0);
        viewPager = findViewById(R.id.viewpager);
        tvDes = findViewById(R.id.tv_des);
        View btnDel = findViewById(R.id.btn_del);
        // Any value other than 1, including a missing extra, shows the button.
        btnDel.setVisibility(getIntent().getIntExtra(EXTRA_HIDEN_DEL, 0) == 1 ? View.GONE : View.VISIBLE);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the remove below against an empty list.
                if (images.isEmpty()) return;
                // remove(int) removes by index, here the position of the page on screen.
                images.remove(viewPager.getCurrentItem());
                if (images.isEmpty()) {
                    // Deleting the last picture closes the screen and returns an empty list.
                    onBackPressed();
                    return;
                }
                viewPager.getAdapter().notifyDataSetChanged();
                showTitle();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView for each page; destroyItem removes it from the container again.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // path is loaded exactly as stored, whether it is a file path or a URL.
                Glide.with(ImagePreviewDelActivity.this).load(images.get(position).path).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page. Pages are not tied
                // to items, and indexes shift after a delete.
                return POSITION_NONE;
            }
        });
        // Clamps the start page into the list's range. Example: position 5 with 3 pictures opens
        // index 2; an empty list gives 0.
        viewPager.setCurrentItem(Math.max(0, Math.min(position, images.size() - 1)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // Sets the label for the starting page, because setCurrentItem ran before the page
        // listener was added.
        showTitle();
    }

    private void showTitle() {
        // The label counts from one; for example, the first of 3 pictures reads 1/3.
        tvDes.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    @Override
    public void onBackPressed() {
        // Writes the list back under the same key it arrived with, and returns it through the
        // result intent.
        getIntent().putExtra(EXTRA_IMAGE_ITEMS, images);
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }
}
