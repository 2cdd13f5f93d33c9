/*
 * Shows the couriers near one supply order and transfers the order to the one the user picks.
 * onCreate sets the translated title and button text, reads the supply id and action from the
 * intent, then asks the presenter for nearby couriers. updateUI takes a courier list and builds
 * the adapter from it. The confirm click relies on mListDeliver and mAdapter coming from the same
 * updateUI call, so that the selected index points at the right courier.
 */
package com.garretor.sendman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.TransOrderAdapter;
import com.garretor.sendman.bean.OtherDeliverBean;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.ChooseTransOrderPresenter;

import java.util.List;

/**
 * @describtion:转单指定配送
 * 1、获取附近配送员列表
 */
public class ChooseTransOrderActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_title)
    TextView                mTvTitle;
    @BindView(R.id.lv_send_man)
    ListView                mLvSendMan;
    @BindView(R.id.btn_confirm)
    Button                  mBtnConfirm;
    @BindView(R.id.iv_back)
    ImageView               mIvBack;
    /**
     * Holds the last list passed to updateUI. It is stored even when empty, while the adapter is
     * then left as it was.
     */
    private List<OtherDeliverBean>   mListDeliver;
    private TransOrderAdapter        mAdapter;
    private ChooseTransOrderPresenter mPresenter;
    private String                   mAction;
    private long                     mSupplyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setText writes to the bound title and button, so it needs the views bound by initLayout
        // first.
        setText();
        initData();
    }

    private void setText() {
        mTvTitle.setText(DELApplication.getForeign("选择转单人"));
        mBtnConfirm.setText(DELApplication.getForeign("确认"));
    }

    private void initData() {
        // -1 is used when the intent carries no supply_id, and it is passed to the presenter
        // unchecked. The action may likewise be null.
        mSupplyId = getIntent().getLongExtra("supply_id", -1);
        mAction = getIntent().getStringExtra("action");
        // The presenter must exist before the nearby-courier request on the next line.
        mPresenter = PresenterProviders.of(this, ChooseTransOrderPresenter.class);
        mPresenter.getDeliverNearby(mSupplyId);

    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
    }

    @Override
    public void showWaitDialog(int resid) {

    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_choose_trans_order;
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // mAdapter stays null until a non-empty list arrives, and getSelect returns -1
                // while no row is chosen. Either way the user is only asked to pick a courier
                // first.
                if (mAdapter == null || mAdapter.getSelect() == -1) {
                    showToast("请先选择要转单的配送员");
                    return;
                }
                // The selected index is used as an index into mListDeliver because the adapter was
                // built from that same list. The chosen courier's uid is sent along with the
                // supply id and the action.
                mPresenter.transOrder(mSupplyId, mAction, mListDeliver.get(mAdapter.getSelect()).getUid());
                break;
        }
    }

    public void updateUI(List<OtherDeliverBean> list) {
        mListDeliver = list;
        // On a null or empty list only a toast is shown and no adapter is set.
        if (list == null || list.size() == 0) {
            showToast("当前无配送员可转单");
            return;
        }
        mAdapter = new TransOrderAdapter(this, list);
        mLvSendMan.setAdapter(mAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
