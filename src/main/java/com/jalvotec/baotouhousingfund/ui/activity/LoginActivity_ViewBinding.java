/*
 * Wires LoginActivity's annotated fields and its onViewClicked handler to views under a given
 * root. The constructor looks up each required view by id and assigns it to the activity's field.
 * Four views also get debouncing click listeners that forward to onViewClicked. unbind reverses
 * this by nulling the fields and removing those listeners, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The four clickable views are held here only so unbind can detach their listeners.
   */
  private View viewPersonalLogin;

  private View viewUnitLogin;

  private View viewReturn;

  private View viewRegister;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", CustomEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", CustomEditText.class);
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_personal_login, "field 'txtPersonalLogin' and method 'onViewClicked'");
    target.txtPersonalLogin = Utils.castView(view, R.id.txt_personal_login, "field 'txtPersonalLogin'", TextView.class);
    viewPersonalLogin = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread, so onViewClicked is not triggered twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unit_login, "field 'txtUnitLogin' and method 'onViewClicked'");
    target.txtUnitLogin = Utils.castView(view, R.id.txt_unit_login, "field 'txtUnitLogin'", TextView.class);
    viewUnitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vPersonalLogin = Utils.findRequiredView(source, R.id.v_personal_login, "field 'vPersonalLogin'");
    target.vUnitLogin = Utils.findRequiredView(source, R.id.v_unit_login, "field 'vUnitLogin'");
    target.lytUnit = Utils.findRequiredViewAsType(source, R.id.lyt_unit, "field 'lytUnit'", AutoLinearLayout.class);
    target.edtUnitId = Utils.findRequiredViewAsType(source, R.id.edt_unit_id, "field 'edtUnitId'", CustomEditText.class);
    // img_return and txt_register are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice fails fast instead of dereferencing the listener fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the bound views.
    target.btnLogin = null;
    target.edtIdCard = null;
    target.edtPassword = null;
    target.txtPersonalLogin = null;
    target.txtUnitLogin = null;
    target.vPersonalLogin = null;
    target.vUnitLogin = null;
    target.lytUnit = null;
    target.edtUnitId = null;

    viewPersonalLogin.setOnClickListener(null);
    viewPersonalLogin = null;
    viewUnitLogin.setOnClickListener(null);
    viewUnitLogin = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
