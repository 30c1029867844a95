/*
 * Hosts OrderFragment2 as the screen's content, passing it the starting page read from the
 * launching intent's "id" extra.
 */
package com.talrera.module.order;

import android.content.Context;
import android.content.Intent;

import com.talrera.module.base.BaseActivity;
import com.talrera.wawaji.R;

public class OrderActivity extends BaseActivity {


    @Override
    protected void initData() {

        // With the start overload that takes no id, the extra is absent and the default 0 selects
        // the first page.
        OrderFragment2 fragment = OrderFragment2.newInstance(getIntent().getIntExtra("id", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.o1, fragment).commit();
    }

    public static void start(Context context) {

        Intent i = new Intent(context, OrderActivity.class);
        context.startActivity(i);
    }

    /**
     * The id becomes OrderFragment2's initial page index.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cg;
    }
}
