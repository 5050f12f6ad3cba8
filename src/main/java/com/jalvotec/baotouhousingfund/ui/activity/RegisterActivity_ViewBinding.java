/*
 * Connects RegisterActivity's fields to the views of its inflated layout and routes taps on the
 * personal tab, the company tab and the back image to onClickView. The constructor looks up and
 * casts every required view, storing twelve of them in the target's fields. For the three
 * clickable views it attaches a debouncing listener and keeps its own reference to the view. The
 * register button is bound as a field only; its clicks are handled in the activity. unbind clears
 * all twelve fields, removes the three listeners and drops its references, and the target is
 * cleared first so a repeated unbind fails at once instead of running twice.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.zhy.autolayout.AutoLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Listener owners are held separately from the target's fields so unbind can still reach them
   * after those fields are nulled.
   */
  private View viewPersonalRegister;

  private View viewUnitRegister;

  private View viewReturn;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup's description string names the field or method in the error thrown when the id
    // is missing from the layout.
    target.mLytUnit = Utils.findRequiredViewAsType(source, R.id.lyt_unit, "field 'mLytUnit'", AutoLinearLayout.class);
    target.mVUnit = Utils.findRequiredView(source, R.id.v_unit, "field 'mVUnit'");
    // One lookup serves two bindings: the view is stored in the target's field and also receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.txt_personal_register, "field 'mTxtPersonalRegister' and method 'onClickView'");
    target.mTxtPersonalRegister = Utils.castView(view, R.id.txt_personal_register, "field 'mTxtPersonalRegister'", TextView.class);
    viewPersonalRegister = view;
    // Rapid repeat taps are debounced before onClickView is called, so a double tap does not
    // switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unit_register, "field 'mTxtUnitRegister' and method 'onClickView'");
    target.mTxtUnitRegister = Utils.castView(view, R.id.txt_unit_register, "field 'mTxtUnitRegister'", TextView.class);
    viewUnitRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mVPersonalRegister = Utils.findRequiredView(source, R.id.v_personal_register, "field 'mVPersonalRegister'");
    target.mVUnitRegister = Utils.findRequiredView(source, R.id.v_unit_register, "field 'mVUnitRegister'");
    target.mEdtUnitId = Utils.findRequiredViewAsType(source, R.id.edt_unit_id, "field 'mEdtUnitId'", CustomEditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", CustomEditText.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", CustomEditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", CustomEditText.class);
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", CustomEditText.class);
    // The register button gets no listener here; the activity wires its clicks through RxView with
    // a throttle.
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    // The back image is bound only for its click, so the activity has no field for it and unbind
    // has none to clear.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClickView'");
    viewReturn = view;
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
    RegisterActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLytUnit = null;
    target.mVUnit = null;
    target.mTxtPersonalRegister = null;
    target.mTxtUnitRegister = null;
    target.mVPersonalRegister = null;
    target.mVUnitRegister = null;
    target.mEdtUnitId = null;
    target.mEdtName = null;
    target.mEdtIdCard = null;
    target.mEdtPassword = null;
    target.mEdtPasswordAgain = null;
    target.mBtnRegister = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    viewPersonalRegister.setOnClickListener(null);
    viewPersonalRegister = null;
    viewUnitRegister.setOnClickListener(null);
    viewUnitRegister = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
