/*
 * Feeds the my-comments screen with the courier's overall score and with lists of individual
 * comments. Each is fetched from NetService and handed to the activity through its setters, and
 * errors show as a long toast.
 */
package com.garretor.sendman.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.MyCommentActivity;
import com.garretor.sendman.bean.CommentBean;
import com.garretor.sendman.bean.CommentInfoBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class CommentPresenter extends BasePresenter<MyCommentActivity> {

    public void getCommentScore() {
        NetService.getInstance(DELApplication.getInstance()).getCommentScore(getView(), new HttpResultSubscriber<CommentBean>() {
            @Override
            public void onSuccess(CommentBean response) {
                getView().setCommentScore(response);
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    public void getCommentList(String grade, int page, int num) {
        // grade, page and num are passed to the request unchanged, and the response list goes to
        // setCommentList as is.
        NetService.getInstance(DELApplication.getInstance()).getCommentList(grade, page, num, getView(), new HttpListResultSubscriber<CommentInfoBean>() {
            @Override
            public void onSuccess(List<CommentInfoBean> response) {
                getView().setCommentList(response);
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
                // After a failure setCommentList receives null, so the view's setCommentList must
                // accept null as well as a list.
                getView().setCommentList(null);
            }
        });
    }
}
