package com.jalvotec.baotouhousingfund.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.base.BaseActivity;
import com.jalvotec.baotouhousingfund.http.RxUtil;

import unnamed.PlainView;
import unnamed.WelcomePresenter;

/**
 * 欢迎页：倒计时结束或点击跳过进入首页
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements PlainView {

    /**
     * 欢迎页停留的秒数
     */
    private static final int COUNTDOWN_SECONDS = 3;

    @BindView(R.id.img_init)
    ImageView mImgInit;
    @BindView(R.id.btn_jump)
    Button mBtnJump;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    /**
     * The skip button shows the seconds left; at 0 the home screen opens by itself. The
     * presenter disposes the countdown when this screen is destroyed.
     */
    @Override
    protected void initEventAndData() {
        mPresenter.addDisposable(App.getInstance().getAppComponent().retrofitHelper()
                .countdown(COUNTDOWN_SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(seconds -> {
                    mBtnJump.setText("跳过 " + seconds);
                    if (seconds == 0) {
                        gotoMainActivity();
                    }
                }));
    }

    @OnClick(R.id.btn_jump)
    public void gotoMainActivity() {
        // A tap and the end of the countdown can both arrive before the screen is gone.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showError(String msg) {

    }
}
