package net.ixtania.downloadtimecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric (README's start command; Surefire runs it only when
 * -Dtest=AppHost names it). It launches the manifest's launcher activity as a device would; given
 * -Dsize and -Dunit, it types the size, picks the unit and presses Done; then it prints the screen.
 * The tests open the screen and read it through the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() {
        Activity activity = launch();
        String size = System.getProperty("size");
        if (size != null) {
            enter(activity, size, System.getProperty("unit", "Megabytes"));
        }
        System.out.println("Size: " + field(activity).getText());
        System.out.println("Unit: " + spinner(activity).getSelectedItem());
        RecyclerView rv = activity.findViewById(R.id.recyclerView_DownloadTime);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            System.out.println("\n" + String.join("\n", card(activity, i)));
        }
    }

    /** Starts the activity that the manifest names for MAIN / LAUNCHER, and lets it lay out. */
    static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types the size, picks the unit in the spinner and presses Done. */
    @SuppressWarnings("unchecked")
    static void enter(Activity activity, String size, String unit) {
        field(activity).setText(size);
        Spinner spinner = spinner(activity);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(unit));
        idle();
        field(activity).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Scrolls card i into view and returns its texts, from top to bottom. */
    static String[] card(Activity activity, int i) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView_DownloadTime);
        rv.scrollToPosition(i);
        idle();
        Adapter_DownloadTime.ViewHolder holder =
                (Adapter_DownloadTime.ViewHolder) rv.findViewHolderForAdapterPosition(i);
        return new String[] { holder.Txt_SpeedDescription.getText().toString(),
                holder.Txt_DurationTime.getText().toString(),
                holder.Txt_DurationDate.getText().toString(),
                holder.Txt_FinishDate.getText().toString() };
    }

    static EditText field(Activity activity) {
        return activity.findViewById(R.id.Txt_FileSizeValue);
    }

    static Spinner spinner(Activity activity) {
        return activity.findViewById(R.id.spinner_sizeunits);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
