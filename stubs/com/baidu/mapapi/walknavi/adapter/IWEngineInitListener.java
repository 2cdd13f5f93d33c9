// Stand-in for the Baidu walk navigation SDK's com.baidu.mapapi.walknavi.adapter.IWEngineInitListener.
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {

    void engineInitSuccess();

    void engineInitFail();
}
