/*
 * Turns a set of Views into a selectable group with either single-choice or multi-choice
 * behaviour. Each registered View stores its list position as a tag and uses this helper as its
 * click listener. User clicks and the programmatic setters all go through onClick, which flips the
 * View's selected state, updates the index bookkeeping and notifies the optional SelectListener.
 */
package www.bradedex.com.charmhome.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import www.bradedex.com.charmhome.R;

/**
 * Description: 项目工具类
 */
public class SelectHelper implements View.OnClickListener {
    private boolean isSingle;
    private boolean isSingleEmpty;
    private SelectListener listener;
    private int maxCount = -1;
    /**
     * Registered Views are kept in insertion order, and each View's tag under R.id.always is its
     * position in this list.
     */
    private ArrayList<View> mViews = new ArrayList<>();

    private int mSingleIndex = -1; //单选模式 管理

    /**
     * Selected positions are kept in the order they were picked. In single mode the list holds at
     * most one entry, which mirrors mSingleIndex.
     */
    private ArrayList<Integer> mSelectIndexs = new ArrayList<>();

    /**
     * @param isSingle      是否单选模式
     * @param isSingleEmpty 单选模式是否可以为空
     */
    public SelectHelper(boolean isSingle, boolean isSingleEmpty) {
        this.isSingle = isSingle;
        this.isSingleEmpty = isSingleEmpty;
    }

    public SelectHelper(boolean isSingle) {
        this(isSingle, false);
    }

    /**
     * Only direct children are added, and each one takes the next position after any Views already
     * registered.
     */
    public void quickAddItem(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            addItem(group.getChildAt(i));
        }
    }

    public void addItem(View v) {
        mViews.add(v);
        v.setTag(R.id.always, mViews.size() - 1);
        v.setOnClickListener(this);
    }

    public void onSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing happens for an out-of-range or already selected index, so the listener is not fired
     * twice; otherwise this acts exactly like a user click.
     */
    public void setSelect(int index) {
        if (index < 0 || index >= mViews.size()) {
            return;
        }
        if (mViews.get(index).isSelected()) {
            return;
        }
        //模拟点击
        onClick(mViews.get(index));

    }

    public void setUnselect(int index) {
        // Passing -1 clears every selected View directly instead of clicking it. This also works
        // in single mode, ignores isSingleEmpty and fires onUnselect once for each cleared View.
        if (index == -1) {
            for (View v : mViews) {
                if (v.isSelected()) {
                    int position = (int) v.getTag(R.id.always);
                    mViews.get(position).setSelected(false);
                    mSingleIndex = -1;
                    mSelectIndexs.clear();
                    if (listener != null) {
                        listener.onUnselect(position, mViews.get(position));
                    }
                }
            }
        } else {
            // In single mode, clicking the selected View clears it only when isSingleEmpty allows,
            // so unselecting by index is refused here.
            if (isSingle) {
                return;
            }
            if (index < 0 || index >= mViews.size()) {
                return;
            }
            if (!mViews.get(index).isSelected()) {
                return;
            }
            //模拟点击
            onClick(mViews.get(index));
        }
    }

    public void setAllSelect() {
        if (isSingle) {
            return;
        }
        for (View v : mViews) {
            if (v.isSelected()) {
                continue;
            }
            // When maxCount is set, clicks past the cap return early, so Views later in the list
            // stay unselected.
            onClick(v);
        }
    }

    public void setAllUnselect() {
        if (isSingle) {
            return;
        }
        for (View v : mViews) {
            if (!v.isSelected()) {
                continue;
            }
            onClick(v);
        }
    }

    public Integer getSingleIndex() {
        return mSingleIndex;
    }


    /**
     * This returns the live list, not a copy, so any change the caller makes alters this helper's
     * state.
     */
    public ArrayList<Integer> getSelectIndex() {
        return mSelectIndexs;
    }

    public ArrayList<View> getSelectView() {
        ArrayList<View> views = new ArrayList<>();
        for (Integer index : mSelectIndexs) {
            views.add(mViews.get(index));
        }
        return views;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag(R.id.always);
        if (isSingle) {
            // Clicking the current choice again clears it only when isSingleEmpty is true;
            // otherwise the click is ignored.
            if (index == mSingleIndex) {
                if (!isSingleEmpty) {
                    return;
                }
                mViews.get(index).setSelected(false);
                mSingleIndex = -1;
                mSelectIndexs.clear();
                if (listener != null) {
                    listener.onUnselect(index, mViews.get(index));
                }
                return;
            }
            // The previous choice is unselected and reported before the new one. For example, with
            // 2 selected, clicking 5 fires onUnselect(2) and then onSelect(5), leaving the list as
            // [5].
            if (mSingleIndex != -1) {
                mViews.get(mSingleIndex).setSelected(false);
                if (listener != null) {
                    listener.onUnselect(mSingleIndex, mViews.get(mSingleIndex));
                }
            }
            mSingleIndex = index;
            mViews.get(mSingleIndex).setSelected(true);

            mSelectIndexs.clear();
            mSelectIndexs.add(mSingleIndex);

            if (listener != null) {
                listener.onSelect(index, mViews.get(index));
            }
        } else {
            if (v.isSelected()) {
                // Boxing the index forces remove(Object), which removes by value. With [3, 0],
                // removing index 0 drops the 0, whereas remove(int) would drop the 3.
                mSelectIndexs.remove(new Integer(index));
                mViews.get(index).setSelected(false);
                if (listener != null) {
                    listener.onUnselect(index, mViews.get(index));
                }
            } else {
                // A maxCount of -1 means no cap, and the cap is checked only when adding. With
                // maxCount 2 and [1, 4] selected, clicking 3 is silently ignored, and lowering the
                // cap later unselects nothing.
                if (maxCount != -1 && maxCount <= mSelectIndexs.size()) {
                    return;
                }
                mSelectIndexs.add(index);
                mViews.get(index).setSelected(true);
                if (listener != null) {
                    listener.onSelect(index, mViews.get(index));
                }
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface SelectListener {
        void onUnselect(int index, View view);

        void onSelect(int index, View view);
    }
}
