/*
 * Posts a sign-in reminder notification each time this receiver gets a broadcast. Tapping the
 * notification sends a broadcast to NotificationReceiver and removes the notification.
 */
package com.talrera.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;

public class AlarmReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("收到通知啦#*&%*#@……&#");
        shownotification(context,intent);

    }
    public void shownotification(Context context, Intent intent){
        NotificationManager nm=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);//获取通知管理器

        // The incoming intent is replaced, so none of its extras reach the pending intent.
        intent=new Intent(context, NotificationReceiver.class);//创建意图

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on every
        // reminder.
        PendingIntent pt=PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);//创建延时意图

        String channelId="sign_reminder";
        // From Android 8 a channel is required; creating a channel whose id already exists does
        // not add a second one.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            nm.createNotificationChannel(new NotificationChannel(channelId,"签到提醒",NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder ncp=new NotificationCompat.Builder(context,channelId);//创建通知

        ncp.setSmallIcon(R.drawable.app_launcher)//设置归属软件图标
                .setWhen(System.currentTimeMillis())//设置发送时间
                .setContentTitle("签到提醒")//设置通知标题
                .setTicker("签到提醒")
                .setContentIntent(pt)//设置延迟意图
                .setContentText("你今天的乐币还没领哟，快领了来抓娃娃吧！")//设置通知内容
                .setAutoCancel(true);//设置点击后自动取消

        // The fixed id 1 makes each new reminder replace the previous one instead of stacking.
        nm.notify(1,ncp.build());//发送通知（下拉通知栏）
    }

}
