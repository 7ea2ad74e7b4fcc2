/*
 * Checks the generated data-binding classes against the app's layouts and checks that two screens
 * keep their views and models in step. The first test reads the mapper's private layout table by
 * reflection and inflates every layout in it. The second test builds the address-editing screen
 * from an intent that carries a parsed address. It then checks the text in both directions: from
 * the model to the views and from a view back to the model. The third test sets a cash-out model
 * on an item view and checks which of its views end up enabled.
 */
package com.store.morecandy.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.store.morecandy.DataBinderMapperImpl;
import com.store.morecandy.R;
import com.store.morecandy.activity.personal.EditAddressActivity;
import com.store.morecandy.bean.AddressInfo;
import com.store.morecandy.bean.CashOutInfo;
import com.store.morecandy.view.item.ItemCashOut;

import lib.frame.base.BaseFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void everyMapperLayoutInflatesIntoItsImplAndBindsWithoutModel() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The field is private and static, so it is made accessible and read with a null receiver;
        // its keys are the layout resource ids that the mapper knows.
        Field f = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        f.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) f.get(null);
        // Pins the number of bound layouts, so adding or removing a layout with a binding means
        // changing this number.
        assertEquals(55, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            String name = ctx.getResources().getResourceEntryName(layout);
            // The throwaway FrameLayout only supplies layout params for the root; attachToRoot is
            // false, so nothing is added to it.
            ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(ctx), layout, new FrameLayout(ctx), false);
            StringBuilder cls = new StringBuilder();
            // Turns the resource name into the class name the code expects, for example
            // "item_cash_out" becomes "ItemCashOut" and then "ItemCashOutBindingImpl"; each part's
            // first letter is upper-cased and the rest is kept as is.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // The layout name is the assertion message, so a mismatch shows which layout failed.
            assertEquals(name, "com.store.morecandy.databinding." + cls + "BindingImpl", b.getClass().getName());
            // No variable is set, so this runs every binding expression against a null model and
            // fails if one of them throws.
            b.executePendingBindings();
        }
    }

    @Test
    public void screenShowsItsModelsText() {
        // The JSON uses the snake-case keys that AddressInfo maps, spelled exactly as the bean
        // expects them.
        AddressInfo info = new Gson().fromJson("{\"receive_name\":\"Li Lei\",\"phone\":\"13800000000\",\"province_name\":\"A\","
                + "\"city_name\":\"B\",\"area_name\":\"C\",\"street\":\"No. 1\",\"is_defult\":1}", AddressInfo.class);
        // The intent's argument array carries true and the parsed address, which the screen then
        // shows in its fields.
        Intent intent = BaseFrameActivity.buildIntent(RuntimeEnvironment.getApplication(), EditAddressActivity.class, "", new Object[]{true, info}, 0);
        EditAddressActivity screen = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        // Runs the main-thread work that is still queued, so the bound values reach the views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Li Lei", ((TextView) screen.findViewById(R.id.a_edit_address_receiver_name)).getText().toString());
        // The region is the province, city and area names joined with no separator: "A", "B" and
        // "C" give "ABC".
        assertEquals("ABC", ((TextView) screen.findViewById(R.id.a_edit_address_receiver_region)).getText().toString());
        // Typing goes back into the model through the two-way binding.
        ((TextView) screen.findViewById(R.id.a_edit_address_receiver_detail)).setText("No. 2");
        assertEquals("No. 2", screen.getReceiverDetail());
    }

    @Test
    public void itemShowsItsModelsText() {
        ItemCashOut item = new ItemCashOut(RuntimeEnvironment.getApplication());
        item.setInfo(new Gson().fromJson("{\"money_count\":\"30\",\"is_allow\":1,\"repeat_count\":2,\"cash_count\":2}", CashOutInfo.CashBean.class));
        // ItemCashOut holds its bound layout as its first child, so the binding is looked up from
        // that view.
        ItemCashOutBinding b = DataBindingUtil.getBinding(item.getChildAt(0));
        // The amount view is found by its text, not by an id, using the tree search below.
        TextView value = find(b.getRoot(), "30");
        assertNotNull(value);
        // The repeat limit is used up: the amount is greyed, while the root stays clickable.
        assertFalse(value.isEnabled());
        assertTrue(b.itemCashOut.isEnabled());
    }

    /**
     * Searches depth-first in pre-order and returns the first TextView whose text equals the given
     * text, or null; contentEquals compares any CharSequence, including styled text.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
