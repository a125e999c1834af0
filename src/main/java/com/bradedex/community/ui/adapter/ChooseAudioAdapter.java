/*
 * Shows chosen audio files as a grid of tiles, each with a placeholder image, the file name and a
 * delete icon, followed by one "add" tile while fewer than maxNum files are chosen. getCount adds
 * that extra cell, and getView tells real tiles from the add tile by comparing the position with
 * the list size. Taps are reported as a position plus a type code to the listener set through
 * setListener: 0 to add, 1 to delete, 2 to open an existing file. The caller keeps the list and is
 * left to update it and refresh the adapter after these callbacks.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ess.filepicker.model.EssFile;
import com.bradedex.community.R;
import com.bradedex.community.utils.DisplayUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * 选择音频适配器
 *
 */

public class ChooseAudioAdapter extends BaseAdapter {
    private Context context;
    private chooseListener listener;

    /**
     * Upper limit on tiles; setMaxNum changes it without refreshing the view.
     */
    private int maxNum = 6;


    private List<EssFile> beans;


    public ChooseAudioAdapter(Context context, List<EssFile> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        if (beans != null) {
            // With maxNum 6, three files give four cells (three files plus the add tile), six
            // files give six cells with no add tile, and a null list gives one add tile.
            return beans.size() < maxNum ? beans.size() + 1 : maxNum;
        } else {
            return 1;
        }
    }

    public void setMaxNum(int num) {
        maxNum = num;
    }


    @Override
    public Object getItem(int position) {
        // The add tile's position equals the list size, so getView only calls this for positions
        // below the size.
        return beans != null ? beans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_select_zip, null);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            holder.iv = convertView.findViewById(R.id.image);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.relativeLayout = convertView.findViewById(R.id.rl);
            // Three tiles share the screen width minus a 48 dp margin; with a 1080 px screen and
            // dip2px returning 144, each tile is (1080 - 144) / 3 = 312 px wide.
            int itemWidth = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 48)) / 3;
            // The outer layout keeps the tile width but wraps its height so the name text fits
            // under the image.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The image itself is a square of the tile width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth,
                    itemWidth);
            holder.relativeLayout.setLayoutParams(params);
            holder.iv.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions inside the list show a file; the cell just past the end is the add tile.
        if (beans != null && position < beans.size()) {
            final EssFile item = (EssFile) getItem(position);
            holder.iv.setImageResource(R.drawable.picture_audio_placeholder);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(item.getName());

            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            // The add tile hides the name and delete icon, which matters because a recycled view
            // may have shown a file before.
            holder.tvName.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.report_select_img_add)
                    .into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
        }

        // Tapping the image on the add tile reports type 0 and on a file reports type 2; with
        // maxNum 6 and three files, tapping position 3 sends (3, 0) and tapping position 1 sends
        // (1, 2).
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // With no files only the single add tile at position 0 exists, so any other
                // position sends nothing.
                if (beans == null || beans.size() == 0) {
                    if (position == 0) {
                        listener.onChoose(position, 0);
                    }
                } else {
                    if (position == beans.size() && position != maxNum) {
                        listener.onChoose(position, 0);
                    } else {
                        listener.onChoose(position, 2);
                    }
                }
            }
        });


        // Type 1 asks the listener to delete the file at this position; the icon is hidden on the
        // add tile, so it only appears on real files.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(position, 1);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        ImageView iv;
        ImageView iv_delete;
        RelativeLayout relativeLayout;
    }


    /**
     * Until a listener is set, taps on tiles and delete icons are ignored.
     */
    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    /**
     * cllType carries the action code: 0 add, 1 delete, 2 tap on an existing file.
     */
    public interface chooseListener {
        void onChoose(int position, int cllType);
    }
}
