/*
 * Binds BusinessHandingActivity's balance, tips and hedging TextViews, and sends clicks on its
 * four business entries to onViewClicked through debounced listeners. The hedging view is used
 * both as a field and as a click target. Every lookup is required, so a missing or wrongly typed
 * view makes the constructor fail. unbind nulls the activity fields, detaches all four listeners
 * and throws if it is called a second time.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessHandingActivity_ViewBinding implements Unbinder {
    private BusinessHandingActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View hedgingBusinessView;
    private View extractBusinessView;
    private View depositBusinessView;
    private View loanBusinessView;

    @UiThread
    public BusinessHandingActivity_ViewBinding(final BusinessHandingActivity target, View source) {
        this.target = target;

        View view;
        target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
        // One lookup serves two uses: the view is cast and stored in mTxtHedgingBusiness, and it
        // also gets the click listener.
        view = Utils.findRequiredView(source, R.id.txt_hedging_business, "field 'mTxtHedgingBusiness' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is assigned.
        target.mTxtHedgingBusiness = Utils.castView(view, R.id.txt_hedging_business, "field 'mTxtHedgingBusiness'", TextView.class);
        hedgingBusinessView = view;
        // Each debounced listener forwards the clicked view, and onViewClicked tells the entries
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // mTips is display-only, so it gets no listener.
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_extract_business, "method 'onViewClicked'");
        extractBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_deposit_business, "method 'onViewClicked'");
        depositBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_loan_business, "method 'onViewClicked'");
        loanBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessHandingActivity target = this.target;
        // this.target is nulled next, so calling unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three fields bound in the constructor are cleared on the activity.
        target.txtBalance = null;
        target.mTxtHedgingBusiness = null;
        target.mTips = null;

        // Each listener is detached before its reference is dropped, so the views stop holding the
        // activity.
        hedgingBusinessView.setOnClickListener(null);
        hedgingBusinessView = null;
        extractBusinessView.setOnClickListener(null);
        extractBusinessView = null;
        depositBusinessView.setOnClickListener(null);
        depositBusinessView = null;
        loanBusinessView.setOnClickListener(null);
        loanBusinessView = null;
    }
}
