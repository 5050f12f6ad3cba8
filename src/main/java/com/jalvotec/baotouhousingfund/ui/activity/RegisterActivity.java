/*
 * Registers a personal or company account: the user fills a form, the server starts a face check,
 * Alipay runs that check, and the result is submitted when the user returns. Each text change runs
 * checkInput, which both enables the register button and copies the trimmed field text into fields
 * that submitRegister and onRestart later send. A register click validates the input and asks the
 * presenter to start registration; the init callback stores the returned bizNo, sets pendingVerify
 * and opens Alipay. When the activity restarts, the stored bizNo and cached values are submitted
 * once, and the result callback closes the screen on success. registerMode, set by the two tabs,
 * picks the personal or company calls at each step.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.utils.Network;
import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.BaseActivity;
import com.jalvotec.baotouhousingfund.model.bean.RegistInitBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.IdCardValidator;
import unnamed.RegistContract;
import unnamed.RegisterPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 个人注册和单位注册
 */

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegistContract.RegistView {

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.lyt_unit)
    AutoLinearLayout mLytUnit;
    @BindView(R.id.v_unit)
    View mVUnit;
    @BindView(R.id.txt_personal_register)
    TextView mTxtPersonalRegister;
    @BindView(R.id.txt_unit_register)
    TextView mTxtUnitRegister;
    @BindView(R.id.v_personal_register)
    View mVPersonalRegister;
    @BindView(R.id.v_unit_register)
    View mVUnitRegister;
    @BindView(R.id.edt_unit_id)
    CustomEditText mEdtUnitId;
    @BindView(R.id.edt_name)
    CustomEditText mEdtName;
    @BindView(R.id.edt_id_card)
    CustomEditText mEdtIdCard;
    @BindView(R.id.edt_password)
    CustomEditText mEdtPassword;
    @BindView(R.id.edt_password_again)
    CustomEditText mEdtPasswordAgain;
    @BindView(R.id.btn_register)
    Button mBtnRegister;

    /**
     * Filled only by checkInput; submitRegister and onRestart read these copies, not the edit
     * texts.
     */
    private String unitId, name, idCard, password, passwordAgain;
    /**
     * True from a started face check until the next onRestart, which then sends its result once.
     */
    private boolean pendingVerify = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // Panning the window keeps the focused field visible when the soft keyboard opens, instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        //初始化事件
        EditText[] editTexts = {mEdtUnitId, mEdtName, mEdtIdCard, mEdtPassword, mEdtPasswordAgain};
        // Every field, the company-id field included, re-checks the whole form, so the button
        // always reflects the current mode's required fields.
        for (EditText editText : editTexts) {
            Disposable disposable = RxTextView.afterTextChangeEvents(editText)
                    .subscribe(textViewAfterTextChangeEvent -> mBtnRegister.setEnabled(checkInput()));
            // Each subscription is registered with the presenter through addDisposable rather than
            // kept here.
            mPresenter.addDisposable(disposable);
        }
        //注册
        Disposable registerClicks = RxView.clicks(mBtnRegister).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput(mBtnRegister);
                        submitRegister();
                    }
                });
        mPresenter.addDisposable(registerClicks);
    }

    @OnClick({R.id.img_return, R.id.txt_personal_register, R.id.txt_unit_register})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_return://返回
                finish();
                break;
            case R.id.txt_personal_register://个人注册
                // Personal mode hides the company-id row; checkInput then no longer requires it.
                mLytUnit.setVisibility(View.GONE);
                mVUnit.setVisibility(View.GONE);
                mTxtPersonalRegister.setTextColor(getResources().getColor(R.color.colorTheme));
                mVPersonalRegister.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                mTxtUnitRegister.setTextColor(getResources().getColor(R.color.white));
                mVUnitRegister.setBackgroundColor(getResources().getColor(R.color.white));
                registerMode = 0;
                // The button state is recomputed at once because switching mode changes which
                // fields are required.
                mBtnRegister.setEnabled(checkInput());
                break;
            case R.id.txt_unit_register://单位注册
                mLytUnit.setVisibility(View.VISIBLE);
                mVUnit.setVisibility(View.VISIBLE);
                mTxtPersonalRegister.setTextColor(getResources().getColor(R.color.white));
                mVPersonalRegister.setBackgroundColor(getResources().getColor(R.color.white));
                mTxtUnitRegister.setTextColor(getResources().getColor(R.color.colorTheme));
                mVUnitRegister.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                registerMode = 1;
                mBtnRegister.setEnabled(checkInput());
                break;
        }
    }

    private int registerMode = 0;//0:个人用户注册 1:单位用户注册

    /**
     * Besides giving the enabled state, this refreshes the cached field values; all values are
     * trimmed, so text made only of spaces counts as empty.
     */
    public Boolean checkInput() {
        if (registerMode == 0) {//个人用户注册
            name = mEdtName.getText().toString().trim();
            idCard = mEdtIdCard.getText().toString().trim();
            password = mEdtPassword.getText().toString().trim();
            passwordAgain = mEdtPasswordAgain.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                return false;
            } else {
                return true;
            }
        } else {//单位用户注册
            unitId = mEdtUnitId.getText().toString().trim();
            name = mEdtName.getText().toString().trim();
            idCard = mEdtIdCard.getText().toString().trim();
            password = mEdtPassword.getText().toString().trim();
            passwordAgain = mEdtPasswordAgain.getText().toString().trim();
            if (TextUtils.isEmpty(unitId) || TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public void submitRegister() {
        // Checks run in order, and the first failure shows a toast and stops: network, then ID
        // card, then matching passwords.
        if (!Network.isAvailable(this)) {
            ToastUtils.show("无法连接网络，请检查网络配置");
            return;
        }
        try {
            // Any result other than "有效" is shown to the user as the reason for rejection.
            String s = IdCardValidator.validate(idCard);
            if (!s.equals("有效")) {
                ToastUtils.show(s);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!password.equals(passwordAgain)) {
            ToastUtils.show("两次密码输入不相同");
            return;
        }
        showDialog("注册中。。。");
        if (registerMode == 0) {//个人用户注册
            // The custom-scheme URL is handed to the server with the request; it shares its scheme
            // with nothing else in this class.
            mPresenter.initPersonalRegister(name, idCard, "baotouhousingfundregister://certification=100");
        }
        if (registerMode == 1) {//单位用户注册
            mPresenter.initUnitRegister(unitId, name, idCard, "baotouhousingfundregister://certification=100");
        }
    }

    @Override
    public void onPersonalRegistInit(ResultDataBean<RegistInitBean> bean) {
        hideDialog();
        if (bean.code == 0) {
            SpSettings.setBizNo(bean.data.bizNo);
            // Set with the new bizNo, so that coming back from Alipay triggers the result
            // submission in onRestart.
            pendingVerify = true;
            openAlipay(bean.data.url);
        } else {
            ToastUtils.show(bean.msg);
        }
    }

    @Override
    public void onPersonalRegistResult(ResultDataBean bean) {
        hideDialog();
        if (bean.code == 0) {
            ToastUtils.show("注册成功");
            // Closing the screen on success ends the flow; on failure the form stays open for
            // another attempt.
            finish();
        } else {
            ToastUtils.show("人脸认证不通过，请重新注册");
        }
    }

    @Override
    public void onUnitRegistInit(ResultDataBean<RegistInitBean> bean) {
        hideDialog();
        if (bean.code == 0) {
            SpSettings.setBizNo(bean.data.bizNo);
            // Set with the new bizNo, so that coming back from Alipay triggers the result
            // submission in onRestart.
            pendingVerify = true;
            openAlipay(bean.data.url);
        } else {
            ToastUtils.show("初始化失败");
        }
    }

    @Override
    public void onUnitRegistResult(ResultDataBean bean) {
        hideDialog();
        if (bean.code == 0) {
            ToastUtils.show("单位注册成功");
            finish();
        } else {
            ToastUtils.show("人脸认证不通过，请重新注册");
        }
    }

    /**
     * 打开支付宝
     */
    private void openAlipay(String url) {
        if (isAlipayInstalled()) {//安装了支付宝
            Intent intent = new Intent("android.intent.action.VIEW");
            // The server URL is URL-encoded so it survives as one query value inside the Alipay
            // scheme link.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
        } else {
            // Without Alipay the face check cannot run, so a dialog offers to open the Alipay
            // website; pendingVerify is still set in that case.
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 关闭dialog
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 检测是否安装支付宝
     */
    private boolean isAlipayInstalled() {
        Uri uri = Uri.parse("alipays://");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pendingVerify) {
            showDialog("验证人脸结果");
            if (registerMode == 0) {//个人用户注册
                // The bizNo is read back from settings where the init callback stored it, and the
                // other values come from the last checkInput.
                mPresenter.submitPersonalRegister(SpSettings.getBizNo(), idCard, password, name);
            }
            if (registerMode == 1) {//单位用户注册
                mPresenter.submitUnitRegister(SpSettings.getBizNo(), unitId, idCard, password, name);
            }
            // Clearing the flag means later returns to this screen do not submit the same result
            // again.
            pendingVerify = false;
        }
    }

    @Override
    public void showError(String msg) {
        // Any error closes the progress dialog, so the user is not left with a dialog that never
        // goes away.
        hideDialog();
        ToastUtils.show(msg);
    }
}
