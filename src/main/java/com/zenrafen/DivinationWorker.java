package com.zenrafen;

import android.os.Message;

import com.zenrafen.util.DatabaseManager;
import com.zenrafen.util.DivinationHelper;

// result activity can be either local database or remote network resource.
// this worker decides to make a request or not depending network availability.
final class DivinationWorker implements Runnable {
	/**
	 * Input, type, strategy and handler are all read from this activity, so they must be set
	 * before the worker runs.
	 */
	final SimpleResultActivity activity;

	// default package private.
	DivinationWorker(SimpleResultActivity activity) {
		this.activity = activity;
	}

	/**
	 * Results reach the activity only through its handler: 10 carries the outcome in obj, 11 means
	 * no outcome, 12 means an empty detail text with obj unset.
	 */
	@Override
	public final void run() {
		// result placeholder.
		DivinationOutcome outcome = null;
		// decide what should be done. we have two options that are
		// local or network resource.
		switch (activity.divinationType) {
		// The car lookup reads the local database, so it needs no network check.
		case CAR_DIVINATION:
			// the database reference with the given input.
			outcome = DatabaseManager.getInstance(activity).getCarResult(activity.userInput);
			break;
		// Without a network the outcome stays null and the handler gets code 11.
		case BRAND_DIVINATION:
			// check network connection, then let the strategy make the
			// divination.
			if (DivinationHelper.isNetworkAvailable(activity))
				outcome = (DivinationOutcome) activity.divination.divine(activity.userInput);
			break;
		case TELEPHONE_DIVINATION:
			outcome = DatabaseManager.getInstance(activity).getFortune(activity.userInput);
			break;
		// Name, giving-name and dream types have no branch here and always end as code 11.
		default:
			break;
		}
		// create message and its parameters, passing the corresponding
		// divination result to related handler.
		Message message = new Message();
		if (outcome != null) {
			// an empty detail text gets its own message code.
			if ("".equals(outcome.details.text)) {
				message.what = 12;
			} else {
				// pass the result to the message for handler.
				message.what = 10;
				message.obj = outcome;
			}
		} else {
			// we got an error do something else then.
			if (outcome == null) {
				// reached a failure, give some error message.
				message.what = 11;
			}
		}
		// hand-over the procedure.
		activity.resultHandler.sendMessage(message);
	}
}
