/*
 * Lists stores with an editable amount field each, keeping the typed amounts in the adapter's own
 * copy of the store list. Each bind attaches a fresh TextWatcher to the row's EditText. The
 * watcher normalises the input, trims it to two decimals, writes it into the bean at the row's
 * current adapter position and calls OnTextChangedListener.inputChange. Callers read the amounts
 * back through getData, and avgCountToStore sets an amount by index.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.StoreListActivity;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class StorePrestoreAdapter extends RecyclerView.Adapter<StorePrestoreAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor fills this with the caller's items, so later changes to the caller's list do
     * not reach it. Typed amounts are stored on these beans.
     */
    private List<StoreListActivity.StoreBean> mData = new ArrayList<>();
    private OnTextChangedListener onTextChangedListener;

    public StorePrestoreAdapter(Context context, List<StoreListActivity.StoreBean> storeBeanList) {
        this.mContext = context;
        mData.addAll(storeBeanList);
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public List<StoreListActivity.StoreBean> getData() {
        return mData;
    }

    /**
     * Stores avgNum as the input of the item at index count. The row is not rebound here, so a
     * visible row shows the value only after a refresh. An index outside 0 to size-1 throws from
     * List.get.
     */
    public void avgCountToStore(String avgNum, int count) {
        mData.get(count).setInputNumber(avgNum);
        if (count == getItemCount()-1) {
            Log.i("最后平均数Adapter", mData.get(count).getInputNumber());
        }
    }


    @Override
    @NonNull
    public StorePrestoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StorePrestoreAdapter.ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_store_allot_money, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final StorePrestoreAdapter.ViewHolder holder, final int position) {
        final StoreListActivity.StoreBean storeBean = mData.get(position);
        // The previous watcher, kept in the tag, is removed first so it stops writing into the
        // item this recycled view held before. Clearing the text drops the old row's value.
        if (holder.etNumber.getTag() instanceof TextWatcher) {
            holder.etNumber.removeTextChangedListener((TextWatcher) holder.etNumber.getTag());
            holder.etNumber.setText("");
        }
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int removedCount, int addedCount) {
                //如果只有.，那么自动转换格式为0.
                if(s.toString().trim().equals(".")){
                    // Example: typing only "." becomes "0." with the cursor placed at the end.
                    s = "0"+s;
                    holder.etNumber.setText(s);
                    holder.etNumber.setSelection(s.length());
                }

                //如果第一位是0并且后面不是.，只保留0
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                    // Example: "05" starts with 0, has length 2, and its second character is not
                    // ".", so it is cut to "0". "0.5" is left unchanged.
                    if(!s.toString().substring(1,2).equals(".")){
                        s = s.subSequence(0,1);
                        holder.etNumber.setText(s);
                        holder.etNumber.setSelection(s.length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                int pointIndex = editable.indexOf(".");

                // Example: "1.234" has its point at index 1 and three decimals, so delete(4, 5)
                // removes the last digit, giving "1.23". A point at index 0 is not trimmed here.
                if (pointIndex > 0) {
                    //只保留两位小数
                    if (editable.length()-pointIndex-1>2)
                        s.delete(pointIndex+2+1, pointIndex+2+2);
                }
                if (onTextChangedListener != null) {
                    // getAdapterPosition is read when the text changes, not at bind time, so the
                    // right bean is updated after items shift. The bean is written only when a
                    // listener is set.
                    mData.get(holder.getAdapterPosition()).setInputNumber(s.toString());
                    onTextChangedListener.inputChange();
                }
            }
        };
        holder.etNumber.addTextChangedListener(textWatcher);
        holder.etNumber.setTag(textWatcher);
        // The watcher is attached before the saved text is restored, so this setText also runs the
        // watcher and reports the restored value through inputChange.
        if (!TextUtils.isEmpty(storeBean.getInputNumber())) {
            holder.etNumber.setText(storeBean.getInputNumber());
        }
        holder.tvCode.setText(storeBean.getElectricCode());
        holder.tvStoreName.setText(storeBean.getStoreName());
        holder.tvBalance.setText("¥" + storeBean.getBalance());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCode, tvStoreName, tvBalance;
        EditText etNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCode =  itemView.findViewById(R.id.tv_electric_code);
            tvStoreName =  itemView.findViewById(R.id.tv_store_name);
            etNumber =  itemView.findViewById(R.id.et_number);
            tvBalance =  itemView.findViewById(R.id.tv_balance);
        }
    }

    public interface OnTextChangedListener {
        void inputChange();
    }
}
