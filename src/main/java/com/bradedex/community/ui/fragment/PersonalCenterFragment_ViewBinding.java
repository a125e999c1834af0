/*
 * Binds the personal-center layout to PersonalCenterFragment: twenty views are assigned to
 * fragment fields, and seventeen tappable views get debouncing listeners. Thirteen listeners
 * forward to the fragment's onClick. Four, on rl_my_order, rl_shipping_car, rl_shipping_address
 * and rl_life_record, forward to urlClick instead, so the handler that runs depends on which view
 * was tapped. Thirteen of the tappable views have no fragment field, and the private click-view
 * fields here are the only references kept to them. unbind may run once: it nulls the fragment's
 * fields, then detaches all seventeen listeners.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses a null value here to reject a
     * repeated call.
     */
    private PersonalCenterFragment target;

    /**
     * One field per listened-to view, read only by unbind. For headImage, rlMyVehicle, imgScan and
     * rlMsg the fragment's copy is nulled before the listeners are removed, so these fields are
     * what unbind actually uses.
     */
    private View headImageClickView;
    private View myVehicleClickView;
    private View scanClickView;
    private View msgClickView;
    private View balanceRootClickView;
    private View namedClickView;
    private View wisdomHouseClickView;
    private View myHealthClickView;
    private View paymentRecordClickView;
    private View postRecordClickView;
    private View setClickView;
    private View integrateRootClickView;
    private View appSpreadClickView;
    private View myOrderClickView;
    private View shippingCarClickView;
    private View shippingAddressClickView;
    private View lifeRecordClickView;

    /**
     * Binding runs strictly in the order below, and the first missing id or wrong view class
     * throws IllegalStateException. For example, if the layout has no R.id.rl_life_record, every
     * earlier lookup and listener succeeds. The last findRequiredView then throws with "method
     * 'urlClick'" in its message, the constructor never returns, and the caller gets no Unbinder
     * to clear what was already set.
     */
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.tx_present_userName, "field 'userName'", TextView.class);
        target.txOwnerName = Utils.findRequiredViewAsType(source, R.id.tx_owner_name, "field 'txOwnerName'", TextView.class);
        target.defaultHouse = Utils.findRequiredViewAsType(source, R.id.tx_default_hosue, "field 'defaultHouse'", TextView.class);
        target.identity = Utils.findRequiredViewAsType(source, R.id.tx_personal_identity, "field 'identity'", TextView.class);
        // The description names both a field and a method because this one view feeds
        // target.headImage and onClick. The cast to SimpleDraweeView is checked, so a view of
        // another class under this id makes binding fail.
        View headImageView = Utils.findRequiredView(source, R.id.present_head_image, "field 'headImage' and method 'onClick'");
        target.headImage = Utils.castView(headImageView, R.id.present_head_image, "field 'headImage'", SimpleDraweeView.class);
        this.headImageClickView = headImageView;
        // The listener reaches the fragment through the captured final target. The debouncing base
        // shares one gate across all debouncing listeners, so if two bound views are tapped almost
        // together, only the first tap reaches its handler.
        headImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banlanceNumber = Utils.findRequiredViewAsType(source, R.id.present_balance_number, "field 'banlanceNumber'", TextView.class);
        target.integrateNumber = Utils.findRequiredViewAsType(source, R.id.present_integrate_number, "field 'integrateNumber'", TextView.class);
        target.integrateCardNumber = Utils.findRequiredViewAsType(source, R.id.present_integrate_car_number, "field 'integrateCardNumber'", TextView.class);
        // The same pattern as the head image: one lookup serves both the rlMyVehicle field and an
        // onClick listener, and its reference is kept for unbind.
        View myVehicleView = Utils.findRequiredView(source, R.id.rl_my_vehicle, "field 'rlMyVehicle' and method 'onClick'");
        target.rlMyVehicle = Utils.castView(myVehicleView, R.id.rl_my_vehicle, "field 'rlMyVehicle'", RelativeLayout.class);
        this.myVehicleClickView = myVehicleView;
        myVehicleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgPersonOrder = Utils.findRequiredViewAsType(source, R.id.img_person_order, "field 'imgPersonOrder'", ImageView.class);
        target.imgPersonPost = Utils.findRequiredViewAsType(source, R.id.img_person_post, "field 'imgPersonPost'", ImageView.class);
        target.imgAppSpread = Utils.findRequiredViewAsType(source, R.id.img_app_spread, "field 'imgAppSpread'", ImageView.class);
        View scanView = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
        target.imgScan = Utils.castView(scanView, R.id.img_scan, "field 'imgScan'", ImageView.class);
        this.scanClickView = scanView;
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txEditInfo = Utils.findRequiredViewAsType(source, R.id.tx_edit_info, "field 'txEditInfo'", TextView.class);
        View msgView = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
        target.rlMsg = Utils.castView(msgView, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        this.msgClickView = msgView;
        msgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.imgBlance = Utils.findRequiredViewAsType(source, R.id.present_balance_image, "field 'imgBlance'", ImageView.class);
        target.imgIntegrate = Utils.findRequiredViewAsType(source, R.id.present_integrate_image, "field 'imgIntegrate'", ImageView.class);
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.present_integrate_car_image, "field 'imgCard'", ImageView.class);
        target.imgUnRead = Utils.findRequiredViewAsType(source, R.id.img_unread, "field 'imgUnRead'", ImageView.class);
        // From here through rl_app_spread the views are bound for clicks only. The description
        // names just the method, and the fragment gets no field for them. All of them call the
        // same onClick, so the View argument it receives is the only thing that shows which one
        // was tapped.
        View balanceRoot = Utils.findRequiredView(source, R.id.present_balance_root, "method 'onClick'");
        this.balanceRootClickView = balanceRoot;
        balanceRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View namedViewView = Utils.findRequiredView(source, R.id.present_named_view, "method 'onClick'");
        this.namedClickView = namedViewView;
        namedViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View wisdomHouseView = Utils.findRequiredView(source, R.id.rl_wisdom_house, "method 'onClick'");
        this.wisdomHouseClickView = wisdomHouseView;
        wisdomHouseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View myHealthView = Utils.findRequiredView(source, R.id.rl_my_health, "method 'onClick'");
        this.myHealthClickView = myHealthView;
        myHealthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View paymentRecordView = Utils.findRequiredView(source, R.id.rl_payment_record, "method 'onClick'");
        this.paymentRecordClickView = paymentRecordView;
        paymentRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View postRecordView = Utils.findRequiredView(source, R.id.rl_post_record, "method 'onClick'");
        this.postRecordClickView = postRecordView;
        postRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View setView = Utils.findRequiredView(source, R.id.rl_set, "method 'onClick'");
        this.setClickView = setView;
        setView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same click-only binding as the views above, still routed to onClick.
        View integrateRoot = Utils.findRequiredView(source, R.id.present_integrate_root, "method 'onClick'");
        this.integrateRootClickView = integrateRoot;
        integrateRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View appSpreadView = Utils.findRequiredView(source, R.id.rl_app_spread, "method 'onClick'");
        this.appSpreadClickView = appSpreadView;
        appSpreadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last four ids go to urlClick rather than onClick. Moving a view between the two
        // handlers means changing both the call inside doClick and the description string used in
        // the error message.
        View myOrderView = Utils.findRequiredView(source, R.id.rl_my_order, "method 'urlClick'");
        this.myOrderClickView = myOrderView;
        myOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.urlClick(p0);
            }
        });
        View shippingCarView = Utils.findRequiredView(source, R.id.rl_shipping_car, "method 'urlClick'");
        this.shippingCarClickView = shippingCarView;
        shippingCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.urlClick(p0);
            }
        });
        View shippingAddressView = Utils.findRequiredView(source, R.id.rl_shipping_address, "method 'urlClick'");
        this.shippingAddressClickView = shippingAddressView;
        shippingAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.urlClick(p0);
            }
        });
        View lifeRecordView = Utils.findRequiredView(source, R.id.rl_life_record, "method 'urlClick'");
        this.lifeRecordClickView = lifeRecordView;
        lifeRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.urlClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // The check and the immediate clear make unbind single-use: a second call throws instead
        // of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the fragment that reads any of these twenty fields sees null, so it
        // must not touch them once the binding is cleared.
        target.userName = null;
        target.txOwnerName = null;
        target.defaultHouse = null;
        target.identity = null;
        target.headImage = null;
        target.banlanceNumber = null;
        target.integrateNumber = null;
        target.integrateCardNumber = null;
        target.rlMyVehicle = null;
        target.imgPersonOrder = null;
        target.imgPersonPost = null;
        target.imgAppSpread = null;
        target.imgScan = null;
        target.txEditInfo = null;
        target.rlMsg = null;
        target.imgBg = null;
        target.imgBlance = null;
        target.imgIntegrate = null;
        target.imgCard = null;
        target.imgUnRead = null;

        // Listeners are removed after the fields because they don't depend on them: each holds the
        // fragment through its own captured reference. Skipping this would leave onClick and
        // urlClick reachable from the views after unbind.
        headImageClickView.setOnClickListener(null);
        headImageClickView = null;
        myVehicleClickView.setOnClickListener(null);
        myVehicleClickView = null;
        scanClickView.setOnClickListener(null);
        scanClickView = null;
        msgClickView.setOnClickListener(null);
        msgClickView = null;
        // For these thirteen click-only views, the click-view field is the binding's only
        // reference, so this is the only place their listeners can be removed.
        balanceRootClickView.setOnClickListener(null);
        balanceRootClickView = null;
        namedClickView.setOnClickListener(null);
        namedClickView = null;
        wisdomHouseClickView.setOnClickListener(null);
        wisdomHouseClickView = null;
        myHealthClickView.setOnClickListener(null);
        myHealthClickView = null;
        paymentRecordClickView.setOnClickListener(null);
        paymentRecordClickView = null;
        postRecordClickView.setOnClickListener(null);
        postRecordClickView = null;
        setClickView.setOnClickListener(null);
        setClickView = null;
        integrateRootClickView.setOnClickListener(null);
        integrateRootClickView = null;
        appSpreadClickView.setOnClickListener(null);
        appSpreadClickView = null;
        // The four urlClick listeners are detached the same way as the onClick ones.
        myOrderClickView.setOnClickListener(null);
        myOrderClickView = null;
        shippingCarClickView.setOnClickListener(null);
        shippingCarClickView = null;
        shippingAddressClickView.setOnClickListener(null);
        shippingAddressClickView = null;
        lifeRecordClickView.setOnClickListener(null);
        lifeRecordClickView = null;
    }
}
