/*
 * Shows the details of one recorded HTTP request, chosen by its position in RequestManager's
 * request collection. onCreate inflates the binding, sets it as content and installs the toolbar
 * as the action bar. It then calls initData, which reads the record, fills the general fields,
 * header texts and request body, colours the status, registers the section toggles and loads the
 * response body into the JSON preview. initData and the toggles read mBinding, so they rely on
 * onCreate having set it first.
 */
package com.lordefen.mainmodule.main.view.logtest;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.config.R;

import app.net.HttpRequestRecord;
import app.net.RequestManager;

import ui.binding.HttpContentBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpContentActivity extends AppCompatActivity {

    /**
     * View binding for the detail layout; it stays null until onCreate inflates it.
     */
    private HttpContentBinding mBinding;


    /**
     * Tints the standard back arrow white and makes it the Up indicator; SRC_ATOP keeps the
     * arrow's shape and replaces its colour. If the drawable or the action bar is missing, the
     * step is skipped silently, so it has to run after setSupportActionBar.
     */
    private void setToolbarCustomTheme() {
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.common_white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
    }

    private void initData() {
        // Defaults to 0 when the extra is missing; it is used as the index into the same request
        // collection that LogTestActivity's list shows.
        int position = getIntent().getIntExtra("position", 0);
        HttpRequestRecord record = RequestManager.INSTANCE.getRequests().get(position);
        LinkedHashMap<String, String> generalHeader = record.getRequestGeneral();
        LinkedHashMap<String, String> requestHeader = record.getRequestHeader();
        LinkedHashMap<String, String> responseHeader = record.getResponseHeader();
        mBinding.urlContentText.setText(generalHeader.get("Url"));
        mBinding.methodContentText.setText(generalHeader.get("Method"));
        mBinding.statusContentText.setText(generalHeader.get("Status"));
        // Status code colour: 200 green, 403 red, everything else neutral
        String status = generalHeader.get("Status");
        int color;
        // The null check comes first because switching on a null String throws
        // NullPointerException; a missing status gets the neutral colour.
        if (status == null) {
            color = ContextCompat.getColor(this, R.color.status_other);
        } else {
            switch (status) {
                case "200":
                    color = ContextCompat.getColor(this, R.color.status_green);
                    break;

                case "403":
                    color = ContextCompat.getColor(this, R.color.status_red);
                    break;

                // Any other code, e.g. "404" or "500", falls here and gets the neutral colour;
                // only the exact strings "200" and "403" get their own colours.
                default:
                    color = ContextCompat.getColor(this, R.color.status_other);

                    break;
            }
        }
        mBinding.statusSymbolText.setTextColor(color);
        // Header texts are set only for non-empty maps, so an empty map leaves whatever text the
        // layout defines.
        if (requestHeader.size() != 0) {
            mBinding.requestHeaderText.setText(spannableHeader(requestHeader));
        }
        if (responseHeader.size() != 0) {
            mBinding.responseHeaderText.setText(spannableHeader(responseHeader));
        }
        // A null request body is replaced by an empty string before display.
        mBinding.requestBodyText.setText(record.getRequestBody() == null ? "" : record.getRequestBody());
        // Each section header toggles its content: any state other than GONE becomes GONE with the
        // right-arrow icon, and GONE becomes VISIBLE with the back icon. The other four listeners
        // follow the same pattern for their own content view and arrow.
        mBinding.generalHeaderContainer.setOnClickListener(view -> {
            if (mBinding.generalContainer.getVisibility() == View.GONE) {
                // 通用展开
                mBinding.generalContainer.setVisibility(View.VISIBLE);
                mBinding.generalArrow.setText(getString(R.string.icon_recorder_back));

            } else {
                // 通用关闭
                mBinding.generalContainer.setVisibility(View.GONE);
                mBinding.generalArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.requestHeaderContainer.setOnClickListener(view -> {
            if (mBinding.requestHeaderText.getVisibility() == View.GONE) {
                // 展开
                mBinding.requestHeaderText.setVisibility(View.VISIBLE);
                mBinding.requestHeaderArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.requestHeaderText.setVisibility(View.GONE);
                mBinding.requestHeaderArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.requestBodyContainer.setOnClickListener(view -> {
            if (mBinding.requestBodyText.getVisibility() == View.GONE) {
                // 展开
                mBinding.requestBodyText.setVisibility(View.VISIBLE);
                mBinding.requestBodyArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.requestBodyText.setVisibility(View.GONE);
                mBinding.requestBodyArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.responseHeaderContainer.setOnClickListener(view -> {
            if (mBinding.responseHeaderText.getVisibility() == View.GONE) {
                // 展开
                mBinding.responseHeaderText.setVisibility(View.VISIBLE);
                mBinding.responseHeaderArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.responseHeaderText.setVisibility(View.GONE);
                mBinding.responseHeaderArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        // The response body section toggles the JSON preview view rather than a text view.
        mBinding.responseBodyContainer.setOnClickListener(view -> {
            if (mBinding.previewJson.getVisibility() == View.GONE) {
                // 展开
                mBinding.previewJson.setVisibility(View.VISIBLE);
                mBinding.responseBodyArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.previewJson.setVisibility(View.GONE);
                mBinding.responseBodyArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.previewJson.initWithJson(record.getResponseBody(), 0);
    }

    /**
     * Builds plain text with one "key : value" line per entry, in the map's insertion order, and
     * ends every line with a newline. For example, {Accept=json, Host=a} gives "Accept :
     * json\nHost : a\n". StringBuilder appends a null value as the text "null".
     */
    private String spannableHeader(LinkedHashMap<String, String> headers) {
        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            str.append(entry.getKey())
                    .append(" : ")
                    .append(entry.getValue())
                    .append("\n");
        }
        return str.toString();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content before initData runs, because initData
        // reads its views.
        mBinding = HttpContentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.common_black));
        // The toolbar becomes the action bar here; the calls that follow throw
        // NullPointerException if no action bar results, and setToolbarCustomTheme needs it to
        // apply the tint.
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() == null) throw new NullPointerException();
        getSupportActionBar().setHomeButtonEnabled(true);
        if (getSupportActionBar() == null) throw new NullPointerException();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarCustomTheme();
        // The toolbar's navigation (Up) button closes this screen.
        mBinding.toolbar.setNavigationOnClickListener((v) -> finish());
        initData();

    }
}
