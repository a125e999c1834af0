/*
 * Fills PaymentResultActivity's fields for the result image, the tip texts, the forward and back
 * actions, the phone text, a divider and a pet image. Four of these views also get click
 * listeners, and all four call the same onClick with the tapped view. The binding keeps its own
 * references to those four views so that unbind can detach their listeners after it clears the
 * activity's fields. The single-argument constructor only works once the content view is set, and
 * unbind throws if it is called a second time.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Null after unbind, which is how a repeated unbind is detected.
     */
    private PaymentResultActivity target;

    /**
     * Held only so unbind can remove the listener later. The activity's field holds the same view,
     * but unbind clears that field first.
     */
    private View txPaymentForwardView;
    private View txPaymentBackView;
    private View phoneTextView;
    private View imgPetView;

    public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
        // Uses the decor view as the root, so every id below must exist in the layout already set
        // on the window.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
        this.target = target;

        target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result_image, "field 'imageResult'", ImageView.class);
        target.txResultTips = Utils.findRequiredViewAsType(source, R.id.tx_result_tips, "field 'txResultTips'", TextView.class);
        View view;
        // A single lookup serves both the field and the listener, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tx_payment_forward, "field 'txPaymentForward' and method 'onClick'");
        // castView checks the found view against TextView and throws if it is of another type.
        target.txPaymentForward = Utils.castView(view, R.id.tx_payment_forward, "field 'txPaymentForward'", TextView.class);
        txPaymentForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, so the activity has to tell the views
                // apart by the view it receives, for example by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_payment_back, "field 'txPaymentBack' and method 'onClick'");
        target.txPaymentBack = Utils.castView(view, R.id.tx_payment_back, "field 'txPaymentBack'", TextView.class);
        txPaymentBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_text, "field 'phoneText' and method 'onClick'");
        target.phoneText = Utils.castView(view, R.id.phone_text, "field 'phoneText'", TextView.class);
        phoneTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored as a plain View, so no type check is made.
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        view = Utils.findRequiredView(source, R.id.img_pet, "field 'imgPet' and method 'onClick'");
        target.imgPet = Utils.castView(view, R.id.img_pet, "field 'imgPet'", ImageView.class);
        imgPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentResultActivity target = this.target;
        // Reading target into a local and nulling the field first makes any later unbind fail at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageResult = null;
        target.txResultTips = null;
        target.txPaymentForward = null;
        target.txPaymentBack = null;
        target.tipText = null;
        target.phoneText = null;
        target.dividerView = null;
        target.imgPet = null;

        // Listeners are removed after the fields are cleared, using the binding's own view
        // references, because the activity's fields are already null at this point.
        txPaymentForwardView.setOnClickListener(null);
        txPaymentForwardView = null;
        txPaymentBackView.setOnClickListener(null);
        txPaymentBackView = null;
        phoneTextView.setOnClickListener(null);
        phoneTextView = null;
        imgPetView.setOnClickListener(null);
        imgPetView = null;
    }
}
