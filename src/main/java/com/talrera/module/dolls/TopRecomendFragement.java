/*
 * Shows up to four recommended dolls in a four-column grid, fetched from the server with the type
 * given to newInstance. initData sets up the grid, spacing decoration and adapter, then starts the
 * request. The callback trims the result to four items and hands it to the adapter. Each cell
 * shows the doll picture and a status badge, and a tap opens the doll through an app URL.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.talrera.bean.other.RecommendInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.bean.main.MainDolls;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class TopRecomendFragement extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private int type;
    private RecommendAdapter adapter;

    /**
     * type is sent to requestRecommendDolls. It is set on the field and not put
     * into args.
     */
    public static TopRecomendFragement newInstance(int type) {
        Bundle args = new Bundle();
        TopRecomendFragement fragment = new TopRecomendFragement();
        fragment.setArguments(args);
        // The type is only on the instance, so it must be set before initData runs the request.
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_pager_item;
    }

    @Override
    protected void initData() {
        // Four columns, matching the four-item limit applied to the response.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(getContext(),4);
        int spaceDp = APPUtils.getWidth(getContext(), 2.4F);
        rvList.setLayoutManager(gridLayoutManager);
        Gdm gdm = new Gdm(0, 0,spaceDp,0,0);
        rvList.addItemDecoration(gdm);
        adapter = new RecommendAdapter(getContext());
        rvList.setAdapter(adapter);
        // Runs after the adapter is attached, so the callback always has an adapter to fill.
        loadRecommendDolls();

    }

    /**
     * 加载推荐娃娃
     */
    private void loadRecommendDolls() {
        DollService service = App.mContext.retrofit.create(DollService.class);
        service.requestRecommendDolls(type).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                // Tcallback hands back an untyped object, which is cast to BaseEntity here and
                // narrowed to RecommendInfo by the parameter type.
                handleResult((BaseEntity) o, code);
            }

            public void handleResult(BaseEntity<RecommendInfo> baseEntity, int code) {
                // A code greater than zero with a non-null body counts as success. Anything else
                // leaves the grid as it was.
                if (code > 0 && baseEntity != null) {
                    List<MainDolls> data = baseEntity.data.list;

                    // Show at most four recommended dolls
                    List<MainDolls> dolls;
                    if (data.size() > 4) {
                        // subList is a view over the first four elements of the response list. For
                        // example, six items become items 0 to 3.
                        dolls = data.subList(0, 4);
                    } else {
                        dolls = data;
                    }
                    adapter.setNewData(dolls);
                }
            }
        });
    }

    /**
     * Non-static, so a click can reach the fragment's activity.
     */
    private class RecommendAdapter extends RecyclerAdapter<MainDolls> {

        public RecommendAdapter(Context context) {
            super(context, R.layout.detail_top_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, MainDolls item) {
            holder.setImageUrl(R.id.riv_pic, item.getIcon());
            //设置状态
            int dollStatus = Integer.parseInt(item.getIsFree());
            String statusStr = "";
            int drawbleRes = 0;
            if (dollStatus == 0) {
                statusStr = context.getString(R.string.game_status_0);
                drawbleRes = R.drawable.sp_recomend_status_kongxian;
            } else if (dollStatus == 1) {
                statusStr = context.getString(R.string.game_status_1);
                drawbleRes = R.drawable.sp_recomend_status_huobao;
            } else if (dollStatus == 2) {
                statusStr = context.getString(R.string.game_status_2);
                drawbleRes = R.drawable.sp_recomend_status_weixiu;
            }
            holder.setText(R.id.tv_status, statusStr);
            holder.setBackgroundRes(R.id.tv_status, drawbleRes);

            // The listener is set on every bind, so it always captures the item currently bound to
            // this holder.
            holder.setOnItemClickListener(v->{jumpToDoll(item,v);});
        }

        private void jumpToDoll(MainDolls item, View view) {

            // The doll id is appended to an app URL, and APPUtils resolves that URL to the screen
            // to open.
            APPUtils.jumpUrl(TopRecomendFragement.this.activity, "app://listOrRoom&dollId=" + item.getDollId());

        }
    }

}
