/*
 * Shows the signed-in user's personal loan information on one screen. onCreate sets the toolbar
 * title and asks the presenter to load the data, and the reply arrives through the
 * LoanInformationView callbacks onLoanInformation or showError. onLoanInformation picks which of
 * three panels is visible (free information, step-by-step progress, or loan detail) from state and
 * SPZT, fills the detail texts, and keeps the repayment and residuePlay lists in fields. Tapping
 * one of the two detail rows posts the matching list as a sticky EventBus event and then opens the
 * activity that shows it. A result code of 3 clears the stored token and sends the user to
 * LoginActivity.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.event.LoanInformationEvent;
import com.jalvotec.baotouhousingfund.model.event.RepaymentScheduleEvent;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.LoanInfoPresenter;
import unnamed.LoanInformationContract;
import unnamed.MoneyFormatter;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * @des: 个人贷款信息查询页面
 */
public class PersonalLoanInformationActivity extends ToolbarActivity<LoanInfoPresenter> implements LoanInformationContract.LoanInformationView
{
    /**
     * The fifteen fields from here to mImgFiveStep form five step groups of title, context text
     * and image, and only updateStepStatus changes them.
     */
    @BindView(R.id.txt_first_step)
    TextView mTxtFirstStep;
    @BindView(R.id.txt_first_step_context)
    TextView mTxtFirstStepContext;
    @BindView(R.id.img_first_step)
    ImageView mImgFirstStep;
    @BindView(R.id.txt_second_step)
    TextView mTxtSecondStep;
    @BindView(R.id.txt_second_step_context)
    TextView mTxtSecondStepContext;
    @BindView(R.id.img_second_step)
    ImageView mImgSecondStep;
    @BindView(R.id.txt_third_step)
    TextView mTxtThirdStep;
    @BindView(R.id.txt_third_step_context)
    TextView mTxtThirdStepContext;
    @BindView(R.id.img_third_step)
    ImageView mImgThirdStep;
    @BindView(R.id.txt_four_step)
    TextView mTxtFourStep;
    @BindView(R.id.txt_four_step_context)
    TextView mTxtFourStepContext;
    @BindView(R.id.img_four_step)
    ImageView mImgFourStep;
    @BindView(R.id.txt_five_step)
    TextView mTxtFiveStep;
    @BindView(R.id.txt_five_step_context)
    TextView mTxtFiveStepContext;
    @BindView(R.id.img_five_step)
    ImageView mImgFiveStep;
    /**
     * onLoanInformation switches between these three panels by setting each one's visibility in
     * every branch it takes.
     */
    @BindView(R.id.lyt_loan_schedule)
    AutoLinearLayout mLytLoanSchedule;
    @BindView(R.id.lyt_loan_free_information)
    AutoLinearLayout lytLoanFreeInformation;
    @BindView(R.id.lyt_loan_detail)
    AutoLinearLayout lytLoanDetail;
    /**
     * The text fields from here to mTxtAmountToBeAlso are filled only when SPZT is 9.
     */
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_id_card)
    TextView mTxtIdCard;
    @BindView(R.id.txt_loan_amount)
    TextView mTxtLoanAmount;
    @BindView(R.id.txt_loan_period)
    TextView mTxtLoanPeriod;
    @BindView(R.id.txt_issued_time)
    TextView mTxtIssuedTime;
    @BindView(R.id.txt_payment_method)
    TextView mTxtPaymentMethod;
    @BindView(R.id.txt_is_also_principal)
    TextView mTxtIsAlsoPrincipal;
    @BindView(R.id.txt_is_also_interest)
    TextView mTxtIsAlsoInterest;
    @BindView(R.id.txt_whether_to_pay_off)
    TextView mTxtWhetherToPayOff;
    @BindView(R.id.txt_repayment_amount)
    TextView mTxtRepaymentAmount;
    /**
     * Clickable row that opens the repayment detail; it is hidden when the server returns an empty
     * repayment list.
     */
    @BindView(R.id.lyt_reimbursement_detail)
    AutoLinearLayout mLytReimbursementDetail;
    @BindView(R.id.txt_amount_to_be_also)
    TextView mTxtAmountToBeAlso;
    @BindView(R.id.lyt_repayment_schedule)
    AutoLinearLayout mLytRepaymentSchedule;

    /**
     * Starts empty and is replaced by the server's list only when SPZT is 9 and the list is
     * non-empty, so the click handler never posts null.
     */
    private List<LoanInformationBean.RepaymentBean> repaymentList = new ArrayList<>();
    /**
     * Follows the same rule as repaymentList, but for residuePlay, which is posted to the
     * repayment schedule screen.
     */
    private List<LoanInformationBean.ResiduePlayBean> residuePlayList = new ArrayList<>();

    @Override
    protected void initInject()
    {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_loan_basic_information;
    }

    /**
     * Left empty, because this screen starts its load from onCreate instead.
     */
    @Override
    protected void initEventAndData()
    {

    }

    /**
     * Opens the screen with no extras, since the screen fetches all of its data itself.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, PersonalLoanInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so that the base class has finished its own setup before
        // the title and status bar are changed.
        mToolbarTitle.setText("个人贷款信息查询");
        StatusBarUtils.setStatusBar(this);
        //加载贷款信息
        mPresenter.loadLoanInfo();


    }


    /**
     * Both rows are wired to this handler by the generated binding class, which tells them apart
     * by view id.
     */
    @OnClick({R.id.lyt_reimbursement_detail, R.id.lyt_repayment_schedule})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.lyt_reimbursement_detail:
                // The event is sticky, so ReimbursementDetailActivity still receives the list even
                // though it registers with EventBus only after this post; posting first and
                // starting second keeps that order.
                EventBus.getDefault().postSticky(new LoanInformationEvent(repaymentList));
                ReimbursementDetailActivity.start(this);
                break;
            case R.id.lyt_repayment_schedule:
                EventBus.getDefault().postSticky(new RepaymentScheduleEvent(residuePlayList));
                RepaymentScheduleActivity.start(this);

                break;
            default:
                break;
        }

    }


    /**
     * The three checks below are separate ifs rather than else-ifs, so a later match overrides an
     * earlier one. For example, state false with SPZT 3 first shows the free panel and then
     * switches to the schedule panel. State false with SPZT 0 leaves the free panel showing. State
     * true with SPZT 0 changes no visibility at all.
     */
    @Override
    public void onLoanInformation(ResultDataBean<LoanInformationBean> result)
    {

        if (result.code == 0)
        {
            // A false state shows the free-information panel unless a branch further down also
            // matches.
            if (!result.data.state)
            {
                lytLoanFreeInformation.setVisibility(View.VISIBLE);
                mLytLoanSchedule.setVisibility(View.GONE);
                lytLoanDetail.setVisibility(View.GONE);
            }
            // This is the only caller of updateStepStatus, so it never receives 9
            // or 0.
            if (result.data.SPZT != 9 && result.data.SPZT != 0)
            {
                lytLoanFreeInformation.setVisibility(View.GONE);
                mLytLoanSchedule.setVisibility(View.VISIBLE);
                lytLoanDetail.setVisibility(View.GONE);
                updateStepStatus(result.data.SPZT);
            }
            // SPZT 9 is the only branch that fills the detail panel. HQBZ equal to 1 selects the
            // paid-off text, and any other value selects the issued text.
            if (result.data.SPZT == 9)
            {
                if (result.data.HQBZ == 1)
                {
                    mTxtWhetherToPayOff.setText("贷款已还清");
                } else
                {
                    mTxtWhetherToPayOff.setText("贷款已发放");
                }
                lytLoanFreeInformation.setVisibility(View.GONE);
                mLytLoanSchedule.setVisibility(View.GONE);
                lytLoanDetail.setVisibility(View.VISIBLE);
                // With an empty list the row is hidden so it cannot be tapped, and repaymentList
                // keeps its previous value, which starts as an empty list.
                if (result.data.repayment.size() == 0)
                {
                    mLytReimbursementDetail.setVisibility(View.GONE);
                } else
                {
                    repaymentList = result.data.repayment;
                }

                if (result.data.residuePlay.size() == 0)
                {
                    mLytRepaymentSchedule.setVisibility(View.GONE);
                } else
                {
                    residuePlayList = result.data.residuePlay;
                }

                mTxtName.setText(result.data.XM);
                mTxtIdCard.setText(result.data.SFZH);
                mTxtLoanAmount.setText(result.data.DKJE + "");
                // QX is divided by 12 using integer division, so QX 240 shows 20年 and QX 30 shows
                // 2年, dropping the leftover months.
                mTxtLoanPeriod.setText(result.data.QX / 12 + "年");
                mTxtIssuedTime.setText(result.data.FFRQ);
                mTxtPaymentMethod.setText(result.data.HKLX);
                mTxtIsAlsoPrincipal.setText("￥" + result.data.yhbj);
                mTxtIsAlsoInterest.setText("￥" + result.data.yhlx);
                mTxtRepaymentAmount.setText("￥" + result.data.yhze);
                // residueMoney is turned into a string before it is passed to MoneyFormatter
                // together with the argument 2.
                mTxtAmountToBeAlso.setText("￥" + MoneyFormatter.format(result.data.residueMoney + "", 2));
            }

        }
        // This check runs on its own, outside the code 0 branch. It shows the server message,
        // stores an empty token and opens LoginActivity with argument 2.
        if (result.code == 3)
        {
            ToastUtils.show(result.msg);
            SpSettings.setToken("");
            LoginActivity.start(this, 2);
        }

    }

    /**
     * 根据状态更新贷款流程状态
     *
     * @param state 当前状态
     */
    public void updateStepStatus(int state)
    {
        // Each case colours every earlier step with R.color.checked, colours the current step with
        // R.color.in_examination_and_approval, shows that step's image and loads ic_load into it
        // with Glide.
        switch (state)
        {
            // Only the first step is marked as current, and no step is marked done.
            case 1:
                mTxtFirstStep.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mTxtFirstStepContext.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mImgFirstStep.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_load).into(mImgFirstStep);

                break;
            // Step one is marked done and step two is current. Cases 3 and 4 extend the same
            // pattern by one more step each.
            case 2:
                mTxtFirstStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtFirstStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgFirstStep.setVisibility(View.VISIBLE);
                mTxtSecondStep.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mTxtSecondStepContext.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mImgSecondStep.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_load).into(mImgSecondStep);
                break;
            case 3:
                mTxtFirstStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtFirstStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgFirstStep.setVisibility(View.VISIBLE);
                mTxtSecondStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtSecondStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgSecondStep.setVisibility(View.VISIBLE);
                mTxtThirdStep.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mTxtThirdStepContext.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mImgThirdStep.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_load).into(mImgThirdStep);
                break;
            case 4:
                mTxtFirstStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtFirstStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgFirstStep.setVisibility(View.VISIBLE);
                mTxtSecondStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtSecondStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgSecondStep.setVisibility(View.VISIBLE);
                mTxtThirdStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtThirdStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgThirdStep.setVisibility(View.VISIBLE);
                mTxtFourStep.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mTxtFourStepContext.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mImgFourStep.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_load).into(mImgFourStep);
                break;
            // State 7 marks the fifth step as current. There are no cases for 5 or 6, so those
            // values fall to default and change nothing.
            case 7:
                mTxtFirstStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtFirstStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgFirstStep.setVisibility(View.VISIBLE);
                mTxtSecondStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtSecondStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgSecondStep.setVisibility(View.VISIBLE);
                mTxtThirdStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtThirdStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgThirdStep.setVisibility(View.VISIBLE);
                mTxtFourStep.setTextColor(getResources().getColor(R.color.checked));
                mTxtFourStepContext.setTextColor(getResources().getColor(R.color.checked));
                mImgFourStep.setVisibility(View.VISIBLE);
                mTxtFiveStep.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mTxtFiveStepContext.setTextColor(getResources().getColor(R.color.in_examination_and_approval));
                mImgFiveStep.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_load).into(mImgFiveStep);
                break;
            // State 9 hides the whole progress panel instead of recolouring any step.
            case 9:
                mLytLoanSchedule.setVisibility(View.GONE);
                break;
            // Any state that is not listed leaves all step views as they are.
            default:
                break;
        }
    }

    /**
     * Shows the error message from a failed load as a toast and changes no panel visibility.
     */
    @Override
    public void showError(String msg)
    {
        ToastUtils.show(msg);
    }
}
