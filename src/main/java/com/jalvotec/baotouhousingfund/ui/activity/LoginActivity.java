/*
 * Lets a user log in with an ID-card number and password, either personally or, with an extra unit
 * ID, as a unit. Text-change streams on the three inputs re-run isInputValid. That method enables
 * the login button and copies the trimmed texts into account, password and unitId, which
 * attemptLogin later reads. A click, throttled to one per second, checks connectivity and the ID
 * card, shows a progress dialog and calls the presenter for the current loginMode. Results come
 * back through showPersonalLoginResult, showUnitLoginResult or showError. On success the token and
 * user type are stored, the screen chosen by the "type" extra is opened and this activity
 * finishes.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.utils.Network;
import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.BaseActivity;
import com.jalvotec.baotouhousingfund.getui.PushManagerTool;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import unnamed.IdCardValidator;
import unnamed.LoginContract;
import unnamed.LoginPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.ToastUtils;

/**
 * Description:登录
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.edt_id_card)
    CustomEditText edtIdCard;
    @BindView(R.id.edt_password)
    CustomEditText edtPassword;
    @BindView(R.id.txt_personal_login)
    TextView txtPersonalLogin;
    @BindView(R.id.txt_unit_login)
    TextView txtUnitLogin;
    @BindView(R.id.v_personal_login)
    View vPersonalLogin;
    @BindView(R.id.v_unit_login)
    View vUnitLogin;
    @BindView(R.id.lyt_unit)
    AutoLinearLayout lytUnit;
    @BindView(R.id.edt_unit_id)
    CustomEditText edtUnitId;
    /**
     * account, password and unitId are written only by isInputValid, so they hold the trimmed
     * texts as of the last edit or tab switch, not a fresh read at submit time.
     */
    private String account;
    private String password;
    private String unitId;
    // 登录模式 0:个人用户登录 1：单位用户登录
    private int loginMode = 0;//默认个人登录
    // 资源类型 0：公积金业务办理 1：个人资料变更 2：个人中心 3:投诉建议
    private int sourceType;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // Each subscription re-checks the whole form, not just the edited field, because the
        // button depends on every field the current mode requires; the disposables go to the
        // presenter through addDisposable.
        Disposable disposableUserIdCard = RxTextView.afterTextChangeEvents(edtIdCard).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                btnLogin.setEnabled(isInputValid());
            }
        });
        mPresenter.addDisposable(disposableUserIdCard);
        Disposable disposablePassword = RxTextView.afterTextChangeEvents(edtPassword).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                btnLogin.setEnabled(isInputValid());
            }
        });
        mPresenter.addDisposable(disposablePassword);
        Disposable disposableUnitId = RxTextView.afterTextChangeEvents(edtUnitId).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                btnLogin.setEnabled(isInputValid());
            }
        });
        mPresenter.addDisposable(disposableUnitId);
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap sends a single login request.
        Disposable disposableLogin = RxView.clicks(btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput(btnLogin);
                        attemptLogin();
                    }
                });
        mPresenter.addDisposable(disposableLogin);
    }

    /**
     * The network check and the ID-card check both run before the dialog is shown, so a rejected
     * attempt returns without opening a dialog that would need hiding.
     */
    private void attemptLogin() {
        if (!Network.isAvailable(this)) {
            ToastUtils.show("无法连接网络，请检查网络配置");
            return;
        }
        try {
            // The validator returns a message string; anything other than the literal "有效" is
            // shown as a toast and stops the login. In unit mode the checked number is the agent's
            // ID card. If validate throws ParseException, the trace is printed and the login
            // continues.
            String message = IdCardValidator.validate(account);
            if (!message.equals("有效")) {
                ToastUtils.show(message);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The dialog is hidden only in showPersonalLoginResult, showUnitLoginResult or showError, so every
        // presenter path has to end in one of them.
        showDialog("登录中。。。");
        // loginMode is set only to 0 or 1, by the field initializer and onViewClicked, so exactly
        // one of these two calls runs.
        if (loginMode == 0) {
            mPresenter.loginPersonal(account, password);
        }
        if (loginMode == 1) {
            mPresenter.loginUnit(account, unitId, password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // A missing "type" extra reads as 0, which after a successful login leads to business
        // handling.
        sourceType = getIntent().getIntExtra("type", 0);
        // Prefills the ID card that showPersonalLoginResult saved after the last successful
        // personal login.
        if (!TextUtils.isEmpty(SpSettings.getUserLoginIdCard())) {
            edtIdCard.setText(SpSettings.getUserLoginIdCard());
        }
    }

    //判断输入内容是否有效
    private boolean isInputValid() {
        // This does more than validate: it overwrites account, password and, in unit mode, unitId.
        // Example: in personal mode the texts " 1234 " and "" give account "1234" and password "",
        // so the result is false. In unit mode an empty unit ID also gives false.
        boolean isValid = true;
        if (loginMode == 0) {
            account = edtIdCard.getText().toString().trim();
            password = edtPassword.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                isValid = false;
            }
        } else {
            account = edtIdCard.getText().toString().trim();
            password = edtPassword.getText().toString().trim();
            unitId = edtUnitId.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(unitId)) {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Each tab branch sets loginMode before calling isInputValid, so the button state and cached
     * fields follow the new mode. Example: with ID and password filled, switching to the unit tab
     * while the unit ID is empty disables the button.
     */
    @OnClick({R.id.txt_register, R.id.txt_personal_login, R.id.txt_unit_login, R.id.img_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_register:
                RegisterActivity.start(this);
                break;
            case R.id.txt_personal_login:
                txtPersonalLogin.setTextColor(getResources().getColor(R.color.colorTheme));
                vPersonalLogin.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                txtUnitLogin.setTextColor(getResources().getColor(R.color.white));
                vUnitLogin.setBackgroundColor(getResources().getColor(R.color.white));
                lytUnit.setVisibility(View.GONE);
                edtIdCard.setHint("请输入身份证号");
                loginMode = 0;
                btnLogin.setEnabled(isInputValid());
                break;
            case R.id.txt_unit_login:
                txtPersonalLogin.setTextColor(getResources().getColor(R.color.white));
                vPersonalLogin.setBackgroundColor(getResources().getColor(R.color.white));
                txtUnitLogin.setTextColor(getResources().getColor(R.color.colorTheme));
                vUnitLogin.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                lytUnit.setVisibility(View.VISIBLE);
                edtIdCard.setHint("请输入单位经办人身份证号");
                loginMode = 1;
                btnLogin.setEnabled(isInputValid());
                break;
            case R.id.img_return:
                finish();
                break;
        }
    }

    /**
     * type picks the screen opened after login; see showPersonalLoginResult and
     * showUnitLoginResult for the mapping.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * A code of 0 is success; any other code shows the server's msg and leaves the screen open for
     * another try. On success it saves the ID card for prefilling, the token from data and user
     * type 0, then opens the screen for sourceType. A sourceType outside 0..3 opens nothing, but
     * the activity still finishes.
     */
    @Override
    public void showPersonalLoginResult(ResultDataBean<String> stringResultDataBean) {
        hideDialog();
        if (stringResultDataBean.code == 0) {
            ToastUtils.show(this, "登录成功");
            SpSettings.setUserLoginIdCard(account);
            //保存token
            SpSettings.setToken(stringResultDataBean.data);
            //设置登录者类型 0：个人用户 1：单位用户
            SpSettings.setUserType(0);
            //设置个推别名
            PushManagerTool.bindAlias("housingfund535");
            if (sourceType == 0) {
                BusinessHandingActivity.launch(this);
            }
            if (sourceType == 1) {
                ChangePersonalInformationActivity.start(this);
            }
            if (sourceType == 2) {
                PersonalCenterActivity.start(this, -1);
            }
            if (sourceType == 3) {
                ComplaintAndAdviceActivity.start(this);
            }
            finish();
        } else {
            ToastUtils.show(this, stringResultDataBean.msg);
        }
    }

    /**
     * On success it stores the unit ID read directly from edtUnitId, the token and user type 1.
     * For sourceType 1 or 3 it shows only a toast, yet still finishes. The personal center gets 1
     * here and -1 after a personal login.
     */
    @Override
    public void showUnitLoginResult(ResultDataBean<String> stringResultDataBean) {
        hideDialog();
        if (stringResultDataBean.code == 0) {
            ToastUtils.show(this, "单位登录成功");
            SpSettings.setUnitAccount(edtUnitId.getText().toString());
            //保存token
            SpSettings.setToken(stringResultDataBean.data);
            //设置登录者类型 0：个人用户 1：单位用户
            SpSettings.setUserType(1);
            if (sourceType == 0) {
                UnitDepositBusinessActivity.start(this);
            }
            if (sourceType == 1) {
                ToastUtils.show("单位暂未开通此功能");
            }
            if (sourceType == 2) {
                PersonalCenterActivity.start(this, 1);
            }
            if (sourceType == 3) {
                ToastUtils.show("单位暂未开通此功能");
            }
            finish();
        } else {
            ToastUtils.show(this, stringResultDataBean.msg);
        }
    }

    /**
     * Hides the dialog that attemptLogin opened, so a failed request does not leave it showing.
     */
    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.show(msg);
    }

}
