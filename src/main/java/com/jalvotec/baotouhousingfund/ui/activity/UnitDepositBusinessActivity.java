/*
 * Lets a unit submit its housing-fund deposit after a face check. onCreate requests the unit's
 * deposit info by account number. onUnitDepositBusiness fills the form, keeps the start month,
 * base amount and worker accounts, and builds the month picker. Commit validates the form and asks
 * the presenter to start face authentication; that result stores a bizNo, sets
 * pendingCertification and opens the Alipay app. On return, onRestart queries the outcome by that
 * bizNo, and only a passed check reaches submitPayment, which posts the form and marks the button
 * done on success.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.http.UploadUtils;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.UnitDepositBusinessBean;
import com.jalvotec.baotouhousingfund.model.event.UnitDepostiPersonEvent;
import com.zhy.autolayout.AutoLinearLayout;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.DatePickerBuilder;
import org.greenrobot.eventbus.EventBus;
import unnamed.MonthUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;
import unnamed.UnitDepositContract;
import unnamed.UnitDepositPresenter;

/**
 * 单位缴存业务
 *
 */
public class UnitDepositBusinessActivity extends ToolbarActivity<UnitDepositPresenter> implements UnitDepositContract.UnitDepositView {

    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.txt_unit_name)
    TextView mTxtUnitName;
    @BindView(R.id.txt_unit_card)
    TextView mTxtUnitCard;
    @BindView(R.id.txt_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.lyt_end_time)
    AutoLinearLayout mLytEndTime;
    @BindView(R.id.txt_unit_rate_deposit)
    TextView mTxtUnitRateDeposit;
    @BindView(R.id.txt_personal_contribution_rate)
    TextView mTxtPersonalContributionRate;
    @BindView(R.id.txt_pay_way)
    TextView mTxtPayWay;
    @BindView(R.id.lyt_pay_way)
    AutoLinearLayout mLytPayWay;
    @BindView(R.id.rg_business_way)
    RadioGroup mRgBusinessWay;
    @BindView(R.id.txt_should_pay_amount)
    TextView mTxtShouldPayAmount;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @BindArray(R.array.pay_way)
    String[] mPayWays;

    /**
     * -1 means no payment way has been picked yet. The dialog stores the picked index plus one, so
     * the first item gives 1.
     */
    private int payWayFlag = -1;
    /**
     * Defaults to 1 and is changed only in submitPayment, by matching the checked radio button's
     * label.
     */
    private int paymentMode = 1;//1汇缴，2补缴


    private String unitCard;
    /**
     * Comma-joined personal account numbers of the unit's workers, sent as grzhStr. It stays empty
     * when the unit lists none.
     */
    private String workerCards = "";
    private List<UnitDepositBusinessBean.WorkersBean> workers;
    private AlertDialog.Builder payWayDialog;
    private TimePickerView timePicker;
    private String startMonth;
    private double payableBase;
    private double shouldPayAmount;

    /**
     * -1 means the start month was not parsed, so initDatePicker falls back to the current year.
     * startMonthValue holds a 1-based month and stays 0 until parsed.
     */
    private int startYear = -1;
    private int startMonthValue = 0;


    /**
     * True only between launching the face check and the next onRestart, so only the return from
     * that check triggers a result query.
     */
    private boolean pendingCertification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("单位缴存");
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText("单位人员");

        StatusBarUtils.setStatusBar(this);

        // The progress dialog is closed in onUnitDepositBusiness or in showError.
        showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dwzh", SpSettings.getUnitAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.loadUnitDepositInfo(UploadUtils.jsonToRequestBody(jsonObject.toString()));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UnitDepositBusinessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_unit_deposit_business;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.lyt_end_time, R.id.lyt_pay_way, R.id.btn_commit, R.id.toolbar_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.lyt_end_time:
                // timePicker is created only after the first info response, so before that, or
                // after the request failed, the tap does nothing.
                if (timePicker != null) timePicker.show(mTxtEndTime);
                break;
            case R.id.lyt_pay_way:
                showPayWayDialog();
                break;
            case R.id.btn_commit:
                commit();
                break;
            case R.id.toolbar_right:
                // Posted sticky so the next screen can read it after it starts. workers is null
                // until the info response has arrived.
                EventBus.getDefault().postSticky(new UnitDepostiPersonEvent(workers));
                UnitDepositPersonActivity.start(this);
                break;
        }
    }

    public void commit() {

        // If the placeholder text is still showing, the picker has not accepted any end month.
        if (mTxtEndTime.getText().equals("请选择日期")) {
            ToastUtils.show("请选择缴存截止日期");
            return;
        }
        if (payWayFlag == -1) {
            ToastUtils.show("请选择缴存方式");
            return;
        }

        // Both checks must pass before face authentication starts. The payment itself is sent only
        // after the check passes, from onCertificationOutcome.
        mPresenter.initFaceAuth("baotouhousingfundunitdeposit://certification=100");
    }

    public void showPayWayDialog() {
        if (payWayDialog == null) {
            // The builder is reused across taps, and its items and title are set again before each
            // new dialog is created.
            payWayDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        payWayDialog.setItems(R.array.pay_way, (dialogInterface, which) -> {
            mTxtPayWay.setText(mPayWays[which]);
            // Example: picking the second entry gives which 1 and flag 2, and this value goes out
            // as ywfsFlag.
            payWayFlag = which + 1;
        });
        payWayDialog.setTitle("请选择缴存方式");
        payWayDialog.create().show();
    }

    @Override
    public void onUnitDepositBusiness(ResultDataBean<UnitDepositBusinessBean> bean) {
        hideDialog();
        // On a nonzero code the fields stay unfilled, but the picker is still built below with the
        // fallback start.
        if (bean.code == 0) {
            mTxtUnitName.setText(bean.data.dwmc);
            mTxtUnitCard.setText(bean.data.dwzh);
            mTxtStartTime.setText(MonthUtils.nextMonth(bean.data.jzny));
            mTxtUnitRateDeposit.setText(bean.data.dwjcbl + "%");
            mTxtPersonalContributionRate.setText(bean.data.grjcbl + "%");

            // Example: workers with accounts A and B build "A,B," and the trim below gives "A,B".
            for (UnitDepositBusinessBean.WorkersBean workersBean : bean.data.workers) {
                workerCards += workersBean.grzh + ",";
            }

            // The check keeps substring from running on an empty string, where an end index of -1
            // would throw.
            if (!workerCards.isEmpty()) {
                workerCards = workerCards.substring(0, workerCards.length() - 1);
            }

            startMonth = bean.data.jzny;
            payableBase = bean.data.yjcje;
            unitCard = bean.data.dwzh;
            workers = bean.data.workers;

            // jzny must parse as yyyy-MM. If it does not, startYear stays -1 and the picker starts
            // in January of the current year.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
            Calendar calendar =Calendar.getInstance();
            try {
            calendar.setTime(sdf.parse(startMonth));
                startYear = calendar.get(Calendar.YEAR);
                // Calendar months are 0-based, so +1 makes this value 1-based. Example: a month of
                // 05 gives MONTH 4, stored here as 5.
                startMonthValue = calendar.get(Calendar.MONTH)+1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Runs on every response, including failed ones, so the end-month row becomes tappable
        // either way.
        initDatePicker();
    }

    @Override
    public void onUnitDepositResult(ResultDataBean bean) {
        hideDialog();
        if (bean.code == 0) {
            // Disabling the button blocks a second submission of the same deposit.
            mBtnCommit.setEnabled(false);
            mBtnCommit.setText("提交成功");
        } else {
            ToastUtils.show("缴存失败");
        }
    }

    @Override
    public void onAuthenticationInitResult(ResultDataBean<AuthenticationInitBean> bean) {
        if (bean.code == 0) {
            // Stored so onRestart can query the result of this check after the Alipay app returns.
            SpSettings.setBizNo(bean.data.bizNo);
            // The flag is set with the new bizNo, so returning from the authentication app is
            // recognised in onRestart.
            pendingCertification = true;
            startAlipayAuth(bean.data.body);
        } else {
            ToastUtils.show("认证初始化失败");
        }
    }



    /**
     * 跳转支付宝进行刷脸认证，未安装支付宝时提示下载
     *
     * @param body 认证地址
     */
    private void startAlipayAuth(String body) {
        if (isAlipayInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(body)));
            startActivity(intent);
        } else {
            // With no app to handle the link, the user is offered a download page. Declining just
            // closes the dialog, and nothing retries.
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private boolean isAlipayInstalled() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        // Asks which activities can handle a bare alipays link. Any match counts as installed.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    @Override
    public void onCertificationOutcome(ResultDataBean<CertificationResultBean> bean) {
        // passed is compared as the string true, with the constant first, so a null value counts
        // as not passed.
        if (bean.code == 0 && "true".equals(bean.data.passed)) {
            submitPayment();
        } else {
            ToastUtils.show("刷脸认证不通过请重新提交");
        }
    }

    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.set takes a 0-based month, so the 1-based startMonthValue lands one month
        // later. Example: a stored 5 is read as June, so the first selectable month follows jzny.
        // With no parsed start, this is January 1 of the current year.
        startDate.set(startYear == -1?currentYear:startYear, startMonthValue, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is December 28, seventy years after the current year; month 11 is
        // December in Calendar.
        endDate.set(currentYear + 70, 11, 28);
        timePicker = new DatePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The cast relies on v being the view passed to show, which is mTxtEndTime in
                // onClickView.
                TextView textView = (TextView) v;

                // Only a result of -1 from compareMonth accepts the pick. Any other result clears
                // the amount and leaves the previous end month shown.
                if (MonthUtils.compareMonth(startMonth, DateFormatter.toMonthString(date)) == -1) {
                    textView.setText(DateFormatter.toMonthString(date));
                    // Example: if monthsBetween returns 3 and payableBase is 1500.0, the amount
                    // shows as 4500.0, the plain text of the double.
                    shouldPayAmount = (MonthUtils.monthsBetween(startMonth, DateFormatter.toMonthString(date)) * payableBase);
                    mTxtShouldPayAmount.setText(shouldPayAmount + "");
                } else {
                    mTxtShouldPayAmount.setText("");
                    ToastUtils.show("日期选择不正确");
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabels("年", "月", "", "", "", "")
                .setDividerColor(Color.DKGRAY).setDate(selectedDate).setRangeDate(startDate, endDate).build();
    }

    public void submitPayment() {

        // If no button is checked, paymentMode keeps its last value, which is 1 at first. A label
        // other than the two known ones also leaves it unchanged.
        for (int i = 0; i < mRgBusinessWay.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) mRgBusinessWay.getChildAt(i);
            if (radioButton.isChecked()) {
                if (radioButton.getText().equals("汇缴"))
                    paymentMode = 1;
                if (radioButton.getText().equals("补缴"))
                    paymentMode = 2;
                break;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dwzh", unitCard);
            // The start and end months are sent as the text shown on screen, so the end is
            // whatever the picker last accepted.
            jsonObject.put("ksjcny", mTxtStartTime.getText());
            jsonObject.put("jzjcny", mTxtEndTime.getText());
            jsonObject.put("ywfsFlag", payWayFlag);
            jsonObject.put("jcfsFlag", paymentMode);
            jsonObject.put("grzhStr", workerCards);
            // 1 marks the deposit as made by the unit.
            jsonObject.put("personOrUnitFlag", 1);//单位缴存
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Closed in onUnitDepositResult or showError.
        showDialog();
        mPresenter.commitUnitDeposit(UploadUtils.jsonToRequestBody(jsonObject.toString()));
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also runs after other trips away from the screen. The flag limits the query to
        // the return from the face check, and clearing it keeps that to a single query.
        if(pendingCertification){
            mPresenter.queryCertificationResult(SpSettings.getBizNo());
            pendingCertification = false;
        }
    }

    @Override
    public void showError(String msg) {
        // Hides the progress dialog so a failed request does not leave it on screen.
        hideDialog();

        ToastUtils.show(msg);
    }


}
