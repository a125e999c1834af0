/*
 * Shows each string of a fixed array as one button in a RecyclerView list and reports taps by
 * array index to an optional AdapterItemClickListener. Buttons are created in code rather than
 * inflated, and each gets the btn_menu id so the view holder can find it by that id. The listener
 * is read at bind time, so it should be set before the list is shown.
 */
package com.ly.tqdoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.joggle.AdapterItemClickListener;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public AdapterItemClickListener itemClickListener;
    public Context context;
    public String[] menu;

    public MenuAdapter(Context context, String[] menu) {
        this.context = context;
        this.menu = menu;
    }

    public void setItemClickListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Button btn = new Button(context);
        // findViewById on a view also matches the view itself, so this id lets the holder's lookup
        // return the button.
        btn.setId(R.id.btn_menu);
        return new MenuViewHolder(btn);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.btnMenu.setText(menu[position]);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    itemClickListener.itemClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        return menu.length;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        Button btnMenu;

        public MenuViewHolder(View itemView) {
            super(itemView);
            btnMenu = itemView.findViewById(R.id.btn_menu);
        }
    }
}
