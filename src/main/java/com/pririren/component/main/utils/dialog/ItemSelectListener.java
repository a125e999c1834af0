package com.pririren.component.main.utils.dialog;

/**
 * The choice made in a ListDialog: the index of the item, or -1 when the dialog was cancelled.
 * The screens override one of the three names; the dialog calls each.
 */
public interface ItemSelectListener {
    default void onSelect(int index) {
    }

    default void onItemSelected(int position) {
    }

    default void onOptionPicked(int position) {
    }
}
