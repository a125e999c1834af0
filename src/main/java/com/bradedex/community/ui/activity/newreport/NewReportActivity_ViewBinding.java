/*
 * Connects NewReportActivity to its layout. It finds each required view by id under a root view,
 * stores it in the activity's fields, and wires eight row and button views so their clicks all
 * reach the activity's single onClick(View). All binding happens once, in the constructor. The
 * instance keeps the activity and the clickable views so that unbind() can later reverse both
 * steps. Callers must construct it after the layout exists and may call unbind() only once,
 * because a second call throws.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.REditText;

public class NewReportActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null exactly while the bindings are live; unbind() uses it both as
     * the object to clear and as the guard against a repeat call.
     */
    private NewReportActivity target;

    /**
     * Each clickable view is also kept here as a plain View, apart from the typed field on the
     * activity, because unbind() nulls the activity's fields first and still needs these
     * references to remove the listeners.
     */
    private View rlSelectTypeView;
    private View rlSelectPositionView;
    private View rlSelectLabelView;
    private View rlSelectHouseView;
    private View rlSelectTimeView;
    private View rlSignatureView;
    private View rlBackView;
    private View txSubmitView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set;
     * otherwise the first required lookup below fails and the constructor throws.
     */
    public NewReportActivity_ViewBinding(NewReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it, and that capture ties the
     * views' click handling back to this activity until unbind() detaches the listeners.
     */
    public NewReportActivity_ViewBinding(final NewReportActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
        // text in the message, if the id is absent under source or the view is not of the given
        // class. A layout missing any of these views therefore fails here rather than later with a
        // null field.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recyclerView, "field 'tagRecyclerView'", RecyclerView.class);
        target.edPropertyContent = Utils.findRequiredViewAsType(source, R.id.ed_property_content, "field 'edPropertyContent'", REditText.class);
        target.txCounter = Utils.findRequiredViewAsType(source, R.id.tx_counter, "field 'txCounter'", TextView.class);
        target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
        target.txSelectType = Utils.findRequiredViewAsType(source, R.id.tx_select_type, "field 'txSelectType'", TextView.class);
        target.txType = Utils.findRequiredViewAsType(source, R.id.tx_type, "field 'txType'", TextView.class);
        // Clickable views take two steps: findRequiredView returns the raw view so the same
        // instance can be cast into the field, remembered for unbind() and given a listener. The
        // description names both the field and the method, so a failure points at either use.
        view = Utils.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onClick'");
        target.rlSelectType = Utils.castView(view, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
        rlSelectTypeView = view;
        // All eight listeners forward to the same target.onClick(v), so the activity must tell the
        // sources apart by the view passed in. DebouncingOnClickListener drops a click that
        // arrives before the previous one's re-enable has run, so a fast double tap on any of
        // these rows reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txSelectPosition = Utils.findRequiredViewAsType(source, R.id.tx_select_position, "field 'txSelectPosition'", TextView.class);
        target.txPosition = Utils.findRequiredViewAsType(source, R.id.tx_position, "field 'txPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_position, "field 'rlSelectPosition' and method 'onClick'");
        target.rlSelectPosition = Utils.castView(view, R.id.rl_select_position, "field 'rlSelectPosition'", RelativeLayout.class);
        rlSelectPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txSelectLabel = Utils.findRequiredViewAsType(source, R.id.tx_select_label, "field 'txSelectLabel'", TextView.class);
        target.txLabel = Utils.findRequiredViewAsType(source, R.id.tx_label, "field 'txLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_label, "field 'rlSelectLabel' and method 'onClick'");
        target.rlSelectLabel = Utils.castView(view, R.id.rl_select_label, "field 'rlSelectLabel'", RelativeLayout.class);
        rlSelectLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txSelectHouseTitle = Utils.findRequiredViewAsType(source, R.id.tx_select_house_title, "field 'txSelectHouseTitle'", TextView.class);
        target.txSelect = Utils.findRequiredViewAsType(source, R.id.tx_select, "field 'txSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_house, "field 'rlSelectHouse' and method 'onClick'");
        target.rlSelectHouse = Utils.castView(view, R.id.rl_select_house, "field 'rlSelectHouse'", RelativeLayout.class);
        rlSelectHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edOwner = Utils.findRequiredViewAsType(source, R.id.ed_owner, "field 'edOwner'", EditText.class);
        target.edOwnerPhone = Utils.findRequiredViewAsType(source, R.id.ed_owner_phone, "field 'edOwnerPhone'", EditText.class);
        target.txSelectTimeTitle = Utils.findRequiredViewAsType(source, R.id.tx_select_time_title, "field 'txSelectTimeTitle'", TextView.class);
        target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onClick'");
        target.rlSelectTime = Utils.castView(view, R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
        rlSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txSignature = Utils.findRequiredViewAsType(source, R.id.tx_signature, "field 'txSignature'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_signature, "field 'rlSignature' and method 'onClick'");
        target.rlSignature = Utils.castView(view, R.id.rl_signature, "field 'rlSignature'", RelativeLayout.class);
        rlSignatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSignatureDesc = Utils.findRequiredViewAsType(source, R.id.tv_signature_desc, "field 'tvSignatureDesc'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.txBack = Utils.findRequiredViewAsType(source, R.id.tx_back, "field 'txBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBackDesc = Utils.findRequiredViewAsType(source, R.id.tv_back_desc, "field 'tvBackDesc'", TextView.class);
        // Unlike the other seven clickable views, the submit control is cast to TextView, so
        // castView throws if tx_submit in the layout is not a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.tx_submit, "field 'txSubmit' and method 'onClick'");
        target.txSubmit = Utils.castView(view, R.id.tx_submit, "field 'txSubmit'", TextView.class);
        txSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last two lookups carry no listener, so they need no companion View field and
        // unbind() only nulls them.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it before anything else means a second
        // unbind() hits the check below and throws instead of clearing twice.
        NewReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after unbinding; any
        // activity code that touches these fields afterwards sees null.
        target.tvProjectName = null;
        target.tagRecyclerView = null;
        target.edPropertyContent = null;
        target.txCounter = null;
        target.fillGridView = null;
        target.txSelectType = null;
        target.txType = null;
        target.rlSelectType = null;
        target.txSelectPosition = null;
        target.txPosition = null;
        target.rlSelectPosition = null;
        target.txSelectLabel = null;
        target.txLabel = null;
        target.rlSelectLabel = null;
        target.txSelectHouseTitle = null;
        target.txSelect = null;
        target.rlSelectHouse = null;
        target.edOwner = null;
        target.edOwnerPhone = null;
        target.txSelectTimeTitle = null;
        target.txTime = null;
        target.rlSelectTime = null;
        target.txSignature = null;
        target.tvSignature = null;
        target.rlSignature = null;
        target.tvSignatureDesc = null;
        target.tvBack = null;
        target.txBack = null;
        target.rlBack = null;
        target.tvBackDesc = null;
        target.txSubmit = null;
        target.loadingLayout = null;
        target.labelLayout = null;

        // Detaching each listener drops the captured activity reference held by the view, and each
        // companion field is then nulled. No null check is needed because the constructor always
        // sets all eight when it returns normally.
        rlSelectTypeView.setOnClickListener(null);
        rlSelectTypeView = null;
        rlSelectPositionView.setOnClickListener(null);
        rlSelectPositionView = null;
        rlSelectLabelView.setOnClickListener(null);
        rlSelectLabelView = null;
        rlSelectHouseView.setOnClickListener(null);
        rlSelectHouseView = null;
        rlSelectTimeView.setOnClickListener(null);
        rlSelectTimeView = null;
        rlSignatureView.setOnClickListener(null);
        rlSignatureView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        txSubmitView.setOnClickListener(null);
        txSubmitView = null;
    }
}
