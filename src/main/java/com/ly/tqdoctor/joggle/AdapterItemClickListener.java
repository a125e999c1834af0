package com.ly.tqdoctor.joggle;

/**
 * Row click of the doctor module's list adapters; reports the row position.
 */
public interface AdapterItemClickListener {
    void itemClickListener(int position);
}
