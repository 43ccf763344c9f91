/*
 * An empty Activity subclass that adds nothing to android.app.Activity.
 */
package net.ixtania.bandwidthcalculator;

import android.app.Activity;

public class BaseActivity extends Activity {
}
