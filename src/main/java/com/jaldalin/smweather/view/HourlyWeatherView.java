/*
 * Draws an hourly forecast strip inside a horizontally scrolling parent. It shows a smoothed
 * temperature curve with shaded weather-condition areas beneath it, one icon per condition run,
 * and a tag at a point on the curve chosen from the scroll offset. Below that it draws humidity
 * bars, wind-level bands and hour labels. setData copies the hours, groups equal icon codes into
 * ClimateSegment runs and requests a redraw, and setTmpTagPos stores the parent's scroll offset
 * and redraws. onDraw rebuilds all geometry on every pass from the view width and the parent
 * width, then resets the shared Path fields.
 */
package com.jaldalin.smweather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherDataInterface;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.ClimateSegment;
import com.jaldalin.smweather.bean.weather.multi.hourly.NewHourlyWeatherBean;
import com.jaldalin.smweather.utils.LogUtil;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时预报组件
 */
public class HourlyWeatherView extends View implements WeatherDataInterface<NewHourlyWeatherBean> {
    /**
     * Kept for dp conversions when the hour labels are sized in onDraw.
     */
    private Context mContext;
    /**
     * Owned by the view and refilled by setData. Index i is hour column i in every drawing loop.
     */
    private List<NewHourlyWeatherBean.Hourly> mHourlyBeans =new ArrayList<>();
    /**
     * Null until setData runs. The counts add up to the number of hours when there are at least
     * two hours, and the list is empty otherwise.
     */
    private List<ClimateSegment> mClimateSegments; //天气分段信息


    //paint类
    private Paint mTmpPaint;
    private Paint mClimatePaint;//气候区域
    private Paint mWeatherTagPaint;//天气标签
    private Paint mWeatherTagTextPaint;//天气标签文字
    /**
     * Fills the highlighted condition area. Its colour is set in onDraw with alpha 35, so it is
     * brighter than the alpha-15 base fill.
     */
    private Paint mChoosePaint;//选择区域
    private Paint mHwTextPaint;//湿度文字
    /**
     * The colour changes for every bar through setHwColor, so it always holds the colour of the
     * last bar drawn.
     */
    private Paint mHwPaint;
    private Paint mWindPaint;
    private Paint mWindTextPaint;
    private Paint mTimePaint;//下方时间


    //path类
    private PathMeasure mTmpPathMeasure;
    /**
     * Filled by getPosTan in onDraw. tmpPos[0] picks the highlighted condition area and hour
     * column, and both values anchor the tag.
     */
    private float[] tmpPos;//x坐标点，y坐标点
    private float[] tmpTan;//x方向斜率，y方向斜率
    /**
     * Reused within one draw: it is stroked as the curve, closed down to mClimateBoundary as a
     * fill, intersected with the condition rectangles and then with the chosen one, and reset at
     * the end.
     */
    private Path mTmpPath;
    /**
     * One rectangle per ClimateSegment, with an mInterval gap between neighbours.
     */
    private Path mClimatePath;
    private Path mChoosePath;
    private Path mHwPath;
    private Path mWindPath;


    //抽离的一些理解
    private float mDefaultWidth;
    private float mWidth; //视图的实际宽度
    private float mHeight; //视图的实际高度
    /**
     * Read from the parent on every draw.
     */
    public float mScrollviewWidth; //山外水平滚动容器一屏幕宽
    /**
     * View width minus parent width. It is the denominator of tmpRangeScale.
     */
    private float mTmpLineRange; //温度线范围
    private float mTmpPathLength; //温度路径的长度

    private float mMarginLeft; //左边距
    private float mMarginRight;//右边距
    private float mHighTmpPos; //最高温度辅助线y坐标
    private float mLowTmpPos; //最低温度辅助线y坐标
    /**
     * Used as the bottom y of the condition fill and of the icons, not as a height.
     */
    private float mClimateBoundary; //天气气候区域矩形高度
    /**
     * Also serves as a spacing unit: the icon inset is 5 times this value and the tag padding is 8
     * times it.
     */
    private float mInterval; //矩形间间隔
    private float mWeatherTagWidth;//头部天气标签的宽度
    private float mWeatherTagHeight;//头部天气标签的高度
    /**
     * Set in onDraw as the column pitch. Every hour-based x position steps by this value.
     */
    private float mAirWidth; //每个湿度矩形的宽度,等于父容器平均分，再-1(矩形间隔减1个像素)
    /**
     * Bar height at 0% humidity.
     */
    private float mAirHeight; //湿度矩形的的填充高度的最小
    /**
     * Baseline y of the humidity bars. Each bar grows upward from here.
     */
    private float mAirPos; //湿度线最底下的y坐标
    /**
     * Also the humidity bar height at 100%, through calculateHwHeight. Wind bands span from
     * mWindPos to mWindPos plus this value.
     */
    private int mWindHeight; //风向线的高度
    private float mWindWidth; //每个风向矩形的宽度，正常情况下等于每个矩形的宽度
    private float mWindTextPos;
    private float mWindPos; //风速矩形起点的y坐标
    /**
     * Baseline y of the hour labels, measured from the bottom edge of the view.
     */
    private float mTimePos; //时间点距离底部的y坐标
    private float mRectRoundRadiusX;
    private float mRectRoundRadiusY;
    /**
     * Width of all columns less one trailing gap.
     */
    private float mUseLength;//温度波形的长度 每段长度*段数-1个间隔

    //scrollview滚动大概记录
    private float tmpTagPos; //天气tag定位线的x坐标
    private float mScrollTmpLength; //scrollview滚动过程中，真正的气候区域长度
    private float mScrollTmpScale; //scrollview滚动过程中，真正的气候区域大小和父容器的比例
    private float tmpRangeScale;//scrollview滚动过程温度路径和温度线范围的比例


    /**
     * Delegates to the three-argument constructor so that all setup happens in one place.
     */
    public HourlyWeatherView(Context context) {
        this(context, null);
    }

    public HourlyWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every size from dimension resources and builds the paints and paths once, so onDraw
     * does not allocate them on each frame.
     */
    public HourlyWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        mDefaultWidth = getResources().getDimension(R.dimen.hourly_view_width);
        // Several sizes are cast to int, which drops fractional pixels from the resource value.
        mMarginLeft = (int) getResources().getDimension(R.dimen.hourly_view_left_margin);
        mMarginRight = (int) getResources().getDimension(R.dimen.hourly_view_right_margin);
        mHighTmpPos = (int) getResources().getDimension(R.dimen.hourly_view_high_tmp_pos);
        mLowTmpPos = (int) getResources().getDimension(R.dimen.hourly_view_low_tmp_pos);
        mClimateBoundary = (int) getResources().getDimension(R.dimen.hourly_view_climate_boundary);
        mInterval = (int) getResources().getDimension(R.dimen.hourly_view_interval);
        mWeatherTagWidth = (int) getResources().getDimension(R.dimen.hourly_view_weather_tag_width);
        mWeatherTagHeight = (int) getResources().getDimension(R.dimen.hourly_view_weather_tag_height);
        mAirPos = getResources().getDimension(R.dimen.hourly_view_air_pos);
        mWindPos = getResources().getDimension(R.dimen.hourly_view_wind_pos);
        mWindTextPos =  getResources().getDimension(R.dimen.daily_view_wind_level_text_pos);
        mAirHeight = (int) getResources().getDimension(R.dimen.hourly_view_air_height);
        mWindHeight = (int) getResources().getDimension(R.dimen.hourly_view_wind_height);
        mRectRoundRadiusX = getResources().getDimension(R.dimen.hourly_view_rect_round_radius_x);
        mRectRoundRadiusY = getResources().getDimension(R.dimen.hourly_view_rect_round_radius_y);

        mTmpPaint = new Paint();
        mTmpPaint.setAntiAlias(true);
        mTmpPaint.setStyle(Paint.Style.STROKE);
        mTmpPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));
        mTmpPaint.setColor(getResources().getColor(R.color.daily_high_tmp));

        mClimatePaint = new Paint();
        mClimatePaint.setAntiAlias(true);
        mClimatePaint.setStyle(Paint.Style.FILL);
        mClimatePaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));
        // Base condition fill is white at alpha 15 out of 255.
        mClimatePaint.setARGB(15,255,255,255);

        mWeatherTagPaint = new Paint();
        mWeatherTagPaint.setAntiAlias(true);
        mWeatherTagPaint.setStyle(Paint.Style.FILL);
        mWeatherTagPaint.setColor(getResources().getColor(R.color.color_tag));

        mWeatherTagTextPaint = new Paint();
        mWeatherTagTextPaint.setAntiAlias(true);
        mWeatherTagTextPaint.setStyle(Paint.Style.FILL);
        mWeatherTagTextPaint.setColor(Color.WHITE);
        mWeatherTagTextPaint.setStrokeWidth(getResources().getDimension(R.dimen.paint_width_2));

        mChoosePaint= new Paint();
        mChoosePaint.setAntiAlias(true);
        mChoosePaint.setStyle(Paint.Style.FILL);


        mHwTextPaint= new Paint();
        mHwTextPaint.setAntiAlias(true);
        mHwTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_12));
        mHwTextPaint.setStyle(Paint.Style.FILL);
        mHwTextPaint.setColor(Color.BLACK);

        mHwPaint= new Paint();
        mHwPaint.setAntiAlias(true);
        mHwPaint.setStyle(Paint.Style.FILL);

        mWindPaint= new Paint();
        mWindPaint.setAntiAlias(true);
        mWindPaint.setStyle(Paint.Style.FILL);

        mWindTextPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        mWindTextPaint.setStyle(Paint.Style.FILL);
        mWindTextPaint.setColor(Color.BLACK);
        mWindTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_13));

        mTimePaint = new Paint();
        mTimePaint.setAntiAlias(true);
        mTimePaint.setStyle(Paint.Style.FILL);

        //初始化path
        mTmpPathMeasure = new PathMeasure();
        tmpPos = new float[2];
        tmpTan = new float[2];
        mTmpPath = new Path();
        mClimatePath = new Path();
        mChoosePath= new Path();
        mHwPath=new Path();
        mWindPath=new Path();
    }



    /**
     * 子view的onMeasure
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec only for EXACTLY; AT_MOST and UNSPECIFIED both fall back to
        // mDefaultWidth. Height always takes the spec size, whatever the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            width=(int) mDefaultWidth;
        } else {
            width=(int) mDefaultWidth;
        }
        height = heightSpecSize;
        setMeasuredDimension(width, height);
    }


    /**
     * 天气背景分区转换加
     * 天气背景分段存储，为之后绘图做准备
     */
    private List<ClimateSegment> getClimateSegments() {
        // Groups consecutive hours with the same icon code into runs. For codes A,A,B,B,B,C the
        // result is A×2, B×3, C×1. A single hour or an empty list yields no runs.
        List<ClimateSegment> tmpclimateSegments = new ArrayList<>();
        // This placeholder is replaced by the first hour's code at i == 0 before any comparison.
        String preWeatherCode="0";
        String currentWeatherCode;
        int preWeatherCodecount = 0;

        // 遍历数据，找出天气状况分布区间，并保存
        for (int i = 0; i < mHourlyBeans.size(); i++) {

            currentWeatherCode=mHourlyBeans.get(i).getIconDay();
            //首次循环
            if (i==0){
                preWeatherCode=currentWeatherCode;
                preWeatherCodecount++;
            }else {
                // The last hour closes the open run. If it matches, it adds one to that run;
                // otherwise the open run is saved and the last hour becomes its own run of 1.
                if (i==mHourlyBeans.size()-1){
                    if (preWeatherCode.equals(currentWeatherCode)){
                        tmpclimateSegments.add(new ClimateSegment(preWeatherCode, preWeatherCodecount+1));
                    }else {
                        tmpclimateSegments.add(new ClimateSegment(preWeatherCode, preWeatherCodecount));
                        tmpclimateSegments.add(new ClimateSegment(currentWeatherCode, 1));
                    }
                }else {
                    if (preWeatherCode.equals(currentWeatherCode)){
                        preWeatherCodecount++;
                    }else {
                        //气候背景发送变化
                        tmpclimateSegments.add(new ClimateSegment(preWeatherCode, preWeatherCodecount));
                        preWeatherCode=currentWeatherCode;
                        preWeatherCodecount=1;
                    }

                    //保存最后气候区间
                    if (i==mHourlyBeans.size()-1){
                        tmpclimateSegments.add(new ClimateSegment(preWeatherCode, preWeatherCodecount));
                        preWeatherCodecount = 0;
                    }
                }
            }
        }
        return tmpclimateSegments;
    }


    /**
     * 核心方法，用于画分时预报的各个组件
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With fewer than two hours nothing is drawn. This also ensures mClimateSegments is
        // non-empty before the code below indexes it.
        if (mHourlyBeans.size()<2){
            return;
        }

        mWidth = getWidth();
        mHeight = getHeight();
        // Assumes the parent is a ViewGroup. The cast fails for any other parent.
        mScrollviewWidth = ((ViewGroup) getParent()).getWidth();
        mTmpLineRange = mWidth - mScrollviewWidth;//温度线范围
        // The cast truncates the usable width, then integer division and minus one give the pitch.
        // For example, width 1000 with margins 20 and 20 gives 960 / 24 = 40, minus 1 = 39.
        mAirWidth = (int) (mWidth - mMarginRight - mMarginLeft) / mHourlyBeans.size() - 1; //每个矩形的宽度
        mWindWidth = (int) (mWidth - mMarginRight - mMarginLeft) / mHourlyBeans.size()-1;
        // For example, 24 columns at 39 px with a 2 px gap gives 934.
        mUseLength =(mHourlyBeans.size()*mAirWidth)-mInterval;
        mTimePos=mHeight-getContext().getResources().getDimension(R.dimen.hourly_view_time_pos);


        //计算最高温和最低温用于计算温度路径的比例
        int maxTmp = WeatherUtil.getMaxTmp((ArrayList<NewHourlyWeatherBean.Hourly>) mHourlyBeans);
        int minTmp = WeatherUtil.getMinTmp((ArrayList<NewHourlyWeatherBean.Hourly>) mHourlyBeans);
        int tmpLine = maxTmp - minTmp;
        // Vertical band between the two guide lines that the temperatures are scaled into.
        int tmpViewHeight = (int) Math.abs(mLowTmpPos - mHighTmpPos);
        // Pixels per degree: a 100 px band over a 30-degree spread gives 3.33. A zero spread gives
        // 0, which puts every point on mHighTmpPos.
        float tmpViewTmpRatio = tmpLine == 0 ? 0 : (float) tmpViewHeight / tmpLine;




        //计算并画出温度波形路径 设置path的波形x值
        if (mHourlyBeans != null && mHourlyBeans.size() > 0) {
            float endX = 0;
            float endY = 0;
            float currentX = 0;
            float currentY = 0;
            for (int i = 0; i < mHourlyBeans.size(); i++) {
                final NewHourlyWeatherBean.Hourly hourBean = mHourlyBeans.get(i);
                String sTemp = hourBean.getTemp();
                // A temperature string that is not an integer, such as "23.5", throws
                // NumberFormatException here and stops the draw.
                int tmp = Integer.parseInt(hourBean.getTemp());

                currentX = mMarginLeft + mAirWidth * i;
                // The hottest hour sits on mHighTmpPos and colder hours sit lower. For example,
                // with max 30, temp 24 and ratio 3.33, the point is 20 px below the top line.
                currentY = mHighTmpPos + (maxTmp -tmp) * tmpViewTmpRatio ;
                LogUtil.log(currentX + ": #### : " + currentY + ":::: " + sTemp);
                // Builds a smoothed curve: each data point acts as a quadratic control point and
                // the curve passes through the midpoints between neighbouring points.
                if (i == 0) {
                    mTmpPath.moveTo(currentX, currentY);
                } else {
                    if (i == 1) {
                        // The second point draws a straight line to the midpoint of the first two
                        // points. With exactly two hours this branch wins, so the right-hand
                        // extension is not drawn.
                        mTmpPath.lineTo((endX + currentX) / 2, (endY + currentY) / 2);
                    } else if (i == mHourlyBeans.size() - 1) {
                        // 最后一段延伸到图形右侧外部
                        float dotX = mMarginLeft + mAirWidth * (i+1) ;
                        // dotX is one pitch past the last point, so the last slope is repeated
                        // once. For example, endY 100 and currentY 110 give dotY 120, which is
                        // then clamped between the two guide lines.
                        float dotY = currentY + (currentY - endY) / mAirWidth * (dotX - currentX);
                        if (dotY <= mHighTmpPos) {
                            dotY = mHighTmpPos;
                        } else if (dotY >= mLowTmpPos) {
                            dotY = mLowTmpPos;
                        }
                        mTmpPath.quadTo(endX, endY, (currentX + endX) / 2,
                                (currentY + endY) / 2);
                        mTmpPath.quadTo(currentX, currentY, (currentX + dotX) / 2,
                                (currentY + dotY) / 2);
                        // Stops one gap short of dotX so the curve ends where the last column's
                        // gap begins.
                        mTmpPath.lineTo(dotX - mInterval, dotY);
                    } else {
                        mTmpPath.quadTo(endX, endY, (currentX + endX) / 2,
                                (currentY + endY) / 2);
                    }
                }
                endX = currentX;
                endY = currentY;
            }
        }

        //画出温度波形路径
        canvas.drawPath(mTmpPath, mTmpPaint);

        //为温度路径定点，获取长度和比例
        mTmpPathMeasure.setPath(mTmpPath, false);
        mTmpPathLength = mTmpPathMeasure.getLength();//path温度波形的长度
        // Ratio of curve length to view width minus parent width. It scales the tag distance
        // computed below.
        tmpRangeScale = mTmpPathLength / mTmpLineRange;//path长度与温度线范围的比例


        //先画出气候区域大矩形，然后求出路径和与scroview屏幕比，然后按照该比例截取气候颜色区域
        //画出气候区域的大矩形
        mTmpPath.lineTo(mMarginLeft+mAirWidth*mHourlyBeans.size(),
                mClimateBoundary);
        mTmpPath.lineTo(mMarginLeft, mClimateBoundary);
        mTmpPath.close();

        // Parent width relative to the span of the columns plus the left margin.
        float tmpScale = mScrollviewWidth / (mMarginLeft+mUseLength);

        // Scales the x of the last data point by both ratios to get the length of curve to keep.
        float lastLength = tmpScale * (mMarginLeft+mAirWidth*(mHourlyBeans.size()-1))*tmpRangeScale;
        //气候区域的长度定点界限
        Path dstPath = new Path();
        // Cuts the curve from its start to lastLength. true makes the piece begin with a moveTo.
        mTmpPathMeasure.getSegment(0, lastLength, dstPath, true);

        //重新定完气候区域长度的定位最后点，重新设置pathmeasure,得到温度路径所占据scolliview一屏占总长的真长度
        PathMeasure lastPathMeasure = new PathMeasure();
        lastPathMeasure.setPath(dstPath, false);
        mScrollTmpLength = lastPathMeasure.getLength(); //最终能看到的波形区域长度
        // The scroll offset is multiplied by this ratio to get a distance along the curve.
        mScrollTmpScale = mScrollTmpLength / mScrollviewWidth;//最终波形区域能占scroview宽度的比例

        //获得最后tmpTag所对应的温度路径中的x坐标，然后求出温度线和颜色区域的交点
        //先设置下Tagpos[]
        float lastTmpTagPos=tmpTagPos*mScrollTmpScale;
        // getPosTan pins the distance to the range from 0 to the path length, so offsets beyond
        // either end land on the curve's end points.
        mTmpPathMeasure.getPosTan(lastTmpTagPos, tmpPos, tmpTan);

        //***********************************************
        //切割色块

        float[] climateX = new float[mClimateSegments.size() + 1];
        float currentX=mMarginLeft;
        RectF currentRect = new RectF();
        int position = 0;
        climateX[position] = mMarginLeft;
        for (int i = 0; i < mClimateSegments.size(); i++) {
            float left = currentX;
            // For example, with margin 20, pitch 39, gap 2 and counts 2 and 3, the rectangles are
            // 20–96 and 98–213, and climateX becomes [20, 96, 213].
            currentX = currentX + mAirWidth*(mClimateSegments.get(i).count)-mInterval;
            mClimatePath.addRect(new RectF(left, mHighTmpPos, currentX,
                    mClimateBoundary), Path.Direction.CCW);
            climateX[++position] = currentX;
            currentX = currentX + mInterval;
        }

        //取交集变换
        mTmpPath.op(mClimatePath, Path.Op.INTERSECT);

        //画出气候区域交集
        canvas.drawPath(mTmpPath, mClimatePaint);

        //以气候区域颜色取tmpTag位置所在的气候区域颜色并画出被选的气候区域
        for (int i = 0; i < climateX.length - 1; i++) {
            // Both ends are inclusive, so an x exactly on a boundary adds the rectangles on both
            // sides of it.
            if (tmpPos[0] >= climateX[i] && tmpPos[0] <= climateX[i + 1]) {
                currentRect.set(climateX[i], mHighTmpPos,
                        climateX[i + 1], mClimateBoundary);
                mChoosePath.addRect(currentRect, Path.Direction.CCW);
            }
        }
        LogUtil.log("坐标" + tmpPos[0]);

        // mTmpPath is already clipped to the condition rectangles, so this narrows it to the
        // chosen one, which is drawn again over the base fill.
        mTmpPath.op(mChoosePath, Path.Op.INTERSECT);
        mChoosePaint.setARGB(35, 255, 255, 255);
        canvas.drawPath(mTmpPath, mChoosePaint);

        //复位path
        dstPath.reset();
        mChoosePath.reset();
        mTmpPath.reset();
        mClimatePath.reset();

        //**************************************
        //画天气图标
        float hasMovedLength = tmpTagPos;//已经滚动的长度 = tmpTagPos
        LogUtil.log("Has moved ： " + hasMovedLength);
        // Right edge of the visible window, in view coordinates.
        float lastPos = hasMovedLength + mScrollviewWidth;
        //上一个和这一个气候区域分别为上一个完全显示的和即将显示完整的区域
        int lastClimateSegmentLocation = 0;
        //进行气候区域分区
        float tmpWidth = mMarginLeft;
        float widthAfterScroll = 0;
        // Finds the last condition run that is at least partly visible. tmpWidth is the running
        // end x of each run. If no run reaches the window's right edge, the last run is used.
        for (int i = 0; i < mClimateSegments.size(); i++) {
            ClimateSegment segment = mClimateSegments.get(i);
            float currentClimateSegmentLen = segment.count * mAirWidth;
            tmpWidth += currentClimateSegmentLen;
            //画出能完整显示的气候区域
            if (tmpWidth >= lastPos) {
                //当前气候区域正好完整显示又刚好能塞进scrollView时 此时的上一个区域也完整显示
                if (tmpWidth - currentClimateSegmentLen >= lastPos) {
                    lastClimateSegmentLocation = i - 1;
                } else {
                    lastClimateSegmentLocation = i;
                }
                break;
            } else if (i == mClimateSegments.size() - 1) {
                lastClimateSegmentLocation = i;
                break;
            }
        }

        //跳过被滚动掉的气候背景区域,从新能够显示的那一段气候区域开始绘制
        tmpWidth = mMarginLeft;
        int localStart = 0;
        // Finds the first run whose end lies past the scroll offset. A run ending exactly at the
        // offset is fully scrolled away, so drawing starts with the next run.
        for (int i = 0; i <= lastClimateSegmentLocation; i++) {
            ClimateSegment segment = mClimateSegments.get(i);
            float currentClimateSegmentLen = segment.count * mAirWidth;
            tmpWidth += currentClimateSegmentLen;
            widthAfterScroll = tmpWidth - hasMovedLength;
            //上一个区间和当前区域大部分被完全滚动用掉时的处理
            if (widthAfterScroll > 0) {
                localStart = i;
                break;
            } else if (widthAfterScroll == 0) {
                localStart = i + 1;
                break;
            }

        }

        //计算已经完全滚过的气候区域长度
        float startLen = mMarginLeft;
        float localWid = mMarginLeft;
        // Accumulates the widths of the skipped runs so that startLen becomes the x where run
        // localStart begins.
        for (int i = 0; i < localStart; i++) {
                localWid += mClimateSegments.get(i).count * mAirWidth;
            startLen = localWid;
        }

        //初始化每个需要绘制的天气图标所占据的气候区域宽度和beginTmpPos
        float bottomH = mClimateBoundary;

        // Draws one icon per visible run, centred in the visible part of that run.
        for (int i = localStart; i <= lastClimateSegmentLocation; i++) {
            ClimateSegment segment = mClimateSegments.get(i);
            float currentClimateSegmentLen = segment.count * mAirWidth;
            //当前气候区域的起点
            float segmentStart = startLen;
            startLen += currentClimateSegmentLen;
            Bitmap tmpBitmap = WeatherUtil.getTmpBitmapBaseOnTmpCode(
                    getContext(), getResources(),
                    Integer.parseInt(mClimateSegments.get(i).code));
            // Icon side length. It matches the icon's height, which runs from mLowTmpPos plus five
            // gaps down to bottomH, so the icon is square.
            float bitmapW = bottomH - mLowTmpPos - mInterval * 5;

            float beginTmpPos = startLen;
            //矩阵的长度,矩阵的起点
            if (i == localStart) {
                //画出第一不完全显示的区域
                float firstLen = startLen - hasMovedLength;
                if (firstLen > mScrollviewWidth) {
                    firstLen = mScrollviewWidth;
                }
                if (firstLen <= bitmapW) {
                    firstLen = bitmapW;
                }
                beginTmpPos = (firstLen / 2) + hasMovedLength;
                currentClimateSegmentLen = firstLen;
            } else if (i == lastClimateSegmentLocation) {
                //画出最后不完全显示的区域
                float lastLen = currentClimateSegmentLen - startLen + lastPos;
                if (startLen > lastPos) {
                    beginTmpPos = lastPos - lastLen / 2;
                    currentClimateSegmentLen = lastLen;
                } else {
                    beginTmpPos = startLen - currentClimateSegmentLen / 2;
                }
            } else {
                beginTmpPos = startLen - currentClimateSegmentLen / 2;
            }
            // When the visible part is no wider than the icon, the first run's icon is
            // right-aligned to the run's end and the last run's icon is left-aligned to the run's
            // start.
            if (currentClimateSegmentLen <= bitmapW) {
                if (i == localStart) {
                    beginTmpPos = startLen - bitmapW / 2;
                } else if (i == lastClimateSegmentLocation) {
                    beginTmpPos = segmentStart + bitmapW / 2;
                }
            }
            // Halved because the rectangle below extends this far on each side of beginTmpPos.
            bitmapW = bitmapW / 2;
            float bitmapH = mLowTmpPos + mInterval * 5;
            RectF bitmapRect = new RectF(beginTmpPos - bitmapW, bitmapH,
                    beginTmpPos + bitmapW, bottomH);
            canvas.drawBitmap(tmpBitmap, null, bitmapRect, mTmpPaint);
        }


        //画出湿度和选中区域的tag
        float startX = mMarginLeft-mInterval;
        for (int i = 0; i < mHourlyBeans.size(); i++) {
            boolean isSelect=false;
            startX=startX+(mAirWidth);
            float tagX = tmpPos[0];
            final NewHourlyWeatherBean.Hourly hourBean = mHourlyBeans.get(i);
            float currentHwHeight= calculateHwHeight(hourBean);
            if (tagX >= startX-mAirWidth
                    && tagX < startX) {
                // The humidity text is drawn at the tag x, five gaps above the top of that
                // column's bar.
                canvas.drawText(hourBean.getHumidity(),tagX,mAirPos-currentHwHeight-mInterval*5,mHwTextPaint);
                drawWeatherTag(canvas,tmpPos,mHourlyBeans.get(i),mWeatherTagPaint,mWeatherTagTextPaint);
                isSelect=true;
            }

            //画湿度
            //湿度从底部y坐标开始画
            setHwColor(hourBean,isSelect);
            // Each bar is one pitch wide less the gap and rises from mAirPos by the height from
            // calculateHwHeight.
            RectF rect = new RectF(mMarginLeft +mAirWidth*i,mAirPos-currentHwHeight,(mMarginLeft-mInterval)+mAirWidth*(i+1),mAirPos);

            // 画圆角矩形,左上和右上圆弧
            float[] radii = new float[]{mRectRoundRadiusX,mRectRoundRadiusY,mRectRoundRadiusX,mRectRoundRadiusY,0,0,0,0};

            mHwPath.addRoundRect(rect, radii, Path.Direction.CCW);
            canvas.drawPath(mHwPath,mHwPaint);

            // The path is reset after each bar so that every bar is drawn once in its own colour.
            mHwPath.reset();

        }


        //画风速和风向
        float endX=mMarginLeft;
        //当前风力分区的起点
        float windStartX=mMarginLeft;
        // Wind bands are white at alpha 125.
        mWindPaint.setARGB(125,255,255,255);
        int lastLevel=0;
        for (int i = 0; i < mHourlyBeans.size(); i++) {
            // Wind speed strings must parse as floats, or NumberFormatException is thrown.
            float windSpeed = Float.parseFloat(mHourlyBeans.get(i).getWindSpeed());
            int currentLevel = WeatherUtil.getWindScaleBaseOnSpeed(windSpeed);

            //初始第一个宽度
            if (i==0){
                endX=endX+mWindWidth-mInterval;
                lastLevel=currentLevel;
                continue;
            }
            //判断是否到最后区间
            if (i==mHourlyBeans.size()-1){
                endX=endX + mWindWidth;
                RectF rect = new RectF(windStartX,mWindPos+mWindHeight,endX, mWindPos);
                // 左上和右上圆弧
                float[] radii = new float[]{mRectRoundRadiusX,mRectRoundRadiusY,mRectRoundRadiusX,mRectRoundRadiusY,0,0,0,0};
                mWindPath.addRoundRect(rect,radii, Path.Direction.CCW);
                setWindLevelText(lastLevel,rect,canvas);
                continue;
            }

            //如果和上一个level不一样并且不为最后一个需要换分区 并进行绘画
            if (currentLevel!=lastLevel){
                RectF rect = new RectF(windStartX,mWindPos+mWindHeight,endX, mWindPos);
                // 左上和右上圆弧
                float[] radii = new float[]{mRectRoundRadiusX,mRectRoundRadiusY,mRectRoundRadiusX,mRectRoundRadiusY,0,0,0,0};

                mWindPath.addRoundRect(rect, radii, Path.Direction.CCW);
                setWindLevelText(lastLevel,rect,canvas);
                windStartX=mMarginLeft+mWindWidth*i;
                endX=windStartX+mWindWidth-mInterval;
            }else {
                //如果和上一个level一样需要继续重画
                endX=endX + mWindWidth;
            }
            lastLevel=currentLevel;
        }
        // All bands are collected in one path and filled in a single call. Their labels were
        // already drawn as each band closed.
        canvas.drawPath(mWindPath,mWindPaint);
        mWindPath.reset();

        //画小时
        mTimePaint.setColor(Color.BLACK);
        mTimePaint.setTextSize(ToolUtil.fixDeviceDp(mContext,ToolUtil.dip2px(mContext,18)));
        // The first hour must parse as an integer. Later labels count up from it in steps of two.
        int currentHourStart = Integer.parseInt(mHourlyBeans.get(0).getHour());
        // Labels every second hour. In 24-hour mode hours wrap at 24: starting at 22, 24 shows as
        // 0 and 26 as 2. In 12-hour mode 13 shows as 1 and 24 as 12.
        for (int i = 0; i < mHourlyBeans.size(); i=i+2) {
            int bottomDraw=currentHourStart+i;

            //根据是12小时还是24小时制显示
            if("24".equals(ToolUtil.judgeTimeMode(getContext()))){
                if (bottomDraw>=24){
                    bottomDraw=bottomDraw%24;
                }
            }else {
                if (bottomDraw>12){
                    bottomDraw=bottomDraw%12;
                    if (bottomDraw==0){
                        bottomDraw=12;
                    }
                }
            }
            // Labels start at the left edge of every second column.
            canvas.drawText(bottomDraw+":00",mMarginLeft+i*mWindWidth,mTimePos,mTimePaint);
        }
    }


    /**
     * Invalidate后重绘到那个位置
     */
    public void setTmpTagPos(int offsetx) {
        // Only stores the offset and requests a redraw. postInvalidate can also be called off the
        // UI thread.
        this.tmpTagPos = offsetx;
        postInvalidate();
    }


    /**
     * Sets anti-aliasing, stroke style and a 2 dp stroke width on the paint passed in.
     */
    public void configPaint(Context context, Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ToolUtil.dip2px(context, 2));
    }

    /**
     * 设置湿度显示的颜色
     *
     * @param info
     *            int
     * @param isSelectedItem
     *            是否是选中的item
     */
    private void setHwColor(NewHourlyWeatherBean.Hourly info,boolean isSelectedItem) {
        // Humidity 0 to 30 is low, 31 to 80 is normal, and anything else, including negative
        // values, is high. The selected column uses the _sel colour variants.
        int humidity = Integer.parseInt(info.getHumidity());
        if (isSelectedItem) {
            if(humidity >=0 && humidity <= 30) {
                mHwPaint.setColor(getResources().getColor(R.color.donate_low_sel));
            } else if (humidity > 30 && humidity <= 80) {
                mHwPaint.setColor(getResources().getColor(R.color.humidity_norma_sel));
            }else {
                mHwPaint.setColor(getResources().getColor(R.color.humidity_high_sel));
            }
        }else {
            if(humidity >=0 && humidity <= 30) {
                mHwPaint.setColor(getResources().getColor(R.color.donate_low));
            } else if (humidity > 30 && humidity <= 80) {
                mHwPaint.setColor(getResources().getColor(R.color.humidity_normal));
            }else {
                mHwPaint.setColor(getResources().getColor(R.color.humidity_hgih));
            }
        }

    }

    /**
     * 计算湿度矩阵的高度
     * @param hourly
     * @return
     */
    private float calculateHwHeight(NewHourlyWeatherBean.Hourly hourly) {
        // Linear scale from mAirHeight at 0% to mWindHeight at 100%. For example, with 10 and 60,
        // 50% humidity gives 35. Values over 100 produce bars taller than mWindHeight.
        int humidity = Integer.parseInt(hourly.getHumidity());
        float windHeight=mWindHeight;
        return mAirHeight+humidity*((windHeight-mAirHeight)/100);
    }

    /**
     * 设置风向的等级+级显示
     * @param level
     * @param rectF
     * @param canvas
     */
    private void setWindLevelText(int level, RectF rectF, Canvas canvas){
        String levelStr =level+ "级";
        float textW=mWindTextPaint.measureText(levelStr);
        // Centres the text on the band. For example, a band from 20 to 96 with 30 px of text gives
        // left = 43. The baseline is fixed at mWindTextPos for every band.
        float left = rectF.right - (rectF.right - rectF.left) / 2 - textW/2;
        canvas.drawText(levelStr, left, mWindTextPos, mWindTextPaint);
    }

    /**
     * 画出头部的天气标签
     * @param canvas
     * @param tmpPos
     * @param currentBean
     * @param mainTextPaint
     * @param secondTextPaint
     */
    private  void drawWeatherTag(Canvas canvas, float[] tmpPos, NewHourlyWeatherBean.Hourly currentBean, Paint mainTextPaint, Paint secondTextPaint) {

        // mainTextPaint fills the tag background and secondTextPaint draws the text.
        String curTmp = currentBean.getTemp();
        //汉字描述 + 空格 + 温度
        String tagText = currentBean.getCondition()+ " " + curTmp + "°";

        // Sets the text size on the shared paint on every call before measuring.
        secondTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_15));
        // 汉字
        Paint.FontMetrics fontMetrics = secondTextPaint.getFontMetrics();
        // Full line height from top to bottom of the font.
        float tagH = fontMetrics.bottom - fontMetrics.top;
        // Sum of the gap between top and ascent and the gap between descent and bottom. It is
        // subtracted when placing the text baseline.
        float baseline = fontMetrics.ascent - fontMetrics.top + fontMetrics.bottom - fontMetrics.descent;

        float textWidth = secondTextPaint.measureText(tagText);

        // Half of the padding goes on each side, both horizontally and vertically.
        float padding = 8 * mInterval;

        //文字宽度+左右两边的padding 最底部在气候色块高度
        //四个点根据x,y坐标来
        RectF rectF=new RectF(tmpPos[0],tmpPos[1]- tagH -padding, tmpPos[0] + textWidth+ padding, tmpPos[1]);
        //左下角不做圆角
        float radius = 35;
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, 0, 0};
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CCW);

        canvas.drawPath(path, mainTextPaint);

        canvas.drawText(tagText, rectF.left + padding / 2, rectF.bottom - padding / 2 - baseline, secondTextPaint);

    }


    @Override
    public void setData(NewHourlyWeatherBean hourlyWeatherBean) {
        // getData() must return a non-null value. A null hourly list only clears the current
        // hours.
        List<NewHourlyWeatherBean.Hourly> hourlyList=hourlyWeatherBean.getData().getHourly();
        mHourlyBeans.clear();
        if (hourlyList != null) {
            // Copies the elements into the view's own list, so later changes to the list passed in
            // do not alter the view's list.
            mHourlyBeans.addAll(hourlyList);
        }

        if(hourlyList!=null&&hourlyList.size()>0){
            Log.i("hourlytest","hourly======"+hourlyList.size()+"  "+hourlyList.toString());
        }
        // Recomputed after every data change, because onDraw relies on the run counts matching the
        // hours.
        mClimateSegments=getClimateSegments();
        postInvalidate();
    }

    @Override
    public void setAirQualityData(AQIForecastBean airQualityDataBean) {

    }
}
