/*
 * Lets the user pick one of four fixed banks from a dialog and shows the chosen name in
 * txtBankType. Tapping the choose-bank row builds a list adapter from parallel icon and name
 * arrays and shows it in a dialog. The row the user taps indexes back into the same name array.
 * The other button opens DepositBusinessActivity and does not read the chosen bank.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatusBarUtils;

public class BindBankCardActivity extends ToolbarActivity {

    @BindView(R.id.txt_bank_type)
    TextView txtBankType;

    /**
     * Rebuilt on every showDialog call, so it always matches the current bankNames array.
     */
    private SimpleAdapter bankAdapter;
    private AlertDialog.Builder dialogBuilder;

    /**
     * Indexed by the dialog's row position, so its order must match the rows the adapter shows.
     */
    private String[] bankNames;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("绑定银行卡");
        StatusBarUtils.setStatusBar(this);
    }

    /**
     * Both ids are routed here, and the choice is made by view id; any other id is ignored.
     */
    @OnClick({R.id.btn_login, R.id.lyt_choose_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_choose_bank:
                showDialog();
                break;
            case R.id.btn_login:
                DepositBusinessActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 加载银行信息适配器
     */
    public void buildBankAdapter() {
        // Parallel to bankNames: entry i of both arrays forms one dialog row. The loop runs to
        // imageId.length, so bankNames must have at least as many entries.
        int[] imageId = new int[]{R.mipmap.ic_bank_of_china, R.mipmap.ic_agricultural_bank,
                R.mipmap.ic_icbc, R.mipmap.ic_ccb};
        bankNames = new String[]{"中国银行", "农业银行", "工商银行", "建设银行"};

        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < imageId.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", imageId[i]);
            map.put("title", bankNames[i]);
            listItems.add(map);
        }

        // The "title" key fills R.id.title and the "image" key fills R.id.image in each
        // item_dialog row.
        bankAdapter = new SimpleAdapter(this,
                listItems, R.layout.item_dialog,
                new String[]{"title", "image"},
                new int[]{R.id.title, R.id.image});
    }

    @Override
    public void showDialog() {
        // The adapter is rebuilt first so the dialog gets a fresh one. The builder is reused, but
        // its title and adapter are set again on each call.
        buildBankAdapter();
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        dialogBuilder.setTitle("选择银行");
        dialogBuilder.setAdapter(bankAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position, so row 0 shows bankNames[0] and row 3 shows
                // bankNames[3].
                txtBankType.setText(bankNames[which]);
                txtBankType.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // create() makes a new dialog from the builder on every tap of the choose-bank row.
        dialogBuilder.create().show();
    }

    @Override
    public void showError(String msg) {

    }
}
