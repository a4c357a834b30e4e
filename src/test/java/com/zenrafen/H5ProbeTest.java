package com.zenrafen;

import android.app.Activity;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5ProbeTest {
	@Test
	public void probe() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		System.err.println("A");
		LayoutInflater.from(a).inflate(R.layout.h5probe_a, null);
		System.err.println("B");
		LayoutInflater.from(a).inflate(R.layout.h5probe_b, null);
		System.err.println("Z");
	}
}
