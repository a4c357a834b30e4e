// Stand-in for the outside share SDK (not the real library): the outcome of a share.
package com.umeng.api.c;

public enum d {
	UPDATED, REPEATED, NETWORK_UNAVAILABLE, SEND_TIME_EXTENDS_LIMIT
}
