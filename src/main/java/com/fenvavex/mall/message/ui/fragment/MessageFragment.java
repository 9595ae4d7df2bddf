/*
 * Shows two lists on one screen: the customer service conversations from the Sobot message center,
 * and a paged list of push notices from the app API. onCreateView reads the user's customer name
 * as the chat partner id, wires the header shortcuts, requests message-center data and asks for
 * the first notice page. Message-center callbacks and local broadcasts all end in setData, which
 * keeps the list, schedules the conversation adapter rebuild and pushes the total unread count to
 * the host activity's badge. For notices, the API callback stores a page in mHttpData and the
 * PageUtilListener callbacks replace or append that page in the adapter. Tapping a conversation
 * opens Sobot chat with a link listener that sends order and product URLs to in-app screens.
 */
package com.fenvavex.mall.message.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvavex.dev_business.model.UserModel;
import com.fenvavex.dev_business.model.mine.GetMessagePushModel;
import com.fenvavex.dev_common.utils.AppUtils;
import com.fenvavex.dev_common.utils.PageUtil;
import com.fenvavex.dev_common.utils.ToastUtil;
import com.fenvavex.dev_net.utils.UserDataCenter;
import com.fenvavex.mall.MainActivity;
import com.fenvavex.mall.R;
import com.fenvavex.mall.api.CommonCallback;
import com.fenvavex.mall.base.API;
import com.fenvavex.mall.home.ui.activity.ProductDetailsActivity;
import com.fenvavex.mall.message.adapter.MessageAdapter;
import com.fenvavex.mall.message.adapter.NoticeMsgAdapter;
import com.fenvavex.mall.message.ui.activity.MsgTemplateActivity;
import com.fenvavex.mall.mine.MessageActivity;
import com.fenvavex.mall.mine.NoticeMsgActivity;
import com.fenvavex.mall.mine.ui.activity.OrderDetailActivity1;
import com.fenvavex.mall.utils.view.RecycleViewDividerForList;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sobot.chat.SobotApi;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotApp;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.SobotMsgCenterModel;
import com.sobot.chat.core.HttpUtils;
import com.sobot.chat.core.channel.SobotMsgManager;
import com.sobot.chat.fragment.SobotBaseFragment;
import com.sobot.chat.handler.SobotMsgCenterHandler;
import com.sobot.chat.listener.NewHyperlinkListener;
import com.sobot.chat.receiver.SobotMsgCenterReceiver;
import com.sobot.chat.utils.ResourceUtils;
import com.sobot.chat.utils.SharedPreferencesUtil;
import com.sobot.chat.utils.SobotCompareNewMsgTime;
import com.sobot.chat.utils.SobotOption;
import com.sobot.network.http.callback.StringResultCallBack;
import com.timmy.tdialog.TDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageFragment extends SobotBaseFragment implements SobotMsgCenterHandler.SobotMsgCenterCallBack {

    public static String TAG = MessageFragment.class.getName();

    private RecyclerView rvMsg;
    private TextView tv_logistics, tv_notice_msg, tv_invite_buddies;
    private MessageAdapter adapter;
    /**
     * One list instance shared by the adapter and SobotMessageReceiver.getMsgCenterDatas;
     * sendDatasOnUi refills it in place rather than replacing it.
     */
    private List<SobotMsgCenterModel> datas = new ArrayList<>();
    /**
     * Partner id passed to Sobot for chat, delete and load; set from the logged-in customer name
     * in onCreateView and written to the saved state in onSaveInstanceState.
     */
    private String currentUid;
    private FragmentActivity mActivity;
    /**
     * Created in onActivityCreated and used to order conversations by latest message time after
     * each update or delete.
     */
    private SobotCompareNewMsgTime mCompareNewMsgTime;
    private SobotMessageReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Holds the fragment through a weak reference, so a queued message cannot keep a destroyed
     * fragment alive.
     */
    private SHandler mHandler = new SHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the first context it is given; the cast requires the host to be a
        // FragmentActivity.
        if (mActivity == null) {
            mActivity = (FragmentActivity) context;
        }
    }

    public void loadMsg() {
        Log.d("wangyl", "MessageFragment loadMsg");
        // This fragment is the callback, so results arrive in onLocalDataSuccess and
        // onAllDataSuccess, and both go through sendDatasOnUi.
        SobotMsgCenterHandler.getMsgCenterAllData(mActivity, mActivity, currentUid, this);
    }

    private void initRecyclerView() {
        // Runs from a delayed post, so the view may not have been created yet; then nothing is
        // built.
        if (rvMsg == null) {
            return;
        }
        // The first call builds the layout manager, divider and listeners; later calls only swap
        // data, so the divider decoration is added once.
        if (this.adapter == null) {
            this.adapter = new MessageAdapter(this.datas);
            rvMsg.setLayoutManager(new LinearLayoutManager(mActivity));
            rvMsg.addItemDecoration(new RecycleViewDividerForList(mActivity, 0, AppUtils.dpToPx(1.0, mActivity), Color.parseColor("#EBECF0"), true));
            rvMsg.setAdapter(this.adapter);
            adapter.setOnClickMessageListener(new MessageAdapter.OnClickMessageListener() {
                @Override
                public void onItemClick(SobotMsgCenterModel sobotMsgCenterModel) {
                    toCustomerService(sobotMsgCenterModel);
                }

                @Override
                public boolean OnItemLongClick(SobotMsgCenterModel data) {
                    new AlertDialog.Builder(mActivity).setPositiveButton(ResourceUtils.getResString(mActivity, "sobot_delete_dialogue"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Deletes the conversation on the server using the union code stored
                            // in shared preferences (an empty string when none is stored). The
                            // local list changes only on success; a failure leaves it as it was.
                            SobotMsgManager.getInstance(SobotApp.getApplicationContext()).getZhiChiApi()
                                    .removeMerchant(mActivity, SharedPreferencesUtil.getStringData(SobotApp.getApplicationContext(), "sobot_platform_unioncode", ""), currentUid, data, new StringResultCallBack<SobotMsgCenterModel>() {
                                        @Override
                                        public void onSuccess(SobotMsgCenterModel sobotMsgCenterModel) {
                                            if (sobotMsgCenterModel != null && sobotMsgCenterModel.getInfo() != null
                                                    && datas != null) {
                                                // List.remove matches by equals, so the returned
                                                // model must compare equal to the stored entry for
                                                // it to be dropped.
                                                datas.remove(sobotMsgCenterModel);
                                                Collections.sort(datas, mCompareNewMsgTime);
                                                setData(datas);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Exception e, String s) {
                                        }
                                    });
                        }
                    }).create().show();
                    // Returning true consumes the long press so no normal click follows.
                    return true;
                }
            });
        } else {
            adapter.replaceData(this.datas);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResLayoutId("fragment_message"), null);

        rvMsg = view.findViewById(getResId("rv_msg"));
        tv_logistics = view.findViewById(getResId("tv_logistics"));
        tv_notice_msg = view.findViewById(getResId("tv_notice_msg"));
        tv_invite_buddies = view.findViewById(getResId("tv_invite_buddies"));

        // With no stored user, currentUid stays as it was, so Sobot calls may get a null partner
        // id.
        UserModel userInfo = UserDataCenter.getUserModel(mActivity);
        if (userInfo != null) {
            currentUid = userInfo.getCustomerName();
        }
        // initData already starts loadMsg here, before onActivityCreated has created
        // mCompareNewMsgTime.
        initData();

        // Order matters: initNoticeListener creates mPageUtil, which getMessagePush reads, and
        // initNoticeRecyclerView creates mNoticeMsgAdapter, which the API and PageUtil callbacks
        // use.
        mSmartRefreshLayout = view.findViewById(getResId("srl_msg"));
        mRecyclerView = view.findViewById(getResId("rv_notice_msg"));
        initNoticeListener();
        initNoticeRecyclerView();
        getMessagePush();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy through the same LocalBroadcastManager.
        initBrocastReceiver();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(R.id.title_msg)
                .keyboardEnable(true)
                .init();
        mCompareNewMsgTime = new SobotCompareNewMsgTime();
    }

    /**
     * With no saved state the id comes from the activity's intent; otherwise it is read back under
     * the key onSaveInstanceState writes.
     */
    protected void initBundleData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            currentUid = mActivity.getIntent().getStringExtra("sobot_current_im_partnerid");
        } else {
            currentUid = savedInstanceState.getString("sobot_current_im_partnerid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        outstate.putString("sobot_current_im_partnerid", currentUid);
        super.onSaveInstanceState(outstate);
    }

    private void initBrocastReceiver() {
        if (receiver == null) {
            receiver = new SobotMessageReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        // Both actions reach the same receiver: one for newly received chat messages, one for
        // last-message updates.
        intentFilter.addAction("com.sobot.chat.receive.message");
        intentFilter.addAction("SOBOT_ACTION_UPDATE_LAST_MSG");
        localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * The Sobot base receiver reports a changed conversation through onDataChanged;
     * getMsgCenterDatas gives it the same list instance the fragment renders.
     */
    public class SobotMessageReceiver extends SobotMsgCenterReceiver {

        @Override
        public void onDataChanged(SobotMsgCenterModel sobotMsgCenterModel) {
            refershItemData(sobotMsgCenterModel);
        }

        @Override
        public List<SobotMsgCenterModel> getMsgCenterDatas() {
            return MessageFragment.this.datas;
        }
    }

    public void initData() {
        tv_logistics.setOnClickListener(view -> {
            MsgTemplateActivity.startActionActivit(mActivity, "msg_template_flag_logistics");
        });

        tv_notice_msg.setOnClickListener(view -> {
            NoticeMsgActivity.startActionActivity(mActivity);
        });

        tv_invite_buddies.setOnClickListener(view -> {
            // The shortcut opens chat with the first conversation in the current order; an empty
            // list makes it do nothing.
            if (datas != null && datas.size() > 0) {
                toCustomerService(datas.get(0));
            }
        });

        loadMsg();
    }

    private void toCustomerService(SobotMsgCenterModel sobotMsgCenterModel) {
        if (null == sobotMsgCenterModel) {
            return;
        }
        Information info = sobotMsgCenterModel.getInfo();
        if (info != null) {
            // The chat is always opened under the current user's partner id, whatever id the
            // stored info carried.
            info.setPartnerid(currentUid);
            // When a conversation list callback is registered and the item has an app key, the
            // callback takes over and no chat is started here.
            if (SobotOption.sobotConversationListCallback != null && !TextUtils.isEmpty(sobotMsgCenterModel.getApp_key())) {
                SobotOption.sobotConversationListCallback.onConversationInit(SobotApp.getApplicationContext(), info);
                return;
            }
            // The listener is set through a static API each time, so the latest conversation
            // opened decides how links behave.
            ZCSobotApi.setNewHyperlinkListener(new NewHyperlinkListener() {
                //点击uri地址的回调
                @Override
                public boolean onUrlClick(Context context, String url) {
                    // The order check comes first, so a URL containing both "order/detail" and
                    // "item" opens the order screen.
                    if (url.contains("order/detail")) {
                        //订单详情
                        OrderDetailActivity1.startActionActivity(mActivity, "1", 0, url.substring(url.indexOf("?orderUuid=") + 11));
                        return true;
                    } else if (url.contains("item")) {
                        //产品详情
                        Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                        intent.putExtra("module_source", "客服界面");
                        // 13 is the length of "?productUuid=", so "…/item?productUuid=P9" passes
                        // "P9".
                        intent.putExtra("item_uid", url.substring(url.indexOf("?productUuid=") + 13));
                        mActivity.startActivity(intent);
                        return true;
                    }
                    // Returning false reports the URL as not handled here.
                    return false;
                }

                @Override
                public boolean onEmailClick(Context context, String email) {
                    return false;
                }

                @Override
                public boolean onPhoneClick(Context context, String phoneNum) {
                    return false;
                }
            });

            // Reached only when info is present and no conversation list callback took over.
            SobotApi.startSobotChat(SobotApp.getApplicationContext(), info);
        }
    }

    @Override
    public void onLocalDataSuccess(List<SobotMsgCenterModel> list) {
        sendDatasOnUi(list);
    }

    @Override
    public void onAllDataSuccess(List<SobotMsgCenterModel> list) {
        sendDatasOnUi(list);
    }

    private void setData(List<SobotMsgCenterModel> settingChatList) {
        this.datas = settingChatList;
        // The adapter rebuild waits 600 ms on the main thread, while the badge below updates right
        // away on the calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                initRecyclerView();
            }
        }, 600);

        int unreadNum = 0;
        // The badge shows the sum of all unread counts, e.g. conversations with 2 and 3 unread
        // give 5.
        for (int i = 0; i < settingChatList.size(); i++) {
            unreadNum += settingChatList.get(i).getUnreadCount();
        }
        // The host's class name decides the cast; any host whose name lacks "MainActivity" is
        // treated as a MessageActivity.
        if (mActivity.getClass().getName().contains("MainActivity")) {
            MainActivity mainActivity = (MainActivity) mActivity;
            if (mainActivity != null) {
                mainActivity.setMsgNumBadge(unreadNum);
            }
        } else {
            MessageActivity messageActivity = (MessageActivity) mActivity;
            if (messageActivity != null) {
                messageActivity.setMsgNumBadge(unreadNum);
            }
        }
    }

    private static final int REFRESH_DATA = 1;

    private void sendDatasOnUi(List<SobotMsgCenterModel> list) {
        // Clearing and refilling keeps the same instance the receiver and adapter hold.
        datas.clear();
        datas.addAll(list);
        setData(datas);
    }

    public void refershItemData(SobotMsgCenterModel sobotMsgCenterModel) {
        // Updates with no info or an empty last message are ignored.
        if (sobotMsgCenterModel == null || sobotMsgCenterModel.getInfo() == null
                || TextUtils.isEmpty(sobotMsgCenterModel.getLastMsg()) || this.datas == null) {
            return;
        }
        // Removing before adding keeps a single entry per conversation; the sort then moves it to
        // its place by message time.
        this.datas.remove(sobotMsgCenterModel);
        this.datas.add(sobotMsgCenterModel);
        Collections.sort(this.datas, this.mCompareNewMsgTime);
        setData(datas);
    }

    @Override
    public void onDestroy() {
        // Pending HTTP requests tagged with the activity are cancelled before the receiver is
        // unregistered.
        HttpUtils.getInstance().cancelTag(mActivity);
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    private NoticeMsgAdapter mNoticeMsgAdapter;

    private PageUtil mPageUtil;

    public void initNoticeListener() {
        // PageUtilListener replaces the notice list on a pull and appends to it on a load-more,
        // both from mHttpData.
        mPageUtil = new PageUtil(mSmartRefreshLayout, new PageUtil.PageUtilListener() {
            @Override
            public void onPagePullDataFinish() {
                mNoticeMsgAdapter.setNewData(mHttpData);
            }

            @Override
            public void onPageLoadMoreDataFinish() {
                mNoticeMsgAdapter.addData(mHttpData);
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page PageUtil currently reports without changing it here.
                getMessagePush();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh first resets to the first page so the list is rebuilt from the
                // start.
                mPageUtil.resetNowPage();
                getMessagePush();
            }
        });
    }

    private void initNoticeRecyclerView() {
        // Starts empty; data arrives only through the PageUtilListener callbacks.
        mNoticeMsgAdapter = new NoticeMsgAdapter(null);
        mNoticeMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetMessagePushModel.ListDTO noticeMsg = mNoticeMsgAdapter.getItem(position);
            // A tap opens the notice's title and note in a dialog.
            showMsgDetailDialog(noticeMsg.getTitle(), noticeMsg.getNote());
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new RecycleViewDividerForList(mActivity, 0, AppUtils.dpToPx(1.0, mActivity), Color.parseColor("#EBECF0")));
        mRecyclerView.setAdapter(mNoticeMsgAdapter);
    }

    public void showMsgDetailDialog(String title, String note) {
        // The dialog takes 80% of the screen width, dims the background to 0.6 and ignores taps
        // outside, so only the confirm button closes it.
        new TDialog.Builder(mActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_notice_msg)
                .setScreenWidthAspect(mActivity, 0.8f)
                .setTag("msgDetail")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(viewHolder -> {
                    viewHolder.setText(R.id.tv_notice_msg_title, title);
                    TextView tvNoticeNote = (TextView) viewHolder.getView(R.id.tv_notice_msg_note);
                    tvNoticeNote.setMovementMethod(ScrollingMovementMethod.getInstance());  // 使其可以滚动
                    tvNoticeNote.setText(note);
                }) //绑定控件，用于操作控件治理功能
                .addOnClickListener(R.id.tv_notice_msg_confirm)
                .setOnViewClickListener((viewHolder, view, tDialog1) -> {
                    // The confirm button is the only view with a click listener, so it is the one
                    // case handled.
                    if (view.getId() == R.id.tv_notice_msg_confirm) {
                        tDialog1.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The latest page returned by the notice API, kept until a PageUtilListener callback puts it
     * in the adapter.
     */
    private List<GetMessagePushModel.ListDTO> mHttpData;

    private void getMessagePush() {
        // Requests the page PageUtil currently reports, with PageUtil's page size.
        API.getMessagePush(mPageUtil.getNowPage(), mPageUtil.getPageShow(), new CommonCallback<GetMessagePushModel>() {
            @Override
            public void onSuccess(GetMessagePushModel response) {
                // The image prefix is set on the adapter before any rows from this page are shown.
                mNoticeMsgAdapter.setImagePrefix(response.getImagePrefix());
                mHttpData = response.getList();
                // The total page count goes to PageUtil so it can tell when there is nothing more
                // to load.
                mPageUtil.setTotalPage(response.getTotalPage());
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures show "message(code)", e.g. "timeout(504)".
                ToastUtil.showShort(mActivity, message + "(" + code + ")");
            }
        });
    }

    static class SHandler extends Handler {
        WeakReference<Fragment> mActivityReference;

        SHandler(Fragment activity) {
            mActivityReference = new WeakReference<Fragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may already be gone, so the message is dropped when the weak reference
            // is empty.
            MessageFragment activity = (MessageFragment) mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case REFRESH_DATA:
                        // REFRESH_DATA copies the list carried in msg.obj into the fragment's
                        // datas in place and rebuilds at once, with no 600 ms delay; a null list
                        // is ignored.
                        List<SobotMsgCenterModel> oldData = activity.datas;
                        List<SobotMsgCenterModel> newData = (List<SobotMsgCenterModel>) msg.obj;
                        if (newData != null) {
                            oldData.clear();
                            oldData.addAll(newData);
                            activity.initRecyclerView();
                        }
                        break;
                }
            }
        }
    }

}
