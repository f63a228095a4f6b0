/*
 * Shows the entries of LogModel's current log list in a vertical RecyclerView, with a back button
 * that closes the screen and a clear button that empties that list and redraws it. onCreate sets
 * the layout, portrait orientation and theme, and tints the status bar black on API 19 and up. It
 * then runs initViews before setupContent, because setupContent attaches listeners and the adapter
 * to the fields that initViews fills.
 */
package com.lordefen.basemodule.debug;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lordefen.commonbase.widget.IconTextView;

import res.R;

import util.StatusBarTintHelper;
import app.log.LogModel;

public class LogActivity extends AppCompatActivity{
    RecyclerView logList;
    IconTextView backButton;
    TextView titleView;
    IconTextView clearButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass may override getLayoutId, but its layout must still hold rl_log, title_back,
        // title_name and title_add, because initViews calls setVisibility on two of them and
        // setupContent uses all four.
        setContentView(getLayoutId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTheme(R.style.AppTheme);
        setupStatusBar();
        initViews();
        setupContent();
    }


    protected void initViews() {
        logList= (RecyclerView) findViewById(R.id.rl_log);
        backButton= (IconTextView) findViewById(R.id.title_back);
        backButton.setVisibility(View.VISIBLE);
        titleView= (TextView) findViewById(R.id.title_name);
        clearButton= (IconTextView) findViewById(R.id.title_add);
        clearButton.setVisibility(View.VISIBLE);
    }

    protected   int getLayoutId(){
        return R.layout.activity_log;
    }

    private void setupContent() {
        clearButton.setText(getString(R.string.icon_user_delete));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("Log信息");
        // The adapter is given LogModel.currentLogs itself, so the clear button below empties the same
        // list the rows are drawn from.
        LogAdapter adapter=new LogAdapter(this,LogModel.INSTANCE.getCurrentLogs());
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear holds the list's own lock, which keeps it apart only from other code
                // that synchronizes on that same list object.
                synchronized (LogModel.INSTANCE.getCurrentLogs()) {
                    LogModel.INSTANCE.getCurrentLogs().clear();
                }
                // The adapter reads the list directly, so without this notify the RecyclerView
                // would keep drawing rows for entries that are gone.
                logList.getAdapter().notifyDataSetChanged();
            }
        });
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(adapter);
    }

    private void setupStatusBar() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // 19 is KitKat, the level setStatusBarTranslucent is marked for; on older devices no tint
        // helper is created.
        if (currentapiVersion >= 19) {
            setStatusBarTranslucent(true);
            StatusBarTintHelper tintHelper = new StatusBarTintHelper(this);
            tintHelper.setStatusBarTintEnabled(true);
            tintHelper.setStatusBarTintResource(R.color.black);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarTranslucent(boolean makeTranslucent) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (makeTranslucent) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The flag change on winParams takes effect only once the attributes are written back
        // here; passing false would clear the same bit instead.
        win.setAttributes(winParams);
    }
}
