package com.eb.ddyg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTestBase {

    @Test
    public void loginByPasswordStoresTheToken() {
        loginAs("13800000001", "123456");
        assertNotNull(DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "token"));
        assertEquals(1, DataHelper.getIntergerSF(RuntimeEnvironment.getApplication(), "login"));
    }
}
