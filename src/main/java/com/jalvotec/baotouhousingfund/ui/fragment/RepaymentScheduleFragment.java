/*
 * Works out a housing-loan repayment trial from an entered amount, a term and a repayment method,
 * at a fixed annual rate. The two dialogs only store loanYears and paymentMethod and update their
 * labels. Nothing is computed until calculate runs from the calculate button or the lyt_to_trial
 * row. calculate reads the amount, hides the button and the method description, shows the result
 * block, and fills it by the equal-installment or the equal-principal formula.
 */
package com.jalvotec.baotouhousingfund.ui.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.SimpleFragment;
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.MoneyFormatter;
import unnamed.ToastUtils;

/**
 * 还款试算
 */

public class RepaymentScheduleFragment extends SimpleFragment {
  @BindView(R.id.cet_loan_amount)
  CustomEditText cetLoanAmount;
  @BindView(R.id.btn_calculate)
  Button btnCalculate;
  @BindView(R.id.txt_result_monthly_payments)
  TextView txtResultMonthlyPayments;
  @BindView(R.id.txt_result_sum_principal_interest)
  TextView txtResultSumPrincipalInterest;
  @BindView(R.id.txt_result_total_payment_interest)
  TextView txtResultTotalPaymentInterest;
  @BindView(R.id.txt_loan_period)
  TextView txtLoanPeriod;
  @BindView(R.id.txt_payment_method)
  TextView txtPaymentMethod;
  @BindView(R.id.lyt_result_monthly_decline)
  AutoLinearLayout lytResultMonthlyDecline;
  @BindView(R.id.txt_result_monthly_decline)
  TextView txtResultMonthlyDecline;
  @BindView(R.id.lyt_trial_result)
  AutoLinearLayout lytTrialResult;
  @BindArray(R.array.loan_period)
  String[] mLoanPeriods;
  @BindArray(R.array.payment_method)
  String[] mPaymentMethods;
  @BindView(R.id.txt_result_first_every_month)
  TextView txtResultFirstEveryMonth;
  @BindView(R.id.txt_payment_method_introduce)
  TextView txtPaymentMethodIntroduce;

  /**
   * Defaults to 30 years, the same value as the last term position, until the user picks another
   * term.
   */
  private int loanYears = 30;//贷款期限
  /**
   * 0 means equal installments and 1 means equal principal; calculate fills no results for any
   * other value.
   */
  private int paymentMethod = 0;//还款方式
  /**
   * Each builder is created once and reused, and every show calls setItems again, which replaces
   * the previous item listener.
   */
  private AlertDialog.Builder loanPeriodDialog;
  private AlertDialog.Builder paymentMethodDialog;
  private double loanAmount;//贷款金额
  private double monthlyPayment;//月还款额或首月还款额
  private double totalPayment;//总还款
  private double monthlyDecline;//每月递减
  /**
   * Assigned only here; calculate divides it by 12 to get the monthly rate.
   */
  private double annualRate = 0.0325;//年利率


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_repayment_schedule;
  }

  @Override
  protected void initEventAndData() {

  }

  /**
   * @desc 选择还款方式
   * @return void
   */
  public void showPaymentMethodDialog() {
    if (paymentMethodDialog == null) {
      paymentMethodDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
    }
    // i is a position in payment_method, the same array bound to mPaymentMethods, so the label and
    // the chosen method line up. A position other than 0 or 1 changes the label but leaves
    // paymentMethod as it was.
    paymentMethodDialog.setItems(R.array.payment_method, (dialogInterface, i) -> {
      txtPaymentMethod.setText(mPaymentMethods[i]);
      if (i == 0) {
        paymentMethod = 0;
        txtPaymentMethodIntroduce.setText("等额本息还款法：指借款人每月按相等的金额偿还贷款本息，其中每月贷款利息按月初剩余贷款本金计算并逐月结清。");
      }
      if (i == 1) {
        paymentMethod = 1;
        txtPaymentMethodIntroduce.setText("等额本金还款法：指本金保持相同，利息逐月递减，月还款数递减；由于每月的还款本金额固定，而利息越来越少，贷款人起初还款压力较大，但是随时间的推移每月还款数也越来越少。");
      }
    });
    paymentMethodDialog.setTitle("选择还款方式");
    paymentMethodDialog.create().show();
  }

  /**
   * @desc 选择贷款期限
   * @return void
   */
  public void showLoanPeriodDialog() {
    if (loanPeriodDialog == null) {
      loanPeriodDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
    }
    loanPeriodDialog.setItems(R.array.loan_period, (dialogInterface, i) -> {
      txtLoanPeriod.setText(mLoanPeriods[i]);
      // Positions 0 to 5 map to 5, 10, 15, 20, 25 and 30 years; any other position updates the
      // label but leaves loanYears unchanged.
      switch (i) {
        case 0:
          loanYears = 5;
          break;
        case 1:
          loanYears = 10;
          break;
        case 2:
          loanYears = 15;
          break;
        case 3:
          loanYears = 20;
          break;
        case 4:
          loanYears = 25;
          break;
        case 5:
          loanYears = 30;
          break;
        default:
          break;
      }
    });
    loanPeriodDialog.setTitle("选择贷款期限");
    loanPeriodDialog.create().show();
  }

  /**
   * @desc 开始计算与贷款期限、还款方式选择
   * @return void
   */
  @OnClick({R.id.lyt_loan_period, R.id.lyt_payment_method, R.id.btn_calculate, R.id.lyt_to_trial})
  public void onViewClicked(View view) {
    // The calculate button and the lyt_to_trial row both run the same calculation.
    switch (view.getId()) {
      case R.id.lyt_loan_period:
        showLoanPeriodDialog();
        break;
      case R.id.lyt_payment_method:
        showPaymentMethodDialog();
        break;
      case R.id.btn_calculate:
        calculate();
        break;
      case R.id.lyt_to_trial:
        calculate();
        break;
      default:
        break;
    }
  }

  /**
   * @desc 公式计算
   * @return void
   */
  public void calculate() {
    // An empty field or a lone decimal point is rejected with a toast before parsing, and in that
    // case no result view changes.
    if (TextUtils.isEmpty(cetLoanAmount.getText()) || cetLoanAmount.getText().toString().equals(".")) ToastUtils.show("请输入贷款金额");
    else {
      loanAmount = Double.parseDouble(cetLoanAmount.getText().toString());
      btnCalculate.setVisibility(View.GONE);
      txtPaymentMethodIntroduce.setVisibility(View.GONE);
      lytTrialResult.setVisibility(View.VISIBLE);
      // At 0.0325 a year the monthly rate is about 0.0027083, and the default 30 years gives 360
      // months.
      double monthlyRate = annualRate / 12;
      double months = loanYears * 12;
      if (paymentMethod == 0) {
        txtResultFirstEveryMonth.setText("每月还款");
        lytResultMonthlyDecline.setVisibility(View.GONE);
        // Annuity formula P·r·(1+r)^n/((1+r)^n−1): 100000 over 360 months gives about 435.21 a
        // month, about 156675 in total and about 56675 in interest.
        monthlyPayment = loanAmount * monthlyRate * Math.pow((1 + monthlyRate), months) /
                (Math.pow((1 + monthlyRate), months) - 1);
        txtResultMonthlyPayments.setText("￥" + MoneyFormatter.format("" + monthlyPayment, 2));
        totalPayment = monthlyPayment * months;
        txtResultSumPrincipalInterest.setText("￥" + MoneyFormatter.format("" + totalPayment, 2));
        txtResultTotalPaymentInterest.setText("￥" + MoneyFormatter.format("" + (totalPayment - loanAmount), 2));
      }
      if (paymentMethod == 1) {
        txtResultFirstEveryMonth.setText("首月还款");
        lytResultMonthlyDecline.setVisibility(View.VISIBLE);
        // The first month pays one equal share of principal plus a full month's interest on the
        // whole loan. For example, 120000 over 10 years gives 1000 + 325 = 1325.
        monthlyPayment = loanAmount / months + loanAmount * monthlyRate;
        txtResultMonthlyPayments.setText("￥" + MoneyFormatter.format("" + monthlyPayment, 2));
        // Each month the balance drops by one principal share, so interest drops by that share
        // times r. In the example that is 1000 × 0.0027083 ≈ 2.71.
        monthlyDecline = loanAmount / months * monthlyRate;
        txtResultMonthlyDecline.setText("￥" + MoneyFormatter.format("" + monthlyDecline, 2));
        // This is the average payment: the first payment minus half the total decline over the n−1
        // steps, multiplied by n on the next line. In the 120000 example it is 1325 − 161.15 =
        // 1163.85, times 120 ≈ 139662.50, which leaves 19662.50 of interest.
        totalPayment = loanAmount * monthlyRate - (loanAmount / months) * monthlyRate * (months - 1) / 2 + (loanAmount / months);
        totalPayment = totalPayment * months;
        txtResultSumPrincipalInterest.setText("￥" + MoneyFormatter.format("" + totalPayment, 2));
        txtResultTotalPaymentInterest.setText("￥" + MoneyFormatter.format("" + (totalPayment - loanAmount), 2));
      }
    }
  }


}
