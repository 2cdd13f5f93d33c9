/*
 * Serves the scan screen: getScanCheck looks up a scanned pack id and shows the result in a
 * dialog, and toNextStatus posts an action for a supply id. A failed check and a successful status
 * change both restart scanning. A failed status change is only logged, so the user gets no toast
 * and this presenter does not restart scanning.
 */
package com.garretor.sendman.presenter;

import android.util.Log;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.ScanActivity;
import com.garretor.sendman.bean.ScanBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class ScanPresenter extends BasePresenter<ScanActivity>
{

	public void getScanCheck(String packId)
	{
		NetService.getInstance(DELApplication.getInstance()).getScanCheck(packId, getView(), new HttpResultSubscriber<ScanBean>()
		{
			@Override
			public void onSuccess(ScanBean scanBean)
			{
				getView().showScanResultDialog(scanBean);
			}

			@Override
			public void _onError(int code, String msg)
			{
				// Restarting here lets the user scan again at once when the check request fails,
				// since no dialog is shown.
				getView().reStartScan();
				Log.i("ScanPresenter", "msg = " + msg);
			}
		});
	}

	public void toNextStatus(long supplyId, String action)
	{
		NetService.getInstance(DELApplication.getInstance()).toNextStatus(supplyId, action, getView(), new HttpListResultSubscriber<BaseEntity>()
		{
			@Override
			public void onSuccess(List<BaseEntity> baseEntities)
			{
				getView().reStartScan();
				getView().showToast("流转成功！");
			}

			@Override
			public void _onError(int code, String msg)
			{
				Log.i("ScanPresenter", "msg = " + msg);
			}
		});
	}
}
