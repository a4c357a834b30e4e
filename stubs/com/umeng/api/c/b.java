// Stand-in for the outside share SDK (not the real library): the listener told how a share ended.
package com.umeng.api.c;

public interface b {
	void a(d result);
}
