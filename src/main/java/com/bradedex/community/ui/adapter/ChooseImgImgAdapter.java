/*
 * Shows chosen photos and videos as a grid of square thumbnails loaded with Glide, followed by an
 * "add" tile while fewer than maxNum items are chosen. Videos get a play icon, and the delete icon
 * can be switched off for all items with canDelete. Taps go to the listener as a position and a
 * type code: 0 add, 1 delete, 2 tap on an item, 3 play a video. The caller can read the list back
 * with getBeans and replace it with setBeans, which refreshes the grid.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.utils.DisplayUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * 选择照片适配器
 */

public class ChooseImgImgAdapter extends BaseAdapter {
    private Context context;
    private chooseListener listener;

    /**
     * Upper limit on cells; setMaxNum changes it without refreshing the view.
     */
    private int maxNum = 6;
    /**
     * Read during binding, so a change shows only after rows are bound again.
     */
    private boolean canDelete = true;


    private List<LocalMedia> beans;


    public ChooseImgImgAdapter(Context context, List<LocalMedia> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void canDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public int getCount() {
        if (beans != null) {
            // With maxNum 6, two items give three cells (two thumbnails and the add tile); six or
            // more give six cells and the add tile disappears.
            return beans.size() < maxNum ? beans.size() + 1 : maxNum;
        } else {
            return 1;
        }
    }

    /**
     * Returns the list held by the adapter itself, so changes made to it show up in the grid once
     * the grid is refreshed.
     */
    public List<LocalMedia> getBeans() {
        return beans;
    }

    /**
     * Swaps in a new list by reference and triggers a redraw.
     */
    public void setBeans(List<LocalMedia> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void setMaxNum(int num) {
        maxNum = num;
    }


    @Override
    public Object getItem(int position) {
        // getView only calls this for positions below the list size, because the add tile's
        // position equals the size.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_selectimg, null);
            holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.iv_play = convertView.findViewById(R.id.iv_play);
            holder.relativeLayout = convertView.findViewById(R.id.rl);
            // Three square tiles share the screen width minus a 64 dp margin; with a 1080 px
            // screen and dip2px returning 192, each tile is (1080 - 192) / 3 = 296 px.
            int itemWidth = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 64)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                    itemWidth);
            holder.relativeLayout.setLayoutParams(params);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (beans != null && position < beans.size()) {
            final LocalMedia item = (LocalMedia) getItem(position);
            // The play icon is shown only when the item's MIME type counts as video for the
            // picture library.
            if (PictureMimeType.isHasVideo(item.getMimeType())) {
                holder.iv_play.setVisibility(View.VISIBLE);
            } else {
                holder.iv_play.setVisibility(View.GONE);
            }
            // Glide loads the local path and shows the fail picture if loading errors.
            Glide.with(context).load(item.getPath()).apply(RequestOptions.errorOf(R.drawable.icon_fail_pic)).into(holder.iv);
            if (canDelete) {
                holder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

        } else {
            // The add tile loads the add image and hides the delete and play icons, which a
            // recycled view may have shown for an item.
            Glide.with(context).load(R.mipmap.report_select_img_add)
                    .into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
        }

        // Tapping the image on the add tile sends type 0 and on an item sends type 2; with maxNum
        // 6 and two items, tapping position 2 sends (2, 0) and tapping position 0 sends (0, 2).
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // An empty or null list has only the add tile at position 0, so other positions
                // send nothing.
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

        // Type 1 requests deleting this position; the icon is visible only on items and only when
        // deletion is enabled.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(position, 1);
                }
            }
        });

        // Type 3 requests playing this position; the icon is visible only on video items.
        holder.iv_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(position, 3);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        ImageView iv_play;
        ImageView iv_delete;
        RelativeLayout relativeLayout;
    }


    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    /**
     * cllType carries the action code: 0 add, 1 delete, 2 tap on an item, 3 play.
     */
    public interface chooseListener {
        void onChoose(int position, int cllType);
    }
}
