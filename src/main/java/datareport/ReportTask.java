/*
 * Runs one report RPC for DataReportClient.report on a background thread and publishes the outcome
 * through the shared lastResult. Any throwable becomes a result with success false and the error
 * text in resultCode, so the waiting caller stops polling instead of timing out.
 */
package datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import util.StringUtil;

public class ReportTask implements Runnable {

    public final DataReportClient client;
    public final DataReportRequest request;

    public ReportTask(DataReportClient target, DataReportRequest r) {
        client = target;
        request = r;
    }

    @Override
    public void run() {
        try {
            DataReportClient.setLastResult(DataReportClient.getReportService(client).reportData(request));
        } catch (Throwable t) {
            DataReportClient.setLastResult(new DataReportResult());
            DataReportClient.getLastResult().success = false;
            DataReportClient.getLastResult().resultCode = "static data rpc upload error, " + StringUtil.throwableToString(t);
            StringBuilder sb = new StringBuilder("rpc failed:");
            sb.append(StringUtil.throwableToString(t));
        }
    }
}
