/*
 * Lists a person's medical file entries from PersonFilesEntity in a RecyclerView, one
 * adapter_persion_file_item row each, and reports taps by index to an optional listener. Each row
 * shows the entry timestamp, then department and doctor name, then the disease description, the
 * last two taken from the first medical record of the entry's body. Missing parts of that nested
 * record leave the matching text blank instead of failing the bind. The list is held by reference
 * and replaced through setDatas without any change notification.
 */
package com.ly.tqdoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.entity.PersonFilesEntity;
import com.ly.tqdoctor.joggle.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PersonsItemFileAdapter extends RecyclerView.Adapter<PersonsItemFileAdapter.MenuViewHolder> {

    public AdapterItemClickListener itemClickListener;
    public Context context;
    public List<PersonFilesEntity.DataBean.ContentBean> datas = new ArrayList<>();

    public PersonsItemFileAdapter(Context context) {
        this.context = context;
    }

    public List<PersonFilesEntity.DataBean.ContentBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PersonFilesEntity.DataBean.ContentBean> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_persion_file_item,
                parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        PersonFilesEntity.DataBean.ContentBean dataBean = getDatas().get(position);
        holder.txt_time.setText(dataBean.getMsgTimestamp());

        // Any null or empty step in this chain throws and is swallowed, and txt_name is then
        // cleared.
        try {
            PersonFilesEntity.DataBean.ContentBean.BodyBean.MedicrecordsBean.MedicRecordSummaryDataBean.MedicRecordDoctorDataBean doctorData
                    = dataBean.getBodyBean().getMedicrecords().get(0).getMedicRecordSummaryData().getMedicRecordDoctorData();
            // With department "X" and doctor name "Y" the line reads "X | Y"; a null in either
            // part prints as the text null.
            holder.txt_name.setText(doctorData.getDept() + " | " + doctorData.getName());
        } catch (Exception e) {
            holder.txt_name.setText("");
        }

        // Cleared first because holders are recycled, so a row without a description would
        // otherwise keep the previous row's text.
        holder.txt_content.setText("");
        // Unlike the name above, this path uses explicit checks: a null body, a null record list
        // or an empty one keeps the blank text, and get(0) is reached only when at least one
        // record exists.
        if (dataBean.getBodyBean() != null && dataBean.getBodyBean().getMedicrecords() != null && dataBean.getBodyBean().getMedicrecords().size() > 0) {
            PersonFilesEntity.DataBean.ContentBean.BodyBean.MedicrecordsBean.MedicRecordSummaryDataBean summaryData = dataBean.getBodyBean().getMedicrecords().get(0).getMedicRecordSummaryData();
            if (summaryData != null)
                holder.txt_content.setText(summaryData.getDiseaseDescn());
        }

        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.itemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView txt_time;
        TextView txt_name;
        TextView txt_content;

        public MenuViewHolder(View itemView) {
            super(itemView);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_content = itemView.findViewById(R.id.txt_content);
        }
    }
}
