package com.talrera.dolls;

import static com.talrera.dolls.MyDollsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.address.AddressDialog;
import com.talrera.module.address.AddressListActivity;
import com.talrera.module.address.EditAddrActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Store;

/** The player adds an address (area from the server's picker data), sees it listed, edits (a street
 *  with a symbol is refused, saying so) and deletes it. */
public class AddressesTest extends AppTest {

    @Test
    public void addEditDelete() throws Exception {
        Account me = signIn("13800001801");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitFor(() -> shown(list.getWindow().getDecorView(), "暂无收货地址") != null);
        list.findViewById(R.id.aec).performClick();
        FragmentActivity edit = (FragmentActivity) opened(list);
        ((EditText) edit.findViewById(R.id.ako)).setText("李四");
        ((EditText) edit.findViewById(R.id.alj)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.aef)).setText("科技南路8号");
        edit.findViewById(R.id.aee).performClick();
        for (String area : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            waitFor(() -> find(edit.getSupportFragmentManager(), AddressDialog.class) != null
                    && shown(find(edit.getSupportFragmentManager(), AddressDialog.class).getView(), area) != null);
            ((View) shown(find(edit.getSupportFragmentManager(), AddressDialog.class).getView(), area).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        waitFor(() -> shown(edit.getWindow().getDecorView(), "粤海街道") != null);
        edit.findViewById(R.id.ev).performClick();
        waitFor(edit::isFinishing);

        Store.Address saved = server.store.addressesOf(me.data.userId).get(0);
        assertEquals("李四 13912345678 广东省深圳市南山区粤海街道 科技南路8号",
                saved.toName + " " + saved.phone + " " + saved.province + saved.city + saved.area + saved.town + " " + saved.addr);
        assertTrue(saved.isDefault);
        waitFor(() -> shown(list.getWindow().getDecorView(), "李四") != null);

        list.findViewById(R.id.e6).performClick();
        FragmentActivity change = (FragmentActivity) opened(list);
        ((EditText) change.findViewById(R.id.aef)).setText("科技南路8号3-201室");   // a symbol in the street
        change.findViewById(R.id.ev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("详细地址不能包含符号，只能填写汉字、字母和数字", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.aef)).setText("科技南路8号");
        ((EditText) change.findViewById(R.id.ako)).setText("王五");
        change.findViewById(R.id.ev).performClick();
        waitFor(() -> change.isFinishing() && shown(list.getWindow().getDecorView(), "王五") != null);
        assertEquals("王五 科技南路8号", saved.toName + " " + saved.addr);

        list.findViewById(R.id.e5).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.a__).performClick();
        waitFor(() -> server.store.addressesOf(me.data.userId).isEmpty());
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())); // the server's message, in the app's language
    }

    /** A province with no cities is the whole area: the picker closes on it and the editor shows it alone. */
    @Test
    public void aProvinceWithoutCitiesIsTheWholeArea() throws Exception {
        signIn("13800001803");
        EditAddrActivity edit = Robolectric.buildActivity(EditAddrActivity.class).setup().get();
        edit.findViewById(R.id.aee).performClick();
        pick(edit, "台湾省");
        waitFor(() -> find(edit.getSupportFragmentManager(), AddressDialog.class) == null);
        assertEquals("台湾省", ((TextView) edit.findViewById(R.id.aee)).getText().toString());
    }

    /** The player swipes the picker back to the provinces and picks another one: the area starts again from it. */
    @Test
    public void anotherProvincePickedAfterSwipingBack() throws Exception {
        signIn("13800001804");
        EditAddrActivity edit = Robolectric.buildActivity(EditAddrActivity.class).setup().get();
        edit.findViewById(R.id.aee).performClick();
        pick(edit, "广东省");
        ((ViewPager) find(edit.getSupportFragmentManager(), AddressDialog.class).getView().findViewById(R.id.asg)).setCurrentItem(0);
        for (String area : new String[]{"北京市", "北京市", "朝阳区", "三里屯街道"}) pick(edit, area);
        waitFor(() -> shown(edit.getWindow().getDecorView(), "三里屯街道") != null);
        assertEquals("北京市北京市朝阳区三里屯街道", ((TextView) edit.findViewById(R.id.aee)).getText().toString());
    }

    /** Taps the area on the picker's page in view. */
    private static void pick(FragmentActivity edit, String area) {
        View[] row = new View[1];
        waitFor(() -> {
            AddressDialog dialog = find(edit.getSupportFragmentManager(), AddressDialog.class);
            ViewPager pages = dialog == null ? null : dialog.getView().findViewById(R.id.asg);
            for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                if (page.getLeft() == pages.getCurrentItem() * pages.getWidth() && shown(page, area) != null) row[0] = shown(page, area);
            }
            return row[0] != null;
        });
        ((View) row[0].getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The editor refuses a missing name, a short phone and a missing area before asking the server. */
    @Test
    public void incompleteAddressIsRefused() throws Exception {
        Account me = signIn("13800001802");
        EditAddrActivity edit = Robolectric.buildActivity(EditAddrActivity.class).setup().get();
        save(edit, R.string.ni);
        ((EditText) edit.findViewById(R.id.ako)).setText("李四");
        ((EditText) edit.findViewById(R.id.alj)).setText("1391234");
        save(edit, R.string.ne);
        ((EditText) edit.findViewById(R.id.alj)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.aef)).setText("科技南路8号");
        save(edit, R.string.nk);
        assertTrue(!edit.isFinishing() && server.store.addressesOf(me.data.userId).isEmpty());
    }

    private static void save(EditAddrActivity edit, int refusal) {
        edit.findViewById(R.id.ev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edit.getString(refusal), ShadowToast.getTextOfLatestToast());
    }
}
