/*
 * Wires a HomeFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view id in the given root. Where the fragment keeps a typed
 * field, it casts the view and stores it on the fragment. Clickable views also get a debounced
 * listener, and every listener forwards to the fragment's single onClick method. The clickable
 * views are kept in this object's own fields because unbind needs them to detach the listeners
 * after the fragment's fields are cleared. The constructor must run once with the fragment's
 * layout root before any bound field is used, and unbind may then be called once.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.CircleImageView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.widget.NScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its view hierarchy
 * is torn down.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set in the constructor and nulled by unbind, so a null value
   * marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Each of these View fields holds one clickable view only so that unbind can remove its
   * listener. Some views also have a fragment field, but those bound from tv_activeMore onward do
   * not, so these fields are the only references kept to them.
   */
  private View txTitleCommunityView;

  private View txTitleCommunityDetailView;

  private View ivMessageView;

  private View actBannerView;

  private View tvTjqwView;

  private View tvActiveMoreView;

  private View ivNotifyIcon2View;

  private View ivNotifyIconView;

  private View idToPayCostView;

  private View idToMatterView;

  private View idHousekeeperView;

  private View idReleaseView;

  private View idToCallView;

  private View idChooseHouseView;

  private View tvLxgjView;

  private View tvBddhView;

  /**
   * The source must be the root of a layout that contains every id looked up here.
   * Utils.findRequiredView throws IllegalStateException when an id is absent, and the cast helpers
   * throw when the view has a different class. A failure midway leaves the fragment holding only
   * the fields assigned before it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, and is used for views that
    // need no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NScrollView.class);
    // Scratch variable reused for every view that gets a listener, whether or not it also gets a
    // fragment field.
    View view;
    // For clickable views the lookup and the cast are split, so the same untyped reference can go
    // both into the listener field below and into setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tx_title_community, "field 'txCommunity' and method 'onClick'");
    target.txCommunity = Utils.castView(view, R.id.tx_title_community, "field 'txCommunity'", TextView.class);
    txTitleCommunityView = view;
    // Every listener forwards the clicked view to target.onClick, so that method must tell the
    // controls apart from the view it receives. The anonymous listener captures the final target
    // parameter, which keeps the fragment reachable from the view until unbind removes it.
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the
    // previous click's re-enable has run on the main thread, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_title_community_detail, "field 'tx_title_community_detail' and method 'onClick'");
    target.tx_title_community_detail = Utils.castView(view, R.id.tx_title_community_detail, "field 'tx_title_community_detail'", TextView.class);
    txTitleCommunityDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // banner and bannerCenter are two separate Banner widgets bound from different ids; nothing
    // here links them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_home_center, "field 'bannerCenter'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_messagePoint = Utils.findRequiredViewAsType(source, R.id.iv_messagePoint, "field 'iv_messagePoint'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // These containers are bound through findRequiredView without a cast, so the matching fragment
    // fields are declared as plain View and can only be used through the View API.
    target.layout_banner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
    target.layout_banner_center = Utils.findRequiredView(source, R.id.layout_banner_center, "field 'layout_banner_center'");
    target.layout_title_top = Utils.findRequiredView(source, R.id.layout_title_top, "field 'layout_title_top'");
    target.iv_touristBanner = Utils.findRequiredViewAsType(source, R.id.iv_touristBanner, "field 'iv_touristBanner'", ImageView.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.recyclerViewActive = Utils.findRequiredViewAsType(source, R.id.recyclerViewActive, "field 'recyclerViewActive'", RecyclerView.class);
    target.tv_serviceProjectName = Utils.findRequiredViewAsType(source, R.id.tv_serviceProjectName, "field 'tv_serviceProjectName'", TextView.class);
    target.tv_serviceDesc = Utils.findRequiredViewAsType(source, R.id.tv_serviceDesc, "field 'tv_serviceDesc'", TextView.class);
    target.tv_managerDesc = Utils.findRequiredViewAsType(source, R.id.tv_managerDesc, "field 'tv_managerDesc'", TextView.class);
    target.rating_service = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'rating_service'", RatingBar.class);
    target.iv_managerHeader = Utils.findRequiredViewAsType(source, R.id.iv_managerHeader, "field 'iv_managerHeader'", CircleImageView.class);
    target.tv_managerName = Utils.findRequiredViewAsType(source, R.id.tv_managerName, "field 'tv_managerName'", TextView.class);
    target.tv_guanjia_name = Utils.findRequiredViewAsType(source, R.id.tv_guanjia_name, "field 'tv_guanjia_name'", TextView.class);
    target.tv_guanjia_phone = Utils.findRequiredViewAsType(source, R.id.tv_guanjia_phone, "field 'tv_guanjia_phone'", TextView.class);
    target.tv_managerNum = Utils.findRequiredViewAsType(source, R.id.tv_managerNum, "field 'tv_managerNum'", TextView.class);
    // managerNum and tv_managerNum are distinct fields bound to different ids, id_manager_num and
    // tv_managerNum.
    target.managerNum = Utils.findRequiredViewAsType(source, R.id.id_manager_num, "field 'managerNum'", TextView.class);
    target.rating_manager = Utils.findRequiredViewAsType(source, R.id.rating_manager, "field 'rating_manager'", RatingBar.class);
    target.layout_serviceComment = Utils.findRequiredView(source, R.id.layout_serviceComment, "field 'layout_serviceComment'");
    target.layout_managerComment = Utils.findRequiredView(source, R.id.layout_managerComment, "field 'layout_managerComment'");
    target.layout_active = Utils.findRequiredView(source, R.id.layout_active, "field 'layout_active'");
    target.layout_comment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
    // homeNew must be a FillRecyclerView in the layout, while recyclerViewActive above is a plain
    // RecyclerView; the cast fails if the layout declares an incompatible class for either id.
    target.homeNew = Utils.findRequiredViewAsType(source, R.id.rv_home_new, "field 'homeNew'", FillRecyclerView.class);
    // The ten image fields are bound one by one rather than as an array. Adding another image
    // means a new line here and a matching null in unbind.
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.id_image_one, "field 'imageOne'", ImageView.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.id_image_two, "field 'imageTwo'", ImageView.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.id_image_three, "field 'imageThree'", ImageView.class);
    target.imageFour = Utils.findRequiredViewAsType(source, R.id.id_image_four, "field 'imageFour'", ImageView.class);
    target.imageFive = Utils.findRequiredViewAsType(source, R.id.id_image_five, "field 'imageFive'", ImageView.class);
    target.imageXXOne = Utils.findRequiredViewAsType(source, R.id.id_image_xx_one, "field 'imageXXOne'", ImageView.class);
    target.imageXXTwo = Utils.findRequiredViewAsType(source, R.id.id_image_xx_two, "field 'imageXXTwo'", ImageView.class);
    target.imageXXThree = Utils.findRequiredViewAsType(source, R.id.id_image_xx_three, "field 'imageXXThree'", ImageView.class);
    target.imageXXFour = Utils.findRequiredViewAsType(source, R.id.id_image_xx_four, "field 'imageXXFour'", ImageView.class);
    target.imageXXFive = Utils.findRequiredViewAsType(source, R.id.id_image_xx_five, "field 'imageXXFive'", ImageView.class);
    target.llIconBg = Utils.findRequiredViewAsType(source, R.id.id_ll_icon_bg, "field 'llIconBg'", LinearLayout.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    // actBanner is a clickable ConstraintLayout, so a tap inside that container reaches onClick
    // unless a child view consumes it first.
    view = Utils.findRequiredView(source, R.id.actBanner, "field 'actBanner' and method 'onClick'");
    target.actBanner = Utils.castView(view, R.id.actBanner, "field 'actBanner'", ConstraintLayout.class);
    actBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView920 = Utils.findRequiredViewAsType(source, R.id.imageView920, "field 'imageView920'", ImageView.class);
    target.layout_guanjia = Utils.findRequiredViewAsType(source, R.id.layout_guanjia, "field 'layout_guanjia'", ConstraintLayout.class);
    target.layout_fuwu_rexian = Utils.findRequiredViewAsType(source, R.id.layout_fuwu_rexian, "field 'layout_fuwu_rexian'", ConstraintLayout.class);
    target.actBannerText = Utils.findRequiredViewAsType(source, R.id.actBannerText, "field 'actBannerText'", TextView.class);
    target.id_project_name = Utils.findRequiredViewAsType(source, R.id.id_project_name, "field 'id_project_name'", TextView.class);
    target.layout_no_bing_house = Utils.findRequiredView(source, R.id.layout_no_bing_house, "field 'layout_no_bing_house'");
    target.iv_guanjia_head = Utils.findRequiredViewAsType(source, R.id.iv_guanjia_head, "field 'iv_guanjia_head'", ImageView.class);
    target.tx_title_community_no_bind = Utils.findRequiredViewAsType(source, R.id.tx_title_community_no_bind, "field 'tx_title_community_no_bind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tjqw, "field 'tv_tjqw' and method 'onClick'");
    target.tv_tjqw = Utils.castView(view, R.id.tv_tjqw, "field 'tv_tjqw'", TextView.class);
    tvTjqwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvBindNow is bound from tv_lijibangding with no listener, unlike tv_tjqw just above, so
    // clicks on it are not routed to onClick by this class.
    target.mTvBindNow = Utils.findRequiredViewAsType(source, R.id.tv_lijibangding, "field 'mTvBindNow'", TextView.class);
    // From here on each view gets a listener but no fragment field. The description string names
    // only the method, and after the constructor these views are reachable only through this
    // object's fields.
    view = Utils.findRequiredView(source, R.id.tv_activeMore, "method 'onClick'");
    tvActiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notifyIcon2, "method 'onClick'");
    ivNotifyIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notifyIcon, "method 'onClick'");
    ivNotifyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_pay_cost, "method 'onClick'");
    idToPayCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_matter, "method 'onClick'");
    idToMatterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_housekeeper, "method 'onClick'");
    idHousekeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_release, "method 'onClick'");
    idReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_call, "method 'onClick'");
    idToCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_choose_house, "method 'onClick'");
    idChooseHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxgj, "method 'onClick'");
    tvLxgjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddh, "method 'onClick'");
    tvBddhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up: the fragment's view fields, then the listeners on
   * the clickable views.
   */
  @Override
  public void unbind() {
    // Copying to a local lets the method keep clearing the fragment's fields after this.target has
    // been set to null.
    HomeFragment target = this.target;
    // A second call finds target null and throws, so unbind may run once per constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means that a repeat call still fails fast, even
    // if a later step here throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object lives on. Any later access to these fields then fails with NullPointerException
    // instead of reaching detached views.
    target.scrollView = null;
    target.txCommunity = null;
    target.tx_title_community_detail = null;
    target.banner = null;
    target.bannerCenter = null;
    target.iv_message = null;
    target.iv_messagePoint = null;
    target.refreshView = null;
    target.layout_banner = null;
    target.layout_banner_center = null;
    target.layout_title_top = null;
    target.iv_touristBanner = null;
    target.textSwitcher = null;
    target.recyclerViewActive = null;
    target.tv_serviceProjectName = null;
    target.tv_serviceDesc = null;
    target.tv_managerDesc = null;
    target.rating_service = null;
    target.iv_managerHeader = null;
    target.tv_managerName = null;
    target.tv_guanjia_name = null;
    target.tv_guanjia_phone = null;
    target.tv_managerNum = null;
    target.managerNum = null;
    target.rating_manager = null;
    target.layout_serviceComment = null;
    target.layout_managerComment = null;
    target.layout_active = null;
    target.layout_comment = null;
    target.homeNew = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.imageFour = null;
    target.imageFive = null;
    target.imageXXOne = null;
    target.imageXXTwo = null;
    target.imageXXThree = null;
    target.imageXXFour = null;
    target.imageXXFive = null;
    target.llIconBg = null;
    target.ll_notice = null;
    target.actBanner = null;
    target.imageView920 = null;
    target.layout_guanjia = null;
    target.layout_fuwu_rexian = null;
    target.actBannerText = null;
    target.id_project_name = null;
    target.layout_no_bing_house = null;
    target.iv_guanjia_head = null;
    target.tx_title_community_no_bind = null;
    target.tv_tjqw = null;
    target.mTvBindNow = null;

    // Removing each listener drops the anonymous instance that captured the fragment, so a view
    // still referenced elsewhere no longer keeps the fragment reachable. The field is nulled only
    // after its listener has been removed, because it is the only handle to the view.
    txTitleCommunityView.setOnClickListener(null);
    txTitleCommunityView = null;
    txTitleCommunityDetailView.setOnClickListener(null);
    txTitleCommunityDetailView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    actBannerView.setOnClickListener(null);
    actBannerView = null;
    tvTjqwView.setOnClickListener(null);
    tvTjqwView = null;
    tvActiveMoreView.setOnClickListener(null);
    tvActiveMoreView = null;
    ivNotifyIcon2View.setOnClickListener(null);
    ivNotifyIcon2View = null;
    ivNotifyIconView.setOnClickListener(null);
    ivNotifyIconView = null;
    idToPayCostView.setOnClickListener(null);
    idToPayCostView = null;
    idToMatterView.setOnClickListener(null);
    idToMatterView = null;
    idHousekeeperView.setOnClickListener(null);
    idHousekeeperView = null;
    idReleaseView.setOnClickListener(null);
    idReleaseView = null;
    idToCallView.setOnClickListener(null);
    idToCallView = null;
    idChooseHouseView.setOnClickListener(null);
    idChooseHouseView = null;
    tvLxgjView.setOnClickListener(null);
    tvLxgjView = null;
    // This is the last clickable binding. A new clickable view needs a field, a listener in the
    // constructor and a matching pair of lines here, or its listener keeps the fragment reachable
    // after unbind.
    tvBddhView.setOnClickListener(null);
    tvBddhView = null;
  }
}
