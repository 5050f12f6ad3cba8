/*
 * Shows a list of deposit workers that arrives as a sticky UnitDepostiPersonEvent instead of
 * through the Intent. onEvent stores the event's list in workers, and onCreate passes that field
 * to the adapter once. The adapter only gets the list if the event has been delivered before that
 * line runs. The sticky event is removed when the screen finishes.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.CommonViewHolder;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.UnitDepositBusinessBean;
import com.jalvotec.baotouhousingfund.model.event.UnitDepostiPersonEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtils;

public class UnitDepositPersonActivity extends ToolbarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private UnitDepositPersonAdapter adapter;
    /**
     * Set only by onEvent and read once in onCreate, so a later event changes this field but not
     * the list on screen.
     */
    private List<UnitDepositBusinessBean.WorkersBean> workers;

    @Override
    protected void initInject() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("缴存人员");
        StatusBarUtils.setStatusBar(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the setAdapter call, so the field is set before
        // setNewData uses it on the next line.
        mRecyclerView.setAdapter(adapter=new UnitDepositPersonAdapter());
        adapter.setNewData(workers);

    }

    /**
     * The Intent carries no data; the list reaches this screen only as the sticky
     * UnitDepostiPersonEvent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnitDepositPersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {

        return R.layout.activity_unit_deposit_person;
    }


    @Override
    protected void initEventAndData() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky event is cleared once the screen closes, so a later launch does not pick up
        // this list again. A screen recreated after a configuration change still gets it.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(UnitDepostiPersonEvent.class);
    }

    /**
     * Being sticky, this also receives an event posted before the screen subscribed. It runs on
     * the main thread and only stores the list, so the adapter is not refreshed here.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(UnitDepostiPersonEvent bean){
        workers=bean.workersBeans;
    }

    class UnitDepositPersonAdapter extends BaseQuickAdapter<UnitDepositBusinessBean.WorkersBean,CommonViewHolder>{
        public UnitDepositPersonAdapter() {
            super(R.layout.item_unit_deposit_person);

        }

        @Override
        protected void convert(CommonViewHolder helper, UnitDepositBusinessBean.WorkersBean item) {

            helper.setText(R.id.txt_name,item.xingming);
            // Concatenating with "" turns the value into a String, whatever its type, so the text
            // overload of setText is used.
            helper.setText(R.id.txt_account,item.jcehj+"");
            helper.setText(R.id.txt_time,item.jcz);
        }
    }
}
