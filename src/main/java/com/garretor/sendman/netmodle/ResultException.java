package com.garretor.sendman.netmodle;

/**
 * A reply with a status other than success: the server's status and message. Unchecked, so the
 * response converter can throw it.
 */
public class ResultException extends RuntimeException {
    private final int errCode;
    private final String msg;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
        this.msg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }
}
