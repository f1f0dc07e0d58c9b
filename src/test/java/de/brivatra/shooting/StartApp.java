package de.brivatra.shooting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, ShootingPager on a fresh database under Robolectric, and
 * prints what its three pages show. Not part of the test suite; run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ShootingPager pager = Robolectric.buildActivity(ShootingPager.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + pager.getTitle());
        ViewPager pages = pager.findViewById(R.id.pager);
        for (int n = 0; n < pages.getAdapter().getCount(); n++) {
            pages.setCurrentItem(n);
            shadowOf(Looper.getMainLooper()).idle();
            View page = pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + n).getView();
            System.out.println("-- page " + (n + 1) + ": " + shown(page, R.id.tvMainHeadline));
            System.out.println("   filters: " + shown(page, R.id.buttonFilter1) + " | " + shown(page, R.id.buttonFilter2) + " | " + shown(page, R.id.buttonFilter3));
            for (int slot = 1; slot <= 15; slot++) {
                String label = shown(page, id(page, "tvMainResult" + slot + "Text"));
                if (!label.isEmpty()) System.out.println("   " + label + ": " + shown(page, id(page, "tvMainResult" + slot)));
            }
            System.out.println("   " + shown(page, R.id.buttonSetReportProfile));
        }
    }

    private static int id(View page, String name) {
        return page.getResources().getIdentifier(name, "id", page.getContext().getPackageName());
    }

    /** The text of a view that is shown, else "". */
    private static String shown(View page, int id) {
        TextView view = page.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
}
