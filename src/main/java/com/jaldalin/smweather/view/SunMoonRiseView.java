/*
 * Draws a dashed arc above a horizontal border for one day's rise and set of the sun or moon, with
 * the two times as text at either end. On the current day it also draws an icon and a translucent
 * fill showing how far along the arc the present moment lies. setData turns a bean's date and time
 * strings into epoch milliseconds, and onDraw maps the elapsed share of the rise-to-set interval
 * onto the arc's length. The first draw that places the icon on the arc starts a one-off animator.
 * Its updates rewrite mCoveredDistance and request redraws, so the icon and fill sweep into place
 * over four seconds.
 */
package com.jaldalin.smweather.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherDataInterface;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise.MoonSetRiseBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise.SetRiseBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise.SunSetRiseBean;
import com.jaldalin.smweather.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * @function 太阳月亮升落视图 .
 */
public class SunMoonRiseView extends View implements WeatherDataInterface<SetRiseBean> {

    /**
     * Set from outside the view; only when true are the icon and cover computed and drawn.
     */
    public boolean isToday;
    private float mHeight; //半圆所在小矩形高度，单位像素(px)的值，下同
    private float mWidth; //宽
    private float mImgWidth; //图片宽
    private float mImgHeight;  //图片高
    private float mRadius;  //半径，用来做路径
    private float mBorderPos;  //地平面的y方向绝对位置
    private float mMargin;
    private float mTextPos;
    private float[] pos;
    private float[] tan;
    private Paint mTrackPaint; //虚线画笔
    private Paint mBorderPaint; //边框画笔，底边框
    private Paint mTextPaint;
    private String mSetDateStr = "";
    private String mRiseDateStr = "";
    private Paint mCoverPaint; //覆盖画笔
    private Bitmap mBitmap; //小圆形图
    private int mType; //日月 类型
    private boolean isStartAnim; //是否已经开始执行动画
    /**
     * Arc length at which the icon sits; the animator lowers it from the full arc length toward
     * the final position.
     */
    private float mCoveredDistance; //已经覆盖的距离，用于setPath
    private float mCurrentDistance; //当前覆盖的距离
    private boolean isInit;
    /**
     * Captured in the constructor and in setData only, so the icon's position does not advance
     * between data updates.
     */
    long mCurrentTime = System.currentTimeMillis();
    long mSetTime;
    long mRiseTime;
    long mIntervalTime; //两个相隔的时间差

    public SunMoonRiseView(Context context) {
        this(context, null);
    }

    public SunMoonRiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunMoonRiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sunmoon_type);
        // Attribute value 1 selects the sun image and labels, 2 the moon; any other value leaves
        // mBitmap null and the labels empty.
        mType = typedArray.getInt(0, 1);  //日出日落、月出月落类型定义
        typedArray.recycle();

        switch (mType) {
            case 1:
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a8y, null); //太阳图
                break;
            case 2:
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aan, null); //月亮图
                break;
        }

        if (mBitmap != null) {
            mImgWidth = mBitmap.getWidth();
            mImgHeight = mBitmap.getHeight();
        }

        mWidth = getResources().getDimension(R.dimen.sunmoon_view_width);
        mHeight = getResources().getDimension(R.dimen.sunmoon_view_hiehgt);
        mRadius = getResources().getDimension(R.dimen.sunmoon_view_radius);
        mBorderPos = getResources().getDimension(R.dimen.sunmoon_view_border_pos);
        mMargin = getResources().getDimension(R.dimen.sunmoon_view_margin);
        mTextPos = getResources().getDimension(R.dimen.sunmoon_view_text_pos);

        pos = new float[2];
        tan = new float[2];

        //创建轨迹虚线画笔
        mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        // Ten pixels drawn, then ten skipped, repeating along the track.
        float[] intervals = new float[]{10, 10};  //定义虚线的样式
        PathEffect effects = new DashPathEffect(intervals, 0);
        mTrackPaint.setPathEffect(effects);
        mTrackPaint.setColor(Color.WHITE);

        //画笔边框
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setARGB(30, 255, 255, 255);

        //创建文本画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_12));
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        //创建透明覆盖画笔
        mCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCoverPaint.setStyle(Paint.Style.FILL);
        mCoverPaint.setARGB(30, 255, 255, 255);
        // No bean has arrived yet, so these derived times are filled in properly later by setData.
        mRiseTime = getTimeForDate(mRiseDateStr);
        mSetTime = getTimeForDate(mSetDateStr);
        mIntervalTime = mSetTime - mRiseTime;
        mCurrentTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both strings feed the split in the label helpers, so drawing waits until setData has
        // supplied them.
        if (TextUtils.isEmpty(mSetDateStr) || TextUtils.isEmpty(mRiseDateStr))
            return;

        Path dest = new Path();
        dest.addRect(new RectF(0, 0, mWidth, mBorderPos), Path.Direction.CCW);
        Path path = new Path();
        // The circle's centre lies mHeight + mMargin down, below the border line at mBorderPos, so
        // intersecting with the rectangle above the border keeps a cap of the circle.
        path.addCircle(mWidth / 2.0F, mHeight + mMargin, mRadius, Path.Direction.CW);  //要显示的完整的环形

        path.op(dest, Path.Op.INTERSECT);
        PathMeasure measure = new PathMeasure();
        measure.setPath(path, false);
        // dheight is the distance from the circle's centre up to the border; the chord there has
        // half-length sqrt(r² − d²), e.g. r = 100 and d = 60 give 80, so dWidth = 160.
        float dheight = (mHeight + mMargin - mBorderPos);
        float sqRadius = mRadius * mRadius;
        float sqHeight = dheight * dheight;
        float dWidth = (float) Math.sqrt(sqRadius - sqHeight) * 2;
        Path arcPath = new Path();
        // Keeps the contour up to its length minus dWidth, cutting a stretch as long as the flat
        // chord so only the curved track remains.
        measure.getSegment(0.0F, measure.getLength() - dWidth, arcPath, true); //底边以上所有的路径

        //直接显示路径
        canvas.drawPath(arcPath, mTrackPaint);
        //画边框
        canvas.drawLine(0, mBorderPos, mWidth, mBorderPos, mBorderPaint);
        //路径测量器
        PathMeasure arcMeasure = new PathMeasure();
        arcMeasure.setPath(arcPath, false);

        dest.reset();
        path.reset();

        // Same inset is used on both sides: the rise label starts at it, the set label ends at it
        // from the right edge.
        float dimension = getResources().getDimension(R.dimen.hourly_view_interval);
        //画文本 升落日时刻
        canvas.drawText(getRiseTextString(mRiseDateStr, mType), dimension, mTextPos, mTextPaint); //显示日出 太阳类型
        String setTextString = getSetTextString(mSetDateStr, mType);
        float textWidth = mTextPaint.measureText(setTextString);
        canvas.drawText(setTextString, mWidth - textWidth - dimension, mTextPos, mTextPaint); //显示日落 太阳类型

        //日出前日落后，不画
        if (isToday) {
            float pathLength = arcMeasure.getLength();
            // Spreads the arc evenly over the interval: with a 300 px arc, a 12 h interval
            // (43,200,000 ms) and now 3 h after rise, mCurrentDistance is 75 px.
            float lengthPerMilli = pathLength / mIntervalTime;
            mCurrentDistance = lengthPerMilli * (mCurrentTime - mRiseTime);

            // Starting mCoveredDistance at the full length makes the first frame place the icon at
            // the arc's end until the animator takes over; isInit stops later redraws from
            // resetting it.
            if (!isInit) {
                mCoveredDistance = pathLength;
                isInit = true;
            }

            //可见情况下才画要画的
            if (mCurrentDistance > 0 && mCurrentDistance < pathLength) {
                // pos[0] from the end of the arc fixes one edge of the cover rectangle.
                arcMeasure.getPosTan(pathLength, pos, tan);
                float x = pos[0];  //总路径点开始x坐标 - 起点横坐标
                // This call leaves pos holding the icon's point, which the bitmap draw below uses.
                arcMeasure.getPosTan(mCoveredDistance, pos, tan);
                float x1 = pos[0];  //总路径点开始x坐标 - 终点横坐标
                //根据透明覆盖路径画覆盖区域
                Path coverPath = new Path();
                coverPath.addRect(new RectF(x, 0, x1, mBorderPos), Path.Direction.CCW);
                // Clipping the rectangle to the arc's outline keeps the fill inside the curved
                // shape rather than spilling into the corners beside it.
                coverPath.op(arcPath, Path.Op.INTERSECT); //取交集，防止已掉入底边左侧尖角矩形区域内
                canvas.drawPath(coverPath, mCoverPaint); //被透明覆盖不可见
                //画星球 小图形
                canvas.drawBitmap(mBitmap, pos[0] - mImgWidth / 2.0F, pos[1] - mImgHeight / 2.0F, mTrackPaint);   //分别为悬浮点的x,y坐标要向左方和上方偏移一半的图标宽高
                // Guarded so the sweep plays once per view; the redraws it triggers return here
                // and must not restart it.
                if (!isStartAnim) {
                    doAnimation(mCurrentDistance, pathLength, canvas);
                    isStartAnim = true;
                }
                coverPath.reset();
            }
        }
        arcPath.reset();

    }

    private void doAnimation(float distance, float length, final Canvas canvas) {
        // The raw 0-to-distance range only supplies end − start to the evaluator, which produces
        // the actual covered distance.
        ValueAnimator anim = ValueAnimator.ofFloat(0, distance);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                try {
                    LogUtil.log("animation  " + value);
                    mCoveredDistance = value;
                    postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // With start 0 and end = distance, the evaluator yields length − distance·fraction, e.g.
        // 300 px and 75 px run from 300 down to 225.
        anim.setEvaluator(new SunMoonCoverTypeEvaluator(length));
        anim.setDuration(4000);
        anim.start();
    }

    private String getRiseTextString(String rise_date_time, int type) {
        // Expects "date time" as built in setData; the second token is the time shown after the
        // label.
        String[] split = rise_date_time.split(" ");
        switch (type) {
            case 1:
                return "日出" + split[1];
            case 2:
                return "月出" + split[1];
            default:
                return "";
        }
    }

    private String getSetTextString(String set_date_time, int type) {
        String[] split = set_date_time.split(" ");
        switch (type) {
            case 1:
                return "日落" + split[1];
            case 2:
                return "月落" + split[1];
            default:
                return "";
        }
    }

    //根据日期格式时间获取毫秒数
    private long getTimeForDate(String date) {
        // Pattern matches the "date time" strings from setData and is parsed in the device's
        // default time zone; on a ParseException the method returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timestamp = 0;
        try {
            timestamp = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    @Override
    public void setData(SetRiseBean setRiseBean) {
        // Sun and moon beans expose their times through different getters, so each kind is
        // unpacked separately; any other bean keeps the previous strings and times.
        if (setRiseBean instanceof SunSetRiseBean.ResultsBean.SunBean) {
            SunSetRiseBean.ResultsBean.SunBean sun = (SunSetRiseBean.ResultsBean.SunBean) setRiseBean;
            mRiseDateStr = sun.getDate() + " " + sun.getSunrise();
            mSetDateStr = sun.getDate() + " " + sun.getSunset();
            mRiseTime = getTimeForDate(mRiseDateStr);
            mSetTime = getTimeForDate(mSetDateStr);
            mIntervalTime = mSetTime - mRiseTime;
        } else if (setRiseBean instanceof MoonSetRiseBean.ResultsBean.MoonBean) {
            MoonSetRiseBean.ResultsBean.MoonBean moon = (MoonSetRiseBean.ResultsBean.MoonBean) setRiseBean;
            mRiseDateStr = moon.getDate() + " " + moon.getRise();
            mSetDateStr = moon.getDate() + " " + moon.getSet();
            mRiseTime = getTimeForDate(mRiseDateStr);
            mSetTime = getTimeForDate(mSetDateStr);
            mIntervalTime = mSetTime - mRiseTime;
        }
        // The current time is refreshed with the data so the next draw places the icon against
        // up-to-date times.
        mCurrentTime = System.currentTimeMillis();
        postInvalidate();
    }

    @Override
    public void setAirQualityData(AQIForecastBean airQualityDataBean) {
        //不做处理
    }

    /**
     * 计算被遮挡距离的估值
     */
    class SunMoonCoverTypeEvaluator implements TypeEvaluator<Float> {

        private float length;

        public SunMoonCoverTypeEvaluator(float len) {
            length = len;
        }

        @Override
        public Float evaluate(float fraction, Float start, Float end) {
            // Counts down from the full length: fraction 0 gives length, fraction 1 gives length −
            // (end − start).
            return length - (end - start) * fraction;
        }
    }
}
