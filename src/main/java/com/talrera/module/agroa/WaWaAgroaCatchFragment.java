/*
 * Shows two kinds of catch notices, begin and result, each in its own AgroaCatchLayout. A notice
 * whose layout is already showing waits in a FIFO queue for that kind. The next notice is played
 * when a CatchDismiss event arrives for the matching kind. The fragment joins the default EventBus
 * in onCreate and leaves it in onDestroy, so events are only received between those two calls.
 */
package com.talrera.module.agroa;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.bean.agroa.AgroaCatchInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.module.base.BaseFragment;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class WaWaAgroaCatchFragment extends BaseFragment {

    @BindView(R.id.ft)
    AgroaCatchLayout cBgin;
    @BindView(R.id.fu)
    AgroaCatchLayout cResult;
    /**
     * Unbounded FIFO queues, one per layout; show() adds to the tail and showNextFromQueue takes
     * from the head.
     */
    public Queue<AgroaCatchInfo> queueBegin = new LinkedList<>();
    public Queue<AgroaCatchInfo> queueResult = new LinkedList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ib;
    }

    public static WaWaAgroaCatchFragment newInstance() {
        Bundle args = new Bundle();
        WaWaAgroaCatchFragment fragment = new WaWaAgroaCatchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void show(AgroaCatchInfo data) {
        // isBegin chooses the begin layout and its queue; false chooses the result layout and its
        // queue.
        if(data.isBegin) { // 开始抓
            if(cBgin.isShowing()) {
                queueBegin.add(data);
            }else{
                cBgin.setData(data);
                cBgin.play();
            }
        }else{
            if(cResult.isShowing()) {
                queueResult.add(data);
            }else{
                cResult.setData(data);
                cResult.play();
            }
        }
    }

    /**
     * Delivered by EventBus on the main thread. event.isBegin selects the queue to drain, one
     * entry at a time.
     */
    public void onEventMainThread(EventTypes.CatchDismiss event){
        Queue<AgroaCatchInfo> queue = event.isBegin? queueBegin:queueResult;
        showNextFromQueue(queue);
    }

    private void showNextFromQueue(Queue<AgroaCatchInfo> queue){
        if(queue.isEmpty()) return;
        AgroaCatchInfo data = queue.poll();
        // If the layout is still showing, show() puts the polled entry back at the tail of the
        // queue.
        if(data !=null) show(data);
    }
}
