package com.eb.ddyg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.R;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTheServersSections() {
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView goods = main.findViewById(R.id.rlv_goods);
        waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        View home = main.findViewById(R.id.srl);
        System.out.println("HOME>>>\n" + texts(home));
    }
}
