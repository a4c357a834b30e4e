package com.zenrafen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrafen.expert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class H8ScratchTest {
	@Test
	public void smoke() throws Exception {
		ExpertActivity home = Robolectric.buildActivity(ExpertActivity.class, new Intent()).setup().get();
		System.out.println("SCR title " + ((TextView) home.findViewById(R.id.tv_title)).getText());
		home.findViewById(R.id.expert_option_image3).performClick();
		Intent i = shadowOf(home).getNextStartedActivity();
		System.out.println("SCR info " + i.getComponent().getShortClassName() + " " + i.getStringExtra("title") + " " + i.getStringExtra("str"));
		ExpertInformationActivity info = Robolectric.buildActivity(ExpertInformationActivity.class, i).setup().get();
		System.out.println("SCR info shows " + ((TextView) info.findViewById(R.id.textView1)).getText() + " / " + ((TextView) info.findViewById(R.id.TextView01)).getText() + " toast " + ShadowToast.getTextOfLatestToast() + " wt " + info.getTitle());
		GridView g = home.findViewById(R.id.expert_grid_view);
		System.out.println("SCR grid " + g.getChildCount() + " " + g.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		g.performItemClick(g.getChildAt(1), 1, 1);
		System.out.println("SCR grid click " + shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
		home.findViewById(R.id.expert_option_title).findViewById(R.id.title_right2).performClick();
		i = shadowOf(home).getNextStartedActivity();
		ExpertProcessActivity p = Robolectric.buildActivity(ExpertProcessActivity.class, i).setup().get();
		p.findViewById(R.id.expert_process_option2).performClick();
		System.out.println("SCR process upper " + p.findViewById(R.id.expert_process_upper).getVisibility() + " lower " + p.findViewById(R.id.expert_process_lower).getVisibility() + " sel " + p.findViewById(R.id.expert_process_option2).isSelected());
		p.findViewById(R.id.expert_process_title).findViewById(R.id.title_right2).performClick();
		System.out.println("SCR process right " + shadowOf(p).getNextStartedActivity().getComponent().getShortClassName());
		Intent o = new Intent(); o.putExtra("myOrder", "E1");
		ExpertResultActivity r = Robolectric.buildActivity(ExpertResultActivity.class, o).setup().get();
		System.out.println("SCR result " + ((TextView) r.findViewById(R.id.expert_result_order)).getText());
		r.findViewById(R.id.expert_result_pay).performClick();
		i = shadowOf(r).getNextStartedActivity();
		System.out.println("SCR pay " + i.getStringExtra("title") + " " + i.getStringExtra("str"));
		r.findViewById(R.id.expert_result_share).performClick();
		System.out.println("SCR share " + shadowOf(r).getNextStartedActivity());
	}
}
