/*
 * Lists houses, each with its project name, house name and a block of resident rows built by hand
 * into the wrap container. Houses with more than two owners show an arrow. Tapping it toggles the
 * house id in openSet and redraws, and convert then shows either all owners or only the first two.
 * Each resident row labels the relation code: 0 or 1 as 业主, 2 as 家人, 4 as 租户, and any other code
 * blank.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class InvaidHouseAdapter extends CommonAdapter<HouseInvaidListBean> {
    private Context mContext;

    /**
     * Holds the ids of expanded houses. Keying by house id instead of position lets expansion
     * follow a house wherever it sits in the list and survive redraws.
     */
    private Set<String> openSet = new HashSet<>();

    public InvaidHouseAdapter(Context context, int layoutId, List<HouseInvaidListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,final HouseInvaidListBean houseInvaidListBean, int i) {
        LinearLayout ownersLayout = baseViewHolder.getViewByViewId(R.id.wrap);

        TextView txPosition = baseViewHolder.getViewByViewId(R.id.tv_position);
        TextView txHouseno = baseViewHolder.getViewByViewId(R.id.tv_houseno);
        ImageView arrowImage = baseViewHolder.getViewByViewId(R.id.arrow);
        txPosition.setText(houseInvaidListBean.getProjectName());
        txHouseno.setText(houseInvaidListBean.getHouseName());

        // The arrow appears only with more than two owners, since the collapsed view already shows
        // everyone when there are two or fewer.
        arrowImage.setVisibility(houseInvaidListBean.getOwners()!=null&&houseInvaidListBean.getOwners().size()>2 ? View.VISIBLE : View.GONE);
        arrowImage.setOnClickListener(v -> {
            if(openSet.contains(houseInvaidListBean.getHouseId())){
                openSet.remove(houseInvaidListBean.getHouseId());
            }else{
                openSet.add(houseInvaidListBean.getHouseId());
            }
            notifyDataSetChanged();
        });

        arrowImage.setImageResource(openSet.contains(houseInvaidListBean.getHouseId()) ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);

        // Old resident rows are cleared first because the container may be recycled from another
        // house or from an earlier bind of this one.
        ownersLayout.removeAllViews();
        if(houseInvaidListBean.getOwners()!=null){
            // 收起时最多显示两位住户
            int endSize = openSet.contains(houseInvaidListBean.getHouseId()) ? houseInvaidListBean.getOwners().size() : 2;
            endSize = Math.min(houseInvaidListBean.getOwners().size(), endSize);
            for (int i1 = 0; i1 < endSize; i1++) {
                HouseInvaidListBean.OwnersDTO ownersDTO = houseInvaidListBean.getOwners().get(i1);
                // The adapter must be created with an Activity context, because resident rows are
                // inflated through the Activity's layout inflater.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_invaid_house_item, null);
                TextView type = view.findViewById(R.id.type);
                type.setText(Objects.equals(ownersDTO.getRelation(), "0")||Objects.equals(ownersDTO.getRelation(), "1") ?"业主":Objects.equals(ownersDTO.getRelation(), "2")?"家人":Objects.equals(ownersDTO.getRelation(), "4")?"租户":"");

                ((TextView) view.findViewById(R.id.name)).setText(ownersDTO.getOwnerName());
                ((TextView) view.findViewById(R.id.phone)).setText(ownersDTO.getOwnerPhone());
                ownersLayout.addView(view);
            }
        }

    }

}
