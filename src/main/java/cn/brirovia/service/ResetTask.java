/*
 * Timer job that MessageSender schedules 30 seconds ahead. It clears the remembered number so the
 * same sender can be answered again, and it lets the next reply schedule a new timer.
 */
package cn.brirovia.service;

import java.util.TimerTask;

// 清除上次回复的号码，允许再次回复
class ResetTask extends TimerTask {
    final MessageSender sender;

    ResetTask(MessageSender msgServer) {
        super();
        sender = msgServer;
    }

    @Override
    public void run() {
        System.out.println("now num in timer is:" + MessageSender.lastNumber );
        synchronized (MessageSender.class) {
            MessageSender.lastNumber = "";
            MessageSender.timerNeeded = true;
        }
    }
}
