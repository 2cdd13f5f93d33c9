// Stand-in for the Baidu car navigation SDK's com.baidu.navisdk.adapter.IBNCruiserManager.
package com.baidu.navisdk.adapter;

/** Cruise mode (guidance without a route); the stand-in never cruises. */
public interface IBNCruiserManager {

    boolean isCruiserStarted();

    void stopCruise();
}
