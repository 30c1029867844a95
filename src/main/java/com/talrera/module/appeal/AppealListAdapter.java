/*
 * Binds each appeal reason row. The r1 view is marked selected when the user tapped the row and
 * activated when the row matches the saved appeal's reason, and either state shows the caption
 * editor. Text typed into the editor is written back into the item through a TextWatcher, and
 * AppealActivity reads it from there at submit time. The activity sets selectedId, otherContent
 * and hasAppeal, then notifies the adapter to rebind.
 */
package com.talrera.module.appeal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.AppealListInfo;
import com.talrera.module.app.App;
import com.talrera.wawaji.R;

import java.util.List;

public class AppealListAdapter extends BaseQuickAdapter<AppealListInfo, BaseViewHolder> {

    private String selectedId;
    private String otherContent;

    private boolean hasAppeal;

    private List<AppealListInfo> appealList;

    public AppealListAdapter(int layoutResId, @Nullable List<AppealListInfo> data) {
        super(layoutResId, data);
        appealList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealListInfo item) {
        helper.getView(R.id.r1).setSelected(item.isSelceted);

        if (!TextUtils.isEmpty(selectedId)) {
            helper.getView(R.id.r1).setActivated(TextUtils.equals(item.reasonId, selectedId));
        } else {
            helper.getView(R.id.r1).setActivated(false);
        }

        helper.setText(R.id.ag8, item.reasonName);

        if (helper.getView(R.id.r1).isSelected() || helper.getView(R.id.r1).isActivated()) {
            if (hasAppeal && TextUtils.isEmpty(otherContent)) {
                helper.setGone(R.id.mm, false);
                helper.setGone(R.id.a_6, false);
                return;
            }
            helper.setVisible(R.id.mm, true);
            helper.setGone(R.id.a_6, true);

            if (helper.getView(R.id.r1).isActivated()) {
                fillCaption(helper, otherContent);
            } else {
                helper.getView(R.id.mm).setEnabled(true);
            }

        }else {
            helper.setGone(R.id.mm, false);
            helper.setGone(R.id.a_6, false);
        }

        EditText editText = helper.getView(R.id.mm);
        // Rows are recycled, so the previous bind's watcher, kept in the tag, is removed before
        // setText. Otherwise the new text would be written into the old item's caption.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The saved caption, when present, takes precedence over the item's own caption.
        helper.setText(R.id.mm, TextUtils.isEmpty(otherContent) ? item.caption : otherContent);
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is stored as "" rather than null, which the activity's isEmpty check
                // also treats as empty.
                item.caption = s.length() > 0 ? s.toString() : "";
            }
        };
        editText.addTextChangedListener(mTextWatcher);

        // A zero or negative minimum gets the plain hint; for example, 10 gets the hint formatted
        // with 10.
        int minNumber = item.wordMinNumber;
        if (minNumber <= 0) {
            editText.setHint(App.mContext.getString(R.string.b4));
        } else {
            editText.setHint(App.mContext.getString(R.string.b3, minNumber));
        }

        editText.setTag(mTextWatcher);
    }

    /**
     * Detaches the current watcher before setText so the saved caption is not copied into the
     * item. convert attaches a fresh watcher after this returns.
     */
    private void fillCaption(BaseViewHolder helper, String caption) {
        EditText editText = helper.getView(R.id.mm);
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (!TextUtils.isEmpty(caption)) {
            editText.setText(caption);
            editText.setEnabled(false);
        } else {
            editText.setEnabled(true);
        }
    }

    public boolean isHasAppeal() {
        return hasAppeal;
    }

    public void setHasAppeal(boolean hasAppeal) {
        this.hasAppeal = hasAppeal;
    }

    public void setOtherContent(String caption) {
        this.otherContent = caption;
    }

    public void setSelectedId(String id) {
        this.selectedId = id;
    }

}
