/*
 * Wires a HouseKeeperFragment to its layout. The constructor looks up each view by id inside the
 * given source view and stores it in the fragment's fields. It also attaches debounced click
 * listeners to four views, all forwarding to the fragment's single onClick. unbind reverses this
 * exactly once: it nulls every field the constructor set and detaches the four listeners. The
 * fragment's view fields are usable only between construction and unbind.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HouseKeeperFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
   * already cleared, which makes a second unbind throw.
   */
  private HouseKeeperFragment target;

  /**
   * Each of the four click fields keeps a view that received a listener, solely so unbind can
   * detach it; for iv_message and tv_goldMarket this is the only reference held, since the
   * fragment has no field for them.
   */
  private View txCommunityClick;

  private View touristBannerClick;

  private View messageClick;

  private View goldMarketClick;

  /**
   * Every lookup is required: if source lacks an id, or the view found is not of the requested
   * type, Utils throws and construction stops partway, leaving the fields bound so far set on the
   * fragment. The quoted description strings only feed those error messages.
   */
  public HouseKeeperFragment_ViewBinding(final HouseKeeperFragment target, View source) {
    this.target = target;

    target.recycleNotice = Utils.findRequiredViewAsType(source, R.id.recycleNotice, "field 'recycleNotice'", FillRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // findRequiredView followed by castView is used where one view needs both a fragment field and
    // a listener, so the same View reference ends up in txCommunity and txCommunityClick.
    View view = Utils.findRequiredView(source, R.id.tx_title_community, "field 'txCommunity' and method 'onClick'");
    target.txCommunity = Utils.castView(view, R.id.tx_title_community, "field 'txCommunity'", TextView.class);
    txCommunityClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap reaches onClick once. The anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the fragment tells them apart by p0's id.
        target.onClick(p0);
      }
    });
    target.tv_goldNum = Utils.findRequiredViewAsType(source, R.id.tv_goldNum, "field 'tv_goldNum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    // Bound as a TextView whatever its name suggests, so the view with id iv_messagePoint must be
    // a TextView or a subclass, or the cast fails during construction.
    target.iv_messagePoint = Utils.findRequiredViewAsType(source, R.id.iv_messagePoint, "field 'iv_messagePoint'", TextView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.ll_lineOne = Utils.findRequiredViewAsType(source, R.id.ll_lineOne, "field 'll_lineOne'", LinearLayout.class);
    target.ll_lineTwo = Utils.findRequiredViewAsType(source, R.id.ll_lineTwo, "field 'll_lineTwo'", LinearLayout.class);
    target.ll_goldArea = Utils.findRequiredViewAsType(source, R.id.ll_goldArea, "field 'll_goldArea'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_touristBanner, "field 'iv_touristBanner' and method 'onClick'");
    target.iv_touristBanner = Utils.castView(view, R.id.iv_touristBanner, "field 'iv_touristBanner'", ImageView.class);
    touristBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGjName2 = Utils.findRequiredViewAsType(source, R.id.tv_gj_name2, "field 'tvGjName2'", TextView.class);
    target.tvGjTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_gj_title2, "field 'tvGjTitle2'", TextView.class);
    target.tvGjProportion2 = Utils.findRequiredViewAsType(source, R.id.tv_gj_proportion2, "field 'tvGjProportion2'", TextView.class);
    target.tvGjName1 = Utils.findRequiredViewAsType(source, R.id.tv_gj_name1, "field 'tvGjName1'", TextView.class);
    target.tvGjTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_gj_title1, "field 'tvGjTitle1'", TextView.class);
    target.tvGjProportion1 = Utils.findRequiredViewAsType(source, R.id.tv_gj_proportion1, "field 'tvGjProportion1'", TextView.class);
    target.tvGjName3 = Utils.findRequiredViewAsType(source, R.id.tv_gj_name3, "field 'tvGjName3'", TextView.class);
    target.tvGjTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_gj_title3, "field 'tvGjTitle3'", TextView.class);
    target.tvGjProportion3 = Utils.findRequiredViewAsType(source, R.id.tv_gj_proportion3, "field 'tvGjProportion3'", TextView.class);
    target.llMxgj = Utils.findRequiredViewAsType(source, R.id.ll_mxgj, "field 'llMxgj'", LinearLayout.class);
    target.llGj2 = Utils.findRequiredViewAsType(source, R.id.ll_gj2, "field 'llGj2'", LinearLayout.class);
    target.llGj1 = Utils.findRequiredViewAsType(source, R.id.ll_gj1, "field 'llGj1'", LinearLayout.class);
    target.llGj3 = Utils.findRequiredViewAsType(source, R.id.ll_gj3, "field 'llGj3'", LinearLayout.class);
    target.recycleEvaluation = Utils.findRequiredViewAsType(source, R.id.recycleEvaluation, "field 'recycleEvaluation'", FillRecyclerView.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.tvGjTitle = Utils.findRequiredViewAsType(source, R.id.tv_gj_title, "field 'tvGjTitle'", TextView.class);
    target.imgGj2 = Utils.findRequiredViewAsType(source, R.id.img_gj2, "field 'imgGj2'", ImageView.class);
    target.imgGj1 = Utils.findRequiredViewAsType(source, R.id.img_gj1, "field 'imgGj1'", ImageView.class);
    target.imgGj3 = Utils.findRequiredViewAsType(source, R.id.img_gj3, "field 'imgGj3'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    // Only a listener is attached here, because no fragment field is bound to iv_message;
    // messageClick is what lets unbind reach this view later.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    messageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goldMarket, "method 'onClick'");
    goldMarketClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseKeeperFragment target = this.target;
    // A repeat call fails loudly instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binding counts as
    // cleared and cannot be unbound twice.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
    // object lives on; any fragment code that reads these fields after unbind gets null.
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

    // Removing each listener drops the view's reference to the fragment through the captured
    // target, and a late click can no longer reach onClick.
    txCommunityClick.setOnClickListener(null);
    txCommunityClick = null;
    touristBannerClick.setOnClickListener(null);
    touristBannerClick = null;
    messageClick.setOnClickListener(null);
    messageClick = null;
    goldMarketClick.setOnClickListener(null);
    goldMarketClick = null;
  }
}
