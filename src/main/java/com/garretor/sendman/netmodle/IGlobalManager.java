/*
 * Declares one operation, exitLogin, with no parameters or result.
 */
package com.garretor.sendman.netmodle;

public interface IGlobalManager {
    void exitLogin();
}
