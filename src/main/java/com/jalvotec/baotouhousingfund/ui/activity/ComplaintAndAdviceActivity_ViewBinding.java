/*
 * Binds the complaint screen's six views and its business-type string array into the activity, and
 * can undo that once. Clicks on the business-type layout go through a debouncing listener to the
 * activity's onClickView. That layout view is kept here so unbind can clear its listener, and a
 * second unbind call throws.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComplaintAndAdviceActivity_ViewBinding implements Unbinder {
  private ComplaintAndAdviceActivity target;

  private View viewBusinessType;

  @UiThread
  public ComplaintAndAdviceActivity_ViewBinding(final ComplaintAndAdviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view type does not match, naming the
    // field in the message.
    target.mTxtBusinessType = Utils.findRequiredViewAsType(source, R.id.txt_business_type, "field 'mTxtBusinessType'", TextView.class);
    target.mTxtCanInputWord = Utils.findRequiredViewAsType(source, R.id.txt_can_input_word, "field 'mTxtCanInputWord'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mCetMessageContent = Utils.findRequiredViewAsType(source, R.id.cet_message_content, "field 'mCetMessageContent'", CustomEditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", CustomEditText.class);
    target.mEdtTelephone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'mEdtTelephone'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.lyt_business_type, "method 'onClickView'");
    viewBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The array is read from the source view's resources on each bind; unbind leaves mBusinessType
    // set because it holds no view.
    Context context = source.getContext();
    target.mBusinessType = context.getResources().getStringArray(R.array.business_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAndAdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that a repeat call hits the exception above.
    this.target = null;

    target.mTxtBusinessType = null;
    target.mTxtCanInputWord = null;
    target.mBtnCommit = null;
    target.mCetMessageContent = null;
    target.mEdtName = null;
    target.mEdtTelephone = null;

    viewBusinessType.setOnClickListener(null);
    viewBusinessType = null;
  }
}
