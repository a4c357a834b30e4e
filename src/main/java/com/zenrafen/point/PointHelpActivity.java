/*
 * Lists ways to earn points, shows the current balance and offers a paid purchase of points.
 * handleItemClick dispatches list taps: the header closes the screen, a fixed row near the end
 * opens a price popup handled by PriceItemClickListener, row 1 opens an offers wall, and the
 * remaining rows share the app. As a PaymentCallback the activity supplies getPaymentInfo and
 * getResultHandler. getPaymentInfo depends on the popup having run and on selectedIndex pointing
 * at the chosen price. onStart and onStop pair a broadcast receiver registration for as long as
 * points are being presented.
 */
package com.zenrafen.point;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrafen.MyActivity;
import com.zenrafen.R;
import com.zenrafen.adapter.PointListAdapter;
import com.zenrafen.adapter.MenuAdapter;
import com.zenrafen.common.AppState;
import com.zenrafen.g.ActivityUtil;
import com.zenrafen.pay.PaymentCallback;
import com.zenrafen.util.DivinationHelper;

import java.net.URLEncoder;

import net.youmi.android.appoffers.YoumiOffersManager;

public final class PointHelpActivity extends MyActivity implements PaymentCallback {
	String totalFee;
	/**
	 * Index into menuItems of the chosen price, read by getPaymentInfo.
	 */
	int selectedIndex;
	/**
	 * Replaced on each getPaymentInfo call.
	 */
	String orderNo;
	private PresentReceiver presentReceiver;
	TextView pointsText;
	String[] menuItems;

	// vCount is the adapter size plus the header and footer views
	static void handleItemClick(PointHelpActivity vActivity, int vCount, int vPosition) {
		// Position 0 is the header. With a 4-row adapter vCount is 6, so the price branch fires at
		// position 3 (adapter row 2) and the footer sits at 5. Because vCount - 3 is tested before
		// 1, a 2-row adapter sends position 1 to the price popup instead of the offers.
		if (vPosition == 0) {
			vActivity.finish();
		} else if (vPosition == vCount - 3) {
			// Kept in a field because getPaymentInfo reads menuItems[selectedIndex].
			vActivity.menuItems = vActivity.getResources().getStringArray(2131230739);
			MenuAdapter vPriceAdapter = new MenuAdapter(vActivity, vActivity.menuItems);
			PriceItemClickListener vItemListener = new PriceItemClickListener(vActivity);
			LinearLayout vLayout = (LinearLayout) LayoutInflater.from(vActivity).inflate(R.layout.price_popup, null);
			ListView vPriceList = (ListView) vLayout.findViewById(R.id.price_list_view);
			vPriceList.setAdapter(vPriceAdapter);
			// -2 is WRAP_CONTENT for both width and height.
			PopupWindow vWindow = new PopupWindow(vLayout, -2, -2);
			vPriceList.setOnItemClickListener(vItemListener);
			((TextView) vLayout.findViewById(R.id.price_title)).setText(R.string.price_popup_title);
			LinearLayout vAnchor = (LinearLayout) vLayout.findViewById(R.id.price_anchor);
			// Setting a background drawable together with focusable lets the popup close on
			// outside touches and on the back key.
			vWindow.setBackgroundDrawable(new BitmapDrawable());
			vWindow.setFocusable(true);
			vWindow.setAnimationStyle(R.style.price_popup_anim);
			// 17 is Gravity.CENTER, so the popup is centered in the window that holds the anchor.
			vWindow.showAtLocation(vAnchor, 17, 0, 0);
		} else if (vPosition == 1) {
			YoumiOffersManager.showOffers(vActivity, 0);
		} else {
			// Every other position, the footer included, takes this branch, with share text, title
			// and image taken from ActivityUtil.
			com.umeng.api.c.a_2.d(vActivity, ActivityUtil.getShareText(vActivity),
					vActivity.getString(R.string.share_title), ActivityUtil.getShareImage(vActivity));
		}
	}

	@Override
	public final Handler getResultHandler() {
		// A fresh PointHandler bound to this activity is built on every call.
		return new PointHandler(this);
	}

	@Override
	public final String getPaymentInfo() {
		StringBuilder vBuilder = new StringBuilder();
		vBuilder.append("partner=\"YOUR_PARTNER_ID\"");
		vBuilder.append("&");
		vBuilder.append("seller=\"YOUR_SELLER_ID\"");
		vBuilder.append("&");
		// A new order number on every call, kept in orderNo as well as written into the string.
		this.orderNo = AppState.createOrderNo();
		vBuilder.append("out_trade_no=\"").append(this.orderNo).append("\"");
		vBuilder.append("&");
		vBuilder.append("subject=\"Fortune\"");
		vBuilder.append("&");
		vBuilder.append("body=\"").append(getString(R.string.app_name)).append("\"");
		vBuilder.append("&");
		String vTarget = this.menuItems[this.selectedIndex];
		// The fee is the text between the two tags. If the item is "A:6Y" with name tag ":" and
		// price tag "Y", then vStart is 1 and vEnd is 3, so totalFee is "6". The name tag is taken
		// as one character, and the price tag must be present after it.
		int vStart = vTarget.indexOf(getString(R.string.menu_item_name_tag));
		int vEnd = vTarget.indexOf(getString(R.string.menu_item_price_tag));
		this.totalFee = vTarget.substring(vStart + 1, vEnd);
		vBuilder.append("total_fee=\"").append(this.totalFee).append("\"");
		vBuilder.append("&");
		// URLEncoder.encode without a charset uses the platform default encoding; the encoded
		// value is then wrapped in quotes.
		vBuilder.append("notify_url=\"").append(URLEncoder.encode("http://notify.example/vip/mobile_pay/notify_url.php?")).append("\"");
		return vBuilder.toString();
	}

	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 3 starts payment through AppState.pay, with this activity as both context
		// and callback, whatever resultCode is.
		switch (requestCode) {
		case 3:
			AppState.pay(this, this);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected final void onCreate(Bundle vBundle) {
		super.onCreate(vBundle);
		setContentView(R.layout.point_help);
		setHeaderText(R.string.points_help_item, null, 0);
		View vView1 = LayoutInflater.from(this).inflate(R.layout.point_help_header, null);
		View vView2 = LayoutInflater.from(this).inflate(R.layout.point_help_footer, null);
		this.pointsText = ((TextView) vView1.findViewById(R.id.points_value));
		this.pointsText.setText(String.format(getString(R.string.points_value_text), Integer.valueOf(DivinationHelper.getPoints(this))));
		ListView vListView = (ListView) findViewById(R.id.point_menu_list);
		PointListAdapter vListAdapter = new PointListAdapter(this);
		// Adds the header and footer inserted below, matching the positions PointItemClickListener
		// receives.
		int vCount = 2 + vListAdapter.getCount();
		// The header and footer are added before setAdapter, as ListView requires on older
		// platform versions.
		vListView.addHeaderView(vView1);
		vListView.addFooterView(vView2);
		vListView.setAdapter(vListAdapter);
		vListView.setOnItemClickListener(new PointItemClickListener(this, vCount));
		((TextView) vView2.findViewById(R.id.buy_but)).setText(String.format(getString(R.string.payment_alipay), getString(R.string.divination_list_item_prompt)));
	}

	protected final void onStart() {
		super.onStart();

		// onStop unregisters the receiver registered here, even when presenting ended meanwhile.
		if (PointState.isPresenting) {
			this.presentReceiver = new PresentReceiver(this);
			IntentFilter vFilter = new IntentFilter();
			vFilter.addAction("PointPresentReceiver");
			vFilter.addAction("stopPresentPointService");
			registerReceiver(this.presentReceiver, vFilter);
		} else {
			// When no presenting is under way, the balance is refreshed on every start, not only
			// in onCreate.
			this.pointsText.setText(String.format(
					getString(R.string.points_value_text),
					Integer.valueOf(DivinationHelper.getPoints(this))));
		}
	}

	protected final void onStop() {
		super.onStop();
		// The null check covers starts that registered nothing. Clearing the field afterwards
		// keeps a later onStop from unregistering the same receiver twice.
		if (this.presentReceiver != null)
			unregisterReceiver(this.presentReceiver);
		this.presentReceiver = null;
	}
}
