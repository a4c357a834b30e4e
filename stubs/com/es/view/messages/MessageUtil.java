// Stand-in for the outside download SDK's messages (not the real library): the no-network text.
package com.es.view.messages;

import android.content.Context;

public final class MessageUtil {

	public static CharSequence getNoNetworkMessage(Context context) {
		return "网络不可用，请检查网络设置";
	}
}
