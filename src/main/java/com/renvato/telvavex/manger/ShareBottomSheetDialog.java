/*
 * Shows a bottom sheet grid of share targets for an article, a match, a title with URL, or an
 * image file, and sends the content to the target the user picks. Each public share call first
 * primes the ShareManager with platform requests. It then stores the MIME type in shareType, the
 * payload in content and the original object in shareObject, builds appInfos with a fresh adapter,
 * and only then shows the sheet. A tap on a grid cell goes to the private share(AppInfo, String),
 * which logs analytics and either hands off to ShareManager for WeChat and Weibo cells or fires an
 * explicit ACTION_SEND intent. The QR-code cell is instead passed to an OnClickSpecialListener
 * that the caller sets.
 */
package com.renvato.telvavex.manger;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.AnalyticsManager;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.match.entity.Match;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareBottomSheetDialog extends BottomSheetDialog {
    private final RecyclerView recyclerView;
    public static final int LIST_TYPE_ALL = 0;
    public static final int LIST_TYPE_WECHAT_CODE = 1;

    /**
     * Shared with SimpleAdapter, which reads it on every bind; the share methods replace it before
     * attaching a new adapter, so each adapter is attached after its list is in place.
     */
    List<ShareBottomSheetDialog.AppInfo> appInfos = new ArrayList<>();
    Context context;
    private String shareType;
    ShareManager shareManager;
    private Object content;
    /**
     * Next insert position for resolved WeChat or Weibo activities in getShareApps, so those
     * activities land ahead of the other entries in the order they were found.
     */
    int specialAppCount = 0;
    /**
     * Packages whose resolved activities are marked special and moved to the front of the list.
     */
    List<String> specialPackageNames = Arrays.asList("com.tencent.mm", "com.sina.weibo");
    List<String> wechatPackageNames = Arrays.asList("com.tencent.mm");
    private OnClickSpecialListener onClickSpecialListener;
    private TextView tvCancel;


    public ShareBottomSheetDialog(@NonNull Activity activity) {
        super(activity);
        // Unlike the two-argument constructor, this one keeps the default sheet background and
        // wires no cancel button.
        setContentView(R.layout.view_share_bottom_sheet);
        this.context = activity;
        recyclerView = findViewById(R.id.bottom_sheet_recycler_view);
        shareManager = new ShareManager();

    }

    public ShareBottomSheetDialog(@NonNull Activity activity, boolean isStringLayout) {
        super(activity);
        if (!isStringLayout)
            setContentView(R.layout.view_share_bottom_sheet);
        else
            setContentView(R.layout.dialog_share_string);
        this.context = activity;
        // Clears the background of the support library's bottom sheet container so the layout's
        // own shape shows through.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        recyclerView = findViewById(R.id.bottom_sheet_recycler_view);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        // Only some layouts contain tv_cancel, hence the null check.
        if (tvCancel != null)
            tvCancel.setOnClickListener(view -> {
                dismiss();
            });
        shareManager = new ShareManager();
    }

    /**
     * Builds the full queried list; eventName is forwarded to each row click for analytics and may
     * be null.
     */
    private void setupRecyclerView(String eventName) {
        appInfos = getShareApps(context, shareType);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new SimpleAdapter(eventName));
    }

    class SimpleAdapter extends RecyclerView.Adapter<ViewHolder> {

        private String eventName;

        public SimpleAdapter() {
        }

        public SimpleAdapter(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent the item root's layout params are dropped, so the grid layout
            // manager supplies them.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ShareBottomSheetDialog.AppInfo appInfo = appInfos.get(position);
            holder.name.setText(appInfo.appName);
            holder.icon.setImageDrawable(appInfo.icon);
            holder.itemView.setOnClickListener(view -> {
                // The QR-code entry from getShareApp is recognised by special, an empty package
                // and its exact label. It only calls the listener, and analytics are logged only
                // when a listener is set and eventName is non-empty; with no listener the tap does
                // nothing.
                if (appInfo.special && appInfo.packageName.isEmpty() && appInfo.appName.equals("二维码分享")) {
                    if (onClickSpecialListener != null) {
                        onClickSpecialListener.click();
                        if (eventName != null && !eventName.isEmpty())
                            AnalyticsManager.onEvent(context, eventName, appInfo.appName);
                    }
                } else
                    share(appInfo, eventName);
            });

        }

        @Override
        public int getItemCount() {
            return appInfos.size();
        }

    }

    /**
     * No eventName is passed, so the only analytics event is the article one logged in
     * share(AppInfo, String).
     */
    public void share(Article article) {
        shareManager.initShareContent(article);
        shareType = "text/plain";
        // Text handed to generic ACTION_SEND targets and to Weibo: title, URL and a fixed
        // attribution suffix.
        content = String.format("%s %s （分享自爱竞彩）", article.title, article.shareUrl);
        shareObject = article;
        setupRecyclerView(null);
        show();
    }

    /**
     * The object being shared; share(AppInfo, String) picks the analytics event by its runtime
     * type.
     */
    Object shareObject;

    public void share(Match match) {
        shareManager.initShareContent(match);
        shareType = "text/plain";
        content = String.format("%s %s （分享自爱竞彩）", match.getShareTitle(), match.shareUrl);
        shareObject = match;
        setupRecyclerView(null);
        show();
    }

    /**
     * LIST_TYPE_ALL shows the queried app list and LIST_TYPE_WECHAT_CODE the fixed WeChat, Moments
     * and QR-code list; any other value attaches no new adapter.
     */
    public void share(String eventName, String title, String url, int listType) {
        // The two-argument initShareContent clears the mini-program request, so this path has no
        // mini-program share.
        shareManager.initShareContent(title, url);
        shareType = "text/plain";
        content = String.format("%s %s （分享自爱竞彩）", title, url);
        // Storing the URL string makes share(AppInfo, String) log eventName with "appName:url" as
        // its value.
        shareObject = url;
        if (listType == LIST_TYPE_ALL)
            setupRecyclerView(eventName);
        else if (listType == LIST_TYPE_WECHAT_CODE) {
            appInfos = getShareApp(context, shareType);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new SimpleAdapter(eventName));
        }
        show();
    }

    public void share(File file) {
        shareManager.initShareContent(file);
        // Uri.fromFile gives a file-scheme Uri, which share(AppInfo, String) later puts in
        // EXTRA_STREAM.
        Uri uri = Uri.fromFile(file);
        shareType = "image/*";
        content = uri;
        shareObject = file;
        setupRecyclerView(null);
        show();
    }

    @Override
    public void show() {
        // Refuses to show before any share call has set shareType, since no list has been built
        // until then.
        if (TextUtils.isEmpty(shareType)) {
            LogUtils.e("请先设置shareType");
            return;
        }
        super.show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            // Fills icon and name through the generated ViewBinder.
            ButterKnife.bind(this, view);
        }

    }

    /***
     * 列出朋友圈、小程序分享以及所有能接收ACTION_SEND的应用，微信和微博排在前面
     */
    public List<AppInfo> getShareApps(Context context, String shareMimeType) {
        List<AppInfo> mInfo = new ArrayList<>();
        List<ResolveInfo> mApps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(shareMimeType);
        // Queries every activity that accepts ACTION_SEND with the given MIME type in the default
        // category.
        mApps = context.getPackageManager().queryIntentActivities(intent, 0);
        List<ResolveInfo> resolveInfos = mApps;
        PackageManager pManager = context.getPackageManager();

        {
            // Two fixed WeChat entries go in first; both are special, so taps on them route to
            // ShareManager rather than to an intent.
            AppInfo temp = new AppInfo();
            temp.appName = "朋友圈";
            temp.icon = context.getResources().getDrawable(R.drawable.ic_moments);
            temp.packageName = "com.tencent.mm";
            temp.launcherName = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
            temp.special = true;
            mInfo.add(temp);
        }
        {
            AppInfo temp = new AppInfo();
            temp.appName = "小程序分享";
            temp.icon = context.getResources().getDrawable(R.mipmap.share_icon_xcx);
            temp.packageName = "com.tencent.mm";
            temp.launcherName = "com.tencent.mm.ui.tools.ShareImgUI";
            temp.special = true;
            mInfo.add(temp);
        }
        for (int i = 0; i < resolveInfos.size(); i++) {
            AppInfo mShareInfo = new AppInfo();
            ResolveInfo resolve = resolveInfos.get(i);
            // 获取应用名字
            mShareInfo.appName = resolve.loadLabel(pManager).toString();// 图标名
            // 获取图标
            mShareInfo.icon = resolve.loadIcon(pManager);// 图标
            // 获取包名
            mShareInfo.packageName = resolve.activityInfo.packageName;// 包名
            // 获取类名
            mShareInfo.launcherName = resolve.activityInfo.name;// 类名
            // Special packages are inserted at specialAppCount and the rest appended. Starting
            // from [Moments, Mini-program] with the count at 0, resolved [A, WeChat, B, Weibo]
            // gives [WeChat, Weibo, Moments, Mini-program, A, B], because WeChat goes to index 0
            // and Weibo to index 1.
            if (specialPackageNames.contains(mShareInfo.packageName)) {
                Log.e("specialPackageName", "packageName:" + mShareInfo.packageName + "  launcherName:" + mShareInfo.launcherName);
                // Weibo's resolved label and icon are replaced with a fixed name and a bundled
                // icon.
                if (mShareInfo.packageName.equals("com.sina.weibo")) {
                    mShareInfo.appName = "微博";
                    mShareInfo.icon = context.getResources().getDrawable(R.mipmap.icon_weibo);
                }
                mShareInfo.special = true;
                mInfo.add(specialAppCount++, mShareInfo);
            } else {
                mInfo.add(mShareInfo);
            }
        }
        return mInfo;
    }


    /***
     * 只列出微信、朋友圈和二维码分享
     */
    public List<AppInfo> getShareApp(Context context, String shareMimeType) {
        // Builds three fixed entries without querying the package manager.
        List<AppInfo> mInfo = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(shareMimeType);

        {
            // Its label differs from the mini-program entry's, so share(AppInfo, String) sends the
            // plain webpage request to a WeChat chat.
            AppInfo temp = new AppInfo();
            temp.appName = "微信";
            temp.icon = context.getResources().getDrawable(R.drawable.umeng_socialize_wechat);
            temp.packageName = "com.tencent.mm";
            temp.launcherName = "com.tencent.mm.ui.tools.ShareImgUI";
            temp.special = true;
            mInfo.add(temp);
        }
        {
            AppInfo temp = new AppInfo();
            temp.appName = "朋友圈";
            temp.icon = context.getResources().getDrawable(R.drawable.ic_moments);
            temp.packageName = "com.tencent.mm";
            temp.launcherName = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
            temp.special = true;
            mInfo.add(temp);
        }

        {
            // The empty package and launcher names are what onBindViewHolder matches to divert
            // this entry to the listener.
            AppInfo temp = new AppInfo();
            temp.appName = "二维码分享";
            temp.icon = context.getResources().getDrawable(R.mipmap.my_tjyj_icon_erweima);
            temp.packageName = "";
            temp.launcherName = "";
            temp.special = true;
            mInfo.add(temp);
        }
        return mInfo;
    }

    public static void show(Activity activity) {
        ShareBottomSheetDialog shareBottomSheetDialog = new ShareBottomSheetDialog(activity);
    }

    /**
     * One grid cell: label, icon, and the package and activity used to build an explicit intent;
     * special marks cells routed to ShareManager or to the listener.
     */
    class AppInfo {
        public String appName;
        public Drawable icon;
        public String packageName;
        public String launcherName;
        public String tag;
        public long codesize;
        public boolean isSystemApp;
        public boolean special;

        private AppInfo() {
        }
    }

    /**
     * Logs analytics by shareObject type, then routes special WeChat and Weibo cells to
     * ShareManager and every other cell to an explicit ACTION_SEND intent.
     */
    private void share(AppInfo appInfo, String eventName) {
        if (shareObject != null) {
            if (shareObject instanceof Article) {
                Article article = (Article) shareObject;
                AnalyticsManager.onEvent(context, "文章分享", article.getAnalyticsInfo());
            } else if (shareObject instanceof Match) {
                Match match = (Match) shareObject;
                AnalyticsManager.onEvent(context, "比赛分享", match.getAnalyticsInfo());
            } else if (shareObject instanceof String) {
                if (eventName != null && !eventName.isEmpty())
                    AnalyticsManager.onEvent(context, eventName, appInfo.appName + ":" + (String) shareObject);
            }
        }
        // A special cell whose launcher matches none of the names below, such as another resolved
        // WeChat activity, falls through to the intent path.
        if (appInfo.special) {
            // A ShareImgUI cell is a chat share, and its label decides between the mini-program
            // request and the webpage request; only the mini-program path dismisses the sheet
            // here.
            if (appInfo.launcherName.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                boolean isMiniProgram = appInfo.appName.equals("小程序分享");
                shareManager.shareToWeChat(isMiniProgram);
                if (isMiniProgram) {
                    dismiss();
                }
                return;
            } else if (appInfo.launcherName.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                shareManager.shareToCircle();
                return;
            } else if (appInfo.packageName.equals("com.sina.weibo")) {
                shareManager.shareToWeibo((Activity) context, (String) content);
                return;
            }
        }
        Intent sharingIntent = new Intent();
        // The explicit component skips the system chooser and opens exactly the tapped activity.
        final ComponentName componentName = new ComponentName(appInfo.packageName, appInfo.launcherName);
        sharingIntent.setComponent(componentName);
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType(shareType);
        // The MIME type decides which extra carries content and which cast applies.
        if (shareType.equals("image/*"))
            sharingIntent.putExtra(Intent.EXTRA_STREAM, (Uri) content);
        else
            sharingIntent.putExtra(Intent.EXTRA_TEXT, (String) content);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sharingIntent);

        //关闭bottomSheetDialog Dialog
        dismiss();
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the cancel button and the mini-program path, detaches
        // ShareManager's WeChat API.
        super.dismiss();
        if (shareManager != null)
            shareManager.onDestroy();
    }

    /**
     * The listener only receives clicks on the QR-code entry.
     */
    public void setOnClickSpecialListener(OnClickSpecialListener onClickSpecialListener) {
        this.onClickSpecialListener = onClickSpecialListener;
    }

    public interface OnClickSpecialListener {
        void click();
    }
}
