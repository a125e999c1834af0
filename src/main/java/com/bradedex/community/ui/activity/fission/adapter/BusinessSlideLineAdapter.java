/*
 * RecyclerView adapter that shows each string in data as one row. Rows are inflated from the
 * platform's single-line item layout, and each holder caches that layout's text1 view, which
 * onBindViewHolder fills by position.
 */
package com.bradedex.community.ui.activity.fission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营副业列表：每行一条文字记录
 */
public class BusinessSlideLineAdapter extends RecyclerView.Adapter<BusinessSlideLineAdapter.Holder> {

    private final Context context;
    /**
     * Row i shows data.get(i); getItemCount is its size.
     */
    private final List<String> data = new ArrayList<>();

    public BusinessSlideLineAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // text1 is the only text view in simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
