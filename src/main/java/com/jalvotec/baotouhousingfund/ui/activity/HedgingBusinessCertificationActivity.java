/*
 * Shows a QR code that the spouse must scan, waits until the server reports the spouse as
 * verified, and then lets the next button open the agreement page in a web view. The request
 * parameters arrive in a sticky HedgingBusinessAgreementEvent and are stored in qrParams, which
 * onCreate, the click handler and the polling timer all read. onCreate asks the presenter for a
 * code. showRawResponse receives the code image, shows it and starts qrPollTimer, whose ticks ask
 * for the verification result that showCertificationResult handles. A passed result enables next
 * and stops polling, while an expired code or the end of the timer requests a new code.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.BaseActivity;
import com.jalvotec.baotouhousingfund.http.api.ApiInterface;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.event.HedgingBusinessAgreementEvent;
import com.jalvotec.baotouhousingfund.webview.WebViewActivity;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.SpSettings;
import unnamed.SpouseCertificationContract;
import unnamed.SpouseCertificationPresenter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class HedgingBusinessCertificationActivity extends BaseActivity<SpouseCertificationPresenter> implements SpouseCertificationContract.View {

    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.img_qr_code)
    ImageView mImgQrCode;
    @BindView(R.id.txt_hostMan)
    TextView mTxtHostMan;
    @BindView(R.id.txt_subMan)
    TextView mTxtSubMan;
    @BindView(R.id.img_subMan)
    ImageView mImgSubMan;
    @BindView(R.id.txt_subMan_verify)
    TextView mTxtSubManVerify;

    /**
     * Filled by onEvent. onCreate, onClickView and the timer read it, so the sticky event has to
     * be delivered before any of them runs.
     */
    private Map<String, String> qrParams;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hedging_business_certification;
    }

    @Override
    protected void initEventAndData() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HedgingBusinessCertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        // Next stays disabled until showCertificationResult sees a passed result.
        mBtnNext.setEnabled(false);
        // Asks for a QR code using the stored spouse name and ID card together with the dkzh entry
        // from the event.
        mPresenter.submitSpouseCertification(SpSettings.getSpouseName(), SpSettings.getSpouseIdCard(), qrParams.get("dkzh"));
        mTxtHostMan.setText(qrParams.get("mname"));
        mTxtSubMan.setText(qrParams.get("mspousename"));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * With sticky = true, the last posted event is delivered even if it was posted before this
     * activity registered. This is how the parameters reach a screen that start() opens with an
     * empty Intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HedgingBusinessAgreementEvent hedgingBusinessAgreementEvent) {
        qrParams = hedgingBusinessAgreementEvent.map;
    }

    @OnClick({R.id.txt_return, R.id.btn_next})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.txt_return:

                finish();

                break;
            case R.id.btn_next:

                // The URL takes four qrParams entries. String.format writes a missing entry as the
                // text "null" in the query.
                String url = String.format(ApiInterface.HOSTPC + "hedge/getAgreement?hostMan=%s&subMan=%s&card=%s&dkzh=%s", qrParams.get("hostMan"), qrParams.get("subMan"), qrParams.get("card"), qrParams.get("dkzh"));
                WebViewActivity.start(this, url, "签订对冲协议");

                break;
        }
    }

    // Polls the spouse's verification result while the QR code is valid
    private CountDownTimer qrPollTimer = new CountDownTimer(1000 * 14 * 6, 1000 * 5) {
        // CountDownTimer calls onTick once at start and then about every 5,000 ms until 1000*14*6
        // = 84,000 ms have passed, so each code gets about 17 result queries.
        @Override
        public void onTick(long millisUntilFinished) {
            mPresenter.loadSpouseCertificationResult(qrParams.get("dkzh"));
        }

        @Override
        public void onFinish() {
            // After 84 s without a pass, the user is told the code timed out and a new code is
            // requested. Polling resumes only when showRawResponse receives the new image.
            ToastUtils.show("超时请重新获取二维码");
            mPresenter.submitSpouseCertification(SpSettings.getSpouseName(), SpSettings.getSpouseIdCard(), qrParams.get("dkzh"));
        }
    };

    @Override
    public void showRawResponse(ResponseBody body) {

        // The timer starts before the body is read, so polling begins even if reading the image
        // fails, and in that case only the stack trace is printed.
        qrPollTimer.start();
        try {
            byte[] bytes = body.bytes();
            // decodeByteArray returns null for bytes that are not an image, and
            // setImageBitmap(null) then leaves the ImageView empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            mImgQrCode.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCertificationResult(ResultDataBean<CertificationResultBean> bean) {
        // A code of 0 means the query itself succeeded. passed is compared with the string "true",
        // so any other value, including null, counts as not yet scanned.
        if (bean.code == 0) {

            if ("true".equals(bean.data.passed)) {

                mBtnNext.setEnabled(true);
                mImgSubMan.setImageResource(R.mipmap.ic_qr_code_true);
                mTxtSubManVerify.setText("已验证");
                qrPollTimer.cancel();

            } else {
                ToastUtils.show("请配偶打开支付宝扫描二维码");
            }

        } else {
            // Among failures, only this exact message for an expired QR code stops polling and
            // requests a new code. Any other failure is ignored, and the timer keeps polling.
            if (bean.msg.equals("二维码过期")) {
                ToastUtils.show(bean.msg);
                qrPollTimer.cancel();
                mPresenter.submitSpouseCertification(SpSettings.getSpouseName(), SpSettings.getSpouseIdCard(), qrParams.get("dkzh"));
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        // Besides showing the message, this also closes any loading dialog through hideDialog.
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky event is removed only when the activity is really finishing, so a recreated
        // instance still receives the parameters.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(HedgingBusinessAgreementEvent.class);
        qrPollTimer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing finishes the activity and stops polling, so leaving the screen even briefly ends
        // this verification.
        finish();
        qrPollTimer.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling again here is harmless, because cancel on a timer that is not running has no
        // effect.
        qrPollTimer.cancel();
    }


}
