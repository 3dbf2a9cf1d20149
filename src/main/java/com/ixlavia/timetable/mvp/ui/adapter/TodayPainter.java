/*
 * Draws each day cell of a calendar view; the calendar calls the onDraw callbacks once per cell.
 * For each cell the painter draws a "today" glyph, the day number, or a live label with a dot. The
 * choice depends on whether the date is today, whether it is in the shown month, and whether it is
 * marked in the live map. Selection is shown by a white circle behind the text. The three Paints
 * are created once and reconfigured on each draw, so every helper sets size, color and alpha
 * before drawing.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.ixlavia.timetable.R;
import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;
import com.necer.utils.CalendarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class TodayPainter implements CalendarPainter {

    private Context mContext;
    private ICalendar mICalendar;
    private Paint mTextPaint;
    private Paint mBgPaint;
    /**
     * Radius of the selection circle in pixels, converted from 20dp in the constructor.
     */
    private int mCircleRadius;
    /**
     * A date counts as a live day only when its value is non-empty; a null or empty value leaves
     * it unmarked.
     */
    private Map<LocalDate, String> mLiveMap = new HashMap<>();
    private Paint mCirclePaint;

    public TodayPainter(Context context, ICalendar iCalendar) {
        this.mContext = context;
        this.mICalendar = iCalendar;
        mTextPaint = getPaint();
        mBgPaint = getPaint();
        mCirclePaint = getPaint();
        mBgPaint.setColor(Color.parseColor("#FFFFFF"));
        mCircleRadius = (int) CalendarUtil.dp2px(context, 20);
    }

    public void setLiveMap(Map<LocalDate, String> liveMap) {
        // A null map is ignored and the current dates stay. A non-null map replaces them all
        // before the redraw, so an empty map clears every marker.
        if (liveMap != null) {
            mLiveMap.clear();
            mLiveMap.putAll(liveMap);
            mICalendar.notifyCalendar();
        }
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> mSelectDateList) {
        //今天：选中时画背景圆，并画“今”字
        drawSelectBg(canvas, rectF, mSelectDateList.contains(localDate), true);
        drawSolar(canvas, rectF, localDate, mSelectDateList.contains(localDate), true);
        // The dot is drawn with isSelect set to true whatever the selection state, so today's dot
        // is always the small blue outline.
        if (!TextUtils.isEmpty(mLiveMap.get(localDate))) {
            //今天有直播
            drawPoint(canvas, rectF, true);
        }
    }


    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> mSelectDateList) {
        drawSelectBg(canvas, rectF, mSelectDateList.contains(localDate), true);
        // On a live day, a smaller live label plus a dot replaces the day number; other days show
        // the number.
        if (!TextUtils.isEmpty(mLiveMap.get(localDate))) {
            //画直播
            drawLive(canvas, rectF, localDate, mSelectDateList.contains(localDate), true);
        } else {
            //其他
            drawOtherSolar(canvas, rectF, localDate, mSelectDateList.contains(localDate), true);
        }
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> mSelectDateList) {
        //上一个月或下一个月
        drawSelectBg(canvas, rectF, mSelectDateList.contains(localDate), false);
        drawNextSolar(canvas, rectF, localDate, mSelectDateList.contains(localDate), false);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

    }

    /**
     * 绘制选择背景
     */
    private void drawSelectBg(Canvas canvas, RectF mRect, boolean isSelectText, boolean currentMonth) {
        if (isSelectText) {
            // Selected days from an adjacent month use alpha 100 out of 255, about 40 percent, so
            // they look faded next to selections in the current month.
            mBgPaint.setAlpha(currentMonth ? 255 : 100);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), mCircleRadius, mBgPaint);
        }
    }

    /**
     * 绘制今天
     */
    private void drawSolar(Canvas canvas, RectF mRect, LocalDate localDate, boolean isSelect, boolean isCurrentMonth) {
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 18));
        // setAlpha must follow setColor, because setting an opaque color resets the paint's alpha
        // to 255.
        mTextPaint.setColor(isSelect ? mContext.getResources().getColor(R.color.color_app) : Color.parseColor("#FFFFFF"));
        mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
        canvas.drawText("今", mRect.centerX(), mRect.centerY(), mTextPaint);
    }

    /**
     * 绘制公历日历内容
     */
    private void drawOtherSolar(Canvas canvas, RectF mRect, LocalDate localDate, boolean isSelect, boolean isCurrentMonth) {
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 18));
        mTextPaint.setColor(isSelect ? mContext.getResources().getColor(R.color.color_app) : Color.parseColor("#FFFFFF"));
        mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
        canvas.drawText(localDate.getDayOfMonth() + "", mRect.centerX(), mRect.centerY(), mTextPaint);
    }

    /**
     * 绘制上一个月或下一个月的日期
     */
    private void drawNextSolar(Canvas canvas, RectF mRect, LocalDate localDate, boolean isSelect, boolean isCurrentMonth) {
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 18));
        // Unlike the other helpers, the selected color here is a fixed blue hex value rather than
        // the app color resource.
        mTextPaint.setColor(isSelect ? Color.parseColor("#2886E5") : Color.parseColor("#FFFFFF"));
        mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
        canvas.drawText(localDate.getDayOfMonth() + "", mRect.centerX(), mRect.centerY(), mTextPaint);
    }

    /**
     * 画直播
     */
    private void drawLive(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelect, boolean isCurrentMonth) {
        // The text size is 14dp instead of the usual 18dp so the two-character label fits the
        // cell.
        mTextPaint.setTextSize(CalendarUtil.dp2px(mContext, 14));
        mTextPaint.setColor(isSelect ? mContext.getResources().getColor(R.color.color_app) : Color.parseColor("#FFFFFF"));
        mTextPaint.setAlpha(isCurrentMonth ? 255 : 100);
        canvas.drawText("直播", rectF.centerX(), rectF.centerY(), mTextPaint);
        drawPoint(canvas, rectF, isSelect);
    }

    /**
     * 画小圆点
     */
    private void drawPoint(Canvas canvas, RectF rectF, boolean isSelect) {
        // When selected, the dot is a 2dp blue outline; otherwise it is a filled 4dp yellow-orange
        // circle. Both sit 12dp below the cell center, under the text baseline.
        mCirclePaint.setStyle(isSelect ? Paint.Style.STROKE : Paint.Style.FILL);
        mCirclePaint.setColor(Color.parseColor(isSelect ? "#027FFE" : "#EFAE17"));
        canvas.drawCircle(rectF.centerX(), rectF.centerY() + CalendarUtil.dp2px(mContext, 12), isSelect ? CalendarUtil.dp2px(mContext, 2) : CalendarUtil.dp2px(mContext, 4), mCirclePaint);
    }

    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Center alignment makes the x passed to drawText the midpoint of the text, so the cell's
        // centerX centers every label horizontally. The y value is the baseline.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
