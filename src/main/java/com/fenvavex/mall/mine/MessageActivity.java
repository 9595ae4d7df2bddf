/*
 * Hosts the message list fragment in its own screen and passes a message count to other screens
 * over EventBus.
 */
package com.fenvavex.mall.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.fenvavex.dev_common.event.EventBean;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;
import com.fenvavex.mall.message.ui.fragment.MessageFragment;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity {

    public static void startActionActivit(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.msg_root_framelayout, new MessageFragment()).commit();
    }

    /**
     * Posts size on the default EventBus inside an EventBean keyed "mine_msg_null", so subscribers
     * that check that key get the count.
     */
    public void setMsgNumBadge(int size){
        EventBus.getDefault().post(new EventBean<>("mine_msg_null",size));
    }
}
