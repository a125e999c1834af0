/* Stand-in for youth Banner 1.4.x (not served): click on a page. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
