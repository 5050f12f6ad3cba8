/*
 * Lists service outlets in a RecyclerView and lets the user navigate to one or call it. onCreate
 * shows a loading dialog and asks the presenter to load the list; the presenter answers through
 * showGridCheck or showError, and both close the dialog. A tap on a row's child view reaches
 * onItemChildClick. There the "arrive here" tap converts the row's coordinates, keeps them in
 * fields for the Baidu branch and opens a map-app chooser, while the telephone tap asks for
 * CALL_PHONE before dialing.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.CommonViewHolder;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.GridCheckBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import io.reactivex.functions.Consumer;

import java.net.URISyntaxException;

import unnamed.CoordinateConverter;
import unnamed.DividerItemDecoration;
import unnamed.GridCheckContract;
import unnamed.GridCheckPresenter;
import com.bigkoo.alertview.OnItemClickListener;
import unnamed.LogUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 网点查询
 */

public class GridCheckActivity extends ToolbarActivity<GridCheckPresenter> 
implements BaseQuickAdapter.OnItemChildClickListener, GridCheckContract.View {

    /**
     * Builds an explicit intent with no extras and launches this screen from the given context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GridCheckActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate; showGridCheck writes into it, so it must exist before any presenter
     * result arrives.
     */
    private GridCheckAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_grid_check;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Order matters: the adapter is attached to the RecyclerView and given the child-click
     * listener here, and showGridCheck relies on it being set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("网点查询");
        StatusBarUtils.setStatusBar(this);
        mPresenter.loadGridCheck();
        // The loading dialog is closed by whichever of showGridCheck or showError the presenter
        // calls back.
        showDialog("加载中。。。");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter = new GridCheckAdapter());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(50, false));
        // Routes clicks on the child views registered in convert to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Reloads the list each time the user comes back to this screen; no loading dialog is shown
     * here, though the callbacks still call hideDialog.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.loadGridCheck();
    }

    /**
     * A code of 0 replaces the whole list through setNewData; any other code leaves the current
     * rows in place, and no message is shown, though the dialog is still hidden.
     */
    @Override
    public void showGridCheck(ResultListBean<GridCheckBean> gridCheckBean) {
        hideDialog();
        if (gridCheckBean.code == 0) {
            adapter.setNewData(gridCheckBean.data);
        }
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.show(msg);
    }

    /**
     * Inflates item_grid_check for each outlet and registers its two action views as child-click
     * targets.
     */
    class GridCheckAdapter extends BaseQuickAdapter<GridCheckBean, CommonViewHolder> {
        public GridCheckAdapter() {
            super(R.layout.item_grid_check);
        }

        @Override
        protected void convert(CommonViewHolder helper, GridCheckBean item) {
            // Text comes straight from the bean's wdmc and wddz fields.
            helper.setText(R.id.txt_network_name, item.wdmc);
            helper.setText(R.id.txt_network_address, item.wddz);
            // Without these registrations, taps on the two views would never reach
            // onItemChildClick.
            helper.addOnClickListener(R.id.lyt_arrive_here);
            helper.addOnClickListener(R.id.lyt_telephone);
        }

    }

    /**
     * Set on each "arrive here" tap and read later by the Baidu branch, so they always hold the
     * converted coordinates of the last row tapped.
     */
    private double targetLatitude;
    private double targetLongitude;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is cast to get its data; position indexes that list directly.
        GridCheckBean recordsBean = (GridCheckBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.lyt_arrive_here:
                // wdwd and wdjd are parsed with Double.valueOf, so a null value throws
                // NullPointerException and a non-numeric one throws NumberFormatException. center
                // keeps the raw pair in wdwd, wdjd order and goes to the chooser, where only the
                // Amap branch uses it. realCenter is the converted pair, stored in the fields for
                // Baidu.
                double center[] = new double[]{Double.valueOf(recordsBean.wdwd), Double.valueOf(recordsBean.wdjd)};
                double realCenter[] = CoordinateConverter.convert(Double.valueOf(recordsBean.wdwd), Double.valueOf(recordsBean.wdjd));
                targetLatitude = realCenter[0];
                targetLongitude = realCenter[1];
                showNavigationChooser(center[0], center[1]);
                break;
            case R.id.lyt_telephone:
                // If wddh is null, the concatenation in callPhone produces the text "tel:null".
                callPhone(recordsBean.wddh);
                break;
        }
    }

    /**
     * Nothing happens if no activity handles ACTION_CALL. Otherwise it asks for CALL_PHONE through
     * RxPermissions and dials only when the permission is granted. A denial is only logged, so the
     * user sees no message.
     */
    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one Permission per requested name; with a single name, accept
            // runs once.
            rxPermissions.request(new String[]{Manifest.permission.CALL_PHONE})
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                LogUtil.log(permission.name + " is granted.");
                                // The grant is checked again with checkSelfPermission before the
                                // CALL intent is started.
                                if (ActivityCompat.checkSelfPermission(GridCheckActivity.this, Manifest.permission.CALL_PHONE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(intent);
                                }
                            } else if (permission.shouldShowRationale) {
                                LogUtil.log(permission.name + " is denied. More info should be provided.");
                            } else {
                                LogUtil.log(permission.name + " is denied.");
                            }
                        }
                    });
        }
    }

    /**
     * Shows an action sheet with a cancel button and two entries; position 0 is the first entry
     * (Amap) and position 1 the second (Baidu), and any other position runs neither branch.
     */
    private void showNavigationChooser(final double latitude, final double longitude) {
        new AlertView(null, null, "取消", null, new String[]{"高德地图", "百度地图"}, GridCheckActivity.this,
                AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            if (isPackageInstalled("com.autonavi.minimap")) {
                                StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                                        .append("yitu8_driver")
                                        .append("&lat=")
                                        .append(latitude)
                                        .append("&lon=")
                                        .append(longitude)
                                        .append("&dev=")
                                        .append(0)
                                        .append("&style=")
                                        .append(0);
                                Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                                intent.addCategory("android.intent.category.DEFAULT");
                                // setPackage limits the VIEW intent to the Amap package, so no
                                // other app can take it.
                                intent.setPackage("com.autonavi.minimap");
                                startActivity(intent);
                            } else {
                                // When the app is missing, the toast always shows, but the store
                                // page opens only if some app handles market: links.
                                ToastUtils.show("您尚未安装高德地图");
                                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        }
                        // A separate if rather than else-if; since position holds one value, at
                        // most one branch runs.
                        if (position == 1) {
                            if (isPackageInstalled("com.baidu.BaiduMap")) {
                                try {
                                    // Reads the converted fields rather than the method
                                    // parameters. Intent.getIntent parses the intent: URI into
                                    // scheme bdapp and package com.baidu.BaiduMap; a parse failure
                                    // is only logged.
                                    Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                                            + targetLatitude + ","
                                            + targetLongitude +
                                            "|name:我的目的地&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                                    startActivity(intent);
                                } catch (URISyntaxException e) {
                                    LogUtil.log("intent", e.getMessage());
                                }
                            } else {
                                ToastUtils.show("您尚未安装百度地图");
                                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }).show();
    }

    /**
     * An app counts as installed when the package manager knows it (the manifest's queries make
     * the two map apps visible).
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            // Flag 0 asks for no extra package details; only the NameNotFoundException case maps
            // to false, and any other exception propagates.
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
