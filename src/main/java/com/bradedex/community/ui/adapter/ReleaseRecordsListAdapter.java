/*
 * Renders pass records from ReleaseRecordsData.getResult() as list rows. Each row chooses visitor
 * or contact name and phone by record type and masks 11-character phones. It shows the project
 * name followed by the house name with the project name removed, plus a validity line that depends
 * on the type, a generation date and a status icon. Tapping the row opens AccessDetailsActivity
 * with the constructor's type string and the record's id and auth code.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ReleaseRecordsData;
import com.bradedex.community.ui.activity.release.AccessDetailsActivity;

/**
 * 放行记录列表
 */

public class ReleaseRecordsListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction and forwarded unchanged as the "detailsType" extra on every row click.
     */
    private String type;
    private ReleaseRecordsData data;

    public ReleaseRecordsListAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ReleaseRecordsData data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        // Zero rows when data or its result list is null; getItem and getView rely on this to
        // never see an invalid position.
        return data.getResult() != null ? data.getResult().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up once and kept in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_release_records_list, null);
            viewHolder.toDetails = convertView.findViewById(R.id.id_to_details);
            viewHolder.name = convertView.findViewById(R.id.id_tv_name);
            viewHolder.phone = convertView.findViewById(R.id.id_tv_phone);
            viewHolder.communityAddress = convertView.findViewById(R.id.id_community_address);
            viewHolder.periodValidity = convertView.findViewById(R.id.id_tv_period_validity);
            viewHolder.effectiveDate = convertView.findViewById(R.id.id_effective_date);
            viewHolder.image = convertView.findViewById(R.id.id_image_state);
            viewHolder.rlAll = convertView.findViewById(R.id.rlAll);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured by the row click listener, which is reattached on every bind so the opened
        // details match the visible record.
        ReleaseRecordsData.ResultBean resultBean = data.getResult().get(position);

        // Types 4, 2 and 3 use the visitor fields and every other type uses the contact fields.
        // Either phone must be non-null, because setUserPhone reads its length first.
        if (resultBean.getType() == 4 || resultBean.getType() == 2 || resultBean.getType() == 3) {
            viewHolder.name.setText(resultBean.getVisitorName());
            viewHolder.phone.setText(setUserPhone(resultBean.getVisitorPhone()));
        } else {
            viewHolder.name.setText(resultBean.getContactName());
            viewHolder.phone.setText(setUserPhone(resultBean.getContactPhone()));
        }
        // Project name, three spaces, then the unit. For example, project "Park" and house
        // "Park3-2\n01" lose the newline and the project name, giving "Park   3-201".
        viewHolder.communityAddress.setText(resultBean.getProjectName() + "   " + setUnit(resultBean.getProjectName(), resultBean.getHouseName()));
        // Only type 3 shows a start-to-end range. All other types show passTime, or nothing after
        // the label when it is null.
        if (resultBean.getType() == 3) {
            viewHolder.periodValidity.setText("有效期：" + resultBean.getEffectiveStart() + "-" + resultBean.getEffectiveEnd());
        } else {
            viewHolder.periodValidity.setText("有效期：" + (resultBean.getPassTime() == null ? "" : resultBean.getPassTime()));

        }


        // A missing update time leaves only the label rather than printing "null".
        viewHolder.effectiveDate.setText("生成日期：" + (resultBean.getUpdateTime() != null ? resultBean.getUpdateTime() : ""));
        // Each listed status picks one icon; any other status value clears the image's background.
        switch (resultBean.getStatus()) {
            case 1:
                viewHolder.image.setBackgroundResource(R.mipmap.icon_take_effect);
                break;
            case 2:
                viewHolder.image.setBackgroundResource(R.mipmap.icon_shixiao);

                break;
            case 4:
                viewHolder.image.setBackgroundResource(R.mipmap.icon_dsh);

                break;
            case 5:
                viewHolder.image.setBackgroundResource(R.mipmap.icon_sh_fail);

                break;
            case 6:
                viewHolder.image.setBackgroundResource(R.mipmap.check_pending);

                break;
            default:
                viewHolder.image.setBackgroundResource(0);
                break;


        }

        viewHolder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AccessDetailsActivity.class);
                intent.putExtra("detailsType", type);
                // Both values are sent as strings, so the receiver reads them with getStringExtra.
                intent.putExtra("passCodeId", String.valueOf(resultBean.getId()));
                intent.putExtra("passCode", String.valueOf(resultBean.getAuthCode()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 处理手机号
     */
    private String setUserPhone(String userPhone) {
        // Masks the middle four digits only when the value is exactly 11 characters and matches
        // the digit pattern. For example, "12345678901" becomes "123****8901". Other lengths, or
        // 11 characters that are not all digits, come back unchanged.
        if (userPhone.length() == 11) {
            userPhone = userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return userPhone;
    }


    /**
     * Removes newlines, then every occurrence of the project name from the house name. If the
     * project name is absent, the house name is returned without newlines. Both arguments must be
     * non-null.
     */
    private String setUnit(String projectName, String houseName) {
        String unit;
        if (houseName.contains("\n")) {
            houseName = houseName.replace("\n", "");
        }
        if (houseName.contains(projectName)) {
            unit = houseName.replace(projectName, "");
        } else {
            unit = houseName;
        }
        return unit;
    }

    class ViewHolder {
        TextView toDetails;
        TextView name;
        TextView phone;
        TextView communityAddress;
        TextView periodValidity;
        TextView effectiveDate;
        ImageView image;
        RelativeLayout rlAll;
    }
}
