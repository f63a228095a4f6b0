/*
 * Lists public groups page by page, either as the public group search screen or as hot groups,
 * depending on the "type" extra. initView sets up the list and requests the first page with cursor
 * "1" while a loading dialog is shown. The "more" button repeats the request with the current
 * cursor. Results come back in recommendGroups, which closes the dialog, appends the groups to the
 * shared list, advances the cursor, and switches between the more button and the empty state.
 * Tapping a row routes to the group info screen as a stranger, and tapping the search box opens a
 * group search.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import app.theme.ThemeHolder;
import app.widget.LoadingDialog;

import res.R;

import bean.GroupBean;

import presenter.RecommendPresenter;
import presenter.RecommendPresenterImpl;

import contract.GroupListView;

import java.util.ArrayList;
import java.util.List;

public class PublicGroupsActivity extends MyBaseActivity implements View.OnClickListener, GroupListView {

    private static final String TAG = "PublicGroupsSeachActivity";

    /**
     * Page cursor sent to the presenter. It starts at "1" in initView, and each successful page
     * sets it to the returned nextCursor plus one.
     */
    String cursor;
    /**
     * Read from the "type" extra, with 0 as the default. Only 0 and 1 set a title, but any value
     * is passed on to the presenter.
     */
    int type;

    private List<GroupBean> groups;
    private GroupAdapter adapter;
    private RelativeLayout searchBox;
    private RelativeLayout searchLayout;
    private TextView nameText;
    private ListView groupList;
    private TextView moreButton;

    /**
     * Created in a field initializer, so the presenter exists before onCreate and initView run.
     */
    RecommendPresenter presenter = new RecommendPresenterImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",0);
        if(type == 0){
            titleName.setText(getString(R.string.search_public_group));
        }else if(type == 1){
            titleName.setText(getString(R.string.contact_hot_group));
        }

        titleBack.setVisibility(View.VISIBLE);

        moreButton = (TextView) findViewById(R.id.addmore);
        moreButton.setOnClickListener(this);
        searchBox = (RelativeLayout) findViewById(R.id.ed_search_id);
        searchBox.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.name);

        groupList = (ListView) findViewById(R.id.group_list);
        groups = new ArrayList<>();
        adapter = new GroupAdapter(this, groups);
        groupList.setAdapter(adapter);

        cursor = "1";

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is shown before each request, and recommendGroups dismisses it on
                // every result code.
                LoadingDialog.Companion.show(PublicGroupsActivity.this,getString(R.string.loading_message));
            }
        });
        presenter.recommendGroups(type, cursor);
        showToast("获取公开群组");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_public_groups_layout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ed_search_id) {
            // The target activity is resolved at runtime from its class name string, and "groups"
            // selects what kind of search it performs.
            startActivity(new Intent().setClassName(PublicGroupsActivity.this, "com.lordefen.imcomponent.view.SearchContentActivity")
                    .putExtra("extra_search_type", "groups"));

        } else if (id == R.id.addmore) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.Companion.show(PublicGroupsActivity.this,getString(R.string.loading_message));
                }
            });
            presenter.recommendGroups(type,cursor);
        }
    }

    @Override
    public void recommendGroups(String code, String nextCursor, Object listeners) {
        // Dismissed before the code is checked, so error results also close the dialog.
        LoadingDialog.dismiss(this);
        // "1" is the success code. Any other code goes to resultCode, with nextCursor passed as
        // its second argument.
        if(code.equals("1")) {

            // The results arrive as a plain Object and are cast unchecked to a list. Anything that
            // is not a List fails here with a ClassCastException.
            List<GroupBean> results = (List<GroupBean>) listeners;
            // An empty page shows the "none" view even when earlier pages are still in the list,
            // and the more button keeps its previous visibility.
            if (results == null || results.size() == 0) {
                findViewById(R.id.search_group_hint).setVisibility(View.GONE);
                findViewById(R.id.none).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.none_text)).setText(getString(R.string.recommed_no_groups));
            } else {
                findViewById(R.id.search_group_hint).setVisibility(View.VISIBLE);
                findViewById(R.id.none).setVisibility(View.GONE);
                groups.addAll(results);
                // A null nextCursor means there are no more pages, so the more button is hidden.
                if (nextCursor != null) {
                    // Example: nextCursor "3" sets cursor to "4" for the next tap. A nonnumeric
                    // value throws NumberFormatException.
                    cursor = String.valueOf(Integer.valueOf(nextCursor) + 1);
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

        }else{
            resultCode(code,nextCursor);
        }

    }

    /**
     * Holds the same list reference as the activity's groups field, so the addAll in
     * recommendGroups followed by notifyDataSetChanged is enough to show new rows.
     */
    public class GroupAdapter extends BaseAdapter {

        Context context;
        List<GroupBean> groups;

        public GroupAdapter(Context context, List<GroupBean> groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id, because groups carry no numeric key here.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.search_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The avatar URL is stored on the image view under the search_img key, and the
            // emptiness check below reads it back from that tag.
            holder.avatar.setTag(R.id.search_img, groups.get(position).getAvatar());
            if (!TextUtils.isEmpty((String) holder.avatar.getTag(R.id.search_img))) {
                if (groups.get(position).getAvatar().equals(holder.avatar.getTag(R.id.search_img)))
                    Glide.with(context).load(groups.get(position).getAvatar())
                            .placeholder(ThemeHolder.getLordefenTheme().getDefauleImageDrawble()).into(holder.avatar);
            } else {
                // An empty avatar still goes through Glide with a null source, so a recycled row
                // shows the placeholder instead of the previous group's picture.
                Glide.with(context).load((String) null)
                        .placeholder(ThemeHolder.getLordefenTheme().getDefauleImageDrawble()).into(holder.avatar);
            }
            holder.nameText.setText(groups.get(position).getName());

            // The listener is rebound on every getView, so a recycled row opens the group at its
            // current position. The id is sent as "groupID" from getHxid.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is taken from the list at tap time, and "stranger" tells the
                    // group info screen that the user is not a member.
                    ARouter.getInstance().build("/im/groupInfo").withString("groupID", groups.get(position).getHxid())
                            .withString("groupType", "stranger").navigation(PublicGroupsActivity.this);
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView avatar;
            TextView nameText;

            ViewHolder(View view) {
                avatar = (ImageView) view.findViewById(R.id.search_img);
                nameText = (TextView) view.findViewById(R.id.search_text_frist);
            }
        }

    }

}
