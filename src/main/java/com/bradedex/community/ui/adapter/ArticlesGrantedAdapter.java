/*
 * Shows an editable list of goods being handed out, one bean per row. Each row has a category, a
 * name, a quantity with minus and plus buttons, a free-text note with a length counter, and a
 * remove button. Clicks change the shared bean list directly and call notifyDataSetChanged, and
 * getData hands that same list back to the caller. A ListView redraw rebinds every row, so the
 * adapter remembers which note field had focus and restores it in getView. One shared TextWatcher
 * is attached only to the focused field and writes its text into that row's bean.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ArticlesGrantedData;

import java.util.List;

/**
 * 现场领取适配器
 */

public class ArticlesGrantedAdapter extends BaseAdapter implements View.OnFocusChangeListener{
    private Context context;
    private LayoutInflater inflater;
    private List<ArticlesGrantedData.ResultBean.ChildrenBeanXX. ChildrenBeanX> list;
    /**
     * Holds the position of the row whose note field last gained focus, with -1 meaning none yet.
     * Once set, the code never resets it to -1.
     */
    private int selectedEditTextPosition = -1;

    public ArticlesGrantedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<ArticlesGrantedData.ResultBean.ChildrenBeanXX. ChildrenBeanX> data){
        list = data;
        notifyDataSetChanged();
    }
    public List<ArticlesGrantedData.ResultBean.ChildrenBeanXX. ChildrenBeanX> getData(){
        return list;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_articles_granted,null);
            holder.goodsType = view.findViewById(R.id.id_tv_goods_type);
            holder.goodsName = view.findViewById(R.id.id_goods_name);
            holder.etContent = view.findViewById(R.id.id_et_content);
            holder.etNumber = view.findViewById(R.id.id_et_number);
            holder.closeItem = view.findViewById(R.id.id_close_item);
            holder.fraOne = view.findViewById(R.id.id_frame_one);
            holder.fraTwo = view.findViewById(R.id.id_frame_two);
            holder.tvGoodsNumber = view.findViewById(R.id.id_tv_number);
            holder.llOne = view.findViewById(R.id.id_ll_number);
            holder.viewTop = view.findViewById(R.id.id_view_top);
            holder.viewBottom = view.findViewById(R.id.id_view_bottom);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The field's tag holds its current row position so onFocusChange can tell which bean the
        // text belongs to. It is rewritten on every bind because recycled views move between
        // positions.
        holder.etContent.setOnFocusChangeListener(this);
        holder.etContent.setTag(position);
        // Restoring focus here keeps the cursor on the same row after notifyDataSetChanged
        // rebuilds the rows, for example after a plus click.
        if ((selectedEditTextPosition != -1) && (position == selectedEditTextPosition)) {
            holder.etContent.requestFocus();
        } else {
            holder.etContent.clearFocus();
        }
        holder.tvGoodsNumber.setText(String.valueOf(list.get(position).getGoodsNumber()));
        String content = list.get(position).getContent();
        // If this field currently holds the watcher, setText fires it and writes the same content
        // back to the bean, which leaves the data as it was.
        holder.etContent.setText(content);
        // Places the cursor at the end of the restored text, so typing continues after the
        // existing note.
        holder.etContent.setSelection(holder.etContent.length());
        holder.fraOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minus button stops at 1. A quantity of 2 becomes 1, and a further click
                // leaves it at 1.
                int goodsNumber = list.get(position).getGoodsNumber();
                if (goodsNumber > 1){
                    goodsNumber -= 1;
                    list.get(position).setGoodsNumber(goodsNumber);
                    notifyDataSetChanged();
                }
            }
        });
        holder.fraTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int goodsNumber = list.get(position).getGoodsNumber();
                // The plus button has no upper bound. Each click adds one and redraws the row's
                // count.
                goodsNumber += 1;
                list.get(position).setGoodsNumber(goodsNumber);
                notifyDataSetChanged();
            }
        });
        holder.goodsType.setText(list.get(position).getParentName());
        holder.goodsName.setText(list.get(position).getDicName());
        // Rows named 其他物品 or 其他 hide the quantity block and its two divider views. The else branch
        // shows them again because a recycled row may have been hidden by an earlier bind.
        if (list.get(position).getDicName().equals("其他物品") || list.get(position).getDicName().equals("其他")){
            holder.llOne.setVisibility(View.GONE);
            holder.viewTop.setVisibility(View.GONE);
            holder.viewBottom.setVisibility(View.GONE);
        }else {
            holder.llOne.setVisibility(View.VISIBLE);
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        // The counter reflects the field length at bind time; a 12-character note shows 12/200. It
        // refreshes only when the list redraws.
        String number = holder.etContent.length() + "/200";
        holder.etNumber.setText(number);

        holder.closeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing an item shifts later items up one position. The redraw then rebinds
                // every row so tags and listeners match the new positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        return view;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText= (EditText) view;
        int positionTem = (Integer) view.getTag();
        if (hasFocus) {
            selectedEditTextPosition = positionTem;
            editText.addTextChangedListener(mTextWatcher);
        } else {
            editText.removeTextChangedListener(mTextWatcher);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Text is stored on the bean at the last focused position. Before any field has gained
            // focus, the watcher writes nothing.
            if (selectedEditTextPosition != -1){
                ((ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX) getItem(selectedEditTextPosition)).setContent(s.toString());
                list.get(selectedEditTextPosition).setContent(s.toString());
            }
        }
    } ;
    class ViewHolder{
        TextView goodsType;
        TextView goodsName;
        EditText etContent;
        TextView etNumber;
        ImageView closeItem;
        TextView tvGoodsNumber;
        FrameLayout fraOne;
        FrameLayout fraTwo;
        LinearLayout llOne;
        View viewTop;
        View viewBottom;
    }
}
