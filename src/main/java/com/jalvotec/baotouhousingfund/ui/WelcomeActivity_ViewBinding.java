/*
 * Binds WelcomeActivity's image and skip button into its fields and sends the button's clicks to
 * gotoMainActivity. unbind reverses this once, and throws if it is called again.
 */
package com.jalvotec.baotouhousingfund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131296450;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mImgInit = Utils.findRequiredViewAsType(source, R.id.img_init, "field 'mImgInit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'mBtnJump' and method 'gotoMainActivity'");
    // castView checks that the found view is a Button before assigning it to mBtnJump.
    target.mBtnJump = Utils.castView(view, R.id.btn_jump, "field 'mBtnJump'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMainActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target available for nulling its fields after the member field has
    // been cleared.
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgInit = null;
    target.mBtnJump = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
