/*
 * Lets the user pick products or auctions from a shop and returns the picks as a Serializable list
 * under "goods". initView reads the "type" extra and requests page 1. getProducts runs on the UI
 * thread; it appends each page, recomputes maxSelect, shows the shop name, and shows the next
 * button while more pages exist. The adapter shares the products and selectedProducts lists with
 * the activity. Checkbox changes go through onCheckedChanged, which updates the selection and the
 * confirm button, then redraws the rows so that unchecked rows lock at the limit. execute
 * dispatches the confirm, cancel and next-page buttons by view id.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.ThemeManager;
import com.lordefen.basemodule.widget.ScrollListView;

import res.R;

import util.HttpResponse;

import presenter.ProductsPresenter;
import presenter.ProductsPresenterImpl;

import contract.ProductsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushProductsActivity extends MyBaseActivity implements CompoundButton.OnCheckedChangeListener, ProductsView {

    private TextView shopName;
    private Button cancelButton;
    private Button sureButton;
    private Button nextButton;
    private ScrollView scrollView;
    private LinearLayout emptyLayout;
    private LinearLayout buttonLayout;

    private ScrollListView productList;

    private ProductAdapter adapter;
    /**
     * Both lists are passed by reference to ProductAdapter, so changes made here show up in the
     * adapter after notifyDataSetChanged.
     */
    private List<HttpResponse.Product> products = new ArrayList<>();
    private List<HttpResponse.Product> selectedProducts = new ArrayList<>();

    /**
     * Recomputed on every non-empty page as the smaller of 9 and that page's size. For example, a
     * page of 12 gives 9, and a following page of 4 sets it to 4.
     */
    private int maxSelect;
    private ProductsPresenter presenter;
    /**
     * Next page to request. It advances only when the server reports more data, and the next
     * button sends its current value.
     */
    private int page = 1;
    /**
     * Overwritten in initView by the "type" extra, which must be present. A missing extra leaves
     * this null, and the equals call there throws.
     */
    private String type = "goods";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        shopName = (TextView) findViewById(R.id.shop_name);

        productList = (ScrollListView) findViewById(R.id.shop_products_list);

        cancelButton = (Button) findViewById(R.id.btn_product_cancel);

        nextButton = (Button) findViewById(R.id.btn_next);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        buttonLayout = (LinearLayout) findViewById(R.id.btn_view);
        emptyLayout = (LinearLayout) findViewById(R.id.none_view);

        sureButton = (Button) findViewById(R.id.btn_product_sure);
        adapter = new ProductAdapter(this, products, selectedProducts);
        adapter.setOnCheckedListener(this);
        productList.setAdapter(adapter);
        presenter = new ProductsPresenterImpl(this);
        type = getIntent().getStringExtra("type");
        // Page "1" is requested explicitly, and the title is set right after sending the request.
        presenter.getProducts("1",type);
        if(type.equals("auctions")){
            titleName.setText(getString(R.string.auctions_list));
        }else if(type.equals("goods")){
            titleName.setText(getString(R.string.product_list));
        }
        titleBack.setVisibility(View.VISIBLE);
        // Stays disabled until onCheckedChanged sees at least one selection.
        sureButton.setEnabled(false);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_push_product;
    }


    @Override
    public void getProducts(final String code,final List<HttpResponse.Product> products, final Object obj) {


        // Posted to the UI thread, because the callback touches views and may be delivered from
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(code.equals("1")) {
                    if (products != null && products.size() != 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        if (products.size() > 9) {
                            maxSelect = 9;
                        }else{
                            maxSelect = products.size();
                        }
                        PushProductsActivity.this.products.addAll(products);
                        adapter.notifyDataSetChanged();
                        // The label is written here only for the first page. After later pages, it
                        // keeps the previous maximum until onCheckedChanged rewrites it.
                        if (page == 1) {
                            sureButton.setText(getString(R.string.confirm) + "（" + selectedProducts.size() + "/" + maxSelect + ")");
                        }
                        // On success, obj carries the page metadata: the store name and the
                        // hasMore flag.
                        HttpResponse.HttpResultData data = (HttpResponse.HttpResultData) obj;
                        shopName.setText(data.getStore_info().getStore_name());
                        Log.e("push","isHasmore = "+data.isHasMore());
                        if(data.isHasMore()) {
                            nextButton.setVisibility(View.VISIBLE);
                            // Example: page 1 reports more, so page becomes 2, and the next tap
                            // requests "2".
                            page++;
                        }else{
                            nextButton.setVisibility(View.GONE);
                        }

                    } else if (PushProductsActivity.this.products.size() != 0) {
                        nextButton.setVisibility(View.GONE);
                    } else if (products == null || products.size() == 0) {
                        // The empty state is reached only when nothing has been loaded at all.
                        scrollView.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);

                        ((TextView)findViewById(R.id.none_text)).setText(getString(R.string.no_products));

                    }
                }else if(code.equals("0")){
                    // Code "0" means obj is a message string, which is shown in the empty view.
                    scrollView.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.none_text)).setText((String)obj);
                }else{
                    // Any other code is forwarded to resultCode, with obj cast to a String.
                    resultCode(code,(String)obj);
                }
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // getView sets the tag to the row position. Any other tag is ignored.
        Object tag = compoundButton.getTag();
        if (tag == null || !(tag instanceof Integer)) {
            return;
        }
        Integer position = (Integer) tag;
        HttpResponse.Product data = products.get(position);
        data.setCheck(b);
        // Below the limit, checking adds and unchecking removes. At the limit, only unchecking
        // removes. Example: with maxSelect 3 and 3 picked, checking a fourth is not added, and the
        // redraw below unchecks its box again because getView binds checked state from
        // selectedProducts.
        if (selectedProducts.size() < maxSelect) {
            if (b) {
                selectedProducts.add(data);
            } else {
                // List.remove(Object) matches by equals, the same test getView uses through
                // contains.
                selectedProducts.remove(data);
            }
        } else {
            if (!b) {
                selectedProducts.remove(data);
            }
        }
        // The redraw re-evaluates every row, so rows lock when the count reaches maxSelect and
        // unlock when it drops below.
        adapter.notifyDataSetChanged();
        if(selectedProducts.size() == 0){
            sureButton.setEnabled(false);
        }else{
            sureButton.setEnabled(true);
        }
        // Example label: 2 picked with maxSelect 9 reads as the confirm text followed by "（2/9)".
        sureButton.setText(getString(R.string.confirm)+ "（" + selectedProducts.size() + "/" + maxSelect + ")");

    }

    public void execute(View view) {
        int id = view.getId();
        if (id == R.id.btn_product_sure) {
            Intent data = new Intent();
            // The list is an ArrayList, which is Serializable. Its Product elements must be
            // serializable too for the extra to be written.
            data.putExtra("goods", (Serializable) selectedProducts);
            setResult(RESULT_OK, data);
            finish();

        } else if (id == R.id.btn_product_cancel) {
            finish();

        } else if(id == R.id.btn_next){
            // page was already advanced in getProducts, so this fetches the page after the last
            // one shown.
            presenter.getProducts(String.valueOf(page),type);
        }

    }

    /**
     * An inner class, so getView reads the activity's current maxSelect directly rather than a
     * copy.
     */
    private class ProductAdapter extends BaseAdapter {
        Context context;
        private List<HttpResponse.Product> products;

        private List<HttpResponse.Product> selectedProducts;
        private CompoundButton.OnCheckedChangeListener checkedListener;

        public void setOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
            this.checkedListener = listener;
        }

        public ProductAdapter(Context context, List<HttpResponse.Product> products, List<HttpResponse.Product> selectedProducts) {
            this.context = context;
            this.products = products;
            this.selectedProducts = selectedProducts;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.product_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            HttpResponse.Product request = products.get(position);

            if (!TextUtils.isEmpty(request.getGoods_image())) {
                Glide.with(context).load(request.getGoods_image())
                        .placeholder(ThemeManager.getLordefenTheme().getDefauleImageDrawble()).into(holder.image);
            } else {
                Glide.with(context).load((String) null)
                        .placeholder(ThemeManager.getLordefenTheme().getDefauleImageDrawble()).into(holder.image);
            }
            holder.nameText.setText(request.getGoods_name());
            holder.checkBox.setTag(position);
            // The listener is removed before setChecked, so rebinding a recycled row does not
            // trigger onCheckedChanged and change the selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from selectedProducts, not from any state on the view. A
            // recycled row therefore shows the right state for its new position.
            holder.checkBox.setChecked(selectedProducts != null && selectedProducts.contains(request));
            holder.priceText.setText(request.getGoods_price());
            holder.checkBox.setBackgroundResource(R.drawable.chat_file_checked_selector);
            if (selectedProducts != null) {
                int s = selectedProducts.size();
                // When the limit is reached, rows that are not selected are made non-clickable,
                // while selected rows stay usable so they can be unchecked.
                if (s == maxSelect && !selectedProducts.contains(request)) {
                    holder.checkBox.setClickable(false);
                    view.setClickable(false);
                    view.setEnabled(false);
                } else if (s < maxSelect || selectedProducts.contains(request)) {
                    holder.checkBox.setClickable(true);
                    view.setClickable(true);
                    view.setEnabled(true);
                }
            } else {
                holder.checkBox.setClickable(true);
                view.setClickable(true);
                view.setEnabled(true);
            }
            // The listener is reattached only after the checked state has been bound.
            holder.checkBox.setOnCheckedChangeListener(checkedListener);

            final ViewHolder finalHolder = holder;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggle fires the listener reattached above, so tapping the row goes through
                    // onCheckedChanged just like tapping the box.
                    finalHolder.checkBox.toggle();
                }
            });
            return view;
        }

        class ViewHolder {
            TextView nameText;
            ImageView image;
            CheckBox checkBox;
            TextView priceText;

            public ViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.product_img);
                nameText = (TextView) view.findViewById(R.id.product_name);
                checkBox = (CheckBox) view.findViewById(R.id.product_checkbox);
                priceText = (TextView) view.findViewById(R.id.product_price);
            }
        }
    }


}
