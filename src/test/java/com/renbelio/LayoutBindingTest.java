/*
 * Inflates three generated view bindings under the app theme and checks that the views and menu
 * items other code reaches through them exist.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.renbelio.databinding.FragmentMainFundBinding;
import com.renbelio.databinding.FragmentMainStockBinding;
import com.renbelio.databinding.SplashscreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * The application context is wrapped in the app theme so that layouts that read theme
     * attributes can inflate; JUnit builds a new test instance, and so a new inflater, for each
     * test.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void splashScreenInflatesWithItsViews() {
        SplashscreenBinding binding = SplashscreenBinding.inflate(inflater);
        assertNotNull(binding.sphTextTop);
        assertNotNull(binding.sphTextBottom);
        assertNotNull(binding.imageView3);
    }

    @Test
    public void bottomMenusHoldTheItemsTheModesSwitchOn() {
        FragmentMainStockBinding stock = FragmentMainStockBinding.inflate(inflater);
        // The stock menu must hold exactly five items, one of them the mode switch; adding or
        // removing an item breaks this count.
        assertEquals(5, stock.menuStock.getMenu().size());
        assertNotNull(stock.menuStock.getMenu().findItem(R.id.menu_switchmode));
        FragmentMainFundBinding fund = FragmentMainFundBinding.inflate(inflater);
        // The fund menu is checked only for the two items named here, not for a total count.
        assertNotNull(fund.menuFund.getMenu().findItem(R.id.ranking_white));
        assertNotNull(fund.menuFund.getMenu().findItem(R.id.more_white));
    }
}
