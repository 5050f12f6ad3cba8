/*
 * Drives the first step of opening a personal account: the user enters an amount into
 * mEdtLoanAmount, picks a category from a dialog and picks a start month, and the activity works
 * out deposit figures from the rates the presenter returns. onCreate asks the presenter for
 * account information, and the reply arrives in onPersonalAccountFirst, which stores the rates,
 * the amount bounds and the unit account number. A text-change subscription and the picker and
 * dialog callbacks each rerun checkNextEnabled. That method also refreshes loanAmount, so the
 * amount, category index, date and rates shared as fields stay in step. The next button packs
 * these fields into submitParams for PersonalAccountSecondActivity.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.CommonViewHolder;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.PersonalAccountFirstBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.UnitInfoOfFreedomBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.DatePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PersonalAccountFirstContract;
import unnamed.PersonalAccountInfoPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.StatusBarUtils;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

/**
 * The presenter is injected through initInject, and its reply reaches this view through the
 * PersonalAccountFirstView callbacks.
 */
public class PersonalAccountFirstActivity extends ToolbarActivity<PersonalAccountInfoPresenter> implements PersonalAccountFirstContract.PersonalAccountFirstView {


    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.txt_loan_period)
    TextView mTxtLoanPeriod;
    @BindView(R.id.edt_loan_amount)
    CustomEditText mEdtLoanAmount;
    @BindView(R.id.txt_category_of_freelancers)
    TextView mTxtCategoryOfFreelancers;
    @BindView(R.id.txt_attached_units)
    TextView mTxtAttachedUnits;
    @BindView(R.id.txt_unit_rate_of_deposit)
    TextView mTxtUnitRateOfDeposit;
    @BindView(R.id.txt_personal_rate_of_deposit)
    TextView mTxtPersonalRateOfDeposit;
    @BindView(R.id.txt_deposit_base)
    TextView mTxtDepositBase;
    @BindView(R.id.txt_monthly_payment)
    TextView mTxtMonthlyPayment;
    @BindView(R.id.txt_start_deposite_time)
    TextView mTxtStartDepositeTime;
    @BindView(R.id.txt_deposit_amount)
    TextView mTxtDepositAmount;
    private TimePickerView pickerView;


    private AlertDialog categoryDialog;
    private View dialogView;
    private CategoryAdapter categoryAdapter;

    /**
     * Inclusive bounds for loanAmount, filled from policyInfo in onPersonalAccountFirst. Until a
     * successful reply arrives both are 0, so any nonzero amount falls into the out-of-range
     * branch of showCategoryDialog.
     */
    private int minLoanBase;
    private int maxLoanBase;
    private String unitAccountNumber;
    /**
     * Holds the "yyyy-MM"-style text from DateFormatter for the chosen month. It stays null until
     * the picker fires, which keeps the next button disabled.
     */
    private String depositStartDate;
    private int unitRate;
    private int personalRate;
    private String depositAmount;


    List<Integer> loanPeriodOptions = new ArrayList<>();
    List<String> categoryNames = new ArrayList<>();
    /**
     * Fixed-order payload for the second step. Indices 0 to 8 hold the amount, category, unit
     * account, deposit total, start month, unit rate, personal rate, unit share and personal
     * share.
     */
    String[] submitParams = new String[9];
    List<String> unitTypes = new ArrayList<>();
    List<UnitInfoOfFreedomBean> unitInfoList = new ArrayList<>();


    /**
     * -1 means no category is chosen. A pick stores position + 1, so valid values are 1 to 3,
     * matching the three entries in categoryNames.
     */
    private int categoryIndex = -1;
    private int selectedPeriod = -1;
    private int loanAmount = 0;

    /**
     * -1 marks that the current month could not be parsed, and initDatePicker then falls back to
     * the current year.
     */
    private int startYear = -1;
    private int startMonth = 0;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views and the presenter used below must already be set up by super.onCreate.
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("个人开户");
        StatusBarUtils.setStatusBar(this);
        // With the amount field empty on start, this resolves to false and sets loanAmount to 0.
        mBtnNext.setEnabled(checkNextEnabled());
        mPresenter.loadPersonalAccountInformation();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_account_first;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalAccountFirstActivity.class);
        context.startActivity(starter);
    }


    @OnClick({R.id.btn_next, R.id.lyt_category_of_freelancers, R.id.lyt_start_deposite_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // submitParams is rebuilt from the current fields on each press, so the second
                // step always sees the latest values.
                fillSubmitParams();
                PersonalAccountSecondActivity.start(this, submitParams);
                break;
            case R.id.lyt_category_of_freelancers:
                showCategoryDialog();
                break;
            case R.id.lyt_start_deposite_time:
                pickerView.show(mTxtStartDepositeTime);
                break;
            default:
                break;
        }

    }

    private void fillSubmitParams() {
        submitParams[0] = "" + loanAmount;
        submitParams[1] = "" + categoryIndex;
        submitParams[2] = unitAccountNumber;
        submitParams[3] = depositAmount;
        submitParams[4] = depositStartDate;
        submitParams[5] = "" + unitRate;
        submitParams[6] = "" + personalRate;
        // The int product is multiplied by 0.01 as a double and then rounded up. With an amount of
        // 3333 and a rate of 5, 3333*5*0.01 = 166.65 becomes 167.
        submitParams[7] = "" + (int) (Math.ceil(loanAmount * unitRate * 0.01));
        submitParams[8] = "" + (int) (Math.ceil(loanAmount * personalRate * 0.01));

    }


    /**
     * Builds the year-and-month picker once. Its range runs from the first day of the month after
     * the current one to 28 December seventy years ahead.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        Date currentDate = new Date();


        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar currentCalendar = Calendar.getInstance();
        try {
            // Formats the current date as a month string and parses it back, so only the year and
            // month are kept.
            currentCalendar.setTime(dateFormat.parse(DateFormatter.toMonthString(currentDate)));
            startYear = currentCalendar.get(Calendar.YEAR);
            startMonth = currentCalendar.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // startMonth is one past the zero-based Calendar month, so the range opens one month
        // ahead. In March (MONTH 2), startMonth is 3, which Calendar reads as April. In December,
        // 12 rolls over to January of the next year. If parsing failed, startMonth stays 0, which
        // means January.
        startDate.set(startYear != -1 ? startYear : currentYear, startMonth, 1);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December in Calendar's zero-based months.
        endDate.set(currentYear + 70, 11, 28);

        // v is the view passed to pickerView.show, which is mTxtStartDepositeTime. The chosen
        // month is shown there and stored in depositStartDate.
        pickerView = new DatePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(DateFormatter.toMonthString(date));
                depositStartDate = DateFormatter.toMonthString(date);
                mBtnNext.setEnabled(checkNextEnabled());
            }

        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabels("年", "月", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build();
    }

    @Override

    protected void initEventAndData() {

        for (int i = 1; i <= 30; i++) {
            loanPeriodOptions.add(i);
        }
        categoryNames.add("农户");
        categoryNames.add("非农户");
        categoryNames.add("个体");

        // Each edit of the amount clears the chosen category, so the category has to be picked
        // again after the amount is final.
        Disposable disposable = RxTextView.afterTextChangeEvents(mEdtLoanAmount).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                categoryIndex = -1;
                mTxtCategoryOfFreelancers.setText("请选择");
                // Must run before the deposit line, because checkNextEnabled is what reparses
                // loanAmount from the field.
                mBtnNext.setEnabled(checkNextEnabled());

                // The deposit is the sum of the separately rounded-up unit and personal shares.
                // With an amount of 3000 and both rates 12, each share is 360 and the total is
                // 720.
                depositAmount = "" + (int) (Math.ceil(loanAmount * unitRate * 0.01) + Math.ceil(loanAmount * personalRate * 0.01));
                mTxtDepositAmount.setText(depositAmount + "(元)");
            }
        });
        // Handing the subscription to the presenter ties its disposal to the presenter's tracked
        // disposables.
        mPresenter.addDisposable(disposable);
        initDatePicker();
    }


    /**
     * Opens the category list only for an amount within [minLoanBase, maxLoanBase]. A zero amount
     * only shows a toast.
     */
    public void showCategoryDialog() {
        if (loanAmount == 0) {
            ToastUtils.show("请先输入缴存基数");
        } else if (loanAmount >= minLoanBase && loanAmount <= maxLoanBase) {
            // The dialog and its adapter are created once and reused on later opens.
            if (categoryDialog == null) {
                dialogView = getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null, false);
                RecyclerView rcy = dialogView.findViewById(R.id.rcy);
                rcy.setLayoutManager(new LinearLayoutManager(this));
                rcy.setAdapter(categoryAdapter = new CategoryAdapter());
                categoryAdapter.setNewData(categoryNames);

                categoryDialog = new AlertDialog.Builder(this)
                        .setTitle("选择自由职业者类别")
                        .setView(dialogView)
                        .setNegativeButton("取消",
                                (dialog, which) -> {
                                    dialog.cancel();
                                })
                        .create();

            }
            categoryDialog.setCanceledOnTouchOutside(false);
            categoryDialog.show();
            // The listener is set again on every open. It captures the same dialog each time, so
            // replacing it has no other effect.
            categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                mTxtCategoryOfFreelancers.setText(categoryNames.get(position));
                categoryIndex = position + 1;
                mBtnNext.setEnabled(checkNextEnabled());
                categoryDialog.dismiss();
            });

        } else {
            // Clearing the field fires the text-change subscription, which resets the category
            // and, through checkNextEnabled, sets loanAmount back to 0.
            mEdtLoanAmount.setText("");
            ToastUtils.showLong("缴存基数应介于" + minLoanBase + "~" + maxLoanBase);
        }
    }


    /**
     * Lists the category names. A click on each row's lyt_item reaches the item-child listener set
     * in showCategoryDialog.
     */
    class CategoryAdapter extends BaseQuickAdapter<String, CommonViewHolder> {


        public CategoryAdapter() {
            super(R.layout.item_dialog_change_information);
        }

        @Override
        protected void convert(CommonViewHolder helper, String item) {
            bindItem(helper, item);

        }


        protected void bindItem(CommonViewHolder helper, String item) {
            helper.setText(R.id.txt_item, item);
            // Registering the child click here is what lets setOnItemChildClickListener receive
            // row taps.
            helper.addOnClickListener(R.id.lyt_item);
        }

    }


    /**
     * Only a reply with code 0 is applied. All values come from the first entry of unitInfo and of
     * policyInfo.
     */
    @Override
    public void onPersonalAccountFirst(ResultDataBean<PersonalAccountFirstBean> resultDataBean) {
        if (resultDataBean.code == 0) {
            // dwjcbl and grjcbl are whole-number percentages. They are shown with "%" and scaled
            // by 0.01 in the deposit formulas.
            unitRate = resultDataBean.data.unitInfo.get(0).dwjcbl;
            personalRate = resultDataBean.data.unitInfo.get(0).grjcbl;
            minLoanBase = resultDataBean.data.policyInfo.get(0).gzxx;
            maxLoanBase = resultDataBean.data.policyInfo.get(0).spgz;
            mTxtAttachedUnits.setText(resultDataBean.data.unitInfo.get(0).dwmc);
            mTxtUnitRateOfDeposit.setText(resultDataBean.data.unitInfo.get(0).dwjcbl + "%");
            mTxtPersonalRateOfDeposit.setText(resultDataBean.data.unitInfo.get(0).grjcbl + "%");
            unitAccountNumber = resultDataBean.data.unitInfo.get(0).dwzh;
        }

    }

    /**
     * Besides deciding whether the next button is enabled, this updates the shared loanAmount
     * field. Every caller relies on that refresh.
     */
    private boolean checkNextEnabled() {
        boolean enabled = false;
        if (!mEdtLoanAmount.getText().toString().isEmpty()) {
            // Integer.parseInt throws NumberFormatException for text that is not an int.
            loanAmount = Integer.parseInt(mEdtLoanAmount.getText().toString());
        } else {
            loanAmount = 0;
        }
        if (categoryIndex != -1 && !TextUtils.isEmpty(depositStartDate) && !mEdtLoanAmount.getText().toString().isEmpty()) {
            enabled = true;
        }
        return enabled;
    }

    /**
     * Closes any progress dialog from the base class before reporting the error.
     */
    @Override
    public void showError(String error) {
        hideDialog();
        ToastUtils.show(error);
    }


}
