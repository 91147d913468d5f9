/*
 * Application object whose onCreate only runs the ad base class setup.
 */
package cn.brirovia.smsautoreply;

import com.menue.adlibs.admob.AdBaseApplication;

public class AdcApplication extends AdBaseApplication {

  @Override public void onCreate() {
    super.onCreate();
  }
}
