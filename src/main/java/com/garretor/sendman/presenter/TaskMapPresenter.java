/*
 * Loads the route for the task map and passes the RouteBean list to the view's setRoute.
 */
package com.garretor.sendman.presenter;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.TaskMapActivity;
import com.garretor.sendman.bean.RouteBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class TaskMapPresenter extends BasePresenter<TaskMapActivity>
{
	public void getRoute()
	{
		NetService.getInstance(DELApplication.getInstance()).getRoute(getView(), new HttpListResultSubscriber<RouteBean>()
		{
			@Override
			public void onSuccess(List<RouteBean> routeBeans)
			{
				getView().setRoute(routeBeans);
			}

			@Override
			public void _onError(int code, String msg)
			{
				getView().showToast(msg);
				// On failure the view gets setCurrentPoint after the toast instead of setRoute.
				getView().setCurrentPoint();
			}
		});
	}
}
