/*
 * Lays six labels on a circle and lets the user turn them like a wheel. Drag steps measured by
 * dispatchTouchEvent and computeDegree move every label by the same angle through
 * setSubViewsParams. On release, onTouchEvent either starts a fling with rotate or selects a label
 * if they already rest on their slots. A fling runs on a Timer whose RotateTask posts
 * UiUpdateRunnable steps to the UI thread; those steps and the touch code share timer and
 * motion.velocity, and a null timer means no fling is running.
 */
package com.zenrafen.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrafen.R;

import java.io.IOException;
import java.util.Timer;

public class DivinationTurnTable extends FrameLayout {

    private static final int DURING_TIME = 100;
    /**
     * Every place that sets this to null cancels it first.
     */
    Timer timer;
    private TextView mSelectedView;
    /**
     * Radius before scaling; init multiplies it by screen density, so a density of 1.5 gives 150
     * px.
     */
    private final int RADIUS = 100;
    private float mRadius = RADIUS;
    private long mLastTime = 0;
    private float mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private TextView carView;
    private TextView telephoneView;
    private TextView brandView;
    private TextView middleView;
    /**
     * Package-private because UiUpdateRunnable reads its tag as the wheel's current angle.
     */
    TextView nameView;
    private TextView givingNameView;
    private TextView dreamView;
    private MediaPlayer mMediaPlayer;

    private double x0, y0;
    /**
     * Previous touch point; dispatchTouchEvent measures each move step from it.
     */
    private double mLastMotionX, mLastMotionY;
    final MotionState motion = new MotionState(this);
    /**
     * This has to be an Activity, because init and RotateTask both cast it.
     */
    Context mContext;

    public int refresh = 40;//减速刷新频率
    public double attenuation = 0.98;//减速时的减速倍率
    /**
     * 0.06 rad is about 3.4 degrees per tick, and it is also the lowest speed a fling starts with.
     */
    public double addressing_v = 0.06;//寻址速度
    public double next_influence = 0.2;//连续滑动滚轮加速的系数
    public double up_param1 = 0.25;
    public double up_param2 = 0.33;

    public DivinationTurnTable(Context context) {
        super(context);
        init(context);
    }

    public DivinationTurnTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DivinationTurnTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * True when an angle in degrees lies within 2 of 30, 90, …, 330, the labels' starting angles.
     * Every label turns by the same steps, so testing nameView's tag tells whether all of them sit
     * on slots. For example, 451 % 360 = 91 passes, and 93 does not.
     */
    final boolean isNearSlot(double degree) {
        degree = degree % 360;
        if ((Math.abs(degree - 30) < 2) || (Math.abs(degree - 90) < 2)
                || (Math.abs(degree - 150) < 2) || (Math.abs(degree - 210) < 2)
                || (Math.abs(degree - 270) < 2) || (Math.abs(degree - 330) < 2)) {
            return true;
        }
        return false;
    }

    /**
     * Picks the label with the largest bottomMargin, which setViewParams sets to r·sin(angle), so
     * the label nearest 90 degrees wins. At a radius of 150 px it gets 150, while the labels at 30
     * and 150 degrees get 75. Comparisons are strict, so on a tie the label checked earlier stays
     * chosen.
     */
    final TextView checkSelectedView() {
        TextView view = telephoneView;
        int bottomMargin1 = ((LayoutParams) carView.getLayoutParams()).bottomMargin;
        int bottomMargin2 = ((LayoutParams) telephoneView.getLayoutParams()).bottomMargin;
        int bottomMargin3 = ((LayoutParams) brandView.getLayoutParams()).bottomMargin;
        int bottomMargin4 = ((LayoutParams) nameView.getLayoutParams()).bottomMargin;
        int bottomMargin5 = ((LayoutParams) givingNameView.getLayoutParams()).bottomMargin;
        int bottomMargin6 = ((LayoutParams) dreamView.getLayoutParams()).bottomMargin;

        if (bottomMargin1 > bottomMargin2) {
            bottomMargin2 = bottomMargin1;
            view = carView;
        }
        if (bottomMargin2 < bottomMargin3) {
            bottomMargin2 = bottomMargin3;
            view = brandView;
        }
        if (bottomMargin2 < bottomMargin4) {
            bottomMargin2 = bottomMargin4;
            view = nameView;
        }
        if (bottomMargin2 < bottomMargin5) {
            bottomMargin2 = bottomMargin5;
            view = givingNameView;
        }
        if (bottomMargin2 < bottomMargin6) {
            view = dreamView;
        }
        mSelectedView = view;
        middleView.setText(mSelectedView.getText().toString());
        return view;

    }

    /**
     * Returns, in radians, how far the finger turned around the centre from the previous point
     * (x2, y2) to the current one (x1, y1), using atan of each point's slope. Points on the
     * centre's axes, or with a negative coordinate, give 0. For example, with the centre at (100,
     * 100), moving from (200, 160) to (200, 150) gives atan(0.6) − atan(0.5) ≈ 0.077, which is
     * positive.
     */
    private final double computeDegree(double x1, double y1, double x2, double y2) {
        double degree = 0;
        if (((x1 - x0) == 0) || ((x2 - x0) == 0) || ((y1 - y0) == 0) || ((y2 - y0) == 0)) {
            return degree;
        }
        if ((x1 < 0) || (y1 < 0) || (x2 < 0) || (y2 < 0)) {
            return degree;
        }
        degree = Math.atan((y1 - y0) * 1.0 / (x1 - x0));
        double degree2 = Math.atan((y2 - y0) * 1.0 / (x2 - x0));
        if ((degree < 0) && (degree2 > 0)) {
            degree = degree + degree2;
        } else if ((degree > 0) && (degree2 < 0)) {
            degree = degree + degree2;
        } else {
            degree = degree2 - degree;
        }
        return degree;
    }

    /**
     * Reads the system fling limit and scales the radius to pixels; the cast requires an Activity
     * context.
     */
    private final void init(Context context) {
        mContext = context;
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        mRadius = RADIUS * density;

    }

    /**
     * Creates the player on first use and keeps it. When the player is idle, stop and prepare
     * reset it, so start plays from the beginning. A sound that is still playing is left alone,
     * and state errors are only logged.
     */
    final void playMusic() {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(mContext, R.raw.bowland);
            }
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                try {
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mMediaPlayer.start();

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /** The player is released with the view; playMusic creates a new one when it is needed. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Starts a fling. The release velocity is taken along the wheel's turning direction at the
     * touch point, then turned into a per-tick angle with atan(v / r), where r is the distance from
     * the centre. A value below -0.02 starts nothing.
     */
    private final void rotate(double x, double y, double vX, double vY) {
        double r = Math.sqrt((x - x0) * (x - x0) + (y - y0) * (y - y0));
        // Speed along the circle in px/s, found from the cross product of velocity and radius
        // divided by r. It is positive in the same turning direction that computeDegree reports as
        // positive.
        double v = (vX * (y - y0) - vY * (x - x0)) / r;
        // For example, 600 px/s at r = 150 gives atan(4) ≈ 1.326, and times up_param2 that is
        // about 0.44 rad per tick.
        v = Math.atan(v / r);
        if (v < -0.02) {
            return;
        }
        if (v > Math.PI) {
            motion.velocity = v * up_param1;
        } else {
            motion.velocity = v * up_param2;
        }
        // A slow release still spins: a result of 0.1 × 0.33 = 0.033 is raised to 0.06.
        if (motion.velocity < addressing_v) {
            motion.velocity = addressing_v;
        }
        RotateTask task = new RotateTask(this);
        // Runs RotateTask at once and then every refresh ms; onTouchEvent has already cancelled
        // any earlier timer.
        timer = new Timer();
        timer.schedule(task, 0, refresh);
    }

    /**
     * Moves every label by the same step in radians; negative steps are ignored, so tags never
     * decrease.
     */
    final void setSubViewsParams(double degree) {
        if (degree < 0) {
            return;
        }
        setViewParams(givingNameView, degree);
        setViewParams(nameView, degree);
        setViewParams(telephoneView, degree);
        setViewParams(brandView, degree);
        setViewParams(carView, degree);
        setViewParams(dreamView, degree);
    }

    private final void setViewParams(View view, double degree) {
        // The tag holds the label's current angle in degrees. The label moves to tag + step
        // on the circle, with x as leftMargin and y as bottomMargin.
        degree = degree * 180 / Math.PI;
        // For example, with tag 90, a step of 0.05 rad (2.865 degrees) and radius 150, left =
        // (int)(150·cos 92.865°) = −7 and bottom = 149, because the int cast truncates toward
        // zero.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        double tag = ((Number) view.getTag()).doubleValue();
        int left = (int) (mRadius * Math.cos((tag + degree) * Math.PI / 180));
        int bottom = (int) (mRadius * Math.sin((tag + degree) * Math.PI / 180));
        params.leftMargin = left;
        params.bottomMargin = bottom;
        int id = view.getId();
        switch (id) {
        default:
        }
        // The fraction is kept, so the small steps of a slow drag add up.
        view.setTag(tag + degree);
    }

    /**
     * Only valid while a fling timer exists; at any other time timer is null and this call throws.
     */
    public final void cancel() {
        timer.cancel();
    }

    /**
     * Turns the wheel by each positive move step before the normal dispatch runs. During a fling,
     * a step at least as large as the speed replaces the fling with direct dragging, and a smaller
     * step raises the speed by next_influence times the step, so a speed of 0.3 with a step of
     * 0.05 becomes 0.31. Steps of zero or less change nothing, so the wheel turns only one way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        double degree = 0;
        if (action == MotionEvent.ACTION_MOVE) {
            double x = ev.getX();
            double y = ev.getY();
            degree = computeDegree(x, y, mLastMotionX, mLastMotionY);
            if (degree > 0) {
                if (timer != null) {
                    if (motion.velocity <= degree) {
                        timer.cancel();
                        timer = null;
                        setSubViewsParams(degree);
                        requestLayout();
                    } else {
                        motion.velocity += degree * next_influence;
                    }
                }
                else
                {
                	setSubViewsParams(degree);
                	requestLayout();
                }
            }
            MotionEvent.obtain(ev).setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    public final TextView getSelectedView() {
        return mSelectedView;
    }

    /**
     * Each tag is a starting angle in degrees, 60 apart from 30 to 330. nameView starts at 90,
     * straight up, and is the initial selection. setSubViewsParams(0) places the labels without
     * turning them. Each label carries the id MainActivity binds its listener to.
     */
    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        givingNameView = (TextView) this.findViewById(R.id.brand_btn);
        givingNameView.setTag(Integer.valueOf(30));

        nameView = (TextView) this.findViewById(R.id.car_btn);
        nameView.setTag(Integer.valueOf(90));

        carView = (TextView) this.findViewById(R.id.name_btn);
        carView.setTag(Integer.valueOf(150));

        telephoneView = (TextView) this.findViewById(R.id.birthday_btn);
        telephoneView.setTag(Integer.valueOf(210));

        brandView = (TextView) this.findViewById(R.id.phone_btn);
        brandView.setTag(Integer.valueOf(270));

        dreamView = (TextView) this.findViewById(R.id.dream_btn);
        dreamView.setTag(Integer.valueOf(330));

        middleView = (TextView) this.findViewById(R.id.cup_open);

        setSubViewsParams(0);

        mSelectedView = nameView;

        requestLayout();
    }

    /**
     * Tracks velocity over a gesture and decides what happens on release. An ACTION_DOWN within
     * DURING_TIME ms of the last handled event returns false and is refused. Release and other
     * actions reset that time to 0, so a press right after lifting the finger is accepted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        boolean state = true;
        double x, y;
        long curTime = System.currentTimeMillis();
        if ((curTime - mLastTime) < DURING_TIME) {
            if (action == MotionEvent.ACTION_DOWN)
                return false;
        }
        mLastTime = curTime;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
            // The centre is set only on the first touch, because the tracker is kept afterwards.
            // These are integer halves, so a width of 301 gives 150.
            x0 = this.getWidth() / 2;
            y0 = this.getHeight() / 2;
        }
        mVelocityTracker.addMovement(event);
        x = event.getX();
        y = event.getY();

        double xV = 0, yV = 0;
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            mLastMotionX = x;
            mLastMotionY = y;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            final VelocityTracker velocityTracker = mVelocityTracker;
            velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

            xV = velocityTracker.getXVelocity();
            yV = velocityTracker.getYVelocity();

            // Cleared rather than recycled, so the next gesture measures afresh with the same
            // tracker.
            mVelocityTracker.clear();

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // A release while nameView already rests near a slot, e.g. tag 91, starts no fling:
            // the label now at the top becomes the selection.
            if (!isNearSlot(((Number) nameView.getTag()).doubleValue())) {
                rotate(x, y, xV, yV);
            } else {
                checkSelectedView();
            }
            mLastTime = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            break;
        default:
            mLastTime = 0;
        }
        // Stored for dispatchTouchEvent to measure the next move step from.
        mLastMotionX = x;
        mLastMotionY = y;
        return state;
    }

}
