/*
 * Stand-in for Android-PickerView (not served): each option level is a plain list; tapping a row
 * selects it. Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose wheels scroll, this stub selects an option when its row is tapped.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];
    private View decorView;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancel, String submit,
                             int[] selectOptions, boolean outSideCancelable, int layoutRes, CustomListener customListener) {
        super(context, title, cancel, submit, outSideCancelable);
        this.listener = listener;
        System.arraycopy(selectOptions, 0, selected, 0, 3);
        if (layoutRes != 0) {
            root.removeAllViews();
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    decorView = view;
                }
            });
            columns.addView(lists[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /**
     * Unlike the library, which links the levels so the second list follows each new first-level
     * choice and uses options3Items for a third, this stub fills level 2 once from selected[0] at
     * call time, never refreshes it after a tap, and ignores options3Items.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        setLevel(0, options1Items);
        setLevel(1, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(Math.min(selected[0], options2Items.size() - 1)));
        setLevel(2, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setLevel(0, options1Items);
        setLevel(1, options2Items);
        setLevel(2, options3Items);
    }

    private void setLevel(int level, List<?> items) {
        List<Object> shown = items == null ? new ArrayList<Object>() : new ArrayList<Object>(items);
        lists[level].setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice, shown));
        lists[level].setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (selected[level] >= shown.size()) selected[level] = 0;
        if (!shown.isEmpty()) lists[level].setItemChecked(selected[level], true);
    }

    /**
     * Both setSelectOptions overloads only store indexes, and the checked row changes at the next
     * setPicker or setNPicker call, whereas the library moves its wheels at once when a picker is
     * already set.
     */
    public void setSelectOptions(int option1) {
        selected[0] = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2], decorView);
    }
}
