/*
 * Fills a feedback screen from one play record passed in the launching Intent, and opens the
 * customer-service web page when the feedback text is tapped. QuestionActivity_ViewBinding assigns
 * the annotated view fields and forwards clicks on R.id.ai3 to onClick, so initData relies on
 * those fields being bound first. When the Intent carries no record, only the title is set and the
 * other views keep their layout contents.
 */
package com.talrera.module.customerService;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class QuestionActivity extends BaseActivity {
    public static final String GRASP = "1";
    public static final String UNGRASP = "0";
    public static final String DOLL_NAME = "doll_name";
    public static final String DOLL_AVATAR = "doll_avatar";
    public static final String DATE = "date";
    public static final String STAUTS = "stauts";


    @BindView(R.id.ad2)
    TitleBar mTitleBar;
    @BindView(R.id.kh)
    ImageView mCvAvatarQ;
    @BindView(R.id.akr)
    TextView mTvNameQ;
    @BindView(R.id.agw)
    TextView mTvDateQ;
    @BindView(R.id.anu)
    TextView mTvStatusQ;
    @BindView(R.id.ai3)
    TextView mTvFeedback;


    private DollsRecordEntity.PlayListBean doll;


    @Override
    protected int getLayoutResId() {
        return R.layout.ci;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("问题反馈");
        Intent intent = getIntent();
        // The record travels as a Serializable extra under the key "doll"; a missing extra yields
        // null and skips all of the filling below.
        doll = (DollsRecordEntity.PlayListBean) intent.getSerializableExtra("doll");
        if (doll != null) {
            String avatar = doll.getIcon();
            String name = doll.getDollName();
            mTvNameQ.setText(name);
            if (!TextUtils.isEmpty(doll.getStartTime())) {
                // startTime holds seconds as a decimal string, so it is scaled to milliseconds for
                // Date: "1500" becomes 1500000 ms. A non-numeric string makes Long.parseLong throw
                // NumberFormatException, while an empty one just skips the date.
                long date = Long.parseLong(doll.getStartTime()) * 1000;
                final Date d = new Date(date);
                final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                String dateString = format.format(d);
                mTvDateQ.setText(dateString);
            }
            int state = doll.getResult();
            // Results 0 and 1 map to two string resources; any other value matches no case and
            // leaves the status text as the layout set it.
            switch (state) {
                case 0:
                    mTvStatusQ.setText(getResources().getString(R.string.np));
                    break;
                case 1:
                    mTvStatusQ.setText(getResources().getString(R.string.ei));
                    break;
            }
            // An empty icon URL falls back to the local drawable R.drawable.zn instead of loading
            // nothing.
            if (!TextUtils.isEmpty(avatar)) {
                ImageUtil.loadImg(mCvAvatarQ, avatar);
            } else {
                ImageUtil.loadImg(mCvAvatarQ, R.drawable.zn);
            }
        }

    }

    @OnClick({R.id.ai3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ai3:
                // The switch has this single case because only R.id.ai3 is wired to onClick; null
                // is passed as launchKefu's only argument.
                KefuWeb.newInstance(this).launchKefu(null);
                break;
        }
    }
}
