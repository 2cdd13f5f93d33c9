// Stand-in for MaterialRefreshLayout's MaterialRefreshListener (com.cjj).
package com.cjj;

public interface MaterialRefreshListener {
    /** Pulled down at the top of the content. */
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** Pulled up at the end of the content. */
    void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);
}
