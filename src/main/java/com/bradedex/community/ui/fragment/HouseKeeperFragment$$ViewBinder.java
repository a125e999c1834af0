/*
 * Connects the fragment's view fields to the views in its layout and routes four clickable views
 * to the fragment's single onClick method. bind looks up each id with findRequiredView, casts the
 * result into the matching field, and installs a debouncing click listener on the clickable ids.
 * unbind sets the same 34 fields back to null. The fragment calls bind from onCreateView and
 * unbind from onDestroyView, so the fields hold views only between those two callbacks.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * ButterKnife finds this class by appending "$$ViewBinder" to the target's class name, so the two
 * class names must stay in step. The type bound lets any subclass of the fragment reuse this
 * binder.
 */
public class HouseKeeperFragment$$ViewBinder<T extends HouseKeeperFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup overwrites it before it is cast or given a
    // listener.
    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // not in the inflated hierarchy, so a layout without recycleNotice fails at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.recycleNotice, "field 'recycleNotice'");
    // castView casts to the declared field type, here FillRecyclerView. A view of another class in
    // the layout makes ButterKnife throw an IllegalStateException quoting the description.
    target.recycleNotice = finder.castView(view, R.id.recycleNotice, "field 'recycleNotice'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The description names both the field and the method, because this view is stored in
    // txCommunity and also receives a click listener.
    view = finder.findRequiredView(source, R.id.tx_title_community, "field 'txCommunity' and method 'onClick'");
    target.txCommunity = finder.castView(view, R.id.tx_title_community, "field 'txCommunity'");
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs. That
    // flag is shared by every such listener, so a quick tap on a second bound view is dropped as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, and the fragment's switch on getId picks the
        // branch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goldNum, "field 'tv_goldNum'");
    target.tv_goldNum = finder.castView(view, R.id.tv_goldNum, "field 'tv_goldNum'");
    view = finder.findRequiredView(source, R.id.banner_home, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner_home, "field 'banner'");
    view = finder.findRequiredView(source, R.id.iv_messagePoint, "field 'iv_messagePoint'");
    target.iv_messagePoint = finder.castView(view, R.id.iv_messagePoint, "field 'iv_messagePoint'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice'");
    target.ll_notice = finder.castView(view, R.id.ll_notice, "field 'll_notice'");
    view = finder.findRequiredView(source, R.id.ll_lineOne, "field 'll_lineOne'");
    target.ll_lineOne = finder.castView(view, R.id.ll_lineOne, "field 'll_lineOne'");
    view = finder.findRequiredView(source, R.id.ll_lineTwo, "field 'll_lineTwo'");
    target.ll_lineTwo = finder.castView(view, R.id.ll_lineTwo, "field 'll_lineTwo'");
    view = finder.findRequiredView(source, R.id.ll_goldArea, "field 'll_goldArea'");
    target.ll_goldArea = finder.castView(view, R.id.ll_goldArea, "field 'll_goldArea'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    // The tourist banner is both a field, shown or hidden by the fragment, and a click target.
    view = finder.findRequiredView(source, R.id.iv_touristBanner, "field 'iv_touristBanner' and method 'onClick'");
    target.iv_touristBanner = finder.castView(view, R.id.iv_touristBanner, "field 'iv_touristBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gj_name2, "field 'tvGjName2'");
    target.tvGjName2 = finder.castView(view, R.id.tv_gj_name2, "field 'tvGjName2'");
    view = finder.findRequiredView(source, R.id.tv_gj_title2, "field 'tvGjTitle2'");
    target.tvGjTitle2 = finder.castView(view, R.id.tv_gj_title2, "field 'tvGjTitle2'");
    view = finder.findRequiredView(source, R.id.tv_gj_proportion2, "field 'tvGjProportion2'");
    target.tvGjProportion2 = finder.castView(view, R.id.tv_gj_proportion2, "field 'tvGjProportion2'");
    view = finder.findRequiredView(source, R.id.tv_gj_name1, "field 'tvGjName1'");
    target.tvGjName1 = finder.castView(view, R.id.tv_gj_name1, "field 'tvGjName1'");
    view = finder.findRequiredView(source, R.id.tv_gj_title1, "field 'tvGjTitle1'");
    target.tvGjTitle1 = finder.castView(view, R.id.tv_gj_title1, "field 'tvGjTitle1'");
    view = finder.findRequiredView(source, R.id.tv_gj_proportion1, "field 'tvGjProportion1'");
    target.tvGjProportion1 = finder.castView(view, R.id.tv_gj_proportion1, "field 'tvGjProportion1'");
    view = finder.findRequiredView(source, R.id.tv_gj_name3, "field 'tvGjName3'");
    target.tvGjName3 = finder.castView(view, R.id.tv_gj_name3, "field 'tvGjName3'");
    view = finder.findRequiredView(source, R.id.tv_gj_title3, "field 'tvGjTitle3'");
    target.tvGjTitle3 = finder.castView(view, R.id.tv_gj_title3, "field 'tvGjTitle3'");
    view = finder.findRequiredView(source, R.id.tv_gj_proportion3, "field 'tvGjProportion3'");
    target.tvGjProportion3 = finder.castView(view, R.id.tv_gj_proportion3, "field 'tvGjProportion3'");
    view = finder.findRequiredView(source, R.id.ll_mxgj, "field 'llMxgj'");
    target.llMxgj = finder.castView(view, R.id.ll_mxgj, "field 'llMxgj'");
    view = finder.findRequiredView(source, R.id.ll_gj2, "field 'llGj2'");
    target.llGj2 = finder.castView(view, R.id.ll_gj2, "field 'llGj2'");
    view = finder.findRequiredView(source, R.id.ll_gj1, "field 'llGj1'");
    target.llGj1 = finder.castView(view, R.id.ll_gj1, "field 'llGj1'");
    view = finder.findRequiredView(source, R.id.ll_gj3, "field 'llGj3'");
    target.llGj3 = finder.castView(view, R.id.ll_gj3, "field 'llGj3'");
    view = finder.findRequiredView(source, R.id.recycleEvaluation, "field 'recycleEvaluation'");
    target.recycleEvaluation = finder.castView(view, R.id.recycleEvaluation, "field 'recycleEvaluation'");
    view = finder.findRequiredView(source, R.id.ll_evaluation, "field 'llEvaluation'");
    target.llEvaluation = finder.castView(view, R.id.ll_evaluation, "field 'llEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_gj_title, "field 'tvGjTitle'");
    target.tvGjTitle = finder.castView(view, R.id.tv_gj_title, "field 'tvGjTitle'");
    view = finder.findRequiredView(source, R.id.img_gj2, "field 'imgGj2'");
    target.imgGj2 = finder.castView(view, R.id.img_gj2, "field 'imgGj2'");
    view = finder.findRequiredView(source, R.id.img_gj1, "field 'imgGj1'");
    target.imgGj1 = finder.castView(view, R.id.img_gj1, "field 'imgGj1'");
    view = finder.findRequiredView(source, R.id.img_gj3, "field 'imgGj3'");
    target.imgGj3 = finder.castView(view, R.id.img_gj3, "field 'imgGj3'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    // iv_message has no field on the target; only its click listener is installed, so the fragment
    // never holds a reference to it.
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_goldMarket is likewise click-only; its clicks reach the same onClick method and open the
    // gold screen there.
    view = finder.findRequiredView(source, R.id.tv_goldMarket, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView. Every field that bind assigned is cleared, which
   * lets the destroyed view hierarchy be collected while the fragment instance lives on.
   */
  @Override
  public void unbind(T target) {
    // Only the fragment's references are dropped; the click listeners stay on the views
    // themselves, which are discarded along with the hierarchy.
    target.recycleNotice = null;
    target.scrollView = null;
    target.txCommunity = null;
    target.tv_goldNum = null;
    target.banner = null;
    target.iv_messagePoint = null;
    target.ll_notice = null;
    target.ll_lineOne = null;
    target.ll_lineTwo = null;
    target.ll_goldArea = null;
    target.refreshView = null;
    target.iv_touristBanner = null;
    target.tvGjName2 = null;
    target.tvGjTitle2 = null;
    target.tvGjProportion2 = null;
    target.tvGjName1 = null;
    target.tvGjTitle1 = null;
    target.tvGjProportion1 = null;
    target.tvGjName3 = null;
    target.tvGjTitle3 = null;
    target.tvGjProportion3 = null;
    target.llMxgj = null;
    target.llGj2 = null;
    target.llGj1 = null;
    target.llGj3 = null;
    target.recycleEvaluation = null;
    target.llEvaluation = null;
    target.tvGjTitle = null;
    target.imgGj2 = null;
    target.imgGj1 = null;
    target.imgGj3 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
  }
}
