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

import com.lordefen.mainmodule.databinding.LayoutHttpContentBinding;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Detail screen for one recorded HTTP request. It is picked by its index in
 * RequestManager.INSTANCE.getRequests(), which arrives as the "position" extra.
 */
public final class HttpContentActivity extends AppCompatActivity {

    private LayoutHttpContentBinding mBinding;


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
        // A missing extra falls back to 0. The index must be in range for the current list, and it
        // points at the clicked row only while the list keeps the order it had at click time.
        int position = getIntent().getIntExtra("position", 0);
        HttpRequestRecord record = RequestManager.INSTANCE.getRequests().get(position);
        LinkedHashMap<String, String> generalHeader = record.getRequestGeneral();
        LinkedHashMap<String, String> requestHeader = record.getRequestHeader();
        LinkedHashMap<String, String> responseHeader = record.getResponseHeader();
        // These keys must match the ones the record stores in its general map. A missing key
        // yields null here.
        mBinding.mTvUrlContent.setText(generalHeader.get("Url"));
        mBinding.mTvMethodContent.setText(generalHeader.get("Method"));
        mBinding.mTvStatusContent.setText(generalHeader.get("Status"));
        // Status code colour: 200 green, 403 red, everything else neutral
        String status = generalHeader.get("Status");
        int color;
        // A switch on a null String throws, so a missing status is handled first and gets the
        // neutral colour.
        if (status == null) {
            color = ContextCompat.getColor(this, R.color.status_other);
        } else {
            // The match is on exact text, so "201" or "200 " falls to the neutral colour.
            switch (status) {
                case "200":
                    color = ContextCompat.getColor(this, R.color.status_green);
                    break;

                case "403":
                    color = ContextCompat.getColor(this, R.color.status_red);
                    break;

                default:
                    color = ContextCompat.getColor(this, R.color.status_other);

                    break;
            }
        }
        mBinding.mItStatusSymbol.setTextColor(color);
        // An empty header map leaves the layout's own text in place instead of showing a blank
        // string.
        if (requestHeader.size() != 0) {
            mBinding.mTvRequestHeader.setText(spannableHeader(requestHeader));
        }
        if (responseHeader.size() != 0) {
            mBinding.mTvResponseHeader.setText(spannableHeader(responseHeader));
        }
        mBinding.mTvRequestBody.setText(record.getRequestBody() == null ? "" : record.getRequestBody());
        // Each section treats its view's visibility as its open/closed state, so the layout's
        // initial visibility decides what the first tap does.
        mBinding.mGeneralHeaderLl.setOnClickListener(view -> {
            if (mBinding.generalContainer.getVisibility() == View.GONE) {
                // 通用展开
                mBinding.generalContainer.setVisibility(View.VISIBLE);
                mBinding.mItGeneralArrow.setText(getString(R.string.icon_recorder_back));

            } else {
                // 通用关闭
                mBinding.generalContainer.setVisibility(View.GONE);
                mBinding.mItGeneralArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.mRequestHeaderLl.setOnClickListener(view -> {
            if (mBinding.mTvRequestHeader.getVisibility() == View.GONE) {
                // 展开
                mBinding.mTvRequestHeader.setVisibility(View.VISIBLE);
                mBinding.mItRequestHeaderArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.mTvRequestHeader.setVisibility(View.GONE);
                mBinding.mItRequestHeaderArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.mRequestBodyLl.setOnClickListener(view -> {
            if (mBinding.mTvRequestBody.getVisibility() == View.GONE) {
                // 展开
                mBinding.mTvRequestBody.setVisibility(View.VISIBLE);
                mBinding.mItRequestBodyArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.mTvRequestBody.setVisibility(View.GONE);
                mBinding.mItRequestBodyArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.mResponseHeaderLl.setOnClickListener(view -> {
            if (mBinding.mTvResponseHeader.getVisibility() == View.GONE) {
                // 展开
                mBinding.mTvResponseHeader.setVisibility(View.VISIBLE);
                mBinding.mItResponseHeaderArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.mTvResponseHeader.setVisibility(View.GONE);
                mBinding.mItResponseHeaderArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        // Toggling only hides or shows the preview. The JSON is loaded once, below.
        mBinding.mResponseBodyLl.setOnClickListener(view -> {
            if (mBinding.mPreViewJson.getVisibility() == View.GONE) {
                // 展开
                mBinding.mPreViewJson.setVisibility(View.VISIBLE);
                mBinding.mItResponseBodyArrow.setText(getString(R.string.icon_recorder_back));
            } else {
                // 关闭
                mBinding.mPreViewJson.setVisibility(View.GONE);
                mBinding.mItResponseBodyArrow.setText(getString(R.string.icon_right_arrow));
            }
        });
        mBinding.mPreViewJson.initWithJson(record.getResponseBody(), 0);
    }

    /**
     * Builds one "key : value\n" line per entry in insertion order, e.g. {Host=a, Accept=b} gives
     * "Host : a\nAccept : b\n". An empty map gives "".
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
        // The binding must exist before initData, which reads every view through it.
        mBinding = LayoutHttpContentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.common_black));
        // The toolbar must be the action bar before the getSupportActionBar calls below. Otherwise
        // they return null and the checks throw.
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() == null) throw new NullPointerException();
        getSupportActionBar().setHomeButtonEnabled(true);
        if (getSupportActionBar() == null) throw new NullPointerException();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This runs after setSupportActionBar, because with no action bar the tinted arrow is
        // silently skipped.
        setToolbarCustomTheme();
        mBinding.toolbar.setNavigationOnClickListener((v) -> finish());
        initData();

    }
}
