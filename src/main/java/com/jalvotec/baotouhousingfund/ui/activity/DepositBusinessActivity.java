/*
 * Shows a user's deposit details, takes an end month and a pay way, runs an Alipay face check and
 * then submits the deposit. onCreate asks the presenter for the record. showDepositBusinesses
 * fills the fields, derives startYear/startMonth from startTime, and then builds the month picker,
 * whose range depends on those two fields. Commit runs startCertification, then
 * loadAuthenticationInit, then showFaceAuthInit, which saves bizNo, sets awaitingCertification and
 * opens Alipay. On the way back, onRestart queries the result and showCertificationResult calls
 * submitDeposit on a pass. The progress dialog that submitDeposit opens is closed by
 * showOperationResult or showError.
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
import android.text.TextUtils;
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
import com.jalvotec.baotouhousingfund.model.bean.DepositBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.DepositBusinessContract;
import unnamed.DepositPresenter;
import unnamed.MonthUtils;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.DatePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class DepositBusinessActivity extends ToolbarActivity<DepositPresenter> implements DepositBusinessContract.View {

    @BindView(R.id.rg_business_way)
    RadioGroup mRgBusinessWay;
    @BindView(R.id.txt_personal_name)
    TextView mTxtPersonalName;
    @BindView(R.id.txt_personal_card)
    TextView mTxtPersonalCard;
    @BindView(R.id.txt_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.txt_unit_rate_deposit)
    TextView mTxtUnitRateDeposit;
    @BindView(R.id.txt_personal_contribution_rate)
    TextView mTxtPersonalContributionRate;
    @BindView(R.id.txt_pay_way)
    TextView mTxtPayWay;
    @BindView(R.id.txt_should_pay_amount)
    TextView mTxtShouldPayAmount;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindArray(R.array.pay_way)
    String[] mPayWays;
    private AlertDialog.Builder payWayDialog;
    private TimePickerView datePicker;
    private String startTime;
    /**
     * Amount for one month, from jcehj; the picker multiplies it by the number of months chosen.
     */
    private double baseAmount;
    private double shouldPayAmount;
    /**
     * Stays -1 until a pay way is picked; after that it is the 1-based position in the pay_way
     * array and is sent as ywfsFlag.
     */
    private int payWayIndex=-1;
    /**
     * Sent as jcfsFlag: 1 for the "汇缴" radio button, 2 for "补缴"; it keeps its previous value when
     * neither is checked.
     */
    private int payTypeFlag=1;
    private String personalAccount,unitAccount;
    private int startYear=-1;//判断可补缴时间
    /**
     * 1-based month parsed from startTime. Calendar months are 0-based, so passing this value to
     * Calendar.set makes the picker open one month after startTime: with startTime 2020-03 the
     * earliest month is 2020-04. If it stays 0 and startYear stays -1, the range starts in January
     * of the current year.
     */
    private int startMonth=0;

    /**
     * True from a successful auth init until the next onRestart, which consumes it.
     */
    private boolean awaitingCertification=false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deposit_business;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("个人缴存");
        StatusBarUtils.setStatusBar(this);
        mPresenter.loadDepositBusiness();
    }

    /**
     * The Intent carries no extras; the screen gets all its data from the presenter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DepositBusinessActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showDepositBusinesses(ResultListBean<DepositBusinessBean> bean) {
        if (bean.code==0) {
            mTxtPersonalName.setText(bean.data.get(0).xingming);
            // Keeps the first 6 and last 4 characters with eight stars between, so an 18-character
            // number becomes 6 + 8 + 4 characters.
            mTxtPersonalCard.setText(bean.data.get(0).zjhm.substring(0, 6) + "********" + bean.data.get(0).zjhm.substring(bean.data.get(0).zjhm.length() - 4));
            if (!TextUtils.isEmpty(bean.data.get(0).jcz)){
                // The field shows the month after jcz, but startTime keeps jcz itself, so the
                // picker check and the month count measure from jcz.
                mTxtStartTime.setText(MonthUtils.nextMonth(bean.data.get(0).jcz));
                startTime=bean.data.get(0).jcz;
            }else {
                // When there is no jcz, the current month is used both for the display and for
                // startTime.
                Date date=new Date();
                startTime=DateFormatter.toMonthString(date);
                mTxtStartTime.setText(startTime);
            }
            mTxtUnitRateDeposit.setText(bean.data.get(0).dwjcbl + "%");
            mTxtPersonalContributionRate.setText(bean.data.get(0).grjcbl + "%");
            baseAmount=bean.data.get(0).jcehj;
            personalAccount=bean.data.get(0).grzh;
            unitAccount=bean.data.get(0).dwzh;

            // If parsing fails, startYear stays -1 and the picker falls back to the current year.
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
            Calendar calendar=Calendar.getInstance();
            try {
                calendar.setTime(format.parse(startTime));
                startYear=calendar.get(Calendar.YEAR);
                startMonth=calendar.get(Calendar.MONTH)+1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if (bean.code == 3) {
            SpSettings.setToken("");
            LoginActivity.start(DepositBusinessActivity.this, SpSettings.getUserType());
        } else {
            ToastUtils.show("初始化失败");
        }
        // Runs in every branch, so the picker exists even after a failed load; in that case
        // startTime may still be null.
        initDatePicker();
    }

    @Override
    public void showOperationResult(ResultDataBean bean) {
        hideDialog();
        if (bean.code == 0) {
            mBtnCommit.setEnabled(false);
            mBtnCommit.setText("提交成功");
        }
        else if (bean.code == 3){
            ToastUtils.show(bean.msg);
            SpSettings.setToken("");
            LoginActivity.start(this, 0);
        }
        else {
            ToastUtils.show("缴存失败");
        }
    }

    /**
     * Both checks must pass before the auth request. The end date counts as unset while its text
     * is still the placeholder "请选择日期". The request carries the app's callback URI.
     */
    public void startCertification(){
        if(mTxtEndTime.getText().equals("请选择日期")){
            ToastUtils.show("请选择缴存截止日期");
            return;
        }

        if(payWayIndex==-1){
            ToastUtils.show("请选择缴存方式");
            return;
        }

        mPresenter.loadAuthenticationInit("baotouhousingfunddeposit://certification=100");
    }

    @Override
    public void showFaceAuthInit(ResultDataBean<AuthenticationInitBean> bean) {
        if(bean.code==0){
            SpSettings.setBizNo(bean.data.bizNo);
            // Set only once this bizNo is saved. Otherwise returning from an unrelated screen, or
            // after a failed start, would trigger a result query.
            awaitingCertification=true;
            openAlipayAuth(bean.data.body);
        }else {
            ToastUtils.show("认证初始化失败");
        }
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        if(awaitingCertification){
            mPresenter.loadCertificationResult(SpSettings.getBizNo());
            awaitingCertification=false;
        }
    }

    private void openAlipayAuth(String url){
        if (isAlipayInstalled()) {
            Intent intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
        }else{
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(intent);
                }
            }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private boolean isAlipayInstalled(){
        PackageManager manager = getPackageManager();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void showCertificationResult(ResultDataBean<CertificationResultBean> bean){
        if(bean.code==0 && "true".equals(bean.data.passed)){
            submitDeposit();
        }else{
            ToastUtils.show("刷脸认证不通过请重新提交");
        }
    }

    /**
     * The builder is created once and reused, and its items and title are set again on each call.
     * Picking the first item stores 1 in payWayIndex.
     */
    public void showPayWayDialog(){
        if(payWayDialog==null){
            payWayDialog=new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        }

        payWayDialog.setItems(R.array.pay_way, (dialogInterface, i) -> {
            mTxtPayWay.setText(mPayWays[i]);
            payWayIndex=i+1;
        });

        payWayDialog.setTitle("请选择缴存方式");
        payWayDialog.create().show();
    }

    @OnClick({R.id.btn_commit,
            R.id.lyt_end_time,
            R.id.lyt_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                startCertification();
                break;
            case R.id.lyt_end_time:
                datePicker.show(mTxtEndTime);
                break;
            case R.id.lyt_pay_way:
                showPayWayDialog();
                break;
        }
    }

    /**
     * The range runs from startDate to 28 December of currentYear + 70, with today as the initial
     * selection. setType turns on only the year and month columns.
     */
    private void initDatePicker() {

        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentYear=Calendar.getInstance().get(Calendar.YEAR);
        startDate.set(startYear!=-1?startYear:currentYear, startMonth, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 70, 11, 28);

        //时间选择器
        datePicker = new DatePickerBuilder(DepositBusinessActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView tv = (TextView) v;
                // The choice is accepted only when compareMonth(startTime, chosen) returns -1.
                // Any other result clears the amount shown.
                if (MonthUtils.compareMonth(startTime, DateFormatter.toMonthString(date)) == -1) {
                    tv.setText(DateFormatter.toMonthString(date));
                    // Example: monthsBetween of 3 with baseAmount 250.0 shows 750.0.
                    shouldPayAmount = MonthUtils.monthsBetween(startTime, DateFormatter.toMonthString(date)) * baseAmount;
                    mTxtShouldPayAmount.setText("" + shouldPayAmount);
                } else {
                    mTxtShouldPayAmount.setText("");
                    ToastUtils.show("日期选择不正确");
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabels("年", "月", "", "", "", "").setDividerColor(Color.DKGRAY).setDate(selectedDate).setRangeDate(startDate, endDate).build();
    }

    /**
     * If no radio button is checked, payTypeFlag keeps its last value (1 at first). The start
     * month sent is the text shown on screen, which is the month after jcz.
     */
    public void submitDeposit(){
        for (int i = 0; i < mRgBusinessWay.getChildCount(); i++) {
            RadioButton rb = (RadioButton) mRgBusinessWay.getChildAt(i);
            if (rb.isChecked()) {
                if (rb.getText().equals("汇缴")) {
                    payTypeFlag = 1;
                }
                if (rb.getText().equals("补缴")) {
                    payTypeFlag = 2;
                }
                break;
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dwzh", unitAccount);
            jsonObject.put("qsjcny", mTxtStartTime.getText());
            jsonObject.put("zhjcny", mTxtEndTime.getText());
            jsonObject.put("ywfsFlag", payWayIndex);
            jsonObject.put("jcfsFlag", payTypeFlag);
            jsonObject.put("grzhStr",personalAccount);
            jsonObject.put("personOrUnitFlag",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This dialog stays up until showOperationResult or showError hides it.
        showDialog();
        mPresenter.commitDepositBusiness(UploadUtils.jsonToRequestBody(jsonObject.toString()));
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.show(msg);
    }
}
