/*
 * Shows a loan's repayment details and lets the borrower, and a co-borrower when present, enter
 * amounts to offset against the monthly payment, then runs an external face verification before
 * the offset agreement is signed. Loan data arrives as a sticky HedgingBusinessEvent; onEvent
 * fills the screen, stores the limits and only then attaches the text watchers. Each watcher first
 * calls isInputValid, which parses the fields into mainAmount and secondAmount, then clamps the
 * typed value to what remains of the monthly payment or to the person's own cap, and refreshes the
 * total and the remainder left for the bank. Pressing next asks the presenter for a verification
 * session; showFaceAuthInit opens the external app and sets certifyPending, onRestart then
 * requests the result, and showCertificationResult turns a pass into the agreement step.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.BaseActivity;
import com.jalvotec.baotouhousingfund.http.api.ApiInterface;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.HedgingBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.event.HedgingBusinessAgreementEvent;
import com.jalvotec.baotouhousingfund.model.event.HedgingBusinessEvent;
import com.jalvotec.baotouhousingfund.webview.WebViewActivity;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.HedgingBusinessContract;
import unnamed.HedgingBusinessPresenter;
import unnamed.MoneyFormatter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.ToastUtils;

/**
 * 对冲业务   页面
 */
public class HedgingBusinessActivity extends BaseActivity<HedgingBusinessPresenter> implements HedgingBusinessContract.View {

    /**
     * Enabled only while isInputValid reports the required amount fields as filled; every text
     * change in either amount field recomputes it.
     */
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.edt_main_credit_amount)
    CustomEditText mEdtMainCreditAmount;
    @BindView(R.id.edt_second_credit_amount)
    CustomEditText mEdtSecondCreditAmount;
    @BindView(R.id.img_bank)
    ImageView mImgBank;
    /**
     * Made visible by onEvent only when a spouse name is present, together with the second-person
     * summary row and its divider below.
     */
    @BindView(R.id.lyt_second_credit_people)
    AutoLinearLayout mLytSecondCreditPeople;
    @BindView(R.id.txt_bank_amount)
    TextView mTxtBankAmount;
    @BindView(R.id.txt_bank_name)
    TextView mTxtBankName;
    @BindView(R.id.txt_bank_number)
    TextView mTxtBankNumber;
    @BindView(R.id.txt_has_also_amounts)
    TextView mTxtHasAlsoAmounts;
    @BindView(R.id.txt_hedge_amount)
    TextView mTxtHedgeAmount;
    @BindView(R.id.txt_loan_amounts)
    TextView mTxtLoanAmounts;
    @BindView(R.id.txt_loan_periods)
    TextView mTxtLoanPeriods;
    @BindView(R.id.txt_main_credit_people)
    TextView mTxtMainCreditPeople;
    @BindView(R.id.txt_monthly_payment_amount)
    TextView mTxtMonthlyPaymentAmount;
    @BindView(R.id.txt_second_background)
    TextView mTxtSecondBackground;
    @BindView(R.id.txt_second_credit_people)
    TextView mTxtSecondCreditPeople;
    @BindView(R.id.txt_to_be_also_amounts)
    TextView mTxtToBeAlsoAmounts;
    @BindView(R.id.txt_main_credit_peoples)
    TextView mTxtMainCreditPeoples;
    @BindView(R.id.txt_second_credit_peoples)
    TextView mTxtSecondCreditPeoples;
    @BindView(R.id.lyt_second_credit_peoples)
    AutoLinearLayout mLytSecondCreditPeoples;
    @BindView(R.id.v_second_credit_peoples)
    View mVSecondCreditPeoples;

    private HedgingBusinessBean hedgingBusiness;
    /**
     * Stays -1 until onEvent copies the loan's yhbx value in; all clamping in the watchers
     * compares against it.
     */
    private double monthlyPayment = -1;
    /**
     * Set true only in onEvent when pexm is non-empty; it switches the watchers, isInputValid and
     * the agreement step to the two-person path.
     */
    private boolean hasSpouse = false;
    /**
     * Last parsed field values, written only by isInputValid; an empty field or a lone "." leaves
     * the previous value in place.
     */
    private double mainAmount, secondAmount;
    /**
     * Per-person caps copied from yje and peyje in onEvent; a watcher clamps to whichever is
     * smaller, this cap or the part of monthlyPayment still uncovered.
     */
    private double mainMaxAmount, secondMaxAmount;
    /**
     * True from launching the external verification until the next onRestart, which consumes it.
     */
    private boolean certifyPending=false;

    /**
     * Captured from the loan data in onEvent for the agreement step; mainName and both spouse
     * fields are filled only when a spouse is present.
     */
    private String idNumber, mainName, spouseName, loanAccount, spouseIdNumber;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        //键盘弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hedging_business;
    }

    @Override
    protected void initEventAndData() {

    }

    //---------监听对冲金额输入，限制不超过月还款额和月缴存额----------
    public void bindCreditWatchers() {
        // Main-borrower watcher. A setText inside it fires the watcher again, so a clamped value
        // is re-parsed by isInputValid and then passes the checks unchanged.
        Disposable mainDisposable = RxTextView.afterTextChangeEvents(mEdtMainCreditAmount).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                // Must run before the checks below, because isInputValid is what refreshes
                // mainAmount and secondAmount from the fields.
                mBtnNext.setEnabled(isInputValid());
                if (hasSpouse) {

                    // If the co-borrower already covers the whole payment there is no room left,
                    // so any nonzero main amount is reset to 0.
                    if (secondAmount == monthlyPayment && mainAmount != 0) {
                        mEdtMainCreditAmount.setText("0");
                        ToastUtils.show("超出月还款额当前最大对冲金额为0");
                    } else if (mainMaxAmount >= monthlyPayment - secondAmount) {
                        if (mainAmount > monthlyPayment - secondAmount) {
                            mEdtMainCreditAmount.setText(String.valueOf(monthlyPayment - secondAmount));
                            double residue = monthlyPayment - secondAmount;
                            ToastUtils.show("超出月还款额当前最大对冲金额为" + residue);
                        }
                    } else {
                        // Otherwise the person's own cap is the limit: with cap 500 and 700
                        // uncovered, typing 600 becomes 500.0.
                        if (mainAmount > mainMaxAmount) {
                            mEdtMainCreditAmount.setText(String.valueOf(mainMaxAmount));
                            ToastUtils.show("超出月缴存额当前最大对冲金额为" + mainMaxAmount);
                        }
                    }
                    // The total offset and the part left to the bank account are rewritten on
                    // every change, e.g. payment 1000 with amounts 700 and 300 gives a total of
                    // 1000.0 and a zero remainder.
                    mTxtHedgeAmount.setText("" + (mainAmount + secondAmount));
                    mTxtBankAmount.setText(MoneyFormatter.format("" + (monthlyPayment - mainAmount - secondAmount), 2));
                } else {
                    // Single-borrower path: the same rule, with the whole monthly payment as the
                    // room left.
                    if (mainMaxAmount >= monthlyPayment) {
                        if (mainAmount > monthlyPayment) {
                            mEdtMainCreditAmount.setText(String.valueOf(monthlyPayment));
                            double residue = monthlyPayment;
                            ToastUtils.show("超出月还款额当前最大对冲金额为" + residue);
                        }
                    } else {
                        if (mainAmount > mainMaxAmount) {
                            mEdtMainCreditAmount.setText(String.valueOf(mainMaxAmount));
                            ToastUtils.show("超出月缴存额当前最大对冲金额为" + mainMaxAmount);
                        }
                    }
                    mTxtHedgeAmount.setText("" + (mainAmount));
                    // Formatted to two decimals, e.g. 1000 minus 650 gives "350.00".
                    mTxtBankAmount.setText(String.format("%.2f", (monthlyPayment - mainAmount)));
                }
            }
        });
        mPresenter.addDisposable(mainDisposable);


        // Co-borrower watcher, mirroring the main one with the roles of the two amounts and caps
        // swapped.
        Disposable secondDisposable = RxTextView.afterTextChangeEvents(mEdtSecondCreditAmount).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(@NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                mBtnNext.setEnabled(isInputValid());
                // A main amount equal to the full payment leaves nothing, so a nonzero second
                // amount is reset to 0.
                if (mainAmount == monthlyPayment && secondAmount != 0) {
                    mEdtSecondCreditAmount.setText("0");
                    ToastUtils.show("超出月还款额当前最大对冲金额为0");
                } else if (secondMaxAmount >= monthlyPayment - mainAmount) {
                    if (secondAmount > monthlyPayment - mainAmount) {
                        mEdtSecondCreditAmount.setText(String.valueOf(monthlyPayment - mainAmount));
                        double residue = monthlyPayment - mainAmount;
                        ToastUtils.show("超出月还款额当前最大对冲金额为" + residue);
                    }
                } else {
                    if (secondAmount > secondMaxAmount) {
                        mEdtSecondCreditAmount.setText(String.valueOf(secondMaxAmount));
                        ToastUtils.show("超出月缴存额当前最大对冲金额为" + secondMaxAmount);
                    }
                }

                mTxtHedgeAmount.setText("" + (mainAmount + secondAmount));
                mTxtBankAmount.setText(String.format("%.2f", (monthlyPayment - mainAmount - secondAmount)));
            }
        });
        mPresenter.addDisposable(secondDisposable);

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky, so loan data posted before this screen opened is still delivered when it registers;
     * onDestroy removes the event once the screen is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HedgingBusinessEvent event) {
        hedgingBusiness = event.hedgingBusinessBean;
        monthlyPayment = hedgingBusiness.yhbx;
        idNumber = hedgingBusiness.sfzh;
        loanAccount=hedgingBusiness.dkzh;

        mTxtMonthlyPaymentAmount.setText(hedgingBusiness.yhbx + "元");
        mTxtLoanAmounts.setText(hedgingBusiness.dkje + "元");
        mTxtLoanPeriods.setText(hedgingBusiness.qx + "月");
        mTxtHasAlsoAmounts.setText(hedgingBusiness.bj + "元");
        mTxtToBeAlsoAmounts.setText(hedgingBusiness.dkye + "元");

        mTxtMainCreditPeople.setText(hedgingBusiness.xm);
        mTxtMainCreditPeoples.setText(hedgingBusiness.xm);

        // A non-empty spouse name is the only thing that switches on the two-person mode and
        // reveals its views.
        if (!TextUtils.isEmpty(hedgingBusiness.pexm)) {

            hasSpouse = true;
            mainName=hedgingBusiness.xm;
            spouseName=hedgingBusiness.pexm;
            spouseIdNumber=hedgingBusiness.pesfzh;

            mLytSecondCreditPeople.setVisibility(View.VISIBLE);
            mLytSecondCreditPeoples.setVisibility(View.VISIBLE);
            mVSecondCreditPeoples.setVisibility(View.VISIBLE);

            mTxtSecondCreditPeople.setText(hedgingBusiness.pexm);
            mTxtSecondCreditPeoples.setText(hedgingBusiness.pexm);
        }

        mTxtBankName.setText(hedgingBusiness.kkyh);
        mTxtBankNumber.setText(hedgingBusiness.hkyhkh);

        // The first seven characters of the loan account select the bank icon; any other prefix
        // leaves the image unchanged.
        String bankCode = hedgingBusiness.dkzh.substring(0, 7);

        if ("1210101".equals(bankCode)) {
            mImgBank.setImageResource(R.mipmap.ic_icbc);
        } else if ("1210102".equals(bankCode)) {
            mImgBank.setImageResource(R.mipmap.ic_bank_of_china);
        } else if ("1210103".equals(bankCode)) {
            mImgBank.setImageResource(R.mipmap.ic_agricultural_bank);
        } else if ("1210106".equals(bankCode)) {
            mImgBank.setImageResource(R.mipmap.ic_ccb);
        }

        // Caps are stored before bindCreditWatchers runs, so the first text event already sees
        // them.
        mainMaxAmount=hedgingBusiness.yje;
        secondMaxAmount=hedgingBusiness.peyje;

        bindCreditWatchers();
    }


    /**
     * Parses the fields into mainAmount and secondAmount as a side effect and reports whether
     * every required field is non-empty: both with a spouse, only the main one otherwise. A lone
     * "." is not parsed, since Double.parseDouble rejects it.
     */
    private boolean isInputValid() {
        boolean isValid = true;
        if (hasSpouse) {

            if (!TextUtils.isEmpty(mEdtMainCreditAmount.getText().toString().trim()) && !mEdtMainCreditAmount.getText().toString().trim().equals(".")) {
                mainAmount = Double.parseDouble(mEdtMainCreditAmount.getText().toString().trim());

            }

            if (!TextUtils.isEmpty(mEdtSecondCreditAmount.getText().toString().trim()) && !mEdtSecondCreditAmount.getText().toString().trim().equals(".")) {
                secondAmount = Double.parseDouble(mEdtSecondCreditAmount.getText().toString().trim());
            }
            if (TextUtils.isEmpty(mEdtMainCreditAmount.getText().toString().trim()) || TextUtils.isEmpty(mEdtSecondCreditAmount.getText().toString().trim())) {
                isValid = false;
            }
        } else {
            if (!TextUtils.isEmpty(mEdtMainCreditAmount.getText().toString().trim()) && !mEdtMainCreditAmount.getText().toString().trim().equals(".")) {
                mainAmount = Double.parseDouble(mEdtMainCreditAmount.getText().toString().trim());
            }
            if (TextUtils.isEmpty(mEdtMainCreditAmount.getText().toString().trim())) {
                isValid = false;
            }
        }

        return isValid;
    }


    //---------Click----------
    @OnClick({R.id.btn_next, R.id.txt_return})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Reachable only while the button is enabled, that is after isInputValid last returned
            // true.
            case R.id.btn_next:
                //人脸识别
                startCertification();

                break;
            case R.id.txt_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Carries no extras; the screen gets its data only from a HedgingBusinessEvent posted sticky
     * beforehand.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HedgingBusinessActivity.class);
        context.startActivity(starter);
    }

    // 认证
    public void startCertification() {
        // Starts the verification round trip, passing a fixed custom-scheme string unchanged to
        // the presenter.
        mPresenter.loadAuthenticationInit("baotouhousingfundhedge://certification=100");
    }

    @Override
    public void showStringResult(ResultDataBean<String> result) {
        // Code 0 shows data as a message and opens BusinessHandingActivity; code 3 clears the
        // stored token and sends the user to login; any other code is ignored here.
        if(result.code==0){
            ToastUtils.show(result.data);
            BusinessHandingActivity.launch(this);
        }

        if(result.code==3){
            ToastUtils.showLong(result.msg);
            SpSettings.setToken("");
            LoginActivity.start(this,0);
        }
    }

    @Override
    public void showFaceAuthInit(ResultDataBean<AuthenticationInitBean> result) {
        if(result.code==0){
            // The bizNo is persisted so onRestart can query the verification result for it after
            // the external app returns.
            SpSettings.setBizNo(result.data.bizNo);
            // Marked only once this bizNo is saved, so onRestart knows that returning to this
            // screen means coming back from the external verification and should query its result.
            certifyPending=true;
            launchAlipayAuth(result.data.body);
        }else{
            ToastUtils.show("认证初始化失败");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the first restart after a launch queries; clearing the flag keeps later returns to
        // this screen from repeating the request.
        if(certifyPending){
            mPresenter.loadCertificationResult(SpSettings.getBizNo());
            certifyPending=false;
        }
    }

    private void launchAlipayAuth(String body){
        if(isAlipayInstalled()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "alipays://platformapi/startapp?appId=20000067&url="+ URLEncoder.encode(body);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }else{
            new AlertDialog.Builder(this)
                .setMessage("是否下载并安装支付宝完成认证?")
                .setPositiveButton("好的", (dialogInterface, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("https://m.alipay.com");
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("算了", (dialogInterface, which) -> dialogInterface.dismiss())
                .show();
        }
    }

    private boolean isAlipayInstalled(){
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        // True when any activity can handle the bare scheme; the GET_SIGNATURES flag only adds
        // signature data to the results, which are not read.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.GET_SIGNATURES);
        return list != null && list.size() > 0;
    }

    @Override
    public void showCertificationResult(ResultDataBean<CertificationResultBean> result) {
        // passed is compared as the string "true", so any other value, or a nonzero code, ends in
        // the retry message.
        if(result.code==0 && "true".equals(result.data.passed)){
            //进入到 webview 联网
            //增加确认按钮
            View buttonView= getLayoutInflater().inflate(R.layout.activity_button, null);
            // The confirm button is built here and handed to WebViewActivity statically; its click
            // commits with the borrower's idNumber through the presenter.
            buttonView.findViewById(R.id.btn_commit)
                    .setOnClickListener(v -> mPresenter.commitHedgingBusiness(idNumber));
            WebViewActivity.setView(buttonView);
            WebViewActivity.setToken(SpSettings.getToken());
            // Two-person path: spouse data goes to SpSettings and the agreement parameters travel
            // as a sticky event to HedgingBusinessCertificationActivity.
            if(hasSpouse){
                SpSettings.setSpouseName(spouseName);
                SpSettings.setSpouseIdCard(spouseIdNumber);
                Map<String,Object> map = new HashMap<>();
                map.put("hostMan",mainAmount);
                map.put("subMan",secondAmount);
                map.put("card",mTxtBankAmount.getText().toString());
                map.put("dkzh",loanAccount);
                map.put("mname",mainName);
                map.put("mspousename",spouseName);
                EventBus.getDefault().postSticky(new HedgingBusinessAgreementEvent(map));
                HedgingBusinessCertificationActivity.start(this);
            }else{
                // Single-person path: the amounts go straight into the query, %s printing doubles
                // such as 500.0; subMan is 0.0 because secondAmount is parsed only with a spouse,
                // and card is the remainder text as displayed.
                String url = String.format(ApiInterface.HOSTPC + "hedge/getAgreement?hostMan=%s&subMan=%s&card=%s&dkzh=%s",
                        mainAmount,secondAmount,mTxtBankAmount.getText().toString(),loanAccount);
                WebViewActivity.start(this,url,"签订对冲协议");
            }
        }else{
            ToastUtils.show("刷脸认证不通过请重新提交");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        // Also closes any progress dialog, so a failed request does not leave it on screen.
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky event only when finishing keeps it for a recreated screen, such as
        // after rotation, which receives it again on registering.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(HedgingBusinessEvent.class);
    }

}
