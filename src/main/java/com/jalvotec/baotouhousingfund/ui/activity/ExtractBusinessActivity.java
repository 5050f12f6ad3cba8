/*
 * Runs a housing-fund withdrawal form: a sticky event fills in the member's details as read-only
 * fields, and the extract button starts a face-certification round trip before the withdrawal
 * request is sent. A tap checks the phone and bank account, asks the presenter for a certification
 * session, stores its business number and hands the session body to Alipay. When the user comes
 * back, onRestart sees the pending flag and asks for the result; a pass calls submitExtract, whose
 * reply arrives in showStringResult. A shared date picker and two list dialogs fill optional rows,
 * whose visibility is switched by a reason index.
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
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.http.UploadUtils;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ForePersonalExtractBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.event.ForePersonalExtractBusinessEvent;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.DatePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import org.greenrobot.eventbus.EventBus;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.WithdrawalContract;
import unnamed.WithdrawalPresenter;

/**
 * Acts as the View side of WithdrawalContract: it calls the injected WithdrawalPresenter and gets
 * its replies through the show callbacks, each carrying a ResultDataBean whose code field picks
 * the branch.
 */
public class ExtractBusinessActivity extends ToolbarActivity<WithdrawalPresenter> implements WithdrawalContract.View {

    /**
     * Builders are created on first use and then reused, so each later tap only resets items and
     * title before a fresh dialog is built from them.
     */
    private AlertDialog.Builder roomTypeDialog, buyHouseYearDialog;
    /**
     * One picker serves both the title registration date row and the invoice date row; which row
     * it fills depends on the view handed to show.
     */
    private TimePickerView datePicker;
    /**
     * Holds the last date text the picker wrote, in DateFormatter's format.
     */
    private String selectedDateText;
    /**
     * Both this and focusView are reassigned inside every keyboard-hiding handler before use
     * rather than set once.
     */
    private InputMethodManager inputMethodManager;
    private View focusView;
    //是否需要重新去认证
    private boolean awaitingCertification = false;

    /**
     * Of the reason labels, only entry 12 is read, to fill the fixed reason shown in onCreate.
     */
    @BindArray(R.array.extract_the_reason)
    String[] mExtractTheReason;
    /**
     * Bound from the same resource that showRoomTypeDialog passes to setItems, so an index clicked
     * in the dialog maps straight into this array.
     */
    @BindArray(R.array.room_type)
    String[] mRoomType;
    @BindArray(R.array.buy_house_year)
    String[] mBuyHouseYear;
    @BindArray(R.array.certificate_type)
    String[] mCertificateType;
    @BindArray(R.array.clearing_form)
    String[] mClearingForm;
    @BindView(R.id.btn_extract)
    Button btnExtract;
    @BindView(R.id.cet_personal_account)
    CustomEditText cetPersonalAccount;
    @BindView(R.id.cet_personal_name)
    CustomEditText cetPersonalName;
    @BindView(R.id.cet_mobile_phone)
    CustomEditText cetMobilePhone;
    @BindView(R.id.cet_certificate_number)
    CustomEditText cetCertificateNumber;
    @BindView(R.id.cet_credit_card_name)
    TextView cetCreditCardName;
    @BindView(R.id.cet_credit_card_numbers)
    CustomEditText cetCreditCardNumbers;
    @BindView(R.id.cet_applied_amount)
    CustomEditText cetAppliedAmount;
    @BindView(R.id.txt_extract_the_reason)
    TextView txtExtractTheReason;
    @BindView(R.id.txt_room_type)
    TextView txtRoomType;
    @BindView(R.id.txt_buy_house_year)
    TextView txtBuyHouseYear;
    @BindView(R.id.txt_title_registration_date)
    TextView txtTitleRegistrationDate;
    @BindView(R.id.txt_invoice_date)
    TextView txtInvoiceDate;
    @BindView(R.id.lyt_extract_the_reason)
    AutoLinearLayout lytExtractTheReason;
    @BindView(R.id.lyt_child_id_number)
    AutoLinearLayout lytChildIdNumber;
    @BindView(R.id.lyt_name_of_minor_child)
    AutoLinearLayout lytNameOfMinorChild;
    @BindView(R.id.lyt_spouse_id_number)
    AutoLinearLayout lytSpouseIdNumber;
    @BindView(R.id.lyt_name_of_spouse)
    AutoLinearLayout lytNameOfSpouse;
    @BindView(R.id.lyt_property_right_card_number)
    AutoLinearLayout lytPropertyRightCardNumber;
    @BindView(R.id.lyt_address_that_buy_a_house)
    AutoLinearLayout lytAddressThatBuyAHouse;
    @BindView(R.id.lyt_room_type)
    AutoLinearLayout lytRoomType;
    @BindView(R.id.lyt_house_price)
    AutoLinearLayout lytHousePrice;
    @BindView(R.id.lyt_buy_house_year)
    AutoLinearLayout lytBuyHouseYear;
    @BindView(R.id.lyt_title_registration_date)
    AutoLinearLayout lytTitleRegistrationDate;
    @BindView(R.id.lyt_invoice_number)
    AutoLinearLayout lytInvoiceNumber;
    @BindView(R.id.lyt_invoice_code)
    AutoLinearLayout lytInvoiceCode;
    @BindView(R.id.lyt_invoice_check_code)
    AutoLinearLayout lytInvoiceCheckCode;
    @BindView(R.id.lyt_invoice_date)
    AutoLinearLayout lytInvoiceDate;
    @BindView(R.id.lyt_applied_amount)
    AutoLinearLayout lytAppliedAmount;
    @BindView(R.id.lyt_pay_off_the_credit_year)
    AutoLinearLayout lytPayOffTheCreditYear;
    @BindView(R.id.lyt_loan_amount)
    AutoLinearLayout lytLoanAmount;
    @BindView(R.id.lyt_loan_account)
    AutoLinearLayout lytLoanAccount;
    @BindView(R.id.lyt_other_information)
    AutoLinearLayout lytOtherInformation;
    @BindView(R.id.lyt_patient_name)
    AutoLinearLayout lytPatientName;
    @BindView(R.id.lyt_patient_id_number)
    AutoLinearLayout lytPatientIdNumber;
    @BindView(R.id.lyt_personal_cost_all)
    AutoLinearLayout lytPersonalCostAll;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.rg_whether_or_not)
    RadioGroup rgWhetherOrNot;
    @BindView(R.id.lyt_whether_or_not)
    AutoLinearLayout lytWhetherOrNot;
    /**
     * This group is only listened to for hiding the keyboard; its checked value is never read
     * here.
     */
    @BindView(R.id.year_limit)
    RadioGroup yearLimit;
    /**
     * Every picker, dialog and radio handler clears focus from this root layout before hiding the
     * keyboard for its window.
     */
    @BindView(R.id.lyt_parent)
    AutoLinearLayout lytParent;

    /**
     * Payload of the last sticky event; the fields below are copied from it in onEvent and
     * submitExtract sends those copies, so they stay null until the event arrives.
     */
    private ForePersonalExtractBusinessBean personalExtractBean;
    private String certificateNumber;
    private String personName;
    private String mobilePhone;
    private Double appliedAmount;//申请金额
    private String personalAccount;//个人账号
    /**
     * Unlike the other submitted values, this is read from the editable card-number field on each
     * validateAndCertify call, so the user's edits are what get sent.
     */
    private String bankAccount;
    /**
     * Comes only from the event and is not shown in any field on this screen.
     */
    private String bankName;

    @Override
    protected int getLayout() {
        return R.layout.activity_extract_the_business;
    }

    @Override
    protected void initEventAndData() {
        initDatePicker();
        // Taps on the extract button are throttled: once one tap is handled, further taps within
        // one second are dropped, so a double tap cannot start two certification sessions.
        Disposable extractClicks = RxView.clicks(btnExtract)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideSoftInput(btnExtract);
                        validateAndCertify();
                    }
                });
        // The subscription is registered with the presenter through addDisposable instead of being
        // kept in a field here.
        mPresenter.addDisposable(extractClicks);
    }

    /**
     * Launches the screen with no extras; the form is filled only by onEvent, so the data must be
     * posted as a sticky ForePersonalExtractBusinessEvent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExtractBusinessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return after showFaceAuthInit set the flag sends a query; clearing it right away
        // means a later restart with no new session sends no second query for the same business
        // number.
        if (awaitingCertification) {
            mPresenter.loadCertificationResult(SpSettings.getBizNo());
            awaitingCertification = false;
        }
    }

    /**
     * Reads the phone from the field's hint because onEvent writes it as a hint, while the bank
     * account is read as text because onEvent uses setText and the user may edit it. Only when
     * both are present does it ask the presenter for a certification session with a return scheme
     * URL; the reply comes to showFaceAuthInit.
     */
    public void validateAndCertify() {
        bankAccount = cetCreditCardNumbers.getText().toString();
        // TextUtils.isEmpty treats null and the empty string alike, so either a missing event or a
        // blank phone stops the flow here.
        if (TextUtils.isEmpty(cetMobilePhone.getHint())) {
            ToastUtils.show("请先去变更个人信息完善手机号码");
        } else if (TextUtils.isEmpty(bankAccount)) {
            ToastUtils.show("请先去公积金管理中心完善银行账户");
        } else {
            mPresenter.loadAuthenticationInit("baotouhousingfundextract://certification=100");
        }
    }

    @Override
    public void showFaceAuthInit(ResultDataBean<AuthenticationInitBean> bean) {
        if (bean.code == 0) {
            // Persisted through SpSettings rather than kept in a field, so onRestart reads it back
            // with SpSettings.getBizNo.
            SpSettings.setBizNo(bean.data.bizNo);
            // Set with the new biz number so that onRestart queries this result when the user
            // comes back from certification.
            awaitingCertification = true;
            openAlipay(bean.data.body);
        } else {
            ToastUtils.show("认证初始化失败");
        }
    }

    @Override
    public void showCertificationResult(ResultDataBean<CertificationResultBean> bean) {
        // Submits only when code is 0 and passed is exactly the string "true"; calling equals on
        // the literal keeps a null passed value in the failing branch.
        if (bean.code == 0 && "true".equals(bean.data.passed)) {
            submitExtract();
        } else {
            ToastUtils.show("刷脸认证不通过请重新提交");
        }
    }

    /**
     * With Alipay present, the session body is URL-encoded and put in the url parameter of an
     * alipays deep link so Alipay opens it; otherwise a dialog offers to open Alipay's mobile site
     * in a browser. The flag is already true in both branches, so any return to this screen
     * triggers a result query.
     */
    private void openAlipay(String url) {
        if (isAlipayInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?").setPositiveButton("好的",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Counts Alipay as installed when at least one activity can handle an alipays URI; a null or
     * empty list from queryIntentActivities means no handler.
     */
    private boolean isAlipayInstalled() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = pm.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //改变了底部虚拟键盘的布局不再挤压Acitivity底部布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mToolbarTitle.setText("提取业务");
        // Both radio groups hide the keyboard on any change by clearing focus from the parent
        // layout and hiding input for its window token.
        rgWhetherOrNot.setOnCheckedChangeListener((radioGroup, i) -> {
            lytParent.clearFocus();
            focusView = lytParent;
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            hideSoftInput(focusView.getWindowToken(), inputMethodManager);
        });
        yearLimit.setOnCheckedChangeListener((radioGroup, i) -> {
            lytParent.clearFocus();
            focusView = lytParent;
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            hideSoftInput(focusView.getWindowToken(), inputMethodManager);
        });
        // The reason is fixed to entry 12 and shown in black; updateFieldVisibility(12) has no
        // matching case, so after hideAllFields every optional row stays hidden.
        txtExtractTheReason.setText(mExtractTheReason[12]);
        txtExtractTheReason.setTextColor(getResources().getColor(R.color.black));
        StatusBarUtils.setStatusBar(this);
        updateFieldVisibility(12);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Each handled tap first clears focus and hides the keyboard; the credit card name row has no
     * case of its own, so for it that is all that happens, and the reason row only shows a toast.
     */
    @OnClick({R.id.lyt_invoice_date, R.id.lyt_title_registration_date, R.id.lyt_extract_the_reason, R.id.lyt_room_type, R.id.lyt_buy_house_year, R.id.lyt_credit_card_name})
    public void onClickView(View view) {
        lytParent.clearFocus();
        focusView = lytParent;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hideSoftInput(focusView.getWindowToken(), inputMethodManager);
        switch (view.getId()) {
            case R.id.lyt_invoice_date:
                // The picker's callback casts its view argument to TextView and writes the date
                // there, so the target row's text view is what is passed here.
                datePicker.show(txtInvoiceDate);
                break;
            case R.id.lyt_title_registration_date:
                datePicker.show(txtTitleRegistrationDate);
                break;
            case R.id.lyt_extract_the_reason:
                ToastUtils.show("暂不支持修改提取原因");
                break;
            case R.id.lyt_room_type:
                showRoomTypeDialog();
                break;
            case R.id.lyt_buy_house_year:
                showBuyHouseYearDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON body from the values copied in onEvent plus the bank account read in
     * validateAndCertify, sends it through the presenter and opens a progress dialog that
     * showStringResult or showError hides. If a put throws JSONException, the trace is printed and
     * the request still goes out with the keys added so far.
     */
    public void submitExtract() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xm", personName);//姓名
            jsonObject.put("yhzh", bankAccount);//银行账户
            jsonObject.put("tqqye", appliedAmount);//可提取金额
            jsonObject.put("grzh", personalAccount);//个人账号
            jsonObject.put("sjhm", mobilePhone);//手机号码
            jsonObject.put("zjhm", certificateNumber);//证件号码
            jsonObject.put("yhmc", bankName);//银行名称
            // A fixed code sent with every request; it is not taken from the reason shown on
            // screen.
            jsonObject.put("tqyybh", "03");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.submitPublicFundWithdrawal(UploadUtils.jsonToRequestBody(jsonObject.toString()));
        showDialog();
    }

    @Override
    public void showStringResult(ResultDataBean<String> bean) {
        // The server's data text is always toasted; code 3 also shows msg, clears the stored token
        // and sends the user to LoginActivity with argument 0.
        hideDialog();
        ToastUtils.show(bean.data);
        if (bean.code == 3) {
            ToastUtils.show(bean.msg);
            SpSettings.setToken("");
            LoginActivity.start(this, 0);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky delivery on the main thread means an event posted before this screen registered still
     * arrives and can touch views directly. Identity fields go in as hints and are disabled so
     * they cannot be edited, while the card number goes in as editable text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ForePersonalExtractBusinessEvent bean) {
        personalExtractBean = bean.mForePersonalExtractBusinessBean;
        cetPersonalAccount.setHint(personalExtractBean.grzh);
        cetPersonalName.setHint(personalExtractBean.xm);
        cetMobilePhone.setHint(personalExtractBean.sjhm);
        cetCertificateNumber.setHint(personalExtractBean.zjhm);
        cetCreditCardNumbers.setText(personalExtractBean.yhzh);
        // Concatenating with an empty string turns the amount into text for the hint.
        cetAppliedAmount.setHint("" + personalExtractBean.tqqye);

        cetPersonalAccount.setEnabled(false);
        cetPersonalName.setEnabled(false);
        cetMobilePhone.setEnabled(false);
        cetCertificateNumber.setEnabled(false);
        cetAppliedAmount.setEnabled(false);

        bankName = personalExtractBean.yhmc;
        personName = personalExtractBean.xm;
        appliedAmount = personalExtractBean.tqqye;
        personalAccount = personalExtractBean.grzh;
        mobilePhone = personalExtractBean.sjhm;
        certificateNumber = personalExtractBean.zjhm;
    }

    public void showRoomTypeDialog() {

        if (roomTypeDialog == null) {
            roomTypeDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }

        // setItems is called on every show, replacing the previous listener; the chosen label is
        // copied to the row and turned black to mark it as filled.
        roomTypeDialog.setItems(R.array.room_type, (dialogInterface, i) -> {
            txtRoomType.setText(mRoomType[i]);
            txtRoomType.setTextColor(getResources().getColor(R.color.black));
        });
        roomTypeDialog.setTitle("房屋性质");
        roomTypeDialog.create().show();
    }

    public void showBuyHouseYearDialog() {
        if (buyHouseYearDialog == null) {
            buyHouseYearDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        // As in showRoomTypeDialog, the index clicked in the dialog indexes mBuyHouseYear, which
        // is bound from the same array resource.
        buyHouseYearDialog.setItems(R.array.buy_house_year, (dialogInterface, i) -> {
            txtBuyHouseYear.setText(mBuyHouseYear[i]);
            txtBuyHouseYear.setTextColor(getResources().getColor(R.color.black));
        });
        buyHouseYearDialog.setTitle("购房年限");
        buyHouseYearDialog.create().show();
    }

    /**
     * Builds the shared picker with year, month and day columns only, opening on today's date.
     */
    private void initDatePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are zero-based, so the range runs from January 1 seventy years back to
        // December 28 seventy years ahead; for a current year Y that is Y-70 to Y+70.
        startDate.set(year - 70, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 70, 11, 28);
        datePicker = new DatePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView textView = (TextView) v;
                selectedDateText = DateFormatter.format(date);
                textView.setText(selectedDateText);

                // After any pick both rows are checked: a row whose text no longer equals its
                // placeholder turns black, so a row picked earlier stays black too.
                if (!txtTitleRegistrationDate.getText().toString().equals("请选择日期")) {
                    txtTitleRegistrationDate.setTextColor(getResources().getColor(R.color.black));
                }
                if (!txtInvoiceDate.getText().toString().equals("请选择开票日期")) {
                    txtInvoiceDate.setTextColor(getResources().getColor(R.color.black));
                }
            }
        })
                /*年月日时分秒 的显示与否*/
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabels("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build();
    }

    /**
     * Always starts from hideAllFields, then shows the rows for reason index i. Cases 0, 1 and 5
     * show the purchase and invoice rows plus the yes/no row; 2 shows spouse and minor-child rows;
     * 3 shows loan rows; 4 shows purchase rows with the payoff year; 6, 7 and 9 show only the
     * yes/no row. Any other index, such as 8 or the 12 used in onCreate, leaves every row hidden.
     */
    public void updateFieldVisibility(int i) {
        hideAllFields();
        switch (i) {
            case 0:
                lytAddressThatBuyAHouse.setVisibility(View.VISIBLE);
                lytRoomType.setVisibility(View.VISIBLE);
                lytBuyHouseYear.setVisibility(View.VISIBLE);
                lytHousePrice.setVisibility(View.VISIBLE);
                lytPropertyRightCardNumber.setVisibility(View.VISIBLE);
                lytTitleRegistrationDate.setVisibility(View.VISIBLE);
                lytInvoiceNumber.setVisibility(View.VISIBLE);
                lytInvoiceCode.setVisibility(View.VISIBLE);
                lytInvoiceCheckCode.setVisibility(View.VISIBLE);
                lytInvoiceDate.setVisibility(View.VISIBLE);
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                break;
            case 1:
                lytAddressThatBuyAHouse.setVisibility(View.VISIBLE);
                lytRoomType.setVisibility(View.VISIBLE);
                lytBuyHouseYear.setVisibility(View.VISIBLE);
                lytHousePrice.setVisibility(View.VISIBLE);
                lytPropertyRightCardNumber.setVisibility(View.VISIBLE);
                lytTitleRegistrationDate.setVisibility(View.VISIBLE);
                lytInvoiceNumber.setVisibility(View.VISIBLE);
                lytInvoiceCode.setVisibility(View.VISIBLE);
                lytInvoiceCheckCode.setVisibility(View.VISIBLE);
                lytInvoiceDate.setVisibility(View.VISIBLE);
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                break;
            case 2:
                //配偶身份证好
                lytSpouseIdNumber.setVisibility(View.VISIBLE);
                //未成年人姓名
                lytNameOfMinorChild.setVisibility(View.VISIBLE);
                //未成年人身份证
                lytChildIdNumber.setVisibility(View.VISIBLE);
                //配偶姓名
                lytNameOfSpouse.setVisibility(View.VISIBLE);
                break;
            case 3:
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                lytLoanAccount.setVisibility(View.VISIBLE);
                lytLoanAmount.setVisibility(View.VISIBLE);
                break;
            case 4:
                lytAddressThatBuyAHouse.setVisibility(View.VISIBLE);
                lytRoomType.setVisibility(View.VISIBLE);
                lytBuyHouseYear.setVisibility(View.VISIBLE);
                lytHousePrice.setVisibility(View.VISIBLE);
                lytPropertyRightCardNumber.setVisibility(View.VISIBLE);
                lytTitleRegistrationDate.setVisibility(View.VISIBLE);
                //还清贷款当年年限
                lytPayOffTheCreditYear.setVisibility(View.VISIBLE);
                break;
            case 5:
                lytAddressThatBuyAHouse.setVisibility(View.VISIBLE);
                lytRoomType.setVisibility(View.VISIBLE);
                lytBuyHouseYear.setVisibility(View.VISIBLE);
                lytHousePrice.setVisibility(View.VISIBLE);
                lytPropertyRightCardNumber.setVisibility(View.VISIBLE);
                lytTitleRegistrationDate.setVisibility(View.VISIBLE);
                lytInvoiceNumber.setVisibility(View.VISIBLE);
                lytInvoiceCode.setVisibility(View.VISIBLE);
                lytInvoiceCheckCode.setVisibility(View.VISIBLE);
                lytInvoiceDate.setVisibility(View.VISIBLE);
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                break;
            case 6:
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                lytPatientName.setVisibility(View.GONE);
                lytPatientIdNumber.setVisibility(View.GONE);
                lytPersonalCostAll.setVisibility(View.GONE);
                break;
            case 7:
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                break;
            case 9:
                lytWhetherOrNot.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides every optional row, including the patient and cost rows that no case makes visible, so
     * each updateFieldVisibility call starts from a blank form.
     */
    public void hideAllFields() {
        lytAddressThatBuyAHouse.setVisibility(View.GONE);
        lytRoomType.setVisibility(View.GONE);
        lytBuyHouseYear.setVisibility(View.GONE);
        lytHousePrice.setVisibility(View.GONE);
        lytPropertyRightCardNumber.setVisibility(View.GONE);
        lytTitleRegistrationDate.setVisibility(View.GONE);
        lytInvoiceNumber.setVisibility(View.GONE);
        lytInvoiceCode.setVisibility(View.GONE);
        lytInvoiceCheckCode.setVisibility(View.GONE);
        lytInvoiceDate.setVisibility(View.GONE);
        lytWhetherOrNot.setVisibility(View.GONE);
        lytLoanAccount.setVisibility(View.GONE);
        lytLoanAmount.setVisibility(View.GONE);
        //配偶身份证
        lytSpouseIdNumber.setVisibility(View.GONE);
        //未成年人姓名
        lytNameOfMinorChild.setVisibility(View.GONE);
        //未成年人身份证
        lytChildIdNumber.setVisibility(View.GONE);
        //配偶姓名
        lytNameOfSpouse.setVisibility(View.GONE);
        //还清贷款当年年限
        lytPayOffTheCreditYear.setVisibility(View.GONE);
        lytPatientName.setVisibility(View.GONE);
        lytPatientIdNumber.setVisibility(View.GONE);
        lytPersonalCostAll.setVisibility(View.GONE);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(IBinder token, InputMethodManager im) {
        // A view not attached to a window has a null token, and then nothing is hidden;
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown explicitly by the user.
        if (token != null) {
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showError(String msg) {
        // Dismisses the progress dialog opened by submitExtract so a failed request does not leave
        // it on screen.
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky event is removed only when the screen is really finishing, so a recreation
        // such as a rotation gets the same data again through onEvent.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(ForePersonalExtractBusinessEvent.class);
    }
}
