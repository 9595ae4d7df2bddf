package com.sobot.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.api.model.SobotMsgCenterModel;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the Sobot SDK's message-centre receiver (com.sobot.chat.receiver.SobotMsgCenterReceiver):
 * a broadcast that carries an updated conversation under {@link #EXTRA_LAST_MSG} is passed to
 * onDataChanged. With no chat server the stand-in sends no such broadcast.
 */
public abstract class SobotMsgCenterReceiver extends BroadcastReceiver {

    public static final String EXTRA_LAST_MSG = "lastMsg";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable model = intent.getSerializableExtra(EXTRA_LAST_MSG);
        if (model instanceof SobotMsgCenterModel) {
            onDataChanged((SobotMsgCenterModel) model);
        }
    }

    /** The list on screen, which the receiver may look entries up in. */
    public abstract List<SobotMsgCenterModel> getMsgCenterDatas();

    public abstract void onDataChanged(SobotMsgCenterModel model);
}
