/*
 * Timer task that clears CallLogObserver.handling, so the observer handles call log changes again.
 */
package cn.brirovia.smsautoreply;

import java.util.TimerTask;

class CallLogResetTask extends TimerTask {

	final CallLogObserver observer;

	CallLogResetTask(CallLogObserver _observer) {
		super();
		observer = _observer;
	}

	@Override
	public void run() {
		CallLogObserver.handling = false;
	}

}
