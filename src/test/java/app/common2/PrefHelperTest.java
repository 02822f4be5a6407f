package app.common2;

import static org.junit.Assert.assertEquals;

import com.jalvelor.formatfactory.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The newer screens (PrefHelper) and the older ones (SpUtil) share their keys: a login or a
 * credit written through one is read through the other.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefHelperTest {

    @Test
    public void prefHelperAndSpUtilReadEachOthersValues() {
        PrefHelper.getInstance().putString("Authorization", "Bearer t1");
        SpUtil.getInstance().setIntValue("RewardNum", 3);

        assertEquals("Bearer t1", SpUtil.getInstance().getStringValue("Authorization"));
        assertEquals(3, PrefHelper.getInstance().getInt("RewardNum", 0));
    }
}
