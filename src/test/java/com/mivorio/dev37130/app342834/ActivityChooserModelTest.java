/*
 * Checks ActivityChooserModel against a Robolectric package manager that offers three activities
 * for a plain-text send intent. Each test builds a model through the model helper and reads its
 * order back through names. The tests cover listing and observer notice on setIntent, ranking by
 * past choices, a consuming choose listener, setDefaultActivity, and a second model that reads the
 * first one's history file back on its background executor. Each test passes its own history name,
 * so choices made in one test go to a different history than another test's.
 */
package com.mivorio.dev37130.app342834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityChooserModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");

    /**
     * Registers p.A, p.B and p.C in that order for the shared intent, which is why an unranked
     * model lists them alphabetically.
     */
    @Before
    public void addSendActivities() {
        for (String name : new String[] {"p.A", "p.B", "p.C"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "p";
            info.activityInfo.name = name;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
    }

    private ActivityChooserModel model(String history) {
        ActivityChooserModel model = ActivityChooserModel.getInstance(context, history);
        model.setIntent(intent);
        return model;
    }

    private static List<String> names(ActivityChooserModel model) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < model.getActivityCount(); i++) {
            names.add(model.getActivity(i).activityInfo.name);
        }
        return names;
    }

    @Test
    public void setIntentListsTheActivitiesThatHandleIt() {
        ActivityChooserModel model = model("list");
        assertEquals(Arrays.asList("p.A", "p.B", "p.C"), names(model));
        // The index lookup has to round-trip: the activity at position 2 reports index 2.
        assertEquals(2, model.getActivityIndex(model.getActivity(2)));
        // With no history recorded yet, the default is simply the first listed activity.
        assertEquals(model.getActivity(0), model.getDefaultActivity());

        // A one-element array, because the anonymous observer can only capture an effectively
        // final local and still needs to bump the count.
        int[] changes = {0};
        model.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // No activity handles this action, so the list empties and the observer is told exactly
        // once.
        model.setIntent(new Intent("unhandled"));
        assertEquals(0, model.getActivityCount());
        assertEquals(1, changes[0]);
    }

    @Test
    public void choosingRanksTheMostChosenFirstUnlessAListenerConsumesIt() {
        ActivityChooserModel model = model("choose");
        // The returned intent names the chosen component as package/class, so choosing p.C gives
        // "p/p.C".
        assertEquals("p/p.C", model.chooseActivity(2).getComponent().flattenToString());
        // After the first choice the list is re-sorted to p.C, p.A, p.B, so index 1 here is p.A.
        model.chooseActivity(1);
        model.chooseActivity(1);
        // p.A, chosen twice, now outranks p.C, chosen once, and unchosen p.B stays last.
        assertEquals(Arrays.asList("p.A", "p.C", "p.B"), names(model));

        // A listener that returns true consumes the choice: chooseActivity returns null and
        // records nothing, so the three earlier records remain.
        model.setOnChooseActivityListener(() -> true);
        assertNull(model.chooseActivity(2));
        assertEquals(3, model.mHistoricalRecords.size());
    }

    @Test
    public void setDefaultActivityMovesItToTheTop() {
        ActivityChooserModel model = model("default");
        // p.A is already first, so the order stays p.A, p.B, p.C and index 2 in the next call is
        // p.C.
        model.chooseActivity(0);
        model.setDefaultActivity(2);
        assertEquals("p.C", model.getDefaultActivity().activityInfo.name);
    }

    @Test
    public void aNewModelReadsTheHistoryFileBackAndRanksTheSame() throws InterruptedException {
        // Choosing index 2 and then index 0 picks p.C twice, because the first pick moved p.C to
        // the top; the last pick, index 2, is p.B, which gives the expected order p.C, p.B, p.A.
        ActivityChooserModel first = model("restart");
        first.chooseActivity(2);
        first.chooseActivity(0);
        first.chooseActivity(2);
        // "restart.xml" is another model over the same file.
        ActivityChooserModel second = model("restart.xml");
        List<String> ranked = Arrays.asList("p.C", "p.B", "p.A");
        // The read runs on the serial executor and posts the re-sort to the main looper.
        for (int i = 0; i < 500 && !ranked.equals(names(second)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ranked, names(second));
    }
}
