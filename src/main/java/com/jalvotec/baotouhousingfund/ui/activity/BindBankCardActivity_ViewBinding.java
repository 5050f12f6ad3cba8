/*
 * Binds BindBankCardActivity's bank-type TextView and sends clicks on the choose-bank row and the
 * button to its onViewClicked through debounced listeners. The constructor fails if either
 * required view is absent from the source view. unbind clears the field and listeners and throws
 * on a second call.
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

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View chooseBankView;
    private View loginView;

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Fails if R.id.txt_bank_type is missing or is not a TextView, rather than leaving the
        // field null.
        target.txtBankType = Utils.findRequiredViewAsType(source, R.id.txt_bank_type, "field 'txtBankType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_choose_bank, "method 'onViewClicked'");
        chooseBankView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then hands the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        loginView = view;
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
        BindBankCardActivity target = this.target;
        // target is cleared below, so a second unbind call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBankType = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity.
        chooseBankView.setOnClickListener(null);
        chooseBankView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
