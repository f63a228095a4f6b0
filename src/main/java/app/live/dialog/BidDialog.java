package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordefen.livemodule.livebean.AuctionInfo;

import java.util.Arrays;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ui.DensityUtil;

@Metadata(bv = {1, 0, 3}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u0004\u001a\u00020\u0005J\b\u0010\u001b\u001a\u00020\u001aH\u0002J\u0006\u0010\u000e\u001a\u00020\u001aJ\b\u0010\u001c\u001a\u00020\u001aH\u0002J\b\u0010\u001d\u001a\u00020\u001aH\u0002J\b\u0010\u001e\u001a\u00020\u001aH\u0002J\u0016\u0010\u001f\u001a\u00020\u001a2\u0006\u0010 \u001a\u00020\b2\u0006\u0010!\u001a\u00020\rJ\u0006\u0010\"\u001a\u00020\u001aJ\u0012\u0010#\u001a\u00020\u001a2\b\u0010$\u001a\u0004\u0018\u00010%H\u0014J\u001a\u0010&\u001a\u00020\u001a2\u0012\u0010'\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\u001a0(J\u0006\u0010)\u001a\u00020\u001aR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\b@BX\u0082\u000e\u00a2\u0006\b\n\0\"\u0004\b\n\u0010\u000bR\u000e\u0010\f\u001a\u00020\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0013X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0013X\u0082.\u00a2\u0006\u0002\n\0R\u001c\u0010\u0016\u001a\u0010\u0012\f\u0012\n \u0018*\u0004\u0018\u00010\r0\r0\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006*", d2 = {"Lcom/lordefen/livemodule/ui/BottomBidDialog;", "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "auctionInfo", "Lcom/lordefen/livemodule/livebean/AuctionInfo;", "(Landroid/content/Context;Lcom/lordefen/livemodule/livebean/AuctionInfo;)V", "value", "", "bidPrice", "setBidPrice", "(F)V", "bidStatus", "", "dispose", "Lio/reactivex/disposables/Disposable;", "mBtnBid", "Landroid/widget/Button;", "mTvDecrease", "Landroid/widget/TextView;", "mTvIncrease", "mTvPrice", "subject", "Lio/reactivex/subjects/PublishSubject;", "kotlin.jvm.PlatformType", "changeAuction", "", "decreaseBidPrice", "increaseBidPrice", "initData", "initView", "notifyAuctionChange", "price", "isSelf", "notifyBidFailed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setOnBidButtonClickListener", "block", "Lkotlin/Function1;", "showDialog", "livemodule_release"}, k = 1, mv = {1, 1, 15})
public final class BidDialog extends Dialog {
    public TextView tvIncrease;
    public TextView tvDecrease;
    public TextView tvPrice;
    public Button btnBid;
    public Disposable disposable;
    public AuctionInfo auctionInfo;
    public float bidPrice;
    public boolean canBid;
    public final PublishSubject<Boolean> subject;

    // Also tells subscribers whether the price can still be lowered by one step.
    private final void setBidPrice(float value) {
        this.bidPrice = value;
        this.subject.onNext(value - this.auctionInfo.getPriceStep() > this.auctionInfo.getPrice());
    }

    private final void increaseBidPrice() {
        this.setBidPrice(this.bidPrice + this.auctionInfo.getPriceStep());
        TextView priceView = this.tvPrice;
        if (priceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
        }

        priceView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
        priceView = this.tvPrice;
        if (priceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
        }

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%.2f";
        Object[] formatArgs = new Object[]{this.bidPrice};
        String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        priceView.setText((CharSequence)("¥ " + formatted));
        this.canBid = true;
    }

    private final void decreaseBidPrice() {
        if (this.bidPrice <= this.auctionInfo.getPrice()) {
            return;
        }

        this.setBidPrice(this.bidPrice - this.auctionInfo.getPriceStep());
        if (this.bidPrice - this.auctionInfo.getPriceStep() < this.auctionInfo.getPrice() + this.auctionInfo.getPriceStep() / 2) {
            TextView priceView = this.tvPrice;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
            }

            priceView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.live_trans_40_white));
            this.canBid = false;
        }

        TextView priceView = this.tvPrice;
        if (priceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
        }

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%.2f";
        Object[] formatArgs = new Object[]{this.bidPrice};
        String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        String priceText = "¥ " + formatted;
        priceView.setText(priceText);
    }

    private final void initData() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%.2f";
        Object[] formatArgs = new Object[]{this.auctionInfo.getPriceStep()};
        String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        String increaseText = "+ " + formatted;
        SpannableString increaseString = new SpannableString(increaseText);
        stringCompanion = StringCompanionObject.INSTANCE;
        formatArgs = new Object[]{this.auctionInfo.getPriceStep()};
        formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        String decreaseText = "—" + (" " + formatted);
        SpannableString decreaseString = new SpannableString(decreaseText);
        AbsoluteSizeSpan increaseSizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(20), false);
        AbsoluteSizeSpan decreaseSizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(30), false);
        TextSizeSpan signSizeSpan = new TextSizeSpan(DensityUtil.dp2px(20));
        increaseString.setSpan(increaseSizeSpan, 0, 1, 17);
        decreaseString.setSpan(decreaseSizeSpan, 0, 1, 17);
        increaseString.setSpan(signSizeSpan, 0, 1, 17);
        decreaseString.setSpan(signSizeSpan, 0, 1, 17);
        TextView stepView = this.tvIncrease;
        if (stepView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvIncrease");
        }

        stepView.setText((CharSequence)increaseString);
        stepView = this.tvDecrease;
        if (stepView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvDecrease");
        }

        stepView.setText((CharSequence)decreaseString);
        TextView priceView = this.tvPrice;
        if (priceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
        }

        stringCompanion = StringCompanionObject.INSTANCE;
        Object[] priceArgs = new Object[]{this.bidPrice};
        String priceFormatted = String.format(format, Arrays.copyOf(priceArgs, priceArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(priceFormatted, "java.lang.String.format(format, *args)");
        String priceText = "¥ " + priceFormatted;
        priceView.setText((CharSequence)priceText);
    }

    private final void initView() {
        View view = this.findViewById(R.id.live_tv_increase);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.live_tv_increase)");
        this.tvIncrease = (TextView)view;
        view = this.findViewById(R.id.live_tv_decrease);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.live_tv_decrease)");
        this.tvDecrease = (TextView)view;
        view = this.findViewById(R.id.live_tv_price);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.live_tv_price)");
        this.tvPrice = (TextView)view;
        view = this.findViewById(R.id.live_btn_bid);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.live_btn_bid)");
        this.btnBid = (Button)view;
        TextView stepView = this.tvIncrease;
        if (stepView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvIncrease");
        }

        stepView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                BidDialog.this.increaseBidPrice();
            }
        }));
        stepView = this.tvDecrease;
        if (stepView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvDecrease");
        }

        stepView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                BidDialog.this.decreaseBidPrice();
            }
        }));
        Disposable subscription = this.subject.subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean it) {
                tvDecrease.setTextColor( ContextCompat.getColor(BidDialog.this.getContext(), it ?  R.color.white : R.color.live_trans_40_white));
                tvDecrease.setClickable(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "subject.subscribe {\n    …sClickable = it\n        }");
        this.disposable = subscription;
        this.subject.onNext(false);
    }

    public final void changeAuction(@NotNull AuctionInfo auctionInfo) {
        Intrinsics.checkParameterIsNotNull(auctionInfo, "auctionInfo");
        Disposable oldDisposable = this.disposable;
        if (oldDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispose");
        }

        oldDisposable.dispose();
        this.auctionInfo = auctionInfo;
        this.setBidPrice(auctionInfo.getPrice() + auctionInfo.getPriceStep());
        this.canBid = false;
        Disposable subscription = this.subject.subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean it) {
                tvDecrease.setTextColor(ContextCompat.getColor(BidDialog.this.getContext(), it ?  R.color.white : R.color.live_trans_40_white));
                tvDecrease.setClickable(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "subject.subscribe {\n    …sClickable = it\n        }");
        this.disposable = subscription;
        this.subject.onNext(false);
        this.initData();
        TextView priceView = this.tvPrice;
        if (priceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
        }

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = "%.2f";
        Object[] formatArgs = new Object[]{this.bidPrice};
        String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
        String priceText = "¥ " + formatted;
        priceView.setText((CharSequence)priceText);
        Button bidButton = this.btnBid;
        if (bidButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
        }

        bidButton.setEnabled(true);
        bidButton = this.btnBid;
        if (bidButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
        }

        bidButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
        bidButton = this.btnBid;
        if (bidButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
        }

        bidButton.setText((CharSequence)"出价");
    }

    public final void dispose() {
        Disposable current = this.disposable;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispose");
        }

        current.dispose();
    }

    public final void notifyAuctionChange(float price, boolean isSelf) {
        Button bidButton;

        if (isSelf) {
            this.setBidPrice(price + this.auctionInfo.getPriceStep());
            TextView priceView = this.tvPrice;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
            }

            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = "%.2f";
            Object[] formatArgs = new Object[]{this.bidPrice};
            String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
            String priceText = "¥ " + formatted;
            priceView.setText((CharSequence)priceText);
            this.canBid = false;
            priceView = this.tvPrice;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
            }

            priceView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.live_trans_40_white));
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setText((CharSequence)"已出价");
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.live_bid_btn_text));
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setEnabled(false);
        } else if (!this.canBid) {
            if (price < this.bidPrice) {
                return;
            }

            this.setBidPrice(price + this.auctionInfo.getPriceStep());
            TextView priceView = this.tvPrice;
            if (priceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvPrice");
            }

            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = "%.2f";
            Object[] formatArgs = new Object[]{this.bidPrice};
            String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
            String priceText = "¥ " + formatted;
            priceView.setText((CharSequence)priceText);
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setEnabled(true);
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setText((CharSequence)"出价");
        } else {
            if (price >= this.bidPrice) {
                this.setBidPrice(price + this.auctionInfo.getPriceStep());
                this.tvPrice.setText((CharSequence)("¥ " + String.format("%.2f", this.bidPrice)));
            }

            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setEnabled(true);
            bidButton = this.btnBid;
            if (bidButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
            }

            bidButton.setText((CharSequence)"出价");
        }
    }

    public final void notifyBidFailed() {
        Button bidButton = this.btnBid;
        if (bidButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
        }

        bidButton.setEnabled(true);
        bidButton = this.btnBid;
        if (bidButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
        }

        bidButton.setText((CharSequence)"出价");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_bottom_bid);
        this.initView();
        this.initData();
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.UserInfoDialogAnimate);
        }

        window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        window = this.getWindow();
        if (window != null) {
            window.setGravity(80);
        }

    }

    public final void setOnBidButtonClickListener(@NotNull final Function1<? super Float, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        Button bidButton = this.btnBid;
        if (bidButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBid");
        }

        bidButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                block.invoke(BidDialog.this.bidPrice);
                btnBid.setEnabled(false);
                btnBid.setText((CharSequence)"出价中");
                btnBid.setTextColor(ContextCompat.getColor(BidDialog.this.getContext(),  R.color.live_bid_btn_text));
            }
        }));
    }

    public final void showDialog() {
        this.show();
        Window window = this.getWindow();
        View decorView;
        WindowManager.LayoutParams attributes;
        if (window != null) {
            decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        window = this.getWindow();
        attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = -1;
        }

        if (attributes != null) {
            attributes.height = -2;
        }

        window = this.getWindow();
        if (window != null) {
            window.setAttributes(attributes);
        }

        window = this.getWindow();
        if (window != null) {
            window.setDimAmount(0.0F);
        }

    }

    public BidDialog(@NotNull Context context, @NotNull AuctionInfo auctionInfo) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(auctionInfo, "auctionInfo");
        this.auctionInfo = auctionInfo;
        PublishSubject<Boolean> created = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(created, "PublishSubject.create<Boolean>()");
        this.subject = created;
        this.bidPrice = this.auctionInfo.getPrice() + this.auctionInfo.getPriceStep();
    }
}
