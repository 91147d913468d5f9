/*
 * Checks MainActivity: at startup it runs inside AdcApplication, starts SmsreplyService and shows
 * the on icon. Tapping autobg stores auto reply as disabled and switches the icon to off. Each of
 * three rows starts its own screen.
 */
package cn.brirovia.smsautoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.brirovia.service.AutoReplySettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsServiceAndTogglesAutoReply() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(activity.getApplication() instanceof AdcApplication);
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(SmsreplyService.class.getName(), service.getComponent().getClassName());
		ImageView icon = (ImageView) activity.findViewById(R.id.onoroff);
		// getCreatedFromResId names the drawable resource the icon was last set from.
		assertEquals(R.drawable.on, shadowOf(icon.getDrawable()).getCreatedFromResId());

		activity.findViewById(R.id.autobg).performClick();

		assertFalse(new AutoReplySettings(activity).isAutoReplyEnabled());
		assertEquals(R.drawable.off, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void rowsOpenSettingsRecordsAndTimedSms() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		int[] rows = { R.id.setbg, R.id.recordbg, R.id.timerbg };
		Class<?>[] screens = { SettingActivity.class, AutoreplyrecordActivity.class, TimetaskActivity.class };
		// The two arrays pair by index. getNextStartedActivity takes the intent off the queue, so
		// each pass sees only its own click.
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
