/*
 * Connects HedgingBusinessCertificationActivity to its six bound views and sends taps on the next
 * button and the return text to its onClickView handler. unbind clears those fields and detaches
 * both listeners. The binding must be built on the UI thread before the activity uses any field.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HedgingBusinessCertificationActivity_ViewBinding implements Unbinder {
  private HedgingBusinessCertificationActivity target;

  private View nextView;

  private View returnView;

  @UiThread
  public HedgingBusinessCertificationActivity_ViewBinding(
      final HedgingBusinessCertificationActivity target, View source) {
    this.target = target;

    // The next button is found once, cast for the mBtnNext field, and kept in nextView so that
    // unbind can detach its listener. A missing id or wrong view class throws with the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickView'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs the re-enable step
    // it posts, so a double tap does not open the agreement page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImgQrCode'", ImageView.class);
    target.mTxtHostMan = Utils.findRequiredViewAsType(source, R.id.txt_hostMan, "field 'mTxtHostMan'", TextView.class);
    target.mTxtSubMan = Utils.findRequiredViewAsType(source, R.id.txt_subMan, "field 'mTxtSubMan'", TextView.class);
    target.mImgSubMan = Utils.findRequiredViewAsType(source, R.id.img_subMan, "field 'mImgSubMan'", ImageView.class);
    target.mTxtSubManVerify = Utils.findRequiredViewAsType(source, R.id.txt_subMan_verify, "field 'mTxtSubManVerify'", TextView.class);
    // The return text has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_return, "method 'onClickView'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HedgingBusinessCertificationActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNext = null;
    target.mImgQrCode = null;
    target.mTxtHostMan = null;
    target.mTxtSubMan = null;
    target.mImgSubMan = null;
    target.mTxtSubManVerify = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
