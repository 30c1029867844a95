package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.task.TaskActivity;
import com.talrera.module.task.TaskFragment;
import com.talrera.view.dialog.LoginSignDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** J20: the home page's sign-in dialog signs today, then the task screen pays the daily sign task. */
public class TaskSignTest extends AppTest {

    @Test
    public void signInThenClaimTheSignTask() throws Exception {
        String userId = signIn("13800002001").data.userId;
        Store.User user = server.store.users.get(userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof MainFragment && f.isAdded())
                    dialog[0] = f.getChildFragmentManager().getFragments().stream()
                            .filter(d -> d instanceof LoginSignDialog).findFirst().orElse(null);
            return dialog[0] != null && dialog[0].getView() != null;
        });
        RecyclerView cards = dialog[0].getView().findViewById(R.id.a86);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        long coins = user.coins;
        tap(cards.findViewHolderForAdapterPosition(0).itemView);   // day one: today
        TextView reward = dialog[0].getView().findViewById(R.id.ah2);
        waitFor(() -> reward.getText().length() > 0);
        assertEquals("金币x10", reward.getText().toString());
        assertEquals(coins + 10, user.coins);

        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : tasks.getSupportFragmentManager().getFragments())
                if (f instanceof TaskFragment && f.getView() != null && list[0] == null) list[0] = f.getView().findViewById(R.id.a7w);   // the daily tab
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 2000);
        TextView signTask = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.afb);
        assertEquals("领取", signTask.getText().toString());
        tap(signTask);
        waitFor(() -> "已领取".equals(signTask.getText().toString()));
        assertEquals(coins + 20, user.coins);
        assertTrue(user.bills.get(0).title.contains("每日签到"));
    }
}
