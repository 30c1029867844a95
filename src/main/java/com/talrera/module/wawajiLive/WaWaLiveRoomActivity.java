/*
 * Runs a doll-machine live room as a vertical ViewPager2 with up to two pages: a WaWaFragment game
 * page at position 0 and a DollsTabFragment at position 1. Entry goes through the static start(),
 * which calls DollService.reqEnterRoom. On success, for video types other than 1 and 2, it
 * launches this activity with the EnterRoomInfo as the "info" extra. The onCreate restore path,
 * initData or onNewIntent must fill info before an adapter is set, because the adapter's page
 * count and fragments read it. Leaving goes through onBackPressed, which may show a confirm dialog
 * before finish; onDestroy then notifies the server and resets the shared MyContext.gameState.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.talrera.bean.account.Account;
import com.talrera.bean.im.RewardWindow;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.dolls.DollsTabFragment;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.net.DollService;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.TransitionTime;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.OutRoomTipDialog;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.AndroidEntryPoint;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AndroidEntryPoint
public class WaWaLiveRoomActivity extends Hilt_WaWaLiveRoomActivity {
    /**
     * Static flag that initData sets to true once info is present, and that clearRoomState sets
     * back to false.
     */
    public static boolean isHasWaWaLiveRoomActivity = false;
    public boolean isChatClose;

    @BindView(R.id.arx)
    ViewPager2 viewPager;
    /**
     * Room entry data from the "info" extra or from saved state; it must be non-null before any
     * adapter is set, since getItemCount reads info.roomInfo.catchType.
     */
    public EnterRoomInfo info;

    /**
     * When true, exitRoom posts MsgEvent 2043 even if no doll change was received.
     */
    boolean needsExitEvent = false; // 是否需要退出抓娃娃事件
    /**
     * Stays null when initData finishes early for missing info; onDestroy checks it before calling
     * exitRoom. Each onNewIntent replaces it.
     */
    private MyLivePagerAdapter pagerAdapter;
    /**
     * Pending callbacks on this handler are dropped in clearRoomState.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutResId() {
        return R.layout.bh;
    }

    @Deprecated
    private void parseIntent(Intent intent) {
    }

    /**
     * Reads page 0 from the adapter's cache, so it returns null until the pager has asked
     * createFragment for position 0; the cast holds because createFragment always puts a
     * WaWaFragment at position 0.
     */
    public WaWaFragment getWaWaFragment() {
        return (WaWaFragment) pagerAdapter.fragments.get(0);
    }

    /**
     * With one page, swiping is turned off so the user cannot drag toward a page that does not
     * exist; for example, catchType 6 gives a count of 1 and swiping off.
     */
    private void updatePagerSwipe(){
        if (pagerAdapter.getItemCount() == 1) {
            viewPager.setUserInputEnabled(false);
        } else {
            viewPager.setUserInputEnabled(true);
        }
    }

    public static void start(Context context, WaWaListInfo waWaListInfo) {
        // Auto-started entries skip the 500 ms fast-click guard; a manual tap within 500 ms of the
        // previous one is dropped.
        if (!waWaListInfo.autoStart) {
            // 快速点击(间隔小于500ms)不做处理
            if (NoFastClickUtils.isFastClickNoDelay(500)) {
                return;
            }
        }
        List<Integer> ignoreList = new ArrayList<>();
        // Code 1317 is passed to setIgnoreCode and is handled in the failure branch below.
        ignoreList.add(1317);
        App.mContext.retrofit.create(DollService.class).reqEnterRoom(waWaListInfo.dollId + "", waWaListInfo.roomId)
                .enqueue(new Tcallback<BaseEntity<EnterRoomInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<EnterRoomInfo> baseEntity, int sign) {
                        // A positive sign is treated as success; any other value goes to the
                        // failure branch, which checks baseEntity for null first.
                        if (sign > 0) {
                            // Copies how the room was opened from the list item onto the response,
                            // so the "info" extra carries it into the room.
                            baseEntity.data.autoStart = waWaListInfo.autoStart;
                            baseEntity.data.fromType = waWaListInfo.fromType;
                            int videoType = baseEntity.data.roomInfo.videoType;
                            String targetRoom;
                            // Video types 1 and 2 never start this activity; they only set the
                            // event label and, during a game, fromType 2. For example, videoType 3
                            // labels "全屏直播间" and starts the room, and videoType 0 labels "娃娃房间"
                            // and starts it.
                            if (videoType == 1 || videoType == 2) {
                                if (baseEntity.data.isGaming()) {
                                    baseEntity.data.fromType = 2;
                                }
                                targetRoom = "主播直播间";
                            } else {
                                if (videoType == 3) {
                                    targetRoom = "全屏直播间";
                                } else {
                                    targetRoom = "娃娃房间";
                                }
                                Intent intent = new Intent(context, WaWaLiveRoomActivity.class);
                                // NEW_TASK lets start() be called with a non-Activity context such
                                // as the application.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("info", baseEntity.data);
                                context.startActivity(intent);
                            }
                            EnterRoomInfo.RoomInfo roomInfo = baseEntity.data.roomInfo;
                            if(null != roomInfo){
                                // Any exception while building the MachineClick event is printed
                                // and swallowed, so analytics never blocks room entry.
                                try {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("machine_id", roomInfo.machineId);
                                    params.put("event_type", targetRoom);
                                    params.put("unit_price", roomInfo.price);
                                    params.put("goods_id", roomInfo.dollId);
                                    params.put("goods_name", roomInfo.name);
                                    params.put("event_unit", "乐币");
                                    APPUtils.eventPoint("MachineClick", params);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (baseEntity != null) {
                                // Codes 1317, 8106 and 8108 all post MsgEvent 2043; only 1317 also
                                // shows the reserve dialog, and only when the caller is a
                                // BaseActivity. Both dialog flags are true when the caller is this
                                // live room. Any other code does nothing here.
                                if (baseEntity.code == 1317) {
                                    if (context instanceof BaseActivity) {
                                        boolean isFromWawaRoom = ((BaseActivity) context).getClass().equals(WaWaLiveRoomActivity.class);
                                        ((BaseActivity) context).showReserveCannotPlayDialog(null,
                                                isFromWawaRoom, isFromWawaRoom);
                                    }
                                    EventBus.getDefault().post(MsgEvent.obtain(2043));
                                } else if (baseEntity.code == 8106) {
                                    EventBus.getDefault().post(MsgEvent.obtain(2043));
                                } else if (baseEntity.code == 8108) {
                                    EventBus.getDefault().post(MsgEvent.obtain(2043));
                                }
                            }
                        }
                    }
                }.setIgnoreCode(ignoreList));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with "open" set to true leaves the current room untouched.
        if (intent.getBooleanExtra("open", false)) {
            return;
        }
        info = (EnterRoomInfo) intent.getSerializableExtra("info");
        // A fresh adapter is built so that both pages are created again from the new info instead
        // of reusing cached fragments.
        pagerAdapter = new MyLivePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        updatePagerSwipe();
    }

    @Override
    public void onEventMainThread(Integer msgEvent) {
        // Integer event 1005 moves the pager to the second page.
        if (msgEvent == 1005) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onEventMainThread(RewardWindow rewardWindow) {
    }

    @Override
    protected void initData() {
        // Order matters: earlier room state is cleaned for NORMAL, info is resolved, and the room
        // type is stored on the shared game state before the adapter creates any fragment.
        GameState.RoomType roomType = GameState.RoomType.NORMAL;
        App.cleanWaWaRoom(roomType);
        if (getIntent().getData() != null) {
            parseIntent(getIntent());
        }

        // Info restored in onCreate is kept; the intent extra is read only when nothing was
        // restored.
        if (info == null) {
            info = (EnterRoomInfo) getIntent().getSerializableExtra("info");
        }

        if (info == null) {
            // Returning before the adapter is set leaves pagerAdapter null, so onDestroy skips
            // exitRoom.
            finish();
            return;
        }

        MyContext.gameState.roomType = roomType;

        isHasWaWaLiveRoomActivity = true;
        APPUtils.checkAccount();

        // Keeps the pager from saving its own state, so after recreation the adapter builds its
        // pages again from info.
        viewPager.setSaveEnabled(false);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pagerAdapter = new MyLivePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        updatePagerSwipe();
    }

    @Override
    public void onBackPressed() {
        LogService.writeLog(App.mContext, "在房间内按了返回键");
        WaWaFragment fragment = (WaWaFragment) pagerAdapter.fragments.get(0);
        String formartTime = TransitionTime.formartTime(System.currentTimeMillis());
        // The key joins the uid with the formatted current time and defaults to true. Once the
        // no-catch tip is shown, it is stored as false, so the tip appears only once per key
        // value.
        boolean isUserExitRoom = MMKV.defaultMMKV().decodeBool("user_exit_room" + Account.curUid() + formartTime, true);

        // Mid-game, a two-button dialog asks first. Only choice 0 leaves the room, ending the
        // catch first if the fragment has a timer. Choices 1 (cancel) and 2 (close) are only
        // logged.
        if (MyContext.gameState.isWholePlaying()) {
            DialogUtils.showTwoBtnSimpleDialog(this, "游戏中退出会直接下爪哦", "退出", "取消", new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog dialog, int selected) {
                    dialog.dismissDialog();
                    String logText = "";
                    if (selected == 0) {
                        logText = "游戏中退出房间提示弹窗" + "：点击退出";
                        if (fragment.timer != null) {
                            fragment.finishCatch(true);
                        }
                        finishRoom();
                    } else if (selected == 1) {
                        logText = "游戏中退出房间提示弹窗" + "：点击取消";
                    } else if (selected == 2) {
                        logText = "游戏中退出房间提示弹窗" + "：点击关闭";
                    }
                    LogService.writeLog(App.mContext, logText);
                }
            });
            LogService.writeLog(App.mContext, "弹出" + "游戏中退出房间提示弹窗");
        } else if (isUserExitRoom && !TextUtils.isEmpty(fragment.cacheLogFlow) && !fragment.caught) {
            LogUtil.dx("弹出：本次进入房间，上机没有抓中，退出房间时提示弹窗");
            MMKV.defaultMMKV().encode("user_exit_room" + Account.curUid() + formartTime, false);
            OutRoomTipDialog.newInstance(new ITwoBtnClick2Listener() {
                @Override
                public void onClickLeftBtn(int from, DialogFragment dialogFragment) {
                    LogUtil.dx("点击退出房间");
                    finishRoom();
                }

                @Override
                public void onClickRightBtn(int from, DialogFragment dialogFragment) {
                    LogUtil.dx("点击再抓一次");
                    // The right button stays in the room and starts another game, passing 10L.
                    fragment.startGame(10L);
                }
            }).showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            // Otherwise the exit is reported and the room closes without asking.
            APPUtils.reportEvent("room_exit");
            finishRoom();
        }
    }

    /**
     * This only finishes the activity; the server call and the state reset happen later in
     * onDestroy through exitRoom.
     */
    private void finishRoom() {
        finish();
    }

    /**
     * Releases the fragment's music, clears the room flag, sends outRoom and ignores its reply. It
     * reads gameState for the 2043 event before resetRoom runs, then posts Integer 1003. It needs
     * info.roomInfo to be non-null.
     */
    private void exitRoom() {
        WaWaFragment fragment = (WaWaFragment) pagerAdapter.fragments.get(0);
        if (fragment != null) {
            fragment.handleMusicRelease();
        }
        clearRoomState();
        APPUtils.checkAccount();
        DollService service = retrofit.create(DollService.class);
        service.outRoom(info.roomInfo.roomId, info.roomInfo.dollId).enqueue(new Tcallback<BaseEntity<String>>() {

            @Override
            public void onCallback(BaseEntity<String> baseEntity, int sign) {
            }
        }.acceptNullData(true));

        if (MyContext.gameState.hasReceiveChangeDollIq || needsExitEvent) {
            EventBus.getDefault().post(MsgEvent.obtain(2043));
        }
        MyContext.gameState.resetRoom();
        EventBus.getDefault().post(1003);
    }

    /**
     * Called from both onDestroy and exitRoom, so it runs twice during a destroy; running it again
     * changes nothing.
     */
    private void clearRoomState() {
        isHasWaWaLiveRoomActivity = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored info is assigned before super.onCreate. Since initData reads the intent only
        // when info is still null, the saved copy wins.
        if (savedInstanceState != null && savedInstanceState.getSerializable("info") != null) {
            info = (EnterRoomInfo) savedInstanceState.getSerializable("info");
            MyContext.gameState.roomId = info.roomInfo.roomId;
            MyContext.gameState.dollId = info.roomInfo.dollId;
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            LogService.writeLogx("channel 直播间页面被重建,开始恢复页面");

            // About a second after the restore, MsgEvent 2099 is posted and IM is restarted.
            AppExecutors.mainThread().post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(MsgEvent.obtain(2099));
                    ComposeManager.restartIM(QuietLoginRunner.lock);
                }
            }, 1000);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the navigation bar is hidden again after returning from
        // another screen.
        APPUtils.hideNavigationBar(this.getWindow());
    }

    @Override
    protected void onDestroy() {
        clearRoomState();
        // The adapter is set only when initData found info, which exitRoom depends on for the
        // fragment cache and room ids.
        if (pagerAdapter != null) {
            exitRoom();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Info is put before the super call, so it is saved even if super throws; every exception
        // here is swallowed.
        try {
            outState.putSerializable("info", info);
            super.onSaveInstanceState(outState);

        } catch (Exception e) {
        }
    }

    public void refreshDollsTab() {
        // Null when the pager has not created page 1, or when the room has only one page; in that
        // case nothing is refreshed.
        DollsTabFragment fragment = (DollsTabFragment) pagerAdapter.fragments.get(1);
        if (fragment != null) {
            fragment.setInfo(info);
            fragment.initData();
        }
    }

    /**
     * Caches each created fragment by position so the activity can reach its pages; createFragment
     * returns the cached instance when one exists.
     */
    private class MyLivePagerAdapter extends FragmentStateAdapter {

        private SparseArray<Fragment> fragments = new SparseArray<>();

        public MyLivePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                if (position == 0) {
                    fragment = WaWaFragment.newInstance(info);
                } else {
                    fragment = DollsTabFragment.newInstance(info);
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            int type = WaWaLiveRoomActivity.this.info.roomInfo.catchType;
            // Catch types 6 and 8 show only the game page; every other type shows two. For
            // example, catchType 8 gives 1 page, and catchType 1 gives 2.
            if (type == 6 || type == 8) {
                return 1;
            }
            return 2;
        }
    }
}
