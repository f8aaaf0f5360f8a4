/*
 * Draws a fifteen-column daily forecast strip and reports which column the user tapped. setData
 * fills the forecast list and schedules a redraw. onDraw then paints the column backgrounds and
 * dividers, each day's labels and icons, and two smooth curves with dots for day and night
 * temperatures. Nothing is drawn until the list holds at least fifteen entries. Touches go from
 * onTouch to a GestureDetector, and a single tap turns the x position into a column index that is
 * passed, with both data lists, to the registered click listener.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherDataInterface;
import com.jaldalin.smweather.bean.weather.multi.daily.DailyAirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.daily.DailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.DotItem;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.utils.LogUtil;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyWeatherView extends View implements WeatherDataInterface<NewDailyWeatherBean>, View.OnTouchListener,
        GestureDetector.OnGestureListener {
    //列表数据
    private List<NewDailyWeatherBean.Forecast> mDailyWeatherBeanList = new ArrayList<>();
    /**
     * Air-quality forecasts kept only to be handed to the click listener; onDraw never reads this
     * list.
     */
    private List<AQIForecastBean.AqiForecast> mDailyAirQualityBeanList = new ArrayList<>();

    /**
     * Width used when the parent does not impose an exact width; see onMeasure.
     */
    private float mDefaultWidth;
    /**
     * Width of one day column, recomputed on every onDraw; getClickItemIndex divides by it, so it
     * is zero until the first full draw.
     */
    private float mWeatherItemWidth;
    private float mTextMargin;//文字边距
    private float mRectRoundRadiusX;
    private float mRectRoundRadiusY;
    //每天预报信息的纵向位置
    private float mWeekTextPos;
    private float mDateTextPos;
    private float mClimateTextPos;
    /**
     * Top edge of the day icon's square; the square's side is mClimateImgSize.
     */
    private float mClimateImgPos;
    private float mNightClimateTextPos;
    private float mNightClimateImgPos;
    private float mQualityTextPos;
    private float mClimateImgSize;
    private float mDotRadius;//温度点的半径
    private float mTagHighMargin;//高温标签距离高温点的距离
    private float mTagLowMargin;
    private float mWindDirPos, mWindLevelPos;
    /**
     * Vertical band for the day-temperature curve: the warmest day sits at the high_pos y and the
     * coolest at the low_pos y, with linear steps in between.
     */
    private float mHighTmp_high_pos, mHighTmp_low_pos;//高点的上下限
    /**
     * Same band for the night-temperature curve.
     */
    private float mLowTmp_high_pos, mLowTmp_low_pos;

    private float mWidth, mHeight;
    private float mBorder;//边框
    private float mInterval;//间隔
    private Context mContext;

    private Paint mBgPaint, mBgPaintYesterday, mBorderPaint;
    private Paint mItemPaint, mImgPaint, mWeatherTextPaint, mWeatherTextPaintGray;
    private Paint mCirclePointPaint, mCirclePointPaintLow, mCirclePointPaintWhite;
    private Paint mHighTmpPaint, mLowTmpPaint;
    private Paint mTmpTagPaint, mQualityBgPaint, mQualityTextPaint;
    private Paint mChooseRectPaint;

    /**
     * Reusable paths; each is reset after use so that the next draw does not append to old
     * segments.
     */
    private Path mBorderPath, mItemPath, mHighTmpPath, mLowTmpPath, mChooseRectPath;
    /**
     * Curve colours read from the tmp_color styleable; 0 (transparent) when the attribute is
     * absent.
     */
    private int mHighTmpColor, mLowTmpColor;

    private GestureDetector mGestureDetector;
    //test
    private float downX, downY;
    private long startTime, endTime;
    private boolean isPressed;
    private float mPressedX;
    //本类自定义的点击监听接口，用于监听每一天预报的点击事件
    private DailyWeatherOnClickListener mClickListener;

    public DailyWeatherView(Context context) {
        this(context, null);
    }

    public DailyWeatherView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DailyWeatherView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        // Reads attribute index 0 as the day-curve colour and index 1 as the night-curve colour;
        // the TypedArray must be recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.tmp_color);
        mHighTmpColor = typedArray.getColor(0, 0);
        mLowTmpColor = typedArray.getColor(1, 0);
        typedArray.recycle();

        // All sizes come from dimension resources, so the layout scales with screen density and
        // changes only through resources.
        mDefaultWidth = (int) getResources().getDimension(R.dimen.daily_view_width);
        mTextMargin = getResources().getDimension(R.dimen.daily_text_margin);
        mRectRoundRadiusX = getResources().getDimension(R.dimen.daily_textbg_rect_round_radius_x);
        mRectRoundRadiusY = getResources().getDimension(R.dimen.daily_textbg_rect_round_radius_y);
        mWeekTextPos = getResources().getDimension(R.dimen.daily_view_week_pos);
        mDateTextPos = getResources().getDimension(R.dimen.daily_view_date_pos);
        mClimateTextPos = getResources().getDimension(R.dimen.daily_view_climate_text_pos);
        mClimateImgPos = getResources().getDimension(R.dimen.daily_view_climate_img_pos);
        mNightClimateTextPos = getResources().getDimension(R.dimen.daily_view_night_climate_text_pos);
        mNightClimateImgPos = getResources().getDimension(R.dimen.daily_view_night_climate_img_pos);
        mQualityTextPos = getResources().getDimension(R.dimen.daily_quality_text_pos);
        mClimateImgSize = getResources().getDimension(R.dimen.daily_view_climate_img_size);
        mDotRadius = getResources().getDimension(R.dimen.daily_dot_radius);
        mTagHighMargin = getResources().getDimension(R.dimen.daily_tag_high_margin);
        mTagLowMargin = getResources().getDimension(R.dimen.daily_tag_low_margin);

        mWindDirPos = getResources().getDimension(R.dimen.daily_view_wind_dir_pos);
        mWindLevelPos = getResources().getDimension(R.dimen.daily_view_wind_level_pos);

        mHighTmp_high_pos = getResources().getDimension(R.dimen.daily_high_tmp_high_pos);
        mHighTmp_low_pos = getResources().getDimension(R.dimen.daily_high_tmp_low_pos);
        mLowTmp_high_pos = getResources().getDimension(R.dimen.daily_low_tmp_high_pos);
        mLowTmp_low_pos = getResources().getDimension(R.dimen.daily_low_tmp_low_pos);
        mInterval = getResources().getDimension(R.dimen.hourly_view_interval);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(getResources().getColor(R.color.color_daily_view_bg));
        mBgPaint.setStyle(Paint.Style.FILL);

        mBgPaintYesterday = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaintYesterday.setColor(getResources().getColor(R.color.color_daily_view_bg_yestoday));
        mBgPaintYesterday.setStyle(Paint.Style.FILL);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(getResources().getColor(R.color.white));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDimension(R.dimen.interval_5));

        mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemPaint.setColor(Color.BLACK);
        mItemPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        mImgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mImgPaint.setColor(Color.BLACK);

        mWeatherTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWeatherTextPaint.setColor(Color.BLACK);
        mWeatherTextPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        mWeatherTextPaintGray = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWeatherTextPaintGray.setColor(getResources().getColor(R.color.color_gray));
        mWeatherTextPaintGray.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        //画点的画笔
        mCirclePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePointPaint.setAntiAlias(true);
        mCirclePointPaint.setStyle(Paint.Style.STROKE);
        mCirclePointPaint.setColor(getResources().getColor(R.color.daily_high_tmp));
        mCirclePointPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        mCirclePointPaintLow = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePointPaintLow.setAntiAlias(true);
        mCirclePointPaintLow.setStyle(Paint.Style.STROKE);
        mCirclePointPaintLow.setColor(getResources().getColor(R.color.daily_low_tmp));
        mCirclePointPaintLow.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        mCirclePointPaintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePointPaintWhite.setAntiAlias(true);
        mCirclePointPaintWhite.setColor(getResources().getColor(R.color.white));
        mCirclePointPaintWhite.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        mHighTmpPaint = new Paint();
        mHighTmpPaint.setColor(mHighTmpColor);
        mHighTmpPaint.setAntiAlias(true);
        mHighTmpPaint.setStyle(Paint.Style.STROKE);
        mHighTmpPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_1));

        mLowTmpPaint = new Paint();
        mLowTmpPaint.setColor(mLowTmpColor);
        mLowTmpPaint.setAntiAlias(true);
        mLowTmpPaint.setStyle(Paint.Style.STROKE);
        mLowTmpPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_1));

        mTmpTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTmpTagPaint.setColor(Color.BLACK);
        mTmpTagPaint.setTextSize(getResources().getDimension(R.dimen.text_size_12));

        mQualityBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mQualityBgPaint.setColor(Color.BLACK);
        mQualityBgPaint.setStyle(Paint.Style.FILL);
        mQualityBgPaint.setTextSize(getResources().getDimension(R.dimen.text_size_12));


        mQualityTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mQualityTextPaint.setColor(Color.BLACK);
        mQualityTextPaint.setStyle(Paint.Style.FILL);
        mQualityTextPaint.setTextSize(getResources().getDimension(R.dimen.text_font_size_normal));

        mChooseRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at alpha 40 out of 255, a faint translucent fill.
        mChooseRectPaint.setARGB(40, 0, 0, 0);
        mChooseRectPaint.setStyle(Paint.Style.FILL);

        mBorderPath = new Path();
        mItemPath = new Path();
        mHighTmpPath = new Path();
        mLowTmpPath = new Path();
        mChooseRectPath = new Path();

        // The view is its own gesture listener, and setOnTouchListener sends raw touches to
        // onTouch, which forwards them to this detector.
        mGestureDetector = new GestureDetector(context, this);

        this.setOnTouchListener(this);
    }

    /**
     * Column 0 gets the label for yesterday, column 1 for today and column 2 for tomorrow; every
     * later column gets the weekday that ToolUtil.getWeek derives from the date string.
     */
    private String getWeekStr(int index, String dateTime, Canvas canvas) {
        String weekTime = ToolUtil.getWeek(dateTime);
        if (index == 2) {
            weekTime = "明天";
        } else if (index == 1) {
            weekTime = "今天";
        } else if (index == 0) {
            weekTime = "昨天";
        }
        return weekTime;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0, height = heightSize;
        switch (widthMode) {
            case MeasureSpec.EXACTLY: {
                width = widthSize;
            }
            break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                width = (int) mDefaultWidth;
            }
            break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every column loop below reads indexes 0 to 14, so a shorter list would throw; the view
        // stays blank until fifteen days are set.
        if (mDailyWeatherBeanList.size() < 15) {
            return;
        }
        super.onDraw(canvas);
        mWidth = getWidth();
        mHeight = getHeight();

        int index;
        //每个区域的宽度
        mWeatherItemWidth = getWidth() / 15;
        //绘制每天的背景区域
        for (index = 0; index < 15; index++) {
            RectF itemRectF = new RectF(index * mWeatherItemWidth, 0, (index + 1) * mWeatherItemWidth, mHeight);
            mChooseRectPath.addRect(itemRectF, Path.Direction.CCW);
            // The first column (yesterday) gets its own background colour, and its text is drawn
            // with the gray paint further down.
            if (index == 0) {
                canvas.drawPath(mChooseRectPath, mBgPaintYesterday);
            } else {
                canvas.drawPath(mChooseRectPath, mBgPaint);
            }
            mChooseRectPath.reset();
        }
        //绘制竖线
        for (index = 0; index < 15; index++) {
            // Only the 14 inner dividers are drawn; the loop stops before a line at the right edge
            // of the last column.
            if (index == 14) {
                break;
            }
            mBorderPath.moveTo(mWeatherItemWidth * (index + 1), 0);
            mBorderPath.lineTo(mWeatherItemWidth * (index + 1), mHeight);
            canvas.drawPath(mBorderPath, mBorderPaint);
            mBorderPath.reset();
        }
        //绘制文字和图标
        for (index = 0; index < 15; index++) {
            // Only the first fifteen forecasts get text and icons, but the temperature range,
            // curves and dots below use the whole list.
            NewDailyWeatherBean.Forecast forecast = mDailyWeatherBeanList.get(index);
            //绘制星期
            String str = getWeekStr(index, forecast.getPredictDate(), canvas);
            if (index == 0) {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2,
                        mWeekTextPos, getResources().getDimension(R.dimen.text_font_size_middle), mWeatherTextPaintGray);
            } else {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2,
                        mWeekTextPos, getResources().getDimension(R.dimen.text_font_size_middle), mWeatherTextPaint);
            }
            //绘制日期
            str = forecast.getPredictDate().substring(5);
            drawWeatherInfo(canvas, str,
                    index * mWeatherItemWidth + mWeatherItemWidth / 2,
                    mDateTextPos, getResources().getDimension(R.dimen.text_font_size_small), mWeatherTextPaintGray);

            //绘制天气描述
            str = forecast.getConditionDay();
            if (index == 0) {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2,
                        mClimateTextPos, getResources().getDimension(R.dimen.text_font_size_middle), mWeatherTextPaintGray);
            } else {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2,
                        mClimateTextPos, getResources().getDimension(R.dimen.text_font_size_middle), mWeatherTextPaint);
            }
            //绘制天气图标
            Bitmap climateBitmap = WeatherUtil.getTmpBitmapBaseOnTmpCode(getContext(), getResources(),
                    Integer.parseInt(forecast.getConditionIdDay()));
            // A null source rect draws the whole bitmap scaled into a mClimateImgSize square
            // centred on the column.
            canvas.drawBitmap(climateBitmap, null,
                    new RectF(index * mWeatherItemWidth + mWeatherItemWidth / 2 - mClimateImgSize / 2,
                            mClimateImgPos,
                            index * mWeatherItemWidth + mWeatherItemWidth / 2 + mClimateImgSize / 2,
                            mClimateImgPos + mClimateImgSize),
                    mImgPaint);
            //夜间的天气图标
            Bitmap nightClimateBitmap = WeatherUtil.getTmpBitmapBaseOnTmpCode(getContext(), getResources(),
                    Integer.parseInt(forecast.getConditionIdNight()));
            canvas.drawBitmap(nightClimateBitmap, null,
                    new RectF(index * mWeatherItemWidth + mWeatherItemWidth / 2 - mClimateImgSize / 2,
                            mNightClimateImgPos,
                            index * mWeatherItemWidth + mWeatherItemWidth / 2 + mClimateImgSize / 2,
                            mNightClimateImgPos + mClimateImgSize),
                    mImgPaint);
            //绘制晚上天气描述
            str = forecast.getConditionNight();
            if (index == 0) {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2,
                        mNightClimateTextPos, getResources().getDimension(R.dimen.text_font_size_middle), mWeatherTextPaintGray);
            } else {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2,
                        mNightClimateTextPos, getResources().getDimension(R.dimen.text_font_size_middle), mWeatherTextPaint);
            }
            //绘制风向
            str = forecast.getWindDirDay();
            // Compares against the fixed text meaning "no sustained wind direction"; either way
            // the same string is drawn.
            if (!"无持续风向".equals(str)) {
                str = "" + str;
            }
            if (index == 0) {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2, mWindDirPos,
                        getResources().getDimension(R.dimen.text_font_size_small), mWeatherTextPaintGray);
            } else {
                drawWeatherInfo(canvas, str,
                        index * mWeatherItemWidth + mWeatherItemWidth / 2, mWindDirPos,
                        getResources().getDimension(R.dimen.text_font_size_small), mWeatherTextPaint);
            }
            //绘制风级
            str = WeatherUtil.getWindScaleBaseOnSpeed(Float.parseFloat(forecast.getWindSpeedDay())) + "级";
            drawWeatherInfo(canvas, str,
                    index * mWeatherItemWidth + mWeatherItemWidth / 2,
                    mWindLevelPos, getResources().getDimension(R.dimen.text_font_size_small), mWeatherTextPaintGray);
        }

        //绘制高低温度
        int highTmpMax = getMaxTmp(mDailyWeatherBeanList, "tmp_code");
        int highTmpMin = getMinTmp(mDailyWeatherBeanList, "tmp_code");
        int lowTmpMax = getMaxTmp(mDailyWeatherBeanList, "night_tmp_code");
        int lowTmpMin = getMinTmp(mDailyWeatherBeanList, "night_tmp_code");
        //每一度温度代表的像素值
        float highTmpInterval = highTmpMax == highTmpMin ? 0 : (mHighTmp_low_pos - mHighTmp_high_pos) / (highTmpMax - highTmpMin);
        float lowTmpInterval = lowTmpMax == lowTmpMin ? 0 : (mLowTmp_low_pos - mLowTmp_high_pos) / (lowTmpMax - lowTmpMin);


        drawTmpCurve("high_tmp", highTmpMax, mHighTmp_high_pos, highTmpInterval, mHighTmpPath, canvas, mHighTmpPaint);
        drawTmpCurve("low_tmp", lowTmpMax, mLowTmp_high_pos, lowTmpInterval, mLowTmpPath, canvas, mLowTmpPaint);

        // The paths are fields, so without this reset the next onDraw would add new curves to the
        // old ones.
        mHighTmpPath.reset();
        mLowTmpPath.reset();
        //绘制高温低温图标
        drawTmpTag(mDailyWeatherBeanList, "high_tmp", highTmpMax, mHighTmp_high_pos, highTmpInterval, canvas);
        drawTmpTag(mDailyWeatherBeanList, "low_tmp", lowTmpMax, mLowTmp_high_pos, lowTmpInterval, canvas);

    }

    //绘制天气文字
    private void drawWeatherInfo(Canvas canvas, String str, float x, float y, float textSize, Paint paint) {
        // Changes the text size of the shared paint passed in, so each call must set the size it
        // needs. The text is centred on x by subtracting half its measured width, and y is the
        // baseline.
        paint.setTextSize(textSize);
        float strWidth = paint.measureText(str);
        canvas.drawText(str, x - strWidth / 2, y, paint);
    }

    //获取一段时间内最高温度
    private int getMaxTmp(List<NewDailyWeatherBean.Forecast> weatherBeans, String key) {
        int tmp = 0;
        switch (key) {
            case "tmp_code": {
                for (int index = 0; index < weatherBeans.size(); index++) {
                    if (index == 0) {
                        tmp = Integer.parseInt(weatherBeans.get(0).getTempDay());
                    } else {
                        int currentTmp = Integer.parseInt(weatherBeans.get(index).getTempDay());
                        if (tmp < currentTmp) {
                            tmp = currentTmp;
                        }
                    }
                }
                break;
            }
            case "night_tmp_code": {
                for (int index = 0; index < weatherBeans.size(); index++) {
                    if (index == 0) {
                        tmp = Integer.parseInt(weatherBeans.get(0).getTempNight());
                    }
                    int currentTmp = Integer.parseInt(weatherBeans.get(index).getTempNight());
                    if (tmp < currentTmp) {
                        tmp = currentTmp;
                    }
                }
                break;
            }
        }
        return tmp;
    }

    //获取一段时间内最低温度
    private int getMinTmp(List<NewDailyWeatherBean.Forecast> weatherBeans, String key) {
        int tmp = 0;
        switch (key) {
            case "tmp_code": {
                for (int index = 0; index < weatherBeans.size(); index++) {
                    if (index == 0) {
                        tmp = Integer.parseInt(weatherBeans.get(0).getTempDay());
                    } else {
                        int currentTmp = Integer.parseInt(weatherBeans.get(index).getTempDay());
                        if (tmp > currentTmp) {
                            tmp = currentTmp;
                        }
                    }
                }
                break;
            }
            case "night_tmp_code": {
                for (int index = 0; index < weatherBeans.size(); index++) {
                    if (index == 0) {
                        tmp = Integer.parseInt(weatherBeans.get(0).getTempNight());
                    }
                    int currentTmp = Integer.parseInt(weatherBeans.get(index).getTempNight());
                    if (tmp > currentTmp) {
                        tmp = currentTmp;
                    }
                }
                break;
            }
        }
        return tmp;
    }

    /**
     * x is the centre of column index and y maps the temperature into the band: warmer means
     * smaller y, because the offset grows with maxTmp - tmp. The point is filled only while its
     * isMeasure flag is false, and then that flag is set.
     */
    private void setCurrentPoint(int index, DotItem dotItem, float heightPos, int maxTmp, int tmp, float interval) {
        if (!dotItem.currentPoint.isMeasure) {
            dotItem.currentPoint.measureX = index * mWeatherItemWidth + mWeatherItemWidth / 2;
            dotItem.currentPoint.measureY = heightPos + (maxTmp - tmp) * interval;
            dotItem.currentPoint.isMeasure = true;
        }
    }

    /**
     * Builds one smooth cubic curve through every day's temperature point using a window of three
     * DotItems (prev, mid, next). Each iteration adds the segment from prev to mid and then moves
     * the window one day right. That is why curTmp and nextTmp are read only at index 0; later
     * iterations reuse the shifted items and need only the value two days ahead.
     */
    private void drawTmpCurve(String key, int maxTmp, float heightPos, float interval, Path path, Canvas canvas,
                              Paint paint) {
        DotItem prevDotItem = null, midDotItem = null, nextDotItem = null;
        for (int index = 0; index < mDailyWeatherBeanList.size(); index++) {
            if (index >= 0 && index < mDailyWeatherBeanList.size() - 1) {
                //绘制曲线
                int curTmp = 0, nextTmp = 0, nextNextTmp = 0;
                switch (key) {
                    case "high_tmp": {
                        if (index == 0) {
                            curTmp = Integer.parseInt(mDailyWeatherBeanList.get(index).getTempDay());
                            nextTmp = Integer.parseInt(mDailyWeatherBeanList.get(index + 1).getTempDay());
                        }
                        // On the last iteration there is no day at index + 2, so the next day's
                        // temperature is reused. The point is still placed at column index + 2,
                        // one column past the last day, and it only shapes the final tangent.
                        if (index != mDailyWeatherBeanList.size() - 2) {
                            nextNextTmp = Integer.parseInt(mDailyWeatherBeanList.get(index + 2).getTempDay());
                        } else {
                            nextNextTmp = Integer.parseInt(mDailyWeatherBeanList.get(index + 1).getTempDay());
                        }
                        break;
                    }
                    case "low_tmp": {
                        if (index == 0) {
                            curTmp = Integer.parseInt(mDailyWeatherBeanList.get(index).getTempNight());
                            nextTmp = Integer.parseInt(mDailyWeatherBeanList.get(index + 1).getTempNight());
                        }
                        if (index != mDailyWeatherBeanList.size() - 2) {
                            nextNextTmp = Integer.parseInt(mDailyWeatherBeanList.get(index + 2).getTempNight());
                        } else {
                            nextNextTmp = Integer.parseInt(mDailyWeatherBeanList.get(index + 1).getTempNight());
                        }
                        break;
                    }
                }
                if (index == 0) {
                    prevDotItem = new DotItem();
                    setCurrentPoint(index, prevDotItem, heightPos, maxTmp, curTmp, interval);
                    midDotItem = new DotItem();
                    setCurrentPoint(index + 1, midDotItem, heightPos, maxTmp, nextTmp, interval);
                }
                nextDotItem = new DotItem();
                setCurrentPoint(index + 2, nextDotItem, heightPos, maxTmp, nextNextTmp, interval);
                // The curve starts at the first point, and its outgoing control point is 40% of
                // the way toward the second point at the same height, which gives a flat start.
                if (index == 0) {
                    path.moveTo(prevDotItem.currentPoint.measureX, prevDotItem.currentPoint.measureY);
                    prevDotItem.rightPoint.measureX = prevDotItem.currentPoint.measureX + 0.4f *
                            (midDotItem.currentPoint.measureX - prevDotItem.currentPoint.measureX);
                    prevDotItem.rightPoint.measureY = prevDotItem.currentPoint.measureY;
                    prevDotItem.rightPoint.isMeasure = true;
                }

                // The tangent at mid is the slope from prev to next, and b places that line
                // through mid. Both control points of mid lie on this line, so the curve passes
                // through mid with no corner. Example: prev (20,100), mid (60,120), next (100,140)
                // give k = 0.5 and b = 90, a left control point at (44,112) and a right one at
                // (76,128).
                float k = (nextDotItem.currentPoint.measureY - prevDotItem.currentPoint.measureY) /
                        (nextDotItem.currentPoint.measureX - prevDotItem.currentPoint.measureX);
                float b = midDotItem.currentPoint.measureY - k * midDotItem.currentPoint.measureX;

                midDotItem.leftPoint.measureX = midDotItem.currentPoint.measureX - 0.4f *
                        (midDotItem.currentPoint.measureX - prevDotItem.currentPoint.measureX);
                midDotItem.leftPoint.measureY = k * midDotItem.leftPoint.measureX + b;
                midDotItem.leftPoint.isMeasure = true;

                midDotItem.rightPoint.measureX = midDotItem.currentPoint.measureX + 0.4f *
                        (nextDotItem.currentPoint.measureX - midDotItem.currentPoint.measureX);
                midDotItem.rightPoint.measureY = k * midDotItem.rightPoint.measureX + b;
                midDotItem.leftPoint.isMeasure = true;

                // Joins prev to mid using prev's right control point and mid's left one; mid's
                // right control point is used by the next segment after the window moves.
                path.cubicTo(prevDotItem.rightPoint.measureX, prevDotItem.rightPoint.measureY,
                        midDotItem.leftPoint.measureX, midDotItem.leftPoint.measureY,
                        midDotItem.currentPoint.measureX, midDotItem.currentPoint.measureY);
                // The path keeps growing, so each call redraws all segments added so far.
                canvas.drawPath(path,
                        paint);
                prevDotItem = midDotItem;
                midDotItem = nextDotItem;
            }
        }
    }

    /**
     * For each day, computes the same point as setCurrentPoint, draws a ring in the curve colour
     * with a white fill one pixel smaller, and draws the centred temperature label. The label goes
     * above the dot for day values (negative margin) and below it for night values.
     */
    private void drawTmpTag(List<NewDailyWeatherBean.Forecast> dailyWeatherBeans, String key, int maxTmp, float heightPos, float interval, Canvas canvas) {
        for (int index = 0; index < dailyWeatherBeans.size(); index++) {
            String tmpStr = "";
            int tmp = 0;
            float margin = 0f;
            switch (key) {
                case "high_tmp": {
                    tmpStr = dailyWeatherBeans.get(index).getTempDay();
                    tmp = Integer.parseInt(dailyWeatherBeans.get(index).getTempDay());
                    margin = -mTagHighMargin;
                    break;
                }
                case "low_tmp": {
                    tmpStr = dailyWeatherBeans.get(index).getTempNight();
                    tmp = Integer.parseInt(dailyWeatherBeans.get(index).getTempNight());
                    margin = mTagLowMargin;
                    break;
                }
            }
            float x = index * mWeatherItemWidth + mWeatherItemWidth / 2;
            float y = heightPos + (maxTmp - tmp) * interval;
            //绘制点
            if (key.equals("high_tmp")) {
                canvas.drawCircle(x, y, mDotRadius, mCirclePointPaint);
            } else {
                canvas.drawCircle(x, y, mDotRadius, mCirclePointPaintLow);
            }
            canvas.drawCircle(x, y, mDotRadius - 1, mCirclePointPaintWhite);
            //绘制文本
            if (!TextUtils.isEmpty(tmpStr)) {
                tmpStr += "°";
            }
            canvas.drawText(tmpStr, x - mTmpTagPaint.measureText(tmpStr) / 2,
                    y + margin, mTmpTagPaint);
        }
    }

    /**
     * Maps a temperature to y in the same way as onDraw, but the pixels per degree come from the
     * band height divided by total rather than by the temperature range. A total of 0 divides a
     * float by zero and yields an infinite or NaN y.
     */
    private float calculateTmpY(String key, int maxTmp, float heightPos, int tmp, int total) {
        float perTmpHeight = 0f;
        switch (key) {
            case "high_tmp": {
                perTmpHeight = (mHighTmp_low_pos - mHighTmp_high_pos) / total;
                break;
            }
            case "low_tmp": {
                perTmpHeight = (mLowTmp_low_pos - mLowTmp_high_pos) / total;
                break;
            }
        }
        float y = heightPos + (maxTmp - tmp) * perTmpHeight;
        return y;
    }

    @Override
    public void setData(NewDailyWeatherBean dailyWeatherBean) {
        List<NewDailyWeatherBean.Forecast> forecastList = dailyWeatherBean.getData().getForecast();
        mDailyWeatherBeanList.clear();
        mDailyWeatherBeanList.addAll(forecastList);
        this.postInvalidate();
    }

    @Override
    public void setAirQualityData(AQIForecastBean airQualityDataBean) {
        List<AQIForecastBean.AqiForecast> airQualityBean = airQualityDataBean.getData().getAqiForecast();
        mDailyAirQualityBeanList.clear();
        mDailyAirQualityBeanList.addAll(airQualityBean);
        this.postInvalidate();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downX = e.getX();
        downY = e.getY();
        mPressedX = downX;
        isPressed = true;
        LogUtil.log("event gesture down" + downX + downY);
        startTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        isPressed = true;
        invalidate();
        LogUtil.log("event gesture showPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mPressedX = 0;
        isPressed = false;
        if (null != mClickListener) {
            //获取单击事件的区域index
            int index = getClickItemIndex(e.getX());
            mClickListener.onItemClick(index, (ArrayList) mDailyWeatherBeanList, (ArrayList) mDailyAirQualityBeanList);
        }
        LogUtil.log("event gesture singleTapUp");
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        LogUtil.log("event gesture onScroll");
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        LogUtil.log("event gesture onFling");
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Clears the press state and requests a redraw; none of the touch callbacks above call it.
     */
    private boolean upEvent(MotionEvent e) {
        LogUtil.log("event Up");
        mPressedX = 0;
        isPressed = false;
        invalidate();
        return true;
    }


    //自定义点击事件监听接口
    public interface DailyWeatherOnClickListener {
        void onItemClick(int index, ArrayList<NewDailyWeatherBean.Forecast> dailyWeatherBeanArrayList, ArrayList<AQIForecastBean.AqiForecast> dailyAirQualityBeanArrayList);
    }

    public void setOnDailyWeatherOnClickListener(DailyWeatherOnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Integer part of x divided by column width, plus one unless x falls exactly on a boundary.
     * With 66 px columns, x = 100 gives 1 + 1 = 2 and x = 132 gives exactly 2. A tap inside the
     * first column therefore returns 1, and a tap inside column n (counting from 0) returns n + 1.
     */
    public int getClickItemIndex(float clickX) {
        int index = (int) (clickX / mWeatherItemWidth);
        if ((clickX % mWeatherItemWidth) != 0) {
            index = index + 1;
        }
        return index;
    }
//数据创建都为测试临时用

    public List<DailyAirQualityBean.ResultsBean.AirQualityBean> createAirQuality() {
        List<DailyAirQualityBean.ResultsBean.AirQualityBean> dailyAirQualityBeanList = new ArrayList<>();
        for (int index = 0; index < 3; index++) {
            DailyAirQualityBean.ResultsBean.AirQualityBean airQualityBean = new DailyAirQualityBean.ResultsBean.AirQualityBean();

            if (index == 2) {
                airQualityBean.setQuality("优");
            } else {
                airQualityBean.setQuality("中度污染");
            }
            dailyAirQualityBeanList.add(airQualityBean);
        }
        return dailyAirQualityBeanList;
    }


    /**
     * Builds fifteen sample days in the older bean format: the first ten share one set of
     * condition codes and texts, and the last five share another. High and low temperatures vary
     * by index, and every day gets the same wind direction. onDraw does not read this format.
     */
    public List<DailyWeatherBean.ResultsBean.WeatherBean> createDailyWeather() {
        List<DailyWeatherBean.ResultsBean.WeatherBean> dailyWeatherBeanNewList = new ArrayList<>();
        for (int index = 0; index < 15; index++) {
            DailyWeatherBean.ResultsBean.WeatherBean weatherBean = new DailyWeatherBean.ResultsBean.WeatherBean();
            if (index >= 0 && index < 10) {
                weatherBean.setDate("2019-02-0" + (index + 1));
                weatherBean.setCode_day("2");
                weatherBean.setText_day("晴");
                weatherBean.setCode_night("9");
                weatherBean.setText_night("阴");
                weatherBean.setWind_speed("3级");
            } else {
                weatherBean.setDate("2019-02-" + (index + 1));
                weatherBean.setCode_day("4");
                weatherBean.setText_day("多云");
                weatherBean.setCode_night("13");
                weatherBean.setText_night("多雨");
                weatherBean.setWind_speed("2级");
            }

            if (index >= 1 && index < 3) {
                weatherBean.setHigh("7");
                weatherBean.setLow("3");
            } else if (index == 0) {
                weatherBean.setHigh("9");
                weatherBean.setLow("-1");
            } else if (index >= 8 && index < 10) {
                weatherBean.setHigh("8");
                weatherBean.setLow("2");
            } else if (index == 11) {
                weatherBean.setHigh("15");
                weatherBean.setLow("3");
            } else if (index == 3) {
                weatherBean.setHigh("6");
                weatherBean.setLow("-2");
            } else if (index == 13) {
                weatherBean.setHigh("10");
                weatherBean.setLow("1");
            } else if (index == 14) {
                weatherBean.setHigh("1");
                weatherBean.setLow("1");
            } else {
                weatherBean.setHigh("6");
                weatherBean.setLow("-2");
            }


            weatherBean.setWind_direction("西南");
            weatherBean.setWind_direction_degree("255");
            dailyWeatherBeanNewList.add(weatherBean);
        }
        return dailyWeatherBeanNewList;
    }
}
