/*
 * Feeds vehicle release records from one ReleaseRecordsCarData.DataBeanX into an Android list.
 * setData swaps in the whole holder and redraws. getCount tolerates a missing holder or list,
 * while getItem and getView assume both exist for the positions they are asked for. Each row picks
 * its status label and its pay button or exit box from the record's visitorRecordId and payStatus
 * strings. A seeCode tap opens PassCodeActivity with the record's pass code. A pay tap sends the
 * whole record, serialized as JSON, to a mini-program page through WXShapeUtil.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bradedex.community.R;
import com.bradedex.community.bean.ReleaseRecordsCarData;
import com.bradedex.community.ui.activity.release.PassCodeActivity;
import com.bradedex.community.utils.WXShapeUtil;
import com.ruffian.library.widget.RTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 放行记录车辆列表
 */

public class ReleaseRecordsCarListAdapter extends BaseAdapter {

    /**
     * Used to start PassCodeActivity and to launch the mini program from the row click listeners.
     */
    private Context context;
    private LayoutInflater inflater;
    private String type;
    /**
     * Replaced only through setData, which also calls notifyDataSetChanged so the list re-reads
     * the count.
     */
    private ReleaseRecordsCarData.DataBeanX data;

    public ReleaseRecordsCarListAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ReleaseRecordsCarData.DataBeanX data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        }
        // Gives 0 rows when nothing has been loaded yet or the response carries no list, so the
        // list renders empty instead of failing.
        return data.getData() != null ? data.getData().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, so data and its list are non-null here.
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up once per inflated row and cached in the tag. A recycled row reuses
        // the same holder, which is why every visibility below is set in both branches of each
        // condition.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_release_records_car_list, null);
            viewHolder.plateNumber = convertView.findViewById(R.id.plateNumber);
            viewHolder.statusOne = convertView.findViewById(R.id.statusOne);
            viewHolder.statusTwo = convertView.findViewById(R.id.statusTwo);
            viewHolder.statusThree = convertView.findViewById(R.id.statusThree);
            viewHolder.carOwner = convertView.findViewById(R.id.carOwner);
            viewHolder.inTime = convertView.findViewById(R.id.inTime);
            viewHolder.outTime = convertView.findViewById(R.id.outTime);
            viewHolder.stayTime = convertView.findViewById(R.id.stayTime);
            viewHolder.seeCode = convertView.findViewById(R.id.seeCode);
            viewHolder.amount = convertView.findViewById(R.id.amount);
            viewHolder.outBox = convertView.findViewById(R.id.outBox);
            viewHolder.codeBox = convertView.findViewById(R.id.codeBox);
            viewHolder.pay = convertView.findViewById(R.id.pay);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured by both click listeners. They are reattached on every bind, so a recycled row
        // acts on the record it now shows.
        ReleaseRecordsCarData.DataBeanX.DataBean resultBean = data.getData().get(position);
        viewHolder.plateNumber.setText(resultBean.getPlateNumber());
        //未离场
        if ("0".equals(resultBean.getVisitorRecordId())) {
            viewHolder.statusOne.setVisibility(View.GONE);
            viewHolder.statusTwo.setVisibility(View.GONE);
            viewHolder.statusThree.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusThree.setVisibility(View.GONE);
            //是否支付 0：待支付
            if ("0".equals(resultBean.getPayStatus())) {
                viewHolder.statusOne.setVisibility(View.VISIBLE);
                viewHolder.statusTwo.setVisibility(View.GONE);
            } else {
                viewHolder.statusOne.setVisibility(View.GONE);
                viewHolder.statusTwo.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.carOwner.setText(resultBean.getCarOwner());
        viewHolder.inTime.setText(resultBean.getInTime());
        if(resultBean.getOutTime() != null){
            viewHolder.outTime.setText(resultBean.getOutTime());
        } else {
            viewHolder.outTime.setText("");
        }
        viewHolder.stayTime.setText(resultBean.getStayTimeDesc());
        viewHolder.seeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PassCodeActivity.class);
                intent.putExtra("passCodeId", resultBean.getPassCodeId());
                intent.putExtra("type", 4);
                intent.putExtra("passCode", resultBean.getPassCode());
                context.startActivity(intent);
            }
        });
        // A null amount clears the field; concatenating it directly would display "￥null".
        if (resultBean.getChargeAmount() == null) {
            viewHolder.amount.setText("");
        } else {
            viewHolder.amount.setText("￥" + resultBean.getChargeAmount());
        }
        // Mirrors the label logic. A visitorRecordId of "0" hides both the exit box and the pay
        // button. A pending payment shows only pay, and any other pay status shows only the exit
        // box.
        if ("0".equals(resultBean.getVisitorRecordId())) {
            viewHolder.outBox.setVisibility(View.GONE);
            viewHolder.pay.setVisibility(View.GONE);
        } else {
            if ("0".equals(resultBean.getPayStatus())) {
                viewHolder.outBox.setVisibility(View.GONE);
                viewHolder.pay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pay.setVisibility(View.GONE);
                viewHolder.outBox.setVisibility(View.VISIBLE);
            }
        }
        // The QR-code box follows the record's own flag and is set both ways so recycled rows do
        // not keep the previous state.
        if (resultBean.isShowQrCode()) {
            viewHolder.codeBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.codeBox.setVisibility(View.GONE);
        }
        viewHolder.pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The record is serialized with fastjson and URL-encoded as UTF-8 so it fits into
                // one query parameter. Java guarantees UTF-8 support, so the checked exception is
                // only rethrown unchecked to satisfy the compiler.
                String jsonStr = JSON.toJSONString(resultBean);
                String encode = null;
                try {
                    encode = URLEncoder.encode(jsonStr, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                // The page path carries system=community plus the encoded record as the str
                // parameter.
                String str = "/packageChargingStation/pages/garage/passBill?system=community&str="+encode;
                Log.e("LOG消息-Error", "onClick: " + str);
                WXShapeUtil.toMinApp(context, "gh_placeholder",str);
            }
        });
        return convertView;
    }

    /**
     * 处理手机号
     */
    private String setUserPhone(String userPhone) {
        if (userPhone.length() == 11) {
            userPhone = userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return userPhone;
    }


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

    /**
     * Caches the row's child views; it is stored in the convertView tag when the row is first
     * inflated.
     */
    class ViewHolder {
        TextView plateNumber;
        TextView statusOne;
        TextView statusTwo;
        TextView statusThree;
        TextView carOwner;
        TextView inTime;
        TextView outTime;
        TextView stayTime;
        TextView seeCode;
        TextView amount;
        LinearLayout outBox;
        LinearLayout codeBox;
        RTextView pay;
    }
}
