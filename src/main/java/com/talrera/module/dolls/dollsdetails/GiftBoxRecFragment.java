/*
 * Shows a vertical list of users, each row with an avatar, a nickname passed through
 * NickUtils.hideUserNick and the name of the doll they won, and opens that user's doll page on
 * tap. The fragment's root view is itself the RecyclerView. Callers hand a list to setUserList,
 * which stores it in a LiveData. The observer registered in onViewCreated replaces the adapter's
 * contents with each non-null list. Because LiveData keeps its latest value, a list set before the
 * view exists is still shown once the observer is attached.
 */
package com.talrera.module.dolls.dollsdetails;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.other.UserInfo;
import com.talrera.module.base.CompatFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.util.NickUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class GiftBoxRecFragment extends CompatFragment2 {

    /**
     * Holds the latest list across the gap between setUserList and view creation, so the caller
     * does not need to wait for onViewCreated.
     */
    private MutableLiveData<List<UserInfo>> userList = new MutableLiveData<>();

    public static GiftBoxRecFragment newInstance() {
        Bundle args = new Bundle();
        GiftBoxRecFragment fragment = new GiftBoxRecFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerAdapter<UserInfo> adapter = new RecyclerAdapter<UserInfo>(getContext(), R.layout.li) {

            @Override
            protected void convert(BaseViewHolder holder, UserInfo bean) {
                // The divider is hidden on the first row, so dividers appear only between rows.
                holder.setVisible(R.id.divider, getItemIndex(bean) == 0 ? false : true);
                holder.setImageUrl(R.id.ql, bean.getAvatar());
                // The user id is passed along with the nickname, so the shown text comes from
                // NickUtils rather than from the raw nickname.
                holder.setText(R.id.akv, NickUtils.hideUserNick(bean.getUserId(), bean.getNickName()));
                holder.setText(R.id.amp, "抽中" + bean.getDollName());
                holder.setOnItemClickListener(view1 -> openUserDolls(bean, view1));
            }

            private void openUserDolls(UserInfo bean, View v) {
                UserDollsActivity.start(context, bean);
            }
        };

        // Layout shown by the adapter when the list it holds is empty.
        adapter.setEmptyResource(R.layout.b6);

        // The cast assumes the root of R.layout.hi is a RecyclerView; any other root type fails
        // here with a ClassCastException.
        RecyclerView listView = (RecyclerView) view;
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);

        // Observing with the view lifecycle owner ties the subscription to this view, so a
        // recreated view registers a fresh observer and receives the latest list again.
        userList.observe(getViewLifecycleOwner(), new Observer<List<UserInfo>>() {
            @Override
            public void onChanged(@Nullable List<UserInfo> userInfoList) {
                // A null value is ignored, so the rows already shown stay in place.
                if (userInfoList == null) return;
                adapter.setRefresh(true);
                adapter.onLoadSuccess(userInfoList, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hi;
    }


    /**
     * LiveData.setValue must run on the main thread. The method is package-private, so only
     * classes in this package can feed the list.
     */
    void setUserList(List<UserInfo> userList) {
        this.userList.setValue(userList);
    }
}
