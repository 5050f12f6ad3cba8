/*
 * Loan estimate calculator with two input forms, one for a single applicant and one for a couple,
 * chosen from a dialog. A single shared date picker fills one of three birthdays, and
 * selectedDateIndex, set by the click handler just before the picker opens, decides which one.
 * calculate checks the inputs and works out a maximum loan period in months from each applicant's
 * age. The credit line is the monthly deposit times that period, and the loan amount is capped at
 * 300000 and at the price minus the down payment. The result panel then replaces the form until
 * lyt_to_trial is tapped.
 */
package com.jalvotec.baotouhousingfund.ui.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.SimpleFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Calendar;
import java.util.Date;

import unnamed.DatePickerBuilder;
import unnamed.DateFormatter;
import unnamed.MoneyFormatter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

public class LoanTrialFragment extends SimpleFragment {
    @BindView(R.id.txt_loan_type)
    TextView txtLoanType;
    @BindView(R.id.txt_sex)
    TextView txtSex;

    @BindView(R.id.cet_purchase_price)
    CustomEditText cetPurchasePrice;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.img_is_title)
    ImageView imgIsTitle;
    @BindView(R.id.cet_monthly_deposit_limit)
    CustomEditText cetMonthlyDepositLimit;

    @BindView(R.id.txt_hubby_birthday)
    TextView txtHubbyBirthday;
    @BindView(R.id.img_hubby_is_title)
    ImageView imgHubbyIsTitle;
    @BindView(R.id.cet_hubby_monthly_deposit_limit)
    CustomEditText cetHubbyMonthlyDepositLimit;
    @BindView(R.id.txt_wife_birthday)
    TextView txtWifeBirthday;
    @BindView(R.id.img_wife_is_title)
    ImageView imgWifeIsTitle;
    @BindView(R.id.cet_wife_monthly_deposit_limit)
    CustomEditText cetWifeMonthlyDepositLimit;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;

    @BindView(R.id.txt_result_house_amount)
    TextView txtResultHouseAmount;
    @BindView(R.id.txt_result_maximum_loan_amount)
    TextView txtResultMaximumLoanAmount;
    @BindView(R.id.txt_result_maximum_loan_perion)
    TextView txtResultMaximumLoanPerion;
    @BindView(R.id.txt_result_maximum_loan_perion_hw)
    TextView txtResultMaximumLoanPerionHw;
    @BindView(R.id.txt_result_personal_credit_line)
    TextView txtResultPersonalCreditLine;
    @BindView(R.id.txt_result_personal_credit_line_hw)
    TextView txtResultPersonalCreditLineHw;
    @BindView(R.id.lyt_result_personal_credit_line_hw)
    AutoLinearLayout lytResultPersonalCreditLineHw;
    @BindView(R.id.lyt_result_maximum_loan_perion_hw)
    AutoLinearLayout lytResultMaximumLoanPerionHw;
    @BindView(R.id.lyt_trial_result)
    AutoLinearLayout lytTrialResult;
    @BindView(R.id.lyt_personal_loan_calculation)
    AutoLinearLayout lytPersonalLoanCalculation;
    @BindView(R.id.lyt_couples_loan_calculation)
    AutoLinearLayout lytCouplesLoanCalculation;


    private AlertDialog.Builder typeDialogBuilder;
    private AlertDialog.Builder sexDialogBuilder;

    private TimePickerView datePicker;
    @BindArray(R.array.loan_sex)
    String[] mLoanSexs;
    @BindArray(R.array.loan_type)
    String[] mLoanTypes;

    private double monthlyDeposit;
    private int loanPeriodMonths;
    private double purchasePrice;
    private Date birthday;

    /**
     * Each title flag starts true, and a tap on its image flips it. The image is selected exactly
     * when the flag is false.
     */
    private boolean selfIsTitle = true;
    private boolean hubbyIsTitle = true;
    private boolean wifeIsTitle = true;

    /**
     * 0 for the applicant, 1 for the husband, 2 for the wife. The picker callback reads it to
     * decide which Date field gets the chosen date.
     */
    private int selectedDateIndex;
    /**
     * 0 means the personal form and 1 the couple form; calculate branches on it.
     */
    private int loanType=0;
    /**
     * Index into the loan_sex array. Only the personal form reads it: value 1 with selfIsTitle
     * true gives the shorter period.
     */
    private int sex=0;
    private double hubbyMonthlyDeposit;
    private Date hubbyBirthday;
    private double wifeMonthlyDeposit;
    private Date wifeBirthday;

    /**
     * Loanable part of the price is price × (1 − 0.3). For example, a price of 500000 allows at
     * most 350000.
     */
    private double downPaymentRatio=0.3;

    private int hubbyPeriodMonths;
    private int wifePeriodMonths;

    private double hubbyLoanAmount;
    private double wifeLoanAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan_trial;
    }

    @Override
    protected void initEventAndData() {
        initDatePicker();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void showLoanTypeDialog() {
        // The builder is created once and reused. setItems is called again on each show, so the
        // listener is always the current one.
        if (typeDialogBuilder == null) {
            typeDialogBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        }
        typeDialogBuilder.setItems(R.array.loan_type, (dialogInterface, i) -> {
            txtLoanType.setText(mLoanTypes[i]);
            // Only indices 0 and 1 are handled, and each one shows one form and hides the other.
            if (i == 0) {
                loanType = 0;
                lytPersonalLoanCalculation.setVisibility(View.VISIBLE);
                lytCouplesLoanCalculation.setVisibility(View.GONE);
            }
            if (i == 1) {
                loanType = 1;
                lytPersonalLoanCalculation.setVisibility(View.GONE);
                lytCouplesLoanCalculation.setVisibility(View.VISIBLE);
            }
        });
        typeDialogBuilder.setTitle("选择试算方式");
        typeDialogBuilder.create().show();
    }

    public void showSexDialog() {
        // Same lazy reuse as the loan type builder. The chosen index is stored directly as sex.
        if (sexDialogBuilder == null) {
            sexDialogBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        }
        sexDialogBuilder.setItems(R.array.loan_sex, (dialogInterface, i) -> {
            txtSex.setText(mLoanSexs[i]);
            sex=i;

        });
        sexDialogBuilder.setTitle("选择性别");
        sexDialogBuilder.create().show();
    }

    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are zero-based, so 0 is January and 11 is December. The range runs from
        // January 1 seventy years back to December 28 seventy years ahead.
        startDate.set(currentYear - 70, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 70, 11, 28);

        // 时间选择器
        datePicker = new DatePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view passed to datePicker.show, so the formatted date appears in
                // whichever birthday TextView opened the picker.
                TextView textView = (TextView) v;
                textView.setText(DateFormatter.format(date));
                // Uses the index set in onViewClicked just before show; indices other than 0–2
                // store nothing.
                if(selectedDateIndex==0){
                    birthday=date;
                }
                if(selectedDateIndex==1){
                    hubbyBirthday=date;
                }
                if(selectedDateIndex==2){
                    wifeBirthday=date;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabels("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build();
    }

    /**
     * 用做View点击监听
     */
    @OnClick({R.id.lyt_wife_birthday, R.id.btn_calculate, R.id.lyt_hubby_birthday, R.id.lyt_to_trial, R.id.img_wife_is_title, R.id.lyt_sex, R.id.lyt_loan_type, R.id.img_hubby_is_title, R.id.img_is_title, R.id.lyt_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_wife_birthday:
                selectedDateIndex=2;
                // The index must be set before show so the callback writes into wifeBirthday.
                datePicker.show(txtWifeBirthday);
                break;
            case R.id.btn_calculate:
                calculate();
                break;
            case R.id.lyt_hubby_birthday:
                selectedDateIndex=1;
                datePicker.show(txtHubbyBirthday);
                break;
            case R.id.lyt_to_trial:
                // Brings the input form and button back and hides the result panel; the entered
                // values stay as they were.
                svCalculate.setVisibility(View.VISIBLE);
                btnCalculate.setVisibility(View.VISIBLE);
                lytTrialResult.setVisibility(View.GONE);
                break;
            case R.id.img_wife_is_title:
                // Toggles the flag and the image selection state together, keeping selected equal
                // to not wifeIsTitle.
                if (wifeIsTitle) {
                    imgWifeIsTitle.setSelected(true);
                    wifeIsTitle = false;
                } else {
                    imgWifeIsTitle.setSelected(false);
                    wifeIsTitle = true;
                }
                break;
            case R.id.lyt_sex:
                showSexDialog();
                break;
            case R.id.lyt_loan_type:
                showLoanTypeDialog();
                break;
            case R.id.img_hubby_is_title:
                if (hubbyIsTitle) {
                    imgHubbyIsTitle.setSelected(true);
                    hubbyIsTitle = false;
                } else {
                    imgHubbyIsTitle.setSelected(false);
                    hubbyIsTitle = true;
                }
                break;
            case R.id.img_is_title:
                if (selfIsTitle) {
                    imgIsTitle.setSelected(true);
                    selfIsTitle = false;
                } else {
                    imgIsTitle.setSelected(false);
                    selfIsTitle = true;
                }

                break;
            case R.id.lyt_birthday:
                selectedDateIndex=0;
                datePicker.show(txtBirthday);

                break;
        }
    }

    @BindView(R.id.sv_calculate)
    ScrollView svCalculate;
    public void calculate() {
        // A lone "." is rejected along with empty text because Double.parseDouble cannot parse it.
        if(TextUtils.isEmpty(cetPurchasePrice.getText().toString())||cetPurchasePrice.getText().toString().equals(".")){
            ToastUtils.show(getActivity(),"请输入购房总价");
        }else{
            // Parsed before the mode checks, so purchasePrice is updated even when a later check
            // returns early.
            purchasePrice=Double.parseDouble(cetPurchasePrice.getText().toString());
            Date date=new Date();

            if(loanType==0){
                if(birthday==null){
                    ToastUtils.show(getActivity(),"请选择出生日期");
                    return;
                }
                if(TextUtils.isEmpty(cetMonthlyDepositLimit.getText().toString())||cetMonthlyDepositLimit.getText().toString().equals(".")){

                    ToastUtils.show(getActivity(),"请输入月缴存额度");
                    return;
                }
                // Age in months is the difference in years times 12 plus the difference in months,
                // and days are ignored. For example, 34 years apart, born in month 8 and now month
                // 3, gives 34*12 + (3−8) = 403. getYear's 1900 offset cancels in the subtraction.
                int birthdayYears=date.getYear()-birthday.getYear();
                int birthdayMonth=date.getMonth()-birthday.getMonth();
                monthlyDeposit=Double.parseDouble(cetMonthlyDepositLimit.getText().toString());

                svCalculate.setVisibility(View.GONE);
                btnCalculate.setVisibility(View.GONE);
                lytTrialResult.setVisibility(View.VISIBLE);
                lytResultMaximumLoanPerionHw.setVisibility(View.GONE);
                lytResultPersonalCreditLineHw.setVisibility(View.GONE);

                // The period is 720 months minus the age in months when sex is 1 and selfIsTitle
                // is true, otherwise 780 minus the age. For example, age 403 gives 720 − 403 =
                // 317.
                if((sex==1&&selfIsTitle)){
                    loanPeriodMonths=720-(birthdayYears*12+birthdayMonth);
                }else {
                    loanPeriodMonths=780-(birthdayYears*12+birthdayMonth);
                }

                // Splits the months into years and months: 317 shows as 26年5月.
                txtResultMaximumLoanPerion.setText((loanPeriodMonths/12)+"年"+(loanPeriodMonths%12)+"月");
                // Credit line is deposit × months. For example, 1000 × 317 = 317000.
                txtResultPersonalCreditLine.setText("￥"+ MoneyFormatter.format(""+(monthlyDeposit*loanPeriodMonths),2));

                // Picks the smallest of the credit line, 300000 and the price minus the down
                // payment. For example, price 500000 gives 350000, which is over 300000, and a
                // credit of 317000 is also over 300000, so 300000 is shown.
                if((purchasePrice*(1-downPaymentRatio))>30*10000){
                    if(monthlyDeposit*loanPeriodMonths>30*10000){
                        txtResultMaximumLoanAmount.setText("￥300000");
                    }else{
                        txtResultMaximumLoanAmount.setText("￥"+MoneyFormatter.format(""+(monthlyDeposit*loanPeriodMonths),2));
                    }
                }else {
                    // When the loanable part is 300000 or less, it caps the credit line directly.
                    if(monthlyDeposit*loanPeriodMonths>(purchasePrice*(1-downPaymentRatio))){
                        txtResultMaximumLoanAmount.setText("￥"+MoneyFormatter.format(""+(purchasePrice*(1-downPaymentRatio)),2));
                    }else{
                        txtResultMaximumLoanAmount.setText("￥"+MoneyFormatter.format(""+(monthlyDeposit*loanPeriodMonths),2));

                    }

                }

            }else {
                if(hubbyBirthday==null){
                    ToastUtils.show(getActivity(),"请选择丈夫出生日期");
                    return;
                }

                if(TextUtils.isEmpty(cetHubbyMonthlyDepositLimit.getText().toString())||cetHubbyMonthlyDepositLimit.getText().toString().equals(".")){

                    ToastUtils.show(getActivity(),"请输入丈夫月缴存额度");
                    return;
                }

                // Husband fields are checked first, then wife fields, and the first missing one is
                // reported.
                if(wifeBirthday==null){
                    ToastUtils.show(getActivity(),"请选择妻子出生日期");
                    return;
                }

                if(TextUtils.isEmpty(cetWifeMonthlyDepositLimit.getText().toString())||cetWifeMonthlyDepositLimit.getText().toString().equals(".")){

                    ToastUtils.show(getActivity(),"请输入妻子月缴存额度");
                    return;
                }

                // Same age-in-months arithmetic as the personal branch, done for each spouse
                // separately.
                int hubbyYears=date.getYear()-hubbyBirthday.getYear();
                int hubbyMonth=date.getMonth()-hubbyBirthday.getMonth();

                int wifeYears=date.getYear()-wifeBirthday.getYear();
                int wifeMonth=date.getMonth()-wifeBirthday.getMonth();

                svCalculate.setVisibility(View.GONE);
                btnCalculate.setVisibility(View.GONE);
                lytTrialResult.setVisibility(View.VISIBLE);
                // Couple mode shows the second rows for the wife's period and credit line, which
                // the personal branch hides.
                lytResultMaximumLoanPerionHw.setVisibility(View.VISIBLE);
                lytResultPersonalCreditLineHw.setVisibility(View.VISIBLE);

                // Only the wife's period depends on a title toggle (720 or 780). The husband's
                // period below always uses 780, whatever hubbyIsTitle and sex hold.
                if(wifeIsTitle){
                    wifePeriodMonths=720-(wifeYears*12+wifeMonth);
                }else{
                    wifePeriodMonths=780-(wifeYears*12+wifeMonth);
                }
                hubbyPeriodMonths=780-(hubbyYears*12+hubbyMonth);


                txtResultMaximumLoanPerion.setText((hubbyPeriodMonths/12)+"年"+(hubbyPeriodMonths%12)+"月（夫）");
                txtResultMaximumLoanPerionHw.setText((wifePeriodMonths/12)+"年"+(wifePeriodMonths%12)+"月（妻）");

                hubbyMonthlyDeposit=Double.parseDouble(cetHubbyMonthlyDepositLimit.getText().toString());
                wifeMonthlyDeposit=Double.parseDouble(cetWifeMonthlyDepositLimit.getText().toString());

                txtResultPersonalCreditLine.setText("￥"+ MoneyFormatter.format(""+(hubbyMonthlyDeposit*hubbyPeriodMonths),2)+"（夫）");
                txtResultPersonalCreditLineHw.setText("￥"+ MoneyFormatter.format(""+(wifeMonthlyDeposit*wifePeriodMonths),2)+"（妻）");

                // Each spouse is capped at 300000 separately before the two amounts are added.
                if(hubbyMonthlyDeposit*hubbyPeriodMonths>30*10000){
                    hubbyLoanAmount=300000;
                }else {
                    hubbyLoanAmount=hubbyMonthlyDeposit*hubbyPeriodMonths;
                }

                if(wifeMonthlyDeposit*wifePeriodMonths>30*10000){
                    wifeLoanAmount=300000;
                }else {
                    wifeLoanAmount=wifeMonthlyDeposit*wifePeriodMonths;
                }
                // The sum is capped at the loanable part. For example, 300000 (husband, capped
                // from 317000) + 160000 (wife, 800×200) = 460000, over the 350000 allowed for a
                // 500000 price, so 350000 is shown.
                txtResultMaximumLoanAmount.setText(((hubbyLoanAmount+wifeLoanAmount)>(purchasePrice*(1-downPaymentRatio)))?"￥"+MoneyFormatter.format(""+(purchasePrice*(1-downPaymentRatio)),2):"￥"+ MoneyFormatter.format(""+(hubbyLoanAmount+wifeLoanAmount),2));
            }

            // Runs after either branch, but only when no validation returned early. It shows the
            // loanable part of the price, not the maximum loan.
            txtResultHouseAmount.setText("￥"+ MoneyFormatter.format(""+(purchasePrice*(1-downPaymentRatio)),2));

        }
    }

}
