/*
 * Holds the reply to the pending friend request count; the number sits in result.applyCount,
 * reachable through public fields or bean accessors.
 */
package com.lordefen.imsdk.model.bean;

/** Count of friend requests not yet handled. Reply: code 1 = success, msg, result. */
public class ApplyCountResult {
    public int code;
    public String msg;
    public ApplyCountResult.ApplyCount result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ApplyCountResult.ApplyCount getResult() { return result; }
    public void setResult(ApplyCountResult.ApplyCount result) { this.result = result; }

    /**
     * Includes the nested result through its own toString, e.g. ApplyCountResult(code=1, msg=ok,
     * result=ApplyCount(3)).
     */
    @Override
    public String toString() { return "ApplyCountResult(code=" + code + ", msg=" + msg + ", result=" + result + ")"; }

    public static class ApplyCount {
        public int applyCount;
        public int getApplyCount() { return applyCount; }
        public void setApplyCount(int applyCount) { this.applyCount = applyCount; }
        @Override
        public String toString() { return "ApplyCount(" + applyCount + ")"; }
    }
}
