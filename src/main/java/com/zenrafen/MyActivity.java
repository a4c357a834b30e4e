/*
 * Provides the base activity for the app's screens. It supplies a header bar with a title, an
 * optional crown that opens the store page and a return button, plus an options menu with help,
 * about and settings entries. Every plain startActivity call goes through request code 1. When a
 * child finishes with result 1, onActivityResult returns 1 and finishes this activity too, so the
 * close passes up the chain. The about dialog shows a version string chosen by channel and a copy
 * of the launcher icon with rounded corners.
 */
package com.zenrafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrafen.g.DialogHelper;
import com.zenrafen.g.AppUtils;
import com.zenrafen.point.PointHelpActivity;

public abstract class MyActivity extends Activity {

	/* 显示一个Toast提示 */
	public static void showToast(Context mContext, int resId) {
		Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
	}

	/* 打开应用市场的详情页，失败时提示 */
	static void openMarket(MyActivity activity) {
		// When no activity can handle the market: URI, for example when no store app is installed,
		// the exception is caught and the market_not_found toast is shown instead.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.zenrafen")));
		} catch (Exception e) {
			showToast(activity, R.string.market_not_found);
		}
	}

	/**
	 * 显示通用标题栏
	 * @param titleId 标题字符串资源ID
	 * @param title 标题字符串
	 * @param isShowCrown 是否显示桂冠
	 */
	public final void setHeaderText(int titleId,
			String title, int isShowCrown) {
		TextView tv_title;
		// The current layout must contain tv_title, tv_crown and tv_return, so call this after
		// setContentView.
		tv_title = (TextView) findViewById(R.id.tv_title);

		// A null title falls back to the resource id, so callers pass either a resource id with
		// null or a literal string.
		if (title == null) {
			tv_title.setText(titleId);
		} else {
			tv_title.setText(title);
		}

		// Only the value 1 shows the crown and wires it to the store page; any other value leaves
		// the crown as the layout defines it.
		if (isShowCrown == 1) {
			View tv_crown = findViewById(R.id.tv_crown);
			tv_crown.setVisibility(View.VISIBLE);
			tv_crown.setOnClickListener(new MarketClickListener(this));
		}
		findViewById(R.id.tv_return).setOnClickListener(new DismissClickListener(this));
	}

	@Override
	public void startActivity(Intent intent) {
		// Routing every plain start through request code 1 lets onActivityResult notice when the
		// child finishes with result 1.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			// A child started with request 1 that returns 1 makes this activity also return 1 and
			// finish, so one result of 1 unwinds every MyActivity that was started this way.
			case 1:
				/* 继续向上传递本干净终止Activity的消息 */
				setResult(1);
				finish();
				break;
			default:
				break;
			}
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// 添加菜单选项
		menu.add(
				Menu.NONE/* group */,
				Menu.FIRST/* Item Id */,
				Menu.FIRST/* ordering for the item */,
				R.string.option_help).setIcon(android.R.drawable.ic_menu_myplaces);
		// The item ids Menu.FIRST, FIRST + 1 and FIRST + 2 are the values that
		// onOptionsItemSelected switches on.
		menu.add(
				Menu.NONE, Menu.FIRST + 1, Menu.FIRST + 1, R.string.option_info).setIcon(android.R.drawable.ic_menu_info_details);
		menu.add(
				Menu.NONE, Menu.FIRST + 2, Menu.FIRST + 2, R.string.option_settings).setIcon(android.R.drawable.ic_menu_preferences);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Handles item selections
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final Intent intent;
		switch (item.getItemId()) {
		case Menu.FIRST:
			intent = new Intent(this, PointHelpActivity.class);
			// Help is started with request 1, so it takes part in the same result-1 unwinding
			// chain.
			startActivityForResult(intent, 1);
			break;
		case Menu.FIRST + 1:
			View view = View.inflate(this, R.layout.dialog_view_app_name, null);
			// Get the currently stored app version
			String versionName = "";
			try {
				// The "tianwang" channel formats its version with an extra tag string, and other
				// channels use app_version with only the version name. If either call throws,
				// versionName stays empty.
				if (AppUtils.isChannel(this, "tianwang")) {
					versionName = String.format(getString(R.string.app_version_tagged), getString(R.string.app_version_tag),
							AppUtils.getVersionName(this));
				} else {
					versionName = String.format(getString(R.string.app_version),
							AppUtils.getVersionName(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			((TextView) view.findViewById(R.id.txtVerName)).setText(versionName);
			// Bind and round the ic_launcher icon to the dialog
			ImageView logo = (ImageView) view.findViewById(R.id.logoView);
			Bitmap original = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
			Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, original.getWidth(), original.getHeight());
			RectF rectF = new RectF(rect);
			float roundPx = 15;
			paint.setAntiAlias(true);
			// The icon is rounded by clearing the canvas to transparent and drawing an opaque
			// rectangle with 15px corners. SRC_IN then keeps icon pixels only where that rectangle
			// drew, so for a 72x72 icon each corner outside a 15px arc stays transparent.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(original, rect, rect, paint);
			logo.setImageBitmap(bitmap);
			DialogHelper.showDialog(this, getString(R.string.option_info),
					view, R.string.commonSend, R.string.commonCancel, new DialogClickListener(this));
			// The contact line is built after the dialog is shown. The layout's text plus
			// app_contact forms a format string, and its placeholder is filled with the yidong
			// contact or, for any other channel, the tianwang contact.
			TextView text = (TextView) view.findViewById(R.id.txtContact);
			if (AppUtils.isChannel(this, "yidong")) {
				text.setText(String.format(
						(text.getText().toString() + getString(R.string.app_contact)),
						getString(R.string.app_contact_yidong)));
			} else {
				text.setText(String.format(
						(text.getText().toString() + getString(R.string.app_contact)),
						getString(R.string.app_contact_tianwang)));
			}
			break;
		case Menu.FIRST + 2:
			intent = new Intent(this, MyPreferenceActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
		// Returns true for every item, including ids this switch does not handle.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.b.a.a_2.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.b.a.a_2.b(this);
	}
}
