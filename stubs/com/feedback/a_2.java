// Stand-in for the outside feedback SDK (not the real library): how new replies are announced.
package com.feedback;

public enum a_2 {
	NotificationBar
}
