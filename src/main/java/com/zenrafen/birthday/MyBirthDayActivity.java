/*
 * Gives birthday screens a header titled birthday_title and passes isShowCrown through, so the
 * value 1 shows the crown.
 */
package com.zenrafen.birthday;

import com.zenrafen.MyActivity;
import com.zenrafen.R;

public abstract class MyBirthDayActivity extends MyActivity {

	// 通用标题栏，参数为1时显示桂冠
	public final void setBirthdayHeader(int isShowCrown) {
		setHeaderText(R.string.birthday_title, null, isShowCrown);
	}
}
