/*
 * Hands out report clients for a context: a null context gives null, otherwise the instance from
 * the client's getInstance, where for DataReportClient only the first call's token counts.
 */
package datareport;

import android.content.Context;

import stats.StatsClient;
import stats.StatsReporter;

public class ReporterFactory {

    public static String getDefaultToken() {

        return null;
    }

    public static DataReporter createReporter(Context context, String token) {

        if (context == null) {
            return null;
        }
        return DataReportClient.getInstance(context, token);
    }

    public static StatsReporter createStatsClient(Context context, String token) {

        if (context == null) {
            return null;
        }
        return StatsClient.getInstance(context, token);
    }
}
