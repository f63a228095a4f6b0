/*
 * Extends the layout binding so that construction runs the inherited task on TaskExecutor and then
 * starts a periodic session check. Status changes are forwarded to the parent's handler on that
 * same executor.
 */
package session;

import executor.TaskExecutor;

import request.BaseRequest;

import base.ResetPsdLayoutBinding;
import base.SessionTask;

import logging.SessionLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SessionChecker extends ResetPsdLayoutBinding {

    public static final String TAG = "a";
    /**
     * Static, so all instances share one scheduler; once it is non-null, later instances skip
     * starting another.
     */
    public static ScheduledExecutorService checkExecutor;

    public SessionChecker(ResetPsdLayoutBinding.Builder builder) {
        super(builder);
        TaskExecutor.execute(task);
        startSessionCheck();
    }

    @Override
    public void onSessionStatusChanged(final BaseRequest request, final boolean success) {
        TaskExecutor.execute(() -> {
            SessionChecker.super.onSessionStatusChanged(request, success);
        });

    }

    // Starts the shared periodic session check once, if checking is enabled.
    public void startSessionCheck() {
        if (checkExecutor == null && super.enabled) {
            SessionLogger.info(TAG, "Session checking has been resumed.");
            SessionTask task = this.sessionTask;
            checkExecutor = Executors.newSingleThreadScheduledExecutor();
            // The first check runs one period after start and then once per period in the
            // inherited unit, e.g. period 30 with SECONDS checks at 30s, 60s and so on.
            checkExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    task.check();
                }
            }, this.period, this.period, this.unit);
        }
    }
}
