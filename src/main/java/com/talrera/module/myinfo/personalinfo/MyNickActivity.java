/*
 * Edits the user's nickname; the current one arrives in the nick extra, and the trimmed field text
 * is tracked in newNick on each change. Confirming rejects an empty name, returns an unchanged
 * name at once, and rejects text that SensitiveWordsUtils flags. Otherwise it sends
 * changeUserValue with the nick key. On success the name is written into App.myAccount, the
 * account is posted on EventBus, and the name goes back to the caller with RESULT_OK.
 */
package com.talrera.module.myinfo.personalinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity2;
import com.talrera.util.SensitiveWordsUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class MyNickActivity extends BaseActivity2 {

    @BindView(R.id.mr)
    EditText etName;
    private String originalNick;
    /**
     * Trimmed field text, rewritten by afterTextChanged on each text change.
     */
    private String newNick;

    @Override
    protected int getLayoutResId() {
        return R.layout.av;
    }

    @Override
    protected void initData() {
        originalNick = getIntent().getStringExtra("nick");
        if (!TextUtils.isEmpty(originalNick)) {
            etName.setText(originalNick);
            // The cursor moves to the end only for names of 13 characters or fewer; for example, a
            // 5-character name puts it at index 5.
            if (originalNick.length() <= 13) {
                etName.setSelection(originalNick.length());
            }
        }
    }

    @OnClick(R.id.ev)
    public void onViewClicked() {

        if (TextUtils.isEmpty(newNick)) {
            ToastUtil.showToast(this, getString(R.string.ji));
            return;
        }
        // An unchanged name skips the server but still returns RESULT_OK with the name, so the
        // caller gets the same result as after a save.
        if (TextUtils.equals(originalNick, newNick)) {
            Intent it = new Intent();
            it.putExtra("nick", newNick);
            setResult(RESULT_OK, it);
            finish();
            return;
        }
        if (SensitiveWordsUtils.contains(newNick)) {
            ToastUtil.showToast(this, "昵称包含垃圾信息");
            return;
        }
        showLoadingProgress();
        IPersonalInfoMVP.Model apiService = retrofit.create(IPersonalInfoMVP.Model.class);
        apiService.changeUserValue("nick", newNick).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> bean, int code) {
                dismissProgress();
                if (code > 0) {
                    App.myAccount.data.setNick(newNick);
                    Intent it = new Intent();
                    it.putExtra("nick", newNick);
                    setResult(RESULT_OK, it);
                    EventBus.getDefault().post(App.myAccount);
                    finish();
                } else {
                    // On failure the server message is shown and the screen stays open for another
                    // try.
                    ToastUtil.showToast(MyNickActivity.this, bean.msg);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Despite its name this runs on the TEXT_CHANGED callback, so newNick follows every keystroke.
     */
    @OnTextChanged(value = R.id.mr, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        newNick = editable.toString().trim();
    }
}
