package com.talrera.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.AppTest;
import com.talrera.module.myinfo.act.ActCenterActivity;
import com.talrera.wawaji.R;

import org.junit.Test;

import standin.Store;

/** Me → 活动: the activity centre lists the server's events page by page, an ended one marked. */
public class ActCenterTest extends AppTest {

    @Test
    public void eventsArePagedInWithTheEndedMarked() throws Exception {
        signIn("13800002301");
        int before = server.store.acts.size();
        for (int i = 0; i < 10; i++) server.store.acts.add(new Store.Act("e" + i, "活动" + i, "act-1", "", 1));   // ended
        try {
            ActCenterActivity a = open(ActCenterActivity.class, null);
            RecyclerView list = a.findViewById(R.id.a7c);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            waitFor(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 720, 20000);
                return adapter.getData().size() == before + 10;    // page one (10), then the rest
            });
            RecyclerView.ViewHolder ended = list.findViewHolderForAdapterPosition(before);
            assertEquals(View.VISIBLE, ended.itemView.findViewById(R.id.ae6).getVisibility());
        } finally {
            server.store.acts.subList(before, server.store.acts.size()).clear();
        }
    }
}
