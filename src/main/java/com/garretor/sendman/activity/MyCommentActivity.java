/*
 * Shows a rating summary and a paged grid of comments that can be filtered by score type: all,
 * good, middle or bad. Each onResume asks the presenter for the score and for page 1 of the
 * current filter, and the public setCommentScore and setCommentList take the results.
 * mCurrentScoreType and mCurrentPage are shared state. A filter click resets the page to 1 and
 * pulling up to load more advances it. setCommentList uses the page to choose between replacing
 * the adapter and appending to it, and it winds the page back when an extra page comes back empty.
 */
package com.garretor.sendman.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.CommentAdapter;
import com.garretor.sendman.bean.CommentBean;
import com.garretor.sendman.bean.CommentInfoBean;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.CommentPresenter;

import java.util.List;

//评论中心页面
public class MyCommentActivity extends BaseActivity implements BaseView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rb_star)
    RatingBar mRbStar;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_score_info)
    TextView mTvScoreInfo;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_middle)
    TextView mTvMiddle;
    @BindView(R.id.tv_bad)
    TextView mTvBad;
    @BindView(R.id.gv_comment)
    GridView mGvComment;//评论列表
    @BindView(R.id.mh_fresh)
    MaterialRefreshLayout mMhFresh;
    /**
     * Holds one of "all", "good", "middle" or "bad", which is sent with every list request and
     * matched by setScoreTypeSelect to highlight a tab.
     */
    private String mCurrentScoreType = "all";
    /**
     * The 1-based page of the list last requested. Page 1 means the next setCommentList rebuilds
     * the adapter; any higher page means it appends.
     */
    private int mCurrentPage=1;
    private CommentPresenter mPresenter;
    private CommentAdapter mCommentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initLayout() {
        // Binding has to run first, because every view field used below is null until then.
        ButterKnife.bind(this);
        mTvTitle.setText(DELApplication.getForeign("我的评价"));
        mTvScoreInfo.setText(DELApplication.getForeign("综合评分"));
        mPresenter=PresenterProviders.of(this,CommentPresenter.class);
        mCurrentScoreType="all";
        mCurrentPage=1;
        setOnListener();
    }

    private void setOnListener() {
        mMhFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down sends no request here; it only closes the indicator.
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request. If that page comes back empty,
                // setCommentList steps it back so the next pull asks for the same page again.
                mCurrentPage++;
                mPresenter.getCommentList(mCurrentScoreType,mCurrentPage,20);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen restarts from page 1, so setCommentList replaces the grid
        // instead of appending the first page a second time.
        mCurrentPage=1;
        mPresenter.getCommentScore();
        mPresenter.getCommentList(mCurrentScoreType,mCurrentPage,20);
        setScoreTypeSelect(mCurrentScoreType);
    }

    //设置menu选择状态
    private void setScoreTypeSelect(String currentScoreType) {
        // Only the tab whose type equals the argument is selected; a value outside the four leaves
        // none selected.
        mTvAll.setSelected("all".equals(currentScoreType));
        mTvGood.setSelected("good".equals(currentScoreType));
        mTvMiddle.setSelected("middle".equals(currentScoreType));
        mTvBad.setSelected("bad".equals(currentScoreType));
    }

    //设置评论分数信息
    public void setCommentScore(CommentBean bean) {
        mTvScore.setText(String.valueOf(bean.getScore()));
        String tip="共"+bean.getUser_count()+"人评分";
        mTvCommentCount.setText(DELApplication.getForeign(tip));
        // Each filter label is the translated word followed by its count in parentheses, so a
        // total of 12 yields the all-label plus "(12)".
        String all=DELApplication.getForeign("全部")+"("+bean.getTotal()+")";
        mTvAll.setText(all);
        String good=DELApplication.getForeign("好评")+"("+bean.getGood()+")";
        mTvGood.setText(good);
        String middle=DELApplication.getForeign("中评")+"("+bean.getMiddle()+")";
        mTvMiddle.setText(middle);
        String bad=DELApplication.getForeign("差评")+"("+bean.getBad()+")";
        mTvBad.setText(bad);
        // The same score shown as text above is cast to float for the star bar.
        mRbStar.setRating((float) bean.getScore());
    }

    //设置评论列表
    public void setCommentList(List<CommentInfoBean> list) {
        // Closes the load-more indicator for every result, including the empty-page return below.
        mMhFresh.finishRefreshLoadMore();
        // Page 1 builds a new adapter from the list as received, which drops the rows of the
        // previous filter or visit.
        if (mCurrentPage==1){
            mCommentAdapter=new CommentAdapter(this,list);
            mGvComment.setAdapter(mCommentAdapter);
        }else {
            if (list==null||list.size()==0){
                // For example, load-more raised the page to 3 and got nothing, so it falls back to
                // 2 and the next pull requests 3 again.
                mCurrentPage--;
                return;
            }
            // Guards against an append that arrives before any first page has created the adapter.
            if (mCommentAdapter!=null){
                mCommentAdapter.addList(list);
            }
        }
    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void showWaitDialog(int resid) {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_comment;
    }


    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_bad,R.id.tv_good,R.id.tv_middle})
    public void onViewClicked(View view) {
        // Each filter button requests its type and then updates the highlight. The highlight is
        // set even when that type was already current.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                getCommentByType("all");
                setScoreTypeSelect("all");
                break;
            case R.id.tv_good:
                getCommentByType("good");
                setScoreTypeSelect("good");
                break;
            case R.id.tv_middle:
                getCommentByType("middle");
                setScoreTypeSelect("middle");
                break;
            case R.id.tv_bad:
                getCommentByType("bad");
                setScoreTypeSelect("bad");
                break;

        }
    }

    private void getCommentByType(String scoreType) {
        // Clicking the active filter sends no request, so the pages already loaded are kept.
        if (scoreType.equals(mCurrentScoreType))return;
        mCurrentScoreType=scoreType;
        //切换类型后从第一页重新加载
        mCurrentPage=1;
        mPresenter.getCommentList(mCurrentScoreType,mCurrentPage,20);
    }
}
