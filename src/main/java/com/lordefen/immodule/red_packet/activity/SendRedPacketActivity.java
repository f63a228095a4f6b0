/*
 * Lets the user compose a red packet for a single chat (type 0) or a group chat (type 1), and
 * sends it through a PacketPresenter. initView reads the intent extras, lays out the form for the
 * type and, for a group, fetches the member count for a hint. Two text watchers on the money and
 * count fields share the amount field: each recomputes the total, the "￥" preview and whether the
 * sure button is enabled. execute either converts the input to cents and calls sendRedPacket, or
 * switches group mode, where the visibility of pinTip marks split-a-total versus fixed-per-packet.
 * The presenter answers through sendPacket, which opens a web checkout page on code "1".
 */
package com.lordefen.immodule.red_packet.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lordefen.basemodule.common.MyBaseActivity;
import app.repository.GroupRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import res.R;

import ui.StatusBarTinter;

import packet.PacketCallback;
import packet.PacketPresenterImpl;
import packet.PacketPresenter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 发红包页面
 */
@Route(path = "/chat/SendRedPacketActivity")
public class SendRedPacketActivity extends MyBaseActivity implements PacketCallback{
    private LinearLayout moneyTipLayout;
    private TextView changeModel, unitNum, unitMoney;
    private Button sureButton;
    //当前红包类型 0是单人红包 1是群红包
    private int type;
    private EditText moneyEdit, numEdit, messageEdit;
    private TextView hintView, numTitle, numHint, moneyTitle, moneyText, pinTip, moneyTip;
    /**
     * Total in yuan shown in moneyText and sent in per-packet mode. Both watchers and the mode
     * switch overwrite it, so it reflects whichever of them ran last.
     */
    double amount;
    /**
     * Created in initView with this activity as its PacketCallback, so the outcome of
     * sendRedPacket comes back through sendPacket.
     */
    private PacketPresenter sender;
    /**
     * Points at the most recently created instance; cleared when that instance is destroyed.
     */
    public static Activity currentActivity;
    /** The member-count lookup; disposed in onDestroy. */
    private Disposable membersDisposable;
    /**
     * 对方Id
     */
    private String chatUserName;
    /**
     * US symbols keep the decimal separator a dot whatever the device locale. The pattern always
     * prints at least one integer digit and exactly two decimals: 0.5 prints "0.50" and 15 prints
     * "15.00".
     */
    final DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Besides holding the count row, its visibility is what the money watcher uses to tell a
     * single packet (GONE) from a group packet.
     */
    @BindView(R.id.rl_group_red_num)
    RelativeLayout rl_num;
    @BindView(R.id.reuse_view_title_layout)
    RelativeLayout rl_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        currentActivity = this;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.send_red_packet_layout;
    }

    @Override
    protected void initView() {
        // Must run before rl_title and rl_num are touched below, since their values come from the
        // binding.
        ButterKnife.bind(this);
        sender = new PacketPresenterImpl(this);
        // A missing extra gives 0, so the screen falls back to the single-chat layout. Values
        // other than 0 and 1 skip both layout branches below.
        type = getIntent().getIntExtra("type", 0);
        rl_title.setBackgroundColor(getResources().getColor(R.color.red_packet_bg_color));
        titleName.setText(getString(R.string.send_red_packet));
        moneyTipLayout = (LinearLayout) findViewById(R.id.ll_money_tip);
        moneyTitle = (TextView) findViewById(R.id.tv_red_money_title);
        moneyTip = (TextView) findViewById(R.id.tv_money_tip);
        numHint = (TextView) findViewById(R.id.tv_num_hint);
        moneyEdit = (EditText) findViewById(R.id.ed_red_money);
        moneyText = (TextView) findViewById(R.id.tv_money);
        titleBack.setVisibility(View.VISIBLE);
        changeModel = (TextView) findViewById(R.id.tv_change_model);
        hintView = (TextView) findViewById(R.id.tv_red_packet_hint);
        pinTip = (TextView) findViewById(R.id.tv_pin);
        numEdit = (EditText) findViewById(R.id.ed_red_num);
        messageEdit = (EditText) findViewById(R.id.ed_red_message);
        numTitle = (TextView) findViewById(R.id.tv_num_title);
        unitMoney = (TextView) findViewById(R.id.tv_unit_money);
        unitNum = (TextView) findViewById(R.id.tv_unit_num);
        sureButton = (Button) findViewById(R.id.btn_sure);
        // For a group packet this holds the group id; it is used both for the member lookup and as
        // the receiver in sendRedPacket.
        chatUserName = getIntent().getStringExtra("toChatUserName");
        // Stays disabled until one of the watchers sees a usable amount.
        sureButton.setEnabled(false);
        titleAdd.setText(getString(R.string.icon_red_packet_help));
        titleAdd.setVisibility(View.VISIBLE);
        if (type == 0) {
            rl_num.setVisibility(View.GONE);
            numHint.setVisibility(View.INVISIBLE);
            pinTip.setVisibility(View.GONE);
            moneyTitle.setText(getString(R.string.red_packet_single_money));
            moneyTipLayout.setVisibility(View.GONE);
        } else if (type == 1) {
            rl_num.setVisibility(View.VISIBLE);
            numHint.setVisibility(View.VISIBLE);
            pinTip.setVisibility(View.VISIBLE);
            moneyTitle.setText(getString(R.string.red_packet_sum_money));
            moneyTipLayout.setVisibility(View.VISIBLE);
            String string = getResources().getString(R.string.red_packet_num_tip);
            // firstElement takes only the first member list emitted. The result is delivered on
            // the main thread, so the hint can be set directly. Errors are swallowed, which leaves
            // the hint text from the layout. The disposable is kept so onDestroy can cancel a
            // lookup still pending.
            membersDisposable = GroupRepository.instance.getGroupMembersByGroupId(chatUserName).firstElement()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(members -> numHint.setText(String.format(string, String.valueOf(members.size()))),
                            throwable -> { });
        }
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence moneyS, int start, int before, int count) {
                // An empty field or a lone "." would make parseDouble throw, so both go to the
                // reset branch at the end. numString is read here so the group branch can multiply
                // by the current count.
                if (moneyS != null && !moneyS.toString().equals("") && !moneyS.toString().equals(".")) {
                    String numString = numEdit.getText().toString();
                    //单群红包金额限制
                    if (Double.parseDouble(moneyS.toString()) > 200 && type == 0) {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(getString(R.string.red_packet_over_the_mark_hint));
                        moneyEdit.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        moneyTitle.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        unitMoney.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        sureButton.setEnabled(false);
                    } else if (Double.parseDouble(moneyS.toString()) > 20000 && type == 1) {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(getString(R.string.red_packet_over_sum_tip));
                        moneyEdit.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        moneyTitle.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        unitMoney.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        sureButton.setEnabled(false);
                    } else if (Double.parseDouble(moneyS.toString()) == 0){
                        hintView.setVisibility(View.INVISIBLE);
                        moneyEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                        moneyTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                        unitMoney.setTextColor(getResources().getColor(R.color.first_font_color));
                        sureButton.setEnabled(false);
                    }
                    else {
                        moneyEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                        moneyTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                        unitMoney.setTextColor(getResources().getColor(R.color.first_font_color));
                        hintView.setVisibility(View.INVISIBLE);
                        double money = Double.parseDouble(moneyS.toString());
                        //单聊红包
                        if (rl_num.getVisibility() == View.GONE) {
                            sureButton.setEnabled(true);
                            amount = money;
                            moneyText.setText("￥" + decimalFormat.format(amount));
                        }
                        //群聊红包
                        else {
                            // An empty count is treated as 1 for the preview only; the check
                            // further down still refuses to enable the button without a count.
                            int num = 1;
                            if (!TextUtils.isEmpty(numString)) {
                                num = Integer.parseInt(numString);
                            }
                            // pinTip GONE is per-packet mode, so the total is money times count: 5
                            // per packet × 3 packets gives amount 15 and "￥15.00". Visible pinTip
                            // means the money is already the total to split.
                            if (pinTip.getVisibility() == View.GONE) {
                                amount = money * num;
                            } else {
                                amount = money;
                            }
                            moneyText.setText("￥" + decimalFormat.format(amount));
                            // The 20000 group limit is checked again on the product. For example
                            // 300 × 100 packets is 30000, which is refused even though 300 passed
                            // the check above.
                            if (amount > 20000) {
                                hintView.setVisibility(View.VISIBLE);
                                hintView.setText(getString(R.string.red_packet_over_sum_tip));
                                sureButton.setEnabled(false);
                            } else if (amount == 0) {
                                sureButton.setEnabled(false);
                            } else {
                                // More than 100 packets is refused here too, matching the limit
                                // the count watcher enforces.
                                if (TextUtils.isEmpty(numString) || num > 100) {
                                    sureButton.setEnabled(false);
                                } else {
                                    hintView.setVisibility(View.INVISIBLE);
                                    sureButton.setEnabled(true);
                                }
                            }

                        }
                    }
                } else {
                    // Clearing the field resets the preview to "￥0.00" and the colours. amount
                    // itself is left unchanged here.
                    hintView.setVisibility(View.INVISIBLE);
                    sureButton.setEnabled(false);
                    moneyText.setText("￥0.00");
                    unitMoney.setTextColor(getResources().getColor(R.color.first_font_color));
                    moneyEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                    moneyTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double moneyNum;
                // The money field is read afresh on each count change. Empty or "." counts as 0,
                // so the preview shows 0 until money is typed.
                if (!TextUtils.isEmpty(moneyEdit.getText().toString()) && !moneyEdit.getText().toString().equals(".")) {
                    moneyNum = Double.parseDouble(moneyEdit.getText().toString());
                } else {
                    moneyNum = 0;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    int num = Integer.parseInt(s.toString());
                    // The count limit is 100. Only the count colours turn red here; the money
                    // colours are left as they were.
                    if (num > 100) {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(getString(R.string.red_packet_over_num));
                        numEdit.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        unitNum.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        numTitle.setTextColor(getResources().getColor(R.color.red_packet_bg_color));
                        sureButton.setEnabled(false);
                    } else if (Double.parseDouble(s.toString()) == 0){
                        hintView.setVisibility(View.INVISIBLE);
                        numEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                        numTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                        unitNum.setTextColor(getResources().getColor(R.color.first_font_color));
                        sureButton.setEnabled(false);
                    }
                    else {
                        numEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                        numTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                        unitNum.setTextColor(getResources().getColor(R.color.first_font_color));
                        hintView.setVisibility(View.INVISIBLE);
                        // This mirrors the money watcher: per-packet mode multiplies, split mode
                        // takes the money as the total. With money 5 and count 4 this gives 20 in
                        // per-packet mode and 5 in split mode.
                        if (pinTip.getVisibility() == View.GONE) {
                            if (num != 0) {
                                amount = moneyNum * num;
                            } else {
                                amount = moneyNum;
                            }
                        } else {
                            amount = moneyNum;
                        }
                        moneyText.setText("￥" + decimalFormat.format(amount));
                        // The total limit is shown as a hint only. The count fields keep their
                        // normal colour, because the count itself is valid.
                        if (amount > 20000) {
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText(getString(R.string.red_packet_over_sum_tip));
                            numEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                            numTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                            unitNum.setTextColor(getResources().getColor(R.color.first_font_color));
                            sureButton.setEnabled(false);
                        } else if (amount == 0) {
                            sureButton.setEnabled(false);
                        } else {
                            sureButton.setEnabled(true);
                        }
                    }
                } else {
                    // With the count cleared, amount falls back to the money alone, not
                    // multiplied, and sending is blocked until a count is entered.
                    hintView.setVisibility(View.INVISIBLE);
                    sureButton.setEnabled(false);
                    unitNum.setTextColor(getResources().getColor(R.color.first_font_color));
                    numEdit.setTextColor(getResources().getColor(R.color.first_font_color));
                    numTitle.setTextColor(getResources().getColor(R.color.first_font_color));
                    amount = moneyNum;
                    moneyText.setText("￥" + decimalFormat.format(amount));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancels a member lookup still pending, so its callback does not write into numHint after
        // the screen is gone.
        if (membersDisposable != null) {
            membersDisposable.dispose();
        }
        // The field is only cleared if no newer instance has replaced it since this one was
        // created.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    public void onTabClicked(View view) {

    }

    /**
     * Only the translucent-status bit is set or cleared; the other window flags are written back
     * unchanged.
     */
    @TargetApi(19)
    private void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initStatusBar() {
        // The translucent status flag exists only from API 19, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true);
            StatusBarTinter tintManager = new StatusBarTinter(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.red_packet_bg_color);//通知栏所需颜色
        }
    }

    /**
     * 发送红包接口
     *
     * @param view
     */
    public void execute(View view) {
        // One handler serves both the sure button and the mode toggle, dispatched on the view id.
        // Other ids do nothing.
        int viewId = view.getId();
        if (viewId == R.id.btn_sure) {
            String money = moneyEdit.getText().toString().trim();
            String num = numEdit.getText().toString().trim();
            //如果没有预设语输入语
            String message = messageEdit.getText().toString().trim();
            // Amount in cents, rounded: "5.5" gives "550".
            String total_fee = String.valueOf(Math.round(Double.parseDouble(money) * 100));
            // An empty message falls back to the field's hint text, so a message is always sent.
            if (TextUtils.isEmpty(message)) {
                message = messageEdit.getHint().toString();
            }
            if (type == 0) {
                //单聊发红包
                // Single-chat packets always send a count of "1" and type "single". The second
                // argument is also "1".
                sender.sendRedPacket(total_fee, "1", "user",
                        chatUserName, "single", message, "1");
            } else {
                //群聊发红包
                // pinTip visibility is the mode flag. Visible means the typed money is the total
                // to split. Gone means it is the amount of each packet.
                if (pinTip.getVisibility() == View.VISIBLE) {
                    // Split mode sends the typed total in cents, and the count from the field as
                    // typed.
                    sender.sendRedPacket(total_fee, "1", "group",
                            chatUserName, "multi_multi", message, num);
                } else {
                    // Per-packet mode sends the total from amount and the per-packet value from
                    // the field, both in cents. With "5" and 3 packets this sends "1500" and
                    // "500". The total is only as current as the last watcher run.
                    double totalMoney = amount * 100;
                    double singleMoney = Double.valueOf(money) * 100;
                    sender.sendRedPacket(String.valueOf(Math.round(totalMoney)), String.valueOf(Math.round(singleMoney)), "group",
                            chatUserName, "multi_single", message, num);
                }
            }

        } else if (viewId == R.id.tv_change_model) {
            // Switches from split to per-packet mode. pinTip is hidden before setText because
            // setText fires the money watcher, which must already see the new mode. With amount 15
            // and count 3 the field becomes "5.00", and the watcher restores amount to 5 × 3 = 15.
            if (pinTip.getVisibility() == View.VISIBLE) {
                pinTip.setVisibility(View.GONE);
                moneyTitle.setText(getString(R.string.red_packet_single_money));
                moneyTip.setText(getString(R.string.normal_red_packet_tip));
                changeModel.setText(getString(R.string.normal_red_packet));
                if (amount != 0) {
                    // A missing count divides by 1; a count of 0 leaves the field untouched rather
                    // than dividing by zero.
                    int num = 1;
                    if (!TextUtils.isEmpty(numEdit.getText().toString())) {
                        num = Integer.valueOf(numEdit.getText().toString());
                    }
                    if (num != 0) {
                        moneyEdit.setText(decimalFormat.format(amount / num));
                    }
                }
            } else {
                // Switches back to split mode. The field gets the total (15 becomes "15.0"), and
                // the watcher, now seeing pinTip visible, keeps amount at 15.
                pinTip.setVisibility(View.VISIBLE);
                moneyTitle.setText(getString(R.string.red_packet_sum_money));
                moneyTip.setText(getString(R.string.pin_red_packet_tip));
                changeModel.setText(getString(R.string.pin_red_packet));
                if (amount != 0) {
                    moneyEdit.setText(String.valueOf(amount));
                }
            }
        }
    }

    @Override
    public void sendPacket(String code, String result) {
        // Code "1" means result is a URL, opened in the app's web page route under the title 收银台.
        // Any other code is passed to resultCode together with result.
        if (code.equals("1")) {
            ARouter.getInstance().build("/web/openNew")
                    .withString("url", result)
                    .withString("title", "收银台")
                    .navigation();
        } else {
            resultCode(code,result);
        }
    }

    /**
     * This screen only sends packets, so the other callbacks of PacketCallback have nothing to do
     * here.
     */
    @Override
    public void validatePacket(String packet_code, String packet_type) {

    }

    @Override
    public void receivePacket(String recive_amount, String packet_state) {

    }

    @Override
    public void quaryPacket(String packet_code, String packet_type) {

    }


}
