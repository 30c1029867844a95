/*
 * Dialog that fetches the exchange plans for one doll and order from DollService and lists them in
 * a RecyclerView. The plan whose id matches the passed planId is shown preselected. Tapping a row
 * toggles that plan, stamps it with the settingId from the response, posts it on the default
 * EventBus for whoever listens, and dismisses the dialog. The dialog must be created through
 * newInstance, because onViewCreated reads its ids from the arguments. View fields are bound in
 * onCreateView before onViewCreated uses them and released again in onDestroyView.
 */
package com.talrera.module.dolls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.other.ExchangePlan;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.dolls.dollsorder.ChangeDollsDialogAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChangeDollsDialog extends ExposedDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.aqg)
    View vBg;
    @BindView(R.id.ana)
    TextView tvSelectDolls;
    @BindView(R.id.a4p)
    RecyclerView recycleView;

    private ChangeDollsDialogAdapter adapter;
    Unbinder unbinder;
    /**
     * Comes from the server response, is copied onto the clicked plan, and stays 0 until a
     * successful response arrives.
     */
    private int settingId;
    private String dollId;
    private String orderId;
    /**
     * Read from the arguments, with -1 when absent; the plan with this id is marked selected once
     * the list loads.
     */
    private int planId;

    /**
     * Handed to the adapter at creation; loaded plans are appended here, and the adapter is then
     * told to refresh.
     */
    private List<ExchangePlan.Bean> plans = new ArrayList<>();

    /**
     * Stores the ids in the arguments Bundle so they survive fragment recreation; onViewCreated
     * reads them back with defaults of "" and -1.
     */
    public static ChangeDollsDialog newInstance(String dollId,
                                                String orderId,
                                                int planId) {
        Bundle args = new Bundle();
        args.putString("dollId", dollId);
        args.putString("orderId", orderId);
        args.putInt("planId", planId);
        ChangeDollsDialog fragment = new ChangeDollsDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.i8);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, as implemented by ChangeDollsDialog_ViewBinding; a second
        // call would throw there.
        unbinder.unbind();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same plans list the adapter shows, so the tapped row and the
        // plan object match.
        ExchangePlan.Bean item = plans.get(position);
        item.selected = !item.selected;
        item.settingId = settingId;
        adapter.notifyItemChanged(position);
        // Subscribers receive the plan object itself, carrying the updated selected flag and
        // settingId.
        EventBus.getDefault().post(item);
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "");
        // Dismissing with state loss allowed lets the click close the dialog even after the host's
        // state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dollId = getArguments().getString("dollId", "");
        orderId = getArguments().getString("orderId", "");
        planId = getArguments().getInt("planId", -1);
        adapter = new ChangeDollsDialogAdapter(R.layout.cv, plans);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        int left = getResources().getDimensionPixelSize(R.dimen.pl);
        int right = getResources().getDimensionPixelSize(R.dimen.qv);
        LinearDivider divider = new LinearDivider(left, right);
        recycleView.addItemDecoration(divider);
        adapter.setOnItemClickListener(this);
        // Requests plans for the logged-in user. Only state > 0 with non-null data and a non-null
        // plan list fills the dialog; any other outcome leaves the list empty.
        App.mContext.retrofit.create(DollService.class).reqExchangePlan(App.myAccount.data.userId,dollId,orderId).enqueue(new Tcallback<BaseEntity<ExchangePlan>>() {
            @Override
            public void onCallback(BaseEntity<ExchangePlan> data, int state) {
                if (state > 0) {
                    if (data.data != null) {
                        settingId = data.data.getSettingId();
                        // This local list shadows the field, which is why the append below
                        // qualifies it with ChangeDollsDialog.this.
                        List<ExchangePlan.Bean> plans = data.data.getPlans();
                        if (plans != null) {
                            for (ExchangePlan.Bean plan : plans) {
                                // Prefixes "+" only when the plan has both an exchange doll id and
                                // extra text, so "5" is displayed as "+5".
                                if (!TextUtils.isEmpty(plan.getExcDollId()) && !TextUtils.isEmpty((plan.getExtraComStr()))) {
                                    plan.setExtraComStr("+" + plan.getExtraComStr());
                                }
                                // Preselects the matching plan; with the default -1, nothing is
                                // selected unless a plan's id is also -1.
                                if (planId == plan.getPlanId()) {
                                    plan.selected = true;
                                }
                            }
                            ChangeDollsDialog.this.plans.addAll(plans);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

    @Override
    protected String getSf_msg_title() {
        // Title passed to hitPointClick when a plan is clicked.
        return "选择换货";
    }
}
