/*
 * Sends device data reports and error logs through two RPC service proxies built once from a
 * context and token. report turns the background ReportTask into a blocking call: it clears the
 * shared lastResult, starts the task on a new thread and polls until the task publishes a result
 * or the wait runs out. REPORT_LOCK keeps report calls one at a time, since they all share
 * lastResult.
 */
package datareport;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtil;

public class DataReportClient implements DataReporter {

    /**
     * Longest wait in milliseconds, used with the poll step below: 300000 / 50 gives 6000 steps,
     * and because the loop also runs at 0 it can sleep 6001 times, about 300 seconds.
     */
    private static final int REPORT_RPC_TIMEOUT = 300000;
    private static final int REPORT_TASK_INTERVAL = 50;

    public w_2 rpcService = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService reportService = null;

    public static DataReportClient instance;
    /**
     * Written by ReportTask on its own thread and polled by report; volatile so the poller sees
     * the write.
     */
    public static volatile DataReportResult lastResult;

    private static final Object REPORT_LOCK = new Object();

    public DataReportClient(Context context, String commonToken) {
        rpcService = new h_2(context);
        aa_2 rpcConfig = new aa_2();
        rpcConfig.a(commonToken);
        bugTrackService = rpcService.a(BugTrackMessageService.class, rpcConfig);
        reportService = rpcService.a(DataReportService.class, rpcConfig);
    }

    public static DataReportService getReportService(DataReportClient client) {
        return client.reportService;
    }

    /**
     * Only the first call's context and token are used; later calls get the same client whatever
     * they pass.
     */
    public static synchronized DataReportClient getInstance(Context context, String token) {
        if (instance == null) {
            instance = new DataReportClient(context, token);
        }
        return instance;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }

    /**
     * Returns null for a null request, when reportService is missing, or when no result arrives in
     * time; a failed RPC still yields a result with success false.
     */
    @Override
    public DataReportResult report(DataReportRequest request) throws InterruptedException {

        if (request == null) {
            return null;
        }

        synchronized (REPORT_LOCK) {
            if (reportService != null) {
                // Cleared before the task starts so a result left by an earlier call cannot end
                // the wait early.
                lastResult = null;
                new Thread(new ReportTask(this, request)).start();

                // wait for the report thread to publish a result, up to the timeout
                int timeout = REPORT_RPC_TIMEOUT;
                while (lastResult == null && timeout >= 0) {
                    Thread.sleep(REPORT_TASK_INTERVAL);
                    timeout -= REPORT_TASK_INTERVAL;
                }
            }
            return lastResult;
        }
    }

    /**
     * Returns the reply's success flag; a blank log, a missing service or a blank reply gives
     * false, and a reply lacking "success" makes get throw JSONException.
     */
    @Override
    public boolean collectLog(String commitJsonLog) throws JSONException {

        if (StringUtil.isBlank(commitJsonLog)) {
            return false;
        }
        String ret = null;
        boolean bRet = false;
        //提交设备指纹错误数据
        if (bugTrackService != null) {
            try {
                ret = bugTrackService.logCollect(StringUtil.formatLog(commitJsonLog));
            } catch (Throwable t) {
            }
            if (!StringUtil.isBlank(ret)) {
                JSONObject jsonObject = new JSONObject(ret);
                bRet = (boolean) jsonObject.get("success");
            }
        }
        return bRet;
    }

}
