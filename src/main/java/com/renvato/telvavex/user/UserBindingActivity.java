/*
 * Shows three third-party accounts and whether each is linked to the current user, and lets the
 * user link or unlink them. Link status comes from a network call that sets flags on fixed list
 * entries. Tapping an unlinked row starts that platform's login, and a ThirdPartyEvent of type 1
 * arriving over EventBus sends the bind request. Tapping a linked row asks for confirmation before
 * the unlink request. Row positions, the order of bindingItems and the position constants must
 * stay aligned, and a successful bind or unlink closes the screen.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.framework.ExBaseAdapter;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.thirdParty.ThirdPartyLoginHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserBindingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Row indexes of the three platforms. They match the insertion order of bindingItems, and both
     * onItemClick and the unlink dialog switch on them.
     */
    public static final int WECHAT_POSITION = 0;
    public static final int QQ_POSITION = 1;
    public static final int WEIBO_POSITION = 2;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, UserBindingActivity.class));
    }

    @Bind(R.id.listView)
    ListView listView;

    private BindingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_binding);
        // Views must be bound before setup runs, because setup uses listView.
        ButterKnife.bind(this);
        setTitle("帐号绑定");
        setHomeUpEnabled(true);
        setup();
        loadData();
        thirdPartyLogin = new ThirdPartyLogin(this);
        // Registering here and unregistering in onDestroy keeps onEvent receiving events for the
        // whole life of the activity, including while a platform login is shown on top.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setup() {
        adapter = new BindingAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Every entry starts unlinked because isBinding defaults to false. This initializer runs when
     * the activity is constructed, before onCreate, so the list is ready when loadData's response
     * arrives.
     */
    List<BindingData> bindingItems = new ArrayList<BindingData>() {{
        add(new BindingData(R.drawable.ic_wechat_2, "微信"));
        add(new BindingData(R.drawable.ic_qq_2, "QQ"));
        add(new BindingData(R.drawable.ic_microblogs_2, "微博"));
    }};

    private void loadData() {
        User user = User.getCurrentUser();
        if (user != null) {
            showProgressDialog();
            // Nothing is requested when no user is signed in, so all rows stay unlinked and no
            // progress dialog appears.
            addSubscription(Network.getTelvaVexApi().getThirdPartyInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // A flag is true only when the server value is exactly 1. For example,
                        // weixin == 1 marks row 0 as linked, while 0 or any other number leaves it
                        // unlinked.
                        bindingItems.get(0).isBinding = result.data.weixin == 1;
                        bindingItems.get(1).isBinding = result.data.qq == 1;
                        bindingItems.get(2).isBinding = result.data.weibo == 1;
                        // The first response hands the list to the adapter. Later responses change
                        // those same objects in place, so only a redraw is needed.
                        if (adapter.getItemList().isEmpty()) {
                            adapter.setItems(bindingItems);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        dismissProgressDialog();
                    }, this::error));
        }
    }

    private void unbinding(int position) {
        new AlertDialog.Builder(this)
                .setMessage("是否解除绑定")
                .setPositiveButton("解除", (dialog, which) -> {
                    String thirdPlatform = "";
                    // Maps the tapped row to the platform name sent with the unlink request. For
                    // example, position 1 (QQ_POSITION) sends "qq".
                    switch (position) {
                        case WECHAT_POSITION:
                            thirdPlatform = "weixin";
                            break;
                        case QQ_POSITION:
                            thirdPlatform = "qq";
                            break;
                        case WEIBO_POSITION:
                            thirdPlatform = "weibo";
                            break;
                    }
                    unbinding(thirdPlatform);
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    private void unbinding(String thirdPlatform) {
        User user = User.getCurrentUser();
        // Without a signed-in user there is no token to send, so the screen closes instead.
        if (user == null) {
            finish();
            return;
        }
        showProgressDialog();

        addSubscription(ThirdPartyLoginHelper.cancelThirdParty(user.getToken(), thirdPlatform)
                .subscribe(result -> {
                            // On success the screen closes instead of reloading, so the list
                            // itself is not refreshed here.
                            showToast("解绑成功");
                            finish();
                            dismissProgressDialog();
                        },
                        this::error));
    }

    /**
     * Shared failure handler for every request. It hides the progress dialog before showing the
     * error.
     */
    final void error(Throwable error) {
        dismissProgressDialog();
        showErrorToast(error);
    }

    private void binding(ThirdPartyEvent event) {
        showProgressDialog();
        addSubscription(ThirdPartyLoginHelper.bindingThirdParty(User.getCurrentUser().getToken(),
                event.getThirdPlatform(), event.loginData)
                .subscribe(result -> {
                            dismissProgressDialog();
                            showToast("绑定成功");
                            finish();
                        },
                        this::error));
    }

    @Subscribe
    public void onEvent(ThirdPartyEvent event) {
        // Only events of type 1 start a bind request, and every other type is ignored.
        if (event.getType() == 1) {
            binding(event);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A linked row goes to the unlink confirmation. An unlinked row starts that platform's
        // login, and the bind itself waits for onEvent.
        if (adapter.getItem(position).isBinding) {
            unbinding(position);
        } else {
            switch (position) {
                case WECHAT_POSITION:
                    thirdPartyLogin.loginWeixin();
                    break;
                case QQ_POSITION:
                    thirdPartyLogin.loginQQ();
                    break;
                case WEIBO_POSITION:
                    thirdPartyLogin.loginWeibo();
                    break;
            }
        }
    }

    ThirdPartyLogin thirdPartyLogin;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to ThirdPartyLogin's static handler so a platform login started from
        // onItemClick can finish.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws one row per BindingData item and recycles row views through a ViewHolder kept in each
     * view's tag.
     */
    static class BindingAdapter extends ExBaseAdapter<BindingData> {
        public BindingAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in the tag, so the id lookups run only
            // once per inflated row.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_binding, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            BindingData data = getItem(position);
            holder.icon.setImageResource(data.iconResId);
            holder.thirdName.setText(data.name);
            // The selected state mirrors isBinding so the layout can style linked rows, and the
            // status label is chosen from the same flag.
            holder.bindingStatus.setSelected(data.isBinding);
            holder.bindingStatus.setText(data.isBinding ? "已绑定" : "未绑定");
            return convertView;
        }

        static class ViewHolder {
            @Bind(R.id.icon)
            ImageView icon;
            @Bind(R.id.third_name)
            TextView thirdName;
            @Bind(R.id.binding_status)
            TextView bindingStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Mutable row model. loadData changes isBinding on these same instances after the adapter
     * already holds them.
     */
    class BindingData {
        @DrawableRes
        public int iconResId;
        public String name;
        public boolean isBinding;

        public BindingData(@DrawableRes int iconResId, String name) {
            this.iconResId = iconResId;
            this.name = name;
        }
    }
}
